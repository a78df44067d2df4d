package app.clients.list;

import android.text.TextUtils;

import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import app.data.repository.ClientRepository;
import d.f.c.a.d_2;
import d.f.c.a.e_2;
import d.f.c.a.j_2;

import f.a.l_2;
import f.a.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps only device contacts with valid names and a usable phone that are not already stored as
 * clients.
 */
public class ImportClientsUseCaseImpl implements ImportClientsUseCase {

    public NameValidator firstNameValidator;
    public NameValidator lastNameValidator;
    public PhoneValidator phoneValidator;
    public e_2 phoneUtil;

    public ClientRepository clientApi;
    public q scheduler;

    public ImportClientsUseCaseImpl(ClientRepository clientApi,
                                    ErrorValidationHolder errorHolder,
                                    q scheduler) {
        this.clientApi = clientApi;
        this.scheduler = scheduler;
        // The two name validators and the phone validator all report into the same errorHolder.
        firstNameValidator = new NameValidator(errorHolder);
        lastNameValidator = new NameValidator(errorHolder);
        phoneValidator = new PhoneValidator(errorHolder);
        phoneUtil = e_2.d();
    }

    @Override
    public l_2<List<ProfessionalClient>> getImportableClients() {
        // Normalizing runs before duplicate removal, so only contacts that passed validation are
        // compared against stored clients.
        return l_2.x(
                clientApi.getProfessionalClients(),
                clientApi.getAllClients(),
                (local, device) -> {
                    List<ProfessionalClient> clients = normalizeClients(device);
                    removeExistingClients(local, clients);
                    return clients;
                })
                .r(scheduler);
    }

    /**
     * Returns a new list with the valid contacts; accepted contacts are changed in place.
     * Separators are stripped first: "(555) 123-4567" becomes "5551234567", which is 10 characters
     * and so takes the else branch.
     */
    public final List<ProfessionalClient> normalizeClients(List<ProfessionalClient> deviceClients) {
        e_2.a_2 format = e_2.a_2.NATIONAL;
        List<ProfessionalClient> clients = new ArrayList<>();
        String phone;
        j_2 phoneNumber;
        for (ProfessionalClient client : deviceClients) {
            phone = client.getPhone().replaceAll("[-()\\s]", "");
            if (firstNameValidator.isValid(client.getFirstName())
                    && lastNameValidator.isValid(client.getLastName())
                    && phoneValidator.isValid(phone)) {
                try {
                    // Longer numbers such as "+15551234567" (12 characters) are kept only if they
                    // start with "+" and pass the checks below. All others are dropped without
                    // error.
                    if (phone.length() > 10) {
                        if (phone.startsWith("+")) {
                            // This parses the raw phone, not the stripped copy.
                            phoneNumber = phoneUtil.o(client.getPhone(), "");
                            if (!phoneNumber.a) continue;
                            // Only numbers whose b equals 1 go on. That same b is then used as the
                            // country code.
                            if (phoneNumber.b == 1) {
                                // keep the number only if its length is possible for its country code
                                String nationalNumber = phoneUtil.g(phoneNumber);
                                int countryCode = phoneNumber.b;
                                e_2.c_2 result;
                                if (!phoneUtil.b.containsKey(countryCode)) {
                                    result = e_2.c_2.INVALID_COUNTRY_CODE;
                                } else {
                                    result = phoneUtil.q(nationalNumber,
                                            phoneUtil.f(countryCode, phoneUtil.i(countryCode)),
                                            e_2.b_2.UNKNOWN);
                                }
                                if (result == e_2.c_2.IS_POSSIBLE
                                        || result == e_2.c_2.IS_POSSIBLE_LOCAL_ONLY) {
                                    // The stored phone is replaced with c of the parsed number, so
                                    // it no longer holds the raw text.
                                    client.setPhone(String.valueOf(phoneNumber.c));
                                    client.setFormattedPhone(phoneUtil.c(phoneNumber, format));
                                    clients.add(client);
                                }
                            }
                        }
                    } else {
                        // Short numbers are parsed with the US region and kept without the
                        // possible-length check.
                        phoneNumber = phoneUtil.o(phone, Locale.US.getCountry());
                        client.setFormattedPhone(phoneUtil.c(phoneNumber, format));
                        clients.add(client);
                    }
                } catch (d_2 ignored) {
                }
            }
        }
        return clients;
    }

    @Override
    public l_2<Boolean> importClients(List<ProfessionalClient> professionalClients) {
        return clientApi.importClients(professionalClients)
                .m(er -> er != null);
    }

    /**
     * Changes the device list in place and returns it. Local phones are compared as stored, while
     * device phones have separators stripped. This takes one comparison per device and local pair.
     */
    public final List<ProfessionalClient> removeExistingClients(List<ProfessionalClient> local,
                                                                List<ProfessionalClient> device) {
        List<ProfessionalClient> toRemove = new ArrayList<>();
        for (ProfessionalClient c : device)
            for (ProfessionalClient t : local) {
                if (TextUtils.equals(c.getPhone().replaceAll("[-()\\s]", ""), t.getPhone())) {
                    // A device contact matching several local clients is added more than once,
                    // which removeAll tolerates.
                    toRemove.add(c);
                }
            }
        device.removeAll(toRemove);
        return device;
    }
}
