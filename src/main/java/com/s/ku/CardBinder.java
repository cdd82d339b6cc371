/*
 * Binds a QR-code payment screen. It sets the corner button, the amount header and the scan
 * prompt, then tints the QR layout with the payment method's color. It then fills in the method's
 * label, its icon and the decoded QR image, and finally moves focus to the label. The icon and the
 * image are each set inside their own catch-all block, so a failure in one of them is caught and
 * the rest of the screen is still bound.
 */
package com.s.ku;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.s.ko.ViewUtils;
import com.s.kt.ThemedIconButton;
import com.sdk.databinding.QrCodeBinding;
import com.sdk.label.Label;
import com.stripe.cots.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class CardBinder {

    public static final void bind(@NotNull QrCodeBinding binding,
                                  @NotNull Label labels,
                                  @NotNull PaymentMethodItem payload,
                                  @NotNull byte[] qrCodeBytes,
                                  boolean isRoot,
                                  @NotNull Function0<Unit> onBack) {
        ThemedIconButton button = binding.cancelButtonInclude.button;
        // A non-root screen swaps the button to a back arrow whose description says the
        // transaction will restart; the root screen keeps the button's existing icon.
        if (!isRoot) {
            button.setIcon(R.drawable.ic_button_back);
            button.getButton().setContentDescription(button.getContext().getString(R.string.message_restart_transaction));
        }
        ViewUtils.bindActionButton(button, true, onBack);
        binding.amountHeader.setText(labels.resolve(binding.getRoot().getContext()));
        binding.scanPrompt.setText(PaymentMethodLabels.MessageScanToPay.INSTANCE.resolve(binding.getRoot().getContext()));
        ColorStateList categoryColor = payload.getColor(binding.getRoot().getContext());
        binding.qrCodeLayout.setBackgroundTintList(categoryColor);
        binding.qrCodeLayout.setContentDescription(ColorFormat.toHex(categoryColor));
        binding.qrCodeLabel.setText(payload.getLabel().resolve(binding.getRoot().getContext()));
        try {
            binding.qrCodeIcon.setVisibility(0);
            binding.qrCodeIcon.setImageIcon(payload.getIcon(binding.getRoot().getContext()));
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        try {
            // decodeByteArray returns null for bytes it cannot decode, and in that case the image
            // view is given a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.length);
            binding.qrCodeImage.setClipToOutline(true);
            binding.qrCodeImage.setImageBitmap(bitmap);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        ViewUtils.focus(binding.qrCodeLabel);
    }
}
