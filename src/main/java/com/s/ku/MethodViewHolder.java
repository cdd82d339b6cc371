package com.s.ku;

import android.content.res.ColorStateList;
import android.view.View;

import com.s.ko.UiText;
import com.sdk.databinding.PaymentMethodItemBinding;

import org.jetbrains.annotations.NotNull;

final class MethodViewHolder extends PaymentListViewHolder {

    @NotNull
    private final PaymentMethodItemBinding binding;

    public MethodViewHolder(@NotNull PaymentMethodItemBinding binding) {
        super(binding.getRoot(), null);
        this.binding = binding;
    }

    private static final void clickRoot(MethodViewHolder holder, View view) {
        holder.binding.getRoot().performClick();
    }

    /**
     * A null color or description leaves its view untouched, and the description view is only ever
     * made visible here, never hidden.
     */
    public final void bind(@NotNull PaymentMethodOption item) {
        ColorStateList color = item.getColor(binding.getRoot().getContext());
        if (color != null) {
            binding.colorIndicator.setBackgroundTintList(color);
            binding.colorIndicator.setContentDescription(ColorFormat.toHex(color));
        }
        binding.iconView.setImageIcon(item.getIcon(binding.getRoot().getContext()));
        binding.nameText.setText(item.getLabel().resolve(binding.getRoot().getContext()));
        UiText description = item.getDescription();
        if (description != null) {
            binding.descriptionText.setVisibility(0);
            binding.descriptionText.setText(description.resolve(binding.getRoot().getContext()));
        }
        final MethodViewHolder holder = this;
        // The select button forwards its tap to the row root, so both trigger whatever click
        // handling the root has.
        binding.selectButton.setOnClickListener(view -> clickRoot(holder, view));
    }
}
