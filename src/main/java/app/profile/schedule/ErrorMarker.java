/*
 * RxJava mapping function that holds a group list. When a profile completion arrives, it marks
 * that list through ArtistScheduleRepository.markErrors and emits the same list object, not a
 * copy.
 */
package app.profile.schedule;

import com.daltavik.core.entities.ProfileCompletion;

import app.booking.model.CategoryGroup;

import io.reactivex.functions.Function;

import java.util.List;

public final class ErrorMarker implements Function<ProfileCompletion, List<CategoryGroup>> {
    public final List groups;

    public ErrorMarker(List list) {
        this.groups = list;
    }

    @Override // Function
    public final List<CategoryGroup> apply(ProfileCompletion profileCompletion) throws Exception {
        List list = this.groups;
        ArtistScheduleRepository.markErrors(list, profileCompletion);
        return list;
    }
}
