package extensions

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to the given number of decimals, e.g. 1.25.round(1) gives 1.3. */
fun Double.round(decimals: Int): Double = BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
