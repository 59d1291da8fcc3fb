/*
 * An empty-state panel with an optional image, title, message and action button. Each Int? setter
 * takes a resource id and hides its view on null. The exception is setButtonTitle, which ignores
 * null and keeps the old text. Button clicks come from a flow started in setButtonListener and
 * launched in a Main scope owned by the view. The running collection is held in job, so a new
 * listener or detaching from the window cancels it.
 */
package ru.renlero.flex.selfreg.base.presentation.view.emptystate

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import logging.TimberLogger as ErrorLogger
import app.view.createClickFlow
import app.rx2.layoutInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton
import app.binding2.ViewSelfregEmptyStateBinding as EmptyStateBinding

class SelfRegEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * At most one click collection runs at a time. After onDetachedFromWindow it is gone until
     * setButtonListener is called again.
     */
    private var job: Job? = null

    /**
     * SupervisorJob keeps the scope usable after a child fails, and the scope itself is never
     * cancelled here, so listeners can be set again after reattaching.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val binding: EmptyStateBinding

    init {
        this.layoutInflater.inflate(R.layout.view_selfreg_empty_state, this)
        val button = ViewBindings.findChildViewById<SelfRegProgressButton>(this, R.id.buttonPb)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buttonPb))
        val image = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.imageAciv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageAciv))
        val message = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.messageActv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.messageActv))
        val title = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.titleActv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.titleActv))
        binding = EmptyStateBinding(this, button, image, message, title)
        // The button stays hidden until a non-null listener is set.
        binding.button.isVisible = false
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }

    fun setButtonListener(listener: (() -> Unit)?) {
        binding.button.isVisible = listener != null
        job?.cancel()
        job = binding.button.createClickFlow(listener)
            .catch {
                ErrorLogger.e(it)
            }
            .launchIn(scope)
    }

    fun setButtonTitle(title: Int?) {
        if (title != null) {
            binding.button.setText(title)
        }
    }

    fun setImage(image: Int?) {
        binding.image.isVisible = image != null
        if (image != null) {
            binding.image.setImageResource(image)
        }
    }

    fun setMessage(message: Int?) {
        binding.message.isVisible = message != null
        if (message != null) {
            binding.message.text = context.getString(message)
        }
    }

    /**
     * Unlike the Int overload, this leaves visibility alone, so a message hidden by
     * setMessage(null) stays hidden.
     */
    fun setMessage(message: String) {
        binding.message.text = message
    }

    fun setTitle(title: Int?) {
        binding.title.isVisible = title != null
        if (title != null) {
            binding.title.text = context.getString(title)
        }
    }
}
