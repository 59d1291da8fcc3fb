package account.repository

import app.courier2.CourierShiftRepository

/** The courier's account repository (courier type, delivery methods, clearing id) under the name its factory gives it. */
typealias CourierWorkModeObservable = CourierShiftRepository
