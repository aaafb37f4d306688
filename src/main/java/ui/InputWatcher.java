/*
 * Turns the download form's resolution options on or off after each edit of the link field,
 * depending on whether it holds any text.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.download.DownloadFragment;

/**
 * Kind 1: the download form's link field; the resolution options are offered once it holds text.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final DownloadFragment fragment;

    public InputWatcher(int kind, DownloadFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Any character counts, even whitespace alone.
        boolean hasText = text.length() > 0;
        // When the field is empty the card is removed from layout, not just hidden.
        fragment.binding.cardView.setVisibility(hasText ? android.view.View.VISIBLE : android.view.View.GONE);
        // Empty input leaves the options dimmed to 0.4 alpha, and they and the content layout stop
        // taking clicks.
        fragment.binding.optionGroup.setAlpha(hasText ? 1f : 0.4f);
        fragment.binding.optionOne.setClickable(hasText);
        fragment.binding.optionTwo.setClickable(hasText);
        fragment.binding.optionThree.setClickable(hasText);
        fragment.binding.contentLayout.setClickable(hasText);
    }
}
