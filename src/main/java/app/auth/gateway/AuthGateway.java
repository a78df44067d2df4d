/*
 * Declares the reactive auth calls: looking up an account by contact, fetching legal documents,
 * and logging in with an access token.
 */
package app.auth.gateway;

import com.daltavik.core.entities.LegalDocument;

import app.ui.model.profile.RecommendationsState;

import io.reactivex.Observable;

import java.util.List;

public interface AuthGateway {

	Observable<RecommendationsState> fetchAccount(String account);

	Observable<List<LegalDocument>> getLegalDocuments();

	Observable<RecommendationsState> login(String contact, String accessToken);
}
