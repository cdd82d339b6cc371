/*
 * Binds a ConstraintLayout screen holding a header, an inner content layout, a RecyclerView and an
 * included cancel button, the last wrapped through CancelButtonBinding.bind. All four are
 * required, and bind throws with the first missing id in its lookup order.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.stripe.cots.R;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CancelButtonBinding cancelButtonInclude;

  @NonNull
  public final HeaderTextView headerPayWith;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Binding only locates the RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView paymentMethods;

  private PaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancelButtonBinding cancelButtonInclude,
      @NonNull HeaderTextView headerPayWith, @NonNull ConstraintLayout content,
      @NonNull RecyclerView paymentMethods) {
    this.rootView = rootView;
    this.cancelButtonInclude = cancelButtonInclude;
    this.headerPayWith = headerPayWith;
    this.content = content;
    this.paymentMethods = paymentMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The include is checked first, so its nested bind, and any ClassCastException it raises,
      // happens before the header, content or list is looked up.
      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      CancelButtonBinding cancelButtonIncludeBinding = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.header_pay_with;
      HeaderTextView headerPayWith = ViewBindings.findChildViewById(rootView, id);
      if (headerPayWith == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list_payment_methods;
      RecyclerView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null, matching the @NonNull fields; the
      // root must also be a ConstraintLayout for the cast to pass.
      return new PaymentMethodsBinding((ConstraintLayout) rootView, cancelButtonIncludeBinding,
          headerPayWith, content, paymentMethods);
    }
    // For example, with no list view present the message ends in the resource name of
    // list_payment_methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
