/*
 * Shows the details of one education course and lets the user buy tickets, share the course or
 * open its photos. onCreate reads the class id and display mode from the intent, binds the views,
 * builds the text formatters and photo grid, attaches itself to the presenter and then asks it to
 * load the course. The CourseDetailView methods are the render side: showCourse fills the views
 * from a CourseDetail, and the other methods show progress, errors or lost network. className and
 * the photo adapter's items, both set in showCourse, are what the share and photo handlers later
 * read.
 */
package com.daltavik.education.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import com.daltavik.core.base.BaseActivity;
import com.daltavik.core.entities.education.EducationSchedule;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.education.ui.payment.EducationPaymentActivity;
import com.daltavik.education.ui.photoViewer.EducationPhotoViewerActivity;
import com.daltavik.education.ui.widgets.EducationTicketSelectionView;
import com.daltavik.education.ui.widgets.TitledTextView;

import app.spannable.PairHighlightFormatter;
import app.spannable.SingleBoldFormatter;
import app.resources.AnimRes;
import app.resources.DrawableIds;
import app.resources.EducationLayouts;
import app.resources.StringIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.education.mappers.AddressFormatter;
import app.education.classitem.presenter.PhotoItem;
import app.education.coursedetail.CourseDetail;
import app.education.coursedetail.CourseDetailPresenter;
import app.education.coursedetail.CourseDetailView;
import app.education.coursedetail.adapter.PhotoGridAdapter;
import education.photoviewer.PhotoViewerState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class DetailsActivity extends BaseActivity implements CourseDetailView {

    /**
     * Opens details for one class with a plain startActivity, so no result is expected. onCreate
     * reads both extras back through getExtras(), which needs them present.
     */
    public static void start(Activity activity, long classId, int mode) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        intent.putExtra("education_class_id", classId);
        intent.putExtra("education_details_mode", mode);
        activity.startActivity(intent);
        activity.overridePendingTransition(AnimRes.animation1, AnimRes.animation2);
    }

    public AddressFormatter addressFormatter;

    public View backgroundView;

    public TextView titleView;
    public View cardRootView;
    public TextView cardTitleView;
    public TextView bodyView;
    public TextView locationView;
    public TextView startTimeView;
    public TextView priceView;

    public ImageView gradientImageView;
    public ImageView backgroundImageView;

    public View photoDisplayRootView;

    public TitledTextView classSizeView;
    public TitledTextView availabilityView;
    public TitledTextView instructorsView;
    public TitledTextView classNotesView;
    public TitledTextView scheduleView;
    public TitledTextView addressView;
    public View imageContainer;
    public ImageView containerImageView;
    public RecyclerView photosView;

    public EducationTicketSelectionView ticketSelectionView;
    public View dummyView;

    public PhotoGridAdapter photoAdapter;

    public SingleBoldFormatter priceFormatter;
    public SingleBoldFormatter startTimeFormatter;
    public PairHighlightFormatter locationFormatter;

    public ProgressView progressView;

    /**
     * This must already be set when onCreate runs, because onCreate calls attachView on it before
     * any view lookup.
     */
    public CourseDetailPresenter presenter;

    public long classId;
    /**
     * Holds null until showCourse runs; onShareClicked formats it into the share text, where a
     * null appears as the word null.
     */
    public String className;

    public int detailsMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EducationLayouts.activity_education_details);

        // Bundle.getLong and getInt return 0 for a missing key, so an absent id would load class 0
        // rather than fail.
        classId = getIntent().getExtras().getLong("education_class_id");
        detailsMode = getIntent().getExtras().getInt("education_details_mode");

        initActionBar(findViewById(ViewIds.toolbar));

        addressFormatter = new AddressFormatter();

        presenter.attachView(this);

        progressView            = findViewById(ViewIds.progress_view);
        backgroundView          = findViewById(ViewIds.background_view);
        titleView               = findViewById(ViewIds.tv_title);
        cardRootView            = findViewById(ViewIds.card_root_view);
        cardTitleView           = findViewById(ViewIds.tv_card_title);
        bodyView                = findViewById(ViewIds.tv_body);
        locationView            = findViewById(ViewIds.tv_location);
        startTimeView           = findViewById(ViewIds.tv_stat_time);
        priceView               = findViewById(ViewIds.tv_price);
        gradientImageView       = findViewById(ViewIds.iv_gradient_image);
        backgroundImageView     = findViewById(ViewIds.iv_background_image);
        photoDisplayRootView    = findViewById(ViewIds.photo_display_root_view);
        classSizeView           = findViewById(ViewIds.tt_class_size);
        availabilityView        = findViewById(ViewIds.tt_availability);
        instructorsView         = findViewById(ViewIds.tt_instructors);
        classNotesView          = findViewById(ViewIds.tt_class_notes);
        scheduleView            = findViewById(ViewIds.tt_schedule);
        addressView             = findViewById(ViewIds.tt_address);
        imageContainer          = findViewById(ViewIds.image_container);
        containerImageView      = findViewById(ViewIds.iv_container_image);
        photosView              = findViewById(ViewIds.rv_photos_view);
        ticketSelectionView     = findViewById(ViewIds.ticket_selection_view);
        dummyView               = findViewById(ViewIds.dummy_view);

        findViewById(ViewIds.image_container).setOnClickListener(this::onImageContainerClicked);
        findViewById(ViewIds.btn_action).setOnClickListener(this::onActionClicked);
        findViewById(ViewIds.btn_share).setOnClickListener(this::onShareClicked);
        // Address taps go to the presenter rather than opening a map directly.
        findViewById(ViewIds.tt_address).setOnClickListener(v -> presenter.showSchedule());

        titleView.setText(StringResources.education_label_details);
        cardTitleView.setSingleLine(false);

        // Each formatter wraps a string template. The price and start-time formatters later get
        // one value through convert, while the location formatter's raw format string is filled
        // with two arguments in showCourse.
        priceFormatter      = new SingleBoldFormatter(getString(StringResources.education_card_price_template));
        startTimeFormatter  = new SingleBoldFormatter(getString(StringResources.education_card_start_time_template));
        locationFormatter   = new PairHighlightFormatter(getString(StringResources.education_card_location_template));

        photoDisplayRootView.setVisibility(View.VISIBLE);

        GridLayoutManager photoLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        photoAdapter = new PhotoGridAdapter(this::onPhotoClicked);
        photosView.setLayoutManager(photoLayoutManager);
        // With no item animator, setItems redraws the grid without change animations.
        photosView.setItemAnimator(null);
        photosView.setAdapter(photoAdapter);

        // The ticket view's pay button and the action button both lead to presenter.buyTicket.
        // getTicketCount exposes the selector's current count through the view interface.
        ticketSelectionView.setOnPayClickListener(view -> presenter.buyTicket());

        // In this mode the ticket purchase controls are hidden
        if (detailsMode == 10122) {
            dummyView.setVisibility(View.GONE);
            ticketSelectionView.setVisibility(View.GONE);
        }

        presenter.loadCourse(classId);
    }

    @Override
    public int getTicketCount() {
        return ticketSelectionView.getSelectedTicketCount();
    }

    /**
     * Opens the viewer at index 0 with every photo the adapter holds. This is the tap path when a
     * single photo is shown in imageContainer instead of the grid.
     */
    public void onImageContainerClicked(View v) {
        PhotoViewerState state = new PhotoViewerState();
        state.position = 0;
        state.items = photoAdapter.getItems();

        Intent intent = new Intent(this, EducationPhotoViewerActivity.class);
        intent.putExtra("education_photo_viewer_data", state);
        startActivityForResult(intent, 2004);
    }

    public void onActionClicked(View view) {
        presenter.buyTicket();
    }

    public void onShareClicked(View view) {
        String shareText = getString(StringResources.education_message_share_class_template, className, presenter.getBaseUrl());
        ShareDataHelper.shareMessage(this, shareText);
    }

    /**
     * Works like the image-container path but starts at the tapped grid position, so the viewer
     * opens on that photo.
     */
    public void onPhotoClicked(int position) {
        PhotoViewerState state = new PhotoViewerState();
        state.position = position;
        state.items = photoAdapter.getItems();

        Intent intent = new Intent(this, EducationPhotoViewerActivity.class);
        intent.putExtra("education_photo_viewer_data", state);
        startActivityForResult(intent, 2004);
    }
    
    @Override
    public void showNoNetwork() {
        UiHelper.showNoInternet(getRootView());
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showError() {
        UiHelper.showSomethingWrong(getRootView());
    }

    /**
     * Builds a google.navigation URI from the formatted address. Uri.encode leaves spaces and
     * commas as they are and percent-encodes characters such as #, so "12 Main St, Apt #4" becomes
     * "12 Main St, Apt %234". The intent is limited to the Google Maps package and started only if
     * resolveActivity finds a handler, so without Maps the tap does nothing instead of throwing
     * ActivityNotFoundException.
     */
    @Override
    public void showScheduleList(CourseDetail details) {
        Uri uri = Uri.parse("google.navigation:q=" + Uri.encode(addressFormatter.convert(details), " ,"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Opens the payment screen for classId with the ticket count currently selected.
     */
    @Override
    public void showAlreadyBought() {
        EducationPaymentActivity.launch(this, classId, ticketSelectionView.getSelectedTicketCount());
    }

    @Override
    public void showCourse(CourseDetail details) {
        className = details.title;

        cardTitleView.setText(details.title);
        bodyView.setText(details.subtitle);

        // Both the city and the zip are shown in bold
        String city = details.city;
        String zip = details.zip;
        // Each span starts at the first indexOf match. If the city text appears earlier, for
        // example inside the template, that earlier copy is bolded. City and zip must not be
        // null.
        String locationText = String.format(locationFormatter.format, city, zip);
        int cityStart = locationText.indexOf(city);
        int cityEnd = city.length() + cityStart;
        int zipStart = locationText.indexOf(zip);
        int zipEnd = zip.length() + zipStart;
        SpannableString locationSpannable = new SpannableString(locationText);
        locationSpannable.setSpan(new StyleSpan(Typeface.BOLD), cityStart, cityEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationSpannable.setSpan(new StyleSpan(Typeface.BOLD), zipStart, zipEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationView.setText(locationSpannable);

        startTimeView.setText(startTimeFormatter.convert(DateTimeUtils.formatEducationTimestampToDateTime(details.startDate)));

        String price;
        // The price in cents is shown in dollars with two decimals. Zero shows the free label
        // instead of an amount.
        if (details.price != 0) {
            // For example, 1999 cents becomes 19.99 and shows "$19.99", and 5 cents shows "$0.05".
            // The 0.00 pattern always keeps two decimals, so 2000 shows "$20.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            price = String.format("$%1$s", decimalFormat.format(details.price / 100.0));
        } else {
            price = getString(StringResources.education_zero_price_free);
        }
        priceView.setText(priceFormatter.convert(price));

        // getQuantityString picks the plural form from the count and also passes that count as the
        // format argument. Class size uses ticketCount, while availability uses capacity.
        classSizeView.setText(getResources().getQuantityString(StringIds.education_class_size_template, details.ticketCount, details.ticketCount));
        availabilityView.setText(getResources().getQuantityString(StringIds.education_tickets_available_template, details.capacity, details.capacity));

        instructorsView.setText(String.valueOf(details.instructors));
        classNotesView.setText(details.description);
        classNotesView.textView.setSingleLine(false);
        // One line is allowed per schedule. Entries whose dates throw ParseException are skipped,
        // and each kept entry ends in a newline, the last one included.
        scheduleView.setMaxLines(details.schedules.size());
        StringBuilder stringBuilder = new StringBuilder();
        for (EducationSchedule schedule : details.schedules) {
            try {
                String s = getResources().getString(
                        StringResources.education_schedule_schedule_selector_template,
                        DateTimeUtils.formatScheduleDate(schedule.getLocalDate()),
                        DateTimeUtils.formatEducationTimestampToTime(schedule.getFromTimestamp()),
                        DateTimeUtils.formatEducationTimestampToTime(schedule.getToTimestamp()));

                stringBuilder.append(s);
                stringBuilder.append("\n");
            } catch (ParseException ignore) {}
        }

        scheduleView.setText(stringBuilder.toString());
        addressView.textView.setSingleLine(false);
        addressView.textView.setMaxLines(2);
        addressView.setText(getResources().getString(StringResources.education_schedule_address_template,
                details.address,
                details.city,
                details.state,
                details.zip));

        // The bottom colour is the course colour at half opacity: inserting 80 after # turns
        // "#3366FF" into the ARGB value "#803366FF". This needs details.color in six-digit #RRGGBB
        // form, because an eight-digit value would grow to ten digits and Color.parseColor would
        // throw IllegalArgumentException.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {Color.parseColor(details.color.replace("#", "#80")), Color.parseColor(details.color)});
        gd.setShape(GradientDrawable.RECTANGLE);

        gradientImageView.setImageDrawable(gd);
        // The course colour also tints the existing background drawable with OVERLAY blending.
        backgroundView.getBackground().setColorFilter(Color.parseColor(details.color), PorterDuff.Mode.OVERLAY);

        // Measuring with UNSPECIFIED in both directions gives the card's natural size before
        // layout. That height then caps the background image so it is no taller than the card.
        cardRootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        backgroundImageView.setMaxHeight(cardRootView.getMeasuredHeight());

        // details.photos must hold at least one item: its first photo fills the background here
        // and, when it is the only one, the single image below. An empty list throws
        // IndexOutOfBoundsException.
        RequestCreator request = Picasso.with(this).load(details.photos.get(0).url);
        request.placeholder(androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.bg_item_transparent));
        request.into(backgroundImageView, null);

        // The counter goes back to one ticket on every showCourse call, and the course price is
        // handed to the selector.
        ticketSelectionView.ticketCount = 1;
        ticketSelectionView.counterText.setText(String.valueOf(1));
        ticketSelectionView.setTicketPrice(details.price);

        int capacity = details.capacity;
        // Zero capacity swaps the selector for the sold-out message. A negative capacity matches
        // neither branch and leaves both views as they were, but it still becomes maxTicketCount.
        if (capacity == 0) {
            ticketSelectionView.ticketSelectionContainer.setVisibility(View.GONE);
            ticketSelectionView.soldOutMessage.setVisibility(View.VISIBLE);
        } else if (capacity > 0) {
            ticketSelectionView.ticketSelectionContainer.setVisibility(View.VISIBLE);
            ticketSelectionView.soldOutMessage.setVisibility(View.GONE);
        }
        ticketSelectionView.maxTicketCount = capacity;

        List<PhotoItem> photos = details.photos;
        photoAdapter.setItems(photos);

        // Two or more photos use the three-column grid; a single photo uses the large image
        // container instead.
        if (photos.size() > 1) {
            imageContainer.setVisibility(View.GONE);
            photosView.setVisibility(View.VISIBLE);
        } else {
            // The container's height is a third of the screen width, so a screen 1080 px wide
            // gives 360 px. The cast needs imageContainer's parent to be a FrameLayout, or it
            // throws ClassCastException.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.widthPixels;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
            params.height = height / 3;
            imageContainer.setLayoutParams(params);

            photosView.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);

            Picasso
                    .with(this)
                    .load(photos.get(0).url)
                    .into(containerImageView, null);
        }
    }

}
