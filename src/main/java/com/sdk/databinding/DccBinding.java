/*
 * Looks up nine views under one ConstraintLayout root in bind and keeps them as final public
 * fields, with the cancel-button include wrapped in a nested CancelButtonBinding. Callers get
 * every view resolved at once, or an exception naming the first id that is absent; nothing is
 * looked up again later.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.BodyTextView;
import com.s.kt.HeaderTextView;
import com.s.kt.PrimaryButton;
import com.stripe.cots.R;

/**
 * Binds a ConstraintLayout-rooted screen with two currency PrimaryButtons, rate, markup and
 * disclosure texts, and an included cancel button.
 */
public final class DccBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final HeaderTextView conversionRate;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final HeaderTextView title;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final BodyTextView disclosureText;

  @NonNull
  public final HeaderTextView markup;

  @NonNull
  public final PrimaryButton primaryCurrencyButton;

  @NonNull
  public final PrimaryButton secondaryCurrencyButton;

  private DccBinding(@NonNull ConstraintLayout rootView, @NonNull CancelButtonBinding cancelButton,
      @NonNull HeaderTextView conversionRate, @NonNull LinearLayout bottomContainer,
      @NonNull HeaderTextView title, @NonNull LinearLayout topContainer,
      @NonNull BodyTextView disclosureText, @NonNull HeaderTextView markup,
      @NonNull PrimaryButton primaryCurrencyButton,
      @NonNull PrimaryButton secondaryCurrencyButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.conversionRate = conversionRate;
    this.bottomContainer = bottomContainer;
    this.title = title;
    this.topContainer = topContainer;
    this.disclosureText = disclosureText;
    this.markup = markup;
    this.primaryCurrencyButton = primaryCurrencyButton;
    this.secondaryCurrencyButton = secondaryCurrencyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are tried in a fixed order, cancel include first, so when several views are missing
   * only the earliest one in that order appears in the message.
   */
  @NonNull
  public static DccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button_include;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The include is bound right away, before conversion_rate is checked; a ClassCastException
      // from it escapes bind rather than becoming the missing-id NullPointerException.
      CancelButtonBinding cancelButtonBinding = CancelButtonBinding.bind(cancelButton);

      id = R.id.conversion_rate;
      HeaderTextView conversionRate = ViewBindings.findChildViewById(rootView, id);
      if (conversionRate == null) {
        break missingId;
      }

      id = R.id.dcc_bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dcc_title;
      HeaderTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dcc_top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.disclosure_text;
      BodyTextView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      id = R.id.markup;
      HeaderTextView markup = ViewBindings.findChildViewById(rootView, id);
      if (markup == null) {
        break missingId;
      }

      // The two currency buttons share the PrimaryButton type but come from separate ids, so
      // swapping the ids in the layout would swap the fields without any error.
      id = R.id.primary_currency_button;
      PrimaryButton primaryCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCurrencyButton == null) {
        break missingId;
      }

      id = R.id.secondary_currency_button;
      PrimaryButton secondaryCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCurrencyButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step and happens only after every child
      // lookup has succeeded.
      return new DccBinding((ConstraintLayout) rootView, cancelButtonBinding, conversionRate,
          bottomContainer, title, topContainer, disclosureText, markup, primaryCurrencyButton,
          secondaryCurrencyButton);
    }
    // Converts the int left in id into its full resource name; for example, a missing markup view
    // yields a message ending in id/markup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
