package app.profile.service;

import app.booking.model.TimedLabel;
import app.booking.model.ServiceSlot;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both lists are built from the full service tree, compared against what the salon or artist
 * offers.
 */
public interface ServiceTreeSource {

    /**
     * Load the service categories, each with the number of
     * the salon's services in it.
     *
     * @return one entry per service category
     */
    Observable<List<TimedLabel>> loadServiceTree();

    /**
     * Load the artist's services with their prices.
     */
    Observable<List<ServiceSlot>> loadServiceList();
}
