/*
 * Adds data binding to SectionAdapter: createViewHolder sends the header and item view types to
 * two abstract factories that a subclass implements.
 */
package ui.list

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BindingSectionAdapter<D>(
  protected val headerCount: Int) :
  SectionAdapter<D, BindingViewHolder<out ViewDataBinding, D>>(headerCount) {

  override fun createViewHolder(parent: ViewGroup, viewType: ViewType) =
    when (viewType) {
      ViewType.ITEM -> createItemViewHolder(parent)
      ViewType.HEADER -> createHeaderViewHolder(parent)
    }

  abstract fun createItemViewHolder(parent: ViewGroup): BindingViewHolder<ViewDataBinding, D>

  abstract fun createHeaderViewHolder(parent: ViewGroup):
    BoundViewHolder<ViewDataBinding>

  /**
   * Header holders bind nothing, because SectionAdapter calls bind only for item rows.
   */
  open inner class BoundViewHolder<B: ViewDataBinding>(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    BindingViewHolder<B, D>(parent, layoutRes) {
    override fun bind(item: D) {}
  }
}
