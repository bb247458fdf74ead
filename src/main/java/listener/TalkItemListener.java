package listener;

import com.chat.ychat.model.TalkListResponse;

/**
 * What a talk list row tells its tab.
 */
public interface TalkItemListener {
    void onPhotoClick(String small, String big);

    /**
     * Carries the row's talk; onDeleteClick carries none.
     */
    void onTalkMenu(TalkListResponse.TalkDto talk);

    /** Delete my talk. */
    void onDeleteClick();

    /** The last row showed: the next page is wanted. */
    void onLoadMore();
}
