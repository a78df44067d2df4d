/*
 * Wraps the client list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.client.Client;

import java.util.ArrayList;
import java.util.List;

public class ImportClientsResponse {

    @JsonProperty("response")
    public List<Client> clients;


    public List<Client> getClients() {
        // Returns a new empty list when none was read; the field itself stays null.
        return (clients == null) ? new ArrayList<Client>() : clients;
    }

    public void setClients(List<Client> clients) {
        this.clients = clients;
    }
}
