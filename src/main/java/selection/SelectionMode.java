package selection;

/**
 * How many images the picker lets the user choose; MULTI shows the selection footer on each item.
 */
public enum SelectionMode {
    /**
     * MULTI is the only mode, so every picker shows the selection footer.
     */
    MULTI
}
