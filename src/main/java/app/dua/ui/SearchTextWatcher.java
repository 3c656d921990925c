/*
 * Forwards every change to the search field's text to the search adapter's filter, so the list
 * narrows as the user types; the before and after callbacks do nothing.
 */
package app.dua.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.dua.DuaSearchAdapter;
import app.dua.view.DualistFragment;

/**
 * Watches the search page's query (kind 1, the only kind) and filters its list on each change.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final DualistFragment fragment;

    public SearchTextWatcher(int kind, DualistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ((DuaSearchAdapter) fragment.adapter).getFilter().filter(s);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
