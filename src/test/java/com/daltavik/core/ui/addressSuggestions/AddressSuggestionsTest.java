/*
 * Builds a real AddressFormPresenter from the core network module's providers, with trampoline
 * schedulers, and attaches a recording Form as its view. Each test calls one presenter method,
 * then checks what reached the view and in what order. The backend replacement is started once for
 * the class and answers both the places calls and the API calls. Suggestions land in places, and
 * the first test passes one of them back to loadAddressDetails.
 */
package com.daltavik.core.ui.addressSuggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.GooglePlacesApi;
import com.daltavik.core.di.DaltavikApiModule;
import com.daltavik.core.di.NetworkModule;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.payments.repository.AddressRepository;
import app.payments.repository.GooglePlacesRepository;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/**
 * The address form asks the places service for suggestions, fills zip, city and state
 * from the chosen place, and looks a typed zip up; the core network module talks to the backend
 * replacement on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressSuggestionsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    // Started once for every test in the class; both network chains built in presenter reach it.
    BackendServer.start();
  }

  /** Records what the presenter shows, as the form fragments would display it. */
  static class Form implements AddressFormContract.View {
    /**
     * Each display call appends a "kind:value" string, so one list equality checks both the values
     * and their order.
     */
    final List<String> shown = new ArrayList<>();
    /**
     * Kept apart from shown because the test needs the GooglePlace objects themselves to pass back
     * to the presenter.
     */
    List<GooglePlace> places;

    @Override public void showErrorMessage(String message) { shown.add("error:" + message); }
    @Override public void showZipErrorMessage(String message) { shown.add("zipError:" + message); }
    @Override public void showZip(String zip) { shown.add("zip:" + zip); }
    @Override public void showCity(String city) { shown.add("city:" + city); }
    @Override public void showState(String state) { shown.add("state:" + state); }
    @Override public void showSuggestedAddresses(List<GooglePlace> googlePlaces) { places = googlePlaces; }
    @Override public void onAddressSelected() { shown.add("selected"); }
  }

  private AddressFormPresenter presenter(Form form) {
    Application app = RuntimeEnvironment.getApplication();
    ObjectMapper mapper = NetworkModule.provideObjectMapper();
    // One client is handed to both adapter chains; the places chain receives it through
    // provideGooglePlacesOkHttpClient together with a test key.
    OkHttpClient client = new OkHttpClient();
    GooglePlacesApi places = DaltavikApiModule.provideGooglePlacesApi(NetworkModule.provideGooglePlacesRetrofitAdapter(
        NetworkModule.provideGooglePlacesOkHttpClient(client, "test-key"), mapper));
    DaltavikApi api = DaltavikApiModule.provideDaltavikApi(
        NetworkModule.provideRetrofitAdapter(NetworkModule.provideBaseApiUrl(), client, mapper));
    // Trampoline schedulers run the Rx work on the calling thread, so results are already on the
    // form when each presenter call returns, and no looper idling is needed.
    AddressFormPresenter presenter = new AddressFormPresenter(
        new GooglePlacesRepository(places, Schedulers.trampoline()),
        new AddressRepository(api, Schedulers.trampoline()),
        new ErrorValidationHolder(app), Schedulers.trampoline());
    // Attached here, so the first load call in each test already has the form to report to.
    presenter.attachView(form);
    return presenter;
  }

  @Test
  public void aChosenSuggestionFillsZipCityAndState() {
    Form form = new Form();
    AddressFormPresenter presenter = presenter(form);

    presenter.loadSuggestedAddresses("Court");
    // This query is expected to return exactly one suggestion from the backend replacement.
    assertEquals(1, form.places.size());
    assertTrue(form.places.get(0).getDescription().startsWith("5 Court St"));

    presenter.loadAddressDetails(form.places.get(0));
    // The chosen place fills zip, city and state in that order, and only then reports the
    // selection.
    assertEquals(List.of("zip:11201", "city:Brooklyn", "state:NY", "selected"), form.shown);
  }

  @Test
  public void aTypedZipIsLookedUpAndAShortOneIsRefused() {
    Form form = new Form();
    AddressFormPresenter presenter = presenter(form);

    presenter.loadLocationData("123");
    // A three-digit zip stops at validation: only the zip error shows, with no city or state.
    assertEquals(List.of("zipError:The ZIP code needs 5 digits"), form.shown);

    // Cleared so that the second call's output is compared on its own.
    form.shown.clear();
    presenter.loadLocationData("60601");
    // A valid zip first clears the error with a null message, which the Form records as
    // "zipError:null", before city, state and selected follow.
    assertEquals(List.of("zipError:null", "city:Chicago", "state:IL", "selected"), form.shown);
  }
}
