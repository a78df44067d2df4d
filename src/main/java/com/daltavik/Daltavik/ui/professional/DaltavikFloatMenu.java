/*
 * Builds a floating action menu from an inflated layout: an add button that toggles a panel of
 * action buttons over a dimming background. Expanding and collapsing each run one prebuilt
 * AnimatorSet that plays the background fade, the add-button animation and the panel fade
 * together. Listeners on those sets switch the panel's visibility, the button tint and a temporary
 * hardware layer. The isExpanded flag is the state both paths check and flip before starting their
 * set. Each action button collapses the menu and then posts a call into the registered listener,
 * which the callbacks cast to ProfessionalMainActivity.
 */
package com.daltavik.Daltavik.ui.professional;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltavik.Daltavik.ui.common.widgets.TitledButtonView;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every view field is bound once in the constructor and then read directly, including by
 * ProfessionalMainActivity, so the layout must supply each looked-up id; a missing id leaves its
 * field null.
 */
public class DaltavikFloatMenu extends ConstraintLayout {
    public OnFloatingActionMenuListener menuListener;
    public ProgressView progressView;
    public View background;
    public View actionParentView;
    public FloatingActionButton addButton;
    public TitledButtonView bookButton;
    public TitledButtonView blockButton;
    public TitledButtonView addImageButton;
    public TitledButtonView createClassButton;
    public TitledButtonView recommendationsButton;
    public TitledButtonView importClientsButton;
    public TitledButtonView addClientButton;
    public TitledButtonView proProductsButton;
    public View recommendationsSeparator;
    /**
     * Starts false, so the first tap on the add button expands; it is set true only in toggleMenu
     * and false only in collapseMenu.
     */
    public boolean isExpanded;
    public AnimatorSet expandAnimatorSet;
    public AnimatorSet collapseAnimatorSet;

