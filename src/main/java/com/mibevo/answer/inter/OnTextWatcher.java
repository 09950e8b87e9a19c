package com.mibevo.answer.inter;

import android.text.TextWatcher;

/**
 * A TextWatcher that leaves only afterTextChanged to implement.
 */
public abstract class OnTextWatcher implements TextWatcher {

    /**
     * Both are empty on purpose. A subclass may still override either one.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
