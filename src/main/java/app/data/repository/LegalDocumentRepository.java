package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.LegalDocument;

import f.a.l_2;

import java.util.List;

public interface LegalDocumentRepository {

    l_2<List<LegalDocument>> getLegalDocuments();


    /**
     * Looks up one document by its type rather than by id.
     */
    l_2<LegalDocument> getLegalDocument(LegalDocument.DocumentType documentType);


    l_2<EmptyResponse> signLegalDocument(long id);
}
