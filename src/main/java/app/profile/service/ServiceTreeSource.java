package app.profile.service;

import app.booking.model.TimedLabel;
import app.booking.model.ServiceSlot;

import f.a.l_2;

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
    l_2<List<TimedLabel>> loadServiceTree();

    /**
     * Load the artist's services with their prices.
     */
    l_2<List<ServiceSlot>> loadServiceList();
}
