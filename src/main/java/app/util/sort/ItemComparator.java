/*
 * Orders book slots by end time, earliest first.
 */
package app.util.sort;

import app.professional.book.model.BaseBookSlot;

import java.io.Serializable;
import java.util.Comparator;

public class ItemComparator implements Comparator, Serializable {
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be BaseBookSlot or the cast throws ClassCastException; e.g.
        // endMillis 1000 versus 2000 returns -1, so the first slot sorts earlier.
        return Long.compare(((BaseBookSlot) o1).endMillis, ((BaseBookSlot) o2).endMillis);
    }
}
