package app.bookdata;

import app.bookdata.internal.RealmColumnInfo;

/**
 * Column information about a Realm object.
 */
public final class RealmModelColumnInfo extends RealmColumnInfo {
    /**
     * copyColumnInfoFrom copies both column keys and maxColumnIndexValue. Any added column field
     * must be copied there too.
     */
    public long maxColumnIndexValue;
    public long firstColumn;
    public long secondColumn;

    @Override
    public final void copyColumnInfoFrom(RealmColumnInfo src, RealmColumnInfo dst) {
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
