package com.daltavik.core.base.listeners;

/**
 * Callback reporting the new favorite state of the item at a position.
 */
public interface OnChangeFavoritesStatusListener {

    void onChange(boolean isFavorite, int position);
}
