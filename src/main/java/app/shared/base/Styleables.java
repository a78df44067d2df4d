package app.shared.base;

import com.daltavik.daltavik.R;

/**
 * Attribute sets of the app's own widgets, read by index in the order given in attrs_data.xml.
 */
public final class Styleables {
    public static final int[] DaltavikTextView = R.styleable.DaltavikTextView;
    public static final int[] TitledButtonView = R.styleable.TitledButtonView;
    public static final int[] DaltavikSelectionView = R.styleable.DaltavikSelectionView;
    public static final int[] DaltavikSingleSelectionView = R.styleable.DaltavikSingleSelectionView;
    public static final int[] DaltavikButtonView = R.styleable.DaltavikButtonView;

    private Styleables() {
    }
}
