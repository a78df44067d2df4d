/*
 * Footer for the booking screen: it inflates view_client_book_footer into itself and keeps its
 * add-service button, save button and service total text. Callers attach click handlers through
 * the setters and switch the save label with setMode. The setters dereference the buttons found in
 * the constructor, so the layout has to define those ids.
 */
package client.book.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavik.daltavik.R;

public class BookFooterView extends FrameLayout {

    public Button addServiceButton;
    public Button saveButton;
    public TextView serviceTotalView;

    public BookFooterView(Context context) {
        super(context);

        inflate(context, R.layout.view_client_book_footer, this);
        addServiceButton = findViewById(R.id.btn_add_service);
        serviceTotalView = findViewById(R.id.tv_service_total);
        saveButton = findViewById(R.id.btn_save);
    }

    public View getServiceTotalView() {
        return serviceTotalView;
    }

    public void setMode(boolean isReSchedule) {
        // true shows the modify label and false the book label; the %s format passes the chosen
        // string through unchanged.
        saveButton.setText(String.format("%s", isReSchedule ? getContext().getResources().getString(R.string.common_modify) : getContext().getResources().getString(R.string.common_book) ));

    }

    public void setOnAddServiceClickListener(View.OnClickListener listener) {
        addServiceButton.setOnClickListener(listener);
    }

    public void setOnSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }
}
