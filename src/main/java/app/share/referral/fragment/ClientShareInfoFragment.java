/*
 * Shows a client three bolded referral facts, read from a referral item passed as a fragment
 * argument: what a friend and the client get, what an artist gets, and how many days a discount
 * lasts. newInstance stores the item, onCreateView binds the three text views, and
 * onActivityCreated, which runs later, fills them. Each bold range is found by measuring the raw
 * template up to its '%' signs. So the templates must put plain text before each placeholder and
 * use one-letter specifiers such as %s.
 */
package app.share.referral.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltavik.daltavik.R;

import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;
import app.share.referral.ReferralItem;

/**
 * Share info for client
 */
public class ClientShareInfoFragment extends BaseInjectFragment {

    public TextView friendInfoView;
    public TextView artistInfoView;
    public TextView discountInfoView;

    /**
     * Prices and the day count stay 0 when the arguments or the item are missing, and the texts
     * are still built with those zeros.
     */
    public long clientPrice;
    public long friendPrice;
    public long artistPrice;
    public long discountDays;

    public static ClientShareInfoFragment newInstance(ReferralItem shareData) {
        Bundle args = new Bundle();
        args.putParcelable("share_referral_professional_price", shareData);

        ClientShareInfoFragment fragment = new ClientShareInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs no injected dependencies.
     */
    @Override
    public void inject(FeatureScopeMarker scopeMarker) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The item is read with the same key that newInstance writes.
        if (getArguments() != null) {
            ReferralItem shareData = getArguments().getParcelable("share_referral_professional_price");
            if (shareData != null) {
                clientPrice = shareData.clientPrice;
                friendPrice = shareData.friendPrice;
                artistPrice = shareData.artistPrice;
                discountDays = shareData.discountDays;
            }
        }

        String clientTemplate = getString(R.string.share_app_client_friend_info_message_template);
        String artistTemplate = getString(R.string.share_app_client_artist_info_message_template);
        String discountTemplate = getString(R.string.share_app_client_discounts_info_message_template);

        // setup toFriend price info
        Pair<String, String> clientPricePair = new Pair<>(getString(R.string.common_price_template, friendPrice),
                                                          getString(R.string.common_price_template, clientPrice));
        String clientMessage = String.format(clientTemplate, clientPricePair.first, clientPricePair.second);

        SpannableString clientSpannable = new SpannableString(clientMessage);

        // Formatting copies the text before the first '%' unchanged, so its length is also where
        // the first price starts in the message.
        int startPrice = clientTemplate.split("%")[0].length();
        int endPrice = startPrice + clientPricePair.first.length();

        // Example with "Give %s get %s" and "$5": split gives "Give ", "s get ", "s". So startPrice is 5,
        // secondPriceShift is 6 - 1 + 2 = 7, and the second span starts at 12.
        int secondPriceShift = clientTemplate.split("%")[1].length() - 1 + clientPricePair.first.length();

        // The shift is the distance from the first price's start to the second's. The first span
        // subtracts it back out, so the friend price is bolded first and the client price second,
        // matching the pair's order.
        startPrice += secondPriceShift;
        endPrice += secondPriceShift;

        clientSpannable.setSpan(new StyleSpan(Typeface.BOLD), startPrice - secondPriceShift, endPrice - secondPriceShift, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clientSpannable.setSpan(new StyleSpan(Typeface.BOLD), startPrice, startPrice + clientPricePair.second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        friendInfoView.setText(clientSpannable);

        // setup Artist price info
        String price = getString(R.string.common_price_template, artistPrice);

        String artistMessage = String.format(artistTemplate, price);

        // The artist template has a single placeholder, so one prefix measurement gives the whole
        // bold range.
        startPrice = artistTemplate.split("%")[0].length();
        endPrice = startPrice + price.length();

        SpannableString artistSpannable = new SpannableString(artistMessage);
        artistSpannable.setSpan(new StyleSpan(Typeface.BOLD), startPrice, endPrice, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        artistInfoView.setText(artistSpannable);

        // setup Discounts info
        String days = getResources().getQuantityString(R.plurals.share_app_client_discounts_days_valid_template,
                                                       (int) discountDays,
                                                       (int) discountDays);

        String discountMessage = String.format(discountTemplate, days);

        // The plural phrase is bolded as one unit. discountDays is cast to int both to pick the
        // plural form and to fill it in.
        startPrice = discountTemplate.split("%")[0].length();
        endPrice = startPrice + days.length();

        SpannableString discountSpannable = new SpannableString(discountMessage);
        discountSpannable.setSpan(new StyleSpan(Typeface.BOLD), startPrice, endPrice, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        discountInfoView.setText(discountSpannable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here because onActivityCreated runs after this and writes into them.
        View view = inflater.inflate(R.layout.fragment_client_share_info, container, false);

        friendInfoView = view.findViewById(R.id.tv_client_info);
        artistInfoView = view.findViewById(R.id.tv_artist_info);
        discountInfoView = view.findViewById(R.id.tv_discount_info);

        return view;
    }


}
