package app.search.gateway;

import io.reactivex.functions.Function;
import io.realm.RealmResults;

public final class RealmIdentityMapper implements Function {
	public static final RealmIdentityMapper INSTANCE = new RealmIdentityMapper();

	private RealmIdentityMapper() {
	}

	/**
	 * Only casts to RealmResults; any other element type throws ClassCastException.
	 */
	@Override
	public final Object apply(Object t) {
		return (RealmResults) t;
	}
}
