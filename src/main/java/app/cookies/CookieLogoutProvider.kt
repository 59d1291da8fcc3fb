package app.cookies

import app.auth.di.AuthDependencies

/** Marks the module that the logout flow takes its cookie stores from; it hands on all of the module's dependencies. */
interface CookieLogoutProvider : AuthDependencies
