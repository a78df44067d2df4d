/*
 * Manages a professional's clients: server lookups, paging, add, edit, remove and bulk import
 * through the secured API, plus reading candidates from the device address book. Add and edit send
 * a form body from buildClientBody and map the retrofit Result to an ErrorViewModel, while import
 * sends a JSON array string instead. getAllClients wraps readDeviceContacts in an Observable so
 * the contacts query runs on the injected scheduler, which every public call here subscribes on.
 */
package app.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.data.repository.ErrorBodyParser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.ClientAppointmentsResponse;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ImportClientsResponse;
import com.daltavik.core.data.network.responses.ProfessionalClientResponse;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.adapter.rxjava2.Result;

public class ClientRepositoryImpl implements ClientRepository {

    /**
     * Used only to obtain the ContentResolver in readDeviceContacts.
     */
    public Context context;

    public Scheduler scheduler;

    public SecuredDaltavikApi api;

    public ClientRepositoryImpl(Context context, SecuredDaltavikApi api, Scheduler scheduler) {

        this.context = context;
        this.api = api;
        this.scheduler = scheduler;

    }

    /**
     * A null response gives an ErrorViewModel with no error set. Any value other than 200 in
     * response.code() sets hasError and builds the message from the body string, using ErrorBodyParser.title or ErrorBodyParser.message
     * depending on ErrorBodyParser.hasTitle.
     */
    public static ErrorViewModel toEditClientError(Result error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        retrofit2.Response response = error.response();

        if (response != null) {

            if (response.code() != 200) {

                errorViewModel.setHasError(true);

                // The body is read into a local once because string() consumes it, and it is
                // needed both for hasTitle and for title or message.
                String errorMessage = error.response().errorBody().string();

                errorViewModel.setMessage(ErrorBodyParser.hasTitle(errorMessage) ?
                        ErrorBodyParser.title(errorMessage) : ErrorBodyParser.message(errorMessage));

            }

        }


        return errorViewModel;

    }

    /**
     * Mirrors toEditClientError step for step; the two are separate, so a change to one mapping
     * does not reach the other.
     */
    public static ErrorViewModel toAddClientError(Result error) throws Exception {

        ErrorViewModel errorViewModel = new ErrorViewModel();

        retrofit2.Response response = error.response();

        // Result carries no response when the call failed before any HTTP reply, for example on a
        // network error, and that case is returned as a model without hasError.
        if (response != null) {

            if (response.code() != 200) {

                errorViewModel.setHasError(true);

                String errorMessage = error.response().errorBody().string();

                errorViewModel.setMessage(ErrorBodyParser.hasTitle(errorMessage) ?
                        ErrorBodyParser.title(errorMessage) : ErrorBodyParser.message(errorMessage));

            }

        }


        return errorViewModel;


    }

