package app.bookdata;

/**
 * Column info with three keys; copy copies all of them from source to target.
 */
public final class ThreeKeyColumnInfo extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;

    @Override
    public final void copy(io.realm.internal.ColumnInfo columnInfoSource, io.realm.internal.ColumnInfo columnInfoTarget) {
        ThreeKeyColumnInfo source = (ThreeKeyColumnInfo) columnInfoSource;
        ThreeKeyColumnInfo target = (ThreeKeyColumnInfo) columnInfoTarget;
        target.f = source.f;
        target.g = source.g;
        target.e = source.e;
    }

    protected ThreeKeyColumnInfo() {
        super(0);
    }
}
