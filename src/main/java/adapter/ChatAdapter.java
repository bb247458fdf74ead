package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.UrlUtils;

import java.util.List;

import app.binding.ChatMessageItemBaseBinding;
import listener.ImageClickListener;

/**
 * The messages of one room, oldest first: mine on one side, the other user's on the other, a
 * notice in the middle, and a date line where the day changes. A picture opens the viewer.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    private final Context context;
    private final ImageClickListener imageListener;
    private final List<ChatEntry> messages;
    private final ChatEntry chat;

    public ChatAdapter(Context context, ImageClickListener imageListener, List<ChatEntry> messages, ChatEntry chat) {
        this.context = context;
        this.imageListener = imageListener;
        this.messages = messages;
        this.chat = chat;
    }

    /** The local id of the newest message shown, or -1. */
    public int getLastChatId() {
        // The list is kept oldest first, so the newest is the last element; -1 when nothing is
        // shown.
        return messages.isEmpty() ? -1 : messages.get(messages.size() - 1).chatId;
    }

    /** Adds the newer messages. */
    public void updateList(List<ChatEntry> newer) {
        // The new messages must all be newer than those shown and oldest first, since they go at
        // the end. The start index is read before adding, so the notified range is right; an empty
        // list notifies a range of zero.
        int start = messages.size();
        messages.addAll(newer);
        notifyItemRangeInserted(start, newer.size());
    }

    /**
     * Removes only the first message with that id and notifies that one position; an unknown id
     * changes nothing.
     */
    public void removeItem(int chatId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).chatId == chatId) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ChatMessageItemBaseBinding binding;

        Holder(ChatMessageItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_chat_message, parent, false));
    }

    private static String day(String date) {
        // The first ten characters, e.g. the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm" value. A null
        // or shorter date gives "", so such rows all count as one day.
        return date == null || date.length() < 10 ? "" : date.substring(0, 10);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatEntry message = messages.get(position);
        ChatMessageItemBaseBinding b = holder.binding;
        // The date line shows on row 0 and wherever the day differs from the row above; this
        // relies on the oldest-first order.
        boolean newDay = position == 0 || !day(messages.get(position - 1).sendDate).equals(day(message.sendDate));
        b.llDate.setVisibility(newDay ? View.VISIBLE : View.GONE);
        b.txtDateDivider.setText(day(message.sendDate));
        // isMine is 1 for mine, 0 for the other user's and 2 for a notice. Exactly one layout is
        // visible for these values; any other value hides all three.
        b.layoutMeChat.setVisibility(message.isMine == 1 ? View.VISIBLE : View.GONE);
        b.layoutOtherChat.setVisibility(message.isMine == 0 ? View.VISIBLE : View.GONE);
        b.layoutNotice.setVisibility(message.isMine == 2 ? View.VISIBLE : View.GONE);
        // Type 1 means msg is an image path under IMAGE_URL; any other type shows msg as text.
        String url = message.msgContentType == 1 ? UrlUtils.ensureSlash(ApiClient.IMAGE_URL) + message.msg : null;
        if (message.isMine == 2) {
            b.txtNotice.setText(message.msg);
        } else if (message.isMine == 1) {
            b.txtMeNickname.setText(R.string.me);
            b.txtMeTime.setText(message.sendDate);
            show(b.txtMeChat, b.imgMeChat, message, url);
        } else {
            // The name comes from the room rather than the message, since every message here is
            // with one user.
            b.txtNickname.setText(chat.nickAge);
            b.txtTime.setText(message.sendDate);
            show(b.txtChat, b.imgChat, message, url);
        }
    }

    /**
     * Text and picture share one slot: a null url shows the text, otherwise the picture. Both
     * visibilities are set on every bind because holders are recycled.
     */
    private void show(android.widget.TextView text, android.widget.ImageView image, ChatEntry message, String url) {
        text.setVisibility(url == null ? View.VISIBLE : View.GONE);
        image.setVisibility(url == null ? View.GONE : View.VISIBLE);
        if (url == null) {
            text.setText(message.msg);
        } else {
            Glide.with(context).load(url).into(image);
            image.setOnClickListener(v -> imageListener.onImageClick(url, url));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
