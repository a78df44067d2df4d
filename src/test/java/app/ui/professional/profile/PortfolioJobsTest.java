/*
 * Exercises the professional's gallery and referral screens under Robolectric, with native
 * graphics, against a stub backend. It reuses ProfileJobsTest's helpers to sign in, open a profile
 * row's screen, turn started intents into activities, wait on the main looper and save
 * screenshots. Local helpers find the gallery fragment once it has a real row, press or pick
 * dialog entries by their visible text, and drive the photo picker. The picker flow runs from the
 * permission explanation screen, through a picker result carrying a written JPEG, to the crop
 * dialog. Each stored-gallery count asserted here assumes the signed-in professional's gallery
 * holds one photo before the test's own changes.
 */
package app.ui.professional.profile;

import static app.ui.professional.profile.ProfileJobsTest.follow;
import static app.ui.professional.profile.ProfileJobsTest.fragment;
import static app.ui.professional.profile.ProfileJobsTest.item;
import static app.ui.professional.profile.ProfileJobsTest.row;
import static app.ui.professional.profile.ProfileJobsTest.settle;
import static app.ui.professional.profile.ProfileJobsTest.shot;
import static app.payments.PaymentsApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import stubs.device.MediaStoreStandIn;
import app.core.storage.PhotoCropDialog;
import app.professional.gallery.ProfessionalGalleryFragment;
import app.share.referral.invite.MeetClientsFragment;
import app.ui.menu.PhotoSelectionDialog;
import com.daltavik.photoselection.ui.PhotoSelectionView;
import com.daltavik.Daltavik.ui.photoviewer.PhotoViewerActivity;
import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;
import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.daltavik.Daltavik.ui.shareapp.InviteInfoActivity;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Touch;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** The professional's portfolio jobs, from the profile tab the main screen opens after sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortfolioJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * Waits until the adapter holds more items than its footers, which means at least one photo
     * row, and fails the test otherwise. Callers can then index photo rows from 0.
     */
    static ProfessionalGalleryFragment gallery(AppCompatActivity screen) {
        ProfessionalGalleryFragment gallery = fragment(screen, ProfessionalGalleryFragment.class);
        assertTrue(settle(() -> gallery.adapter.getItemCount() > gallery.adapter.getFooterCount()));
        return gallery;
    }

    static String texts(View cell) {
        // Joins a cell's title and subtitle with one space, giving the 'service by artist' strings
        // the tests compare against.
        return ((TextView) cell.findViewById(R.id.tv_title)).getText() + " " + ((TextView) cell.findViewById(R.id.tv_subtitle)).getText();
    }

    /** Presses the action of the alert on screen that carries the label. */
    static void press(int label) {
        // The latest dialog must be an AlertDialog that is already showing. The label resource is
        // resolved through the dialog's own context before its view is looked up.
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        touch(Touch.find(root, root.getContext().getString(label)));
        // A condition that is never true makes settle run its full wait (60 rounds of 50 ms),
        // letting the press play out. The false result is ignored.
        settle(() -> false);
    }

    /**
     * Removes a service from the salon and adds it back, checks the artist filter's empty state,
     * then opens the one photo in the viewer, declines its deletion and reaches edit mode.
     */
    @Test
    public void theSalonBrowsesItsGalleryByArtistAndOpensAPhoto() throws Exception {
        // the salon stops offering Color, which its photo is tagged with: the photo keeps it
        ProfileJobsTest.signIn("salon@daltavik.test");
        // blockingFirst waits for the profile's first emission; the salon id scopes the service
        // lookup that follows.
        long salonId = component().professionalProfileRepositoryProvider.get().getProfessionalProfile().blockingFirst().salonId;
        // The salon's entry whose catalogue serviceId is 12. get() throws when the salon lacks it,
        // which fails the test.
        SalonService color = component().daltavikApiProvider.get().getSalonServices(salonId).blockingFirst().stream()
                .filter(s -> s.getServiceId() == 12).findFirst().get();
        // Deleting uses the salon-service's own id, not the catalogue serviceId.
        component().securedDaltavikApiProvider.get().deleteSalonService(color.getId()).blockingFirst();
        AppCompatActivity screen = row("salon@daltavik.test", R.id.gallery);
        ProfessionalGalleryFragment gallery = gallery(screen);
        shot(screen.getWindow().getDecorView(), "gallery");
        assertEquals("Color by Ari Artist", texts(item(gallery.recyclerView, 0)));
        // Re-adds the service with the duration, processing value and price read before deletion,
        // so the salon's service list matches its earlier state.
        component().securedDaltavikApiProvider.get().addSalonService(12, color.durationValue, color.processingValue, color.price).blockingFirst();
        // The favourite toggle of the cell is hidden on this screen.
        assertEquals(View.GONE, item(gallery.recyclerView, 0).findViewById(R.id.tb_favorite).getVisibility());

        // an artist with photo services but no photos yet: the empty grid invites the first upload
        touch(gallery.artistsDropDown.findViewById(R.id.gallery_artists_drop_down_header));
        // Linear search by display name. It ends in an IndexOutOfBoundsException, failing the
        // test, if no artist has that name.
        int owner = 0;
        while (!gallery.artistsDropDown.adapter.artists.get(owner).name.equals("Sam Owner")) {
            owner++;
        }
        touch(item(gallery.artistsDropDown.recyclerView, owner));
        // A count of zero means not even a footer is present for this artist.
        assertTrue(settle(() -> gallery.adapter.getItemCount() == 0));
        assertEquals(View.VISIBLE, gallery.messageView.noSearchResultsView.getVisibility());
        assertTrue(gallery.addButton.isEnabled());
        // Switches back to the drop-down's first entry and waits for a photo row before opening
        // the viewer.
        touch(gallery.artistsDropDown.findViewById(R.id.gallery_artists_drop_down_header));
        touch(item(gallery.artistsDropDown.recyclerView, 0));
        assertTrue(settle(() -> gallery.adapter.getItemCount() > gallery.adapter.getFooterCount()));

        touch(item(gallery.recyclerView, 0));
        PhotoViewerActivity viewer = (PhotoViewerActivity) follow(screen);
        assertTrue(settle(() -> viewer.contentView.getVisibility() == View.VISIBLE));
        shot(viewer.getWindow().getDecorView(), "gallery-viewer");
        assertEquals(View.VISIBLE, viewer.professionalActionsContainer.getVisibility());
        // the salon's only photo: deleting it warns first, and "no way" keeps it
        touch(viewer.findViewById(R.id.btn_delete));
        press(R.string.profile_gallery_item_no_way);
        assertFalse(viewer.isFinishing());
        assertEquals(1, component().galleryDataRepositoryProvider.get().getSalonGallery(20, 0).blockingFirst().size());

        touch(viewer.findViewById(R.id.btn_edit));
        // The edit screen starts asynchronously, so the test peeks until an intent is queued;
        // follow then consumes it.
        assertTrue(settle(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        GalleryItemActivity edit = (GalleryItemActivity) follow(viewer);
        assertEquals(10002, edit.mode);
        assertEquals(screen.getString(R.string.profile_gallery_item_edit_photo), edit.titleView.getText().toString());
    }

    /**
     * Delegates so both classes reach the application's component the same way.
     */
    static app.di.AppComponentImpl component() {
        return ProfileJobsTest.component();
    }

    /** Picks the row of the single-choice dialog on screen. */
    static void pick(String row) {
        // Touches the view in the latest dialog whose text matches, then runs a full settle so the
        // choice takes effect.
        touch(Touch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row));
        settle(() -> false);
    }

    /** Clicks the row of the shown photo menu that reads the text. */
    public static void choose(AppCompatActivity screen, String text) {
        // The menu dialog is found by its fragment tag. The touch lands on the text view's parent,
        // the row container, rather than on the text itself.
        touch((View) Touch.find(((PhotoSelectionDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(PhotoSelectionDialog.TAG)).getDialog().getWindow().getDecorView(), text).getParent());
    }

    /** Takes the photo through the app's picker: the explanation screen, the document picker, the crop. */
    public static void pickPhoto(AppCompatActivity add, PhotoSelectionView photoView) throws Exception {
        // Registers the media store provider class under the MediaStore authority, so queries made
        // while picking resolve to it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        touch(photoView);
        settle(() -> false);
        Activity why = follow(add);
        // Touching the photo view opens an explanation screen. Storage permissions are granted
        // before its go-ahead button is pressed, so the flow moves on to the photo menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(why.findViewById(R.id.btn_go_ahead));
        assertTrue(settle(() -> add.getSupportFragmentManager().findFragmentByTag(PhotoSelectionDialog.TAG) != null));
        choose(add, "Choose existing");
        // Captures the document picker intent that 'Choose existing' starts for a result; the
        // picked file is written next.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(add.getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80×80 ARGB bitmap filled with one colour and compressed as JPEG at quality 90
            // into the cache dir becomes the picked photo.
            Bitmap picked = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            picked.eraseColor(0xFFD5763A);
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file URI as the picker's answer; the crop dialog must then
        // appear.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(settle(() -> add.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG) != null));
        PhotoCropDialog crop = (PhotoCropDialog) add.getSupportFragmentManager().findFragmentByTag(PhotoCropDialog.TAG);
        // A full settle lets the crop dialog finish its pending main-thread work before the crop
        // button is touched.
        settle(() -> false);
        touch(crop.getView().findViewById(R.id.btn_crop));
        // The photo view only reports a file path once cropping has completed, so callers can
        // continue right after this returns.
        assertTrue(settle(() -> photoView.getPhotoFilePath() != null));
    }

    /**
     * Uploads a single photo with category, service and brand tags, edits its service from the
     * viewer, then deletes it. The gallery and the repository are checked after each step.
     */
    @Test
    public void theFreelancerUploadsATaggedPhotoEditsItsTagsThenDeletesIt() throws Exception {
        AppCompatActivity screen = row("freelancer@daltavik.test", R.id.gallery);
        ProfessionalGalleryFragment gallery = gallery(screen);
        touch(gallery.addButton);
        settle(() -> false);
        // Chooses the single-photo kind from the add menu.
        pick("One photo");
        GalleryItemActivity add = (GalleryItemActivity) follow(screen);
        assertEquals(add.getString(R.string.profile_gallery_item_add_photo), add.titleView.getText().toString());
        pickPhoto(add, add.photoSelection);
        // one category at a time: checking Hair after Nails unchecks Nails
        ToggleButton nails = add.categorySelection.findViewWithTag(1);
        touch(nails);
        touch(add.categorySelection.findViewWithTag(0));
        assertFalse("two categories checked", nails.isChecked());
        settle(() -> false);
        touch(add.serviceSelector.mHeaderView);
        // Selects the service at position 1; the edit form later must preselect that same
        // position.
        touch(item(add.serviceSelector.mListContentView.mRecyclerView, 1).findViewById(R.id.item_background_view));
        add.brandSuggestions.brandEditText.setText("Red");
        // Typing a prefix must narrow the brand suggestions to one entry, and touching that entry
        // fills the field with the full brand name.
        assertTrue(settle(() -> add.brandSuggestions.suggestionsAdapter.getItemCount() == 1));
        touch(item(add.brandSuggestions.suggestionsList, 0));
        assertEquals("Redken", add.brandSuggestions.brandEditText.getText().toString());
        shot(add.getWindow().getDecorView(), "gallery-upload");
        touch(add.saveButton);
        // Saving closes the form and the adapter count reaches 2, with the new photo at position
        // 1.
        assertTrue(settle(add::isFinishing));
        assertTrue(settle(() -> gallery.adapter.getItemCount() == 2));
        shot(screen.getWindow().getDecorView(), "gallery-added");
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(R.string.profile_gallery_item_success_photo_added)));
        assertEquals("Color by Fay Freelancer", texts(item(gallery.recyclerView, 1)));
        // The repository must agree: two stored photos, the second carrying an image URL.
        List<SalonGalleryData> stored = component().galleryDataRepositoryProvider.get().getSalonGallery(20, 0).blockingFirst();
        assertEquals(2, stored.size());
        assertNotNull(stored.get(1).getImage().getUrl());

        touch(item(gallery.recyclerView, 1));
        PhotoViewerActivity viewer = (PhotoViewerActivity) follow(screen);
        assertTrue(settle(() -> viewer.contentView.getVisibility() == View.VISIBLE));
        // editing its tags: the form opens on the photo's service, and Haircut instead is saved
        touch(viewer.findViewById(R.id.btn_edit));
        assertTrue(settle(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        GalleryItemActivity edit = (GalleryItemActivity) follow(viewer);
        // The edit form loads the photo's service asynchronously, so the test waits for position
        // 1, the one chosen at upload.
        assertTrue(settle(() -> edit.serviceAdapter.selectedPosition == 1));
        shot(edit.getWindow().getDecorView(), "gallery-edit");
        touch(edit.serviceSelector.mHeaderView);
        touch(item(edit.serviceSelector.mListContentView.mRecyclerView, 0).findViewById(R.id.item_background_view));
        touch(edit.saveButton);
        assertTrue(settle(edit::isFinishing));
        // The existing grid cell refreshes to the new service once the edit saves.
        assertTrue(settle(() -> texts(item(gallery.recyclerView, 1)).equals("Haircut by Fay Freelancer")));
        touch(viewer.findViewById(R.id.btn_delete));
        // Confirming with yes finishes the viewer, removes the cell and shows the deletion
        // message.
        press(R.string.common_yes);
        assertTrue(settle(viewer::isFinishing));
        assertTrue(settle(() -> gallery.adapter.getItemCount() == 1));
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(R.string.profile_gallery_item_success_photo_deleted)));
        assertEquals(1, component().galleryDataRepositoryProvider.get().getSalonGallery(20, 0).blockingFirst().size());
    }

    /**
     * Saving a before-and-after upload with no photo shows an error and sends nothing. The form
     * stays open and the salon's stored gallery still holds one photo.
     */
    @Test
    public void aSalonsUploadNeedsItsPhotoBeforeAnythingIsSent() throws Exception {
        AppCompatActivity screen = row("salon@daltavik.test", R.id.gallery);
        touch(gallery(screen).addButton);
        settle(() -> false);
        pick("Before and after");
        GalleryItemActivity add = (GalleryItemActivity) follow(screen);
        // before-and-after photos: both pickers show; with several artists none is chosen for the salon
        assertEquals(View.VISIBLE, add.beforePhotoSelection.getVisibility());
        assertTrue(settle(() -> add.artistAdapter.getItemCount() > 1));
        assertEquals(-1, add.artistAdapter.selectedPosition);
        shot(add.getWindow().getDecorView(), "gallery-upload-empty");
        touch(add.saveButton);
        assertTrue(settle(() -> shows(add.getWindow().getDecorView(), add.getString(R.string.profile_gallery_item_error_add_image))));
        assertFalse(add.isFinishing());
        assertEquals(1, component().galleryDataRepositoryProvider.get().getSalonGallery(20, 0).blockingFirst().size());
    }

    /**
     * Follows each referral entry point: the share chooser's text, the copied link, the artist
     * page and the info screen.
     */
    @Test
    public void theFreelancerInvitesClientsToTheirPage() throws Exception {
        AppCompatActivity share = row("freelancer@daltavik.test", R.id.share_app);
        MeetClientsFragment meet = fragment(share, MeetClientsFragment.class);
        shot(share.getWindow().getDecorView(), "meet-clients");

        touch(meet.getView().findViewById(R.id.btn_client_invite));
        // The invite button starts a chooser. The real share intent sits in its EXTRA_INTENT,
        // whose EXTRA_TEXT holds the message.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith("Fay invites you to book on Daltavik and get $10 off: "));
        // The link is taken as the message's last space-separated word, so it must end the
        // message.
        String link = message.substring(message.lastIndexOf(' ') + 1);
        assertTrue(link, link.contains("/promo/") && link.contains("/invite/"));

        touch(meet.copyLinkView);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action must put exactly that link on the clipboard.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        touch(meet.infoView);
        Intent page = shadowOf(share).getNextStartedActivity();
        assertEquals(PromoArtistGalleryActivity.class.getName(), page.getComponent().getClassName());
        // The page is opened with the meet_clients boolean extra set; a missing extra would read
        // false and fail.
        assertTrue(page.getBooleanExtra("meet_clients", false));

        touch(meet.getView().findViewById(R.id.tv_tell_me_more));
        AppCompatActivity info = (AppCompatActivity) follow(share);
        // follow builds whatever class the intent names, so the class itself is asserted here.
        assertEquals(InviteInfoActivity.class, info.getClass());
        assertTrue(settle(() -> shows(info.getWindow().getDecorView(), "your client gets $")));
    }
}
