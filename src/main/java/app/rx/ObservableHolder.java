package app.rx;

import app.bookdata.a0;
import app.bookdata.w;

public class ObservableHolder {
    public a0 source;

    public ObservableHolder(a0 source) {
        this.source = source;
    }

    /**
     * Reads source at call time, so reassigning the field changes later results.
     */
    public w asObservable() {
        return w.P(source);
    }
}
