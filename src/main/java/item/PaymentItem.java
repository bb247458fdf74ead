package item;

/**
 * One row of the point shop: what is sold, the text of its buy button and its price in won (the
 * digits the screen reads back on a tap).
 */
public class PaymentItem {
    public final String label;
    public final String buttonText;
    /**
     * Kept as text; any sum or comparison must parse it first.
     */
    public final String price;

    /**
     * Fields are public and final, so a row cannot change once built.
     */
    public PaymentItem(String label, String buttonText, String price) {
        this.label = label;
        this.buttonText = buttonText;
        this.price = price;
    }
}
