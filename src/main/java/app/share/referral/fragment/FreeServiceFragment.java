/*
 * Presents the free-service referral offer: it shows two 'get price' lines from a referral item
 * passed as an argument, and lets the user invite a friend or an artist. Each invite button opens
 * a choice from the share_mode string array. Index 0 copies the referral link; any other index
 * sends a composed message through the share helper. The 'tell me more' link opens the invite info
 * screen with code 11001 and the same item.
 */
package app.share.referral.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltavik.Daltavik.ui.shareapp.InviteInfoActivity;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;
import app.share.referral.ReferralItem;

/**
 * Free service info
 */
public class FreeServiceFragment extends BaseInjectFragment {

    public String[] shareModes;

    public TextView firstGetPriceView;
    public TextView secondGetPriceView;

    /**
     * Set in onActivityCreated from the arguments. The price lines and all click handlers read it,
     * so the fragment must be built with newInstance and a non-null item.
     */
    public ReferralItem shareData;

    public static FreeServiceFragment newInstance(ReferralItem shareData) {
        Bundle args = new Bundle();
        args.putParcelable("share_referral_data", shareData);

        FreeServiceFragment fragment = new FreeServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker scopeMarker) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            shareData = getArguments().getParcelable("share_referral_data");
        }

        // The first line uses the client price and the second the artist price, both through the
        // same template.
        firstGetPriceView.setText(getString(R.string.share_app_get_price_template, shareData.clientPrice));
        secondGetPriceView.setText(getString(R.string.share_app_get_price_template, shareData.artistPrice));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_service, container, false);

        firstGetPriceView = view.findViewById(R.id.tv_first_get_price);
        firstGetPriceView = view.findViewById(R.id.tv_first_get_price);

        secondGetPriceView = view.findViewById(R.id.tv_second_get_price);

        // Loaded here so both share dialogs offer the same options in the same order, which the
        // index checks rely on.
        shareModes = getResources().getStringArray(R.array.share_mode);

        view.findViewById(R.id.tv_tell_me_more)
            .setOnClickListener(v -> openTellMeMore());

        view.findViewById(R.id.btn_friend_invite)
            .setOnClickListener(v -> showClientShareDialog());

        view.findViewById(R.id.btn_artist_invite)
            .setOnClickListener(v -> showProfessionalShareDialog());

        return view;
    }

    public final void openTellMeMore() {
        InviteInfoActivity.start(getActivity(),
                                 11001,
                                 shareData);
    }

    public final void showProfessionalShareDialog() {
        // Copying also shows a confirmation on the root view. Both branches use the referral link,
        // not the invite URL.
        AlertDialogHelper.showSingleSelectionDialog(getActivity(), shareModes, (dialog, which) -> {
            if (which == 0) {
                UiHelper.showSuccess(getRootView(), getString(R.string.common_copied_to_clipboard));
                DeviceUtils.copyToClipboard(getContext(), shareData.getReferralLink());
            } else {
                ShareDataHelper.shareMessage(getContext(), buildProfessionalMessage(shareData.getReferralLink()));
            }
        });
    }

    /**
     * Fills the client-to-professional template with the user's first name, then the link, and
     * returns the result as a plain string.
     */
    public final String buildProfessionalMessage(String link) {
        String message = String.format(getString(R.string.share_app_client_to_professional_template),
                                       shareData.firstName,
                                       link);

        SpannableString messageSpannable = new SpannableString(message);

        return messageSpannable.toString();
    }

    /**
     * Same two options as the professional dialog; only the message built for sharing differs.
     */
    public final void showClientShareDialog() {
        AlertDialogHelper.showSingleSelectionDialog(getActivity(), shareModes, (dialog, which) -> {
            if (which == 0) {
                UiHelper.showSuccess(getRootView(), getString(R.string.common_copied_to_clipboard));
                DeviceUtils.copyToClipboard(getContext(), shareData.getReferralLink());
            } else {
                ShareDataHelper.shareMessage(getContext(), buildClientMessage(shareData.getReferralLink()));
            }
        });
    }

    /**
     * Unlike the professional message, this one also includes the friend price, formatted first
     * with the dollar template and placed between the first name and the link.
     */
    public final String buildClientMessage(String link) {
        String price = getString(R.string.education_card_price_dollar_template, shareData.friendPrice);

        String message = getString(R.string.share_app_client_to_client_template,
                                   shareData.firstName,
                                   price,
                                   link);

        SpannableString messageSpannable = new SpannableString(message);

        return messageSpannable.toString();
    }

}
