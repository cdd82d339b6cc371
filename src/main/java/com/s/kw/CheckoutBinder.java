/*
 * Binds the option-selection screen: a title, an optional amount, the selectable items with their
 * callback, a cancel button and an optional validation message, then focuses the container. A
 * second bind overload takes a bit mask of omitted arguments and forwards to the first.
 */
package com.s.kw;

import com.s.ko.ViewUtils;
import com.sdk.application.Application2;
import com.sdk.application.SelectionLabels;
import com.sdk.databinding.CheckoutBinding;
import com.sdk.label.Label;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutBinder {

    public static final void bind(@NotNull CheckoutBinding binding,
                                  @NotNull Label title,
                                  @Nullable SelectionLabels.CardAmount amount,
                                  @NotNull List<? extends Application2> items,
                                  boolean allowCancel,
                                  @NotNull Function0<Unit> onCancel,
                                  @NotNull Function1<? super Application2, Unit> onSelect,
                                  @Nullable Label validationMessage) {
        binding.header.setText(title.resolve(binding.getRoot().getContext()));
        String formattedAmount = amount != null ? amount.resolve(binding.getRoot().getContext()) : null;
        // A null amount makes the view INVISIBLE (4) and clears its text, so the row keeps its
        // height and no stale text shows.
        if (formattedAmount == null) {
            binding.amount.setVisibility(4);
            binding.amount.setText("");
        } else {
            binding.amount.setVisibility(0);
            binding.amount.setText(formattedAmount);
        }
        // Items and callback go to the selection list, which diffs the new items against its
        // current ones.
        binding.selections.setItems(items);
        binding.selections.setOnSelectionCallback(onSelect);
        ViewUtils.bindActionButton(binding.cancelButtonInclude.button, allowCancel, onCancel);
        String message = validationMessage != null ? validationMessage.resolve(binding.getRoot().getContext()) : null;
        if (message != null) {
            binding.validationInclude.getRoot().setVisibility(0);
            binding.validationInclude.messageText.setText(message);
        } else {
            // Without a message, the validation block is GONE (8) and takes no space, unlike the
            // hidden amount.
            binding.validationInclude.getRoot().setVisibility(8);
        }
        ViewUtils.focus(binding.container);
    }

    public static void bind(CheckoutBinding binding,
                            Label title,
                            SelectionLabels.CardAmount amount,
                            List items,
                            boolean allowCancel,
                            Function0 onCancel,
                            Function1 onSelect,
                            Label validationMessage,
                            int mask,
                            Object marker) {
        // Bit 64 marks the seventh argument after binding, validationMessage; when it is set the
        // message becomes null whatever was passed, so mask 64 with a message still binds none.
        // Other bits and marker are ignored.
        if ((mask & 64) != 0) {
            validationMessage = null;
        }
        bind(binding, title, amount, items, allowCancel, onCancel, onSelect, validationMessage);
    }
}
