package vehicle

/** The courier's car (number and brand) under the name the shift's car checks use. */
typealias Car = LicensePlate
