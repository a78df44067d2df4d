package app.lib.loader;

import android.content.Context;

/**
 * Finds the entry of a native library inside the app's APKs.
 */
public interface LibEntryFinder {
    NativeLibFinder.LibEntry findLibraryEntry(Context context, String[] abis, String libName, Logger logger);
}
