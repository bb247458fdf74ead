/*
 * Inflates the layout against the parent without attaching it, then gets the generated binding for
 * that view, which subclasses reach through getBinding when they implement bind.
 */
package ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<B : ViewDataBinding, D>(parent: ViewGroup, @LayoutRes layoutRes: Int) :
  RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

  private val context: Context = itemView.context
  /**
   * The !! throws if DataBindingUtil returns no binding.
   */
  private val binding: B = DataBindingUtil.bind<B>(itemView)!!

  protected fun getBinding() = binding

  abstract fun bind(item: D)

  open fun onRecycled() {}
}
