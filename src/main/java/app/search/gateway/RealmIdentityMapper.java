package app.search.gateway;

import io.reactivex.functions.Function;
import app.bookdata.i0;

public final class RealmIdentityMapper implements Function {
	public static final RealmIdentityMapper INSTANCE = new RealmIdentityMapper();

	private RealmIdentityMapper() {
	}

	/**
	 * Only casts to i0; any other element type throws ClassCastException.
	 */
	@Override
	public final Object apply(Object t) {
		return (i0) t;
	}
}
