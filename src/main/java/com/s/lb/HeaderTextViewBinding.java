/*
 * Gives typed access to the single TextView of the header_text_view layout. inflate adds that
 * merge layout's views into the parent and passes the parent to bind, which finds the text_view
 * child below it and wraps both, or throws naming the missing id.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class HeaderTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private HeaderTextViewBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to the parent, which becomes the root.
   */
  @NonNull
  public static HeaderTextViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and must be inflated into an existing parent, so a
    // null parent is rejected here with a plain message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.header_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new HeaderTextViewBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
