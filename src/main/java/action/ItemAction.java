package action;

/**
 * What a menu runs with the id of the item chosen.
 */
public interface ItemAction {
    /**
     * Compare viewId with the menu's view ids to tell which item was chosen.
     */
    void onItemSelected(int viewId);
}
