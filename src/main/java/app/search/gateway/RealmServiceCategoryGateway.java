package app.search.gateway;

import com.daltavik.core.entities.service.ServiceCategory;

import app.rx.ObservableHolder;

import io.reactivex.Flowable;
import app.bookdata.i0;
import app.bookdata.k0;
import app.bookdata.w;

import io.realm.RealmQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.util.List;

/**
 * Reads service categories from Realm, keeping one per distinct categoryName.
 */
public class RealmServiceCategoryGateway implements ServiceCategoryGateway {

	public final ObservableHolder realmProvider;

	public RealmServiceCategoryGateway(ObservableHolder realmProvider) {
		this.realmProvider = realmProvider;
	}

	@Override
	public Flowable<List<ServiceCategory>> getServiceCategories() {
		w realm = realmProvider.asObservable();
		realm.c();
		RealmQuery query = new RealmQuery<>(realm, ServiceCategory.class);
		query.b.c();
		// Categories are made distinct by their name
		QueryDescriptor distinctDescriptor = QueryDescriptor.getInstanceForDistinct(new k0(query.b.l()), query.a,
				"categoryName");
		DescriptorOrdering ordering = query.h;
		// An ordering accepts only one distinct descriptor. The flag set after appending makes a
		// second attempt fail instead of stacking another.
		if (ordering.b) {
			throw new IllegalStateException("A distinct field was already defined. It cannot be redefined");
		}
		DescriptorOrdering.nativeAppendDistinct(ordering.a, distinctDescriptor);
		ordering.b = true;
		return query.d()
				.f()
				.b(i0::N)
				.c(RealmIdentityMapper.INSTANCE);
	}
}
