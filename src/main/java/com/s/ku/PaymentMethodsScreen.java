/*
 * Fills the payment method chooser. The grouped options are flattened into one list, and the
 * corner button is set to cancel or go back. The list is then handed to a PaymentMethodAdapter
 * together with the selection callback, and focus moves to the "pay with" header.
 */
package com.s.ku;

import com.s.ko.ViewUtils;
import com.s.kt.ThemedIconButton;
import com.sdk.databinding.PaymentMethodsBinding;
import com.stripe.cots.R;
import com.stripe.stripeterminal.external.models.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodsScreen {

    public static final void populate(@NotNull PaymentMethodsBinding binding,
                                      @NotNull Map<PaymentMethodSectionHeaderItem, ? extends List<? extends PaymentMethodItem>> groups,
                                      boolean isRoot,
                                      @NotNull Function0<Unit> onBack,
                                      @NotNull Function1<? super PaymentMethodType, Unit> onMethodSelected) {
        // Flatten the grouped options into a single list.
        ArrayList flattened = new ArrayList<>();
        // Entries are appended in the map's own iteration order and the section header keys are
        // dropped, so groups {A:[x,y], B:[z]} give [x, y, z].
        for (Map.Entry entry : groups.entrySet()) {
            CollectionsKt.addAll(flattened, (Iterable) entry.getValue());
        }
        List methods = CollectionsKt.toList(flattened);
        ThemedIconButton button = binding.cancelButtonInclude.button;
        // Only a non-root screen shows a back arrow, and its description says it returns to the
        // collect payment screen.
        if (!isRoot) {
            button.setIcon(R.drawable.ic_button_back);
            button.getButton().setContentDescription(button.getContext().getString(R.string.message_return_to_collect_payment_screen));
        }
        ViewUtils.bindActionButton(button, true, onBack);
        binding.paymentMethods.setAdapter(new PaymentMethodAdapter(methods, onMethodSelected));
        ViewUtils.focus(binding.headerPayWith);
    }
}
