/*
 * Module whose constructor takes a BusinessListingFragment but stores nothing.
 */
package app.di.client;

import app.business.listing.BusinessListingFragment;

public class BookingModule {

    public BookingModule(BusinessListingFragment activity) {
    }
}
