package education.input.selection;

/**
 * One entry of the photo source menu: its label, the template that shows the label in bold, and
 * the value handed to the listener when it is picked.
 */
public class PhotoMenuItem {

    public String template;
    public String label;
    public int value;

    public PhotoMenuItem(String template, String label, int value) {
        this.template = template;
        this.label = label;
        this.value = value;
    }
}
