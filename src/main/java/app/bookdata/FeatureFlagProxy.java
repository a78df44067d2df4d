/*
 * Binds FeatureFlag objects to rows of a Realm table: each proxy reads and writes its four columns
 * (id, version, flag, value) through a row and the column indexes held in FeatureFlagColumnInfo. A
 * new proxy gets its realm, row and column info from the thread's BaseRealm.objectContext, which
 * callers fill just before construction and clear afterwards; realm$injectObjectContext copies
 * that context into the proxy's ProxyState. copyOrUpdate turns a plain object into a managed one
 * by inserting a row or updating the row with the same id, caching results in the caller's map,
 * and createOrUpdateUsingJsonObject does the same from JSON. The static expected schema describes
 * the table these indexes are read from.
 */
package app.bookdata;

import com.daltavik.core.entities.FeatureFlag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import common.util.ViewUtils;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlagProxy extends FeatureFlag
		implements RealmObjectProxy, FeatureFlagAccessor {

	/**
	 * Holds the column index of each persisted field, looked up by name in the FeatureFlag object
	 * schema, so getters and setters go through these indexes rather than fixed positions.
	 */
	public static final class FeatureFlagColumnInfo extends ColumnInfo {
		public long idIndex;
		public long versionIndex;
		public long flagIndex;
		public long valueIndex;
		/**
		 * Highest column index in the table; object builders are sized to maxColumnIndex + 1
		 * slots, so with columns 0 to 3 this is 3 and a builder gets 4 slots.
		 */
		public long maxColumnIndex;

		public FeatureFlagColumnInfo(OsSchemaInfo schemaInfo) {
			// Room for the four columns registered below.
			super(4);
			OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeatureFlag");
			this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
			this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
			this.flagIndex = addColumnDetails("flag", "flag", objectSchemaInfo);
			this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
			this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
		}

		/**
		 * Overwrites every index in target with the one in source; both must be
		 * FeatureFlagColumnInfo or the casts throw ClassCastException.
		 */
		@Override
		public final void copy(ColumnInfo source, ColumnInfo target) {
			FeatureFlagColumnInfo sourceInfo = (FeatureFlagColumnInfo) source;
			FeatureFlagColumnInfo targetInfo = (FeatureFlagColumnInfo) target;
			targetInfo.idIndex = sourceInfo.idIndex;
			targetInfo.versionIndex = sourceInfo.versionIndex;
			targetInfo.flagIndex = sourceInfo.flagIndex;
			targetInfo.valueIndex = sourceInfo.valueIndex;
			targetInfo.maxColumnIndex = sourceInfo.maxColumnIndex;
		}
	}

	public FeatureFlagColumnInfo columnInfo;
	/**
	 * Null until realm$injectObjectContext creates it, and every getter and setter dereferences
	 * it.
	 */
	public ProxyState<FeatureFlag> proxyState;

	/**
	 * proxyState must already exist here, so each construction site shown fills
	 * BaseRealm.objectContext first; after this call the setters leave their under-construction
	 * branch and write straight to the row.
	 */
	public FeatureFlagProxy() {
		this.proxyState.setConstructionFinished();
	}

	/**
	 * Returns the managed counterpart of featureFlag. With update set and a row already holding
	 * its id, that row's columns are overwritten and a proxy bound to it is returned; otherwise a
	 * new row is inserted from the object's fields. The map caches source-to-proxy results, so
	 * passing the same source twice yields one proxy.
	 */
	public static FeatureFlag copyOrUpdate(Realm realm, FeatureFlagColumnInfo featureFlagColumnInfo, FeatureFlag featureFlag, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
		ImportFlag checkSameValues = ImportFlag.CHECK_SAME_VALUES_BEFORE_SET;
		// An object already managed by a realm on this thread at the same file path is returned
		// unchanged, while one from a realm on another thread is rejected.
		if (featureFlag instanceof RealmObjectProxy) {
			RealmObjectProxy proxy = (RealmObjectProxy) featureFlag;
			if (proxy.realmGet$proxyState().realm != null) {
				BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
				if (otherRealm.threadId != realm.threadId) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				if (otherRealm.getPath().equals(realm.getPath())) {
					return featureFlag;
				}
			}
		}
		BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
		// Reuses a proxy already made for this source object during the same copy.
		RealmObjectProxy realmObjectProxy = map.get(featureFlag);
		if (realmObjectProxy != null) {
			return (FeatureFlag) realmObjectProxy;
		}
		FeatureFlag realmObject = null;
		if (update) {
			Table table = realm.schema.getTable(FeatureFlag.class);
			// findFirstLong returns -1 when no row has this primary key.
			long rowIndex = table.findFirstLong(featureFlagColumnInfo.idIndex, featureFlag.getId());
			if (rowIndex == -1L) {
				// No row with this primary key yet, so the object is inserted instead
				update = false;
			} else {
				// The new proxy's realm$injectObjectContext reads these context fields. Clearing them in
				// finally keeps a later construction from picking up this row.
				try {
					UncheckedRow row = table.getUncheckedRow(rowIndex);
					List<String> excludeFields = Collections.emptyList();
					objectContext.realm = realm;
					objectContext.row = row;
					objectContext.columnInfo = featureFlagColumnInfo;
					objectContext.acceptDefaultValue = false;
					objectContext.excludeFields = excludeFields;
					realmObject = new FeatureFlagProxy();
					((Map) map).put(featureFlag, realmObject);
				} finally {
					objectContext.clear();
				}
			}
		}
		// If update is still true here, the row exists: its columns are rewritten in place while
		// realmObject keeps the proxy bound to that row.
		if (update) {
			Table table = realm.schema.getTable(FeatureFlag.class);
			long maxColumnIndex = featureFlagColumnInfo.maxColumnIndex;
			long nativeRealmPointer = table.sharedRealm.getNativePtr();
			long nativeTablePointer = table.nativePtr;
			long builderPointer = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
			// Carries the CHECK_SAME_VALUES_BEFORE_SET import flag into the native update, so
			// unchanged column values can be skipped.
			boolean contains = set.contains(checkSameValues);
			long idIndex = featureFlagColumnInfo.idIndex;
			Integer realmGet$id = featureFlag.getId();
			// A null id is added as a null key rather than skipped, so each column gets its slot
			// in the builder.
			if (realmGet$id == null) {
				OsObjectBuilder.nativeAddNull(builderPointer, idIndex);
			} else {
				OsObjectBuilder.nativeAddInteger(builderPointer, idIndex, realmGet$id.intValue());
			}
			long versionIndex = featureFlagColumnInfo.versionIndex;
			String realmGet$version = featureFlag.getVersion();
			if (realmGet$version == null) {
				OsObjectBuilder.nativeAddNull(builderPointer, versionIndex);
			} else {
				OsObjectBuilder.nativeAddString(builderPointer, versionIndex, realmGet$version);
			}
			long flagIndex = featureFlagColumnInfo.flagIndex;
			String realmGet$flag = featureFlag.getFlag();
			if (realmGet$flag == null) {
				OsObjectBuilder.nativeAddNull(builderPointer, flagIndex);
			} else {
				OsObjectBuilder.nativeAddString(builderPointer, flagIndex, realmGet$flag);
			}
			long valueIndex = featureFlagColumnInfo.valueIndex;
			Boolean realmGet$value = featureFlag.getValue();
			if (realmGet$value == null) {
				OsObjectBuilder.nativeAddNull(builderPointer, valueIndex);
			} else {
				OsObjectBuilder.nativeAddBoolean(builderPointer, valueIndex, realmGet$value.booleanValue());
			}
			// The builder lives in native memory and is freed in finally even when the write
			// throws.
			try {
				// The fourth argument, true, asks the builder to update the row that matches the
				// primary key.
				OsObjectBuilder.nativeCreateOrUpdate(nativeRealmPointer, nativeTablePointer, builderPointer, true, contains);
			} finally {
				OsObjectBuilder.nativeDestroyBuilder(builderPointer);
			}
		} else {
			RealmObjectProxy cachedProxy = map.get(featureFlag);
			if (cachedProxy != null) {
				realmObject = (FeatureFlag) cachedProxy;
			} else {
				// Insert path: the same four columns are loaded into a fresh builder and a new row
				// is created from it.
				Table table = realm.schema.getTable(FeatureFlag.class);
				long maxColumnIndex = featureFlagColumnInfo.maxColumnIndex;
				OsSharedRealm sharedRealm = table.sharedRealm;
				long nativeRealmPointer = sharedRealm.getNativePtr();
				long nativeTablePointer = table.nativePtr;
				long builderPointer = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
				NativeContext context = sharedRealm.context;
				set.contains(checkSameValues);
				long idIndex = featureFlagColumnInfo.idIndex;
				Integer realmGet$id = featureFlag.getId();
				if (realmGet$id == null) {
					OsObjectBuilder.nativeAddNull(builderPointer, idIndex);
				} else {
					OsObjectBuilder.nativeAddInteger(builderPointer, idIndex, realmGet$id.intValue());
				}
				long versionIndex = featureFlagColumnInfo.versionIndex;
				String realmGet$version = featureFlag.getVersion();
				if (realmGet$version == null) {
					OsObjectBuilder.nativeAddNull(builderPointer, versionIndex);
				} else {
					OsObjectBuilder.nativeAddString(builderPointer, versionIndex, realmGet$version);
				}
				long flagIndex = featureFlagColumnInfo.flagIndex;
				String realmGet$flag = featureFlag.getFlag();
				if (realmGet$flag == null) {
					OsObjectBuilder.nativeAddNull(builderPointer, flagIndex);
				} else {
					OsObjectBuilder.nativeAddString(builderPointer, flagIndex, realmGet$flag);
				}
				long valueIndex = featureFlagColumnInfo.valueIndex;
				Boolean realmGet$value = featureFlag.getValue();
				if (realmGet$value == null) {
					OsObjectBuilder.nativeAddNull(builderPointer, valueIndex);
				} else {
					OsObjectBuilder.nativeAddBoolean(builderPointer, valueIndex, realmGet$value.booleanValue());
				}
				UncheckedRow uncheckedRow;
				try {
					// With update false this creates the row and returns its native pointer, which
					// is wrapped as a row for the new proxy.
					long nativeCreateOrUpdate = OsObjectBuilder.nativeCreateOrUpdate(nativeRealmPointer, nativeTablePointer, builderPointer, false, false);
					uncheckedRow = new UncheckedRow(context, table, nativeCreateOrUpdate);
				} finally {
					OsObjectBuilder.nativeDestroyBuilder(builderPointer);
				}
				BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
				RealmSchema schema = realm.schema;
				// Column info here comes fresh from the schema, not from the featureFlagColumnInfo
				// argument.
				schema.checkColumnInfo();
				ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(FeatureFlag.class);
				List<String> excludeFields = Collections.emptyList();
				newObjectContext.realm = realm;
				newObjectContext.row = uncheckedRow;
				newObjectContext.columnInfo = newColumnInfo;
				newObjectContext.acceptDefaultValue = false;
				newObjectContext.excludeFields = excludeFields;
				realmObject = new FeatureFlagProxy();
				// Cleared right after construction so no later proxy picks up this row.
				newObjectContext.clear();
				((Map) map).put(featureFlag, realmObject);
			}
		}
		return realmObject;
	}

	public static FeatureFlagColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
		return new FeatureFlagColumnInfo(osSchemaInfo);
	}

	/**
	 * Creates or updates a FeatureFlag from JSON. With update set and a non-null id matching an
	 * existing row, that row is reused; otherwise an object is created with the JSON id as its
	 * primary key, and JSON with no 'id' key throws IllegalArgumentException. Only keys present in
	 * the JSON are then written, so {"id":7,"flag":"x"} sets flag and leaves version and value as
	 * they were.
	 */
	public static FeatureFlag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
		List list = Collections.emptyList();
		FeatureFlagProxy featureFlagProxy = null;
		if (update) {
			Table table = realm.schema.getTable(FeatureFlag.class);
			RealmSchema schema = realm.schema;
			schema.checkColumnInfo();
			long idIndex = ((FeatureFlagColumnInfo) schema.columnIndices.getColumnInfo(FeatureFlag.class)).idIndex;
			long rowIndex = -1L;
			// A null id never matches, so rowIndex stays -1 and the object is created below with a
			// null key.
			if (!json.isNull("id")) {
				rowIndex = table.findFirstLong(idIndex, json.getLong("id"));
			}

			if (rowIndex != -1L) {
				BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
				try {
					UncheckedRow row = table.getUncheckedRow(rowIndex);
					RealmSchema rowSchema = realm.schema;
					rowSchema.checkColumnInfo();
					ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(FeatureFlag.class);
					List<String> excludeFields = Collections.emptyList();
					objectContext.realm = realm;
					objectContext.row = row;
					objectContext.columnInfo = rowColumnInfo;
					objectContext.acceptDefaultValue = false;
					objectContext.excludeFields = excludeFields;
					featureFlagProxy = new FeatureFlagProxy();
				} finally {
					objectContext.clear();
				}
			}
		}
		if (featureFlagProxy == null) {
			if (json.has("id")) {
				if (json.isNull("id")) {
					featureFlagProxy = (FeatureFlagProxy) realm.createObjectInternal(FeatureFlag.class, null, true, list);
				} else {
					featureFlagProxy = (FeatureFlagProxy) realm.createObjectInternal(FeatureFlag.class, json.getInt("id"), true, list);
				}
			} else {
				throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
			}
		}
		// A version or flag that is present but null is stored as null; an absent key leaves the
		// column untouched.
		if (json.has("version")) {
			if (json.isNull("version")) {
				featureFlagProxy.realmSet$version(null);
			} else {
				featureFlagProxy.realmSet$version(json.getString("version"));
			}
		}
		if (json.has("flag")) {
			if (json.isNull("flag")) {
				featureFlagProxy.realmSet$flag(null);
			} else {
				featureFlagProxy.realmSet$flag(json.getString("flag"));
			}
		}
		// value is a required column, so an explicit JSON null is rejected instead of stored.
		if (json.has("value")) {
			if (json.isNull("value")) {
				throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
			}
			featureFlagProxy.realmSet$value(json.getBoolean("value"));
		}
		return featureFlagProxy;
	}

	/**
	 * Acts only on the first call: once proxyState exists, later calls leave the binding as it is.
	 * It copies the realm, row, column info and default-value settings from the thread's object
	 * context, so that context must be filled before the proxy is built.
	 */
	@Override
	public void realm$injectObjectContext() {
		if (this.proxyState == null) {
			BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
			this.columnInfo = (FeatureFlagColumnInfo) objectContext.columnInfo;
			this.proxyState = new ProxyState<>(this);
			this.proxyState.realm = objectContext.realm;
			this.proxyState.row = objectContext.row;
			this.proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
			this.proxyState.excludeFields = objectContext.excludeFields;
		}
	}

	/**
	 * Two proxies are equal when they point at the same row index of the same-named table in a
	 * realm at the same path; the exact-class check means a plain FeatureFlag never equals a
	 * proxy.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null) {
			if (FeatureFlagProxy.class == obj.getClass()) {
				FeatureFlagProxy featureFlagProxy = (FeatureFlagProxy) obj;

				String path = this.proxyState.realm.getPath();
				String otherPath = featureFlagProxy.proxyState.realm.getPath();
				if (path == null ? otherPath == null : path.equals(otherPath)) {
					String name = this.proxyState.row.getTable().getName();
					String otherName = featureFlagProxy.proxyState.row.getTable().getName();
					if (name == null ? otherName == null : name.equals(otherName)) {
						return this.proxyState.row.getIndex() == featureFlagProxy.proxyState.row.getIndex();
					}
				}
			}
		}
		return false;
	}

	@Override
	public ProxyState<?> realmGet$proxyState() {
		return this.proxyState;
	}

	/**
	 * Hashes the same path, table name and row index that equals compares. 527 is 17 * 31, and the
	 * 64-bit index is folded into an int by XOR with its upper 32 bits, so index 5 contributes 5.
	 */
	@Override
	public int hashCode() {
		ProxyState<FeatureFlag> state = this.proxyState;
		String path = state.realm.getPath();
		String name = state.row.getTable().getName();
		long index = this.proxyState.row.getIndex();
		int result = 527 + (path != null ? path.hashCode() : 0);
		int hash = ((result * 31) + (name != null ? name.hashCode() : 0)) * 31;
		return ((int) (index ^ (index >>> 32))) + hash;
	}

	/**
	 * Each getter calls checkIfValid before reading, so use on a closed realm or from another
	 * thread fails there rather than in the row read.
	 */
	@Override
	public String realmGet$flag() {
		this.proxyState.realm.checkIfValid();
		return this.proxyState.row.getString(this.columnInfo.flagIndex);
	}

	@Override
	public int realmGet$id() {
		this.proxyState.realm.checkIfValid();
		// The column is read as a long and narrowed to int to match the int id.
		return (int) this.proxyState.row.getLong(this.columnInfo.idIndex);
	}

	@Override
	public boolean realmGet$value() {
		this.proxyState.realm.checkIfValid();
		return this.proxyState.row.getBoolean(this.columnInfo.valueIndex);
	}

	@Override
	public String realmGet$version() {
		this.proxyState.realm.checkIfValid();
		return this.proxyState.row.getString(this.columnInfo.versionIndex);
	}

	/**
	 * After construction the value is written straight to the row. During construction it is
	 * written only when acceptDefaultValue is set; otherwise it is dropped.
	 */
	@Override
	public void realmSet$flag(String str) {
		ProxyState<FeatureFlag> state = this.proxyState;
		if (!state.underConstruction) {
			this.proxyState.realm.checkIfValid();
			if (str == null) {
				this.proxyState.row.setNull(this.columnInfo.flagIndex);
			} else {
				this.proxyState.row.setString(this.columnInfo.flagIndex, str);
			}
		} else if (state.acceptDefaultValue) {
			Row row = this.proxyState.row;
			if (str == null) {
				row.getTable().setNull(this.columnInfo.flagIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(this.columnInfo.flagIndex, row.getIndex(), str, true);
			}
		}
	}

	/**
	 * After construction any call throws, because the primary key is fixed once the row exists.
	 * During construction the call does nothing, since every creation path shown writes the id
	 * when it makes the row.
	 */
	public void realmSet$id(int id) {
		ProxyState<FeatureFlag> state = this.proxyState;
		if (!state.underConstruction) {
			this.proxyState.realm.checkIfValid();
			throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
		}
	}

	/**
	 * Follows the same construction rule as realmSet$flag; there is no null branch because the
	 * column holds a primitive boolean.
	 */
	@Override
	public void realmSet$value(boolean value) {
		ProxyState<FeatureFlag> state = this.proxyState;
		if (!state.underConstruction) {
			this.proxyState.realm.checkIfValid();
			this.proxyState.row.setBoolean(this.columnInfo.valueIndex, value);
		} else if (state.acceptDefaultValue) {
			Row row = this.proxyState.row;
			row.getTable().setBoolean(this.columnInfo.valueIndex, row.getIndex(), value, true);
		}
	}

	/**
	 * Follows the same construction rule as realmSet$flag, applied to the version column.
	 */
	@Override
	public void realmSet$version(String str) {
		ProxyState<FeatureFlag> state = this.proxyState;
		if (!state.underConstruction) {
			this.proxyState.realm.checkIfValid();
			if (str == null) {
				this.proxyState.row.setNull(this.columnInfo.versionIndex);
			} else {
				this.proxyState.row.setString(this.columnInfo.versionIndex, str);
			}
		} else if (state.acceptDefaultValue) {
			Row row = this.proxyState.row;
			if (str == null) {
				row.getTable().setNull(this.columnInfo.versionIndex, row.getIndex(), true);
			} else {
				row.getTable().setString(this.columnInfo.versionIndex, row.getIndex(), str, true);
			}
		}
	}

	/**
	 * An invalid object, such as one whose row was deleted or whose realm was closed, prints as
	 * "Invalid object" without reading any column; null strings print as "null".
	 */
	@Override
	public String toString() {
		if (!RealmObject.isValid(this)) {
			return "Invalid object";
		}
		StringBuilder sb = new StringBuilder("FeatureFlag = proxy[");
		sb.append("{id:");
		sb.append(realmGet$id());
		sb.append("}");
		sb.append(",");
		sb.append("{version:");
		ViewUtils.appendAll(sb, realmGet$version() != null ? realmGet$version() : "null", "}", ",", "{flag:");
		ViewUtils.appendAll(sb, realmGet$flag() != null ? realmGet$flag() : "null", "}", ",", "{value:");
		sb.append(realmGet$value());
		sb.append("}");
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Schema the table is expected to match: four persisted properties and no link properties.
	 */
	public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

	static {
		long[] persistProperties = new long[4];
		long[] linkedProperties = new long[0];

		// id is a required integer that is also the primary key and indexed; version and flag are
		// optional strings; value is a required boolean, which is why the JSON path rejects null
		// for it.
		persistProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, true);
		persistProperties[1] = Property.nativeCreatePersistedProperty("version", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
		persistProperties[2] = Property.nativeCreatePersistedProperty("flag", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
		persistProperties[3] = Property.nativeCreatePersistedProperty("value", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
		OsObjectSchemaInfo expOsSchemaInfo = new OsObjectSchemaInfo("FeatureFlag", null);
		OsObjectSchemaInfo.nativeAddProperties(expOsSchemaInfo.nativePtr, persistProperties, linkedProperties);

		expectedObjectSchemaInfo = expOsSchemaInfo;
	}
}
