/*
 * Holder for a section header row; bind resolves the header item's text against the row's context
 * and shows it in the header view.
 */
package com.s.ku;

import com.sdk.databinding.SectionHeaderBinding;

import org.jetbrains.annotations.NotNull;

final class TextViewHolder extends PaymentMethodViewHolder2 {

    @NotNull
    private final SectionHeaderBinding binding;

    public TextViewHolder(@NotNull SectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@NotNull PaymentMethodSectionHeaderItem item) {
        binding.header.setText(item.getText().resolve(binding.getRoot().getContext()));
    }
}
