package app.data;

import com.daltavik.core.entities.FeatureFlag;

import app.rx.ObservableHolder;

import io.reactivex.Observable;
import f.a.y.e.c.p;
import app.bookdata.h0;
import app.bookdata.i0;
import app.bookdata.k0;
import f.b.m1.u.c_2;
import app.bookdata.w;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

public class FeatureFlagRepository {
  public ObservableHolder provider;

  public FeatureFlagRepository(ObservableHolder provider) {
    this.provider = provider;
  }

  public Observable<Boolean> isR14Disabled() {
    return queryFlag("disableR14");
  }

  // True when any flag targeting this app version is switched on
  public static Boolean isAnyFlagEnabled(i0 results) throws Exception {
    for (Object item : results) {
      FeatureFlag featureFlag = (FeatureFlag) item;
      // The flag's version matches as a prefix of "2.0.4", so "2", "2.0" and "2.0.4" all match.
      if ("2.0.4".startsWith(featureFlag.getVersion()) && featureFlag.getValue()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds a query for records whose "flag" field equals flagValue exactly, with case sensitivity,
   * and maps its results through isAnyFlagEnabled.
   */
  public final Observable<Boolean> queryFlag(String flagValue) {
    w realm = provider.asObservable();
    realm.c();
    RealmQuery<FeatureFlag> query = new RealmQuery<>(realm, FeatureFlag.class);
    f.b.f_2 caseSensitivity = f.b.f_2.SENSITIVE;
    query.b.c();
    // Case-sensitive match on the string field "flag"
    RealmFieldType[] types = {RealmFieldType.STRING};
    h0 schema = (f.b.l_2) query.d;
    c_2 descriptor = c_2.d(new k0(schema.a), schema.c, "flag", types);
    TableQuery tableQuery = query.c;
    long[] columnKeys = descriptor.e();
    long[] tablePointers = descriptor.f();
    tableQuery.nativeEqual(tableQuery.b, columnKeys, tablePointers, flagValue, caseSensitivity.a);
    tableQuery.c = false;

    io.reactivex.Flowable<Boolean> flowable = query.d().f().b(i0::N).c(FeatureFlagRepository::isAnyFlagEnabled);
    return new p<>(flowable);
  }
}
