/*
 * Binds a ConstraintLayout screen with an amount header, an edit-tip button, a details layout, a
 * CardView, two ImageViews, a label, an inner ConstraintLayout, a scan prompt and an included
 * cancel button. bind resolves all ten in one pass, nests the include through
 * CancelButtonBinding.bind, and throws with the first absent id.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.kt.HeaderTextView;
import com.s.kt.PrimaryButton;
import com.stripe.cots.R;

public final class QrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderTextView amountHeader;

  @NonNull
  public final CancelButtonBinding cancelButtonInclude;

  @NonNull
  public final PrimaryButton editTipButton;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final HeaderTextView qrCodeLabel;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final CardView qrCodeLayout;

  @NonNull
  public final ConstraintLayout qrCodeContent;

  @NonNull
  public final HeaderTextView scanPrompt;

  /**
   * Argument order here differs from the lookup order in bind, where the label is found before the
   * icon; the constructor only stores what bind passes, in this order.
   */
  private QrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderTextView amountHeader,
      @NonNull CancelButtonBinding cancelButtonInclude,
      @NonNull PrimaryButton editTipButton, @NonNull LinearLayout details, @NonNull ImageView qrCodeIcon,
      @NonNull HeaderTextView qrCodeLabel, @NonNull ImageView qrCodeImage,
      @NonNull CardView qrCodeLayout, @NonNull ConstraintLayout qrCodeContent,
      @NonNull HeaderTextView scanPrompt) {
    this.rootView = rootView;
    this.amountHeader = amountHeader;
    this.cancelButtonInclude = cancelButtonInclude;
    this.editTipButton = editTipButton;
    this.details = details;
    this.qrCodeIcon = qrCodeIcon;
    this.qrCodeLabel = qrCodeLabel;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeContent = qrCodeContent;
    this.scanPrompt = scanPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount_header;
      HeaderTextView amountHeader = ViewBindings.findChildViewById(rootView, id);
      if (amountHeader == null) {
        break missingId;
      }

      // Lookups follow resource-name order, so the edit-tip button is checked before the cancel
      // include even though the include is the second field.
      id = R.id.button_edit_tip;
      PrimaryButton editTipButton = ViewBindings.findChildViewById(rootView, id);
      if (editTipButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      CancelButtonBinding cancelButtonIncludeBinding = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header_qr_code_label;
      HeaderTextView qrCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLabel == null) {
        break missingId;
      }

      // Both ImageViews share a type, so only their ids keep the icon and the QR image apart; a
      // layout with the two ids swapped binds without error.
      id = R.id.image_qr_code_icon;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.image_view_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      CardView qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_content;
      ConstraintLayout qrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContent == null) {
        break missingId;
      }

      id = R.id.scan_prompt;
      HeaderTextView scanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      // All ten children are non-null here; the final cast requires the root to be a
      // ConstraintLayout.
      return new QrCodeBinding((ConstraintLayout) rootView, amountHeader,
          cancelButtonIncludeBinding, editTipButton, details,
          qrCodeIcon, qrCodeLabel, qrCodeImage, qrCodeLayout, qrCodeContent, scanPrompt);
    }
    // For example, a missing scan prompt leaves id at R.id.scan_prompt, the last id tried, so the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
