package app.account.repository;

import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.entities.profile.UserProfile;

import java.util.List;

import app.ui.model.booking.PaymentCardInfo;
import io.reactivex.Observable;

/**
 * Reads and saves the essentials over the data layer's profile repository. The form's fields
 * are the ones that repository posts: email in id, first and last name in brand and last4, phone
 * in expiryYear, gender id in expiryMonth, picture URL in token and its id in createdAt.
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
        form.id = user.getUsername();
        form.brand = user.getFirstName();
        form.last4 = user.getLastName();
        form.expiryYear = user.getPhone();
        form.expiryMonth = user.getGenderId();
        if (user.getImage() != null) {
            form.token = user.getImage().getUrl();
            form.createdAt = user.getImage().getId();
        }
        return form;
    }
}
