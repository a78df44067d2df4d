/*
 * Toggle button that ignores check-state changes while its loading flag is set, so the shown state
 * stays fixed until setIsLoading(false) is called.
 */
package com.daltavik.Daltavik.ui.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

public class FavoritesToggleButton extends AppCompatToggleButton {

    public boolean loading;

    public FavoritesToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Tap toggles also pass through setChecked and are dropped while loading.
        if (!loading) {
            super.setChecked(checked);
        }
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

}
