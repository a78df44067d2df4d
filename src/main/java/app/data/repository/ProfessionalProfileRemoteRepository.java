/*
 * Loads and edits the signed-in professional's profile and addresses through the secured API,
 * keeping the profile store in step with the server. The two reads put the fetched user or
 * professional profile into the store during mapping. The three updates turn the raw Retrofit
 * Result into an error model. On status 200 they copy the accepted name, phone or address list
 * into the professional profile that the store returns, changing it in place. All requests are
 * subscribed on the injected scheduler.
 */
package app.data.repository;

import app.data.repository.ErrorBodyParser;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AddressesResponse;
import com.daltavik.core.data.network.responses.ProfessionalProfileResponse;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public class ProfessionalProfileRemoteRepository implements ProfessionalProfileRepository {
    public SecuredDaltavikApi api;
    /**
     * Store shared with the rest of the app. The two read helpers assign its profile fields
     * directly, and the update handlers modify the professional profile it returns.
     */
    public UserPreferences profileStore;
    public Scheduler scheduler;


    public ProfessionalProfileRemoteRepository(SecuredDaltavikApi api,
                                          UserPreferences profileStore,
                                          Scheduler scheduler) {
        this.api = api;
        this.profileStore = profileStore;
        this.scheduler = scheduler;
    }


    @Override
    public Observable<UserProfile> getUserProfile() {
        // The store is written inside map, so it only changes once a subscriber runs this
        // Observable and a user is emitted.
        return api.getCurrentUser()
                .map(user -> storeCurrentUser(user))
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<ProfessionalProfile> getProfessionalProfile() {
        return api.getProfessionalProfile()
                .map(this::extractProfessionalProfile)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<ErrorViewModel> updateProfessionalProfile(String name, String phone) {
        // The lambda captures name and phone, so the handler can copy them into the cached profile
        // only after the server answers with status 200.
        return api.updateProfessionalProfile(name, phone)
                .map(response -> handleProfileUpdateResponse(name, phone, response))
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<ProfessionalAddressViewModel> getProfessionalAddress(Address address) {
    	// The JSON body holds this one address as the only entry of the edit array, keyed by its
    	// addressID. There is no new array and no remove field.
    	ObjectMapper mapper = new ObjectMapper();
    	ObjectNode rootNode = mapper.createObjectNode();
    	ArrayNode editNode = mapper.createArrayNode();
    	
    	ObjectNode addressNode = mapper.createObjectNode();
    	addressNode.put("addressID", address.getAddressID());
    	addressNode.put("onLocation", address.isOnLocation());
    	addressNode.put("streetAddress", address.getAddressStr());
    	addressNode.put("zip", address.getZip());
    	addressNode.put("city", address.getCity());
    	addressNode.put("state", address.getState());
    	addressNode.put("suite", address.getSuite());
    	
    	editNode.add(addressNode);
    	rootNode.set("edit", editNode);

    	return api.updateProfessionalAddresses(rootNode.toString())
                .map(this::handleAddressUpdateResponse)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<ErrorViewModel> updateFreelancerAddresses(List<FreelancerAddressViewModel> addressViewModels, List<Long> addressIdsForDelete) {
    	// One JSON body carries additions, edits and deletions together. New addresses go without
    	// an addressID, existing ones with it, and the ids to delete go as one string.
    	ObjectMapper mapper = new ObjectMapper();
    	ObjectNode rootNode = mapper.createObjectNode();
    	
    	ArrayNode newNode = mapper.createArrayNode();
    	ArrayNode editNode = mapper.createArrayNode();
    	
    	for (FreelancerAddressViewModel model : addressViewModels) {
    		Address address = model.getAddress();

        	ObjectNode addressNode = mapper.createObjectNode();
        	addressNode.put("onLocation", address.isOnLocation());
        	addressNode.put("streetAddress", address.getAddressStr());
        	addressNode.put("suite", address.getSuite());
        	addressNode.put("zip", address.getZip());
        	addressNode.put("city", address.getCity());
        	addressNode.put("state", address.getState());
        	
    		if (model.isNewAddress()) {
    			newNode.add(addressNode);
    		} else {
            	addressNode.put("addressID", address.getAddressID());
            	editNode.add(addressNode);
    		}
    	}
    	// Edit and new are always present, possibly as empty arrays. Remove is added only when
    	// there is at least one id to delete.
    	rootNode.set("edit", editNode);
    	rootNode.set("new", newNode);
    	
    	if (!addressIdsForDelete.isEmpty()) {
    		// The ids are joined with commas and no spaces, with the first flag keeping the comma
    		// off the front. For example, ids 4, 9 and 12 produce "4,9,12".
    		StringBuilder idBuilder = new StringBuilder();
    		boolean first = true;
    		for (Long idForDelete : addressIdsForDelete) {
    			if (!first) {
    				idBuilder.append(",");
    			} else {
    				first = false;
    			}
    			idBuilder.append(idForDelete);
    		}
    		rootNode.put("remove", idBuilder.toString());
    	}
    	
    	return api.updateProfessionalAddresses(rootNode.toString())
                .map(this::handleAddressesResponse)
                .subscribeOn(scheduler);
    }
    
    
    /**
     * Puts the profile from the response into the store and returns that same object. Because it
     * is called from map, it runs once for each emitted response.
     */
    public ProfessionalProfile extractProfessionalProfile(ProfessionalProfileResponse profileResponse) throws Exception {
        ProfessionalProfile profile = profileResponse.getProfile();
        profileStore.professionalProfile = profile;

        return profile;
    }


    public UserProfile storeCurrentUser(UserProfile user) throws Exception {
        profileStore.userProfile = user;
        return user;
    }


    /**
     * There are three outcomes. A transport failure takes its message from the exception. A
     * non-200 status takes its message from the error body. A 200 replaces the cached address list
     * with the server's list and returns its first entry. The returned address is null on either
     * error, and also when the server sends back an empty list.
     */
    public ProfessionalAddressViewModel handleAddressUpdateResponse(Result response) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        Address address = null;
        if (response.isError()) {
            error.setHasError(true);
            // When isError is true, no HTTP response arrived, so this branch reads only the
            // exception and never calls response().
            error.setMessage(response.error().getMessage());
        } else if (response.response().code() != 200) {
            error.setHasError(true);

            // An OkHttp body can be read with string() only once, so the text is kept in a local
            // and both parser calls reuse it.
            String errorMessage = response.response().errorBody().string();
            // If ErrorBodyParser finds a title in the error body, the title is used; otherwise its
            // message is used.
            error.setMessage(ErrorBodyParser.hasTitle(errorMessage) ? ErrorBodyParser.title(errorMessage) : ErrorBodyParser.message(errorMessage));
        } else {
            // Result is used raw here, so the body must be cast. The cast depends on this endpoint
            // returning an AddressesResponse.
            List<Address> addresses = ((AddressesResponse) response.response().body()).getAddresses();
            if (!addresses.isEmpty()) {
                address = addresses.get(0);
            }
            profileStore.getProfessionalProfile().setAddresses(addresses);
        }

        return new ProfessionalAddressViewModel(address, error);
    }


    /**
     * Handles the reply to updateFreelancerAddresses. On a non-200 status it takes the message
     * from the error body without looking for a title. On 200 the cached address list becomes the
     * full list the server returns.
     */
    public ErrorViewModel handleAddressesResponse(Result response) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        
        if (response.response().code() != 200) {
            error.setHasError(true);

            String errorMessage = response.response().errorBody().string();
            error.setMessage(ErrorBodyParser.message(errorMessage));
        } else {
            List<Address> addresses = ((AddressesResponse) response.response().body()).getAddresses();
            profileStore.getProfessionalProfile().setAddresses(addresses);
        }
        
        return error;
    }
    
    
    /**
     * On failure the returned ErrorViewModel carries hasError and a message. On success it is
     * returned exactly as constructed, with nothing set.
     */
    public ErrorViewModel handleProfileUpdateResponse(String name, String phone, Result response) throws Exception {
        ErrorViewModel error = new ErrorViewModel();
        // A network error or a status other than 200 counts as failure. Only status 200
        // writes name and phone into the cached profile.
        if (response.isError()) {
            error.setHasError(true);
            error.setMessage(response.error().getMessage());
        } else if (response.response().code() != 200) {
            error.setHasError(true);

            String errorMessage = response.response().errorBody().string();
            error.setMessage(ErrorBodyParser.hasTitle(errorMessage) ? ErrorBodyParser.title(errorMessage) : ErrorBodyParser.message(errorMessage));
        } else {
            profileStore.getProfessionalProfile().setName(name);
            profileStore.getProfessionalProfile().setPhone(phone);
        }

        return error;
    }
}
