package ru.renlero.flex.selfemployed.injection

/** The hand-written graph of the self-employed screens, under the names its fragments build it by. */
typealias DaggerSelfEmployedComponent = app.selfemployed2.SelfEmployedComponent

typealias SelfEmployedComponentImpl = app.selfemployed2.SelfEmployedComponent
