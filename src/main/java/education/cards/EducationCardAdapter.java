/*
 * Binds education course cards in a RecyclerView list that also has a footer row. Each card shows
 * a title, a description, a location and city in bold, a start time and a price from string
 * templates, a tinted gradient over a background image loaded with Picasso, and an action button
 * whose label depends on the adapter's fixed type. The template formatters are stored on the
 * adapter but built by each CardViewHolder constructor, so they exist before any bind runs. Taps
 * on the card or its button send the holder's adapter position to the shared click listener.
 */
package education.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.core.base.adapters.BaseFooterAdapter;
import com.daltavik.core.base.listeners.OnItemClickListener;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.UrlUtils;

import app.spannable.PairHighlightFormatter;
import app.spannable.SingleBoldFormatter;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.education.courselist.EducationCardItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;

public class EducationCardAdapter extends BaseFooterAdapter<EducationCardItem> {

	/**
	 * Selects the call-to-action branch in onBindItemViewHolder. It is set once at construction,
	 * so every card in the list takes the same branch. Only 10011, 10012 and 10013 change the
	 * button.
	 */
	public int type;
	/**
	 * Used only to read the gradient corner radius; Picasso and the placeholder use the item
	 * view's own context.
	 */
	public Context context;
	public OnItemClickListener itemClickListener;

	/**
	 * All four formatters are assigned in the CardViewHolder constructor from string resources, so
	 * each newly created holder rebuilds them from the same resources.
	 */
	public SingleBoldFormatter priceFormatter;
	public SingleBoldFormatter startTimeFormatter;
	public PairHighlightFormatter locationTemplate;
	public PairHighlightFormatter ticketsSoldTemplate;

