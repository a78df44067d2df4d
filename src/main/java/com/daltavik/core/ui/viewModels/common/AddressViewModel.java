/*
 * Pairs an address id with its display string. Both are set once in the constructor and there are
 * no setters, though the public fields stay writable.
 */
package com.daltavik.core.ui.viewModels.common;

public class AddressViewModel {

    public String formattedAddress;
    public long id;

    public AddressViewModel(long id, String formattedAddress) {
        this.id = id;
        this.formattedAddress = formattedAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public long getId() {
        return id;
    }
}
