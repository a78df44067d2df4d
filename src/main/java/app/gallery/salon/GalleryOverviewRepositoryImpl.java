/*
 * Builds the salon gallery overview from the artist, gallery and onboarding repositories.
 * getArtists turns the salon's artists into a name-sorted VariantGroup, then fetches the profile
 * completion and uses it to highlight artists and move them to the front. Photo pages are fetched
 * 20 at a time, for the whole salon or for one artist, and mapped to FilterOptions. The signed-in
 * user's profile from the onboarding repository decides whether every artist or only the user
 * appears.
 */
package app.gallery.salon;

import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.entities.profile.CompletionError;
import com.daltavik.core.entities.profile.ProfileStatus;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.utils.UrlUtils;

import app.data.repository.OnboardingRepository;
import app.data.repository.ArtistRepository;
import app.booking.model.ArtistItem;
import app.booking.model.FilterOptions;
import app.booking.model.VariantGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GalleryOverviewRepositoryImpl implements GalleryOverviewRepository {

    public OnboardingRepository sessionManager;
    public ArtistRepository artistApi;
    public app.data.repository.GalleryRepository galleryApi;

    public GalleryOverviewRepositoryImpl(app.data.repository.GalleryRepository galleryApi,
                                         ArtistRepository artistApi,
                                         OnboardingRepository sessionManager) {
        this.galleryApi = galleryApi;
        this.artistApi = artistApi;
        this.sessionManager = sessionManager;
    }

    @Override
    public Observable<UploadGalleryItems> getUploadedGalleryItemsCount() {
        return this.galleryApi.getUploadedGalleryItemsCount();
    }

    @Override
    public Observable<VariantGroup> getArtists() {
        return artistApi.getSalonArtists()
                .map(this::buildArtistList)
                .flatMap(this::loadCompletion, false, Integer.MAX_VALUE);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // Pairs with the page size of 20 used in getArtistPhotos: 20 items means more may follow,
        // and 19 means the end.
        return pageItemCount < 20;
    }

    @Override
    public Observable<List<FilterOptions>> getArtistPhotos(int pageNumber, long artistId) {
        // An artistId of 0 selects the salon-wide gallery instead of a single artist's gallery.
        if (artistId == 0) {
            return galleryApi.getSalonGallery(20, pageNumber)
                    .map(galleryItems -> mapGalleryItems(galleryItems));
        } else {
            return galleryApi.getArtistGallery(artistId, 20, pageNumber)
                    .map(galleryItems -> mapGalleryItems(galleryItems));
        }
    }

    public final VariantGroup buildArtistList(List<SalonArtist> artists) {
        List<ArtistItem> items = new ArrayList<>();
        // The user id and the salon flag come from the signed-in profile and decide below which
        // artists are kept.
        long user = sessionManager.getUserProfile().getId();
        boolean isSalon = sessionManager.getUserProfile().isSalon();
        ArtistItem item;
        for (SalonArtist artist : artists) {
            item = new ArtistItem();
            item.id = artist.getId();
            item.name = String.format(Locale.getDefault(),
                    "%s %s", artist.getFirstName(), artist.getLastName());

            if (!artist.getServices().isEmpty()) {
                // looks for a service whose image flag differs from its parent's; the result is not used
                for (PureService service : artist.getServices()) {
                    if (service.hasImage() != service.getParent().hasImage()) {
                        break;
                    }
                }
            }

            // hasCategories is true when at least one service's parent category has an image.
            boolean hasImage = false;
            for (PureService service : artist.getServices()) {
                if (service.getParent().hasImage()) {
                    hasImage = true;
                    break;
                }
            }
            item.hasCategories = hasImage;
            // Salon accounts list every artist; other accounts list only the entries whose id
            // equals their own profile id.
            if (isSalon) {
                items.add(item);
            } else {
                if (artist.getId() == user) {
                    items.add(item);
                }
            }
        }

        // Sorts by name, ignoring case. applyCompletion later re-sorts by highlight, and because
        // Collections.sort is stable, names stay in this order within each highlight group.
        Collections.sort(items, GalleryOverviewRepositoryImpl::compareByArtistName);
        return new VariantGroup(isSalon, items);
    }

    public static int compareByArtistName(ArtistItem item1, ArtistItem item2) {
        // Compares the toString of each name, so names are ordered as plain text.
        return item1.name.toString().compareToIgnoreCase(item2.name.toString());
    }

    public final List<FilterOptions> mapGalleryItems(List<SalonGalleryData> data) {
        List<FilterOptions> items = new ArrayList<>();
        for (SalonGalleryData item : data) {
            FilterOptions option = new FilterOptions();
            option.id = item.getId();
            item.getPriceLevel();
            option.serviceId = item.getSalonService().getService().getId();
            option.serviceName = item.getSalonService().getService().getServiceName();
            option.artistId = item.getArtist().getId();
            option.artistName = String.format("%s %s", item.getArtist().getFirstName(),
                    item.getArtist().getLastName());
            // The medium and large URLs come from the same image; the before image only gets a
            // large URL.
            option.mediumImageUrl = UrlUtils.buildMediumImageUrl(item.getImage().getUrl());
            option.largeImageUrl = UrlUtils.buildLargeImageUrl(item.getImage().getUrl());
            option.largeImageBeforeUrl = UrlUtils.buildLargeImageUrl(item.getImageBefore().getUrl());
            option.parentServiceId = item.getSalonService().getService().getParent().getId();
            items.add(option);
        }
        return items;
    }

    /**
     * Issues one profile-completion request per group and emits that same group after
     * applyCompletion has marked it.
     */
    public final Observable<VariantGroup> loadCompletion(VariantGroup galleryItems) {
        return galleryApi.getProfileCompletion()
                .map(new GalleryCompletionMapper(galleryItems));
    }

    public static VariantGroup applyCompletion(VariantGroup group, ProfileCompletion completion) throws Exception {
        // An incomplete profile highlights every artist, so the error pass below changes nothing
        // in that case.
        if (ProfileStatus.valueOf(completion.getComplete()) == ProfileStatus.INCOMPLETE) {
            Iterator itemIterator = group.getVariants().iterator();
            while (itemIterator.hasNext()) {
                ArtistItem item = (ArtistItem) itemIterator.next();
                item.highlighted = true;
            }
        }

        // Each error on the gallery tab highlights the artist whose id equals the error id. The
        // !highlighted guard keeps a later non-matching error from clearing a match: errors with
        // ids 5 then 8 leave artist 5 highlighted, because the second pass skips it.
        Iterator errorIterator = completion.getAttributesByTab("gallery").getErrors().iterator();
        while (errorIterator.hasNext()) {
            CompletionError error = (CompletionError) errorIterator.next();
            Iterator itemIterator = group.getVariants().iterator();
            while (itemIterator.hasNext()) {
                ArtistItem item = (ArtistItem) itemIterator.next();
                if (!item.highlighted) {
                    item.highlighted = (item.id == error.getId());
                }
            }
        }

        // Highlighted artists move to the front; the sort mutates the group's variant list in
        // place.
        Collections.sort(group.getVariants(), GalleryOverviewRepositoryImpl::compareByHighlighted);
        return group;
    }

    public static int compareByHighlighted(ArtistItem item1, ArtistItem item2) {
        // The arguments are swapped so that true sorts before false: item1 highlighted and item2
        // not gives Boolean.compare(false, true) = -1, which puts item1 first.
        return Boolean.compare(item2.highlighted, item1.highlighted);
    }
}
