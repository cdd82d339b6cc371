/*
 * Binds a custom NonCardPaymentsView root holding a header text and an icon. bind looks up the two
 * children by id and fills the root field from the root view itself, so getRoot() and root return
 * the same object.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.sdk.widget.NonCardPaymentsView;
import com.s.kt.ThemedImageView;
import com.stripe.cots.R;

public final class NonCardPaymentsBinding implements ViewBinding {
  @NonNull
  private final NonCardPaymentsView rootView;

  @NonNull
  public final HeaderTextView header;

  @NonNull
  public final ThemedImageView icon;

  /**
   * The same object as rootView, exposed as a public field; getRoot() is the other way to reach
   * it.
   */
  @NonNull
  public final NonCardPaymentsView root;

  private NonCardPaymentsBinding(@NonNull NonCardPaymentsView rootView, @NonNull HeaderTextView header,
      @NonNull ThemedImageView icon, @NonNull NonCardPaymentsView root) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.root = root;
  }

  @Override
  @NonNull
  public NonCardPaymentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static NonCardPaymentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_non_card_payments;
      HeaderTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_non_card_payments;
      ThemedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // root needs no id lookup because the view passed to bind is the root; it is cast directly
      // and can never take the missing-id path.
      NonCardPaymentsView root = (NonCardPaymentsView) rootView;

      return new NonCardPaymentsBinding((NonCardPaymentsView) rootView, header, icon, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
