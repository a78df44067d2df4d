/*
 * The booking screen's header. It shows the appointment editor, the client's name and phone, the
 * client comment and a registered-client badge. setViewModel fills all of these from a
 * BookingBundle, and the getters read back the edited details and comment. The phone number is a
 * clickable span that reads phoneNumberClickListener at tap time, so the listener can be set
 * before or after setViewModel.
 */
package app.professional.book.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.professional.book.widgets.AppointmentView;
import com.daltavik.Daltavik.ui.professional.client.ClientCommentView;
import com.daltavik.daltavik.R;

import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;
import app.booking.model.PersonName;

public class BookHeaderView extends FrameLayout {
	public TextView clientInfoView;
	public AppointmentView appointmentView;
	public ClientCommentView clientCommentView;
	public View registeredClientLabel;

	/**
	 * PhoneNumberClickSpan reads this field on each tap; while it is null, taps do nothing.
	 */
	public OnClickListener phoneNumberClickListener;

	public BookHeaderView(Context context) {
		super(context);
		inflate(context, R.layout.view_professional_book_header, this);

		clientInfoView = findViewById(R.id.tv_client_info);
		clientCommentView = findViewById(R.id.comment_view);
		registeredClientLabel = findViewById(R.id.tv_registered_client_label);
		appointmentView = findViewById(R.id.appointment_view);
	}

	public BookingDetails getAppointmentViewModel() {
		return appointmentView.getViewModel();
	}

	public String getClientComment() {
		return clientCommentView.getComment();
	}

	public void setPhoneNumberClickListener(OnClickListener listener) {
		this.phoneNumberClickListener = listener;
	}

	public void setViewModel(BookingBundle bundle) {
		appointmentView.setOnAppointmentDataSelectionListener(bundle.location);
		appointmentView.setViewModel(bundle.details);

		PersonName client = bundle.customer;

		TextView clientInfoView = this.clientInfoView;
		int grayColor = ContextCompat.getColor(getContext(), R.color.frz_gray);
		int blueColor = ContextCompat.getColor(getContext(), R.color.blue);

		SpannableString spannableString;

		// The gray span covers the name plus the three-character " / " separator. For a
		// 10-character name it spans 0 to 13, and the phone span starts at 13.
		int firstPartLength = client.getFullName().length() + 3;
		spannableString = new SpannableString(String.format("%s / %s", client.getFullName(), client.phone));
		spannableString.setSpan(new ForegroundColorSpan(grayColor), 0, firstPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The phone span ends at the string's end: 13 plus a 12-character phone gives 25. client
		// and client.phone must be non-null, since their lengths are read.
		int secondPartLength = firstPartLength + client.phone.length();
		spannableString.setSpan(new PhoneNumberClickSpan(BookHeaderView.this), firstPartLength, secondPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(blueColor), firstPartLength, secondPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		clientInfoView.setText(spannableString);
		// A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
		clientInfoView.setMovementMethod(LinkMovementMethod.getInstance());

		clientCommentView.setComment(client.comment);

		// GONE rather than INVISIBLE, so the label takes no space for unverified clients.
		registeredClientLabel.setVisibility(client.verified ? View.VISIBLE : View.GONE);
	}
}
