/*
 * Gives typed access to the twelve named child views of the list_item layout, whose root is a
 * LinearLayout. inflate builds the layout without attaching it, optionally adds it to the parent,
 * and passes the new root to bind; bind looks up each child in a fixed order and either wraps them
 * all or throws naming the first id it could not find. Unlike the one-view bindings beside it, the
 * root here is a separate view, not the parent.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.s.kt.ThemedSwitch;
import com.stripe.cots.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout endContentButton;

  @NonNull
  public final ThemedSwitch endContentSwitch;

  @NonNull
  public final TextView endText;

  @NonNull
  public final LinearLayout itemIcons;

  @NonNull
  public final ImageView labelEndIcon;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitleAbove;

  @NonNull
  public final TextView subtitleBelow;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final TextView title;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout endContentButton, @NonNull ThemedSwitch endContentSwitch, @NonNull TextView endText, @NonNull LinearLayout itemIcons, @NonNull ImageView labelEndIcon, @NonNull ImageView primaryIcon, @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView secondaryIcon, @NonNull TextView subtitleAbove, @NonNull TextView subtitleBelow, @NonNull ImageView tertiaryIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.endContentButton = endContentButton;
    this.endContentSwitch = endContentSwitch;
    this.endText = endText;
    this.itemIcons = itemIcons;
    this.labelEndIcon = labelEndIcon;
    this.primaryIcon = primaryIcon;
    this.progressIndicator = progressIndicator;
    this.secondaryIcon = secondaryIcon;
    this.subtitleAbove = subtitleAbove;
    this.subtitleBelow = subtitleBelow;
    this.tertiaryIcon = tertiaryIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root with the parent's
    // layout parameters; attaching is left to the explicit addView below so the new root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all twelve ids below it; any other root type passes
   * the lookups but fails with a ClassCastException when the binding is built.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.end_content_button;
      FrameLayout endContentButton = ViewBindings.findChildViewById(rootView, id);
      if (endContentButton == null) {
        break missingId;
      }

      id = R.id.end_content_switch;
      ThemedSwitch endContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (endContentSwitch == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.item_icons;
      LinearLayout itemIcons = ViewBindings.findChildViewById(rootView, id);
      if (itemIcons == null) {
        break missingId;
      }

      id = R.id.label_end_icon;
      ImageView labelEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelEndIcon == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_above;
      TextView subtitleAbove = ViewBindings.findChildViewById(rootView, id);
      if (subtitleAbove == null) {
        break missingId;
      }

      id = R.id.subtitle_below;
      TextView subtitleBelow = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBelow == null) {
        break missingId;
      }

      id = R.id.tertiary_icon;
      ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryIcon == null) {
        break missingId;
      }

      // Checked last, so when several views are absent the message names the earliest one in this
      // order: for example, with end_text and title both missing, the break happens at end_text
      // and title is never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, endContentButton, endContentSwitch, endText, itemIcons, labelEndIcon, primaryIcon, progressIndicator, secondaryIcon, subtitleAbove, subtitleBelow, tertiaryIcon, title);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names that
    // view; a layout lacking progress_indicator yields a message ending in id/progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
