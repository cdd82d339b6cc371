/*
 * Binds a two-choice screen in which each choice becomes a styled primary button. A click on a
 * choice reports a fixed ChoiceOption through one shared callback: Reset for the first button and
 * Complete for the second. The top button runs the disclosure callback and is hidden, though it
 * keeps its space, when showDisclosure is false. Three text views receive the hint, the prompt and
 * the disclosure label, and focus moves to the top container at the end. Clicks go through
 * ClickDispatcher instances that call back into the static wrappers here, and clearing the icon
 * tint is put off through a posted ButtonRunnable.
 */
package com.s.kv;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.google.android.material.button.MaterialButton;
import com.s.ko.ClickAction;
import com.s.ko.ViewUtils;
import com.s.kt.PrimaryButton;
import com.sdk.databinding.DccBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ButtonBinder {
    private static final void clearIconTint(MaterialButton it) {
        it.setIconTint(null);
    }

    private static final void invokeButton(Function0 onClick, View it) {
        onClick.invoke();
    }

    private static final void invokeOption(Function1 onOptionClick, View view) {
        onOptionClick.invoke(ChoiceOption.Reset.INSTANCE);
    }

    private static final void invokeItem(Function1 onItemClick, View view) {
        onItemClick.invoke(ChoiceOption.Complete.INSTANCE);
    }

    public static final void bind(@NotNull DccBinding binding,
                                  @NotNull ChoiceScreenText.OptionLabel resetLabel,
                                  @NotNull ChoiceScreenText.OptionLabel completeLabel,
                                  @DrawableRes int resetIcon,
                                  @DrawableRes int completeIcon,
                                  @NotNull ChoiceScreenText.Prompt prompt,
                                  @NotNull ChoiceScreenText.Hint completeDisabledHint,
                                  @NotNull ChoiceScreenText.DisclosureLabel disclosureText,
                                  boolean showDisclosure,
                                  @NotNull Function0<Unit> onDisclosure,
                                  @NotNull Function1<? super ChoiceOption, Unit> onOptionClick) {
        binding.cancelButton.button.setOnClickListener(new ClickAction(1, onDisclosure));
        // Visibility 4 is INVISIBLE, so the hidden button still reserves its layout space; 0 shows
        // it.
        binding.cancelButton.getRoot().setVisibility(!showDisclosure ? 4 : 0);
        binding.conversionRate.setText(completeDisabledHint.resolve(binding.getRoot().getContext()));
        binding.markup.setText(prompt.resolve(binding.getRoot().getContext()));
        binding.disclosureText.setText(disclosureText.resolve(binding.getRoot().getContext()));
        PrimaryButton resetOption = binding.primaryCurrencyButton;
        styleButton(resetOption, resetIcon, resetLabel.resolve(binding.getRoot().getContext()));
        // Mode 0 makes the dispatcher report ChoiceOption.Reset; the mode 1 dispatcher below
        // reports Complete.
        resetOption.setOnClickListener(new ClickDispatcher(onOptionClick, 0));
        PrimaryButton completeOption = binding.secondaryCurrencyButton;
        styleButton(completeOption, completeIcon, completeLabel.resolve(binding.getRoot().getContext()));
        completeOption.setOnClickListener(new ClickDispatcher(onOptionClick, 1));
        ViewUtils.focus(binding.topContainer);
    }

    /**
     * Gives one choice button the shared look: trimmed text, a 32dp icon at the start, extra end
     * padding and a full-width, wrap-height layout.
     */
    private static final void styleButton(PrimaryButton view, @DrawableRes int icon, String text) {
        view.setText(StringsKt.trim(text).toString());
        float dp = view.getContext().getResources().getDisplayMetrics().density;
        // Sizes scale with screen density; at density 2.0 the icon is 64 px and the end padding
        // grows by 64 + 24 = 88 px.
        int size = (int) (32 * dp);
        MaterialButton button = view.getMaterialButton();
        button.setIconSize(size);
        button.setIconGravity(1);
        button.setPaddingRelative(
                button.getPaddingStart(),
                button.getPaddingTop(),
                button.getPaddingEnd() + size + (int) (12 * dp),
                button.getPaddingBottom()
        );
        button.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        button.setIcon(button.getContext().getDrawable(icon));
        // Posting runs the tint reset later on the UI thread, after this method has set the icon,
        // so it clears any tint on the icon and leaves the drawable's own colors.
        button.post(new ButtonRunnable(button, 0));
    }

    public static void onButtonClick(Function0 onClick, View it) {
        invokeButton(onClick, it);
    }

    // Static wrappers reachable from ClickDispatcher / ButtonRunnable.
    public static void onOptionClick(Function1 onOptionClick, View view) {
        invokeOption(onOptionClick, view);
    }

    public static void onItemClick(Function1 onItemClick, View view) {
        invokeItem(onItemClick, view);
    }

    public static void resetIconTint(MaterialButton it) {
        clearIconTint(it);
    }
}
