/*
 * Holds one process-wide ThumbnailDrawerFactory in a mutable static field that starts as
 * ThumbnailDrawerFactoryImpl; setFactoryImpl replaces it for every later provideFactory call.
 */
package com.daltavik.core.ui.widgets.seekbar.drawers.factory;

public class ThumbnailDrawerFactoryProvider {
    public static final ThumbnailDrawerFactory DEFAULT_FACTORY = new ThumbnailDrawerFactoryImpl();
    public static ThumbnailDrawerFactory sFactory = DEFAULT_FACTORY;

    public static ThumbnailDrawerFactory provideFactory() {
        return sFactory;
    }

    public static void setFactoryImpl(ThumbnailDrawerFactory factory) {
        sFactory = factory;
    }
}
