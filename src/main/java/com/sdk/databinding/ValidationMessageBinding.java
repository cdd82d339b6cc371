/*
 * Gives typed access to the validation message layout. inflate builds the view tree and hands its
 * root to bind, which finds the message text by id and throws with that id's resource name when it
 * is absent.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.BodyTextView;
import com.stripe.cots.R;

/**
 * The validation message block a screen includes: a FrameLayout root with the message text.
 */
public final class ValidationMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BodyTextView messageText;

  private ValidationMessageBinding(@NonNull FrameLayout rootView, @NonNull BodyTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, but
    // returns the layout's own root rather than the parent, so bind below always works on that
    // root.
    View root = inflater.inflate(R.layout.stripe_terminal_validation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message_text;
      BodyTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new ValidationMessageBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
