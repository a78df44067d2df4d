/*
 * Shows an intro screen in one of two modes, chosen by an int extra. In payment mode a single
 * proceed button opens the get-paid screen or the payment profile screen, depending on a boolean
 * extra, and then finishes. In auth mode two buttons post different events on the Otto bus
 * (EmptyHolder for sign up, EmptyMarker for log in) and then finish. navigator must be set before
 * any button is tapped.
 */
package com.daltavik.education.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltavik.core.base.BaseActivity;
import com.daltavik.education.ui.payment.getPaid.EducationGetPaidActivity;
import com.daltavik.education.ui.payment.paymentProfile.EducationPaymentProfileActivity;

import app.model.EmptyHolder;
import app.model.EmptyMarker;
import com.daltavik.daltavik.R;

public class EducationWarmUpActivity extends BaseActivity {

   private final static String ARG_WARM_UP_MODE = "education_warm_up_mode";

   /**
    * Values that callers pass as warmUpMode to launch. Any other value matches no case, which
    * leaves the layout texts unchanged and the buttons without listeners.
    */
   private final static int MODE_AUTH = 1110;
   private final static int MODE_PAYMENT = 1111;

   public boolean isGetPaidFlow;
   public com.squareup.otto.Bus navigator;
   public int mode;

   public static void launch(Context context, int warmUpMode) {
      Intent intent = new Intent(context, EducationWarmUpActivity.class);
      intent.putExtra(ARG_WARM_UP_MODE, warmUpMode);
      context.startActivity(intent);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_education_warmup);
      // getExtras() is null when the activity starts without extras, so it should be started
      // through launch.
      mode = getIntent().getExtras().getInt(ARG_WARM_UP_MODE);
      // launch never writes this key, so a launch through it reads false and the payment button
      // opens the payment profile screen.
      isGetPaidFlow = getIntent().getExtras().getBoolean("education_warm_up");
      Toolbar toolbar = findViewById(R.id.toolbar);
      initActionBar(toolbar);
      TextView tvTitle = findViewById(R.id.tv_title);
      TextView tvMessageTitle = findViewById(R.id.tv_message_title);
      TextView tvMessageSubtitle = findViewById(R.id.tv_message_subtitle);
      TextView btnActionOne = findViewById(R.id.btn_action_one);
      TextView btnActionTwo = findViewById(R.id.btn_action_two);
      tvTitle.setText(R.string.education_label_education);

      switch (mode) {
         case MODE_PAYMENT:
            tvMessageTitle.setText(getString(R.string.education_warm_up_title_payment));
            tvMessageSubtitle.setText(getString(R.string.education_warm_up_subtitle_payment));
            btnActionOne.setText(getString(R.string.common_proceed));
            btnActionOne.setWidth(getResources().getDimensionPixelSize(R.dimen.education_permission_button_width));
            btnActionTwo.setVisibility(View.GONE);
            // createActionListener reads mode, which is why mode is assigned before this point.
            btnActionOne.setOnClickListener(createActionListener());
            break;
         case MODE_AUTH:
            tvMessageTitle.setText(getString(R.string.education_warm_up_title_auth));
            tvMessageSubtitle.setText(getString(R.string.education_warm_up_subtitle_auth));
            btnActionOne.setText(getString(R.string.auth_label_sign_up));
            btnActionTwo.setText(getString(R.string.auth_label_log_in));
            btnActionOne.setOnClickListener(createActionListener());
            // Inside this case mode is always MODE_AUTH, so the log-in listener is always set.
            btnActionTwo.setOnClickListener(mode == MODE_AUTH ? (v -> {
               navigator.post(new EmptyMarker());
               finish();
            }) : null);
            break;
      }
   }

   /**
    * Returns a listener for the current mode, or null for an unknown mode, which clears any
    * listener on the button.
    */
   public final View.OnClickListener createActionListener() {
      switch (mode) {
         case MODE_AUTH:
            return v -> {
               navigator.post(new EmptyHolder());
               finish();
            };
         case MODE_PAYMENT:
            return v -> {
               if (isGetPaidFlow) {
                  EducationGetPaidActivity.start(this);
               } else {
                  // The true flag is passed to the payment profile screen when not in the get-paid
                  // flow.
                  EducationPaymentProfileActivity.startWithProfileFlag(this, true);
               }
               finish();
            };
         default:
            return null;
      }
   }

   @Override
   public void onBackPressed() {
      finish();
   }
}
