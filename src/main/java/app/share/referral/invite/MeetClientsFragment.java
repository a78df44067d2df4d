/*
 * Helps a professional invite clients with a sentence linking to their own page, a clickable 'copy
 * link' phrase, a 'tell me more' link and an invite button. The session comes from inject and the
 * referral item from the arguments. onActivityCreated builds both clickable texts after
 * onCreateView has bound the views. The page link opens a salon promo screen or an artist gallery
 * depending on the stored profile. Copying and sharing use the item's invite URL.
 */
package app.share.referral.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dagger.internal.Preconditions;

import com.daltavik.Daltavik.ui.promo.PromoActivity;
import com.daltavik.Daltavik.ui.promo.artist.PromoArtistGalleryActivity;
import com.daltavik.Daltavik.ui.shareapp.InviteInfoActivity;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.daltavik.R;

import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;
import app.share.referral.ReferralItem;
import app.data.UserPreferences;
import app.promo.ui.SalonSelection;
import app.spannable.MetadataSpanner;

/**
 * Meet clients info
 */
public class MeetClientsFragment extends BaseInjectFragment {

    public TextView infoView;
    public TextView copyLinkView;

    /**
     * Set by inject. Profile data for the page link and for choosing the sender name comes from
     * here.
     */
    public UserPreferences session;

    public ReferralItem shareData;

    public static MeetClientsFragment newInstance(ReferralItem shareData) {
        Bundle args = new Bundle();
        args.putParcelable("share_referral_data", shareData);

        MeetClientsFragment fragment = new MeetClientsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {
        // The scope marker must be the app component, or the cast throws a ClassCastException.
        // checkNotNull throws with the given message if the parent component returns null.
        AppComponentImpl component = (AppComponentImpl) scopeMarker;
        UserPreferences sessionManager = component.parentComponent.provideSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        session = sessionManager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            shareData = getArguments().getParcelable("share_referral_data");
        }

        // The page name is formatted into the invite template before the spannable is built, so
        // span offsets refer to the formatted text.
        String text = getString(R.string.share_app_invite_clients_template);
        String textWithProfile = String.format(text, getString(R.string.share_app_daltavik_page));
        SpannableString spannable = new SpannableString(textWithProfile);

        // The link range assumes the template ends with a two-character placeholder and one
        // trailing character. For 'See %s.' (length 7) formatted with 'my page', the span runs
        // from 4 to 11 and covers exactly 'my page'.
        SpannableMetadataList spannableMetadataList = SpannableMetadataList.newBuilder()
                                                                           .addSpannableMetadata(SpannableMetadata.newBuilder(text.length() - 3, textWithProfile.length() - 1)
                                                                                                                  .withLinkAction(this::openProfileLink)
                                                                                                                  .withColor(ContextCompat.getColor(getContext(), R.color.blue))
                                                                                                                  .build())
                                                                           .build();

        // LinkMovementMethod lets the view pass taps to clickable spans; without it the link
        // actions would not fire.
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
        spannable = new MetadataSpanner(spannable).convert(spannableMetadataList);
        infoView.setText(spannable);

        String copyLinkText = getString(R.string.common_copy_link);
        String template = getString(R.string.share_app_invite_clients_copy_link_template, copyLinkText);
        SpannableString copyTextSpannable = new SpannableString(template);

        // The copy-link phrase is located by indexOf after formatting, so this works wherever the
        // placeholder sits. It marks only the first occurrence and expects the phrase to be
        // present.
        SpannableMetadataList linkSpannableMetadataList = SpannableMetadataList.newBuilder()
                                                                               .addSpannableMetadata(SpannableMetadata.newBuilder(template.indexOf(copyLinkText), template.indexOf(copyLinkText) + copyLinkText.length())
                                                                                                                      .withLinkAction(this::copyLinkToClipboard)
                                                                                                                      .withColor(ContextCompat.getColor(getContext(), R.color.blue))
                                                                                                                      .build())
                                                                               .build();

        copyLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        copyTextSpannable = new MetadataSpanner(copyTextSpannable).convert(linkSpannableMetadataList);
        copyLinkView.setText(copyTextSpannable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_clients, container, false);

        infoView = view.findViewById(R.id.tv_info);

        copyLinkView = view.findViewById(R.id.tv_copy_link);

        view.findViewById(R.id.tv_tell_me_more)
            .setOnClickListener(v -> openInviteInfo());

        view.findViewById(R.id.btn_client_invite)
            .setOnClickListener(v -> shareClientInvite());

        return view;
    }

    public final void openProfileLink() {
        // The URL is read up front but used only for non-salon profiles.
        String url = session.getUserProfile()
                            .getProfileUrl();

        // Salons open the promo screen with their salon id and name. Others open the artist
        // gallery for their profile URL, flagged with the meet_clients extra. A non-salon with an
        // empty URL does nothing.
        if (session.getUserProfile()
                   .isSalon()) {
            Activity activity = getActivity();

            SalonSelection salonSelection = new SalonSelection();
            salonSelection.salonId = session.getProfessionalProfile()
                                            .getSalonId();
            salonSelection.salonName = session.getProfessionalProfile()
                                              .getName();

            Intent intent = new Intent(activity, PromoActivity.class);
            intent.putExtra("promo_salon_data", salonSelection);
            activity.startActivity(intent);

            if (activity instanceof Activity) {
                activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            }
        } else if (!TextUtils.isEmpty(url)) {
            Activity activity = getActivity();
            Intent intent = PromoArtistGalleryActivity.createIntent(activity, url);
            intent.putExtra("meet_clients", true);
            activity.startActivity(intent);
        }
    }

    public final void shareClientInvite() {
        // Uses the invite URL and the invited-client price, not the referral link and friend price
        // used in the other fragments.
        String url = shareData.inviteUrl;
        String price = getString(R.string.common_price_template, shareData.invitedClientPrice);
        String name;
        // Salon accounts sign the message with the item's salonName; others sign with its
        // firstName.
        if (session.getUserProfile()
                   .isSalon()) {
            name = shareData.salonName;
        } else {
            name = shareData.firstName;
        }
        String text = getString(R.string.share_app_professional_to_client_template,
                                name,
                                price,
                                url);

        SpannableString spannable = new SpannableString(text);

        ShareDataHelper.shareMessage(getContext(), spannable.toString());
    }

    /**
     * Opens the invite info screen with code 11002, the same value the presenter checks for the
     * referral status load.
     */
    public final void openInviteInfo() {
        InviteInfoActivity.start(getActivity(),
                                 11002,
                                 shareData);
    }

    /**
     * Runs when the copy-link span is tapped. It copies the invite URL and confirms on the root
     * view.
     */
    public void copyLinkToClipboard() {
        UiHelper.showSuccess(getRootView(), getString(R.string.common_copied_to_clipboard));
        DeviceUtils.copyToClipboard(getContext(), shareData.inviteUrl);
    }
}
