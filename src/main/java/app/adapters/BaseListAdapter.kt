/*
 * Base RecyclerView adapter that holds a list of items of type M, passes each one to a typed
 * holder's bind, and replaces or appends the list with matching change notifications. Holders
 * extend BaseViewHolder and own a CompositeDisposable, which the adapter clears when the holder is
 * recycled. Click actions wired through bindClick go into one adapter-wide subject, which delivers
 * them, throttled, only while the adapter is attached to a RecyclerView.
 */
package app.adapters

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.AbstractList
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.rx2.throttleFirstOnMain
import app.rx2.UnitCallbackLambda
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.RxView

abstract class BaseListAdapter<M>() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItem and getItemCount; it is public and mutable, so direct edits
     * reach the RecyclerView only with a matching notify call.
     */
    val items = ArrayList<M>()

    /**
     * Carries click actions rather than click events, so clicks from every row share one throttle
     * window; a PublishSubject drops emissions while it has no subscriber, such as before attach
     * or after detach.
     */
    private val acrossListActionSubject: PublishSubject<() -> Unit> by lazy(LazyThreadSafetyMode.NONE) { PublishSubject.create<() -> Unit>() }
    /**
     * Adapter-level subscriptions, filled in onAttachedToRecyclerView and cleared in
     * onDetachedFromRecyclerView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holder for view-binding layouts: the binding's root becomes the item view, and the binding
     * stays reachable in bind.
     */
    abstract class BindingViewHolder<VB : ViewBinding, M>(
        val binding: VB
    ) : BaseViewHolder<M>(binding.root)

    abstract class BaseViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected val context: Context get() = itemView.context

        abstract fun bind(item: M)
        // By default payloads are ignored and a full bind is done; override this to apply partial
        // updates, for example with mergedPayload.
        open fun bindWithPayloads(payloads: List<Any>, item: M) = bind(item)

        /** The payloads' Bundles merged in order, so each key keeps its latest value; null when there are none. */
        protected fun mergedPayload(payloads: List<Any>): Bundle? =
            payloads.takeIf { it.isNotEmpty() }?.fold(Bundle()) { merged, next -> merged.apply { putAll(next as Bundle) } }

        // Per-holder subscriptions, cleared by the adapter in onViewRecycled, so whatever a bind
        // subscribes ends with that binding once it is added here.
        val disposables = CompositeDisposable()

        // Every helper from here to disposeOnDetach adds to the same disposables set; they differ
        // only in call form.
        fun Disposable.addDisposable() {
            disposables.add(this)
        }

        fun Disposable.addToDisposables() = addDisposable()

        fun clearDisposables() = disposables.clear()

        fun addDisposables(vararg disposable: Disposable) {
            disposables.addAll(*disposable)
        }

        // The distinct JVM name avoids a clash with the Disposable.addDisposable extension, which
        // compiles to the same JVM signature.
        @JvmName("addDisposableOf")
        fun addDisposable(disposable: Disposable) {
            disposables.add(disposable)
        }

        /** Keeps the subscription until the holder is recycled. */
        fun disposeOnDetach(disposable: Disposable) {
            disposables.add(disposable)
        }

    }

    fun addItems(
        newItems: AbstractList<out M>,
    ) {
        // Example: with 3 items held and 2 added, pos is 3, and rows 3 and 4 are announced as
        // inserted.
        val pos = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(pos, newItems.size)
    }

    protected fun View.bindClick(
        action: () -> Unit,
    ): Disposable {
        // Each click emits the action into the shared subject instead of running it, so it runs
        // only through the subscription made on attach.
        return RxView.clicks(this).map { Unit }.subscribeBy(
            onNext = UnitCallbackLambda { acrossListActionSubject.onNext(action) }
        )
    }

    /** [bindClick] with the view as its first argument, the form the item holders call. */
    @JvmName("bindViewClick")
    protected fun bindClick(view: View, action: () -> Unit): Disposable = view.bindClick(action)

    /**
     * Returning null, the default, makes setItems replace the whole list and call
     * notifyDataSetChanged; a callback enables per-row updates.
     */
    open fun getDiffCallback(oldItems: ArrayList<M>, newItems: List<M>): DiffUtil.Callback? = null


    open fun setItems(
        items: List<M>,
    ) {
        val diffCallback = getDiffCallback(this.items, items)
        if (diffCallback != null) {
            // The diff runs on the calling thread with move detection on, comparing the held items
            // with the new list.
            val differ = DiffUtil.calculateDiff(diffCallback, true)
            differ.dispatchUpdatesTo(AdapterListUpdateCallback(this))
            this.items.clear()
            this.items.addAll(items)
        } else {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    init {
        // PREVENT_WHEN_EMPTY holds back the layout manager's saved state until the adapter has at
        // least one item, so a list that is filled later still restores its position.
        stateRestorationPolicy =
            StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Each attach adds a new subscription to the subject, and the matching detach clears them.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Click actions from all items run through one shared stream, limited in time
        acrossListActionSubject.throttleFirstOnMain(500L, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { it.invoke() })
            .addTo(disposables)
    }

    /**
     * The cast requires every holder this adapter creates to extend BaseViewHolder; clearing ends
     * the subscriptions made during the last bind before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*>).disposables.clear()
    }

    /**
     * RecyclerView calls this overload, passing an empty payload list for a full bind; here it
     * routes to bindWithPayloads.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<M>).bindWithPayloads(
            payloads = payloads,
            item = getItem(position)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<M>).bind(getItem(position))

    }


    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.count()


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Stops any running animation as the row leaves the window, so the animation does not
        // carry over when the view is reused.
        holder.itemView.clearAnimation()
    }
}
