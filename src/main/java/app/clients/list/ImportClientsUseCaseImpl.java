/*
 * Finds device contacts that could be imported as professional clients and sends a chosen list to
 * the repository. getImportableClients zips the repository's saved clients with all device
 * clients. It cleans and validates the device clients in normalizeClients, then drops those whose
 * phone already appears among the saved ones. normalizeClients sets formattedPhone, and for
 * +-prefixed numbers also rewrites phone, before removeExistingClients compares phones, so that
 * order matters. The work is subscribed on the injected scheduler.
 */
package app.clients.list;

import android.text.TextUtils;

import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import app.data.repository.ClientRepository;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImportClientsUseCaseImpl implements ImportClientsUseCase {

    public NameValidator firstNameValidator;
    public NameValidator lastNameValidator;
    public PhoneValidator phoneValidator;
    public PhoneNumberUtil phoneUtil;

    public ClientRepository clientApi;
    /**
     * Scheduler that the importable-clients stream is subscribed on.
     */
    public Scheduler scheduler;

    public ImportClientsUseCaseImpl(ClientRepository clientApi,
                                    ErrorValidationHolder errorHolder,
                                    Scheduler scheduler) {
        this.clientApi = clientApi;
        this.scheduler = scheduler;
        firstNameValidator = new NameValidator(errorHolder);
        lastNameValidator = new NameValidator(errorHolder);
        phoneValidator = new PhoneValidator(errorHolder);
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public Observable<List<ProfessionalClient>> getImportableClients() {
        return Observable.zip(
                clientApi.getProfessionalClients(),
                clientApi.getAllClients(),
                (local, device) -> {
                    // Normalizing first means the duplicate check sees national numbers for
                    // +-prefixed phones and stripped raw text for the rest.
                    List<ProfessionalClient> clients = normalizeClients(device);
                    // The return value is not needed, because removeExistingClients edits clients
                    // in place.
                    removeExistingClients(local, clients);
                    return clients;
                })
                .subscribeOn(scheduler);
    }

    public final List<ProfessionalClient> normalizeClients(List<ProfessionalClient> deviceClients) {
        PhoneNumberUtil.PhoneNumberFormat format = PhoneNumberUtil.PhoneNumberFormat.NATIONAL;
        List<ProfessionalClient> clients = new ArrayList<>();
        String phone;
        PhoneNumber phoneNumber;
        for (ProfessionalClient client : deviceClients) {
            // Strips dashes, parentheses and whitespace before validation, so a phone written as
            // "(xxx) xxx-xxxx" becomes ten characters.
            phone = client.getPhone().replaceAll("[-()\\s]", "");
            // A client that fails any of the name or phone validators is dropped without error.
            if (firstNameValidator.isValid(client.getFirstName())
                    && lastNameValidator.isValid(client.getLastName())
                    && phoneValidator.isValid(phone)) {
                // A NumberParseException from either branch skips only the current client, because
                // the catch sits inside the loop.
                try {
                    // More than 10 characters after stripping means a prefix beyond a national
                    // number; such a phone is kept only if it starts with +, and longer phones
                    // without + are not added.
                    if (phone.length() > 10) {
                        if (phone.startsWith("+")) {
                            // Parses the raw phone, not the stripped one, with an empty region, so
                            // the number must carry its own + country code.
                            phoneNumber = phoneUtil.parse(client.getPhone(), "");
                            if (!phoneNumber.hasCountryCode()) continue;
                            // Only numbers whose getCountryCode() equals 1 go on. That same getCountryCode() is then used as the
                            // country code.
                            if (phoneNumber.getCountryCode() == 1) {
                                // keep the number only if its length is possible for its country code
                                String nationalNumber = phoneUtil.getNationalSignificantNumber(phoneNumber);
                                int countryCode = phoneNumber.getCountryCode();
                                PhoneNumberUtil.ValidationResult result;
                                // An unsupported calling code counts as an invalid country code
                                // and is not checked further.
                                if (!phoneUtil.getSupportedCallingCodes().contains(countryCode)) {
                                    result = PhoneNumberUtil.ValidationResult.INVALID_COUNTRY_CODE;
                                } else {
                                    // UNKNOWN asks whether the length is possible for any number
                                    // type of that country code.
                                    result = phoneUtil.isPossibleNumberForTypeWithReason(
                                            phoneNumber,
                                            PhoneNumberUtil.PhoneNumberType.UNKNOWN);
                                }
                                if (result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE
                                        || result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                                    // The stored phone is replaced with getNationalNumber() of the parsed number, so
                                    // it no longer holds the raw text.
                                    client.setPhone(String.valueOf(phoneNumber.getNationalNumber()));
                                    // formattedPhone uses the NATIONAL format, the same as in the
                                    // ten-character branch.
                                    client.setFormattedPhone(phoneUtil.format(phoneNumber, format));
                                    clients.add(client);
                                }
                            }
                        }
                    } else {
                        // Ten characters or fewer are parsed as a US number; the stored phone
                        // keeps its original text, and only formattedPhone is added.
                        phoneNumber = phoneUtil.parse(phone, Locale.US.getCountry());
                        client.setFormattedPhone(phoneUtil.format(phoneNumber, format));
                        clients.add(client);
                    }
                } catch (NumberParseException ignored) {
                }
            }
        }
        return clients;
    }

    @Override
    public Observable<Boolean> importClients(List<ProfessionalClient> professionalClients) {
        // Each repository response is mapped to true when it is non-null.
        return clientApi.importClients(professionalClients)
                .map(er -> er != null);
    }

    /**
     * Removes from device, in place, every client whose stripped phone equals a local client's
     * phone as stored, and returns that same device list. The local phone is not stripped, so it
     * matches only if it is already in the same form.
     */
    public final List<ProfessionalClient> removeExistingClients(List<ProfessionalClient> local,
                                                                List<ProfessionalClient> device) {
        List<ProfessionalClient> toRemove = new ArrayList<>();
        // Every device client is compared with every local client; a client that matches several
        // local ones is added to toRemove more than once, which removeAll tolerates.
        for (ProfessionalClient c : device)
            for (ProfessionalClient t : local) {
                if (TextUtils.equals(c.getPhone().replaceAll("[-()\\s]", ""), t.getPhone())) {
                    toRemove.add(c);
                }
            }
        device.removeAll(toRemove);
        return device;
    }
}
