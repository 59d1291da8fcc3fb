package ru.renlero.flex.base.presentation.mvp.viewstate

import kotlin.reflect.KClass
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.ActionScenario
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.AddToEndSingleScenario

/**
 * How [ViewState] queues a call of the annotated view method (or of every method of the annotated
 * view interface): its scenario, its queue tag (blank: the method name) and whether it runs on the
 * main thread.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewStateCommand(
    val scenario: KClass<out ActionScenario> = AddToEndSingleScenario::class,
    val tag: String = "",
    val mainThreadMode: Boolean = true,
)
