/*
 * Drives the professional's profile screens under Robolectric, with native graphics, against a
 * stub backend, and supplies the helpers that PortfolioJobsTest reuses. Each test signs in through
 * the app's auth repository, builds the main activity on its profile tab, touches a row and builds
 * the activity that row started. It then polls the main looper with settle until asynchronous
 * results reach the views. Results are cross-checked against the repositories or against a newly
 * built copy of the same screen, so the tests rely on data that the stub backend keeps between
 * tests. Key screens are written as PNG files under target/screenshots.
 */
package app.ui.professional.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.payments.PaymentsApp.shows;
import static com.daltavik.daltavik.Touch.touch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.booking.model.LegacyItem;
import app.promo.ui.SalonSelection;
import com.daltavik.Daltavik.ui.promo.PromoActivity;
import promo.brands.PromoBrandsFragment;

import app.freelancer.address.AddressFragment;
import app.professional.salon.services.SalonServicesFragment;
import app.ui.salon.address.form.SalonNameFormFragment;
import app.workinghours.freelancer.FreelancerScheduleFragment;
import com.daltavik.Daltavik.ui.professional.schedule.ProfessionalWorkingHoursActivity;
import com.daltavik.Daltavik.ui.professional.schedule.freelancer.ScheduleExpandableView;
import com.daltavik.Daltavik.ui.professional.profile.services.addService.RequestAddServiceActivity;
import com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices.CategoryServicesActivity;
import com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices.ServiceExpandableView;

