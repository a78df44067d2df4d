/*
 * Shares one no-op RxJava Consumer; used as an onError handler, it drops each error it receives.
 */
package app.search.filter;

public final class IgnoreErrorConsumer implements io.reactivex.functions.Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() { }

    // Errors are deliberately ignored.
    @Override
    public final void accept(Object error) {
    }
}
