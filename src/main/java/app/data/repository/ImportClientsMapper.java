/*
 * Rx Function singleton that casts its input to ImportClientsResponse and returns it unchanged; an
 * input of another type throws ClassCastException, which an Rx map reports as onError.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.ImportClientsResponse;

import io.reactivex.functions.Function;

public final class ImportClientsMapper implements Function {
    public static final ImportClientsMapper INSTANCE = new ImportClientsMapper();

    private ImportClientsMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ImportClientsResponse) obj;
    }
}
