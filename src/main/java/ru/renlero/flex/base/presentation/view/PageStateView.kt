/*
 * Shows a full-page state panel (icon, title, description and an optional action button) in a
 * ConstraintLayout that inflates its layout into itself. setStateData is the main entry point: it
 * fills the icon and texts from a StateData, then adds, reuses or removes the action button. The
 * button is found again by its fixed id each time rather than kept in a field.
 * applyActionConstraints places the button, either through the caller's ConstraintSet callback or
 * with a default position below the description. bindActionClick also looks the button up, so it
 * binds nothing until setStateData has added one.
 */
package ru.renlero.flex.base.presentation.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ui.button3.ButtonSize
import ui.button3.ButtonStyle
import databinding.SelectableItem
import app.rx2.NoOpClickListener
import app.rx2.clicks2
import app.rx2.getDimensionPixelSize
import app.rx2.getString
import app.rx2.layoutInflater
import app.text.id.StringResource
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.button.Button
import theme.ThemedContext
import app.scan.LifecycleBindable

class PageStateView(context: Context) : ConstraintLayout(context, null, 0), LifecycleBindable by LifecycleAwareViewDelegate() {

    private val binding: SelectableItem = SelectableItem.inflate(layoutInflater, this)

    init {
        // Setting any click listener makes the view clickable, so taps on the panel are consumed
        // here and never reach views behind it.
        setOnClickListener(NoOpClickListener())
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundSecondary))
        val pageStatePadding = getDimensionPixelSize(R.dimen.padding_16dp, context)
        setPadding(pageStatePadding, pageStatePadding, pageStatePadding, pageStatePadding)
    }

    private fun getActionButton(): Button {
        // Builds a new button on every call. The id set below is getActionBtn's only way to find
        // it, so no other child may share that id.
        val b = Button(ThemedContext(R.style.FlexMaterialButton, context))
        b.id = R.id.view_page_state_action_btn
        b.setColorScheme(ButtonStyle.BLUE_WITH_WHITE_TEXT)
        return b
    }

    fun bindActionClick(action: () -> Unit) {
        // With no button present nothing is subscribed. Each call adds one more subscription, and
        // its disposable goes to bindDestroyDisposable.
        getActionBtn()?.clicks2(action)?.let(::bindDestroyDisposable)
    }

    fun applyActionConstraints(
        button: Button,
        buttonConstraintSetup: ((ConstraintSet, Int) -> Unit)?
    ) {
        with(ConstraintSet()) {
            // Cloning copies the constraints of every current child, so applyTo rewrites only the
            // button's links and keeps the rest of the layout.
            clone(this@PageStateView)
            // invoke returns Unit, which is non-null, so the default branch runs only when no
            // callback is given. The default drops any bottom link, centres the button between the
            // parent's edges and hangs it under the description.
            buttonConstraintSetup?.invoke(this, button.id) ?: run {
                clear(button.id, ConstraintSet.BOTTOM)
                connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(button.id, ConstraintSet.TOP, binding.textDescription.id, ConstraintSet.BOTTOM)
                connect(button.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            applyTo(this@PageStateView)
        }
        // The default look is forced on a reused button as well, so a button first laid out by a
        // callback at MATCH_CONSTRAINT width gets WRAP_CONTENT here. Switching the other way keeps
        // the earlier width and margins.
        if (buttonConstraintSetup == null) {
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val topMargin = getDimensionPixelSize(R.dimen.margin_16dp, button.context)
            // Start and end margins are written back as relative margins
            val marginStart = params.marginStart
            val marginEnd = params.marginEnd
            params.marginStart = marginStart
            params.topMargin = topMargin
            params.marginEnd = marginEnd
            button.layoutParams = params
            button.setColorScheme(ButtonStyle.BLUE_WITH_WHITE_TEXT)
            button.setSizeScheme(ButtonSize.NORMAL)
        }
    }

    fun setStateData(stateData: StateData) {
        setStateIcon(stateData.iconRes)
        setStateTitle(stateData.titleRes)
        setStateInfo(context.getString(stateData.infoRes, *stateData.infoArgs))

        when {
            stateData.actionButtonSetup == null -> {
                // A null actionButtonSetup means no button: an existing one is removed, and
                // bindActionClick does nothing until a later state adds one.
                if (getActionBtn() != null) {
                    removeView(getActionBtn())
                }
            }

            else -> {
                val needsToCreateBtn = getActionBtn() == null
                val buttonConstraintSetup = stateData.actionButtonConstraintSetup
                if (needsToCreateBtn) {
                    val button = getActionButton()
                    // A new button starts at wrap width with a 16dp top margin for the default
                    // layout. With a callback it starts at MATCH_CONSTRAINT width, so the
                    // callback's start and end links set its width.
                    val params = if (buttonConstraintSetup == null) {
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0,
                                getDimensionPixelSize(R.dimen.margin_16dp, context),
                                0,
                                0
                            )
                        }
                    } else {
                        LayoutParams(
                            LayoutParams.MATCH_CONSTRAINT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // The button must be a child before the ConstraintSet is cloned and applied,
                    // since applyTo only touches views it finds in the layout.
                    addView(button, params)
                    applyActionConstraints(
                        button = button,
                        buttonConstraintSetup = buttonConstraintSetup
                    )
                } else {
                    val button = requireNotNull(getActionBtn())
                    applyActionConstraints(
                        button = button,
                        buttonConstraintSetup = buttonConstraintSetup
                    )
                }
                // Runs on every call, whether the button was created or reused, after constraints
                // and the default style are set, so it can override them.
                getActionBtn()?.let(stateData.actionButtonSetup)
            }
        }
    }

    fun setStateInfo(info: CharSequence) {
        binding.textDescription.text = info
    }

    fun setStateTitle(title: CharSequence) {
        binding.textTitle.apply {
            val text = title
            // An empty title hides the view (GONE) instead of leaving a blank line.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            setText(text)
        }
    }

    private fun getActionBtn(): Button? {
        return findViewById(R.id.view_page_state_action_btn)
    }

    fun setStateTitle(@StringRes stringRes: Int) {
        // Leaves visibility alone, so a title hidden by an empty CharSequence stays GONE;
        // setStateData uses this overload.
        binding.textTitle.setText(stringRes)
    }

    fun setStateIcon(@DrawableRes drawableRes: Int) {
        binding.image.setImageResource(drawableRes)
    }

    data class StateData(
        @DrawableRes val iconRes: Int = R.drawable.ic_error,
        @StringRes val titleRes: Int = R.string.error_fail_loading_data_title,
        var infoRes: StringResource,
        val actionButtonSetup: ((Button) -> Unit)?,
        val actionButtonConstraintSetup: ((ConstraintSet, Int) -> Unit)? = null,
        val onAction: (() -> Unit)?,
        var infoArgs: Array<Any> = arrayOf()
    ) {
        /**
         * Written out because the generated equals would compare infoArgs by reference. Here
         * arrays are compared by content, while the function-typed fields match only when they are
         * the same object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StateData

            if (iconRes != other.iconRes) return false
            if (titleRes != other.titleRes) return false
            if (infoRes != other.infoRes) return false
            if (actionButtonSetup != other.actionButtonSetup) return false
            if (actionButtonConstraintSetup != other.actionButtonConstraintSetup) return false
            if (onAction != other.onAction) return false
            if (!infoArgs.contentEquals(other.infoArgs)) return false

            return true
        }

        /**
         * Mirrors equals with the usual 31 multiplier. Since infoRes and infoArgs are var,
         * changing them after the object goes into a hash-based collection changes its hash.
         */
        override fun hashCode(): Int {
            var result = iconRes
            result = 31 * result + titleRes
            result = 31 * result + infoRes.hashCode()
            result = 31 * result + (actionButtonSetup?.hashCode() ?: 0)
            result = 31 * result + (actionButtonConstraintSetup?.hashCode() ?: 0)
            result = 31 * result + (onAction?.hashCode() ?: 0)
            result = 31 * result + infoArgs.contentHashCode()
            return result
        }
    }
}
