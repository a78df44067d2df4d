/*
 * Loads the data for a booking screen and validates a submitted booking. observeBookingData picks
 * one of three paths from the shared bookingParams: an existing appointment, a salon reached
 * through its artists, or a salon by its info. Each path zips salon services, artist services and
 * the service catalogue, then a build method assembles a BookingBundle whose categories come from
 * buildArtistBookings. observeCustomerBooking fetches the customer and submits the bundle only
 * when one card has not expired.
 */
package app.presenters.booking;

import android.text.TextUtils;

import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.payments.Card;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.payments.Customer;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.ui.viewModels.common.AddressViewModel;
import com.daltavik.core.utils.DateTimeUtils;

import app.ui.mapper.AddressViewModelMapper;
import app.ui.mapper.SalonAddressViewModelMapper;
import app.mapping.AppointmentDetailMapper;
import app.mapping.SalonInfoMapper;
import app.mapping.SalonMapper;
import app.mapping.SalonServiceMapper;
import app.data.repository.SalonDataSource;
import app.format.IdMapper;
import app.appointments.booking.BookingData;
import app.payments.repository.PaymentSourceRepository;
import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.BookingDetails;
import app.ui.model.booking.BookingStatusInfo;
import app.ui.model.booking.ArtistServiceGroups;
import app.ui.model.booking.ServiceGroup;
import app.ui.model.booking.ServiceOption;
import app.ui.model.booking.ValidationResult;

