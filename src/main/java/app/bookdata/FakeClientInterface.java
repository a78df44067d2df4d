package app.bookdata;

/**
 * Accessors FakeClientProxy implements: a, b, c and d set genderId, selected, name and surname.
 */
public interface FakeClientInterface {
    void a(long value);

    void b(boolean value);

    void c(String value);

    void d(String value);

    boolean f();

    String g();

    String i();

    long realmGet$genderId();

    long realmGet$id();
}
