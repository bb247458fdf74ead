/*
 * Shows headerCount header rows above a list of items: adapter positions below headerCount are
 * headers, and a position p at or above it is item p - headerCount. View types pass to
 * RecyclerView as ViewType ordinals and come back as enums before a subclass builds holders.
 * replaceAll swaps the list, then either dispatches a diff or refreshes every row.
 */
package ui.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class SectionAdapter<D, VH : BindingViewHolder<out ViewDataBinding, D>>(
  private val headerCount: Int = 0
) : RecyclerView.Adapter<VH>() {
  enum class ViewType {
    HEADER, ITEM;

    companion object {
      /**
       * Turns the int from getItemViewType back into an enum; an int other than 0 or 1 throws.
       */
      fun fromOrdinal(i: Int): ViewType = values()[i]
    }
  }

  interface ItemClickListener<D> {
    fun onItemClick(item: D, itemIndex: Int, position: Int)
    fun onHeaderClick() {}
  }

  private val items = ArrayList<D>()
  private var clickListener: ItemClickListener<D>? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val holder = createViewHolder(parent, ViewType.fromOrdinal(viewType))
    // Only holders created while a listener is set get a click handler, so setting one later
    // leaves existing rows without it.
    clickListener?.let { listener ->
      holder.itemView.setOnClickListener { v ->
        when {
          // Positions below headerCount are headers; adapterPosition is read at click time so it
          // reflects later inserts and moves. A row with no position yet (NO_POSITION) is neither.
          holder.adapterPosition >= headerCount ->
            listener.onItemClick(getItem(holder.adapterPosition), toItemIndex(holder.adapterPosition), holder.adapterPosition)

          holder.adapterPosition in 0 until headerCount ->
            listener.onHeaderClick()
        }
      }
    }
    return holder
  }

  override fun onBindViewHolder(holder: VH, position: Int) {
    when (viewTypeAt(position)) {
      // Header rows receive no bind call.
      ViewType.ITEM -> holder.bind(getItem(position))
      else -> {}
    }
  }

  private fun viewTypeAt(i: Int): ViewType =
    if (i < headerCount) ViewType.HEADER else ViewType.ITEM

  private fun toItemIndex(i: Int): Int = i - headerCount

  abstract fun createViewHolder(parent: ViewGroup, viewType: ViewType): VH

  /**
   * With headerCount 2, position 5 returns items[3]; a header position gives a negative index and
   * throws.
   */
  open fun getItem(position: Int): D = items[toItemIndex(position)]

  protected fun getItems() = items

  override fun getItemCount(): Int = items.size + headerCount

  override fun getItemViewType(position: Int): Int = viewTypeAt(position).ordinal

  override fun onViewRecycled(holder: VH) {
    holder.onRecycled()
    super.onViewRecycled(holder)
  }

  open fun replaceAll(items: List<D>, useDiff: Boolean = false) {
    // The diff is computed before the clear because DiffCallback holds this.items itself; computed
    // afterwards, it would see the new contents on both sides.
    val diffResult = DiffUtil.calculateDiff(DiffCallback(this.items, items))
    this.items.clear()
    this.items.addAll(items)
    if (useDiff) {
      // DiffCallback reports item positions; the headers above them shift each by headerCount.
      diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
      })
    } else {
      notifyDataSetChanged()
    }
  }

  fun setClickListener(listener: ItemClickListener<D>?) { clickListener = listener }
}
