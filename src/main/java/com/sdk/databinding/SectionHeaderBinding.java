/*
 * Creates and binds a ConstraintLayout section header with one HeaderTextView; inflate builds it
 * from its layout resource and passes it to bind, which looks up the header by id.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.stripe.cots.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderTextView header;

  private SectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the header's own root, which bind expects; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_section_header, parent, false);
    // Because the view is added by hand, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup id differs from the field name: the header field holds the view whose id is
      // header_content.
      id = R.id.header_content;
      HeaderTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException for any root other than a
      // ConstraintLayout.
      return new SectionHeaderBinding((ConstraintLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
