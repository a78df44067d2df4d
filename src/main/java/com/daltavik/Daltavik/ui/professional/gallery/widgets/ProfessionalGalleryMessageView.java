/*
 * Message panel for empty gallery states: it inflates a layout with an empty-search-results
 * message, an empty-categories message and an FAQ footer. showState decides which message, if any,
 * is visible. Tapping the no-search-results text forwards to the LinkActionListener given to
 * setLinkAction. The footer string is converted into a SpannableString with one blue clickable
 * span that opens the FAQ screen.
 */
package com.daltavik.Daltavik.ui.professional.gallery.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.Daltavik.ui.professional.gallery.ProfessionalFaqActivity;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;
import com.daltavik.daltavik.R;

import app.spannable.MetadataSpanner;

public class ProfessionalGalleryMessageView extends FrameLayout {
    public View galleryMessageView;
    public TextView noSearchResultsView;
    public TextView noCategoriesView;
    public TextView faqLinkView;
    /**
     * Null until setLinkAction is called, and onNoSearchResultsClicked calls it with no check, so
     * it must be set before that text can be tapped.
     */
    public LinkActionListener linkListener;

    public ProfessionalGalleryMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(context, R.layout.view_gallery_message, this);

        galleryMessageView = findViewById(R.id.gallery_message_view);
        noSearchResultsView = findViewById(R.id.tv_no_search_results);
        noCategoriesView = findViewById(R.id.tv_no_image_categories);
        faqLinkView = findViewById(R.id.faq_link_view);

        noSearchResultsView.setOnClickListener(this::onNoSearchResultsClicked);
        UiHelper.setRightCompoundDrawables(getContext(), noSearchResultsView, R.drawable.ic_arrow_right_without_border, R.color.blue);

        // link
        String faqLink = getResources().getString(R.string.profile_gallery_faq_footer);
        // The span uses fixed offsets 8 and 11 into the footer string, so they depend on the
        // wording of that string resource. The click casts the construction context to Activity,
        // so the view must be inflated with an Activity context or the tap throws
        // ClassCastException.
        SpannableMetadataList spans = SpannableMetadataList.newBuilder()
                .addSpannableMetadata(
                        SpannableMetadata.newBuilder(8, 11)
                                .withLinkAction(() -> ProfessionalFaqActivity.launch((Activity) context))
                                .withColor(ContextCompat.getColor(context, R.color.blue)).build()
                )
                .build();

        // Without LinkMovementMethod, taps on the TextView do not reach the clickable span.
        faqLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        MetadataSpanner metadataSpanner = new MetadataSpanner(faqLink);
        SpannableString spannableString = metadataSpanner.convert(spans);
        faqLinkView.setText(spannableString);
    }

    /**
     * HIDE hides the container and both messages. NO_CATEGORIES and NO_IMAGES each show the
     * container with exactly one of the two messages. faqLinkView is left as the layout set it. A
     * null state throws NullPointerException at the switch.
     */
    public void showState(ViewState state) {
        switch (state) {
            case HIDE:
                galleryMessageView.setVisibility(View.GONE);
                noCategoriesView.setVisibility(View.GONE);
                noSearchResultsView.setVisibility(View.GONE);
                break;
            case NO_CATEGORIES:
                galleryMessageView.setVisibility(View.VISIBLE);
                noCategoriesView.setVisibility(View.VISIBLE);
                noSearchResultsView.setVisibility(View.GONE);
                break;
            case NO_IMAGES:
                galleryMessageView.setVisibility(View.VISIBLE);
                noSearchResultsView.setVisibility(View.VISIBLE);
                noCategoriesView.setVisibility(View.GONE);
                break;
            // Every ViewState value has its own case above, so this branch is reached only if new
            // values are added to the enum.
            default:
        }
    }

    public void onNoSearchResultsClicked(View view) {
        linkListener.onLinkClick();
    }

    public void setLinkAction(LinkActionListener listener) {
        linkListener = listener;
    }

    public enum ViewState {NO_IMAGES, NO_CATEGORIES, HIDE}

    public interface LinkActionListener {
        void onLinkClick();
    }
}
