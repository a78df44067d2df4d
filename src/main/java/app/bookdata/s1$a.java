package app.bookdata;

/**
 * Column info with three keys; b copies all of them from source to target.
 */
public final class s1$a extends f.b.m1.c_2 {
    public long e;
    public long f;
    public long g;

    @Override
    public final void b(f.b.m1.c_2 columnInfoSource, f.b.m1.c_2 columnInfoTarget) {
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
