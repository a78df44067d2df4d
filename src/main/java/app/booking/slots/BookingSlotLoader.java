/*
 * Assembles a booking form for one of three cases chosen by the request parcel, reports how many
 * minutes are free after a chosen start, and submits bookings, wrapping the returned error list.
 * getBookingForm picks the case and chains data-source calls with RxJava. The confirmed case goes
 * through loadAppointmentBooking into buildAppointmentBooking. The startTime case goes through
 * loadSalonBooking into buildSalonBooking. Otherwise buildSalonInfoBooking is used. The three
 * builders group services per artist through collectServiceDurations. The request parcel is shared
 * state that every path and submitBooking read, so it must be filled before any call.
 */
package app.booking.slots;

import androidx.core.util.Pair;

import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.ProfessionalServices;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.time.TimelineData;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;

import app.ui.mapper.AddressViewModelMapper;
import app.ui.mapper.SalonAddressViewModelMapper;
import app.mapper.AppointmentMapper;
import app.mapper.ProfessionalClientMapper;
import app.data.repository.TimelineRepository;
import app.data.repository.ProfileSalonDataSource;
import app.format.IdMapper;
import app.booking.model.ServiceGroup;
import app.booking.model.LineItem;
import app.booking.model.BookingBundle;
import app.booking.model.ServiceCategory;
import app.booking.model.BookingDetails;
import app.booking.model.ProgressState;
import app.booking.model.ErrorResult;
import app.booking.appointment.AppointmentParcel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.mapper2.ListMapper;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class BookingSlotLoader implements BookingRepository {

  /**
   * Read by every loading path, by submitBooking and by toSlotsResponse to pick branches and fill
   * form defaults, so changing it between calls changes their results.
   */
  public AppointmentParcel request;
  public ProfileSalonDataSource api;
  public TimelineRepository timelineRepo;
  public IdMapper idMapper;
  public ProfessionalClientMapper clientMapper;
  /**
   * The names are crossed relative to the types: this field holds an AddressViewModelMapper and
   * maps Salon addresses in buildSalonBooking.
   */
  public AddressViewModelMapper salonAddressMapper;
  /**
   * Holds a SalonAddressViewModelMapper and maps SalonInfo addresses in buildAppointmentBooking
   * and buildSalonInfoBooking.
   */
  public SalonAddressViewModelMapper addressViewMapper;

  public BookingSlotLoader(ProfileSalonDataSource api, TimelineRepository timelineRepo,
      AppointmentParcel personId) {
    this.api = api;
    this.timelineRepo = timelineRepo;
    this.request = personId;
    // The mappers are built here rather than passed in, so each loader owns its own instances.
    idMapper = new IdMapper();
    clientMapper = new ProfessionalClientMapper();
    addressViewMapper = new SalonAddressViewModelMapper();
    salonAddressMapper = new AddressViewModelMapper();
  }

  /**
   * Loads the booking form: for a confirmed request from the appointment and the client's
   * appointments of that day, for a set startTime from that salon and its artists,
   * otherwise from the salon info of serviceId.
   **/
  @Override
  public Observable<BookingBundle> getBookingForm() {
    // confirmed is checked first, so a confirmed request ignores startTime and serviceId.
    if (request.confirmed) {
      final long appointmentId = request.appointmentId;
      // This first appointment fetch only supplies the master user id, client id and start time
      // for the zip. loadAppointmentBooking requests the appointment again. The zip puts the
      // SalonInfo in Pair.first and the daily appointments in Pair.second, which is the order
      // loadAppointmentBooking casts them in.
      return api.getAppointment(appointmentId).flatMap(
          appointment -> Observable.zip(api.getSalonInfo(
              appointment.getMasterUserId()),
              api.getDailyAppointments(appointment.getClient().getId(),
                  appointment.getStartTime()), Pair::new), false, Integer.MAX_VALUE).flatMap(
          pairData -> loadAppointmentBooking(appointmentId, (Pair) pairData), false,
          Integer.MAX_VALUE);
    } else if (request.startTime != 0) {
      // request.startTime is passed here as the id for getSalonArtists, and again in
      // loadSalonBooking for getSalon and getSalonServices.
      return api.getSalonArtists(request.startTime).flatMap(this::loadSalonBooking, false,
          Integer.MAX_VALUE);
    }
    // Fallback when confirmed is false and startTime is 0. request.serviceId is the id given to
    // getSalonInfo, and zip waits for one item from each of the four sources before building.
    return api.getSalonInfo(request.serviceId).flatMap(
        atom -> Observable.zip(api.getSalonServices(atom.getId()),
            api.getArtistsServices(idMapper.map(atom.getArtists())),
            api.getPureServices(), api.getUserProfile(),
            (services, artistServices, pureServices, userProfile) -> buildSalonInfoBooking(
                atom, services, artistServices, pureServices, userProfile)), false,
        Integer.MAX_VALUE);
  }

  @Override
  public Observable<Long> createAppointment(int professionalId, BookingDetails selectedDetail,
      List<BookingDetails> pastBookings) {
    // Emits the result of computeEarliestTime for each timeline emitted for
    // selectedDetail.updatedAt and professionalId, that is, minutes as a Long.
    return timelineRepo.getTimeline(selectedDetail.updatedAt, professionalId).map(
        timelineData -> computeEarliestTime(selectedDetail,
            pastBookings, timelineData));
  }

  @Override public Observable<ErrorResult> submitBooking(BookingBundle bookingForm) {
    // The endpoint depends on request.confirmed, but both map their error list through
    // toSlotsResponse.
    return (this.request.confirmed ? api.submitAppointmentBatch(bookingForm)
        : api.submitAppointmentBatchErrors(bookingForm)).map(this::toSlotsResponse);
  }

  /**
   * Builds one group per artist whose isSalon is false. A group's categories are the top-level
   * pure services that match at least one salon service for that artist. An artist with no match
   * is still added, with an empty category list.
   */
  public final List<ServiceGroup> buildArtistSlots(SalonInfo atom, List<SalonService> services,
      List<ArtistService> artistServices, List<PureService> pureServices) {
    List<ServiceGroup> artistSlots = new ArrayList<>();
    for (SalonArtist salonArtist : atom.getArtists()) {
      if (!salonArtist.isSalon()) {
        ServiceGroup appointmentService = new ServiceGroup();
        appointmentService.id = salonArtist.getId();
        appointmentService.title = salonArtist.getFullname();
        final long userId = salonArtist.getId();
        List<ServiceCategory> typesAdapter = new ArrayList<>();
        for (PureService pureService : pureServices) {
          // Only services with parentId 0 become categories. Child services are reached through
          // collectServiceDurations, which compares each salon service's parent id with this id.
          if (pureService.getParentId() != 0) continue;
          ServiceCategory appointmentType = new ServiceCategory();
          appointmentType.id = pureService.getId();
          appointmentType.name = pureService.getServiceName();
          List<LineItem> intervals =
              collectServiceDurations(userId, pureService.getId(), services, artistServices);
          if (intervals.isEmpty()) continue;
          appointmentType.lineItems = intervals;
          typesAdapter.add(appointmentType);
        }
        appointmentService.categories = typesAdapter;
        artistSlots.add(appointmentService);
      }
    }
    return artistSlots;
  }

  /**
   * Same grouping as buildArtistSlots, except that categories come from info.getSalonServices()
   * with no parentId filter, and addresses go through salonAddressMapper.
   */
  public final BookingBundle buildSalonBooking(Salon info, List<SalonService> salonServices,
      List<SalonArtist> artists, List<ArtistService> artistServices, UserProfile userProfile) {
    ProgressState progress = new ProgressState(info.getSalonID(), userProfile.getRawUserType());
    BookingDetails freeSlot = new BookingDetails();
    freeSlot.progress = progress;
    freeSlot.addresses = salonAddressMapper.mapList(info.getAddresses());
    List<ServiceGroup> artistSlots = new ArrayList<>();
    for (SalonArtist salonArtist : artists) {
      if (!salonArtist.isSalon()) {
        ServiceGroup appointmentService = new ServiceGroup();
        appointmentService.id = salonArtist.getId();
        appointmentService.title = salonArtist.getFullname();
        final long userId = salonArtist.getId();
        List<ServiceCategory> typesAdapter = new ArrayList<>();
        for (ProfessionalServices pureService : info.getSalonServices()) {
          ServiceCategory appointmentType = new ServiceCategory();
          appointmentType.id = pureService.getServiceID();
          appointmentType.name = pureService.getServiceName();
          List<LineItem> intervals =
              this.collectServiceDurations(userId, pureService.getServiceID(), salonServices,
                  artistServices);
          if (intervals.isEmpty()) continue;
          appointmentType.lineItems = intervals;
          typesAdapter.add(appointmentType);
        }
        appointmentService.categories = typesAdapter;
        artistSlots.add(appointmentService);
      }
    }
    freeSlot.services = artistSlots;
    final long artistId = this.request.serviceId;
    boolean onlySalon = false;
    // Worked example: serviceId 42 with artists 7 and 42 gives updatedAt 42; with only artist 7 it
    // gives -1; serviceId 0 skips the search and stays 0.
    if (artistId != 0) {
      for (SalonArtist salonArtist : artists) {
        if (salonArtist.getId() == artistId) {
          onlySalon = true;
          break;
        }
      }
    }
    // an artist id that is not among the salon's artists becomes -1
    final long fallbackId = artistId != 0 && !onlySalon ? -1 : artistId;
    freeSlot.updatedAt = fallbackId;
    freeSlot.startTime = this.request.endTime;
    // locationId is treated as epoch seconds and shifted by the current offset of the first
    // address's zone. For example, 1,000,000 at +02:00 gives 1,000,000 − 7200 = 992,800. With no
    // addresses, expiresAt and note stay unset.
    if (this.request.locationId != 0) {
      if (!info.getAddresses().isEmpty()) {
        Address primary = info.getAddresses().get(0);
        final org.threeten.bp.ZoneOffset offset =
            ZonedDateTime.now(ZoneId.of(primary.getTimezone())).getOffset();
        freeSlot.expiresAt = this.request.locationId - offset.getTotalSeconds();
        freeSlot.note = DateTimeUtils.formatTimestampToDateTime(freeSlot.expiresAt, primary.getTimezone());
      }
    }
    // The first salon service whose id equals request.professionalId wins because of the break.
    // endTime gets its parent category id and deadline its own id.
    for (SalonService service : salonServices) {
      if (service.getServiceId() == this.request.professionalId) {
        freeSlot.endTime = service.getService().getParentId();
        freeSlot.deadline = service.getServiceId();
        break;
      }
    }
    BookingBundle bookingForm = new BookingBundle();
    // The customer comes from the request parcel, not from fetched data.
    bookingForm.customer = clientMapper.map(this.request.professional);
    bookingForm.details = freeSlot;
    return bookingForm;
  }

  /**
   * The mapper receives the shared progress, addresses and artist groups, so every mapped
   * appointment carries the same salon context. The customer comes from the appointment's client.
   */
  public final BookingBundle buildAppointmentBooking(SalonInfo atom, ProfessionalClient customer,
      List<SalonService> services, List<ArtistService> artistServices, List<PureService> pureServices,
      UserProfile userProfile, List<Appointment> appointments) {
    ProgressState progress = new ProgressState(atom.getId(), userProfile.getRawUserType());
    List<AddressViewModel> addressViews = addressViewMapper.mapList(atom.getAddresses());
    List<ServiceGroup> artistSlots = buildArtistSlots(atom, services, artistServices, pureServices);
    ListMapper<Appointment, BookingDetails> appointmentMapper =
        new AppointmentMapper(progress, addressViews, artistSlots);
    BookingBundle bookingForm = new BookingBundle();
    bookingForm.customer = clientMapper.map(customer);
    List<BookingDetails> slots = appointmentMapper.mapList(appointments);
    // the first mapped appointment is the current one, the rest are kept as past bookings
    for (int index = 0, size = slots.size(); index < size; index++) {
      BookingDetails slot = slots.get(index);
      if (index == 0) {
        bookingForm.details = slot;
      } else {
        // pastBookings is created lazily, so it stays null with zero or one mapped appointment.
        // With zero, details also stays null.
        if (bookingForm.pastBookings == null) {
          bookingForm.pastBookings = new ArrayList<>();
        }
        bookingForm.pastBookings.add(slot);
      }
    }
    return bookingForm;
  }

  public final BookingBundle buildSalonInfoBooking(SalonInfo atom, List<SalonService> services,
      List<ArtistService> artistServices, List<PureService> pureServices, UserProfile userProfile) {
    ProgressState progress = new ProgressState(atom.getId(), userProfile.getRawUserType());
    BookingDetails freeSlot = new BookingDetails();
    freeSlot.progress = progress;
    freeSlot.addresses = addressViewMapper.mapList(atom.getAddresses());
    freeSlot.services = this.buildArtistSlots(atom, services, artistServices, pureServices);
    // Unlike buildSalonBooking, serviceId is copied as is, with no check against the artists and
    // no -1 fallback.
    freeSlot.updatedAt = this.request.serviceId;
    freeSlot.startTime = this.request.endTime;
    if (this.request.locationId != 0) {
      if (!atom.getAddresses().isEmpty()) {
        SalonAddress primary = atom.getAddresses().get(0);
        final org.threeten.bp.ZoneOffset offset =
            ZonedDateTime.now(ZoneId.of(primary.getTimezone())).getOffset();
        freeSlot.expiresAt = this.request.locationId - offset.getTotalSeconds();
        freeSlot.note =
            DateTimeUtils.formatTimestampToDateTime(freeSlot.expiresAt, primary.getTimezone());
      }
    }
    // There is no break here, so if several pure services share the id, the last match sets
    // endTime and deadline.
    for (PureService service : pureServices) {
      if (service.getId() == this.request.professionalId) {
        freeSlot.endTime = service.getParentId();
        freeSlot.deadline = service.getId();
      }
    }
    BookingBundle bookingForm = new BookingBundle();
    bookingForm.customer = clientMapper.map(this.request.professional);
    bookingForm.details = freeSlot;
    return bookingForm;
  }

  /**
   * Adds a line item for each pair where the salon service's parent is pureServiceId, the artist
   * service belongs to artistId, and both service ids agree. For example, salon service 5 with
   * parent 1 and artist service (user 9, service 5) give artist 9, category 1 one item with id 5.
   * Duplicate artist-service rows give duplicate items.
   */
  public final List<LineItem> collectServiceDurations(final long artistId, final long pureServiceId,
      List<SalonService> services, List<ArtistService> artistServices) {
    List<LineItem> intervals = new ArrayList<>();
    for (SalonService service : services) {
      for (ArtistService artistService : artistServices) {
        if (pureServiceId != service.getService().getParentId()
            || artistId != artistService.getUserId()
            || service.getServiceId() != artistService.getServiceId()) continue;
        LineItem item = new LineItem();
        item.id = service.getServiceId();
        item.description = service.getService().getServiceName();
        // The processing value is copied straight into amountCents with no conversion.
        item.amountCents = service.getProcessingValue();
        intervals.add(item);
      }
    }
    return intervals;
  }

  // zips the salon's services, the user profile and the appointment into the booking form
  public ObservableSource loadAppointmentBooking(long appointmentId, Pair data)
      throws Exception {
    // data was built from getSalonInfo and getDailyAppointments in that order, so the casts of first
    // and second depend on that order.
    final SalonInfo atom = (SalonInfo) data.first;
    final Observable<List<SalonService>> services = api.getSalonServices(atom.getId());
    final Observable<List<ArtistService>> artistServices =
        api.getArtistsServices(idMapper.map(atom.getArtists()));
    Observable<List<PureService>> getPureServices = api.getPureServices();
    final Observable<UserProfile> getUserProfile = api.getUserProfile();
    // This second fetch supplies the client passed to buildAppointmentBooking as the customer.
    Observable<Appointment> getAppointment = api.getAppointment(appointmentId);
    io.reactivex.functions.Function5<List<SalonService>, List<ArtistService>, List<PureService>,
        UserProfile, Appointment, BookingBundle> zip =
        (io.reactivex.functions.Function5<List<SalonService>, List<ArtistService>, List<PureService>,
            UserProfile, Appointment, BookingBundle>)
            (salonServices, artistServices1, pureServices, userProfile,
                appointment) -> buildAppointmentBooking(
                atom, appointment.getClient(), salonServices, artistServices1, pureServices,
                userProfile, (List<Appointment>) data.second);
    // Each check throws NullPointerException with its message before the zip is built if a source
    // or the zipper is null.
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(services, "source1 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(artistServices, "source2 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(getPureServices, "source3 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(getUserProfile, "source4 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(getAppointment, "source5 is null");
    io.reactivex.internal.functions.ObjectHelper.requireNonNull(zip, "f is null");
    // Zips the five sources in the listed order, with delayError false and the default buffer
    // size. It emits one form per set of items and fails as soon as any source errors.
    return Observable.zipArray(io.reactivex.internal.functions.Functions.toFunction(zip), false, io.reactivex.Flowable.bufferSize(), services, artistServices,
        getPureServices, getUserProfile, getAppointment);
  }

  /**
   * The same raw artist list feeds both the id mapping for artist services and buildSalonBooking,
   * so the groups and the service lookup cover the same artists.
   */
  public ObservableSource loadSalonBooking(List artists) throws Exception {
    final Observable<Salon> atom = api.getSalon(this.request.startTime);
    final Observable<List<SalonService>> services = api.getSalonServices(this.request.startTime);
    final Observable<List<ArtistService>> artistServices =
        api.getArtistsServices(idMapper.map(artists));
    final Observable<UserProfile> getUserProfile = api.getUserProfile();
    return Observable.zip(atom, services, artistServices, getUserProfile,
        (salonInfo, salonServices, serviceList, userProfile) -> buildSalonBooking(
            salonInfo, salonServices, artists, serviceList, userProfile));
  }

  // minutes from the selected start to the next blocked timeline slot, at most the selected duration
  public Long computeEarliestTime(BookingDetails selectedDetail,
      List<BookingDetails> pastBookings, TimelineData timelineData) throws Exception {
    // The selected duration in minutes becomes the starting upper bound in seconds. For example,
    // rating 60 gives 3600.
    long endTime = TimeUnit.MINUTES.toSeconds(selectedDetail.rating);
    for (Map.Entry<String, Integer> entry : timelineData.getTimeline().entrySet()) {
      // Keys are parsed as epoch seconds, so a non-numeric key throws NumberFormatException and
      // fails the stream.
      final long slot = Long.parseLong(entry.getKey());
      // a slot is blocked when the timeline marks it 0 or one of the past bookings covers it
      boolean blocked = entry.getValue() == 0;
      if (!blocked) {
        for (BookingDetails appointment : pastBookings) {
          long diff = slot - appointment.expiresAt;
          // A past booking covers the range from its expiresAt up to, but not including, rating
          // minutes later. For example, expiresAt 1000 with rating 30 covers 1000 through 2799.
          if (diff >= 0 && diff < TimeUnit.MINUTES.toSeconds(appointment.rating)) {
            blocked = true;
            break;
          }
        }
        if (!blocked) continue;
      }
      // Only blocked slots strictly after the start count, and the loop stops at the first one
      // found in the map's iteration order. With expiresAt 1000 and a blocked slot at 2800,
      // duration is 1800, which is under 3600, so the result is 30.
      if (slot > selectedDetail.expiresAt) {
        long duration = slot - selectedDetail.expiresAt;
        if (duration < endTime) {
          endTime = duration;
        }
        break;
      }
    }
    // Seconds are truncated to whole minutes, so 1830 seconds gives 30. With no later blocked
    // slot, the selected duration comes back unchanged.
    return TimeUnit.SECONDS.toMinutes(endTime);
  }

  public ErrorResult toSlotsResponse(List errors) throws Exception {
    ErrorResult form = new ErrorResult(this.request.confirmed);
    // An empty list gives hasErrors false. A null list would throw NullPointerException here.
    form.hasErrors = !errors.isEmpty();
    form.errors = errors;
    return form;
  }

}
