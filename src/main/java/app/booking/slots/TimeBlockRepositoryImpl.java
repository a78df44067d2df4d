/*
 * Builds and submits the form for blocking an artist's time. getBlockTimeForm loads the salon's
 * artists and fills a ScheduleSnapshot from them, from the stored preferences and from the
 * session. blockTime turns a snapshot back into the request: it joins dates and address ids into
 * strings and converts the window from minutes to seconds. Both methods read the professional
 * profile from the session, so it must be present.
 */
package app.booking.slots;

import com.daltavik.core.entities.DaltavikDateTime;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.utils.DateTimeUtils;

import app.data.repository.SalonTimeRepository;
import app.booking.model.ScheduleSnapshot;
import app.booking.model.ServiceGroup;
import app.booking.model.ProgressState;
import app.appointments.artist.ArtistData;
import app.data.UserPreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeBlockRepositoryImpl implements TimeBlockRepository {

  public SalonTimeRepository api;
  public ArtistData preferences;
  public UserPreferences session;

  public TimeBlockRepositoryImpl(SalonTimeRepository api, ArtistData preferences,
      UserPreferences session) {
    this.api = api;
    this.preferences = preferences;
    this.session = session;
  }

  @Override
  public Observable<ScheduleSnapshot> getBlockTimeForm() {
    return api.getSalonArtists()
        .map(salonArtistsResponse -> toBlockTimeForm(salonArtistsResponse.getArtists()));
  }

  @Override
  public Observable<Boolean> blockTime(ScheduleSnapshot blockTimeForm) {

    List<DaltavikDateTime> dates = blockTimeForm.dates;
    StringBuilder stringBuilder = new StringBuilder();
    // Joins the dates as seconds with commas and no trailing comma, e.g. 100 and 200 give
    // "100,200"; an empty list gives an empty string.
    for (int i = 0; i < dates.size(); i++) {
      stringBuilder.append(dates.get(i).toSeconds());
      if (i != dates.size() - 1) {
        stringBuilder.append(',');
      }
    }

    String dateQuery = stringBuilder.toString();
    List<Address> addresses = session.getProfessionalProfile().getAddresses();
    StringBuilder addresString = new StringBuilder();
    if (addresses != null && addresses.size() > 0) {
      // Address ids are joined with a comma and a space; a null or empty list sends an empty
      // string.
      for (Address address : addresses) {
        if (addresString.length() > 0) {
          addresString.append(", ");
        }
        addresString.append(address.getAddressID());
      }
    }
    return api
        .blockTime(blockTimeForm.id, dateQuery, addresString.toString(),
            TimeUnit.MINUTES.toSeconds(blockTimeForm.fromMillis),
            TimeUnit.MINUTES.toSeconds(blockTimeForm.toMillis))
        .map(emptyResponse -> emptyResponse != null);
  }

  public final ScheduleSnapshot toBlockTimeForm(List<Artist> artists) {
    ScheduleSnapshot blockTimeForm = new ScheduleSnapshot();
    DaltavikDateTime dateTime = null;

    // A positive preference id wins, and it also stands when no artists came back; otherwise the
    // first artist's id is used.
    blockTimeForm.id = preferences.appointmentId > 0 || artists.isEmpty()
        ? preferences.appointmentId
        : artists.get(0).getArtistID();
    if (preferences.artistId > 0) {
      dateTime = DaltavikDateTime.fromSeconds(preferences.artistId);
    }

    blockTimeForm.dates = new ArrayList<>();
    if (dateTime != null) {
      blockTimeForm.dates.add(dateTime);
    }
    // Seconds are truncated to whole minutes, e.g. 3630 gives 60. Without a positive end time the
    // window ends at 1440, a full day.
    blockTimeForm.fromMillis = TimeUnit.SECONDS.toMinutes(preferences.startTime);
    blockTimeForm.toMillis =
        preferences.endTime > 0 ? TimeUnit.SECONDS.toMinutes(preferences.endTime)
            : TimeUnit.DAYS.toMinutes(0x1);

    // Set only when a date exists, formatted from its seconds with the display name of the
    // device's default timezone; empty otherwise.
    blockTimeForm.timezone = !blockTimeForm.dates.isEmpty()
        ? DateTimeUtils.formatTimeStampToDate(blockTimeForm.dates.get(0).toSeconds(),
            TimeZone.getDefault().getDisplayName())
        : "";
    blockTimeForm.progress = new ProgressState(
        session.getProfessionalProfile().getSalonId(), session.getUserProfile().getRawUserType());

    List<ServiceGroup> artistsList = new ArrayList<>();
    for (int i = 0; i < artists.size(); i++) {
      Artist artist = artists.get(i);
      String artistName = String
          .format(Locale.getDefault(), "%s %s", artist.getArtistFirstName(),
              artist.getArtistLastName());

      ServiceGroup serviceGroup = new ServiceGroup();
      serviceGroup.id = artist.getArtistID();
      serviceGroup.title = artistName;
      artistsList.add(serviceGroup);

      // Records the list index of the artist that matches the preference id; with duplicate ids
      // the last match wins.
      if (artist.getArtistID() == preferences.appointmentId) {
        blockTimeForm.count = i;
      }
    }

    blockTimeForm.groups = artistsList;
    return blockTimeForm;
  }
}
