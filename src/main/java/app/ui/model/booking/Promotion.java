/*
 * A plain record of an id, full name, image URL, service names, and bookable and public flags;
 * only the id has a getter.
 */
package app.ui.model.booking;

public class Promotion {
    public long id;
    public String fullName;
    public String serviceNames;
    public String imageUrl;
    public boolean bookable;
    public boolean isPublic;

    public long getId() {
        return id;
    }
}
