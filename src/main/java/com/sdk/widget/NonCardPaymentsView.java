package com.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel offering the non-card payment methods: the root of its layout, holding the header and
 * the icon that NonCardPaymentsBinding looks up.
 */
public final class NonCardPaymentsView extends FrameLayout {
    public NonCardPaymentsView(Context context) {
        super(context);
    }

    public NonCardPaymentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
