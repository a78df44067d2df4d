/*
 * Shows a screen for sharing a class link: a message whose copy-link phrase is a tappable blue
 * span, plus share and close buttons. newInstance stores the link and name in the arguments, and
 * onActivityCreated reads them into fields and builds the message; the click handlers read those
 * fields. Tapping the span shows a copied notice and copies the link to the clipboard. The share
 * button sends a message built from the name and link.
 */
package education.share;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltavik.core.base.BaseFragment;
import com.daltavik.core.ui.helpers.ShareDataHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.core.utils.spannables.SpannableMetadata;
import com.daltavik.core.utils.spannables.SpannableMetadataList;

import app.spannable.MetadataSpanner;
import app.resources.ColorRes;
import app.resources.EducationLayouts;
import app.resources.StringResources;
import app.resources.ViewIds;

public class ShareClassFragment extends BaseFragment {

    public String classLink, className, linkLabel;

    public TextView messageView;

    public static ShareClassFragment newInstance(String classLink, String className) {
        Bundle args = new Bundle();

        args.putString("share_education_class_link", classLink);
        args.putString("share_education_class_name", className);

        ShareClassFragment fragment = new ShareClassFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(EducationLayouts.fragment_education_share_class, container, false);

        this.messageView = rootView.findViewById(ViewIds.tv_message_subtitle);

        // Set here because onActivityCreated, which runs after onCreateView, uses it to locate the
        // span inside the message text.
        linkLabel = getString(StringResources.common_copy_link);

        rootView.findViewById(ViewIds.btn_share).setOnClickListener(v -> shareClass());
        rootView.findViewById(ViewIds.close).setOnClickListener(v -> closeActivity());

        return rootView;
    }

    public final void closeActivity() {
        getActivity().finish();
    }

    public final void shareClass() {
        ShareDataHelper.shareMessage(getContext(),
                getString(StringResources.education_message_share_class_template, className, classLink));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments both fields stay null, and the share and copy actions use them as they
        // are.
        if (getArguments() != null) {
            classLink = getArguments().getString("share_education_class_link");
            className = getArguments().getString("share_education_class_name");
        }

        // The link label is put into the body template, so the text is known to contain it
        // wherever the template places it.
        String text = getString(StringResources.education_share_class_body_template, linkLabel);
        SpannableString spannableText = new SpannableString(text);
        // The span covers the first occurrence of linkLabel in the text; if the label starts at
        // index 10 and is 9 characters long, the span runs from 10 up to 19.
        SpannableMetadataList metadataList = SpannableMetadataList.newBuilder()
                .addSpannableMetadata(
                        SpannableMetadata.newBuilder(text.indexOf(linkLabel), text.indexOf(linkLabel) + linkLabel.length())
                                .withLinkAction(() -> {
                                    UiHelper.showSuccess(getRootView(), getString(StringResources.common_copied_to_clipboard));
                                    DeviceUtils.copyToClipboard(getContext(), classLink);
                                })
                                .withColor(ContextCompat.getColor(getContext(), ColorRes.blue))
                                .build()
                )
                .build();

        // LinkMovementMethod is what lets the clickable span receive taps; without it the text
        // would not react.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The spanner applies the link action and colour from the metadata list to the spannable
        // text.
        spannableText = new MetadataSpanner(spannableText).convert(metadataList);
        messageView.setText(spannableText);
    }
}