import androidx.core.util.Pair;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BookingSourceImpl implements BookingSource {

    public SalonDataSource salonRepository;
    /**
     * Left null until buildSalonBooking runs, then replaced on each call with a mapper built from
     * that call's categories.
     */
    public SalonMapper salonMapper;
    public PaymentSourceRepository customerRepository;
    /**
     * Read by the load, build and validate methods. confirmed picks the appointment path and the
     * submit call, while the other fields supply the ids and values copied into the bundle.
     */
    public BookingData bookingParams;
    public SalonServiceMapper serviceMapper;
    public IdMapper slotMapper;
    public AddressViewModelMapper addressMapper;
    public SalonAddressViewModelMapper addressViewMapper;
    /**
     * Like salonMapper and scheduleBuilder, recreated inside each build call rather than in the
     * constructor.
     */
    public SalonInfoMapper salonInfoMapper;
    public AppointmentDetailMapper scheduleBuilder;

    public BookingSourceImpl(
            SalonDataSource salonRepository,
            PaymentSourceRepository customerRepository,
            BookingData bookingParams) {
        this.salonRepository = salonRepository;
        this.customerRepository = customerRepository;
        this.bookingParams = bookingParams;
        addressMapper = new AddressViewModelMapper();
        addressViewMapper = new SalonAddressViewModelMapper();
        slotMapper = new IdMapper();
        serviceMapper = new SalonServiceMapper();
    }

    @Override
    public Observable<BookingBundle> observeBookingData() {
        // A confirmed booking reloads the appointment whose id is read from
        // bookingParams.startTime. Its salon info and the client's appointments for that day are
        // zipped into a Pair. Every flatMap here passes delayErrors false and unlimited
        // concurrency, so the first error ends the stream and inner streams are not queued.
        if (bookingParams.confirmed) {
            long bookingId = bookingParams.startTime;
            return salonRepository.getAppointment(bookingId).flatMap(
                    appointment -> Observable.zip(
                            salonRepository.getSalonInfo(appointment.getMasterUserId()),
                            salonRepository.getDailyAppointments(appointment.getClient().getId(), appointment.getStartTime()),
                            Pair::new),
                    false,
                    Integer.MAX_VALUE)
                    .flatMap(
                            pair -> {
                                // pair.first is cast to SalonInfo. The whole pair is passed on so
                                // buildSalonInfoBooking can read the appointment list.
                                SalonInfo salonInfo = pair.first;
                                // Loads the salon's services, the services of all its artists and
                                // the catalogue; buildSalonInfoBooking then makes one bundle per
                                // zipped emission.
                                return Observable.zip(
                                        salonRepository.getSalonServices(salonInfo.getId()),
                                        salonRepository.getArtistsServices(slotMapper.toIds(salonInfo.getArtists())),
                                        salonRepository.getPureServices(),
                                        (salonServices, artistServices, pureServices) -> buildSalonInfoBooking(salonInfo, pair, salonServices, artistServices, pureServices)
                                );

                            },
                            false,
                            Integer.MAX_VALUE
                    );

        } else if (bookingParams.createdAt != 0) {
            // A non-zero createdAt is treated as a salon id; its artists are fetched first so that
            // loadSalonBooking can use their ids.
            long salonId = bookingParams.createdAt;

            return salonRepository.getSalonArtists(salonId).flatMap(
                    salonArtists -> loadSalonBooking(salonArtists),
                    false,
                    Integer.MAX_VALUE
            );
        } else {
            // Otherwise endTime is used as the salon id, and buildInfoBooking stores this id as
            // the bundle's salonId.
            long salonId = bookingParams.endTime;

            return salonRepository.getSalonInfo(salonId).flatMap(
                    salonInfo ->
                            Observable.zip(
                                    salonRepository.getSalonServices(salonInfo.getId()),
                                    salonRepository.getArtistsServices(slotMapper.toIds(salonInfo.getArtists())),
                                    salonRepository.getPureServices(),
                                    (salonServices, artistServices, pureServices) -> buildInfoBooking(salonId, salonInfo, salonServices, artistServices, pureServices)
                            ),
                    false,
                    Integer.MAX_VALUE
            );
        }
    }

    @Override
    public boolean isStepComplete(int bookingStep) {
        // Steps count as complete from 5 upward: 4 returns false, 5 and 6 return true.
        return bookingStep >= 5;
    }

    @Override
    public Observable<ValidationResult> observeCustomerBooking(BookingBundle bookingBundle) {
        // The bundle is submitted through loadBookingIfCardValid only when the customer has an
        // unexpired card.
        return customerRepository.getCustomer()
                .flatMap(
                        customer -> loadBookingIfCardValid(bookingBundle, customer),
                        false,
                        Integer.MAX_VALUE
                );
    }

    /**
     * Builds one entry per artist that is bookable and not flagged as the salon itself. For each
     * artist, every top-level catalogue service (parentId 0) becomes a group. A group's options
     * are the salon services under it that the artist also offers. Groups without options are
     * dropped, but an artist with no groups is still listed with an empty list.
     */
    public final List<ArtistServiceGroups> buildArtistBookings(List<SalonArtist> artists, List<SalonService> salonServices, List<ArtistService> artistServices, List<PureService> pureServices) {
        List<ArtistServiceGroups> serviceCategories = new ArrayList<>();
        for (SalonArtist artist : artists) {
            if (artist.isSalon() || !artist.isBookable())
                continue;

            ArtistServiceGroups serviceCategory = new ArtistServiceGroups();
            serviceCategory.id = artist.getId();
            serviceCategory.name = artist.getFullname();

            long artId = artist.getId();
            List<ServiceGroup> serviceGroups = new ArrayList<>();
            for (PureService pureService : pureServices) {
                if (pureService.getParentId() != 0)
                    continue;

                ServiceGroup serviceGroup = new ServiceGroup();
                serviceGroup.id = pureService.getId();
                serviceGroup.name = pureService.getServiceName();

                long servId = pureService.getId();
                List<ServiceOption> serviceOptions = new ArrayList<>();
                for (SalonService salonService : salonServices) {
                    for (ArtistService artistService : artistServices) {
                        // An option needs an artist-service row with the artist's user id and the
                        // salon service's id. Each matching row adds an option, so two such rows
                        // add it twice. Example: group 10, salon service 55 with parent 10, and
                        // artist 3 with one row for 55 give one option.
                        if (servId == salonService.getService().getParentId()
                                && artId == artistService.getUserId()
                                && salonService.getServiceId() == artistService.getServiceId()) {
                            ServiceOption serviceOption = serviceMapper.map(salonService);
                            serviceOptions.add(serviceOption);
                        }
                    }
                }

                if (!serviceOptions.isEmpty()) {
                    serviceGroup.options = serviceOptions;
                    serviceGroups.add(serviceGroup);
                }
            }

            serviceCategory.services = serviceGroups;
            serviceCategories.add(serviceCategory);
        }

        return serviceCategories;
    }

    public final Observable<ValidationResult> loadBookingSummary(BookingBundle bookingBundle) {
        Observable<List<ErrorData>> bookingDetailsObservable;
        if (bookingParams.confirmed) {
            // Confirmed bookings use submitAppointmentBatchErrors and new ones use
            // submitAppointmentBatch; both emit an error list for buildBookingData.
            bookingDetailsObservable = salonRepository.submitAppointmentBatchErrors(bookingBundle);
        } else {
            bookingDetailsObservable = salonRepository.submitAppointmentBatch(bookingBundle);
        }
        return bookingDetailsObservable.map(this::buildBookingData);
    }

    public final boolean hasValidCard(Customer customer) {
        // False for a null customer or null sources; otherwise true as soon as one card's expiry
        // month and year are not past, so one valid card among expired ones is enough.
        if (customer != null && customer.getSources() != null) {
            for (Card card : customer.getSources().getCards()) {
                if (!DateTimeUtils.isDateExpired(card.getExpiryMonth(), card.getExpiryYear()))
                    return true;
            }
        }

        return false;
    }

    public io.reactivex.ObservableSource<BookingBundle> loadSalonBooking(List salonArtists) throws Exception {
        // createdAt serves both as the salon id and as the id for its services; all four sources
        // must emit before buildSalonBooking runs.
        return Observable.zip(
                salonRepository.getSalon(bookingParams.createdAt),
                salonRepository.getSalonServices(bookingParams.createdAt),
                salonRepository.getArtistsServices(slotMapper.toIds(salonArtists)),
                salonRepository.getPureServices(),
                (salon, salonServices, artistServices, pureServices) ->
                        buildSalonBooking(salonArtists, salon, salonServices, artistServices, pureServices)
        );
    }

    public ValidationResult buildBookingData(List items) throws Exception {
        // The first argument is true for a completed submit, unlike the false used for a missing
        // card, and the second echoes confirmed. warnings is true only when the error list is
        // non-empty; an empty list gives warnings false.
        ValidationResult result = new ValidationResult(true, bookingParams.confirmed);
        result.warnings = !items.isEmpty();
        result.errors = items;
        return result;
    }

    public BookingBundle buildSalonBooking(List<SalonArtist> salonArtists, Salon salon, List<SalonService> salonServices, List<ArtistService> artistServices, List<PureService> pureServices) throws Exception {
        BookingBundle bookingBundle = new BookingBundle();
        BookingDetails bookingDetails = new BookingDetails();
        // Incoming salon address
        bookingDetails.addresses = addressMapper.mapList(salon.getAddresses());
        // bookable artists with their service groups
        bookingDetails.categories = buildArtistBookings(salonArtists, salonServices, artistServices, pureServices);
        // selected artist; -1 when it is not one of the salon's artists
        long artistId = bookingParams.endTime;
        boolean artistExists = false;
        for (SalonArtist artist : salonArtists) {
            if (artist.getId() == artistId) {
                artistExists = true;
                break;
            }
        }
        // A zero endTime stays 0 rather than becoming -1. For example, 42 with no artist 42
        // becomes -1, and 42 present stays 42.
        bookingDetails.salonId = artistId != 0L && !artistExists ? -1L : artistId;
        bookingDetails.staffId = bookingParams.duration;
        //salon details
        salonMapper = new SalonMapper(bookingDetails.getCategories());
        // salonMapper is created from the categories just set, so it must follow
        // buildArtistBookings; the same status object goes into both the bundle and the details.
        BookingStatusInfo bookingStatusInfo = salonMapper.map(salon);
        bookingBundle.status = bookingStatusInfo;
        bookingDetails.status = bookingStatusInfo;
        //search service category
        for (SalonService service : salonServices) {
            // The first salon service whose id equals bookingParams.price sets clientId to its
            // parent service id and startTime to its own id; without a match both keep their
            // defaults.
            if (service.getServiceId() == bookingParams.price) {
                bookingDetails.clientId = service.getService().getParentId();
                bookingDetails.startTime = service.getServiceId();
                break;
            }
        }
        // A non-empty note copies clientId into discount, staffId into price and note into
        // currency; a null or empty note leaves all three untouched.
        if (!TextUtils.isEmpty(bookingParams.note)) {
            bookingDetails.discount = bookingParams.clientId;
            bookingDetails.price = bookingParams.staffId;
            bookingDetails.currency = bookingParams.note;
        }

        bookingBundle.primary = bookingDetails;
        return bookingBundle;
    }

    public BookingBundle buildInfoBooking(long salonId, SalonInfo salonInfo, List<SalonService> salonServices, List<ArtistService> artistServices, List<PureService> pureServices) throws Exception {
        //populate booking
        BookingBundle bookingBundle = new BookingBundle();
        BookingDetails bookingDetails = new BookingDetails();
        //incoming salon address
        bookingDetails.addresses = addressViewMapper.mapList(salonInfo.getAddresses());
        // bookable artists with their service groups
        bookingDetails.categories = buildArtistBookings(salonInfo.getArtists(), salonServices, artistServices, pureServices);
        // The caller's id is stored as given, without the artist check that buildSalonBooking
        // applies.
        bookingDetails.salonId = salonId;
        //salon details
        salonInfoMapper = new SalonInfoMapper(bookingDetails.getCategories());
        BookingStatusInfo bookingStatusInfo = salonInfoMapper.map(salonInfo);
        bookingDetails.status = bookingStatusInfo;
        bookingBundle.status = bookingStatusInfo;
        //search service category
        for (PureService service : pureServices) {
            if (service.getId() == bookingParams.price) {
                bookingDetails.clientId = service.getParentId();
                bookingDetails.startTime = service.getId();
            }
        }
        if (!TextUtils.isEmpty(bookingParams.note)) {
            // Only price and currency are copied on this path; discount is not set.
            bookingDetails.price = bookingParams.staffId;
            bookingDetails.currency = bookingParams.note;
        }

        bookingBundle.primary = bookingDetails;
        return bookingBundle;
    }

    public BookingBundle buildSalonInfoBooking(SalonInfo salon, Pair pair, List<SalonService> salonServices, List<ArtistService> artistServices, List<PureService> pureServices) throws Exception {
        // pair.second is cast to the list of the client's appointments.
        List upcoming = (List) pair.second;
        //incoming salon address
        List<AddressViewModel> addresses = addressViewMapper.mapList(salon.getAddresses());
        // bookable artists with their service groups
        List<ArtistServiceGroups> appointments = buildArtistBookings(salon.getArtists(), salonServices, artistServices, pureServices);
        //salon details
        salonInfoMapper = new SalonInfoMapper(appointments);
        // The status built here is shared by the bundle and by scheduleBuilder, which maps each
        // appointment together with the addresses and categories.
        BookingStatusInfo bookingStatusInfo = salonInfoMapper.map(salon);
        //builds service appointments
        scheduleBuilder = new AppointmentDetailMapper(bookingStatusInfo, addresses, appointments);
        //populates booking
        BookingBundle bundle = new BookingBundle();
        bundle.status = bookingStatusInfo;
        //populates appointments: the first is the primary one, the rest are upcoming
        List<BookingDetails> appointmentDetails = scheduleBuilder.mapList(upcoming);
        // With no appointments, primary stays null; with one, upcoming stays null because the list
        // is only created when a second entry arrives.
        for (int i = 0; i < appointmentDetails.size(); i++) {
            BookingDetails bookingDetails = appointmentDetails.get(i);
            if (i == 0) {
                bundle.primary = bookingDetails;
            } else {
                if (bundle.upcoming == null) {
                    bundle.upcoming = new ArrayList<>();
                }
                bundle.upcoming.add(bookingDetails);
            }
        }
        return bundle;
    }

    public io.reactivex.ObservableSource<ValidationResult> loadBookingIfCardValid(BookingBundle bookingBundle, Customer customer) throws Exception {
        // A missing or expired card short-circuits to ValidationResult(false, confirmed) without
        // submitting; a valid card defers to loadBookingSummary.
        return hasValidCard(customer) ?
                loadBookingSummary(bookingBundle) :
                Observable.just(new ValidationResult(false, bookingParams.confirmed));
    }
}
