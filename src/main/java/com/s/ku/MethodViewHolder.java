/*
 * Row holder for a non-card payment method: bind copies the item's color, icon, title and optional
 * description into the inflated row, and wires the inner button to click the row's root view.
 */
package com.s.ku;

import android.content.res.ColorStateList;
import android.view.View;

import com.sdk.label.Label;
import com.sdk.databinding.NonCardPaymentMethodItemBinding;

import org.jetbrains.annotations.NotNull;

final class MethodViewHolder extends PaymentMethodViewHolder2 {

    @NotNull
    private final NonCardPaymentMethodItemBinding binding;

    public MethodViewHolder(@NotNull NonCardPaymentMethodItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void clickRoot(MethodViewHolder holder, View view) {
        holder.binding.getRoot().performClick();
    }

    public final void bind(@NotNull PaymentMethodItem item) {
        ColorStateList color = item.getColor(binding.getRoot().getContext());
        // With no color, the container keeps its current tint and content description.
        if (color != null) {
            binding.container.setBackgroundTintList(color);
            binding.container.setContentDescription(ColorFormat.toHex(color));
        }
        binding.image.setImageIcon(item.getIcon(binding.getRoot().getContext()));
        binding.header.setText(item.getLabel().resolve(binding.getRoot().getContext()));
        Label description = item.getDescription();
        // The description view is only made visible here; with a null description it is left as it
        // was.
        if (description != null) {
            binding.descriptionText.setVisibility(0);
            binding.descriptionText.setText(description.resolve(binding.getRoot().getContext()));
        }
        final MethodViewHolder holder = this;
        // Clicks on the inner button are replayed as a click on the root view, so any listener on
        // the root handles both.
        binding.button.setOnClickListener(view -> clickRoot(holder, view));
    }
}
