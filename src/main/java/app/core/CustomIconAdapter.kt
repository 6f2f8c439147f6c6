package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.core.TileAdapter.IconHolder
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R

class CustomIconAdapter(
    private val host: suspend (ActivityContext) -> List<IconItem>
) : RecyclerView.Adapter<IconHolder>() {
    private val icons: ArrayList<IconItem> = ArrayList()

    suspend fun loadIcons(context: ActivityContext) {
        replaceIcons(host(context))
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
        val isNotEmpty = icons.isNotEmpty()
        icons.clear()
        icons.addAll(value)
        // A list that was non-empty is reported as changed over the new size only; if the new list
        // is shorter, the trailing rows are never reported as removed. An empty list reports an
        // insert.
        if (isNotEmpty) {
            notifyItemRangeChanged(0, nextValue.size)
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
