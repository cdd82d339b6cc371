/*
 * Gives typed access to the MaterialButton of the text_button layout. inflate adds that merge
 * layout's views into the parent and hands the parent to bind, which finds the button below it or
 * throws naming the missing id.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.stripe.cots.R;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Private: instances come only from bind, which has checked both views are non-null before
   * calling it.
   */
  private TextButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate or the view passed to bind; the binding never creates a
    // root itself.
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to the parent, which becomes the root.
   */
  @NonNull
  public static TextButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TextButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new TextButtonBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
