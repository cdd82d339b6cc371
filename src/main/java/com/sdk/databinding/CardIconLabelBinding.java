/*
 * Binds a ConstraintLayout holding an icon and a label by looking both up by id under the given
 * root and failing fast on the first one absent; CheckoutBinding calls bind on its
 * application_label view to build a nested instance.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.s.kt.ThemedImageView;
import com.stripe.cots.R;

public final class CardIconLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedImageView icon;

  @NonNull
  public final HeaderTextView label;

  private CardIconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ThemedImageView icon,
      @NonNull HeaderTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIconLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_icon;
      ThemedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      HeaderTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CardIconLabelBinding((ConstraintLayout) rootView, icon, label);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, a missing
    // label leaves id at R.id.label, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
