package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.R;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;

import java.util.List;

import app.binding.ChatRoomItemBaseBinding;
import listener.PhotoClickListener;

/**
 * The chat rooms: the other user, the last message, its time and the unread count. A tap opens
 * the room, the delete icon asks to delete it.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.Holder> {

    /**
     * Positions are read at tap time, so they follow moves; during a removal one can be
     * RecyclerView.NO_POSITION (-1).
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);
    }

    private final Context context;
    private final PhotoClickListener photoListener;
    private final List<ChatEntry> rooms;
    private OnItemClickListener listener;

    public ChatListAdapter(Context context, PhotoClickListener photoListener, List<ChatEntry> rooms) {
        this.context = context;
        this.photoListener = photoListener;
        this.rooms = rooms;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ChatRoomItemBaseBinding binding;

        Holder(ChatRoomItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_chat_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatEntry room = rooms.get(position);
        holder.binding.txtNicknameAge.setText(room.nickAge);
        // The colour comes from room.isMan().
        holder.binding.txtNicknameAge.setTextColor(AppUtil.getGenderColor(room.isMan()));
        // A picture message shows the picture label and icon instead of its stored path.
        holder.binding.txtChat.setText(room.msgContentType == 1 ? context.getString(R.string.picture) : room.msg);
        holder.binding.imgChat.setVisibility(room.msgContentType == 1 ? View.VISIBLE : View.GONE);
        holder.binding.txtTime.setText(room.sendDate);
        holder.binding.txtDistance.setText(room.locationString);
        holder.binding.txtMsgCount.setText(String.valueOf(room.unreadCount));
        // The unread badge hides at zero or below; it is set on every bind because rows are
        // recycled.
        holder.binding.txtMsgCount.setVisibility(room.unreadCount > 0 ? View.VISIBLE : View.GONE);
        // The listener is read at tap time and may be null; a tap before setOnItemClickListener
        // does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
        holder.binding.imgIcon.setOnClickListener(v -> {
            if (listener != null) listener.onItemDelete(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }
}
