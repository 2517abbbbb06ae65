package com.beldanix.lufthansa.lh.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The request screens' text watchers already filter airports with SQL and swap in a new adapter
 * on every keystroke, so this view shows that adapter's suggestions as they are, without filtering
 * them again by prefix.
 */
public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // An empty constraint leaves the adapter's list unfiltered, so typing "mun" still shows
        // rows that do not start with it.
        super.performFiltering("", keyCode);
    }
}
