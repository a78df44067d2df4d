/*
 * Fetches and signs legal documents. The unsigned-document list and signing go through securedApi,
 * while a single document by type goes through api. Response wrappers are unwrapped with map, and
 * every chain is subscribed on scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.LegalDocumentResponse;
import com.daltavik.core.data.network.responses.UnsignedDocumentsResponse;
import com.daltavik.core.entities.LegalDocument;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class LegalDocumentRepositoryImpl implements LegalDocumentRepository {

    public DaltavikApi api;
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public LegalDocumentRepositoryImpl(DaltavikApi api, SecuredDaltavikApi securedApi,
                                       UserPreferences session, Scheduler scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<LegalDocument>> getLegalDocuments() {
        // Emits the whole list held by UnsignedDocumentsResponse as one item, not document by
        // document.
        return securedApi.getUnsignedDocuments()
                .map(UnsignedDocumentsResponse::getUnsignedDocuments)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<LegalDocument> getLegalDocument(LegalDocument.DocumentType type) {
        // type.getType() supplies the value sent in the request; the emitted item is the document
        // extracted from LegalDocumentResponse.
        return api.getLegalDocument(type.getType())
                .map(LegalDocumentResponse::getDocument)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<EmptyResponse> signLegalDocument(long id) {
        return securedApi.signLegalDocument(id)
                .subscribeOn(scheduler);
    }


}
