/*
 * Base for one-item mappers; mapList maps each item in order, leaving out any item whose mapping
 * returned null.
 */
package app.mapper2;

import java.util.ArrayList;
import java.util.List;

public abstract class ListMapper<F, T> {

    public List<T> mapList(List<F> items) {
        ArrayList<T> results = new ArrayList<>(items.size());

        for (F item : items) {
            T result = map(item);
            if (result != null) {
                results.add(result);
            }
        }

        return results;
    }

    public abstract T map(F from);
}
