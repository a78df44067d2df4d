/*
 * A service option with an id, code, price, duration and text fields. equals and hashCode both use
 * all seven fields, so two options that differ in any one of them, including artistName, count as
 * distinct keys in sets and maps.
 */
package app.ui.model.booking;

public class ServiceOption {
    public long id;
    public String name;
    public String description;
    public String artistName;
    public long duration;
    public String code;
    public int price;

    /**
     * Sets only id and code; price and duration stay 0 and the text fields stay null. Two options
     * built this way with the same id and code are therefore equal.
     */
    public ServiceOption(long id, String code) {
        this.id = id;
        this.code = code;
    }
    public ServiceOption() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ServiceOption that = (ServiceOption) obj;
        if (id != that.id) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        // Null-safe comparison: two null values count as equal, while null against a non-null
        // value does not.
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        return artistName != null ? artistName.equals(that.artistName) : that.artistName == null;

    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + price;
        // duration is a long, so it is folded to an int the same way as id before being mixed in.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (artistName != null ? artistName.hashCode() : 0);
        return result;
    }
}
