/*
 * A text field on AppCompatEditText with two helpers: getString returns the current text as a
 * plain String, and isEmpty builds on it to test for blank input.
 */
package com.pelteria.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True when the field holds nothing but white space.
     */
    public boolean isEmpty() {
        // trim drops leading and trailing whitespace, so "   " leaves length 0 and counts as
        // empty, while " a " leaves "a" and does not.
        return getString().trim().length() == 0;
    }

    public String getString() {
        return getText().toString();
    }
}
