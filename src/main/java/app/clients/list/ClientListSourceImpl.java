/*
 * Loads pages of professional clients from the client repository, either whole or by search query,
 * and fills each client's formatted phone before the page is emitted. Both page paths share one
 * mapping step that formats in place and swallows a parse failure, so a bad phone never fails the
 * stream. Paging starts at page 0 and uses a fixed size of 20, which isLastPage also compares
 * against.
 */
package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import app.data.repository.ClientRepository;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class ClientListSourceImpl implements ClientListSource {
    /**
     * Page size sent with every request and the threshold for isLastPage.
     */
    private static final int PAGE_SIZE = 20;

    public ClientRepository clientApi;
    public PhoneNumberUtil phoneUtil;

    public ClientListSourceImpl(ClientRepository clientApi) {
        this.clientApi = clientApi;
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public Observable<List<ProfessionalClient>> getFirstPage() {
        return getPage(0);
    }

    @Override
    public boolean isLastPage(int pageSize) {
        // Example: 19 returned rows gives true and 20 gives false; when the total is an exact
        // multiple of 20, the last full page reads as not last and the following empty page (0
        // rows) reads as last.
        return pageSize < PAGE_SIZE;
    }

    @Override
    public Observable<List<ProfessionalClient>> searchFirstPage(String query) {
        return searchPage(query, 0);
    }

    @Override
    public Observable<List<ProfessionalClient>> getPage(int pageNumber) {
        // Formatting mutates the clients of the emitted list in place, so the same list instance
        // goes downstream with formattedPhone set.
        return clientApi.getProfessionalClients(PAGE_SIZE, pageNumber)
                .map(clients -> {
                    try {
                        formatPhones(clients);
                    } catch (NumberParseException e) {
                        // Keep the page; the remaining clients stay unformatted.
                    }
                    return clients;
                });
    }

    @Override
    public Observable<List<ProfessionalClient>> searchPage(String query, int pageNumber) {
        // Same as getPage, but passes the query to the repository's search overload.
        return clientApi.getProfessionalClients(query, PAGE_SIZE, pageNumber)
                .map(clients -> {
                    try {
                        formatPhones(clients);
                    } catch (NumberParseException e) {
                        // Keep the page; the remaining clients stay unformatted.
                    }
                    return clients;
                });
    }

    /**
     * Phones are parsed with the US region. formatPhones does not catch NumberParseException, so a failing phone
     * stops the loop. Clients before it keep their formatted phone.
     */
    public final void formatPhones(List<ProfessionalClient> clients) throws NumberParseException {
        for (ProfessionalClient client : clients) {
            // Only formattedPhone is written; the raw phone stays as loaded, and the NATIONAL
            // format drops the country prefix.
            PhoneNumber phoneNumber = phoneUtil.parse(client.getPhone(), Locale.US.getCountry());
            client.setFormattedPhone(phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        }
    }
}
