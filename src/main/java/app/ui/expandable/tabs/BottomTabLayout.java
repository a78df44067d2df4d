/*
 * Builds one custom tab per constant of an enum, in declaration order, each inflated from the
 * view_navigation_bottom_tab layout with its icon set up by the subclass's configureTabIcon. The
 * tab whose index equals selectedTab is added as selected. For example, an enum with three
 * constants and selectedTab 1 gives three tabs with the second selected, while an out-of-range
 * index passes none as selected.
 */
package app.ui.expandable.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltavik.daltavik.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BottomTabLayout extends TabLayout {

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void configureTabIcon(ImageView icon, int position, int selectedTab);

    public <E extends Enum<E>> void addTabsFromEnum(Class<E> clas, int selectedTab) {
        E[] enums = clas.getEnumConstants();

        for(int i = 0; i < enums.length; i++) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_navigation_bottom_tab, null);
            ImageView icon = view.findViewById(R.id.iv_icon);
            configureTabIcon(icon, i, selectedTab);

            TabLayout.Tab tab = newTab();
            tab.setCustomView(view);

            addTab(tab, i == selectedTab);
        }
    }
}
