/*
 * Maps ServiceRealm objects onto rows of a Realm table named FakeService with five columns: id,
 * categoryId, serviceName, categoryName and genderId. The static block builds that schema once,
 * and ColumnInfo resolves each column's index from a live schema. Each accessor reads or writes
 * proxyState.row at those indexes, with a realm validity check before reads. The creators shown
 * fill BaseRealm.objectContext with realm, row and column info before construction, and
 * realm$injectObjectContext copies it into proxyState. copyOrUpdate and
 * createOrUpdateUsingJsonObject both find or create the row by id and wrap it in a new proxy,
 * while equality and hashing go by realm path, table name and row index.
 */
package app.bookdata;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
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
   * Holds the column indexes resolved from the FakeService object schema; accessors address the
   * row only through these, so they must belong to the schema of the table the proxy's row lives
   * in.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    public long idIndex;
    public long categoryIdIndex;
    public long serviceNameIndex;
    public long categoryNameIndex;
    public long genderIdIndex;
    /**
     * Highest column index in the schema; copyOrUpdate sizes its object builder as this value plus
     * one so that every column index has a slot.
     */
    public long maxColumnIndexValue;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      // Five matches the five columns registered below and the five properties built in the static
      // block; adding a column means changing all three places.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FakeService");
      // Each call maps the field name to the column of the same name in the FakeService schema and
      // returns that column's index.
      this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
      this.categoryIdIndex = this.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
      this.serviceNameIndex = this.addColumnDetails("serviceName", "serviceName", objectSchemaInfo);
      this.categoryNameIndex = this.addColumnDetails("categoryName", "categoryName", objectSchemaInfo);
      this.genderIdIndex = this.addColumnDetails("genderId", "genderId", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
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
  /**
   * Both fields stay null until realm$injectObjectContext copies them from the creator's context,
   * so no accessor can run before injection.
   */
  public ColumnInfo columnInfo;
  public ProxyState<ServiceRealm> proxyState;

  static {
    // Builds the native FakeService schema once at class load: five persisted properties and no
    // computed ones. The integer columns pass true as the second conversion argument and the
    // strings false, matching the JSON import, which rejects null for categoryId and genderId but
    // stores null for the two names.
    long[] properties = new long[5];
    long[] computedProperties = new long[0];
    properties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, true);
    properties[1] = Property.nativeCreatePersistedProperty("categoryId", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
    properties[2] = Property.nativeCreatePersistedProperty("serviceName", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    properties[3] = Property.nativeCreatePersistedProperty("categoryName", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    properties[4] = Property.nativeCreatePersistedProperty("genderId", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("FakeService", null);
    OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, properties, computedProperties);
    schemaInfo = info;
  }

  /**
   * The body dereferences proxyState, so injection must already have filled it when this runs;
   * after this call underConstruction is off and the setters write directly to the row.
   */
  public FakeServiceProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Runs once: later calls return early, because proxyState is already set. It copies what the
   * creator stored in the context from BaseRealm.objectContext, so that context must be filled before
   * construction, as copyOrUpdate and createOrUpdateUsingJsonObject do.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // Reads the context the creator filled just before construction; the creators clear it right
    // after, so it cannot be read later.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ColumnInfo) context.columnInfo;

    this.proxyState = new ProxyState<ServiceRealm>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public long realmGet$id() {
    // checkIfValid runs before each row read so an invalid realm is reported before the row is
    // touched.
    proxyState.realm.checkIfValid();
    return proxyState.row.getLong(columnInfo.idIndex);
  }

  @Override
  public void setGenderId(long value) {
    // When proxyState.underConstruction is set and proxyState.acceptDefaultValue is not, the write is dropped without error.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // This branch writes through the row's table by its getIndex() index instead of through the row
      // itself.
      row.getTable().setLong(columnInfo.genderIdIndex, row.getIndex(), value, true);
    } else {
      // Outside construction the row is written directly after the realm check;
      // createOrUpdateUsingJsonObject takes this path because it calls the setters after the proxy
      // is built.
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.genderIdIndex, value);
    }
  }

  @Override
  public void setCategoryId(long value) {
    // Same construction rule as setGenderId: during construction the value is written only when
    // acceptDefaultValue is true and otherwise ignored.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().setLong(columnInfo.categoryIdIndex, row.getIndex(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.categoryIdIndex, value);
    }
  }

  @Override
  public long getCategoryId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getLong(columnInfo.categoryIdIndex);
  }

  @Override
  public String realmGet$serviceName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.serviceNameIndex);
  }

  @Override
  public void realmSet$serviceName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      // A null string is stored with setNull instead of being passed to setString, so the cell
      // holds a real null rather than any text.
      if (value == null) {
        row.getTable().setNull(columnInfo.serviceNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.serviceNameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      // The same null split applies after construction, writing straight to the row instead of
      // through its table.
      if (value == null) {
        proxyState.row.setNull(columnInfo.serviceNameIndex);
      } else {
        proxyState.row.setString(columnInfo.serviceNameIndex, value);
      }
    }
  }

  @Override
  public String realmGet$categoryName() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.categoryNameIndex);
  }

  @Override
  public void realmSet$categoryName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.categoryNameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        proxyState.row.setNull(columnInfo.categoryNameIndex);
      } else {
        proxyState.row.setString(columnInfo.categoryNameIndex, value);
      }
    }
  }

  @Override
  public long realmGet$genderId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getLong(columnInfo.genderIdIndex);
  }

  public static ServiceRealm copyOrUpdate(Realm realm, ColumnInfo columnInfo, ServiceRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> ignoreFields) {
    // The flag is only looked up in ignoreFields; in the update branch its presence decides
    // whether the native builder compares values before overwriting them.
    ImportFlag checkSameValues = ImportFlag.CHECK_SAME_VALUES_BEFORE_SET;
    // Unmanaged objects skip this block, as does a proxy whose realm is null; both are copied like
    // any plain object.
    if ((object instanceof RealmObjectProxy)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // Mixing objects across instances whose threadId fields differ is rejected outright rather than
        // copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Check if we are trying to copy something that comes from a different configuration
        if (otherRealm.getPath().equals(realm.getPath())) {
          // The object is returned unchanged, not copied, when its realm's getPath() equals this one's.
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already made in this copy pass, so an object met
    // twice yields the same proxy instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ServiceRealm) cachedRealmObject;
    }
    ServiceRealm realmObject = null;
    if (update) {
      Table table = realm.schema.getTable(ServiceRealm.class);
      long pkColumnIndex = columnInfo.idIndex;
      // Finds the existing row whose id equals the object's id; -1 means none, and clearing update
      // then turns the call into a plain insert.
      long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
      if (rowIndex != -1L) {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          // acceptDefaultValue false makes the setters ignore writes made while the proxy is still
          // under construction.
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          // The proxy wraps the found row and is cached before the fields are written below, so a
          // repeated source object maps to this same proxy.
          realmObject = new FakeServiceProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps a failed construction from leaving this row in the shared
          // context for the next proxy.
          objectContext.clear();
        }
      } else {
        update = false;
      }
    }

    if (update) {
      // Write all values of the given object into the existing row
      Table table = realm.schema.getTable(ServiceRealm.class);
      long maxColumnIndex = columnInfo.maxColumnIndexValue;
      long nativePtr = table.sharedRealm.getNativePtr();
      long tablePtr = table.nativePtr;
      // Builder slots are indexed by column index, hence the plus one: if the highest index is 4,
      // the builder gets 5 slots.
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
      boolean checkSameValuesBeforeSet = ignoreFields.contains(checkSameValues);
      // getId, getCategoryId and getGenderId return objects that may be null, so each value goes
      // into the builder either as a null or as its number.
      Long idValue = object.getId();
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
      String categoryNameValue = object.getCategoryName();
      if (categoryNameValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryNameIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, columnInfo.categoryNameIndex, categoryNameValue);
      }
      Long genderIdValue = object.getGenderId();
      if (genderIdValue == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.genderIdIndex);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.genderIdIndex, genderIdValue);
      }
      try {
        // The fourth argument is true here and false in the insert branch, which is the only
        // difference between updating the found row and creating a new one; the builder is freed
        // in finally whether or not the write throws.
        OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, builderPtr, true, checkSameValuesBeforeSet);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
    } else {
      // The cache is checked again before inserting; a hit returns the cached proxy without
      // creating a row.
      RealmObjectProxy cachedRealmObjectAgain = cache.get(object);
      if (cachedRealmObjectAgain != null) {
        return (ServiceRealm) cachedRealmObjectAgain;
      }
      else {
        // Create a new row and a managed proxy for it
        Table table = realm.schema.getTable(ServiceRealm.class);
        long maxColumnIndex = columnInfo.maxColumnIndexValue;
        OsSharedRealm sharedRealm = table.sharedRealm;
        long nativePtr = sharedRealm.getNativePtr();
        long tablePtr = table.nativePtr;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
        NativeContext context = sharedRealm.context;
        ignoreFields.contains(checkSameValues);
        Long idValue = object.getId();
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
        String categoryNameValue = object.getCategoryName();
        if (categoryNameValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.categoryNameIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, columnInfo.categoryNameIndex, categoryNameValue);
        }
        Long genderIdValue = object.getGenderId();
        if (genderIdValue == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.genderIdIndex);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.genderIdIndex, genderIdValue);
        }
        UncheckedRow uncheckedRow;
        try {
          // Returns a pointer to the new row, which is wrapped as an UncheckedRow tied to the
          // shared realm's native context.
          long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, builderPtr, false, false);
          uncheckedRow = new UncheckedRow(context, table, rowPtr);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        // The proxy gets the schema's ColumnInfo, looked up after checkColumnInfo, rather than the
        // columnInfo argument used for the builder.
        schema.checkColumnInfo();
        io.realm.internal.ColumnInfo rowColumnInfo = schema.getColumnInfo(ServiceRealm.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.realm = realm;
        newObjectContext.row = uncheckedRow;
        newObjectContext.columnInfo = rowColumnInfo;
        newObjectContext.acceptDefaultValue = false;
        newObjectContext.excludeFields = excludeFields;
        realmObject = new FakeServiceProxy();
        // Cleared once construction has copied the context, and before caching, so the shared
        // context holds no row afterwards.
        newObjectContext.clear();
        cache.put(object, (RealmObjectProxy) realmObject);
      }
    }

    // In the update branch this is the proxy made for the found row, whose columns now hold the
    // values just written.
    return realmObject;
  }

  @Override
  public String toString() {
    // No field is read when RealmObject.isValid(this) is false; the placeholder text is returned
    // instead.
    if (!RealmObject.isValid(this)) {
      // Without this check, any getter below would fail its realm check instead of returning text.
      return "Invalid object";
    }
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
    // ViewUtils.appendAll receives the name, or the text null when the name is null, followed by
    // the closing brace, the separator and the next field's label.
    ViewUtils.appendAll(stringBuilder, realmGet$serviceName()!=null?realmGet$serviceName():"null", "}", ",", "{categoryName:");
    ViewUtils.appendAll(stringBuilder, realmGet$categoryName()!=null?realmGet$categoryName():"null", "}", ",", "{genderId:");
    stringBuilder.append(realmGet$genderId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the state used by copyOrUpdate to read another proxy's realm for the thread and path
    // checks.
    return proxyState;
  }

  /**
   * Identity comes from the row, not from field values: it combines proxyState.realm.getPath(), the table's
   * getName() string and the row's getIndex() index. Equal objects therefore hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.getPath();
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    // Combines with the usual 31 multiplier; a null path or table name contributes 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XORing its high and low halves, so index 5
    // contributes 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires the exact class, so a plain ServiceRealm never equals a proxy even when it holds
    // the same values.
    if (FakeServiceProxy.class != o.getClass()) return false;

    FakeServiceProxy aFakeService = (FakeServiceProxy)o;

    String path = proxyState.realm.getPath();
    String otherPath = aFakeService.proxyState.realm.getPath();
    // The comparison is null-safe: two null paths count as equal, and one null against a non-null
    // path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aFakeService.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same path and table but a different row index means different objects, whatever their field
    // values.
    if (proxyState.row.getIndex() != aFakeService.proxyState.row.getIndex()) return false;

    return true;
  }

  /**
   * Resolves the five column indexes for this class from the given schema info by way of the
   * ColumnInfo constructor.
   */
  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  public static ServiceRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    List<String> excludeFields = Collections.<String> emptyList();
    ServiceRealm obj = null;
    if (update) {
      Table table = realm.schema.getTable(ServiceRealm.class);
      RealmSchema schema = realm.schema;
      schema.checkColumnInfo();
      long pkColumnIndex = ((ColumnInfo) schema.getColumnInfo(ServiceRealm.class)).idIndex;
      long rowIndex = -1L;
      // A missing or null id leaves rowIndex at -1, so no existing row is used and the object is
      // created below.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          RealmSchema rowSchema = realm.schema;
          rowSchema.checkColumnInfo();
          io.realm.internal.ColumnInfo rowColumnInfo = rowSchema.getColumnInfo(ServiceRealm.class);
          List<String> rowExcludeFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = rowColumnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = rowExcludeFields;
          // The setters called below still write, because this constructor has finished
          // construction by then.
          obj = new FakeServiceProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // With no row found, id must be present: a null id passes a null key to
      // createObjectInternal, a number passes that value, and a missing id throws.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (FakeServiceProxy) realm.createObjectInternal(ServiceRealm.class, null, true, excludeFields);
        } else {
          obj = (FakeServiceProxy) realm.createObjectInternal(ServiceRealm.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Fields absent from the JSON leave the row unchanged; present ones are written through the
    // interface setters on the managed row.
    if (json.has("categoryId")) {
      if (json.isNull("categoryId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
      } else {
        ((FakeServiceInterface) obj).setCategoryId(json.getLong("categoryId"));
      }
    }
    if (json.has("serviceName")) {
      if (json.isNull("serviceName")) {
        ((FakeServiceInterface) obj).realmSet$serviceName(null);
      } else {
        ((FakeServiceInterface) obj).realmSet$serviceName(json.getString("serviceName"));
      }
    }
    if (json.has("categoryName")) {
      if (json.isNull("categoryName")) {
        ((FakeServiceInterface) obj).realmSet$categoryName(null);
      } else {
        ((FakeServiceInterface) obj).realmSet$categoryName(json.getString("categoryName"));
      }
    }
    if (json.has("genderId")) {
      if (json.isNull("genderId")) {
        // Thrown after categoryId and the two names may already have been written to the row.
        throw new IllegalArgumentException("Trying to set non-nullable field 'genderId' to null.");
      } else {
        ((FakeServiceInterface) obj).setGenderId(json.getLong("genderId"));
      }
    }
    // The returned object is the managed proxy wrapping the found or newly created row.
    return obj;
  }

}
