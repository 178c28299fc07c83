/*
 * Runs a search on every keystroke by passing the current text to the presenter; only
 * onTextChanged does anything.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ChoiceAppActivity activity;

    SearchTextWatcher(ChoiceAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so surrounding spaces are ignored. An empty query matches every
        // label and so shows the whole cache.
        activity.presenter.searchApps(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