import app.di.AppComponentImpl;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.brands.BrandsActivity;
import com.daltavik.Daltavik.ui.professional.profile.artist.SalonArtistActivity;
import com.daltavik.Daltavik.ui.professional.profile.artist.services.ArtistServiceExpandableView;
import com.daltavik.Daltavik.ui.professional.profile.artists.ProfessionalArtistsActivity;
import com.daltavik.daltavik.R;
import com.daltavik.daltavik.Screenshots;
import com.daltavik.photoselection.ui.PhotoSelectionView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** The professional's profile jobs, from the profile tab the main screen opens after sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    /**
     * The component is taken from the Robolectric application, cast to the app's application
     * class, so tests use the same component instance the running app holds.
     */
    static AppComponentImpl component() {
        return ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /**
     * The password is the email's local part plus '123': an email beginning 'salon@' signs in with
     * 'salon123'. blockingFirst waits for the first login result and rethrows a failure, which
     * fails the test.
     */
    static void signIn(String email) {
        component()
                .authRepositoryProvider.get().login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
    }

    /**
     * Signs in first, then builds the main activity from an intent with showProfile set so it
     * opens on the profile tab. settle's result is ignored here; callers that need the fragment
     * assert it again through profile().
     */
    static ProfessionalMainActivity profileTab(String email) {
        signIn(email);
        ProfessionalMainActivity.IntentBuilder builder = new ProfessionalMainActivity.IntentBuilder(RuntimeEnvironment.getApplication());
        builder.showProfile = true;
        ProfessionalMainActivity main = Robolectric.buildActivity(ProfessionalMainActivity.class, builder.buildIntent()).setup().get();
        settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.child_container) instanceof ProfileFragment);
        return main;
    }

    /**
     * Polls for at most 60 rounds. Each round idles the main looper, then checks the condition,
     * then sleeps 50 ms so background threads can post their results. A condition that is never
     * true, such as () -> false, waits the whole time, about 3 seconds.
     */
    static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // An interrupt during the sleep ends the wait early and reports false.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        // A last check after the final sleep, so work posted during it still counts.
        return done.getAsBoolean();
    }

    /**
     * Turns the next intent the activity started into a real activity of the class the intent
     * names, set up through resume. getNextStartedActivity removes the intent from the queue, so a
     * second call sees the next started screen. A screen that never opened fails with 'no screen
     * opened'.
     */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // settle with a condition that is already true idles the looper once and returns at
            // once.
            settle(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    static void shot(View root, String name) throws Exception {
        // A root that was never laid out (height 0) is measured and laid out at exactly 320 by 470
        // pixels, so the saved image has a size. Views already laid out keep their own size.
        if (root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
        }
        Screenshots.save(root, new File("target/screenshots/" + name + ".png"));
    }

    /**
     * Checks the salon's profile header, the completion label and the working-hours label, and
     * that the brands row starts the brands screen.
     */
    @Test
    public void theProfileTabShowsTheSectionsWithTheirCompletion() throws Exception {
        ProfessionalMainActivity main = profileTab("salon@daltavik.test");
        assertTrue(settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.child_container) instanceof ProfileFragment));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.child_container);
        View root = profile.getView();
        assertTrue(settle(() -> profile.titleView.getText().length() > 0));
        shot(root, "profile");
        assertTrue(shows(root, "Maple Salon"));
        assertTrue(shows(root, "Incomplete profile"));
        assertEquals(View.VISIBLE, profile.workingHoursLabel.getVisibility());
        touch(root.findViewById(R.id.brands));
        // Only the started intent's class is checked here; the brands activity is not built.
        assertEquals(BrandsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static ProfileFragment profile(ProfessionalMainActivity main) {
        assertTrue(settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.child_container) instanceof ProfileFragment));
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.child_container);
    }

    /** Opens the row's screen from the profile tab of the given professional. */
    static AppCompatActivity row(String email, int row) {
        ProfessionalMainActivity main = profileTab(email);
        touch(profile(main).getView().findViewById(row));
        // follow returns a plain Activity; every row's screen used here is an AppCompatActivity.
        return (AppCompatActivity) follow(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        assertTrue(settle(() -> find(activity, type) != null));
        return (T) find(activity, type);
    }

    static Fragment find(AppCompatActivity activity, Class<?> type) {
        // Searches only the activity's top-level support fragments, not child fragments. The first
        // match with a view wins, so a fragment whose view is gone is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theSalonChangesItsNameAndPhone() throws Exception {
        AppCompatActivity screen = row("salon@daltavik.test", R.id.name_and_location);
        SalonNameFormFragment form = fragment(screen, SalonNameFormFragment.class);
        assertTrue(settle(() -> form.nameEdit.getText().length() > 0));
        // Emptying the name and saving must flag the name field instead of closing the screen.
        form.nameEdit.setText("");
        touch(form.getView().findViewById(R.id.btn_save));
        assertTrue(settle(() -> form.nameLayout.getError() != null));
        touch(form.nameEdit);
        form.nameEdit.setText("Maple Salon Spa");
        // the address row opens with its street; its suite is typed in
        TextView suite = form.addressView.findViewById(R.id.edt_address_form_suite);
        assertEquals("48 Oak Ave", ((TextView) form.addressView.findViewById(R.id.edt_address_form_street_address)).getText().toString());
        touch(suite);
        suite.setText("5A");
        shot(screen.getWindow().getDecorView(), "name-location");
        touch(form.getView().findViewById(R.id.btn_save));
        assertTrue(settle(screen::isFinishing));
        // Each line reads the profile afresh, confirming that both the new name and the first
        // address's suite were stored.
        assertEquals("Maple Salon Spa", component().professionalProfileRepositoryProvider.get().getProfessionalProfile().blockingFirst().name);
        assertEquals("5A", component().professionalProfileRepositoryProvider.get().getProfessionalProfile().blockingFirst().getAddresses().get(0).getSuite());
    }

    @Test
    public void theFreelancerOpensAnAddressFilledIn() throws Exception {
        AppCompatActivity screen = row("freelancer@daltavik.test", R.id.name_and_location);
        AddressFragment form = fragment(screen, AddressFragment.class);
        ExpandableListView list = form.listView;
        // More than two children means the list has laid out its address row at child 1, which is
        // touched below.
        assertTrue(settle(() -> list.getChildCount() > 2));
        // Save flags the emptied name; it is typed again by touch (other tests read this name) and saved
        form.headerView.businessNameEdit.setText("");
        touch(form.footerView.saveButton);
        // The save is refused: the error on the name layout shows the empty name was caught before
        // anything was stored.
        assertTrue(settle(() -> form.headerView.businessNameLayout.getError() != null));
        touch(form.headerView.businessNameEdit);
        form.headerView.businessNameEdit.setText("Fern Studio");
        touch(list.getChildAt(1));
        // the street shown is the row's (a second editor made while the list measured its height took the form's place)
        assertTrue(settle(() -> ((TextView) screen.findViewById(R.id.edt_address_form_street_address)).getText().toString().equals("12 Main St")));
        shot(screen.getWindow().getDecorView(), "freelancer-name-location");
        // Scrolls the list to its last entry before the footer's save button is touched.
        list.setSelection(list.getCount() - 1);
        touch(form.footerView.saveButton);
        assertTrue(settle(screen::isFinishing));
        assertEquals("Fern Studio", component().professionalProfileRepositoryProvider.get().getProfessionalProfile().blockingFirst().name);
    }

    /** An opened drop-down's list (or the list given) holds all its rows at once, the last one whole, without scrolling. */
    public static void assertAllRowsShow(View dropDown) {
        // A RecyclerView is checked directly; any other view must contain one with the id
        // rv_content.
        RecyclerView list = dropDown instanceof RecyclerView ? (RecyclerView) dropDown : dropDown.findViewById(R.id.rv_content);
        // findViewByPosition returns null for a row that is not laid out, so a list needing to
        // scroll fails. An empty adapter asks for position -1 and fails the same way. The last
        // row's bottom must also fit inside the list's height.
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("the last row does not show", list.isShown() && last != null && last.getBottom() <= list.getHeight());
    }

    static View item(RecyclerView list, int position) {
        // Waits until the position has a bound view holder. A position past the end or never laid
        // out fails the assertion after settle's full wait.
        assertTrue(settle(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assigns the first service of the first category at a typed price, then checks that a new
     * instance of the screen shows it assigned at that price.
     */
    @Test
    public void theSalonAssignsAServiceWithItsPrice() throws Exception {
        AppCompatActivity screen = row("salon@daltavik.test", R.id.services);
        SalonServicesFragment services = fragment(screen, SalonServicesFragment.class);
        touch(item(services.categoriesList, 0));
        CategoryServicesActivity category = (CategoryServicesActivity) follow(screen);
        ServiceExpandableView service = item(category.servicesRecyclerView, 0).findViewById(R.id.ev_service);
        String name = service.titleView.getText().toString();
        touch(service.header);
        touch(service.priceEditText);
        service.priceEditText.setText("45");
        touch(service.assignButton);
        // A full settle lets the assignment finish before the screenshot and the price check.
        settle(() -> false);
        shot(category.getWindow().getDecorView(), "category-services");
        // The read-only price shows the amount formatted with a dollar sign, while the edit field
        // below keeps the bare number.
        assertEquals("$45", service.priceView.getText().toString());

        // A second activity built from the same intent must show the change, so it did not live
        // only in the first screen's views.
        CategoryServicesActivity again = Robolectric.buildActivity(CategoryServicesActivity.class, category.getIntent()).setup().get();
        ServiceExpandableView stored = item(again.servicesRecyclerView, 0).findViewById(R.id.ev_service);
        assertEquals(name, stored.titleView.getText().toString());
        assertTrue(stored.viewModel.assigned);
        assertEquals("45", stored.priceEditText.getText().toString());
    }

    /** Opening a second service of the category closes the one open before. */
    @Test
    public void openingAnotherServiceClosesTheOpenOne() throws Exception {
        AppCompatActivity screen = row("salon@daltavik.test", R.id.services);
        touch(item(fragment(screen, SalonServicesFragment.class).categoriesList, 0));
        CategoryServicesActivity category = (CategoryServicesActivity) follow(screen);
        ServiceExpandableView first = item(category.servicesRecyclerView, 0).findViewById(R.id.ev_service);
        ServiceExpandableView second = item(category.servicesRecyclerView, 1).findViewById(R.id.ev_service);
        touch(first.header);
        // Each full settle lets a header touch's effects complete before the next step.
        settle(() -> false);
        touch(second.header);
        settle(() -> false);
        assertTrue(second.priceEditText.isShown());
        assertFalse("the first service stays open", first.priceEditText.isShown());
    }

    @Test
    public void theSalonAsksForAServiceTheCatalogueLacks() throws Exception {
        AppCompatActivity screen = row("salon@daltavik.test", R.id.services);
        touch(fragment(screen, SalonServicesFragment.class).addServiceButton);
        RequestAddServiceActivity request = (RequestAddServiceActivity) follow(screen);
        assertFalse("submit before a category is picked", request.submitButton.isEnabled());
        touch(request.categorySelector.mHeaderView);
        // The category drop-down must fit every row without scrolling once opened.
        assertAllRowsShow(request.categorySelector);
        touch(item(request.categorySelector.mListContentView.mRecyclerView, 0));
        touch(request.submitButton);
        // With a category but no service text, submitting shows an error and the screen stays
        // open.
        assertTrue(settle(() -> shows(request.getWindow().getDecorView(), "Service is empty")));
        assertFalse(request.isFinishing());

        request.missingServiceInput.setText("Lash lift");
        shot(request.getWindow().getDecorView(), "request-service");
        touch(request.submitButton);
        assertTrue(settle(request::isFinishing));
    }

    @Test
    public void theFreelancerSetsAWorkingDay() throws Exception {
        AppCompatActivity screen = row("freelancer@daltavik.test", R.id.working_hours);
        FreelancerScheduleFragment hours = fragment(screen, FreelancerScheduleFragment.class);
        // Row 1 of the schedule list. Its day name is read from the view and compared later rather
        // than assumed.
        ScheduleExpandableView monday = item(hours.scheduleList, 1).findViewById(R.id.ev_schedule);
        String day = monday.dayNameView.getText().toString();
        settle(() -> false);
        touch(monday.header);
        // The two range values are written straight to the seek bar; the rebuilt screen must
        // report them back as openedAt and closedAt.
        monday.rangeSeekBar.setValues(540, 1020);
        touch(monday.findViewById(R.id.btn_save));
        settle(() -> false);
        shot(screen.getWindow().getDecorView(), "working-hours");
        String hoursText = monday.timeView.getText().toString();
        assertEquals(View.VISIBLE, monday.timeView.getVisibility());

        // A new instance of the working-hours screen, built from the same intent, must show the
        // same day text and stored range.
        AppCompatActivity again = Robolectric.buildActivity(ProfessionalWorkingHoursActivity.class, screen.getIntent()).setup().get();
        ScheduleExpandableView stored = item(fragment(again, FreelancerScheduleFragment.class).scheduleList, 1).findViewById(R.id.ev_schedule);
        assertEquals(day, stored.dayNameView.getText().toString());
        assertEquals(hoursText, stored.timeView.getText().toString());
        assertEquals(540, stored.viewModel.openedAt);
        assertEquals(1020, stored.viewModel.closedAt);
    }

    /**
     * Adds an artist with contact details, assigns a priced service, adds a photo and renames the
     * artist. It then reopens the artist, checks the photo and removes the artist, checking the
     * team count after each change.
     */
    @Test
    public void theSalonAddsEditsAndRemovesAnArtist() throws Exception {
        ProfessionalMainActivity main = profileTab("salon@daltavik.test");
        touch(profile(main).getView().findViewById(R.id.artists));
        // The controller is kept so the list screen can later be cycled through pause, stop,
        // restart, start and resume. After each cycle its count must reflect the change.
        ActivityController<ProfessionalArtistsActivity> controller =
                Robolectric.buildActivity(ProfessionalArtistsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ProfessionalArtistsActivity team = controller.get();
        assertTrue(settle(() -> team.adapter.getItemCount() > 0));
        // The starting count; the new artist is expected at this index once added.
        int before = team.adapter.getItemCount();
        touch(com.daltavik.daltavik.Touch.find(team.getWindow().getDecorView(), "Add an artist"));
        SalonArtistActivity artist = (SalonArtistActivity) follow(team);
        assertTrue(settle(() -> artist.infoHeader.viewModel != null));
        artist.infoHeader.firstNameEdit.setText("Ivy");
        artist.infoHeader.lastNameEdit.setText("Stone");
        artist.infoHeader.phoneEdit.setText("2125550144");
        artist.infoHeader.emailEdit.setText("ivy@daltavik.test");
        touch(artist.saveButton);
        // A successful first save moves the screen from NEW to EDIT mode instead of closing it.
        assertTrue(settle(() -> artist.screenMode == SalonArtistActivity.ScreenMode.EDIT));
        shot(artist.getWindow().getDecorView(), "artist-added");
        assertAllRowsShow(artist.categoriesRecyclerView);
        touch(artist.infoHeader.resendButton);
        assertTrue(settle(() -> shows(artist.getWindow().getDecorView(), "Invitation sent")));
        touch(item(artist.categoriesRecyclerView, 0));
        com.daltavik.Daltavik.ui.professional.profile.artist.services.CategoryServicesActivity services =
                (com.daltavik.Daltavik.ui.professional.profile.artist.services.CategoryServicesActivity) follow(artist);
        ArtistServiceExpandableView service = item(services.servicesRecyclerView, 0).findViewById(R.id.ev_service);
        touch(service.header);
        touch(service.priceEditText);
        service.priceEditText.setText("50");
        touch(service.assignButton);
        // A positive slot id shows the assignment was stored and given an id.
        assertTrue(settle(() -> service.slot.slotId > 0));
        shot(services.getWindow().getDecorView(), "artist-services");
        services.onBackPressed();
        // Separately built Robolectric activities do not pass results to each other, so the
        // services screen's result code and intent are handed to the artist screen by hand.
        shadowOf(artist).receiveResult(services.getIntent(), shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        assertEquals(1, artist.servicesAdapter.getItem(0).index);

        PortfolioJobsTest.pickPhoto(artist, artist.infoHeader.photoSelectionView);
        artist.infoHeader.lastNameEdit.setText("Stonewell");
        touch(artist.saveButton);
        assertTrue(settle(artist::isFinishing));
        controller.pause().stop().restart().start().resume();
        // After the lifecycle cycle, the list must hold exactly one more artist than at the start.
        assertTrue(settle(() -> team.adapter.getItemCount() == before + 1));
        View row = item(team.artistsRecyclerView, before);
        shot(team.getWindow().getDecorView(), "artists");
        assertTrue(shows(row, "Ivy Stonewell"));

        touch(row.findViewById(R.id.btn_artists_profile));
        SalonArtistActivity open = (SalonArtistActivity) follow(team);
        assertTrue(settle(() -> "Stonewell".equals(open.infoHeader.lastNameEdit.getText().toString())));
        // reopened, the artist's photo shows at its height, with no label asking for one over it
        PhotoSelectionView photo = open.infoHeader.photoSelectionView;
        assertTrue(settle(() -> photo.imageView.getDrawable() != null));
        shot(open.getWindow().getDecorView(), "artist-reopened");
        assertTrue(photo.imageView.isShown() && photo.imageView.getHeight() > 0 && !photo.labelView.isShown());
        touch(open.removeButton);
        // The confirm dialog's positive action removes the artist; the next lifecycle cycle must
        // bring the count back to its starting value.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.action_positive));
        assertTrue(settle(open::isFinishing));
        controller.pause().stop().restart().start().resume();
        assertTrue(settle(() -> team.adapter.getItemCount() == before));
    }

    @Test
    public void aNewArtistNeedsNamesAndAnEmailNoAccountHolds() throws Exception {
        ProfessionalArtistsActivity team = (ProfessionalArtistsActivity) row("salon@daltavik.test", R.id.artists);
        touch(com.daltavik.daltavik.Touch.find(team.getWindow().getDecorView(), "Add an artist"));
        SalonArtistActivity artist = (SalonArtistActivity) follow(team);
        assertTrue(settle(() -> artist.infoHeader.viewModel != null));
        // Without names and with an email lacking '@', save must flag both name fields and the
        // email field.
        artist.infoHeader.phoneEdit.setText("2125550145");
        artist.infoHeader.emailEdit.setText("artist.daltavik.test");
        touch(artist.saveButton);
        assertTrue(settle(() -> artist.infoHeader.firstNameLayout.getError() != null));
        assertNotNull(artist.infoHeader.lastNameLayout.getError());
        assertNotNull(artist.infoHeader.emailLayout.getError());

        ((View) artist.infoHeader.getParent().getParent()).scrollTo(0, artist.infoHeader.emailLayout.getTop());
        touch(artist.infoHeader.emailEdit);
        artist.infoHeader.emailEdit.setText("artist@daltavik.test");
        artist.infoHeader.firstNameEdit.setText("Ada");
        artist.infoHeader.lastNameEdit.setText("Twin");
        touch(artist.saveButton);
        // A well-formed email already used by an account is refused. The screen stays in NEW mode
        // and open.
        assertTrue(settle(() -> shows(artist.getWindow().getDecorView(), "An account with this email already exists")));
        assertEquals(SalonArtistActivity.ScreenMode.NEW, artist.screenMode);
        assertFalse(artist.isFinishing());
    }

    @Test
    public void clearingTheArtistSearchListsTheWholeTeamAgain() throws Exception {
        ProfessionalArtistsActivity team = (ProfessionalArtistsActivity) row("salon@daltavik.test", R.id.artists);
        // More than one artist is needed, so a search by one name can shrink the list.
        assertTrue(settle(() -> team.adapter.getItemCount() > 1));
        int all = team.adapter.getItemCount();
        touch(team.searchView.findViewById(androidx.appcompat.R.id.search_button));
        TextView query = team.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Searches for the first listed artist's name. The result must fall below the full count,
        // and the close button must restore the full count.
        query.setText(team.adapter.filteredArtists.get(0).name);
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(settle(() -> team.adapter.getItemCount() < all));
        touch(team.searchView.findViewById(androidx.appcompat.R.id.search_close_btn));
        assertTrue(settle(() -> team.adapter.getItemCount() == all));
    }

    /** The first catalogue row of the brands screen whose box shows the given state. */
    static int brandRow(BrandsActivity brands, boolean checked, int except) {
        RecyclerView catalogue = brands.dropDownView.content.mRecyclerView;
        // Scans the catalogue rows in order, skipping except (-1 skips none). Reading each row's
        // checkbox waits until that row is bound.
        for (int i = 0; i < brands.dropDownAdapter.getItemCount(); i++) {
            if (i != except && checked(brands, i) == checked) {
                return i;
            }
        }
        // No row in the wanted state fails the test and names the state.
        throw new AssertionError("no brand row checked " + checked);
    }

    static boolean checked(BrandsActivity brands, int row) {
        // item waits for the row to be bound, so a row that is never laid out fails instead of
        // being read as unchecked.
        return ((CheckBox) item(brands.dropDownView.content.mRecyclerView, row).findViewById(R.id.checkbox_brands)).isChecked();
    }

    static long brandId(BrandsActivity brands, int row) {
        return ((LegacyItem) brands.dropDownAdapter.getItem(row)).id;
    }

    /**
     * Membership is checked by id in the salon's chosen brands, independent of the catalogue
     * checkboxes.
     */
    static boolean salonUses(BrandsActivity brands, long brandId) {
        for (LegacyItem brand : brands.brandsAdapter.brands) {
            if (brand.id == brandId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSalonPicksABrandAndItsPageShowsIt() throws Exception {
        BrandsActivity brands = (BrandsActivity) row("salon@daltavik.test", R.id.brands);
        assertTrue(settle(() -> brands.dropDownAdapter.getItemCount() > 0));
        int picked = brandRow(brands, false, -1);
        long brandId = brandId(brands, picked);
        touch(item(brands.dropDownView.content.mRecyclerView, picked));
        assertTrue(settle(() -> salonUses(brands, brandId)));
        shot(brands.getWindow().getDecorView(), "brands");
        assertTrue(checked(brands, picked));

        SalonSelection salon = new SalonSelection();
        // The salon id comes from the stored user preferences and is passed to the promo page as
        // its salon selection.
        salon.salonId = component().userPreferencesProvider.get().getProfessionalProfile().getSalonId();
        Intent page = new Intent(brands, PromoActivity.class).putExtra("promo_salon_data", salon);
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, page).setup().get();
        ((ViewPager) promo.findViewById(R.id.vp_promo)).setCurrentItem(4, false);
        PromoBrandsFragment shown = fragment(promo, PromoBrandsFragment.class);
        assertTrue(settle(() -> {
            // Only the rows before the footers are compared by id.
            for (int i = 0; i < shown.adapter.getItemCount() - shown.adapter.getFooterCount(); i++) {
                if (shown.adapter.getItem(i).getId() == brandId) {
                    return true;
                }
            }
            return false;
        }));
        shot(promo.getWindow().getDecorView(), "salon-page-brands");
    }

    @Test
    public void aBrandLeavesWhenItsRowIsUncheckedOrItIsRemovedFromTheGrid() throws Exception {
        BrandsActivity brands = (BrandsActivity) row("salon@daltavik.test", R.id.brands);
        assertTrue(settle(() -> brands.dropDownAdapter.getItemCount() > 0));
        int added = brandRow(brands, false, -1);
        touch(item(brands.dropDownView.content.mRecyclerView, added));
        assertTrue(settle(() -> salonUses(brands, brandId(brands, added))));

        // Picks a checked row other than the one just added; unchecking it must drop that brand
        // from the salon and clear its box.
        int unchecked = brandRow(brands, true, added);
        touch(item(brands.dropDownView.content.mRecyclerView, unchecked));
        assertTrue(settle(() -> !salonUses(brands, brandId(brands, unchecked))));
        assertFalse(checked(brands, unchecked));

        // The added brand's position in the salon's brand grid, found by id; get() fails if the
        // brand is absent.
        int tile = brands.brandsAdapter.brands.indexOf(brands.brandsAdapter.brands.stream()
                .filter(b -> b.id == brandId(brands, added)).findFirst().get());
        // the tile is swiped open to show its Remove
        com.daimajia.swipe.SwipeLayout swiped = (com.daimajia.swipe.SwipeLayout) item(brands.recyclerView, tile);
        // Opens the swipe without animation so the remove view can be touched at once.
        swiped.open(false);
        touch(swiped.findViewById(R.id.tv_remove_brand));
        assertTrue(settle(() -> !salonUses(brands, brandId(brands, added))));
        // Removing a brand from the grid must also clear its box in the catalogue.
        assertFalse(checked(brands, added));
    }
}
