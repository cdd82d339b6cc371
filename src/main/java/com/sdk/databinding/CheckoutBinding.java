/*
 * Resolves each view of a FrameLayout-rooted screen in one call to bind and keeps them in final
 * fields. The two includes and the icon-label block become nested bindings, so callers reach their
 * parts through those objects.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.s.kw.SelectionList;
import com.stripe.cots.R;

/**
 * Binds a FrameLayout-rooted screen with amount and header texts, a SelectionList, and two
 * includes held as nested bindings.
 */
public final class CheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderTextView amount;

  @NonNull
  public final CardIconLabelBinding cardIconLabel;

  @NonNull
  public final CancelButtonBinding cancelButtonInclude;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HeaderTextView header;

  @NonNull
  public final SelectionList selections;

  @NonNull
  public final ValidationMessageBinding validationInclude;

  private CheckoutBinding(@NonNull FrameLayout rootView, @NonNull HeaderTextView amount,
      @NonNull CardIconLabelBinding cardIconLabel, @NonNull CancelButtonBinding cancelButtonInclude,
      @NonNull ConstraintLayout container, @NonNull HeaderTextView header,
      @NonNull SelectionList selections, @NonNull ValidationMessageBinding validationInclude) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardIconLabel = cardIconLabel;
    this.cancelButtonInclude = cancelButtonInclude;
    this.container = container;
    this.header = header;
    this.selections = selections;
    this.validationInclude = validationInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first null, so views after it are never searched, and only one missing id
   * is reported per call.
   */
  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      HeaderTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.application_label;
      // Looked up as a plain View because CardIconLabelBinding.bind does its own checks; a missing
      // card_icon or label inside it throws with that inner id, not with application_label.
      View cardIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardIconLabel == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, so a failure inside one ends this bind
      // before container, header or selections are checked.
      CardIconLabelBinding cardIconLabelBinding = CardIconLabelBinding.bind(cardIconLabel);

      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      // CancelButtonBinding.bind casts the include view itself, so the include must be a
      // ThemedIconButton; otherwise a ClassCastException escapes instead of the missing-id
      // exception.
      CancelButtonBinding cancelButtonIncludeBinding = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.selections;
      SelectionList selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      id = R.id.validation_include;
      View validationInclude = ViewBindings.findChildViewById(rootView, id);
      if (validationInclude == null) {
        break missingId;
      }
      ValidationMessageBinding validationIncludeBinding = ValidationMessageBinding.bind(validationInclude);

      // All seven lookups have succeeded at this point; the cast requires the root to be a
      // FrameLayout.
      return new CheckoutBinding((FrameLayout) rootView, amount, cardIconLabelBinding,
          cancelButtonIncludeBinding, container, header, selections, validationIncludeBinding);
    }
    // The message names whichever id was assigned last; for example, a missing selections view
    // gives a message ending in id/selections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
