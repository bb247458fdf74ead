/*
 * Data-binding adapters that let layout attributes load an image Uri through Glide, replace a
 * SectionAdapter's items, and set background or image resources.
 */
package binding.adapters

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ui.list.SectionAdapter

class BindingAdapters {
  companion object {
    @JvmStatic
    @BindingAdapter(value = ["imageUri"])
    fun setImageUri(imageView: ImageView, uri: Uri?) {
      // Loads a thumbnail at a tenth of the size first and skips Glide's transition animation.
      Glide.with(imageView.context)
        .load(uri)
        .thumbnail(0.1f)
        .dontAnimate()
        .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["replaceAll", "diffCallback"])
    fun <D> bindReplaceAll(recyclerView: RecyclerView, items: List<D>?, useDiff: Boolean) {
      // A null list, or an adapter that is not a SectionAdapter, leaves the rows unchanged.
      if (items != null) {
        (recyclerView.adapter as? SectionAdapter<D, *>)?.
          replaceAll(items, useDiff)
      }
    }

    @JvmStatic
    @BindingAdapter(value = ["background"])
    fun setBackgroundRes(view: View, resId: Int?) {
      // A null resId does nothing, and any exception thrown while setting it is ignored.
      try { if (resId != null) { view.setBackgroundResource(resId) } } catch (e: Exception) {}
    }

    @JvmStatic
    @BindingAdapter(value = ["src"])
    fun setSrcRes(imageView: ImageView, resId: Int?) {
      try { if (resId != null) { imageView.setImageResource(resId) } } catch (e: Exception) {}
    }
  }
}
