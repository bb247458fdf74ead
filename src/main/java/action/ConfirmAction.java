package action;

/**
 * What a confirm dialog runs when the user agrees.
 */
public interface ConfirmAction {
    /**
     * Takes nothing, so the action must already hold whatever state it needs when the dialog runs
     * it.
     */
    void onConfirm();
}
