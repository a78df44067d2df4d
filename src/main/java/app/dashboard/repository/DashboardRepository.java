package app.dashboard.repository;

import app.booking.model.DualList;
import app.booking.model.LegacyItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The brands a professional uses: the catalogue with the salon's own brands, and the calls that
 * drop or add brands by their ids (comma separated).
 */
public interface DashboardRepository {
    /** First the whole brand catalogue, second the salon's own brands. */
    Observable<DualList> getDashboardData();

    /** Removes the brands with the given ids and returns the salon's brands left. */
    Observable<List<LegacyItem>> searchClients(String brandIds);

    /** Adds the brands with the given ids and returns the salon's brands. */
    Observable<List<LegacyItem>> searchArtists(String brandIds);
}
