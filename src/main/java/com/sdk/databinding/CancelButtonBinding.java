/*
 * Wraps a layout whose root is itself a ThemedIconButton, so the private root and the public
 * button field hold the same object. bind does no child lookup: it rejects null, then casts, and
 * the other bindings here call it on their included cancel-button views.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.s.kt.ThemedIconButton;

public final class CancelButtonBinding implements ViewBinding {
  @NonNull
  private final ThemedIconButton rootView;

  @NonNull
  public final ThemedIconButton button;

  private CancelButtonBinding(@NonNull ThemedIconButton rootView,
      @NonNull ThemedIconButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ThemedIconButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a ThemedIconButton; besides null,
    // that is the only way this bind can fail.
    ThemedIconButton button = (ThemedIconButton) rootView;

    return new CancelButtonBinding((ThemedIconButton) rootView, button);
  }
}
