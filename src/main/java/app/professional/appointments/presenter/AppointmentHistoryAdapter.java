/*
 * Binds appointment history rows for a paged list whose footer is a progress row. Each row shows
 * the date, the salon, and a services-by-artist line built from a string template. An integer
 * status code picks the row's label, text colour, background and gallery tint. The two listeners
 * given to the constructor are handed to every holder: a tap on the row goes to the details
 * listener and a tap on the status text goes to the booking listener, each with the adapter
 * position. Small icons show the payment method and the message state.
 */
package app.professional.appointments.presenter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.daltavik.R;

import app.booking.model.AppointmentItem;
import app.spannable.PairPlainFormatter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class AppointmentHistoryAdapter extends BaseFooterAdapter<AppointmentItem> {

	/**
	 * Both listeners receive the adapter position of the tapped row and are passed into each
	 * holder built in onCreateItemViewHolder.
	 */
	public OnItemClickListener detailsListener;
	public OnItemClickListener bookListener;

	/**
	 * Finds the row views once and wires both click handlers. Each holder also owns a formatter
	 * built from the services-by-artist template resource.
	 */
	public class AppointmentViewHolder extends RecyclerView.ViewHolder {
		public TextView dateText;
		public TextView salonText;
		public TextView servicesText;
		public TextView statusText;
		public View rootLayout;
		public PairPlainFormatter artistFormatter;
		public ImageView paymentStatusIcon;
		public ImageView galleryIcon;

		public AppointmentViewHolder(View itemView,
		                             OnItemClickListener detailsListener,
		                             OnItemClickListener bookListener) {

			super(itemView);

			dateText = (TextView) itemView.findViewById(R.id.tv_appointment_item_date);
			salonText = (TextView) itemView.findViewById(R.id.tv_appointment_item_salon);
			servicesText = (TextView) itemView.findViewById(R.id.tv_appointment_item_services);
			statusText = (TextView) itemView.findViewById(R.id.tv_appointment_item_status);
			rootLayout = itemView.findViewById(R.id.root_appointment_item_layout);
			paymentStatusIcon = (ImageView) itemView.findViewById(R.id.iv_appointment_item_payment_status);
			galleryIcon = (ImageView) itemView.findViewById(R.id.iv_appointment_item_gallery);

			// The NO_POSITION check skips taps that arrive while the row has no adapter position,
			// for example during removal, so the listeners are not called with -1.
			statusText.setOnClickListener(v -> {
				if (getAdapterPosition() != RecyclerView.NO_POSITION) {
					bookListener.onClick(getAdapterPosition());
				}
			});

			rootLayout.setOnClickListener(v -> {
				if (getAdapterPosition() != RecyclerView.NO_POSITION) {
					detailsListener.onClick(getAdapterPosition());
				}
			});

			artistFormatter = new PairPlainFormatter(
					itemView.getResources().getString(R.string.appointments_service_by_artist_template)
			);
		}
	}

	public AppointmentHistoryAdapter(OnItemClickListener detailsListener,
	                                 OnItemClickListener bookListener) {
		this.detailsListener = detailsListener;
		this.bookListener = bookListener;
	}

	@Override
	public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		// Inflated without attaching to the parent. The holder wraps the loading progress row that
		// serves as the list footer.
		View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_list_progress, parent, false);

		return new FooterViewHolder(progressView);
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		AppointmentViewHolder itemHolder = ((AppointmentViewHolder) holder);
		AppointmentItem appointment = getItem(position);

		itemHolder.dateText.setText(appointment.date);
		itemHolder.salonText.setText(appointment.salonName);

		String services = appointment.services;
		String artistName = appointment.artist;

		// The template's format string receives the services first and the artist name second, so
		// its placeholders must follow that order.
		itemHolder.servicesText.setText(new SpannableString(
				String.format(itemHolder.artistFormatter.format, services, artistName)
		));

		int status = appointment.status;
		boolean isPending = appointment.isBooked;

		// Status 0 reads booked when isBooked is true and book again otherwise. Status 1 reads
		// canceled, and any other value, for example 2, reads no show.
		itemHolder.statusText.setText(
				status == 0 ? isPending ?
						R.string.appointments_status_booked : R.string.appointments_status_book_again
						: status == 1 ?
						R.string.appointments_status_canceled : R.string.appointments_status_no_show
		);

		// Colours follow the same three-way split: 0 is green, 1 is red and anything else is
		// violet. The same split is repeated for the background and the gallery tint.
		itemHolder.statusText.setTextColor(ContextCompat.getColor(itemHolder.itemView.getContext(),
				status == 0 ? R.color.green : status == 1 ? R.color.red : R.color.violet));

		itemHolder.rootLayout.setBackgroundColor(ContextCompat.getColor(itemHolder.itemView.getContext(),
				status == 0 ? R.color.lightest_green : status == 1 ? R.color.lightest_red : R.color.lightest_violet));

		itemHolder.galleryIcon.setColorFilter(ContextCompat.getColor(itemHolder.itemView.getContext(),
				status == 0 ? R.color.green : status == 1 ? R.color.red : R.color.violet));

		// Only status 0 rows let the status text take taps, so canceled and other rows do not
		// reach the booking listener.
		itemHolder.statusText.setClickable(status == 0);

		// The arrow appears only in the book again case. The else branch clears it because a
		// recycled holder would otherwise keep an arrow from an earlier row.
		if (status == 0 && !isPending) {
			UiHelper.setRightCompoundDrawables(itemHolder.itemView.getContext(),
					itemHolder.statusText,
					R.drawable.ic_arrow_right_without_border_small,
					R.color.green);
		} else {
			itemHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}

		itemHolder.galleryIcon.setVisibility(appointment.hasGallery ?
				View.VISIBLE
				: View.GONE);


		String paymentMethod = appointment.paymentMethod;

		// A null method gives no icon, "stripe" gives the card icon, "cash" gives the cash icon,
		// and any other string gives the declined icon. Setting null also clears a recycled
		// holder's old icon.
		itemHolder.paymentStatusIcon.setImageDrawable(paymentMethod == null ?
				null
				: paymentMethod.equals("stripe") ?
				ContextCompat.getDrawable(itemHolder.itemView.getContext(), R.drawable.ic_payment_card)
				: paymentMethod.equals("cash") ?
				ContextCompat.getDrawable(itemHolder.itemView.getContext(), R.drawable.ic_payment_cash) :
				ContextCompat.getDrawable(itemHolder.itemView.getContext(), R.drawable.ic_payment_declined));

		boolean isConfirm = appointment.isMessageConfirmed;
		boolean isSent = appointment.isMessageSent;

		Drawable drawable = null;

		// Sent is checked first, so when both flags are true the sent icon wins. With neither flag
		// set, the null drawable clears the date's right-hand icon.
		if (isSent) {
			drawable = AppCompatResources.getDrawable(itemHolder.itemView.getContext(), R.drawable.ic_message_sent);
		} else if (isConfirm) {
			drawable = AppCompatResources.getDrawable(itemHolder.itemView.getContext(), R.drawable.ic_message_confirmed);
		}

		itemHolder.dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// Holders capture the listener fields at creation, so reassigning the fields later does
		// not affect holders already made.
		View appointmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history, parent, false);

		return new AppointmentViewHolder(appointmentView, detailsListener, bookListener);
	}
}
