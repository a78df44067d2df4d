/*
 * Queries Realm for service categories made distinct by name and exposes them as a Flowable that
 * emits each time the async result is loaded or changes. The distinct clause is appended directly
 * to the query's descriptor ordering before the async search starts, and RealmIdentityMapper casts
 * each emission to the list type returned.
 */
package app.search.gateway;

import com.daltavik.core.entities.service.ServiceCategory;

import app.rx.ObservableHolder;

import io.reactivex.Flowable;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.Realm;

import io.realm.RealmQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.util.List;

public class RealmServiceCategoryGateway implements ServiceCategoryGateway {

	public final ObservableHolder realmProvider;

	public RealmServiceCategoryGateway(ObservableHolder realmProvider) {
		this.realmProvider = realmProvider;
	}

	@Override
	public Flowable<List<ServiceCategory>> getServiceCategories() {
		// The Realm instance used for the query comes from this call and must be valid on the
		// calling thread.
		Realm realm = realmProvider.asObservable();
		realm.checkIfValid();
		RealmQuery<ServiceCategory> query = new RealmQuery<>(realm, ServiceCategory.class);
		query.realm.checkIfValid();
		// Categories are made distinct by their name
		QueryDescriptor distinctDescriptor = QueryDescriptor.getInstanceForDistinct(new SchemaConnector(query.schema.schema), query.table,
				"categoryName");
		DescriptorOrdering ordering = query.queryDescriptors;
		// A query may hold only one distinct field; the flag is set after appending, so a second
		// attempt on the same query throws.
		if (ordering.distinctDefined) {
			throw new IllegalStateException("A distinct field was already defined. It cannot be redefined");
		}
		DescriptorOrdering.nativeAppendDistinct(ordering.nativePtr, distinctDescriptor);
		ordering.distinctDefined = true;
		// findAllAsync can emit results that are not yet loaded; the filter drops those so
		// subscribers only see finished lists.
		return query.findAllAsync()
				.asFlowable()
				.filter(RealmResults::isLoaded)
				.map(RealmIdentityMapper.INSTANCE);
	}
}
