/*
 * A named group of ServiceOption entries. equals and hashCode use only id and name, so two groups
 * with the same id and name match even when their option lists differ.
 */
package app.ui.model.booking;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroup {
    public long id;
    public String name;
    public List<ServiceOption> options;

    public ServiceGroup(long id, String name, List<ServiceOption> options) {
        this.id = id;
        this.name = name;
        this.options = options;
    }

    public ServiceGroup() {

    }

    /**
     * Returns a fresh empty list when options is null, for example after the no-argument
     * constructor.
     */
    public List<ServiceOption> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check keeps subclass instances from ever being equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ServiceGroup that = (ServiceGroup) obj;
        if (id != that.id) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XOR-ing its high and low 32 bits.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
