package action;

/**
 * What an input dialog runs with the text entered.
 */
public interface InputAction {
    /**
     * Gets the dialog's text as one String; whatever the dialog checks first is up to the dialog.
     */
    void onInput(String text);
}
