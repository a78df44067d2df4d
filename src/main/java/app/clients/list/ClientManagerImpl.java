/*
 * Assembles a client's detail view and forwards add, update and remove calls to the client
 * repository. getClientDetails first looks up the client by query. It then requests that client's
 * upcoming appointments and appointment history, and zips the two into a ClientBooking through
 * buildClientDetails. Remove turns the repository response into a Boolean, while add and update
 * pass the repository result through unchanged.
 */
package app.clients.list;

import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.repository.ProfAppointmentRepository;
import app.data.repository.ClientRepository;
import app.booking.model.AppointmentItem;
import app.booking.model.ClientBooking;
import app.mapper.AppointmentDetailMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class ClientManagerImpl implements ClientManager {

    public ClientRepository clientApi;
    public ProfAppointmentRepository appointmentApi;
    public AppointmentDetailMapper appointmentMapper;

    public ClientManagerImpl(ClientRepository clientApi, ProfAppointmentRepository appointmentApi) {
        this.clientApi = clientApi;
        this.appointmentApi = appointmentApi;
        this.appointmentMapper = new AppointmentDetailMapper();
    }

    @Override
    public Observable<ClientBooking> getClientDetails(String query) {
        // zip waits for both requests and pairs their first results; if either request fails, the
        // detail stream fails.
        return clientApi.getClientByQuery(query)
                .flatMap(client -> Observable.zip(
                        appointmentApi.getProfClientAppointments("upcoming", String.valueOf(client.getId()), 3, 0),
                        clientApi.getClientAppointments(client.getId()),
                        (booking, history) -> buildClientDetails(client, booking, history)),
                        false,
                        Integer.MAX_VALUE);
    }

    public ClientBooking buildClientDetails(ProfessionalClient client, List futureAppointments, List appointmentHistory) throws Exception {
        ClientBooking clientBooking = new ClientBooking();
        clientBooking.client = client;
        // confirmed means at least one upcoming appointment came back.
        clientBooking.confirmed = !futureAppointments.isEmpty();
        List<AppointmentItem> services;
        // Keeps only the last three history entries: with 5 entries, subList(2, 5) maps entries 2,
        // 3 and 4; with 3 or fewer entries, all are mapped.
        if (appointmentHistory.size() > 3) {
            services = appointmentMapper.mapList(
                    appointmentHistory.subList(appointmentHistory.size() - 3, appointmentHistory.size()));
        } else {
            services = appointmentMapper.mapList(appointmentHistory);
        }
        // Reverses the mapped list in place before it is stored on the booking.
        Collections.reverse(services);
        clientBooking.services = services;
        return clientBooking;
    }

    @Override
    public Observable<ErrorViewModel> addClient(ProfessionalClient client) {
        return clientApi.addClient(client);
    }

    @Override
    public Observable<Boolean> removeClient(long id) {
        // Each response is reported as true when it is non-null.
        return clientApi.removeClient(id).map(response -> response != null);
    }

    @Override
    public Observable<ErrorViewModel> updateClient(ProfessionalClient client) {
        return clientApi.updateClient(client);
    }
}
