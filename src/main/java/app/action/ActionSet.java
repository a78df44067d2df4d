/*
 * Supplies Action objects for dismissing, retrying, opening a URL and closing.
 */
package app.action;

public interface ActionSet {
    Action dismiss();
    Action retry();
    Action openUrl(String url);
    Action close();
}