	public EducationCardAdapter(int type, Context context, OnItemClickListener itemClickListener) {
		this.type = type;
		this.context = context;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_education_card, parent, false);
		return new CardViewHolder(view, itemClickListener);
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder item, int position) {
		CardViewHolder holder = (CardViewHolder) item;
		EducationCardItem cardItem = getItem(position);

		holder.titleView.setText(cardItem.title);
		holder.bodyView.setText(cardItem.description);
		holder.bodyView.setMaxLines(2);

		// Location
		PairHighlightFormatter locationFormatter = locationTemplate;
		// The bold spans cover the first occurrence of each value in the formatted text. For
		// example, with a format of "%1$s, %2$s", a location of "Main Hall" and a city of
		// "Austin", the text is "Main Hall, Austin" with spans 0–9 and 11–17.
		String locationText = String.format(locationFormatter.format, cardItem.location, cardItem.city);

		int locationMinIndex = locationText.indexOf(cardItem.location);
		int locationMaxIndex = locationMinIndex + cardItem.location.length();

		int cityMinIndex = locationText.indexOf(cardItem.city);
		int cityMaxIndex = cityMinIndex + cardItem.city.length();

		SpannableString locationValue = new SpannableString(locationText);
		// SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from extending onto text inserted at either edge
		// of the span.
		locationValue.setSpan(new StyleSpan(Typeface.BOLD), locationMinIndex, locationMaxIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		locationValue.setSpan(new StyleSpan(Typeface.BOLD), cityMinIndex, cityMaxIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		holder.locationView.setText(locationValue);

		// Price & start time
		String scheduleText = DateTimeUtils.formatEducationTimestampToDateTime(cardItem.startTimestamp);
		// DateTimeUtils turns the start timestamp into display text, which then passes through the
		// formatter built from the start-time template.
		holder.startTimeView.setText(startTimeFormatter.convert(scheduleText));

		TextView priceView = holder.priceView;
		SingleBoldFormatter priceFormatter = this.priceFormatter;
		long price = cardItem.ticketPrice;
		String priceText;
		// A price of 0 shows the free label. Any other price is shown in dollars with two
		// decimals: 1999 shows as "$19.99" and 50 as "$0.50".
		if (price != 0) {
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			priceText = String.format("$%1$s", decimalFormat.format(price / 100.0));
		} else {
			// The free label also goes through the price formatter below, so both cases use the
			// same template.
			priceText = holder.freeLabel;
		}
		priceView.setText(priceFormatter.convert(priceText));

		// Gradient
		ImageView gradientImage = holder.gradientImage;
		Context context = this.context;
		String color = cardItem.color;
		// Read in pixels because setCornerRadius takes a pixel value.
		int radius = context.getResources().getDimensionPixelSize(DimenRes.education_card_radius);

		// Replacing "#" with "#80" adds an alpha byte of 0x80 to a #RRGGBB color, so "#3366CC"
		// becomes "#803366CC", at about half opacity. BOTTOM_TOP starts with that half-transparent
		// shade at the bottom and ends fully opaque at the top. Color.parseColor throws
		// IllegalArgumentException on text it cannot parse.
		GradientDrawable gradient = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP,
				new int[]{Color.parseColor(color.replace("#", "#80")), Color.parseColor(color)});
		gradient.setShape(GradientDrawable.RECTANGLE);
		gradient.setCornerRadius(radius);

		gradientImage.setImageDrawable(gradient);

		// C.T.A.
		switch (type) {
			case 10013:
				// Sets the view-details label only; the purchased icon and the tickets-sold line
				// keep their visibility from the layout.
				holder.actionButton.setText(holder.viewDetailsLabel);
				break;
			case 10011:
				// A remainingTickets of exactly 0 shows the sold-out label, and any other value
				// shows buy-ticket.
				holder.actionButton.setText(cardItem.remainingTickets == 0 ? holder.soldOutLabel : holder.buyTicketLabel);

				holder.purchasedIcon.setVisibility(cardItem.purchased ? View.VISIBLE : View.GONE);
				break;
			case 10012:
				// This is the only branch that makes the tickets-sold line visible.
				holder.ticketsSoldView.setVisibility(View.VISIBLE);

				PairHighlightFormatter ticketsSoldFormatter = ticketsSoldTemplate;
				String ticketsSold = String.valueOf(cardItem.ticketsSold);
				String slotsQuantity = String.valueOf(cardItem.slotsQuantity);

				// Bolds the values the same way as the location line: with a format of
				// "%1$s/%2$s", 12 sold of 40 gives "12/40" with bold spans 0–2 and 3–5.
				String ticketsValue = String.format(ticketsSoldFormatter.format, ticketsSold, slotsQuantity);

				int ticketsMin = ticketsValue.indexOf(ticketsSold);
				int ticketsMax = ticketsMin + ticketsSold.length();

				int slotsMin = ticketsValue.indexOf(slotsQuantity);
				int slotsMax = slotsMin + slotsQuantity.length();

				SpannableString ticketsText = new SpannableString(ticketsValue);
				ticketsText.setSpan(new StyleSpan(Typeface.BOLD), ticketsMin, ticketsMax,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ticketsText.setSpan(new StyleSpan(Typeface.BOLD), slotsMin, slotsMax,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.ticketsSoldView.setText(ticketsText);
				holder.actionButton.setText(holder.modifyLabel);
				break;
		}

		// Background
		RequestCreator imageRequest = Picasso.with(item.itemView.getContext())
				.load(UrlUtils.buildMediumImageUrl(cardItem.imageUrl));
		// Loads the medium-size variant of imageUrl. The transparent placeholder fills the view
		// until the image arrives, which also covers a recycled holder's previous image.
		imageRequest.placeholder(ContextCompat.getDrawable(item.itemView.getContext(), DrawableIds.bg_item_transparent));
		// A null callback means no notice is given on success or on error.
		imageRequest.into(holder.backgroundImage, null);
	}

	@Override
	public BaseFooterAdapter<EducationCardItem>.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		// The footer row uses the full-screen progress layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(EducationLayouts.item_fullscreen_progress, parent, false);
		return new FooterViewHolder(view);
	}

	/**
	 * Looks up every child view and resolves all labels and templates once per holder, so binding
	 * only sets text, visibility and images.
	 */
	public class CardViewHolder extends RecyclerView.ViewHolder {

		public CardView cardView;
		public TextView titleView;
		public TextView bodyView;
		public TextView locationView;
		public TextView startTimeView;
		public TextView priceView;
		public TextView ticketsSoldView;
		public ImageView gradientImage;
		public ImageView backgroundImage;
		public Button actionButton;
		public ImageView purchasedIcon;

		public String locationTemplateText;
		public String priceTemplateText;
		public String startTimeTemplateText;
		public String ticketsSoldTemplateText;

		public String buyTicketLabel;
		public String soldOutLabel;
		public String modifyLabel;
		public String viewDetailsLabel;
		public String freeLabel;

		public CardViewHolder(View itemView, OnItemClickListener itemClickListener) {
			super(itemView);

			cardView = itemView.findViewById(ViewIds.card_view);
			titleView = itemView.findViewById(ViewIds.tv_card_title);
			bodyView = itemView.findViewById(ViewIds.tv_body);
			locationView = itemView.findViewById(ViewIds.tv_location);
			startTimeView = itemView.findViewById(ViewIds.tv_stat_time);
			priceView = itemView.findViewById(ViewIds.tv_price);
			ticketsSoldView = itemView.findViewById(ViewIds.tv_tickets_sold);
			gradientImage = itemView.findViewById(ViewIds.iv_gradient_image);
			backgroundImage = itemView.findViewById(ViewIds.iv_background_image);
			actionButton = itemView.findViewById(ViewIds.btn_action);
			purchasedIcon = itemView.findViewById(ViewIds.iv_purchased);

			// Strings
			locationTemplateText = itemView.getResources().getString(StringResources.education_card_location_template);
			priceTemplateText = itemView.getResources().getString(StringResources.education_card_price_template);
			startTimeTemplateText = itemView.getResources().getString(StringResources.education_card_start_time_template);
			ticketsSoldTemplateText = itemView.getResources().getString(StringResources.education_card_tickets_sold_template);

			buyTicketLabel = itemView.getResources().getString(StringResources.education_label_buy_ticket);
			soldOutLabel = itemView.getResources().getString(StringResources.education_message_sold_out);
			modifyLabel = itemView.getResources().getString(StringResources.common_modify);
			viewDetailsLabel = itemView.getResources().getString(StringResources.education_label_view_details);
			freeLabel = itemView.getResources().getString(StringResources.education_zero_price_free);

			// Writing the adapter's formatter fields here means the most recently created holder
			// supplies them; every holder reads the same resources.
			EducationCardAdapter.this.priceFormatter = new SingleBoldFormatter(priceTemplateText);
			EducationCardAdapter.this.startTimeFormatter = new SingleBoldFormatter(startTimeTemplateText);
			EducationCardAdapter.this.locationTemplate = new PairHighlightFormatter(locationTemplateText);
			EducationCardAdapter.this.ticketsSoldTemplate = new PairHighlightFormatter(ticketsSoldTemplateText);

			// The card and the action button report the same position, so the listener cannot tell
			// which one was tapped. getAdapterPosition returns RecyclerView.NO_POSITION (-1) when
			// the holder has no current position.
			cardView.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
			actionButton.setOnClickListener(v -> itemClickListener.onClick(getAdapterPosition()));
		}
	}
}
