package app.task

import androidx.camera.core.ImageCapture
import colorspace.DoubleTransform
import colorspace.TransferCurve
import io.sentry.IScope
import io.sentry.ScopeCallback
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler

class FunctionEvaluator(@JvmField val target: Any?) : ImageCapture.ImageCaptureRequestProcessor.ImageCaptor, DoubleTransform, ScopeCallback {

    override fun transform(value: Double): Double {
        val curve = target as TransferCurve
        val scale = curve.scale
        // Above the threshold the curve is a power, below it a line; for example, scale 1, offset
        // 0, exponent 2 and value 0.5 give 0.25.
        return if (value >= curve.threshold) Math.pow(scale * value + curve.offset, curve.exponent) else value * curve.linearSlope
    }

    override fun run(scope: IScope) {
        AnalyticsUserInfoHandler.applyUserInfo(target as Pair<*, *>, scope)
    }
}
