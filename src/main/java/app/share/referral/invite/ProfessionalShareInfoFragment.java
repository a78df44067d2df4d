/*
 * Shows a professional one info line with two bolded prices, the client price and the invite
 * price, passed in as long arguments.
 */
package app.share.referral.invite;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;
import app.spannable.PairBoldFormatter;

/**
 * Share info for professional
 */
public class ProfessionalShareInfoFragment extends BaseInjectFragment {

    public TextView infoView;

    /**
     * Both stay 0 if the arguments are missing.
     */
    public long clientPrice;
    public long clientInvitePrice;

    public PairBoldFormatter priceFormatter;

    public static ProfessionalShareInfoFragment newInstance(long clientPrice, long clientInvitePrice) {
        Bundle args = new Bundle();
        args.putLong("share_referral_client_price", clientPrice);
        args.putLong("share_referral_client_invite_client_price", clientInvitePrice);

        ProfessionalShareInfoFragment fragment = new ProfessionalShareInfoFragment();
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
            clientPrice = getArguments().getLong("share_referral_client_price");
            clientInvitePrice = getArguments().getLong("share_referral_client_invite_client_price");
        }

        // The formatter is built from the info template and turns the two formatted prices into
        // the displayed text.
        priceFormatter = new PairBoldFormatter(getString(R.string.share_app_professional_info_template));

        String template = getString(R.string.common_price_template);
        // The price template is formatted directly with String.format. The client price goes first
        // in the pair and the invite price second, which is the order handed to the formatter.
        Pair<String, String> pair = new Pair<>(String.format(template, clientPrice), String.format(template, clientInvitePrice));

        infoView.setText(priceFormatter.convert(pair));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_professional_share_info, container, false);

        // Bound here so that onActivityCreated, which runs later, can write to it.
        infoView = view.findViewById(R.id.tv_info);

        return view;
    }


}
