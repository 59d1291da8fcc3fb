package color

import ru.renlero.android.ozonuikitcore.OzonGradient

/**
 * The UI kit's named background gradients. The app has none (no style sets
 * backgroundGradient), so none is listed and every background is a solid colour.
 */
enum class GradientToken(val tokenName: String, val gradient: OzonGradient)
