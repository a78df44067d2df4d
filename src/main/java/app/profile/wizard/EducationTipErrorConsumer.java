/*
 * Singleton Consumer with an empty accept, so errors from the showEducation flag query in
 * showProfileCompletion are dropped.
 */
package app.profile.wizard;

import io.reactivex.functions.Consumer;

public final class EducationTipErrorConsumer implements Consumer<Throwable> {
    public static final EducationTipErrorConsumer INSTANCE = new EducationTipErrorConsumer();

    private EducationTipErrorConsumer() {

    }

    @Override
    public final void accept(Throwable it) {
    }
}
