/*
 * Dagger factory for CardTransactionRequestMapper, which takes no dependencies. create returns one
 * shared factory held in the nested InstanceHolder, which the JVM initializes on first access. get
 * still builds a new mapper on every call through newInstance.
 */
package ru.renlero.flex.common.data.model.mapper;

import dagger.internal.Factory;

public final class CardTransactionRequestMapper_Factory implements Factory<CardTransactionRequestMapper> {

    @Override
    public final CardTransactionRequestMapper get() {
        return newInstance();
    }

    public static CardTransactionRequestMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CardTransactionRequestMapper newInstance() {
        return new CardTransactionRequestMapper();
    }

    public static final class InstanceHolder {
        private static final CardTransactionRequestMapper_Factory INSTANCE = new CardTransactionRequestMapper_Factory();

        public static CardTransactionRequestMapper_Factory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
