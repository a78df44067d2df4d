/*
 * Menu row data: display text plus the action code reported on selection.
 */
package app.ui.menu;

public class MenuItem {

    public String text;
    public int actionCode;

    public MenuItem(String text, int actionCode) {
        this.text = text;
        this.actionCode = actionCode;
    }
}
