package com.daltavik.core.entities.client;

/**
 * A client as the import from the phone contacts returns it.
 */
public class Client {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
