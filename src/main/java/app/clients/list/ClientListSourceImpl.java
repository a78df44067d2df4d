package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;

import app.data.repository.ClientRepository;
import d.f.c.a.d_2;
import d.f.c.a.e_2;
import d.f.c.a.j_2;

import f.a.l_2;

import java.util.List;
import java.util.Locale;

public class ClientListSourceImpl implements ClientListSource {
    /**
     * Shared by the plain and the search page requests.
     */
    private static final int PAGE_SIZE = 20;

    public ClientRepository clientApi;
    public e_2 phoneUtil;

    public ClientListSourceImpl(ClientRepository clientApi) {
        this.clientApi = clientApi;
        phoneUtil = e_2.d();
    }

    @Override
    public l_2<List<ProfessionalClient>> getFirstPage() {
        return getPage(0);
    }

    @Override
    public boolean hasNextPage(int pageNumber) {
        return pageNumber < PAGE_SIZE;
    }

    @Override
    public l_2<List<ProfessionalClient>> searchFirstPage(String query) {
        return searchPage(query, 0);
    }

    @Override
    public l_2<List<ProfessionalClient>> getPage(int pageNumber) {
        return clientApi.getProfessionalClients(PAGE_SIZE, pageNumber)
                .m(clients -> {
                    formatPhones(clients);
                    return clients;
                });
    }

    @Override
    public l_2<List<ProfessionalClient>> searchPage(String query, int pageNumber) {
        return clientApi.getProfessionalClients(query, PAGE_SIZE, pageNumber)
                .m(clients -> {
                    formatPhones(clients);
                    return clients;
                });
    }

    /**
     * Phones are parsed with the US region. formatPhones does not catch d_2, so a failing phone
     * stops the loop. Clients before it keep their formatted phone.
     */
    public final void formatPhones(List<ProfessionalClient> clients) throws d_2 {
        for (ProfessionalClient client : clients) {
            j_2 phoneNumber = phoneUtil.o(client.getPhone(), Locale.US.getCountry());
            client.setFormattedPhone(phoneUtil.c(phoneNumber, e_2.a_2.NATIONAL));
        }
    }
}
