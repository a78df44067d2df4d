/*
 * Looks up feature flags stored in Realm and exposes whether a named flag is on as an RxJava
 * Observable. queryFlag builds a case-sensitive equality query on the "flag" field through Realm's
 * internal query and field-descriptor APIs. It runs the query asynchronously and maps each loaded
 * result set through isAnyFlagEnabled. The stream comes from a live async result, so it emits
 * again whenever the matching flag rows change.
 */
package app.data;

import com.daltavik.core.entities.FeatureFlag;

import app.rx.ObservableHolder;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.RealmObjectSchema;
import io.realm.ImmutableRealmObjectSchema;
import io.realm.SchemaConnector;
import io.realm.internal.fields.FieldDescriptor;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

public class FeatureFlagRepository {
  /**
   * Source of the Realm instance that each query runs against.
   */
  public ObservableHolder provider;

  public FeatureFlagRepository(ObservableHolder provider) {
    this.provider = provider;
  }

  public Observable<Boolean> isR14Disabled() {
    return queryFlag("disableR14");
  }

  // True when any flag targeting this app version is switched on
  public static Boolean isAnyFlagEnabled(RealmResults results) throws Exception {
    for (Object item : results) {
      FeatureFlag featureFlag = (FeatureFlag) item;
      // A flag matches when its version is a prefix of the fixed version string, so "2.0" and
      // "2.0.4" match while "2.1" does not.
      if ("2.0.4".startsWith(featureFlag.getVersion()) && featureFlag.getValue()) {
        return true;
      }
    }
    return false;
  }

  public final Observable<Boolean> queryFlag(String flagValue) {
    Realm realm = provider.asObservable();
    // Throws if the Realm is closed or used off its own thread, before any query state is built.
    realm.checkIfValid();
    RealmQuery<FeatureFlag> query = new RealmQuery<>(realm, FeatureFlag.class);
    io.realm.Case caseSensitivity = io.realm.Case.SENSITIVE;
    query.realm.checkIfValid();
    // Case-sensitive match on the string field "flag"
    RealmFieldType[] types = {RealmFieldType.STRING};
    RealmObjectSchema schema = (ImmutableRealmObjectSchema) query.schema;
    FieldDescriptor descriptor = FieldDescriptor.createStandardDescriptor(new SchemaConnector(schema.schema), schema.table, "flag", types);
    TableQuery tableQuery = query.query;
    long[] columnKeys = descriptor.getColumnIndices();
    long[] tablePointers = descriptor.getNativeTablePointers();
    // The column keys and native table pointers come from the descriptor's resolution of "flag";
    // the last argument passes the case-sensitive mode to the native equal condition.
    tableQuery.nativeEqual(tableQuery.nativePtr, columnKeys, tablePointers, flagValue, caseSensitivity.getValue());
    // Marks the native query as unvalidated so it is checked again before it runs.
    tableQuery.queryValidated = false;

    // The first emission of an async result is not loaded yet; filtering on isLoaded keeps the
    // mapper from reading that placeholder and reporting false too early.
    io.reactivex.Flowable<Boolean> flowable = query.findAllAsync().asFlowable().filter(RealmResults::isLoaded).map(FeatureFlagRepository::isAnyFlagEnabled);
    return flowable.toObservable();
  }
}
