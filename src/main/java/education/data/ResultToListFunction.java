/*
 * Serves as the flatMapIterable mapper in createCourse. It casts the emitted photo list to List so
 * each photo is emitted separately.
 */
package education.data;

import java.util.List;

import io.reactivex.functions.Function;

// Passes the emitted list on unchanged.
public final class ResultToListFunction implements Function {
    public static final ResultToListFunction INSTANCE = new ResultToListFunction();

    private ResultToListFunction() {
    }

    @Override
    public final Object apply(Object response) {
        return (List) response;
    }
}
