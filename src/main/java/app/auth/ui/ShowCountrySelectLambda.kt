package app.auth.ui

/** The country selector's loader under the name the country button uses. */
typealias ShowCountrySelectLambda = LoadCountryCodesLambda
