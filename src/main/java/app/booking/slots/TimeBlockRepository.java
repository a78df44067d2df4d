package app.booking.slots;

import app.booking.model.ScheduleSnapshot;

import f.a.l_2;

/**
 * Loads the block-time form and submits a time block built from it.
 */
public interface TimeBlockRepository {

  l_2<ScheduleSnapshot> getBlockTimeForm();

  l_2<Boolean> blockTime(ScheduleSnapshot blockTimeForm);

}
