/*
 * Two column keys and a max column index, all 0 after construction because no key is assigned.
 * copy moves them from another instance, which the casts require to be of this same class.
 */
package app.bookdata;

import io.realm.internal.ColumnInfo;

/**
 * Column information about a Realm object.
 */
public final class RealmModelColumnInfo extends ColumnInfo {
    public long maxColumnIndexValue;
    public long firstColumn;
    public long secondColumn;

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final RealmModelColumnInfo srcInfo = (RealmModelColumnInfo) src;
        final RealmModelColumnInfo dstInfo = (RealmModelColumnInfo) dst;
        dstInfo.firstColumn = srcInfo.firstColumn;
        dstInfo.secondColumn = srcInfo.secondColumn;
        dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }

    protected RealmModelColumnInfo() {
        super(0);
    }
}
