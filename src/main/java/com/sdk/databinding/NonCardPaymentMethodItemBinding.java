/*
 * Creates and binds one LinearLayout row with an image inside a frame, name and description texts,
 * a select button and a divider. inflate builds the row from its layout resource and hands the
 * root to bind, which finds the six children by id. Callers may also call bind directly on a row
 * they have already inflated.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.DividerView;
import com.s.kt.HeaderTextView;
import com.s.kt.ThemedIconButton;
import com.stripe.cots.R;

public final class NonCardPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemedIconButton button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeaderTextView descriptionText;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final HeaderTextView header;

  @NonNull
  public final ImageView image;

  private NonCardPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull ThemedIconButton button, @NonNull FrameLayout container,
      @NonNull HeaderTextView descriptionText, @NonNull DividerView divider,
      @NonNull HeaderTextView header, @NonNull ImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView;
   * with false, parent may be null.
   */
  @NonNull
  public static NonCardPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; when parent is not null it still supplies the layout params.
    View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonCardPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in resource-name order, which differs from the constructor's argument order,
      // so the description is reported missing before the button even though button is the first
      // field.
      id = R.id.body_payment_method_description;
      HeaderTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.button_select;
      ThemedIconButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_payment_method_name;
      HeaderTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_payment_method;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.stripe_terminal_divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException, and only after
      // all six children were found.
      return new NonCardPaymentMethodItemBinding((LinearLayout) rootView, button, container,
          descriptionText, divider, header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
