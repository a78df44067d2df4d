/*
 * Shows the rationale screen for one RationaleMode. start passes the mode's ordinal in the intent,
 * and initUi turns it back into the mode and fills the title, subtitle and icon from it. "Go
 * ahead" posts a PermissionRationale event and records the mode's permissions as asked before
 * closing; "no thanks" posts PermissionRationaleConfig and closes; back closes without posting
 * anything.
 */
package com.daltavik.core.ui.permissions;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.main.core.LayoutIds;
import app.main.core.ViewIds;
import app.model.PermissionRationale;
import app.model.PermissionRationaleConfig;

public class DaltavikPermissionsRationaleActivity extends PermissionsRationaleActivity {

    private static final String EXTRA_MODE = "mode";

    public static void start(Context context, RationaleMode mode) {
        Intent starter = new Intent(context, DaltavikPermissionsRationaleActivity.class);
        starter.putExtra(EXTRA_MODE, mode.ordinal());
        context.startActivity(starter);
    }

    @Override
    public void initUi() {
        setContentView(LayoutIds.activity_permissions_rationale);
        // Relies on the extra written by start; the ordinal indexes RationaleMode.values(), so it
        // maps back to the same constant only while the enum order is unchanged.
        mMode = RationaleMode.values()[getIntent().getExtras().getInt(EXTRA_MODE)];
        TextView title = findViewById(ViewIds.tv_title);
        TextView subtitle = findViewById(ViewIds.tv_subtitle);
        ImageView icon = findViewById(ViewIds.iv_icon);

        findViewById(ViewIds.btn_go_ahead).setOnClickListener(view -> onGoAhead());
        findViewById(ViewIds.tv_no_thanks).setOnClickListener(view -> onClose());

        title.setText(mMode.getTitleResId());
        subtitle.setText(mMode.getSubtitleResId());
        icon.setImageDrawable(ContextCompat.getDrawable(this, mMode.getIconResId()));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onGoAhead() {
        mBus.post(new PermissionRationale(mMode));
        mPermissionsRationaleResolver.saveFirstTimeAskingPermission(mMode);
        finish();
    }


    private void onClose() {
        mBus.post(new PermissionRationaleConfig(mMode));
        finish();
    }
}
