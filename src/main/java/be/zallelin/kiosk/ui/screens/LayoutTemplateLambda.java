/*
 * Captures the arguments of draftCard and, when invoked with a Composer, calls it again with the
 * same draft, layout, modifier and compact flag.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.LayoutTemplate;
import be.zallelin.kiosk.kiosk.WizardDraft;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutTemplateLambda implements Function2 {
    public final WizardDraft draft;
    public final LayoutTemplate layout;
    public final Modifier modifier;
    public final boolean compact;
    public final int changed;
    /**
     * Passed unchanged as the last draftCard argument, unlike changed, which gets its lowest bit
     * set and is normalized by updateChangedFlags first.
     */
    public final int defaultFlags;

    public LayoutTemplateLambda(WizardDraft wizardDraft, LayoutTemplate layoutTemplate, Modifier modifier, boolean z, int i, int i2) {
        this.draft = wizardDraft;
        this.layout = layoutTemplate;
        this.modifier = modifier;
        this.compact = z;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is not read; all flags come from the stored fields.
        Composer composer = (Composer) composerArg;

        WizardScreensKt.draftCard(draft, layout, modifier, compact, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);

        return Unit.INSTANCE;
    }
}
