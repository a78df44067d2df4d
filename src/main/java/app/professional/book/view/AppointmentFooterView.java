/*
 * A footer bar that exposes an add-service button and a save button. Callers attach click handlers
 * through the two setters, and setMode switches the save label between modify and book wording.
 */
package app.professional.book.view;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daltavik.daltavik.R;

public class AppointmentFooterView extends FrameLayout {
	public Button addServiceButton;
	public Button saveButton;

	public AppointmentFooterView(Context context) {
		super(context);
		// The layout must be inflated into this view before the lookups below, because
		// findViewById finds nothing until those children exist.
		inflate(context, R.layout.view_professional_book_footer, this);

		addServiceButton = findViewById(R.id.btn_add_service);
		saveButton = findViewById(R.id.btn_save);
	}

	public void setMode(boolean modify) {
		saveButton.setText(getContext().getResources().getString(modify ? R.string.common_modify : R.string.common_book));
	}

	public void setOnAddServiceClickListener(OnClickListener listener) {
		addServiceButton.setOnClickListener(listener);
	}

	public void setOnSaveClickListener(OnClickListener listener) {
		saveButton.setOnClickListener(listener);
	}
}
