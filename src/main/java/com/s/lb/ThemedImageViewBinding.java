/*
 * Gives typed access to the ImageView of the themed_image_view layout. inflate adds that merge
 * layout's views into the parent and binds the parent, so calling it twice on one parent adds a
 * second set of views there.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class ThemedImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Keeps the root and the found ImageView as given; bind has already checked the ImageView is
   * present.
   */
  private ThemedImageViewBinding(@NonNull View rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static ThemedImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.themed_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ThemedImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      // Any ImageView subclass with id image_view under rootView passes; only a null result,
      // meaning no such view below rootView, leads to the exception.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ThemedImageViewBinding(rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
