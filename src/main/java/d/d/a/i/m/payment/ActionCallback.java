/*
 * Declares a single no-argument callback, onAction, for reporting an action.
 */
package d.d.a.i.m.payment;

public interface ActionCallback {
    void onAction();
}
