/*
 * Compound view that inflates its own vertical layout and shows a booking notice with its time
 * label for three seconds.
 */
package com.daltavik.Daltavik.fakeBook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavik.daltavik.R;

public class FakeBookInfoView extends LinearLayout {

    public TextView timeText;
    public TextView infoText;

    public FakeBookInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_fake_book_info, this);
        setOrientation(VERTICAL);
        // In the layout editor the child views are not looked up, so both TextView fields stay
        // null there.
        if (!isInEditMode()) {
            timeText = (TextView) findViewById(R.id.tv_book_time);
            infoText = (TextView) findViewById(R.id.tv_book_info);
        }
    }

    public void showBookInfo(CharSequence bookInfo, CharSequence timeText) {
        this.infoText.setText(bookInfo);
        this.timeText.setText(timeText);
        setVisibility(VISIBLE);

        // postDelayed runs the hide on the UI thread 3000 ms after the notice is shown.
        postDelayed(() -> setVisibility(GONE), 3000);
    }
}
