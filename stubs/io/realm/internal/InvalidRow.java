// Stand-in for Realm Java's io.realm.internal.InvalidRow: the row of a deleted object (Realm is
// not served for the JVM).
package io.realm.internal;

public enum InvalidRow implements Row {
    INSTANCE;

    private RuntimeException invalid() {
        return new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    @Override public Table getTable() { throw invalid(); }
    @Override public long getIndex() { throw invalid(); }
    @Override public boolean isValid() { return false; }
    @Override public long getLong(long columnIndex) { throw invalid(); }
    @Override public boolean getBoolean(long columnIndex) { throw invalid(); }
    @Override public String getString(long columnIndex) { throw invalid(); }
    @Override public boolean isNull(long columnIndex) { throw invalid(); }
    @Override public OsList getLinkList(long columnIndex) { throw invalid(); }
    @Override public void setLong(long columnIndex, long value) { throw invalid(); }
    @Override public void setBoolean(long columnIndex, boolean value) { throw invalid(); }
    @Override public void setString(long columnIndex, String value) { throw invalid(); }
    @Override public void setNull(long columnIndex) { throw invalid(); }
}
