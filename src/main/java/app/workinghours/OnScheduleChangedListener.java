/*
 * Callback that hands one changed schedule row, as a SalonListing, to its receiver.
 */
package app.workinghours;

import app.booking.model.SalonListing;

public interface OnScheduleChangedListener {
  void onScheduleChanged(SalonListing item);
}
