/*
 * Builds one of three composable bodies from a single Function2, chosen by kind, which each
 * constructor fixes. Kind 0 lays out a booking summary: a row with the formatted booking code
 * beside the payment status. The price is added when the config allows it and a price exists, and
 * a StepHeader fed the tracking URL follows when flag is set. Kind 1 hands its strings, flag and
 * content straight to AppTypography.InfoScreen. Kind 2 provides colors, typography, form-factor
 * dimensions, messages, density and kiosk mode as composition locals, then runs content.
 */
package be.zallelin.kiosk.ui.screens;

import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.design.Typography;
import app.messages.Formats;
import app.messages.LocalizedMessages;
import be.zallelin.kiosk.data.Booking;
import be.zallelin.kiosk.data.KioskConfig;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.ui.theme.FormFactor;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingSummaryLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the booking summary, 1 for the info screen and any other
     * value for the theme provider; the constructors only ever set 0, 1 or 2.
     */
    public final int kind;
    /**
     * The slots first to fifth are typed Object and hold different things per kind. invoke casts
     * them back according to kind, so a constructor that filled a slot with another type would
     * make invoke throw ClassCastException.
     */
    public final Object third;
    public final Object first;
    public final Object second;
    /**
     * Used by all three kinds: the summary reads its labels from it, kind 1 passes it to
     * InfoScreen, and kind 2 provides it as LocalStrings.
     */
    public final LocalizedMessages messages;
    public final Object fourth;
    /**
     * Meaning depends on kind: in kind 0 it adds the tracking header, in kind 1 it goes to
     * InfoScreen, and in kind 2 it is provided as LocalKioskMode.
     */
    public final boolean flag;
    public final Object fifth;

    /**
     * Theme-provider constructor, kind 2: colors go to third, typography to first, the form factor
     * to second, density to fourth and content to fifth, matching the casts in the default branch.
     */
    public BookingSummaryLambda(ColorScheme colors, Typography typography, FormFactor formFactor, LocalizedMessages messages,
            androidx.compose.ui.unit.Density density, boolean flag, androidx.compose.runtime.internal.ComposableLambda content) {
        kind = 2;
        third = colors;
        first = typography;
        second = formFactor;
        this.messages = messages;
        fourth = density;
        this.flag = flag;
        fifth = content;
    }

    /**
     * Booking-summary constructor, kind 0: dimens fills first, booking second, colors third,
     * config fourth and the flow state fifth.
     */
    public BookingSummaryLambda(KioskDimens dimens, boolean flag, Booking booking, LocalizedMessages messages, ColorScheme colors,
            KioskConfig config, FlowState state) {
        kind = 0;
        first = dimens;
        this.flag = flag;
        second = booking;
        this.messages = messages;
        third = colors;
        fourth = config;
        fifth = state;
    }

    /**
     * Info-screen constructor, kind 1: title, body and the two button labels fill first to fourth
     * and content fills fifth, read back in case 1 as Strings and a ComposableLambda.
     */
    public BookingSummaryLambda(String title, String body, LocalizedMessages messages, String primaryLabel, String secondaryLabel,
            boolean flag, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        kind = 1;
        first = title;
        second = body;
        this.messages = messages;
        third = primaryLabel;
        fourth = secondaryLabel;
        this.flag = flag;
        fifth = content;
    }

    /**
     * Runs the branch for kind with o as the Composer and o2 as the boxed change flags; every
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                {
                    KioskDimens dimens = (KioskDimens) first;
                    // This one spacing value sets the row's measure policy and, when flag is set,
                    // is also passed with modifier before the header.
                    float spacing = dimens.spacing;
                    Booking booking = (Booking) second;
                    ColorScheme colors = (ColorScheme) third;
                    KioskConfig config = (KioskConfig) fourth;
                    FlowState state = (FlowState) fifth;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o2;
                    // With changed = 2 (binary 10), shouldCompose is false and forceFlag is 0;
                    // with changed = 3, they are true and 1.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    // When shouldExecute returns false, the else branch calls skipToGroupEnd and
                    // the nodes from an earlier pass are left as they were.
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        // outer column
                        androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = v.g_2.b;
                        androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                        androidx.compose.ui.layout.MeasurePolicy outerPolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        // Long.hashCode folds the 64-bit composite key into an int, which is boxed
                        // and handed with setKeyHash to j.p below.
                        int outerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier outerModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        androidx.compose.ui.node.g_2.z0.getClass();
                        Function0 createNode = androidx.compose.ui.node.f_2.b;
                        // This opening sequence repeats for the row and for both columns. Each
                        // opening is matched by one endNode() further down, four in all, so adding
                        // or removing a node means keeping both counts equal.
                        composerImpl.startReusableNode();
                        // On the first composition getInserting is true and a node is created from
                        // createNode; on later passes the existing node is taken up by useNode.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(createNode);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = androidx.compose.ui.node.f_2.e;
                        androidx.compose.runtime.j.p(composer, outerPolicy, setPolicy);
                        Function2 setLocals = androidx.compose.ui.node.f_2.d;
                        androidx.compose.runtime.j.p(composer, outerLocals, setLocals);
                        Integer outerKeyHashBoxed = outerKeyHash;
                        Function2 setKeyHash = androidx.compose.ui.node.f_2.f;
                        androidx.compose.runtime.j.p(composer, outerKeyHashBoxed, setKeyHash);
                        Function1 applyKeyHash = androidx.compose.ui.node.f_2.g;
                        androidx.compose.runtime.j.l(composer, applyKeyHash);
                        Function2 setModifier = androidx.compose.ui.node.f_2.c;
                        androidx.compose.runtime.j.p(composer, outerModifier, setModifier);
                        // row holding the booking code and payment columns
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = v.r0_2.a(v.g_2.g(spacing), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                        int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(createNode);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.j.p(composer, rowPolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, rowLocals, setLocals);
                        f1.f0_2.s(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
                        // booking code column
                        androidx.compose.ui.layout.MeasurePolicy codePolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        int codeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap codeLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier codeModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(createNode);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.j.p(composer, codePolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, codeLocals, setLocals);
                        f1.f0_2.s(codeKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, codeModifier, setModifier);
                        String codeLabel = messages.bookingCodeLabel();
                        androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
                        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                        // Styles are read from LocalTypography at each use rather than from a
                        // field, so they follow whatever Typography an enclosing provider, such as
                        // kind 2 of this class, has supplied.
                        androidx.compose.ui.text.TextStyle codeLabelStyle = ((Typography) currentComposer.consume(typographyLocal)).label;
                        // Labels use colors.labelColor, while the values under them use
                        // colors.textColor.
                        b0.o_2.b(codeLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, codeLabelStyle, composer, 0, 0, 131066);
                        ZoneId zone = Formats.BRUSSELS;
                        String code = booking.getCode();
                        // The price may be null; it is only used after the null check in the
                        // payment column.
                        Integer price = booking.getPriceCents();
                        // The raw booking code goes through Formats.formatSpacedCode and is shown
                        // in the display style.
                        String formattedCode = Formats.formatSpacedCode(code);
                        androidx.compose.ui.text.TextStyle codeStyle = ((Typography) currentComposer.consume(typographyLocal)).display;
                        b0.o_2.b(formattedCode, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 131066);
                        // Closes the booking code column, the first of the four endNode calls.
                        composerImpl.endNode();
                        // payment column
                        androidx.compose.ui.layout.MeasurePolicy paymentPolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        int paymentKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap paymentLocals = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier paymentModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(createNode);
                        } else {
                            composerImpl.useNode();
                        }
                        androidx.compose.runtime.j.p(composer, paymentPolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, paymentLocals, setLocals);
                        f1.f0_2.s(paymentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, paymentModifier, setModifier);
                        String paymentLabel = messages.paymentLabel();
                        androidx.compose.ui.text.TextStyle paymentLabelStyle = ((Typography) currentComposer.consume(typographyLocal)).label;
                        b0.o_2.b(paymentLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, paymentLabelStyle, composer, 0, 0, 131066);
                        // The wording of the status line is decided by
                        // WizardScreensKt.paymentStatusText from the booking and messages.
                        String statusText = WizardScreensKt.paymentStatusText(booking, messages);
                        androidx.compose.ui.text.TextStyle statusStyle = ((Typography) currentComposer.consume(typographyLocal)).body;
                        b0.o_2.b(statusText, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                        // Both conditions must hold. With showPrice true but priceCents null, or
                        // with a price but showPrice false, the else branch runs and nothing is
                        // drawn for the price.
                        if (config.getFeatures().getShowPrice() && price != null) {
                            // Each branch of this if passes its own key to W and ends with
                            // endReplaceGroup(), including the empty branch. A new branch needs a key not
                            // used elsewhere here.
                            composerImpl.startReplaceGroup(550278406);
                            // The booking's own currency and the language from the flow state are
                            // both passed to the formatter.
                            String priceText = Formats.formatMoney(price, booking.getCurrency(), state.getLang());
                            androidx.compose.ui.text.TextStyle priceStyle = ((Typography) currentComposer.consume(typographyLocal)).body;
                            b0.o_2.b(priceText, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 0, 0, 131066);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(550407862);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the payment column; the next endNode closes the row, leaving only
                        // the outer column open.
                        composerImpl.endNode();
                        composerImpl.endNode();
                        // The header block goes in the outer column after the row and is only
                        // composed when flag is true; otherwise only an empty replace group with a
                        // different key is recorded.
                        if (flag) {
                            composerImpl.startReplaceGroup(1479225545);
                            v.i.b(composer, v.v0_2.c(modifier, spacing));
                            String payload = booking.getTrackingUrl();
                            // A null tracking URL is passed as an empty string. The size argument
                            // is 112 for FormFactor.COMPACT and 170 for any other form factor.
                            WizardScreensKt.StepHeader(payload == null ? "" : payload, dimens.formFactor == FormFactor.COMPACT ? 112 : 170, null, composer, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(1479406213);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the outer column opened at the start of this branch, balancing
                        // the fourth startReusableNode call.
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) first;
                    String body = (String) second;
                    String primaryLabel = (String) third;
                    String secondaryLabel = (String) fourth;
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) fifth;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    ((Integer) o2).getClass();
                    // The flags given to InfoScreen are derived from a fixed constant through
                    // updateChangedFlags, not from o2. o2 is still cast, so a non-Integer value
                    // throws ClassCastException and null throws NullPointerException.
                    int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1769473);
                    // InfoScreen receives every stored value of kind 1 plus this composer, so this
                    // branch adds no layout of its own.
                    AppTypography.InfoScreen(title, body, this.messages, primaryLabel, secondaryLabel, flag, content, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColorScheme colors = (ColorScheme) third;
                    Typography typography = (Typography) first;
                    FormFactor factor = (FormFactor) second;
                    androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) fourth;
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) fifth;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        // Colors and typography are provided exactly as given, while the
                        // dimensions below are derived from the form factor and cached.
                        androidx.compose.runtime.ProvidedValue colorsValue = AppTypography.LocalColors.provides(colors);
                        androidx.compose.runtime.ProvidedValue typographyValue = AppTypography.LocalTypography.provides(typography);
                        androidx.compose.runtime.ProvidableCompositionLocal dimensLocal = AppTypography.LocalDimens;
                        // dimensions are recomputed only when the form factor changes
                        boolean factorChanged = composerImpl.changed(factor.ordinal());
                        // The cached dimensions are checked against the form factor's ordinal, so
                        // passes with the same FormFactor constant reuse one KioskDimens instance.
                        Object dimens = composerImpl.rememberedValue();
                        // Dimensions are also computed when the stored value is still Composer.Empty. The
                        // result is stored with updateRememberedValue, so later passes with the same form factor
                        // reuse it.
                        if (factorChanged || dimens == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            dimens = AppTypography.dimensionsFor(factor);
                            composerImpl.updateRememberedValue(dimens);
                        }
                        // All six values, including messages as LocalStrings, density as
                        // LocalDensity and flag as LocalKioskMode, are visible to content and
                        // everything it composes, such as the LocalTypography reads in the kind 0
                        // branch.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{colorsValue, typographyValue, dimensLocal.provides((KioskDimens) dimens),
                                AppTypography.LocalStrings.provides(messages), androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity().provides(density), AppTypography.LocalKioskMode.provides(flag)}, (kotlin.jvm.functions.Function2) content, composer, 8);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
