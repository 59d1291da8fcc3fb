/*
 * A radio-button row made of an icon, a title, a separator and a SelfRegRadioButtonView, inflated
 * into this ConstraintLayout. Its checked state is saved and restored through a Bundle. Two init
 * blocks run in declaration order with the spacing fields between them: the first creates the
 * binding, the second sets up the layout and reads the icon and title from styled attributes.
 */
package app.selfreg.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.view.dpToPx
import app.view.layoutInflaterOf
import ru.renlero.flex.R.styleable as AppStyleable
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegRadioButtonView
import ui.binding3.RadioButtonBinding

class SelfRegRadioItemView(ctx: Context) : ConstraintLayout(ctx, null, 0) {

    @JvmField
    val binding: RadioButtonBinding

    /**
     * Inflating with this view as the root adds the layout's children directly to it, so the
     * lookups below search this view's own children.
     */
    init {
        layoutInflaterOf(this)
            .inflate(R.layout.view_radio_with_text_icon, this)

        // Every child of the layout is required
        val imageIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_icon))
        val radioButton = ViewBindings.findChildViewById<SelfRegRadioButtonView>(this, R.id.radio_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.radio_button))
        val separator = ViewBindings.findChildViewById<View>(this, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.separator))
        val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text_title))

        binding = RadioButtonBinding(this, imageIcon, radioButton, separator, textTitle)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. These fields are
     * therefore set before the second init block reads itemHeight. Moving them below that block
     * would leave itemHeight at 0 when it is used.
     */
    @JvmField
    val smallSpacing: Int = context.dpToPx(8)
    @JvmField
    val mediumSpacing: Int = context.dpToPx(12)
    @JvmField
    val largeSpacing: Int = context.dpToPx(16)
    @JvmField
    val itemHeight: Int = context.dpToPx(44)

    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)

        // Gives each instance's radio button its own id, so that several rows in one hierarchy do
        // not share R.id.radio_button for Android's id-keyed view state.
        binding.radioButton.id = View.generateViewId()

        // Because the AttributeSet is null, the values come only from the theme and style lookup,
        // not from XML on this view. Index 0 holds the icon and index 1 the title.
        val attributes = context.obtainStyledAttributes(null, AppStyleable.SelfRegRadioItemView)
        when (val icon =  attributes.getDrawable(0)) {
            null -> binding.imageIcon.visibility = View.GONE
            else -> binding.imageIcon.setImageDrawable(icon)
        }

        // A missing title string gives null, which leaves the text empty.
        binding.textTitle.text = attributes.getString(1)
        // recycle must come after every read from attributes.
        attributes.recycle()
    }

    /**
     * Android calls this only when the view has an id. The super state is nested inside the Bundle
     * so that the parent class can restore its own part.
     */
    override fun onSaveInstanceState(): Parcelable {

        return bundleOf(
            KEY_SUPER_STATE to super.onSaveInstanceState(),
            KEY_SELECTED_STATE to (binding.radioButton as SelfRegRadioButtonView).isChecked
        )
    }

    override fun onRestoreInstanceState(
        state: Parcelable?
    ) {
        when (state) {
            null -> super.onRestoreInstanceState(state)
            is Bundle -> {
                // The checked state is applied first. Then the parent gets the nested state it
                // saved, read with the typed getParcelable on API 33 and later.
                setChecked(state.getBoolean(KEY_SELECTED_STATE))
                super.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        state.getParcelable(KEY_SUPER_STATE, Parcelable::class.java)
                    } else {
                        state.getParcelable(KEY_SUPER_STATE)
                    }
                )
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Passing null makes the row non-clickable again. Any non-null listener makes it
        // clickable.
        isClickable = listener != null
    }

    /**
     * Установка заголовка.
     *
     * @param title Текст заголовка.
     */
    fun setTitle(title: String) {
        binding.textTitle.text = title
    }

    fun setChecked(isChecked: Boolean) {
        (binding.radioButton as SelfRegRadioButtonView).isChecked = isChecked
    }

    companion object {

        private const val KEY_SELECTED_STATE = "KEY_SELECTED_STATE"

        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
    }
}
