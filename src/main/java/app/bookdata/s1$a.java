package app.bookdata;

/**
 * Column info with three keys; copy copies all of them from source to target.
 */
public final class s1$a extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;

    @Override
    public final void copy(io.realm.internal.ColumnInfo columnInfoSource, io.realm.internal.ColumnInfo columnInfoTarget) {
        s1$a source = (s1$a) columnInfoSource;
        s1$a target = (s1$a) columnInfoTarget;
        target.f = source.f;
        target.g = source.g;
        target.e = source.e;
    }

    protected s1$a() {
        super(0);
    }
}
