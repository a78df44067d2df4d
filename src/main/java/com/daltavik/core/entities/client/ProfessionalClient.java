package com.daltavik.core.entities.client;

/**
 * A client in a professional's client list.
 */
public class ProfessionalClient {
    public long id;
    public String firstName;
    public String lastName;
    public String fullName;
    public String phone;
    public String formattedPhone;
    public String email;
    public String comment;
    public boolean activeUser;

    public ProfessionalClient() {
    }

    public ProfessionalClient(String firstName, String lastName, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFormattedPhone() {
        return formattedPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getComment() {
        return comment;
    }

    public boolean isActiveUser() {
        return activeUser;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFormattedPhone(String formattedPhone) {
        this.formattedPhone = formattedPhone;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
