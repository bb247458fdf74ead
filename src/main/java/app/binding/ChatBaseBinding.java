/*
 * Abstract parent for a chat screen binding. It holds public final references to twelve views and
 * the @Bindable ClickHandler that a subclass wires to its buttons. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view as given.
 * It does no lookups of its own, so the subclass must supply views of the declared types in
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ClickHandler;

public abstract class ChatBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editChatMsg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView txtBlocked;

  @NonNull
  public final Button btnExtra;

  /**
   * Written by the subclass's setItem and read when the subclass builds its click listener. A null
   * value means no listener gets attached.
   */
  @Bindable
  protected ClickHandler mItem;

  protected ChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerLayout, Button btnBack, Button btnSend, EditText editChatMsg,
      ImageView imgLogo, RecyclerView recyclerView, Button btnBlock, Button btnReport,
      Button btnMore, Button btnCall, TextView txtBlocked, Button btnExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerLayout = adContainerLayout;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.editChatMsg = editChatMsg;
    this.imgLogo = imgLogo;
    this.recyclerView = recyclerView;
    this.btnBlock = btnBlock;
    this.btnReport = btnReport;
    this.btnMore = btnMore;
    this.btnCall = btnCall;
    this.txtBlocked = txtBlocked;
    this.btnExtra = btnExtra;
  }

  /**
   * ChatBinding implements this by storing the handler, setting its dirty bit and requesting a
   * rebind.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
