package app.search.gateway;

import com.daltavik.core.entities.service.ServiceCategory;

import f.a.g_2;

import java.util.List;

public interface ServiceCategoryGateway {

	/**
	 * Supplies the service categories shown in search.
	 */
	g_2<List<ServiceCategory>> getServiceCategories();
}
