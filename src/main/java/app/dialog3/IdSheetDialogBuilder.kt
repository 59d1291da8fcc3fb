/*
 * Builds a bottom-sheet dialog from settings that callers store through the chained with/add
 * methods, then turns them into views in inflateDialog. That method inflates the layout, wraps it
 * in a SheetDialogFragment inside a DialogHolder, and fills each slot: an icon or else an image, a
 * title, a subtitle that can carry a link, and two buttons. Slots without data are hidden. The
 * setters only record values, so they must be called before inflateDialog to take effect.
 */
package app.dialog3

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.atoms.AtomBinder
import app.atoms.ParcelCodec
import quameto.QuameToHelper
import app.atoms.TextLinks
import app.dialog.DialogContent
import app.dialog.DialogContent.DialogData
import app.focus.ViewAccessibility
import app.icon.IconBinder
import authui.LoaderBinding
import authui.PlaceholderBinding
import dialogcontent.Dialog
import app.style.TextStylePreset
import ru.renlero.android.atom.icon.IconView
import ru.renlero.android.atom.image.ImageFixed
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings
import ru.renlero.app.android.atoms.data.common.CommonAtomIconDTO
import ru.renlero.app.android.atoms.data.icon.IconDTO
import ru.renlero.app.android.atoms.data.image.ImageFixedDTO
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R
import ui.bottomsheet2.SheetDialogFragment
import ui.bottomsheet2.SheetMode
import ui.imagefixed.ImageFixedViewHolderFactory

internal class IdSheetDialogBuilder(private val activity: FragmentActivity) : DialogContent() {

    /**
     * Each call inflates a fresh view tree and a new holder, and the button listeners capture that
     * holder so their clicks act on this dialog.
     */
    fun inflateDialog(): DialogHolder {
        val inflater = activity.layoutInflater
        val root = inflater.inflate(R.layout.ozon_id_sheet_view_dialog, null, false)
        // findRequiredView throws NullPointerException with the resource name, so a layout missing
        // any of these ids fails here rather than later.
        val cancelButton = root.findRequiredView<ButtonView>(R.id.cancelButton)
        val iconView = root.findRequiredView<IconView>(R.id.iconView)
        val imageView = root.findRequiredView<ImageFixed>(R.id.imageView)
        // The result is discarded, so this only checks that the barrier exists and throws if the
        // layout lacks it.
        root.findRequiredView<Barrier>(R.id.pictureBarrier)
        val submitButton = root.findRequiredView<ButtonView>(R.id.submitButton)
        val descriptionQuameToView = root.findRequiredView<QuameToV2View>(R.id.subtitleQuameToView)
        val titleQuameToView = root.findRequiredView<QuameToV2View>(R.id.titleQuameToView)
        val placeholderBinding = PlaceholderBinding(
            root as ConstraintLayout,
            cancelButton, iconView, imageView, submitButton, descriptionQuameToView, titleQuameToView
        )
        val loaderBinding = LoaderBinding.bind(root as ConstraintLayout)
        // A null onDismiss falls back to NoOpAction, so the fragment always gets a callback;
        // HUG_CONTENT and showCloseButton shape the sheet itself.
        val holder = DialogHolder(
            activity,
            SheetDialogFragment(
                contentView = root as ConstraintLayout,
                onDismiss = onDismiss ?: NoOpAction,
                sheetMode = SheetMode.HUG_CONTENT,
                showCloseButton = showCloseButton
            ),
            loaderBinding
        )

        // The first available source wins: icon name, then text, then common icon
        val iconDTO = iconName?.let {
            IconDTO(
                size = IconDTO.IconSize.SIZE_800,
                iconName = it
            )
        } ?: iconColor?.let {
            IconDTO(
                size = IconDTO.IconSize.SIZE_800,
                text = it,
                bgColor = "bgSecondary",
                color = "textTertiary",
                textStyle = "tsHeadline700XLarge"
            )
        } ?: commonIcon?.let {
            IconDTO(
                size = IconDTO.IconSize.SIZE_800,
                bgColor = "bgSecondary",
                common = CommonAtomIconDTO(
                    icon = it,
                    tintColor = "graphicTertiary"
                )
            )
        }
        // The icon view's visibility after binding decides the picture slot: if the icon is
        // visible the image is hidden, so an icon always takes precedence over imageUrl.
        IconBinder.bind(iconView, iconDTO)
        if (iconView.isVisible) {
            imageView.isGone = true
        } else {
            // The image is bound only when imageUrl is set; with no icon and no URL, both picture
            // views end up hidden.
            val imageFixedDTO = imageUrl?.let {
                ImageFixedDTO(
                    source = it
                )
            }
            if (imageFixedDTO == null) {
                imageView.isGone = true
            } else {
                imageView.isVisible = true
                AtomBinder.bind(
                    atom = imageView,
                    data = imageFixedDTO,
                    itemViewFactory = ImageFixedViewHolderFactory(imageView),
                    null
                )
            }
        }
        // maxLines of Int.MAX_VALUE puts no line cap on the title; the same size and side padding
        // are reused for the subtitle.
        val titleDTO = title?.let {
            TextDTO(
                text = it,
                textColor = "textPrimary",
                textSize = textSizeValue,
                textStyle = TextStylePreset.UI_H1,
                maxLines = Int.MAX_VALUE,
                leftPadding = CommonCellSettings.Padding.PADDING_500,
                rightPadding = CommonCellSettings.Padding.PADDING_500
            )
        }
        if (titleDTO != null) {
            QuameToHelper.bindQuameTo(titleQuameToView, titleDTO, null)
        }
        // With a null title nothing is bound and the view is hidden, so no empty row takes space.
        titleQuameToView.isVisible = titleDTO != null

        val subtitleText =  subtitle?.let {
            // When subtitleActionValue is set, the subtitle gets clickable spans in the
            // text_action color tied to this view; otherwise the plain text is used.
            val linkedText = subtitleActionValue?.let { action ->
                TextLinks.Builder.apply(
                    text =  it,
                    clickableColor = descriptionQuameToView.context.getColor(R.color.text_action),
                    descriptionQuameToView to action
                )
            } ?: it
            // isLong is computed from the raw subtitle, not from the linked text.
            val asLong = ParcelCodec.isLong(it)
            TextDTO(
                text = linkedText,
                textSize = textSizeValue,
                textColor = "textSecondary",
                textStyle = TextStylePreset.PARAGRAPH_COMPACT,
                maxLines = Int.MAX_VALUE,
                isLong = asLong,
                leftPadding = CommonCellSettings.Padding.PADDING_500,
                rightPadding = CommonCellSettings.Padding.PADDING_500
            )
        }
        if (subtitleText != null) {
            QuameToHelper.bindQuameTo(
                descriptionQuameToView,
                subtitleText,
                null
            )
        }
        descriptionQuameToView.isVisible = subtitleText != null
        // The final string is used only as the accessibility description; the visible title comes
        // from the button data.
        bindButton(
            view = submitButton,
            holder = holder,
            data = submitButtonData,
            text = "submitButton"
        )
        bindButton(
            view = cancelButton,
            holder = holder,
            data = cancelButtonData,
            text = "cancelButton"
        )
        // Focus goes to submit if it is shown, else to cancel; if both are hidden, no view is
        // given focus.
        if (submitButton.isVisible) {
            submitButton.requestFocus()
        } else if (cancelButton.isVisible) {
            cancelButton.requestFocus()
        }

        return holder
    }

