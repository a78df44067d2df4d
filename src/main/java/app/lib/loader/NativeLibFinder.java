/*
 * Locates a native library inside the app's installed APK files and returns the open archive
 * together with the matching entry. findLibraryEntry gathers the base APK plus any split APKs and
 * opens each in turn. In each one it probes the ABI list in order for lib/<abi>/<libName>. The
 * first hit is returned as a LibEntry, while an archive without a hit is closed before the next
 * one is tried. A null result means no APK contained the library or none could be opened.
 */
package app.lib.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import common.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibFinder implements LibEntryFinder {
    public final LibEntry findLibraryEntry(Context context, String[] abis, String libName, Logger
            logger) {

        ApplicationInfo appInfo = context.getApplicationInfo();

        String[] sourceApks;
        // Split APKs exist only from Lollipop on; the base APK stays at index 0 so it is searched
        // before any split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && appInfo.splitSourceDirs != null && appInfo
                .splitSourceDirs.length != 0) {
            sourceApks = new String[1 + appInfo.splitSourceDirs.length];
            sourceApks[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, sourceApks, 1, appInfo.splitSourceDirs
                    .length);
        } else {
            sourceApks = new String[] {appInfo.sourceDir };
        }

        ZipFile lastApk = null;
        for (String sourceApk : sourceApks) {
            // Opening is attempted up to five times; if every try throws, lastApk stays null and
            // this APK is skipped.
            for (int tries = 0; tries < 5; tries++) {
                try {
                    lastApk = new ZipFile(new File(sourceApk), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                }
            }

            if (lastApk == null) {
                continue;
            }

            for (int tries = 0; tries < 5; tries++) {
                // ABIs are checked in the caller's order, so the first listed ABI that has the
                // library wins.
                for (String abi : abis) {
                    String entryName = ViewUtils.newBuilder("lib").append(File.separatorChar).append(abi)
                            .append(File.separatorChar).append(libName).toString();
                    if (logger == null) {
                        throw new NullPointerException();
                    }
                    String.format(Locale.US, "Looking for %s in APK %s...", entryName, sourceApk);
                    ZipEntry entry = lastApk.getEntry(entryName);
                    if (entry != null) {
                        // The ZipFile is left open here; the caller takes ownership of it through
                        // LibEntry and must close it.
                        return new LibEntry(lastApk, entry);
                    }
                }
            }
            try {
                lastApk.close();
            } catch (IOException e) {
            }
            // Cleared so that a failed open of the next APK is caught by the null check above
            // instead of reusing this closed archive.
            lastApk = null;
        }

        return null;
    }

    public static class LibEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public LibEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
