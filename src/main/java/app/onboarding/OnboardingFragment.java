/*
 * Shows onboarding pages in a ViewPager with a page indicator, using the image and message array
 * resources of the mode stored in the fragment arguments. onCreateView finds the views and wires
 * Skip and Next, onActivityCreated builds the adapter, and onDestroyView recycles the adapter's
 * TypedArray. Skip, or Next on the last page, records onboarding as done in preferences, starts
 * the client main screen and finishes the host activity.
 */
package app.onboarding;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.data.PreferencesStorage;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.ui.base.BaseInjectFragment;
import common.util.ViewUtils;

import com.daltavik.Daltavik.ui.client.ClientMainActivity;
import com.daltavik.daltavik.R;
import com.rd.PageIndicatorView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class OnboardingFragment extends BaseInjectFragment {


    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;

    public PreferencesStorage preferences;

    public OnboardingPagerAdapter adapter;

    public static OnboardingFragment newInstance(OnboardingType mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode.ordinal());
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FeatureScopeMarker featureContext) {
        // Dagger's checkNotNull throws NullPointerException with this message if the component
        // returns null.
        PreferencesStorage storage = ((AppComponentImpl) featureContext).coreComponent.provideSharedPreferences();
        dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable component method");
        this.preferences = storage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        OnboardingType mode = OnboardingType.values()[getArguments().getInt("mode")];
        // A TypedArray has to be recycled after use, which onDestroyView does through the adapter.
        TypedArray imagesArray = getResources().obtainTypedArray(mode.imagesResId);
        String[] messages = getResources().getStringArray(mode.messagesResId);
        adapter = new OnboardingPagerAdapter(imagesArray, messages);
        // onCreateView has already run by this point, so viewPager and pageIndicator are set.
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // The adapter is null if the view is destroyed before onActivityCreated has built it.
        if (adapter != null) {
            adapter.images.recycle();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onboarding, container, false);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        pageIndicator = (PageIndicatorView) root.findViewById(R.id.page_indicator);
        root.findViewById(R.id.tv_skip).setOnClickListener((v) -> {
            finishOnboarding();
        });
        root.findViewById(R.id.tv_next).setOnClickListener((v) -> {
            nextPage();
        });
        return root;
    }

    public final void nextPage() {
        // The page count equals the number of messages: with 3 messages, Next on page 1 moves to
        // page 2, and Next on page 2 finishes.
        if (viewPager.getCurrentItem() < adapter.messages.length - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            finishOnboarding();
        }
    }

    public final void finishOnboarding() {
        // apply() writes in the background, so the flag is in memory before the next activity
        // starts.
        preferences.preferences.edit()
                .putBoolean("onboarding", true)
                .apply();
        new ClientMainActivity.ClientMainLauncher(getActivity()).start();
        // Finishing the host means Back from the main screen does not return to onboarding.
        getActivity().finish();
    }

    /**
     * Builds pages from two parallel resources; the image array needs an entry at every index the
     * message array has.
     */
    public static class OnboardingPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public String[] messages;
        public TypedArray images;

        public OnboardingPagerAdapter(TypedArray images, String[] messages) {
            this.images = images;
            // The clone keeps later changes to the caller's array out of the page texts and count.
            this.messages = messages.clone();
        }

        @Override
        public int getCount() {
            return messages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View root = ViewUtils.inflate(container, R.layout.item_onboarding, container, false);
            ImageView ivImage = root.findViewById(R.id.iv_image);
            TextView tvMessage = root.findViewById(R.id.tv_message);
            tvMessage.setText(messages[position]);
            Picasso imageLoader = Picasso.with(container.getContext());
            // Reads the drawable resource at the same index as the message; a zero id throws
            // IllegalArgumentException before Picasso is called.
            int resourceId = images.getResourceId(position, -1);
            if (resourceId == 0) {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            imageLoader.load(resourceId).into(ivImage, null);
            // Adds the page at index 0; the ViewPager positions pages itself, so child order does
            // not decide which page is shown.
            container.addView(root, 0);
            return root;
        }
    }
}
