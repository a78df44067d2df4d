package app.auth.gateway;

import com.daltavik.core.entities.LegalDocument;

import app.ui.model.profile.RecommendationsState;

import f.a.l_2;

import java.util.List;

/**
 * Account lookup, login and legal documents.
 */
public interface AuthGateway {

	l_2<RecommendationsState> fetchAccount(String account);

	l_2<List<LegalDocument>> getLegalDocuments();

	l_2<RecommendationsState> login(String contact, String accessToken);
}
