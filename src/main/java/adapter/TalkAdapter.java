package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.ychat.R;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import java.util.List;

import app.binding.TalkItemBaseBinding;
import listener.TalkItemListener;

/**
 * The talks as a list: poster, sex and age, distance, time and title, with a "more" row at the
 * end. A tap opens the talk's sheet (or, for my talk, asks to delete it); the photo opens the
 * viewer.
 */
public class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type of the trailing "more" row; talk rows use 0.
     */
    private static final int FOOTER = 1;
    protected final Context context;
    private final TalkItemListener listener;
    private final List<TalkListResponse.TalkDto> talks;
    private final boolean myTalkOnly;

    public TalkAdapter(Context context, TalkItemListener listener, List<TalkListResponse.TalkDto> talks, boolean myTalkOnly) {
        this.context = context;
        this.listener = listener;
        this.talks = talks;
        this.myTalkOnly = myTalkOnly;
    }

    /** Shows the talks added to the list. */
    public void refresh() {
        // Rebinds every row, including the footer, which moves to the new end of the list.
        notifyDataSetChanged();
    }

    /**
     * An override must return a layout that binds to TalkItemBaseBinding with the same views.
     */
    protected int layoutId() {
        return R.layout.item_talk;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TalkItemBaseBinding binding;

        Holder(TalkItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer's index is talks.size(), one past the last talk. With 20 talks, rows 0 to 19
        // are talks and 20 is the footer.
        return position == talks.size() ? FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            TextView more = new TextView(context);
            more.setText(R.string.talk_more);
            more.setGravity(Gravity.CENTER);
            // At least 48 dp: 48 × density, e.g. 144 px at density 3.0.
            more.setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
            more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            more.setOnClickListener(v -> listener.onLoadMore());
            // A plain holder, so onBindViewHolder tells the footer apart by its not being a
            // Holder.
            return new RecyclerView.ViewHolder(more) {
            };
        }
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (!(holder instanceof Holder)) return;
        TalkListResponse.TalkDto talk = talks.get(position);
        TalkItemBaseBinding b = ((Holder) holder).binding;
        ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(talk.title);
        b.txtNickname.setText(talk.nickname);
        // Notices show no sex, age or distance; gender 0 is passed to getGenderColor as true.
        b.txtGenderAge.setText(talk.isNotice ? "" : AppUtil.getGenderLabel(talk.gender) + talk.age);
        b.txtGenderAge.setTextColor(AppUtil.getGenderColor(talk.gender == 0));
        b.txtDistance.setText(talk.isNotice ? "" : talk.getDistanceText());
        b.txtTime.setText(talk.updateDate);
        if (AppUtil.isNotEmpty(talk.image)) {
            Glide.with(context).load(talk.image).into(b.imgTalk);
            b.imgTalk.setOnClickListener(v -> listener.onPhotoClick(talk.image, talk.image));
        }
        // A tap on a notice does nothing. In my-talks mode any tap asks to delete instead of
        // opening the sheet.
        holder.itemView.setOnClickListener(v -> {
            if (talk.isNotice) return;
            if (myTalkOnly) listener.onDeleteClick();
            else listener.onTalkMenu(talk);
        });
    }

    @Override
    public int getItemCount() {
        // One more than the talks for the footer, so an empty list still shows the "more" row.
        return talks.size() + 1;
    }
}
