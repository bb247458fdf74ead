/*
 * Feeds DiffUtil two lists compared by equals, used both for identity and for contents, so an
 * edited item shows up as a removal plus an insertion rather than a change.
 */
package ui.list

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<D>(
    private val oldItems: List<D>,
    private val newItems: List<D>
) : DiffUtil.Callback() {

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems[oldItemPosition] == newItems[newItemPosition]
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldItems[oldItemPosition] == newItems[newItemPosition]
  }

  override fun getNewListSize(): Int = newItems.size

  override fun getOldListSize(): Int = oldItems.size
}