    @Override
    public Observable<List<Appointment>> getClientAppointments(long clientId) {

        return api.getClientAppointments(clientId)
                .map(ClientAppointmentsResponse::getAppointments).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<ProfessionalClient>> getProfessionalClients() {

        return api.getProfessionalClients()
                .map(ProfessionalClientResponse::getClients).subscribeOn(scheduler);

    }

    @Override
    public Observable<ProfessionalClient> getClientByQuery(String query) {

        // A query with matches yields the first client in the list; no match yields a new default
        // ProfessionalClient rather than an empty Observable or an error, so callers must tell the
        // two apart by its fields.
        return api.getProfessionalClient(query)
                .map(response -> !response.getClients().isEmpty() ? response.getClients().get(0) :
                        new ProfessionalClient()).subscribeOn(scheduler);

    }

    @Override
    public Observable<ErrorViewModel> addClient(ProfessionalClient client) {

        // buildClientBody runs when addClient is called, on the caller's thread; only the network
        // call is subscribed on the scheduler.
        return api.addClient(buildClientBody(client))
                .map(ClientRepositoryImpl::toAddClientError).subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> removeClient(long clientId) {

        return api.removeClient(clientId).subscribeOn(scheduler);

    }

    @Override
    public Observable<ErrorViewModel> updateClient(ProfessionalClient client) {

        // client.getId() is passed alongside the same five-field body that addClient sends.
        return api.editClient(buildClientBody(client), client.getId())
                .map(ClientRepositoryImpl::toEditClientError).subscribeOn(scheduler);

    }

    /**
     * The contacts query runs inside the create(...) callback, not when this method is called. Any
     * exception from reading contacts is handed to createEmitter.onError rather than thrown.
     */
    @Override
    public Observable<List<ProfessionalClient>> getAllClients() {

        return Observable.<List<ProfessionalClient>>create(
                emitter -> {

                    io.reactivex.ObservableEmitter<List<ProfessionalClient>> createEmitter = emitter;

                    try {

                        List<ProfessionalClient> professionalClients = readDeviceContacts();

                        // Exactly one list is emitted and then the stream completes; when no
                        // contact qualifies, the list is empty rather than an error.
                        createEmitter.onNext(professionalClients);
                        createEmitter.onComplete();

                    } catch (Exception error) {

                        createEmitter.onError(error);

                    }

                }).subscribeOn(scheduler);

    }

    @Override
    public Observable<ImportClientsResponse> importClients(List<ProfessionalClient> clients) {

        // Each client becomes one JSON object in the array, in the list's iteration order.
        ObjectMapper mapper = new ObjectMapper();

        ArrayNode array = mapper.createArrayNode();

        clients.forEach(client -> {

            ObjectNode singleNode = mapper.createObjectNode();

            // Strip dashes, parentheses and whitespace from the phone number
            String phone = client.getPhone().replaceAll("[-()\\s]", "");

            // Example: a phone of "(555) 123-4567" is sent as "5551234567".
            singleNode.put("clientPhone", phone);
            singleNode.put("clientFirstName", client.getFirstName());
            singleNode.put("clientLastName", client.getLastName());

            array.add(singleNode);

        });

        // The array goes out as one JSON string of objects with clientPhone, clientFirstName and
        // clientLastName keys; the reply passes through ImportClientsMapper.INSTANCE before
        // reaching subscribers.
        return api.importClients(array.toString())
                .map(ImportClientsMapper.INSTANCE).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<ProfessionalClient>> getProfessionalClients(int page, int pageSize) {

        return api.getProfessionalClients(page, pageSize)
                .map(ProfessionalClientResponse::getClients).subscribeOn(scheduler);

    }

    @Override
    public Observable<List<ProfessionalClient>> getProfessionalClients(String query, int page, int pageSize) {

        return api.getProfessionalClients(query, page, pageSize)
                .map(ProfessionalClientResponse::getClients).subscribeOn(scheduler);

    }

    /**
     * Joins two content-provider queries: the first maps each contact id to its display name, and
     * the second walks every phone row and pairs its number with that name. A contact with several
     * numbers can yield several clients. Collecting into a HashSet drops entries only as far as
     * ProfessionalClient's equals and hashCode treat them as equal, and the returned order is
     * unspecified.
     */
    public final List<ProfessionalClient> readDeviceContacts() {

        Set<ProfessionalClient> professionalClients = new HashSet<>();

        Map<String, String> contactById = new HashMap<>();

        ContentResolver content = context.getContentResolver();

        Cursor contactCursor = content.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        // A null cursor leaves the map empty, so no phone row matches later and the result is
        // empty.
        if (contactCursor != null) {

            while (contactCursor.moveToNext()) {

                String id = contactCursor.getString(contactCursor.
                        getColumnIndex(ContactsContract.Contacts._ID));

                String name = contactCursor.getString(contactCursor.
                        getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                contactById.put(id, name);

            }

            contactCursor.close();

        }

        Cursor phoneCursor = content.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);

        if (phoneCursor != null) {

            try {
            while (phoneCursor.moveToNext()) {

                String contactId = phoneCursor.getString(
                        phoneCursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                        ));

                String phoneNumber = phoneCursor.getString(
                        phoneCursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                        ));


                // Phone rows whose contact is missing from the map or has a null display name are
                // skipped.
                if (contactById.containsKey(contactId) && contactById.get(contactId) != null) {

                    // Trimming first matters: " First Last" would otherwise split with an empty
                    // first token.
                    String name = contactById.get(contactId).trim();

                    // Example: "First Middle Last" splits into three tokens and is imported with
                    // first name First and last name Middle; a single-word name gives one token
                    // and is skipped.
                    String[] splitName = name.split("\\s+");

                    // Only contacts with at least a first and a last name are imported
                    if (splitName.length >= 2) {

                        professionalClients.add(new ProfessionalClient(splitName[0], splitName[1], phoneNumber));

                    }

                }

            }

            } finally {
                // The finally block closes the phone cursor even when reading a row throws.
                phoneCursor.close();
            }

        }

        return new ArrayList<>(professionalClients);

    }

    /**
     * Builds a form-encoded body with firstName, lastName, phone, email and comment; email and
     * comment are always included, as empty strings when null or empty.
     */
    public final RequestBody buildClientBody(ProfessionalClient professionalClient) {

        FormBody.Builder bodyBuilder = new FormBody.Builder();

        bodyBuilder.add("firstName", professionalClient.getFirstName());
        bodyBuilder.add("lastName", professionalClient.getLastName());
        bodyBuilder.add("phone", professionalClient.getPhone());

        String email = !TextUtils.isEmpty(professionalClient.getEmail())
                ? professionalClient.getEmail() : "";

        String comment = !TextUtils.isEmpty(professionalClient.getComment()) ?
                professionalClient.getComment() : "";

        bodyBuilder.add("email", email);
        bodyBuilder.add("comment", comment);

        return bodyBuilder.build();

    }

}
