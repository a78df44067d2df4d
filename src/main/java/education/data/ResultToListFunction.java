package education.data;

import java.util.List;

import f.a.x.h_2;

// Passes the emitted list on unchanged.
public final class ResultToListFunction implements h_2 {
    public static final ResultToListFunction INSTANCE = new ResultToListFunction();

    private ResultToListFunction() {
    }

    @Override
    public final Object apply(Object response) {
        // The cast throws ClassCastException if the emitted value is not a List.
        return (List) response;
    }
}
