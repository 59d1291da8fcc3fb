package ozon.auth.composer

import repository.AuthRepository

/** A component that holds the sign-in settings. */
interface BaseComponent {
    val authRepository: AuthRepository
}
