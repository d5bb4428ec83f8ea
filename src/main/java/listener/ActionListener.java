/*
 * Callback that a dialog uses to hand back its result as one string.
 */
package listener;

/** A dialog's answer, as a string the dialog chooses. */
public interface ActionListener {
    void onAction(String s);
}
