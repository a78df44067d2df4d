/*
 * Presenter contract for the business listing form; saveBusiness receives the raw form fields,
 * with zip before city, and the user type read from the fragment's arguments.
 */
package app.business.listing;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface BusinessListingPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void saveBusiness(int userType,
                      String businessName,
                      String address,
                      String zip,
                      String city,
                      String state,
                      String suite,
                      String phone,
                      String referralCode);
        }
