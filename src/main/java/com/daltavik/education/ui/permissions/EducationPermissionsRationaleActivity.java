/*
 * Shows an explanation screen for one permission mode and reports it when the user confirms. start
 * passes the mode as its enum ordinal, and initUi maps it back and fills the title, subtitle and
 * icon from it. onGoAhead posts a PermissionRationale on the bus, records the mode as asked and
 * closes; back only closes.
 */
package com.daltavik.education.ui.permissions;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.PermissionRationale;
import app.resources.EducationLayouts;
import app.resources.ViewIds;

import androidx.core.content.ContextCompat;

import com.daltavik.core.ui.permissions.PermissionsRationaleActivity;
import com.daltavik.core.ui.permissions.RationaleMode;

public class EducationPermissionsRationaleActivity extends PermissionsRationaleActivity {

    public static void start(final Context context, final RationaleMode mode) {
        final Intent intent = new Intent(context, EducationPermissionsRationaleActivity.class);
        // Sent as an ordinal and read back through RationaleMode.values(), so both ends depend on
        // the same constant order. initUi reads the extras without a null check, so the intent
        // must come from here.
        intent.putExtra("mode", mode.ordinal());
        context.startActivity(intent);
    }

    @Override public void initUi() {
        setContentView(EducationLayouts.activity_education_permissions_rationale);
        //noinspection ConstantConditions
        mMode = RationaleMode.values()[getIntent().getExtras().getInt("mode")];

        final TextView title = findViewById(ViewIds.tv_title);
        final TextView subtitle = findViewById(ViewIds.tv_subtitle);
        final ImageView icon = findViewById(ViewIds.iv_icon);
        findViewById(ViewIds.btn_go_ahead).setOnClickListener(view -> onGoAhead());
        title.setText(mMode.getTitleResId());
        subtitle.setText(mMode.getSubtitleResId());
        icon.setImageDrawable(ContextCompat.getDrawable(this, mMode.getIconResId()));
    }

    @Override public void onBackPressed() {
        finish();
    }

    public final void onGoAhead() {
        mBus.post(new PermissionRationale(mMode));
        mPermissionsRationaleResolver.saveFirstTimeAskingPermission(mMode);
        finish();
    }
}
