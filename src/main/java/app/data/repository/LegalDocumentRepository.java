/*
 * Contract for listing legal documents, fetching one by its document type and signing one by id,
 * each returned as an Observable.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.LegalDocument;

import io.reactivex.Observable;

import java.util.List;

public interface LegalDocumentRepository {

    Observable<List<LegalDocument>> getLegalDocuments();


    Observable<LegalDocument> getLegalDocument(LegalDocument.DocumentType documentType);


    Observable<EmptyResponse> signLegalDocument(long id);
}
