package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.core.TileAdapter.IconHolder
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CustomIconAdapter(
    private val host: suspend (ActivityContext) -> List<IconItem>
) : RecyclerView.Adapter<IconHolder>() {
    private val icons: ArrayList<IconItem> = ArrayList()

    suspend fun loadIcons(context: ActivityContext) {
        replaceIcons(host(context))
    }

    /** The icons [host] gives for the activity that a themed [context] wraps. */
    suspend fun loadItems(context: ThemedContext): List<IconItem> = host(context.baseContext as ActivityContext)

    /**
     * [loadIcons] for callers that hand their continuation in themselves: its saved state is a
     * [ResumingContinuation], which calls back here with a null [context] when the icons arrive.
     */
    fun resume(context: ActivityContext?, continuation: ContinuationBase): Any? {
        val frame = if (continuation is ResumingContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ResumingContinuation(this, continuation)
        }
        val icons: Any?
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(frame.result)
                frame.caller = this
                frame.label = 1
                @Suppress("UNCHECKED_CAST")
                icons = (host as (ActivityContext, Continuation<Any?>) -> Any?).invoke(context!!, frame)
                if (icons === COROUTINE_SUSPENDED) {
                    return icons
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(frame.result)
                icons = frame.result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        @Suppress("UNCHECKED_CAST")
        frame.caller.replaceIcons(icons as List<IconItem>)
        return Unit
    }

    /** [loadIcons] for [context], for a block that hands its own saved state in as [continuation]. */
    fun replaceIcons(context: ActivityContext?, continuation: Continuation<*>): Any? {
        val block: suspend () -> Unit = { loadIcons(context!!) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    override fun getItemCount(): Int {
        return this.icons.size
    }

    /**
     * The list is replaced in place, so the adapter keeps the same backing list.
     */
    fun replaceIcons(value: List<IconItem>) {
        val nextValue = value
        val icons = this.icons
        val oldSize = icons.size
        val isNotEmpty = icons.isNotEmpty()
        icons.clear()
        icons.addAll(value)
        // A list that was non-empty is reported as changed over the rows both lists have, and its
        // extra or missing rows as removed or inserted. An empty list reports an insert.
        if (isNotEmpty) {
            notifyItemRangeChanged(0, minOf(oldSize, nextValue.size))
            if (oldSize > nextValue.size) notifyItemRangeRemoved(nextValue.size, oldSize - nextValue.size)
            else notifyItemRangeInserted(oldSize, nextValue.size - oldSize)
        } else {
            notifyItemRangeInserted(0, nextValue.size)
        }
    }

    /**
     * The position must be below the current icon count.
     */
    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        holder.iconView.setImageDrawable(icons[position].drawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.custom_icon_dialog_item, parent, false)
        return IconHolder(view as ImageView)
    }

}
