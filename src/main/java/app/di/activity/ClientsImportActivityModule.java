/*
 * Accepts the import activity but stores nothing; factories only check it is non-null.
 */
package app.di.activity;

import com.daltavik.Daltavik.ui.professional.clientsImport.ClientsImportActivity;

public class ClientsImportActivityModule {
    public ClientsImportActivityModule(ClientsImportActivity activity){

    }
}
