package app.data.repository;

import com.daltavik.core.data.network.responses.ImageResponse;

import app.ui.model.booking.BookingDetails;

import f.a.x.b_2;

/**
 * Combiner that attaches the image response to the booking details and returns that same details
 * object.
 */
public final class ImageAttacher implements b_2 {
    public static final ImageAttacher INSTANCE = new ImageAttacher();

    private ImageAttacher() {
    }

    @Override
    public final Object a(Object obj, Object obj2) throws Exception {
        BookingDetails details = (BookingDetails) obj;
        SalonRepositoryImpl.attachImage(details, (ImageResponse) obj2);
        return details;
    }
}
