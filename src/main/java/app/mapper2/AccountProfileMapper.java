/*
 * Builds a payment profile view model from a payments account, falling back to the app's own user
 * and professional profiles when the account has no person data. With person data, the first
 * person supplies name, birth date, the provided flags and document status. The account supplies
 * the business URL and business type, and that type decides whether the address comes from the
 * company or the person. The two profiles sit in public fields set by the constructor and are read
 * on each fallback call.
 */
package app.mapper2;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.payments.PersonalAddress;
import com.daltavik.core.entities.payments.PersonalProfile;
import com.daltavik.core.entities.payments.VerificationRequirements;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

public class AccountProfileMapper extends ListMapper<Account, PaymentProfileViewModel> {
    public ProfessionalProfile professionalProfile;
    public UserProfile userProfile;

    public AccountProfileMapper(ProfessionalProfile professionalProfile, UserProfile userProfile) {
        this.professionalProfile = professionalProfile;
        this.userProfile = userProfile;
    }

    @Override
    public PaymentProfileViewModel map(Account from) {
        PaymentProfileViewModel result = new PaymentProfileViewModel();

        // A null account, a missing persons list or empty persons data all take this path, where
        // the result is not marked as modifying a profile and no verification needs are set.
        if (from == null || from.getPersons() == null || from.getPersons().getData().isEmpty()) {
            result.setFirstName(userProfile.getFirstName());
            result.setLastName(userProfile.getLastName());
            result.setBusinessName(professionalProfile.getName());

            // Only the first professional address is used; with none, the address fields stay
            // unset.
            if (!professionalProfile.getAddresses().isEmpty()) {
                Address address = professionalProfile.getAddresses().get(0);

                result.setStreetAddress(address.getAddressStr());
                result.setZip(address.getZip());
                result.setCity(address.getCity());
                result.setState(address.getState());
                result.setCountry(address.getCountryName());
            }
        } else {
            // Only the first person is read; any further persons are ignored.
            PersonalProfile person = from.getPersons().getData().get(0);

            result.setFirstName(person.getFirstName());
            result.setLastName(person.getLastName());
            result.setBusinessName(person.getBusinessName());
            result.setDayOfBirth(person.getDateOfBirth().getDay());
            result.setMonthOfBirth(person.getDateOfBirth().getMonth());
            result.setYearOfBirth(person.getDateOfBirth().getYear());

            // The person's own values are not read here; when a flag reports a value as provided,
            // the flag is set along with a fixed literal from this code.
            if (person.isSsnLastNumbersProvided()) {
                result.setSsnLastNumbersProvided(true);
                result.setSsnLastNumbers("1234");
            }

            if (person.isBusinessTaxIdProvided()) {
                result.setBusinessTaxIdProvided(true);
                result.setBusinessTaxId("123456789");
            }

            if (person.isIdNumberProvided()) {
                result.setSsnProvided(true);
                result.setSsn("123456789");
            }

            // A document counts as uploaded when either its front or its back is present.
            if (person.getVerification().getDocument() != null && (person.getVerification().getDocument().getFront() != null || person.getVerification().getDocument().getBack() != null)) {
                result.setLegalDocumentUploaded(true);
            }

            result.setBusinessUrl(from.getBusinessProfile().getUrl());

            PersonalAddress address = null;
            result.setIsCompanyBusinessType(from.isCompanyBusinessType());

            // For a company the business name stays the person's and the address comes from the
            // company, staying null without one; otherwise the professional profile's name
            // replaces it and the person's address is used.
            if (from.isCompanyBusinessType()) {
                if (from.getCompany() != null) {
                    address = from.getCompany().getAddress();
                }
            } else {
                result.setBusinessName(professionalProfile.getName());
                address = person.getAddress();
            }

            // Address fields are copied only when an address was found; otherwise they stay unset.
            if (address != null) {
                result.setStreetAddress(address.getStreetAdress());
                result.setZip(String.valueOf(address.getZip()));
                result.setCity(address.getCity());
                result.setState(address.getState());
                result.setCountry(address.getCountry());
            }

            result.setModifyingProfile(true);

            VerificationRequirements requirements = person.getRequirements();

            // Each need flag is true when the requirements list that field, and review mode is
            // shown only when none of the three is needed, so needing only id_number gives needSsn
            // true and review mode false. A null requirements object leaves all four unset.
            if (requirements != null) {
                boolean hasWebsiteField = requirements.hasField("business_url");
                boolean hasSsnField = requirements.hasField("id_number");
                boolean hasIdDocumentField = requirements.hasField("verification.document");

                result.setNeedBusinessWebsite(hasWebsiteField);
                result.setNeedSsn(hasSsnField);
                result.setNeedLegalDocument(hasIdDocumentField);
                result.setShowFormReviewMode(!hasWebsiteField && !hasSsnField && !hasIdDocumentField);
            }
        }

        return result;
    }
}
