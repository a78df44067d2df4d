/*
 * Draws one service as a row that can expand: a header with a check mark, title, price and
 * duration, and a body with a price field, a duration bar, a processing bar, and remove and assign
 * buttons. setViewModel binds an AppointmentConfig, and setOnServiceActionListener connects the
 * buttons to the presenter. Moving the duration bar reshapes the processing bar through
 * onDurationChanged. The assign click copies the field and both bars back into the model as
 * seconds before it calls the presenter. Both click handlers end the same way: they rebind the
 * header, collapse the row and hide the keyboard.
 */
package com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.seekbar.HintSimpleTimeFormatter;
import com.daltavik.core.ui.widgets.seekbar.RangeSeekBar;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.SimpleTimeThumbnailDrawerFactory;
import com.daltavik.core.ui.widgets.seekbar.drawers.factory.ThumbnailDrawerFactoryProvider;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.AppointmentConfig;
import app.ui.expandable.ExpandableLayout;
import app.professional.salon.services.list.ServiceActionListener;
import app.professional.salon.services.list.ServicePresenterImpl;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The bound AppointmentConfig is changed in place by the click handlers, so whoever else holds
 * that object sees the new price, times and assigned flag.
 */
public class ServiceExpandableView extends ExpandableLayout {
    public ClearableEditText priceEditText;
    public RangeSeekBar durationSeekBar;
    public RangeSeekBar processingSeekBar;
    public TextInputLayout priceInputLayout;
    public Button removeButton;
    public Button assignButton;
    /**
     * Set only by setViewModel. The seek bar listener and both click handlers read it, so
     * setViewModel must run before any user input reaches this view.
     */
    public AppointmentConfig viewModel;
    public Context viewContext;
    public View infoContainer;
    public TextView titleView;
    public ImageView markView;
    public TextView priceView;
    public TextView durationView;

