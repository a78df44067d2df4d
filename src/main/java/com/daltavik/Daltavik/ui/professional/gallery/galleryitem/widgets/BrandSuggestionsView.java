/*
 * Compound brand-entry widget: it inflates a layout with a clearable brand field and a suggestion
 * list. It also wires a SuggestionAdapter whose item clicks call back into selectSuggestion, and
 * registers a BrandSuggestionsObserver that holds this view. Picking a suggestion fills and locks
 * the field, then notifies the listener. The clear action notifies the listener and unlocks the
 * field again.
 */
package com.daltavik.Daltavik.ui.professional.gallery.galleryitem.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.TimedText;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import d.d.a.i.m.w0.a0.adapters.SuggestionAdapter;
import d.d.a.i.m.w0.a0.observers.BrandSuggestionsObserver;

public class BrandSuggestionsView extends ConstraintLayout {
    public ClearableEditText brandEditText;
    public TextInputLayout brandInputLayout;
    public RecyclerView suggestionsList;

    public SuggestionAdapter suggestionsAdapter;
    /**
     * Starts as NO_OP, so the clear action and selectSuggestion can call the listener without a
     * null check, even before a caller sets one.
     */
    public SuggestionsChangeListener suggestionsListener = SuggestionsChangeListener.NO_OP;
    /**
     * Set to true by selectSuggestion and otherwise only through setSkipInitialBrandQuery; nothing
     * in this class reads it.
     */
    public boolean skipInitialBrandQuery;

    public BrandSuggestionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(context, R.layout.view_brand_suggestions, this);

        brandEditText = findViewById(R.id.et_brand);
        brandInputLayout = findViewById(R.id.brand_input_layout);
        suggestionsList = findViewById(R.id.rv_brand_suggestions);
        brandEditText.setEnabledInputLayout(brandInputLayout);

        // Reverses selectSuggestion: a field that was locked by a pick becomes editable again once
        // it is cleared.
        brandEditText.setCustomClearAction(() -> {
            suggestionsListener.onSuggestionsCleared();
            brandEditText.enableEditing();
        });

        suggestionsAdapter = new SuggestionAdapter(this::selectSuggestion);
        // The observer is given this view, so adapter data changes can act on the widget.
        suggestionsAdapter.registerAdapterDataObserver(new BrandSuggestionsObserver(this));
        // With no item animator, list updates are applied without change animations.
        suggestionsList.setItemAnimator(null);
        suggestionsList.setAdapter(suggestionsAdapter);
    }

    public EditText getBrandEditView() {
        return brandEditText;
    }

    public void selectSuggestion(int pos) {
        // The flag is set before setText, so anything reacting to the text change during setText
        // already sees it as true.
        skipInitialBrandQuery = true;
        TimedText suggestion = suggestionsAdapter.getItem(pos);
        brandEditText.setText(suggestion.text.toString());
        // Puts the caret after the inserted text instead of at its start.
        brandEditText.setSelection(brandEditText.getText().length());
        // Locks the field so a picked brand can only be changed through the clear action.
        brandEditText.disableEditing();
        suggestionsListener.onSuggestionSelected(suggestion);
        DeviceUtils.hideKeyboard(getContext());
    }

    public void setOnSuggestionsChangeListener(SuggestionsChangeListener listener) {
        suggestionsListener = listener;
    }

    public void setSkipInitialBrandQuery(boolean skipQuery) {
        skipInitialBrandQuery = skipQuery;
    }

    public interface SuggestionsChangeListener {
        SuggestionsChangeListener NO_OP = new SuggestionsChangeListener() {
            @Override
            public void onSuggestionSelected(TimedText suggestion) {

            }

            @Override
            public void onSuggestionsCleared() {

            }
        };

        void onSuggestionSelected(TimedText suggestion);

        void onSuggestionsCleared();
    }
}
