package app.mapping;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.PaymentCardInfo;

public class ProfileMapper extends ListMapper<UserProfile, PaymentCardInfo> {

    @Override
    public PaymentCardInfo map(UserProfile data) {

        PaymentCardInfo t = new PaymentCardInfo();

        t.id = data.getUsername();
        t.brand = data.getFirstName();
        t.last4 = data.getLastName();
        t.expiryYear = data.getPhone();
        t.sortOrder = data.getRawUserType();
        // expired is true exactly when the profile has an image, and token and createdAt are
        // filled only in that case.
        t.expired = (data.getImage() != null);

        if (t.expired) {
            t.token = UrlUtils.buildLargeImageUrl(data.getImageUrl());
            t.createdAt = data.getImage().getId();
        }

        // When gender is null, expiryMonth keeps its default.
        if (data.getGender() != null) {
            t.expiryMonth = data.getGender().getId();
        }

        return t;
    }
}
