/*
 * Holds a list of professional clients read from the JSON key "data" plus a separate count field.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.client.ProfessionalClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Professional Clients response wrapper class
 */
public class ProfessionalClientResponse {

    @JsonProperty("data")
    public List<ProfessionalClient> clients;
    /**
     * Read from its own JSON field rather than computed from clients, so it need not equal
     * getClients().size(), and it stays 0 if absent.
     */
    public int count;


    public List<ProfessionalClient> getClients() {
        return clients == null ? new ArrayList<ProfessionalClient>() : clients;
    }

    public int getCount() {
        return count;
    }

    public void setClients(List<ProfessionalClient> clients) {
        this.clients = clients;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
