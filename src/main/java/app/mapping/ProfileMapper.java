package app.mapping;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.utils.UrlUtils;

import app.mapper2.ListMapper;
import app.ui.model.booking.PaymentCardInfo;

public class ProfileMapper extends ListMapper<UserProfile, PaymentCardInfo> {

    @Override
    public PaymentCardInfo map(UserProfile data) {

        PaymentCardInfo t = new PaymentCardInfo();

        t.email = data.getUsername();
        t.firstName = data.getFirstName();
        t.lastName = data.getLastName();
        t.phone = data.getPhone();
        t.userType = data.getRawUserType();
        // hasImage is true exactly when the profile has an image, and imageUrl and imageId are
        // filled only in that case.
        t.hasImage = (data.getImage() != null);

        if (t.hasImage) {
            t.imageUrl = UrlUtils.buildLargeImageUrl(data.getImageUrl());
            t.imageId = data.getImage().getId();
        }

        // When gender is null, genderId keeps its default.
        if (data.getGender() != null) {
            t.genderId = data.getGender().getId();
        }

        return t;
    }
}
