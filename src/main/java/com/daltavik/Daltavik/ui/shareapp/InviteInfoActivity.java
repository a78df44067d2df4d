/*
 * Explains how invites work. It reads a share mode and a ReferralItem from the intent and shows
 * one fragment in the root container: 11001 gives the client version, 11002 gives the professional
 * version, and any other mode gives an empty Fragment. The screen has no injected dependencies.
 */
package com.daltavik.Daltavik.ui.shareapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectActivity;
import app.share.referral.ReferralItem;
import app.share.referral.fragment.ClientShareInfoFragment;
import app.share.referral.invite.ProfessionalShareInfoFragment;
import com.daltavik.daltavik.R;

public class InviteInfoActivity extends BaseInjectActivity {

    public int shareMode;
    public ReferralItem referralData;

    public TextView titleText;

    /**
     * Opened as a plain activity, not for a result. The ReferralItem travels as a Parcelable
     * extra.
     */
    public static void start(Activity callingActivity, int shareMode, ReferralItem referralData) {
        Intent intent = new Intent(callingActivity, InviteInfoActivity.class);
        intent.putExtra("share_mode", shareMode);
        intent.putExtra("share_referral_data", referralData);
        callingActivity.startActivity(intent);
        callingActivity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_info);

        // getExtras must be non-null. A missing "share_mode" key reads as 0, which leads to the
        // empty fragment.
        shareMode = getIntent().getExtras().getInt("share_mode");
        referralData = getIntent().getParcelableExtra("share_referral_data");

        titleText = findViewById(R.id.tv_title);

        findViewById(R.id.btn_close).setOnClickListener(view -> onBackPressed());

        titleText.setText(R.string.share_app_how_invites_work);

        // A blank Fragment is the fallback, so an unrecognised mode still commits a valid replace.
        Fragment fragmentToShow = new Fragment();
        if (shareMode == 11001) {
            fragmentToShow = ClientShareInfoFragment.newInstance(referralData);
        } else if (shareMode == 11002) {
            // In mode 11002, referralData must be non-null because its reward fields are read
            // directly. In mode 11001 it is passed through as is.
            fragmentToShow = ProfessionalShareInfoFragment.newInstance(referralData.inviteeReward, referralData.inviterReward);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_container, fragmentToShow);
        transaction.commit();
    }

    @Override
    public void inject(FeatureScopeMarker component) {
        // Nothing to inject on this screen.
    }
}
