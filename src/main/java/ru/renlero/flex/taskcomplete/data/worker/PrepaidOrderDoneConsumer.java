/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so that each value it accepts is
 * passed with that function to PrepaidOrderDoneWorker.consumeSuccess.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PrepaidOrderDoneConsumer implements Consumer {
  public final Function1 action;

  public PrepaidOrderDoneConsumer(Function1 function1) {
    this.action = function1;
  }

  @Override
  public final void accept(Object obj) {
    PrepaidOrderDoneWorker.consumeSuccess(obj, this.action);
  }
}
