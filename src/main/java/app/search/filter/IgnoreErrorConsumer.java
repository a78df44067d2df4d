package app.search.filter;

public final class IgnoreErrorConsumer implements f.a.x.d_2 {

    /**
     * One shared instance is enough because the consumer holds no state.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() { }

    // Errors are deliberately ignored.
    @Override
    public final void a(Object error) {
    }
}
