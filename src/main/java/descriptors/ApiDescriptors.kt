package descriptors

import app.text.style.TitleSubtitleWrapperPreset
import wrapper.ApiDescriptor

/**
 * The icon cell layouts that server presets and the disclosure cell clients name: each gives its
 * icon the style token of its name, with a 16dp (48px) gap after the icon in a 56dp (168px) high cell.
 */
object ApiDescriptors {
    private fun descriptor(iconStyle: String) =
        ApiDescriptor(ApiDescriptor.IconPreset(iconStyle), TitleSubtitleWrapperPreset(), gap = 48, minHeight = 168)

    @JvmField val defaultDescriptor = descriptor("default")
    @JvmField val altDescriptor = descriptor("alt")
    @JvmField val vendorDescriptor = descriptor("vendor")
    @JvmField val courierDescriptor = descriptor("courier")
    @JvmField val routeDescriptor = descriptor("route")
    @JvmField val mapDescriptor = descriptor("map")
    @JvmField val reportDescriptor = descriptor("report")
    @JvmField val profileDescriptor = descriptor("profile")
    @JvmField val shiftDescriptor = descriptor("shift")
    @JvmField val paymentDescriptor = descriptor("payment")
}
