package ru.renlero.flex.selfemployed.injection

import app.selfemployed2.SelfEmployedDependencies

/**
 * The self-employed tax screens' graph; DaggerSelfEmployedComponent holds its providers and
 * presenter factories, built from these dependencies.
 */
interface SelfEmployedComponent {

    interface Dependencies : SelfEmployedDependencies
}
