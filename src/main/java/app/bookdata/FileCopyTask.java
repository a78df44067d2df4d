/*
 * Runnable that performs up to two file copies through FileUtils2. When a source file is given, it
 * first passes the callback's destination and that file to FileUtils2.copy. When copyTarget is
 * set, it then requires the callback and the result of RealmFileHelper.getFile(false) to be
 * non-null before a second copy that involves targetPath.
 */
package app.bookdata;

import app.bookdata.internal.RealmFileHelper;

import java.io.File;
import java.util.Objects;

public class FileCopyTask
implements Runnable {
    public final boolean copyTarget;
    public final File file;
    public final RealmCallback callback;
    public final String targetPath;

    public FileCopyTask(File file, RealmCallback callback, boolean copyTarget, String targetPath) {
        this.file = file;
        this.callback = callback;
        this.copyTarget = copyTarget;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        File sourceFile = this.file;
        if (sourceFile != null) {
            FileUtils2.copy(this.callback.destination, sourceFile);
        }
        if (this.copyTarget) {
            Objects.requireNonNull(this.callback);
            Objects.requireNonNull(RealmFileHelper.getFile(false));
            File targetFile = new File((String) null);
            FileUtils2.copy(this.targetPath, targetFile);
        }
    }
}
