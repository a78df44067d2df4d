/*
 * Holds a profile, its legal documents and a loading flag. The loading-only constructor starts
 * with no profile and an empty list.
 */
package app.ui.model;

import com.daltavik.core.entities.LegalDocument;
import com.daltavik.core.entities.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class LegalProfileState {
    public UserProfile profile;
    public List<LegalDocument> legalDocuments;
    public boolean loading;

    public LegalProfileState(boolean loading) {
        this.profile = null;
        this.legalDocuments = new ArrayList<>();
        this.loading = loading;
    }

    public LegalProfileState(UserProfile profile, List<LegalDocument> legalDocuments, boolean loading) {
        this.profile = profile;
        this.legalDocuments = legalDocuments;
        this.loading = loading;
    }

    public List<LegalDocument> getLegalDocuments() {
        // A fresh list is returned when the field is null, so items added to it are not stored in
        // the object.
        return legalDocuments == null ? new ArrayList<>() : legalDocuments;
    }
}
