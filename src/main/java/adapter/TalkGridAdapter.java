package adapter;

import android.content.Context;

import com.chat.ychat.R;
import com.chat.ychat.model.TalkListResponse;

import java.util.List;

import listener.TalkItemListener;

/**
 * The talks as a three-column grid of cells, with the "more" row across the end.
 */
public class TalkGridAdapter extends TalkAdapter {

    public TalkGridAdapter(Context context, TalkItemListener listener, List<TalkListResponse.TalkDto> talks, boolean myTalkOnly) {
        super(context, listener, talks, myTalkOnly);
    }

    /**
     * Only the cell layout changes; item_talk_grid maps to the same binding class as item_talk, so
     * it needs the same views.
     */
    @Override
    protected int layoutId() {
        return R.layout.item_talk_grid;
    }
}
