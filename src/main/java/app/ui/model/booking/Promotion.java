package app.ui.model.booking;

public class Promotion {
    public long id;
    public String code;
    public String name;
    public String description;
    public boolean active;
    public boolean used;

    /**
     * Only id has a getter; other fields are read directly.
     */
    public long getId() {
        return id;
    }
}
