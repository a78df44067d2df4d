/*
 * Rx BiFunction singleton that attaches an ImageResponse to BookingDetails through
 * SalonRepositoryImpl.applyPhotoId and returns the same details object; arguments of other types
 * throw ClassCastException.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.ImageResponse;

import app.ui.model.booking.BookingDetails;

import io.reactivex.functions.BiFunction;

public final class ImageAttacher implements BiFunction {
    public static final ImageAttacher INSTANCE = new ImageAttacher();

    private ImageAttacher() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) throws Exception {
        BookingDetails details = (BookingDetails) obj;
        SalonRepositoryImpl.applyPhotoId(details, (ImageResponse) obj2);
        return details;
    }
}
