package app.service.di

/**
 * Key under which the Application serves the block-user screen's dependencies from the root component.
 */
typealias BlockUserDependencies = ru.renlero.flex.blockuser.injection.BlockUserComponent.Dependencies
