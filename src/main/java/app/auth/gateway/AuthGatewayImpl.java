/*
 * Implements the auth gateway by passing each call straight to one of two repositories and
 * returning their observables unchanged, with no mapping or scheduling added.
 */
package app.auth.gateway;

import com.daltavik.core.entities.LegalDocument;

import app.data.repository.AuthRepository;
import app.data.repository.LegalDocumentRepository;
import app.ui.model.profile.RecommendationsState;

import io.reactivex.Observable;

import java.util.List;

public class AuthGatewayImpl implements AuthGateway {
	/**
	 * Public and mutable, so the repository can be swapped after construction; account lookup and
	 * login both go through it.
	 */
	public AuthRepository authRemote;
	public LegalDocumentRepository legalDocumentRemote;

	public AuthGatewayImpl(AuthRepository authRepository, LegalDocumentRepository legalDocumentRepository) {
		this.authRemote = authRepository;
		this.legalDocumentRemote = legalDocumentRepository;
	}

	@Override
	public Observable<RecommendationsState> fetchAccount(String contact) {
		return authRemote.checkAccount(contact);
	}

	@Override
	public Observable<List<LegalDocument>> getLegalDocuments() {
		return legalDocumentRemote.getLegalDocuments();
	}

	@Override
	public Observable<RecommendationsState> login(String contact, String accessToken) {
		return authRemote.login(contact, accessToken);
	}
}