    public ServiceExpandableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewContext = context;
        // The thumbnail drawer factory is set before the content layout, with its seek bars, is
        // inflated below. It is set again each time a row is built.
        ThumbnailDrawerFactoryProvider.setFactoryImpl(new SimpleTimeThumbnailDrawerFactory());
        // Both layouts are inflated without a parent. The header view is then added to the
        // inherited header container, and the body is handed to setContentView.
        View inflate = LayoutInflater.from(this.viewContext).inflate(R.layout.view_service_header_expandable_view, null, false);
        this.markView = (ImageView) inflate.findViewById(R.id.iv_mark);
        this.infoContainer = inflate.findViewById(R.id.container_info);
        this.titleView = (TextView) inflate.findViewById(R.id.tv_title);
        this.priceView = (TextView) inflate.findViewById(R.id.tv_price);
        this.durationView = (TextView) inflate.findViewById(R.id.tv_duration);
        View inflate2 = LayoutInflater.from(this.viewContext).inflate(R.layout.view_service_content_expandable_view, null, false);
        this.priceInputLayout = (TextInputLayout) inflate2.findViewById(R.id.til_price);
        ClearableEditText clearableEditText = (ClearableEditText) inflate2.findViewById(R.id.et_price);
        this.priceEditText = clearableEditText;
        clearableEditText.setEnabledInputLayout(this.priceInputLayout);
        RangeSeekBar rangeSeekBar = (RangeSeekBar) inflate2.findViewById(R.id.rsb_duration);
        this.durationSeekBar = rangeSeekBar;
        int i = DateTimeUtils.MAX_DURATION_MINUTES;
        // The duration bar runs from 15 minutes to MAX_DURATION_MINUTES. The last argument is the
        // number of 15-minute steps between them, so a 240-minute maximum would give (240 - 15) /
        // 15 = 15.
        rangeSeekBar.setRules(15.0f, i, 0.0f, (i - 15) / 15);
        this.durationSeekBar.setHintTextFormatter(new HintSimpleTimeFormatter());
        RangeSeekBar rangeSeekBar2 = (RangeSeekBar) inflate2.findViewById(R.id.rsb_processing);
        this.processingSeekBar = rangeSeekBar2;
        rangeSeekBar2.setHintTextFormatter(new HintSimpleTimeFormatter());
        this.removeButton = (Button) inflate2.findViewById(R.id.btn_remove);
        this.assignButton = (Button) inflate2.findViewById(R.id.btn_assign);
        this.priceEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                // Only the Done action is consumed, after the keyboard is hidden. Any other action
                // returns false and gets the default handling.
                if (i2 == EditorInfo.IME_ACTION_DONE) {
                    DeviceUtils.hideKeyboard(ServiceExpandableView.this.viewContext);
                    return true;
                }
                return false;
            }
        });
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_expand_arrow);
        this.header.addView(inflate);
        // arrowView and header are inherited from ExpandableLayout. The arrow found in the header
        // layout is handed to it.
        this.arrowView = imageView;
        setContentView(inflate2);
    }

    /**
     * Assigned services show the stored price and duration strings and prefill the price field.
     * Others get the unchecked mark, an empty field and a hidden info block.
     */
    public final void bindService(AppointmentConfig appointmentConfig) {
        if (appointmentConfig.assigned) {
            this.markView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_mark_checked));
            this.priceView.setText(appointmentConfig.priceText);
            this.durationView.setText(appointmentConfig.durationText);
            this.infoContainer.setVisibility(View.VISIBLE);
            // The price field gets the plain integer, so a price of 25 shows as "25". The header
            // shows priceText, which is built as "$25" on assign.
            this.priceEditText.setText(String.valueOf(appointmentConfig.price));
            return;
        }
        this.priceEditText.setText((CharSequence) null);
        this.markView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_mark_unchecked));
        this.infoContainer.setVisibility(View.GONE);
    }

    /**
     * Sets the processing bar's maximum to the duration, with steps derived from it, and sets its
     * current value. For duration 45 and processing 0: steps = (45 - 15) / 15 = 2, max stays 45,
     * current becomes 15, and the bar is disabled. A duration of 15 or less gives a maximum of 30
     * with 1 step. Any duration under 30 gives 1 step.
     */
    public final void updateProcessingRange(int i, int i2) {
        int i3 = i >= 30 ? (i - 15) / 15 : 1;
        if (i <= 15) {
            i = 30;
        }
        if (i2 <= 15) {
            i2 = 15;
        }
        this.processingSeekBar.setRules(15.0f, i, 0.0f, i3);
        this.processingSeekBar.setCurrentValue(i2);
        // The bar can be moved only when the processing value is above the 15-minute floor. A
        // value clamped up to 15 therefore leaves it disabled.
        this.processingSeekBar.setEnabled(i2 > 15);
    }

    @Override
    public Interpolator getInterpolator() {
        return new LinearInterpolator();
    }

    @Override
    public int getAnimationTime() {
        return 150;
    }

    public void setViewModel(AppointmentConfig appointmentConfig) {
        this.viewModel = appointmentConfig;
        this.titleView.setText(appointmentConfig.name);
        // bindService runs first, so the mark, info block and price field match the assigned flag
        // before the bars are set.
        bindService(appointmentConfig);
        // duration holds seconds, so 2700 becomes 45 minutes. The value is raised to the bar's
        // 15-minute floor.
        int minutes2 = (int) TimeUnit.SECONDS.toMinutes(appointmentConfig.duration);
        if (minutes2 < 15) {
            minutes2 = 15;
        }
        this.durationSeekBar.setCurrentValue(minutes2);
        // The listener is set after the initial setCurrentValue. The updateProcessingRange call
        // below then gives the processing bar its range from the stored values.
        this.durationSeekBar.setOnRangeChangedListener(this::onDurationChanged);
        // processing is read as seconds here and written back with MINUTES.toSeconds on
        // assign. Both values are clamped inside updateProcessingRange.
        updateProcessingRange((int) TimeUnit.SECONDS.toMinutes(appointmentConfig.duration), (int) TimeUnit.SECONDS.toMinutes(appointmentConfig.processing));
        // Remove is possible only for assigned services. The assign button reads Save for them and
        // Assign otherwise.
        this.removeButton.setEnabled(this.viewModel.assigned);
        this.assignButton.setText(this.viewModel.assigned ? getResources().getString(R.string.common_save) : getResources().getString(R.string.common_assign));
    }

    /**
     * Works only when the flag z is set. A new duration of 60 gives processing a maximum of 60
     * with 3 steps and a current value of 60, so the bar is enabled. Only durationText is stored
     * here. duration itself is written on assign.
     */
    public void onDurationChanged(RangeSeekBar rangeSeekBar, float f, float f2, boolean z) {
        if (z) {
            int i = (int) f;
            updateProcessingRange(i, i);
            this.viewModel.durationText = DateTimeUtils.getFormattedTime(TimeUnit.MINUTES.toSeconds((long) f));
        }
    }

    /**
     * The listener is cast to ServicePresenterImpl, so any other ServiceActionListener passed here
     * fails at the first click.
     */
    public void setOnServiceActionListener(final ServiceActionListener serviceActionListener) {
        this.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ServicePresenterImpl) serviceActionListener).removeService(ServiceExpandableView.this.viewModel);
                // The presenter receives the model while it is still assigned. Clearing the flag
                // and rebinding then hides the info and empties the price.
                ServiceExpandableView.this.viewModel.setAssigned(false);
                ServiceExpandableView.this.removeButton.setEnabled(false);
                ServiceExpandableView.this.assignButton.setText(getResources().getString(R.string.common_assign));
                ServiceExpandableView serviceExpandableView = ServiceExpandableView.this;
                serviceExpandableView.bindService(serviceExpandableView.viewModel);
                ServiceExpandableView.this.collapse();
                DeviceUtils.hideKeyboard(ServiceExpandableView.this.viewContext);
            }
        });
        this.assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field stops here with an error on the input layout. The model is left
                // as it was.
                String obj = ServiceExpandableView.this.priceEditText.getText().toString();
                if (TextUtils.isEmpty(obj)) {
                    DeviceUtils.clearFocusAndHideKeyboard(ServiceExpandableView.this.viewContext);
                    ServiceExpandableView.this.priceInputLayout.setError(ServiceExpandableView.this.getContext().getResources().getString(R.string.edit_text_error_field_empty));
                    return;
                }
                // Text that is not an int, including values beyond Integer.MAX_VALUE, saves nothing.
                try {
                    ServiceExpandableView.this.viewModel.setPrice(Integer.parseInt(obj));
                } catch (NumberFormatException e) {
                    return;
                }
                // A zero price passes only when the model isZeroPriceAllowed(). Otherwise the "price can
                // not be null" error is shown.
                if (ServiceExpandableView.this.viewModel.getPrice() != 0 || ServiceExpandableView.this.viewModel.isZeroPriceAllowed()) {
                    ServiceExpandableView.this.priceInputLayout.setError(null);
                    // The price text is formatted with the English locale, so a price of 25
                    // becomes "$25" with Western digits on any device.
                    ServiceExpandableView.this.viewModel.setPriceText(String.format(Locale.ENGLISH, "$%d", Integer.valueOf(ServiceExpandableView.this.viewModel.getPrice())));
                    // The bars hold minutes and the model holds seconds. A duration of 45 stores
                    // 2700, and a processing value of 15 stores 900. durationText is then rebuilt
                    // from those seconds.
                    ServiceExpandableView.this.viewModel.setDuration((int) TimeUnit.MINUTES.toSeconds((long) ServiceExpandableView.this.durationSeekBar.getCurrentRange()[0]));
                    ServiceExpandableView.this.viewModel.setProcessing((int) TimeUnit.MINUTES.toSeconds((long) ServiceExpandableView.this.processingSeekBar.getCurrentRange()[0]));
                    ServiceExpandableView.this.viewModel.setDurationText(DateTimeUtils.getFormattedTime(ServiceExpandableView.this.viewModel.getDuration()));
                    // Services that are already assigned are updated. New ones are added while
                    // still unassigned and only then marked assigned.
                    if (ServiceExpandableView.this.viewModel.isAssigned()) {
                        ((ServicePresenterImpl) serviceActionListener).updateService(ServiceExpandableView.this.viewModel);
                    } else {
                        ((ServicePresenterImpl) serviceActionListener).addService(ServiceExpandableView.this.viewModel);
                        ServiceExpandableView.this.viewModel.setAssigned(true);
                        ServiceExpandableView.this.removeButton.setEnabled(true);
                        ServiceExpandableView.this.assignButton.setText(getResources().getString(R.string.common_save));
                    }
                    ServiceExpandableView serviceExpandableView = ServiceExpandableView.this;
                    serviceExpandableView.bindService(serviceExpandableView.viewModel);
                    ServiceExpandableView.this.collapse();
                    DeviceUtils.hideKeyboard(ServiceExpandableView.this.viewContext);
                    return;
                }
                // This is reached only when the parsed price is 0 and the model does not allow a
                // zero price.
                DeviceUtils.clearFocusAndHideKeyboard(ServiceExpandableView.this.viewContext);
                ServiceExpandableView.this.priceInputLayout.setError(ServiceExpandableView.this.getContext().getResources().getString(R.string.edit_text_error_price_can_not_be_null));
            }
        });
    }
}
