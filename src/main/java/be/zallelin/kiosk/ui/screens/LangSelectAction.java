/*
 * Click callback that reports a fixed language choice by passing the captured Lang to onSelect
 * each time it is invoked. Both branches of the switch make the same call, so labelIndex does not
 * change the outcome.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.i18n.Lang;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LangSelectAction implements Function0 {
    public final int labelIndex;
    public final Function1 onSelect;
    public final Lang lang;

    public LangSelectAction(Function1 function1, Lang lang, int labelIndex) {
        this.labelIndex = labelIndex;
        this.onSelect = function1;
        this.lang = lang;
    }

    @Override
    public final Object invoke() {
        switch (labelIndex) {

            case 0:
                onSelect.invoke(lang);
                return Unit.INSTANCE;
            default:
                onSelect.invoke(lang);
                return Unit.INSTANCE;
        }
    }
}
