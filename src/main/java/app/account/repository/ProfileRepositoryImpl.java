package app.account.repository;

import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.entities.profile.UserProfile;

import java.util.List;

import app.ui.model.booking.PaymentCardInfo;
import io.reactivex.Observable;

/**
 * Reads and saves the essentials over the data layer's profile repository. The form's fields
 * are the ones that repository posts: email, first and last name, phone, gender id, picture URL
 * and its id.
 */
public class ProfileRepositoryImpl implements ProfileRepository {

    public final app.data.repository.ProfileRepository repository;

    public ProfileRepositoryImpl(app.data.repository.ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<PaymentCardInfo> getProfile() {
        return repository.getCurrentUser().map(ProfileRepositoryImpl::toForm);
    }

    @Override
    public Observable<List<ProfileGender>> getGenders() {
        return repository.getGenders();
    }

    @Override
    public Observable<Boolean> updateProfile(PaymentCardInfo profile) {
        return repository.updateProfile(profile);
    }

    static PaymentCardInfo toForm(UserProfile user) {
        PaymentCardInfo form = new PaymentCardInfo();
        form.email = user.getUsername();
        form.firstName = user.getFirstName();
        form.lastName = user.getLastName();
        form.phone = user.getPhone();
        form.genderId = user.getGenderId();
        if (user.getImage() != null) {
            form.hasImage = true;
            form.imageUrl = user.getImage().getUrl();
            form.imageId = user.getImage().getId();
        }
        return form;
    }
}
