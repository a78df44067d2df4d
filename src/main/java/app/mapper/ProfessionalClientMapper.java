/*
 * Maps a ProfessionalClient to a PersonName. It keeps the stored phone as rawPhone and adds a
 * display form parsed with libphonenumber, using US as the default region.
 */
package app.mapper;

import com.daltavik.core.entities.client.ProfessionalClient;

import app.booking.model.PersonName;
import app.mapper2.ListMapper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Locale;

public class ProfessionalClientMapper extends ListMapper<ProfessionalClient, PersonName> {

    public PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    @Override
    public PersonName map(ProfessionalClient client) {
        PersonName personName = new PersonName();
        personName.id = client.getId();
        personName.firstName = client.getFirstName();
        personName.lastName = client.getLastName();
        personName.rawPhone = client.getPhone();
        personName.comment = client.getComment();
        personName.verified = client.isActiveUser();

        try {
            // With region "US", a number written without a country code is read as a US number, so
            // NATIONAL formatting of 2025550123 gives "(202) 555-0123".
            PhoneNumber phoneNumber = phoneUtil.parse(client.getPhone(), Locale.US.getCountry());
            personName.phone = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            // A phone that cannot be parsed yields an empty display phone, while rawPhone keeps
            // the stored value.
            personName.phone = "";
        }

        return personName;
    }
}
