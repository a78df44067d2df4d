package app.bookdata;

import app.bookdata.BaseRealm;
import io.realm.ImportFlag;
import app.bookdata.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import app.bookdata.RealmSchema;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.realm.ServiceRealm;
import common.util.ViewUtils;

public class FakeServiceProxy extends ServiceRealm
    implements RealmObjectProxy, FakeServiceInterface {

  /**
   * Resolves the column index of each FakeService property by name, so it must be built from a
   * schema that contains all five; super(5) matches that count.
   */
  public static final class ColumnInfo extends app.bookdata.ColumnInfo {
    public long idIndex;
    public long categoryIdIndex;
    public long serviceNameIndex;
    public long categoryNameIndex;
    public long genderIdIndex;
    public long maxColumnIndexValue;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FakeService");
      this.idIndex = this.a("id", "id", objectSchemaInfo);
      this.categoryIdIndex = this.a("categoryId", "categoryId", objectSchemaInfo);
      this.serviceNameIndex = this.a("serviceName", "serviceName", objectSchemaInfo);
      this.categoryNameIndex = this.a("categoryName", "categoryName", objectSchemaInfo);
      this.genderIdIndex = this.a("genderId", "genderId", objectSchemaInfo);
      // Used by copyOrUpdate to size the native builder at maxColumnIndexValue + 1 slots; for
      // example, a highest index of 4 gives 5 slots.
      this.maxColumnIndexValue = objectSchemaInfo.a();
    }

    /**
     * Copies every index from src into dst; both must be this ColumnInfo subtype, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void b(app.bookdata.ColumnInfo src, app.bookdata.ColumnInfo dst) {
      final FakeServiceProxy.ColumnInfo srcInfo = (FakeServiceProxy.ColumnInfo) src;
      final FakeServiceProxy.ColumnInfo dstInfo = (FakeServiceProxy.ColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.categoryIdIndex = srcInfo.categoryIdIndex;
      dstInfo.serviceNameIndex = srcInfo.serviceNameIndex;
      dstInfo.categoryNameIndex = srcInfo.categoryNameIndex;
      dstInfo.genderIdIndex = srcInfo.genderIdIndex;
      dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }
  }

  // Cached schema information
  public static final OsObjectSchemaInfo schemaInfo;
  public ColumnInfo columnInfo;
  public ProxyState<ServiceRealm> proxyState;

  static {
    // The array length must equal the number of properties filled below; this type declares no
    // computed properties.
    long[] properties = new long[5];
    long[] computedProperties = new long[0];
    // Only id passes true for both trailing flags; the lookups below use idIndex as the
    // primary-key column.
    properties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.INTEGER, true), true, true);
    properties[1] = Property.nativeCreatePersistedProperty("categoryId", Property.a(RealmFieldType.INTEGER, true), false, false);
    properties[2] = Property.nativeCreatePersistedProperty("serviceName", Property.a(RealmFieldType.STRING, false), false, false);
    properties[3] = Property.nativeCreatePersistedProperty("categoryName", Property.a(RealmFieldType.STRING, false), false, false);
    properties[4] = Property.nativeCreatePersistedProperty("genderId", Property.a(RealmFieldType.INTEGER, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("FakeService", null);
    OsObjectSchemaInfo.nativeAddProperties(info.a, properties, computedProperties);
    schemaInfo = info;
  }

  public FakeServiceProxy() {
    proxyState.b();
  }

  /**
   * Runs once: later calls return early, because proxyState is already set. It copies what the
   * creator stored in the context from BaseRealm.j, so that context must be filled before
   * construction, as copyOrUpdate and createOrUpdateUsingJsonObject do.
   */
  @Override
  public void e() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    this.columnInfo = (ColumnInfo) context.c;

    this.proxyState = new ProxyState<ServiceRealm>(this);
    proxyState.c = context.a;
    proxyState.b = context.b;
    proxyState.d = context.d;
    proxyState.e = context.e;
  }

  @Override
  public long realmGet$id() {
    proxyState.c.c();
    return proxyState.b.l(columnInfo.idIndex);
  }

  @Override
  public void setGenderId(long value) {
    // When proxyState.a is set and proxyState.d is not, the write is dropped without error.
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      final Row row = proxyState.b;
      // This branch writes through the row's table by its C() index instead of through the row
      // itself.
      row.b().n(columnInfo.genderIdIndex, row.C(), value, true);
    } else {
      proxyState.c.c();
      proxyState.b.o(columnInfo.genderIdIndex, value);
    }
  }

  @Override
  public void setCategoryId(long value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      final Row row = proxyState.b;
      row.b().n(columnInfo.categoryIdIndex, row.C(), value, true);
    } else {
      proxyState.c.c();
      proxyState.b.o(columnInfo.categoryIdIndex, value);
    }
  }

  @Override
  public long getCategoryId() {
    proxyState.c.c();
    return proxyState.b.l(columnInfo.categoryIdIndex);
  }

  @Override
  public String realmGet$serviceName() {
    proxyState.c.c();
    return proxyState.b.E(columnInfo.serviceNameIndex);
  }

  @Override
  public void realmSet$serviceName(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      final Row row = proxyState.b;
      // A null value takes a separate call from a non-null string in both branches.
      if (value == null) {
        row.b().o(columnInfo.serviceNameIndex, row.C(), true);
      } else {
        row.b().p(columnInfo.serviceNameIndex, row.C(), value, true);
      }
    } else {
      proxyState.c.c();
      if (value == null) {
        proxyState.b.y(columnInfo.serviceNameIndex);
      } else {
        proxyState.b.a(columnInfo.serviceNameIndex, value);
      }
    }
  }

  @Override
  public String realmGet$categoryName() {
    proxyState.c.c();
    return proxyState.b.E(columnInfo.categoryNameIndex);
  }

  @Override
  public void realmSet$categoryName(String value) {
    if (proxyState.a) {
      if (!proxyState.d) {
        return;
      }
      final Row row = proxyState.b;
      if (value == null) {
        row.b().o(columnInfo.categoryNameIndex, row.C(), true);
      } else {
        row.b().p(columnInfo.categoryNameIndex, row.C(), value, true);
      }
    } else {
      proxyState.c.c();
      if (value == null) {
        proxyState.b.y(columnInfo.categoryNameIndex);
      } else {
        proxyState.b.a(columnInfo.categoryNameIndex, value);
      }
    }
  }

  @Override
  public long realmGet$genderId() {
    proxyState.c.c();
    return proxyState.b.l(columnInfo.genderIdIndex);
  }

  /**
   * Returns a proxy for the given object and records it in cache, so the same source object always
   * maps to one proxy within a call tree.
   */
  public static ServiceRealm copyOrUpdate(Realm realm, ColumnInfo columnInfo, ServiceRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> ignoreFields) {
    ImportFlag checkSameValues = ImportFlag.CHECK_SAME_VALUES_BEFORE_SET;
    if ((object instanceof RealmObjectProxy)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.h().c != null) {
        BaseRealm otherRealm = proxy.h().c;
        // Mixing objects across instances whose a fields differ is rejected outright rather than
        // copied.
        if (otherRealm.a != realm.a) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Check if we are trying to copy something that comes from a different configuration
        if (otherRealm.b.c.equals(realm.b.c)) {
          // The object is returned unchanged, not copied, when its realm's b.c equals this one's.
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    // The cache is keyed by the source object, so a repeated or cyclic reference returns the proxy
    // made earlier.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ServiceRealm) cachedRealmObject;
    }
    ServiceRealm realmObject = null;
    if (update) {
      Table table = realm.k.c(ServiceRealm.class);
      long pkColumnIndex = columnInfo.idIndex;
      // The lookup yields -1 when no row holds this id.
      long rowIndex = table.b(pkColumnIndex, object.realmGet$id());
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.j(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new FakeServiceProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Runs on every exit, including when constructing the proxy throws.
          objectContext.a();
        }
      } else {
        // With no existing row, the call falls through to the insert branch below.
        update = false;
      }
    }

    // Overwrites all five columns of the found row; realmObject is the proxy built above.
    if (update) {
      // Write all values of the given object into the existing row
      Table table = realm.k.c(ServiceRealm.class);
      long maxColumnIndex = columnInfo.maxColumnIndexValue;
      long nativePtr = table.c.getNativePtr();
      long tablePtr = table.a;
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
      // Passed to the native update, which receives true for the update flag in this branch.
      boolean checkSameValuesBeforeSet = ignoreFields.contains(checkSameValues);
      Long idValue = object.realmGet$id();
      if (idValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.idIndex, idValue);
      }
      Long categoryIdValue = object.getCategoryId();
      if (categoryIdValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryIdIndex);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.categoryIdIndex, categoryIdValue);
      }
      String serviceNameValue = object.realmGet$serviceName();
      if (serviceNameValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.serviceNameIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.serviceNameIndex, serviceNameValue);
      }
      String categoryNameValue = object.realmGet$categoryName();
      if (categoryNameValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryNameIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.categoryNameIndex, categoryNameValue);
      }
      Long genderIdValue = object.realmGet$genderId();
      if (genderIdValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.genderIdIndex);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.genderIdIndex, genderIdValue);
      }
      try {
        OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, builderPtr, true, checkSameValuesBeforeSet);
      } finally {
        // The builder is destroyed even when the create-or-update call throws.
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
    } else {
      // Checked again before inserting, so an object already copied is not inserted twice.
      RealmObjectProxy cachedRealmObjectAgain = cache.get(object);
      if (cachedRealmObjectAgain != null) {
        return (ServiceRealm) cachedRealmObjectAgain;
      }
      else {
        // Create a new row and a managed proxy for it
        Table table = realm.k.c(ServiceRealm.class);
        long maxColumnIndex = columnInfo.maxColumnIndexValue;
        OsSharedRealm sharedRealm = table.c;
        long nativePtr = sharedRealm.getNativePtr();
        long tablePtr = table.a;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
        NativeContext context = sharedRealm.context;
        ignoreFields.contains(checkSameValues);
        Long idValue = object.realmGet$id();
        if (idValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.idIndex);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.idIndex, idValue);
        }
        Long categoryIdValue = object.getCategoryId();
        if (categoryIdValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryIdIndex);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.categoryIdIndex, categoryIdValue);
        }
        String serviceNameValue = object.realmGet$serviceName();
        if (serviceNameValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.serviceNameIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.serviceNameIndex, serviceNameValue);
        }
        String categoryNameValue = object.realmGet$categoryName();
        if (categoryNameValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryNameIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.categoryNameIndex, categoryNameValue);
        }
        Long genderIdValue = object.realmGet$genderId();
        if (genderIdValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.genderIdIndex);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.genderIdIndex, genderIdValue);
        }
        UncheckedRow uncheckedRow;
        try {
          // Both flags are false here, unlike the update branch.
          long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, builderPtr, false, false);
          uncheckedRow = new UncheckedRow(context, table, rowPtr);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        RealmSchema schema = realm.k;
        schema.a();
        // This proxy takes its ColumnInfo from the schema, not from the columnInfo parameter.
        app.bookdata.ColumnInfo rowColumnInfo = schema.f.a(ServiceRealm.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = uncheckedRow;
        newObjectContext.c = rowColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        realmObject = new FakeServiceProxy();
        newObjectContext.a();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }

    return realmObject;
  }

  @Override
  public String toString() {
    // No field is read when RealmObject.a(this) is false; the placeholder text is returned
    // instead.
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    // The output looks like FakeService = proxy[{id:1},{categoryId:2},{serviceName:x},...]. Null
    // strings print as the text null.
    StringBuilder stringBuilder = new StringBuilder("FakeService = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryId:");
    stringBuilder.append(getCategoryId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serviceName:");
    ViewUtils.appendAll(stringBuilder, realmGet$serviceName()!=null?realmGet$serviceName():"null", "}", ",", "{categoryName:");
    ViewUtils.appendAll(stringBuilder, realmGet$categoryName()!=null?realmGet$categoryName():"null", "}", ",", "{genderId:");
    stringBuilder.append(realmGet$genderId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> h() {
    return proxyState;
  }

  /**
   * Identity comes from the row, not from field values: it combines proxyState.c.b.c, the table's
   * h() string and the row's C() index. Equal objects therefore hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.c.b.c;
    String tableName = proxyState.b.b().h();
    long rowIndex = proxyState.b.C();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int; for example, an index of 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class match is required, so a subclass instance is never equal.
    if (FakeServiceProxy.class != o.getClass()) return false;

    FakeServiceProxy aFakeService = (FakeServiceProxy)o;

    String path = proxyState.c.b.c;
    String otherPath = aFakeService.proxyState.c.b.c;
    // This is a null-safe comparison: two null values count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b.b().h();
    String otherTableName = aFakeService.proxyState.b.b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b.C() != aFakeService.proxyState.b.C()) return false;

    return true;
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  /**
   * Fields missing from json are left untouched, while an explicit null follows each field's rule
   * below. getLong and getString throw JSONException for values of the wrong type.
   */
  public static ServiceRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    List<String> excludeFields = Collections.<String> emptyList();
    ServiceRealm obj = null;
    if (update) {
      Table table = realm.k.c(ServiceRealm.class);
      RealmSchema schema = realm.k;
      schema.a();
      long pkColumnIndex = ((ColumnInfo) schema.f.a(ServiceRealm.class)).idIndex;
      long rowIndex = -1L;
      // org.json's isNull is also true for a missing key, so the lookup is skipped and the code
      // below then rejects the missing id.
      if (!json.isNull("id")) {
        rowIndex = table.b(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        try {
          UncheckedRow row = table.j(rowIndex);
          RealmSchema rowSchema = realm.k;
          rowSchema.a();
          app.bookdata.ColumnInfo rowColumnInfo = rowSchema.f.a(ServiceRealm.class);
          List<String> rowExcludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = rowColumnInfo;
          objectContext.d = false;
          objectContext.e = rowExcludeFields;
          obj = new FakeServiceProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // Reached when update is false or no row matched. Creation needs the id, so it is handled
    // before the other fields.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (FakeServiceProxy) realm.F(ServiceRealm.class, null, true, excludeFields);
        } else {
          obj = (FakeServiceProxy) realm.F(ServiceRealm.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // categoryId and genderId reject an explicit null, while the two string fields accept one.
    if (json.has("categoryId")) {
      if (json.isNull("categoryId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
      } else {
        ((FakeServiceInterface) obj).setCategoryId((long) json.getLong("categoryId"));
      }
    }
    if (json.has("serviceName")) {
      if (json.isNull("serviceName")) {
        ((FakeServiceInterface) obj).realmSet$serviceName(null);
      } else {
        ((FakeServiceInterface) obj).realmSet$serviceName((String) json.getString("serviceName"));
      }
    }
    if (json.has("categoryName")) {
      if (json.isNull("categoryName")) {
        ((FakeServiceInterface) obj).realmSet$categoryName(null);
      } else {
        ((FakeServiceInterface) obj).realmSet$categoryName((String) json.getString("categoryName"));
      }
    }
    if (json.has("genderId")) {
      if (json.isNull("genderId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'genderId' to null.");
      } else {
        ((FakeServiceInterface) obj).setGenderId((long) json.getLong("genderId"));
      }
    }
    return obj;
  }

}
