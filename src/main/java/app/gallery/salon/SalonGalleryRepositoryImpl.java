/*
 * Supplies gallery data for a salon: brand items mapped to NamedContacts, gallery-item requests
 * built from a booking session, and per-artist service groups. getSalonArtists flattens the artist
 * list, keeps the artists the signed-in user may see and fetches each one's user profile. It
 * builds a ServiceGroup of categories from that artist's services in buildArtistEntry, drops
 * categories without images through ArtistGalleryFilter, and collects everything into one list.
 * removeHiddenItems is static so that the filter can call it without an instance.
 */
package app.gallery.salon;

import android.util.SparseIntArray;

import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.entities.ServiceReference;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.PureService;

import app.mapper.BrandSearchMapper;
import app.data.repository.GalleryRepository;
import app.data.repository.ArtistRepository;
import app.data.repository.OnboardingRepository;
import app.data.repository.BrandRepository;
import app.booking.model.BookingSession;
import app.booking.model.LineItem;
import app.booking.model.NamedContact;
import app.booking.model.ServiceCategory;
import app.booking.model.ServiceGroup;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SalonGalleryRepositoryImpl implements SalonGalleryRepository {

    public Scheduler scheduler;
    public GalleryRepository galleryApi;
    public ArtistRepository artistApi;
    public OnboardingRepository sessionManager;
    public BrandRepository salonApi;
    public BrandSearchMapper artistMapper;

    public SalonGalleryRepositoryImpl(GalleryRepository galleryApi,
                                      ArtistRepository artistApi,
                                      OnboardingRepository sessionManager,
                                      BrandRepository salonApi,
                                      Scheduler scheduler) {
        this.galleryApi = galleryApi;
        this.artistApi = artistApi;
        this.sessionManager = sessionManager;
        this.salonApi = salonApi;
        this.scheduler = scheduler;
        this.artistMapper = new BrandSearchMapper();
    }

    @Override
    public Observable<List<NamedContact>> getGalleryCategories() {
        // Brand items are converted to NamedContacts by BrandSearchMapper.
        return salonApi.getBrandItems()
                .map(clients -> artistMapper.mapList(clients));
    }

    @Override
    public Observable<SalonGalleryResponse> getArtistGalleryByName(BookingSession bookingSession, String artistName) {
        return galleryApi.addGalleryItem(bookingSession);
    }

    @Override
    public Observable<SalonGalleryResponse> getArtistGallery(BookingSession bookingSession) {
        // This is the only call in this class that adds subscribeOn with the injected scheduler.
        return galleryApi.editGalleryItem(bookingSession)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ServiceGroup>> getSalonArtists() {
        return artistApi.getSalonArtists()
                .flatMap(Observable::fromIterable, false, Integer.MAX_VALUE)
                .filter(artistItem -> (sessionManager.getUserProfile().isSalon()
                        || artistItem.getId() == sessionManager.getUserProfile().getId()))
                .flatMap(artistItem -> Observable.zip(
                        Observable.just(artistItem),
                        galleryApi.getUserProfile(artistItem.getId()),
                        this::buildArtistEntry),
                        false,
                        Integer.MAX_VALUE)
                .map(ArtistGalleryFilter.INSTANCE)
                .toList()
                .toObservable();
    }

    public ServiceGroup buildArtistEntry(SalonArtist salonArtist, UserProfile userProfile) throws Exception {
        ServiceGroup artistEntry = new ServiceGroup();
        // The id and title come from the fetched user profile, while visibility comes from the
        // salon artist's uploaded image count.
        artistEntry.id = userProfile.getId();
        artistEntry.title = String.format(Locale.getDefault(),
                "%s %s", userProfile.getFirstName(), userProfile.getLastName());
        boolean featured = false;
        for (ServiceReference serviceReference : userProfile.getServiceReference()) {
            if (serviceReference.getService().getParent().hasImage()) {
                featured = true;
                break;
            }
        }
        artistEntry.featured = featured;
        // An artist with no services starts expanded.
        artistEntry.expanded = userProfile.getServiceReference().size() == 0;
        List<ServiceCategory> categories = new ArrayList<>();
        // Maps each parent service id, cast to int, to the index of its category in categories;
        // get returns -1 for a parent not seen yet.
        SparseIntArray categoryHashChecker = new SparseIntArray();
        int categoryIndex = 0;
        for (ServiceReference serviceReference : userProfile.getServiceReference()) {
            PureService serviceItem = serviceReference.getService();
            LineItem lineItem = new LineItem();
            lineItem.id = serviceItem.getId();
            lineItem.description = serviceItem.getServiceName();

            PureService parentService = serviceItem.getParent();
            // Example: services A (parent 7), B (parent 9) and C (parent 7) give the map {7 to 0,
            // 9 to 1} and the categories [7: A, C] and [9: B], in order of first appearance.
            if ((categoryIndex = categoryHashChecker.get((int) parentService.getId(), -1)) >= 0) {
                ServiceCategory category = categories.get(categoryIndex);
                if (category.lineItems == null)
                    category.lineItems = new ArrayList<>();
                category.lineItems.add(lineItem);
            } else {
                ServiceCategory category = new ServiceCategory();
                category.id = parentService.getId();
                category.name = parentService.getServiceName();
                // active follows whether the parent has an image; removeHiddenItems later drops
                // categories where it is false.
                category.active = parentService.hasImage();
                if (category.lineItems == null)
                    category.lineItems = new ArrayList<>();
                category.lineItems.add(lineItem);
                categories.add(category);
                // The map's size equals the index the new category just took, because each new
                // parent adds one entry to both the map and categories.
                categoryHashChecker.append((int) parentService.getId(), categoryHashChecker.size());
            }
        }
        artistEntry.categories = categories;
        // visible is true only when the salon artist has uploaded at least one image.
        artistEntry.visible = salonArtist.getUploadedImagesCount() > 0;
        return artistEntry;
    }

    public static ServiceGroup removeHiddenItems(ServiceGroup serviceGroup) throws Exception {
        List<ServiceCategory> categories = serviceGroup.getCategories();
        // Walks backwards so that removing index i does not shift entries not yet checked.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (!categories.get(i).active)
                categories.remove(i);
        }
        serviceGroup.categories = categories;
        return serviceGroup;
    }
}
