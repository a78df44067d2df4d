/*
 * Contract for loading a prefilled block-time form and submitting it to block time.
 */
package app.booking.slots;

import app.booking.model.ScheduleSnapshot;

import io.reactivex.Observable;

public interface TimeBlockRepository {

  Observable<ScheduleSnapshot> getBlockTimeForm();

  Observable<Boolean> blockTime(ScheduleSnapshot blockTimeForm);

}
