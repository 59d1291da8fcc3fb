package ru.renlero.flex.camera.injection

import app.navigation.AppDependencies

/**
 * The camera screens' graph: what they take from the application component.
 */
interface CameraComponent {

    /**
     * The application context, the server clock, the error sender and the router.
     */
    interface Dependencies : AppDependencies
}
