/*
 * An RxJava Function, shared through INSTANCE, that discards its input and returns a new
 * EmptyResponse; the cast makes any non-null input other than a ServiceCategoriesResponse fail
 * with ClassCastException.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ServiceCategoriesResponse;

import io.reactivex.functions.Function;

public final class EmptyResponseMapper implements Function {
    public static final EmptyResponseMapper INSTANCE = new EmptyResponseMapper();

    @Override
    public final Object apply(Object obj) {
        ServiceCategoriesResponse serviceCategories = (ServiceCategoriesResponse) obj;
        return new EmptyResponse();
    }

    private EmptyResponseMapper() {}
}
