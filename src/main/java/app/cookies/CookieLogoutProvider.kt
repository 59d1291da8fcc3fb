package app.cookies

/** Marks the module that the logout flow takes its cookie stores from. */
interface CookieLogoutProvider
