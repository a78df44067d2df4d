/*
 * Declares a stream of the service category list that can emit more than once.
 */
package app.search.gateway;

import com.daltavik.core.entities.service.ServiceCategory;

import io.reactivex.Flowable;

import java.util.List;

public interface ServiceCategoryGateway {

	Flowable<List<ServiceCategory>> getServiceCategories();
}
