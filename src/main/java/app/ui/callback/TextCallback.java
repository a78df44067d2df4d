/*
 * Callback receiving the text the user chose.
 */
package app.ui.callback;

public interface TextCallback {
    void onTextChosen(String text);
}
