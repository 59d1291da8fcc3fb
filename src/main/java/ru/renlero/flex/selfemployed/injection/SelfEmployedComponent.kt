package ru.renlero.flex.selfemployed.injection

import app.selfemployed2.SelfEmployedDependencies

/**
 * The self-employed tax screens' graph; its providers and presenter factories stand in
 * app.selfemployed2.SelfEmployedComponent, built from these dependencies.
 */
interface SelfEmployedComponent {

    interface Dependencies : SelfEmployedDependencies
}
