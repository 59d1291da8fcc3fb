package app.action

import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

/**
 * Being sealed, Action lets a when over it be exhaustive; every subtype except InvalidAction
 * carries a nullable trackingInfo map keyed by String.
 */
sealed class Action {
    /**
     * Both fields default to null, so InvalidAction() with no arguments is valid; as a data class,
     * two instances with the same id and link are equal.
     */
    data class InvalidAction(
        val id: String? = null,
        val link: String? = null,
    ) : Action()

    /**
     * Unlike the other subtypes this is a plain class, so equality and hashCode are by identity:
     * two TrackingAction objects holding the same map are not equal.
     */
    class TrackingAction(
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Only dto has a default, so id, link, params and trackingInfo must be passed explicitly even
     * when null.
     */
    data class Click(
        val id: String?,
        val link: String?,
        val dto: AtomDTO? = null,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class Move(
        val link: String?,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
        val id: String?,
    ) : Action()

    data class OpenNestedPage(
        val id: String?,
        val nestedPageKey: String,
        val showConfig: SizeConfig,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Differs from OpenNestedPage by addressing the page with a non-null link instead of a key,
     * and by the extra cancellable flag.
     */
    data class OpenComposerNestedPage(
        val id: String?,
        val link: String,
        val showConfig: SizeConfig,
        val cancellable: Boolean,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class Dismiss(
        val id: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class DismissAndScroll(
        val id: String?,
        val link: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class DismissRedirect(
        val id: String?,
        val link: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
        val params: Map<String, String>?,
    ) : Action()

    data class DismissRefresh(
        val id: String?,
        val link: String?,
        val scrollPosition: ScrollPosition?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class ScrollToWidget(
        val id: String?,
        val widgetName: String,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Targets the widget by an Int key, whereas ScrollToWidget uses a String name.
     */
    data class ScrollToWidgetByKey(
        val id: String?,
        val widgetKey: Int,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    data class ComposerAction(
        val id: String?,
        val actionName: String,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * Has exactly the same fields as ComposerAction but is a distinct type, so the two never
     * compare equal and a when can route them apart.
     */
    data class ActionSheet(
        val id: String?,
        val actionName: String,
        val params: Map<String, String>?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()

    /**
     * MatchParent and WrapContent are singletons, while Ratio and Wrap carry a value and compare
     * by it.
     */
    sealed class SizeConfig {
        object MatchParent : SizeConfig()

        object WrapContent : SizeConfig()

        data class Ratio(val ratio: Float) : SizeConfig()

        // minimumHeight defaults to null, so Wrap() equals Wrap(null).
        data class Wrap(val minimumHeight: Int? = null) : SizeConfig()
    }

    sealed class ScrollPosition {
        object Start : ScrollPosition()

        object End : ScrollPosition()
    }

    /**
     * Holds the same fields as DismissRefresh in another order, link first and id third, so
     * positional constructor calls must follow this order.
     */
    data class Refresh(
        val link: String?,
        val scrollPosition: ScrollPosition?,
        val id: String?,
        val trackingInfo: Map<String, TrackingInfoDTO>?,
    ) : Action()
}
