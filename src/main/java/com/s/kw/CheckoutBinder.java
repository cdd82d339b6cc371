package com.s.kw;

import com.s.ko.UiText;
import com.s.ko.ViewUtils;
import com.sdk.databinding.CheckoutBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutBinder {

    public static final void bind(@NotNull CheckoutBinding binding,
                                  @NotNull UiText title,
                                  @Nullable CheckoutLabels.CardAmount amount,
                                  @NotNull List<? extends SelectionOption> items,
                                  boolean allowCancel,
                                  @NotNull Function0<Unit> onCancel,
                                  @NotNull Function1<? super SelectionOption, Unit> onSelect,
                                  @Nullable UiText validationMessage) {
        binding.header.setText(title.resolve(binding.getRoot().getContext()));
        // A null amount, or one that resolves to null, hides the amount view.
        String formattedAmount = amount != null ? amount.resolve(binding.getRoot().getContext()) : null;
        if (formattedAmount == null) {
            // INVISIBLE keeps the amount's space, and clearing the text drops any value left from
            // an earlier bind.
            binding.amountText.setVisibility(4);
            binding.amountText.setText("");
        } else {
            binding.amountText.setVisibility(0);
            binding.amountText.setText(formattedAmount);
        }
        binding.selectionList.setItems(items);
        binding.selectionList.setOnSelectionCallback(onSelect);
        ViewUtils.bindActionButton(binding.cancelButtonInclude.button, allowCancel, onCancel);
        String message = validationMessage != null ? validationMessage.resolve(binding.getRoot().getContext()) : null;
        if (message != null) {
            binding.validationInclude.getRoot().setVisibility(0);
            binding.validationInclude.messageText.setText(message);
        } else {
            // GONE (8) removes the validation block from the layout, unlike the invisible amount.
            binding.validationInclude.getRoot().setVisibility(8);
        }
        ViewUtils.focus(binding.content);
    }

    /**
     * Only bit 64 of mask is checked. When it is set, validationMessage becomes null, so a mask of
     * 64 or 65 clears it and 0 passes it through. Other bits and marker are ignored.
     */
    public static void bind(CheckoutBinding binding,
                            UiText title,
                            CheckoutLabels.CardAmount amount,
                            List items,
                            boolean allowCancel,
                            Function0 onCancel,
                            Function1 onSelect,
                            UiText validationMessage,
                            int mask,
                            Object marker) {
        if ((mask & 64) != 0) {
            validationMessage = null;
        }
        bind(binding, title, amount, items, allowCancel, onCancel, onSelect, validationMessage);
    }
}
