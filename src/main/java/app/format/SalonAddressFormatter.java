/*
 * Joins a SalonAddress into a single line of street, optional suite, city, state and zip, writing
 * " - " for each missing part. When the address is on location, street and suite are skipped. A
 * null address yields " - " alone.
 */
package app.format;

import app.spannable.Converter;

import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.utils.TextUtilCompat;

public class SalonAddressFormatter implements Converter<SalonAddress, String> {

    @Override
    public String convert(SalonAddress address) {

        StringBuilder addressBuilder = new StringBuilder();

        if(address!=null){
            if (!address.isOnLocation()) {
                if (!TextUtilCompat.isEmptyOrNull(address.getStreet())) {
                    addressBuilder.append(address.getStreet());
                    addressBuilder.append(", ");
                } else {
                    addressBuilder.append(" - ");
                    addressBuilder.append(", ");
                }
            }
            if (!address.isOnLocation() && !TextUtilCompat.isEmptyOrNull(address.getSuite())) {
                addressBuilder.append("Suite ");
                addressBuilder.append(address.getSuite());
                addressBuilder.append(", ");
            }
            // Example with every part empty, off location: " - , " for street and for city, then "
            // - " for state and for zip, giving " - ,  - ,  -  - ".
            if (!TextUtilCompat.isEmptyOrNull(address.getCity())) {
                addressBuilder.append(address.getCity());
                addressBuilder.append(", ");
            } else {
                addressBuilder.append(" - ");
                addressBuilder.append(", ");
            }
            // State is followed by one space, so state TX with zip 78701 ends the line as "TX
            // 78701".
            if (!TextUtilCompat.isEmptyOrNull(address.getState())) {
                addressBuilder.append(address.getState());
                addressBuilder.append(" ");
            } else {
                addressBuilder.append(" - ");
            }
            if (!TextUtilCompat.isEmptyOrNull(address.getZip())) {
                addressBuilder.append(address.getZip());
            } else {
                addressBuilder.append(" - ");
            }
        }else {
            addressBuilder.append(" - ");
        }

        return addressBuilder.toString();
    }
}
