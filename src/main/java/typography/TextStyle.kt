package typography

/** The text atoms' styles under the name the sign-in host imports. */
typealias TextStyle = app.style.TextStylePreset
