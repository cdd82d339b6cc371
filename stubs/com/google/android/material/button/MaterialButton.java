// Stand-in for Material Components' MaterialButton (the Material AAR is not served here): a Button
// with a rounded, stroked background shape and a start/top icon, with the members the SDK's themed
// buttons call.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public static final int ICON_GRAVITY_START = 1;
    public static final int ICON_GRAVITY_TOP = 16;

    private final GradientDrawable shape = new GradientDrawable();
    private int cornerRadius;
    private int strokeWidth;
    private ColorStateList strokeColor;
    private ColorStateList rippleColor;
    private ColorStateList iconTint;
    private Drawable icon;
    private int iconSize;
    private int iconGravity = ICON_GRAVITY_START;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill is fixed white and no Material attributes are read from attrs; the library's
        // button takes its fill, shape and stroke from the theme and those attributes.
        shape.setColor(ColorStateList.valueOf(0xFFFFFFFF));
        setBackground(shape);
    }

    /** Re-applies the icon (size, tint and place) after its drawable or state changed. */
    public static void a(MaterialButton button) {
        button.updateIcon();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        shape.setCornerRadius(cornerRadius);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateStroke();
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        updateStroke();
    }

    private void updateStroke() {
        shape.setStroke(strokeWidth, strokeColor != null ? strokeColor : ColorStateList.valueOf(0));
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        // The colour is only stored: this stub draws no ripple, unlike the library's button.
        this.rippleColor = rippleColor;
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public void setIconTint(ColorStateList iconTint) {
        this.iconTint = iconTint;
        updateIcon();
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon != null ? icon.mutate() : null;
        updateIcon();
    }

    public void setIconResource(int iconResourceId) {
        setIcon(iconResourceId != 0 ? getContext().getDrawable(iconResourceId) : null);
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        updateIcon();
    }

    public int getIconPadding() {
        return getCompoundDrawablePadding();
    }

    public void setIconPadding(int iconPadding) {
        setCompoundDrawablePadding(iconPadding);
    }

    public int getIconGravity() {
        return iconGravity;
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
        updateIcon();
    }

    private void updateIcon() {
        if (icon != null) {
            icon.setTintList(iconTint);
            int width = iconSize != 0 ? iconSize : icon.getIntrinsicWidth();
            int height = iconSize != 0 ? iconSize : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        // Every gravity but top puts the icon at the start, whereas the library also honours end
        // and text-relative gravities.
        if (iconGravity == ICON_GRAVITY_TOP) {
            setCompoundDrawablesRelative(null, icon, null, null);
        } else {
            setCompoundDrawablesRelative(icon, null, null, null);
        }
    }
}
