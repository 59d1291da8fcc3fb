/*
 * Abstract o_2 subtype whose subclasses must implement subscribe with a g_2 consumer.
 */
package core.flow;

import id.o_2;

import ld.c_2;

import od.g_2;

public abstract class SubscribableBase<T> extends o_2<T> {
    public abstract void subscribe(g_2<? super c_2> consumer);
}
