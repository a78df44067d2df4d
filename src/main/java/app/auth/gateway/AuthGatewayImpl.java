package app.auth.gateway;

import com.daltavik.core.entities.LegalDocument;

import app.data.repository.AuthRepository;
import app.data.repository.LegalDocumentRepository;
import app.ui.model.profile.RecommendationsState;

import f.a.l_2;

import java.util.List;

/**
 * Pure delegation: every method returns the repository result unchanged.
 */
public class AuthGatewayImpl implements AuthGateway {
	public AuthRepository authRemote;
	public LegalDocumentRepository legalDocumentRemote;

	public AuthGatewayImpl(AuthRepository authRepository, LegalDocumentRepository legalDocumentRepository) {
		this.authRemote = authRepository;
		this.legalDocumentRemote = legalDocumentRepository;
	}

	@Override
	public l_2<RecommendationsState> fetchAccount(String contact) {
		return authRemote.checkAccount(contact);
	}

	@Override
	public l_2<List<LegalDocument>> getLegalDocuments() {
		return legalDocumentRemote.getLegalDocuments();
	}

	@Override
	public l_2<RecommendationsState> login(String contact, String accessToken) {
		return authRemote.login(contact, accessToken);
	}
}