    /** The subtitle's alignment as callers set it. */
    var alignment: TextDTO.Alignment? = null

    /** The second (footer) button: the cancel button's data. */
    var footerButton: DialogData?
        get() = cancelButtonData
        set(value) {
            cancelButtonData = value
        }

    /**
     * Sets the single submit button; a repeated call replaces the earlier text and handler rather
     * than adding a button.
     */
    fun addButton(text: CharSequence, handler: (Dialog) -> Unit) = apply { submitButtonData = DialogData(text, handler) }

    fun withButton(text: CharSequence, handler: (Dialog) -> Unit) = apply { footerButton = DialogData(text, handler) }

    fun withTitle(text: CharSequence?) = apply { title = text }

    fun withSubtitle(text: CharSequence?) = apply { subtitle = text }

    fun withSubtitleAlignment(value: TextDTO.Alignment) = apply { alignment = value }

    fun withImageUrl(url: String?) = apply { imageUrl = url }

    /**
     * Writes the same field as withImageUrl, so whichever of the two is called last wins.
     */
    fun withLogoUrl(url: String?) = apply { imageUrl = url }

    /** Initials are drawn as the icon's text. */
    fun withInitials(initials: String?) = apply { iconColor = initials }

    /**
     * Lowest icon priority: it shows only when neither an icon name nor initials are set.
     */
    fun withIcon(icon: String?) = apply { commonIcon = icon }

    fun withOnDismissCancel(action: () -> Unit) = apply { onDismiss = action }

    /**
     * The flag drives only whether the sheet shows its close button.
     */
    fun withDialogCancellable(cancellable: Boolean) = apply { showCloseButton = cancellable }

    companion object {

        // Looks up a child view, failing with its resource name when it is missing
        private fun <T : View> View.findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * Binds one button from optional data: with data it sets the title, click listener and
         * description; without data it only hides the button.
         */
        private fun bindButton(
            view: ButtonView,
            holder: DialogHolder,
            data: DialogData?,
            text: String
        ) {
            if (data != null) {
                view.setTitleText(data.title)
                view.setOnClickListener(
                    ButtonClickListener(data, holder)
                )
                ViewAccessibility.setDescription(view, text)
            }
            // Visibility follows data presence, so a null button never shows and is skipped when
            // focus is chosen.
            view.isGone = data == null
        }

    }
}
