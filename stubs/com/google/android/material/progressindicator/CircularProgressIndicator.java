// Stand-in for Material Components' CircularProgressIndicator (the Material AAR is not served
// here): an indeterminate platform ProgressBar with the size, track and colour members the SDK's
// ProgressIndicatorView sets.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    private int indicatorSize;
    private int trackThickness;
    private int trackCornerRadius;
    private int trackColor;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = indicatorSize;
            params.height = indicatorSize;
            setLayoutParams(params);
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(indicatorSize, indicatorSize));
        }
    }

    public int getTrackThickness() {
        return trackThickness;
    }

    public void setTrackThickness(int trackThickness) {
        // The thickness is only stored; the drawn ring keeps its width, unlike the library's
        // indicator.
        this.trackThickness = trackThickness;
    }

    public int getTrackCornerRadius() {
        return trackCornerRadius;
    }

    public void setTrackCornerRadius(int trackCornerRadius) {
        this.trackCornerRadius = trackCornerRadius;
    }

    public int getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }

    public void setIndicatorColor(int... indicatorColors) {
        if (indicatorColors.length > 0) {
            // Only the first colour is used, whereas the library cycles through all the given
            // colours while indeterminate.
            setIndeterminateTintList(ColorStateList.valueOf(indicatorColors[0]));
        }
    }
}
