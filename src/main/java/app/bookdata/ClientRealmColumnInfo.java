/*
 * Holds eight column keys and a max column index for a table. The constructor passes 0 to
 * ColumnInfo and assigns no key, so every field stays 0 until copy fills it from another instance.
 */
package app.bookdata;

import io.realm.internal.ColumnInfo;

public final class ClientRealmColumnInfo extends ColumnInfo {
    public long maxColumnIndexValue;
    public long idColumn;
    public long genderIdColumn;
    public long nameColumn;
    public long surnameColumn;
    public long selectedColumn;
    public long sixthColumn;
    public long seventhColumn;
    public long eighthColumn;

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final ClientRealmColumnInfo srcInfo = (ClientRealmColumnInfo) src;
        final ClientRealmColumnInfo dstInfo = (ClientRealmColumnInfo) dst;
        dstInfo.idColumn = srcInfo.idColumn;
        dstInfo.genderIdColumn = srcInfo.genderIdColumn;
        dstInfo.nameColumn = srcInfo.nameColumn;
        dstInfo.surnameColumn = srcInfo.surnameColumn;
        dstInfo.selectedColumn = srcInfo.selectedColumn;
        dstInfo.sixthColumn = srcInfo.sixthColumn;
        dstInfo.seventhColumn = srcInfo.seventhColumn;
        dstInfo.eighthColumn = srcInfo.eighthColumn;
        dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }

    protected ClientRealmColumnInfo() {
        super(0);
    }
}
