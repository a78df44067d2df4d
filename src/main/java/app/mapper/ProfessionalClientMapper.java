package app.mapper;

import com.daltavik.core.entities.client.ProfessionalClient;

import app.booking.model.PersonName;
import app.mapper2.ListMapper;

import d.f.c.a.d_2;
import d.f.c.a.e_2;
import d.f.c.a.j_2;

import java.util.Locale;

public class ProfessionalClientMapper extends ListMapper<ProfessionalClient, PersonName> {

    public e_2 phoneUtil = e_2.d();

    @Override
    public PersonName map(ProfessionalClient client) {
        PersonName personName = new PersonName();
        personName.id = client.getId();
        personName.firstName = client.getFirstName();
        personName.lastName = client.getLastName();
        // email receives the raw phone string. The formatted number goes to phone below.
        personName.email = client.getPhone();
        personName.avatarUrl = client.getComment();
        personName.verified = client.isActiveUser();

        try {
            // The number is read with "US" as the default region.
            j_2 phoneNumber = phoneUtil.o(client.getPhone(), Locale.US.getCountry());
            personName.phone = phoneUtil.c(phoneNumber, e_2.a_2.NATIONAL);
        } catch (d_2 e) {
            personName.phone = "";
        }

        return personName;
    }
}
