package education.data;

import java.util.List;

import f.a.x.h_2;

// Passes the emitted list on unchanged.
public final class ResponseToListFunction implements h_2 {
    public static final ResponseToListFunction INSTANCE = new ResponseToListFunction();

    private ResponseToListFunction() {
    }

    @Override
    public final Object apply(Object response) {
        // The cast throws ClassCastException if the emitted value is not a List.
        return (List) response;
    }
}