    public AnimatorListenerAdapter expandListener = new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animator) {
            // Android animators also call onAnimationEnd on cancel, so a collapse that cancels a
            // running expand still passes through this white tint before the collapse set's own
            // end restores green.
            DaltavikFloatMenu.this.addButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(DaltavikFloatMenu.this.getContext(), R.color.white));
        }

        // VISIBLE is set at the start rather than the end so the panel is already
        // shown while its fade-in plays.
        public void onAnimationStart(Animator animator) {
            DaltavikFloatMenu.this.actionParentView.setVisibility(View.VISIBLE);
        }
    };
    public AnimatorListenerAdapter collapseListener = new AnimatorListenerAdapter() {
        // The panel is hidden only after the fade-out has finished, and the green
        // tint is restored at the same time.
        public void onAnimationEnd(Animator animator) {
            DaltavikFloatMenu.this.actionParentView.setVisibility(View.GONE);
            DaltavikFloatMenu.this.addButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(DaltavikFloatMenu.this.getContext(), R.color.green));
        }

        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Shared by both sets: the add button gets a hardware layer while a set runs and loses it when
     * that set ends or is cancelled.
     */
    public AnimatorListenerAdapter layerTypeListener = new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animator) {
            DaltavikFloatMenu.this.addButton.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        public void onAnimationStart(Animator animator) {
            DaltavikFloatMenu.this.addButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    };

    /**
     * Inflates a new animator from the resource and binds it to the given view, so each call
     * yields an independent instance even for the same resource.
     */
    public final Animator loadAnimator(Context context, View view, int resourceId) {
        Animator animator = AnimatorInflater.loadAnimator(context, resourceId);
        animator.setTarget(view);
        return animator;
    }

    public DaltavikFloatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.view_daltavik_float_menu, this);
        this.progressView = (ProgressView) findViewById(R.id.progress_view);
        this.background = findViewById(R.id.background);
        this.actionParentView = findViewById(R.id.action_parent_view);
        this.addButton = (FloatingActionButton) findViewById(R.id.fab_add);
        this.bookButton = (TitledButtonView) findViewById(R.id.tbv_book);
        this.blockButton = (TitledButtonView) findViewById(R.id.tbv_block);
        this.addImageButton = (TitledButtonView) findViewById(R.id.tbv_add_image);
        this.createClassButton = (TitledButtonView) findViewById(R.id.tbv_create_class);
        this.recommendationsButton = (TitledButtonView) findViewById(R.id.tbv_recommendations);
        this.importClientsButton = (TitledButtonView) findViewById(R.id.tbv_import_clients);
        this.addClientButton = (TitledButtonView) findViewById(R.id.tbv_add_client);
        this.proProductsButton = (TitledButtonView) findViewById(R.id.tbv_pro_products);
        this.recommendationsSeparator = findViewById(R.id.recommendations_separator_view);

        // Tapping the background collapses the menu; collapseMenu does nothing when the menu is
        // already collapsed.
        background.setOnClickListener(v -> collapseMenu());
        addButton.setOnClickListener(v -> toggleMenu());

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(background, View.ALPHA, 0, 1);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(background, View.ALPHA, 1, 0);
        // setOnClickListener above makes the view clickable, so clickability is switched off here
        // and turned back on only when the menu expands, letting touches reach the views below
        // while collapsed.
        background.setClickable(false);

        Animator expandAnim = loadAnimator(context, addButton, R.animator.anim_expand_add_button);
        Animator collapseAnim = loadAnimator(context, addButton, R.animator.anim_collapse_add_button);

        Animator fadeInParent = loadAnimator(context, actionParentView, R.animator.anim_fade_in);
        Animator fadeOutParent = loadAnimator(context, actionParentView, R.animator.anim_fade_out);

        expandAnimatorSet = new AnimatorSet();
        collapseAnimatorSet = new AnimatorSet();

        // A duration set on an AnimatorSet is applied to every child, so the durations in the
        // animator resources are replaced by 200 ms in both directions.
        expandAnimatorSet.setDuration(200);
        collapseAnimatorSet.setDuration(200);

        expandAnimatorSet.addListener(layerTypeListener);
        expandAnimatorSet.addListener(expandListener);
        collapseAnimatorSet.addListener(layerTypeListener);
        collapseAnimatorSet.addListener(collapseListener);

        expandAnimatorSet.playTogether(fadeIn, expandAnim, fadeInParent);
        collapseAnimatorSet.playTogether(fadeOut, collapseAnim, fadeOutParent);

        // Each action first collapses the menu, then posts the listener call so it runs after this
        // click has been handled; the null check happens at that later time, and the cast requires
        // the listener to be a ProfessionalMainActivity.
        bookButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onBookClicked();
                }
            });
        });

        blockButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onBlockClicked();
                }
            });
        });

        createClassButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onCreateClassClicked();
                }
            });
        });

        addImageButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).showUploadPhotoDialog();
                }
            });
        });

        recommendationsButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onRecommendationsClicked();
                }
            });
        });

        importClientsButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onImportClientsClicked();
                }
            });
        });

        addClientButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onAddClientClicked();
                }
            });
        });

        proProductsButton.setButtonOnClickListener(() -> {
            collapseMenu();
            post(() -> {
                if (menuListener != null) {
                    ((ProfessionalMainActivity) menuListener).onProProductsClicked();
                }
            });
        });
    }

    /**
     * With no listener registered the add button does nothing. The method acts on the activity's
     * floatMenu, which ProfessionalMainActivity.onCreate sets to the same view it registers itself
     * on.
     */
    public final void toggleMenu() {
        if (menuListener != null) {
            DaltavikFloatMenu menu = ((ProfessionalMainActivity) menuListener).floatMenu;
            boolean expanded = menu.isExpanded;
            if (expanded) {
                menu.collapseMenu();
            } else if (!expanded) {
                menu.isExpanded = true;
                menu.background.setClickable(true);
                // The running collapse is cancelled before expand starts because cancelling fires
                // collapseListener's end, which sets the panel GONE and the tint green; in this
                // order expandListener's start then makes the panel VISIBLE again.
                menu.collapseAnimatorSet.cancel();
                menu.expandAnimatorSet.start();
            }
        }
    }

    public void collapseMenu() {
        if (isExpanded) {
            isExpanded = false;
            background.setClickable(false);
            // The collapse set starts first and the expand set is cancelled afterwards; that
            // cancel fires expandListener's end and its white tint, and the green tint comes from
            // collapseListener once the collapse set ends.
            collapseAnimatorSet.start();
            expandAnimatorSet.cancel();
        }
    }

    /**
     * Passing null makes toggleMenu and every posted action callback do nothing.
     */
    public void setOnFloatingActionMenuListener(OnFloatingActionMenuListener listener) {
        menuListener = listener;
    }

    /**
     * Declares no methods; the menu reaches its callbacks only by casting the listener to
     * ProfessionalMainActivity.
     */
    public interface OnFloatingActionMenuListener {
    }
}
