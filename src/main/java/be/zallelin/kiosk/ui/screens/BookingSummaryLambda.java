package be.zallelin.kiosk.ui.screens;

import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.design.ThemeLocals;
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

/**
 * One type serves three content blocks. The constructor used fixes kind: the first gives 2, the
 * second gives 0 and the third gives 1. The shared fields hold different types for each kind, and
 * invoke casts them back by kind, so a field set for one kind and read as another throws
 * ClassCastException.
 */
public final class BookingSummaryLambda implements Function2 {
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final LocalizedMessages messages;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;

    public BookingSummaryLambda(ColorScheme colors, Typography typography, FormFactor formFactor, LocalizedMessages messages,
            o1.c_2 density, boolean flag, androidx.compose.runtime.internal.a_2 content) {
        kind = 2;
        third = colors;
        first = typography;
        second = formFactor;
        this.messages = messages;
        fourth = density;
        this.flag = flag;
        fifth = content;
    }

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

    public BookingSummaryLambda(String title, String body, LocalizedMessages messages, String primaryLabel, String secondaryLabel,
            boolean flag, androidx.compose.runtime.internal.a_2 content, int changed) {
        kind = 1;
        first = title;
        second = body;
        this.messages = messages;
        third = primaryLabel;
        fourth = secondaryLabel;
        this.flag = flag;
        fifth = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                {
                    KioskDimens dimens = (KioskDimens) first;
                    float spacing = dimens.spacing;
                    Booking booking = (Booking) second;
                    ColorScheme colors = (ColorScheme) third;
                    KioskConfig config = (KioskConfig) fourth;
                    FlowState state = (FlowState) fifth;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
                    int changed = (Integer) o2;
                    // shouldCompose is false only when the low two bits of changed are exactly 2,
                    // as for 2 or 6. Values such as 0, 1 or 3 give true.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.k0_2 composerImpl = (androidx.compose.runtime.k0_2) composer;
                    androidx.compose.ui.node.n_2 applier = composerImpl.a_4;
                    if (composerImpl.O(forceFlag, shouldCompose)) {
                        // outer column
                        v.e_2 topArrangement = v.g_2.b;
                        androidx.compose.ui.c_2 startAlignment = androidx.compose.ui.a_2.m;
                        v.x_2 outerPolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        int outerKeyHash = Long.hashCode(composerImpl.T);
                        androidx.compose.runtime.u1_2 outerLocals = composerImpl.l();
                        androidx.compose.ui.i modifier = androidx.compose.ui.i.a;
                        androidx.compose.ui.l_2 outerModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        androidx.compose.ui.node.g_2.z0.getClass();
                        Function0 createNode = androidx.compose.ui.node.f_2.b;
                        // This opening sequence repeats for the row and for both columns. Each
                        // opening is matched by one p(true) further down, four in all, so adding
                        // or removing a node means keeping both counts equal.
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.k(createNode);
                        } else {
                            composerImpl.j0();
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
                        v.s0_2 rowPolicy = v.r0_2.a(v.g_2.g(spacing), androidx.compose.ui.a_2.j, composer, 0);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        androidx.compose.runtime.u1_2 rowLocals = composerImpl.l();
                        androidx.compose.ui.l_2 rowModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.k(createNode);
                        } else {
                            composerImpl.j0();
                        }
                        androidx.compose.runtime.j.p(composer, rowPolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, rowLocals, setLocals);
                        f1.f0_2.s(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
                        // booking code column
                        v.x_2 codePolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        int codeKeyHash = Long.hashCode(composerImpl.T);
                        androidx.compose.runtime.u1_2 codeLocals = composerImpl.l();
                        androidx.compose.ui.l_2 codeModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.k(createNode);
                        } else {
                            composerImpl.j0();
                        }
                        androidx.compose.runtime.j.p(composer, codePolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, codeLocals, setLocals);
                        f1.f0_2.s(codeKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, codeModifier, setModifier);
                        String codeLabel = messages.bookingCodeLabel();
                        androidx.compose.runtime.z2_2 typographyLocal = AppTypography.LocalTypography;
                        androidx.compose.runtime.k0_2 currentComposer = (androidx.compose.runtime.k0_2) composer;
                        f1.j0_2 codeLabelStyle = ((Typography) currentComposer.j(typographyLocal)).label;
                        b0.o_2.b(codeLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, codeLabelStyle, composer, 0, 0, 131066);
                        ZoneId zone = Formats.zone;
                        String code = booking.code;
                        Integer price = booking.price;
                        // The code is shown through formatSpacedCode, not as the raw booking code.
                        String formattedCode = Formats.formatSpacedCode(code);
                        f1.j0_2 codeStyle = ((Typography) currentComposer.j(typographyLocal)).display;
                        b0.o_2.b(formattedCode, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 131066);
                        composerImpl.p(true);
                        // payment column
                        v.x_2 paymentPolicy = v.v_2.a(topArrangement, startAlignment, composer, 0);
                        int paymentKeyHash = Long.hashCode(composerImpl.T);
                        androidx.compose.runtime.u1_2 paymentLocals = composerImpl.l();
                        androidx.compose.ui.l_2 paymentModifier = androidx.compose.ui.h_2.a(composer, modifier);
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.k(createNode);
                        } else {
                            composerImpl.j0();
                        }
                        androidx.compose.runtime.j.p(composer, paymentPolicy, setPolicy);
                        androidx.compose.runtime.j.p(composer, paymentLocals, setLocals);
                        f1.f0_2.s(paymentKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        androidx.compose.runtime.j.p(composer, paymentModifier, setModifier);
                        String paymentLabel = messages.paymentLabel();
                        f1.j0_2 paymentLabelStyle = ((Typography) currentComposer.j(typographyLocal)).label;
                        b0.o_2.b(paymentLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, paymentLabelStyle, composer, 0, 0, 131066);
                        String statusText = ChecksState.paymentStatusText(booking, messages);
                        f1.j0_2 statusStyle = ((Typography) currentComposer.j(typographyLocal)).body;
                        b0.o_2.b(statusText, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                        // The price is shown only when the config enables it and the booking
                        // carries one. A null price leaves the column with the label and status
                        // only.
                        if (config.features.showPrice && price != null) {
                            // Each branch of this if passes its own key to W and ends with
                            // p(false), including the empty branch. A new branch needs a key not
                            // used elsewhere here.
                            composerImpl.W(550278406);
                            // Money is formatted with the booking's currency and the session
                            // language from state.lang.
                            String priceText = Formats.formatMoney(price, booking.currency, state.lang);
                            f1.j0_2 priceStyle = ((Typography) currentComposer.j(typographyLocal)).body;
                            b0.o_2.b(priceText, null, colors.textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 0, 0, 131066);
                            composerImpl.p(false);
                        } else {
                            composerImpl.W(550407862);
                            composerImpl.p(false);
                        }
                        composerImpl.p(true);
                        composerImpl.p(true);
                        if (flag) {
                            composerImpl.W(1479225545);
                            v.i.b(composer, v.v0_2.c(modifier, spacing));
                            String payload = booking.payload;
                            // A null payload is drawn as an empty string. The size is 112 on the
                            // COMPACT form factor and 170 on every other.
                            ChecksState.StepHeader(payload == null ? "" : payload, dimens.formFactor == FormFactor.COMPACT ? 112 : 170, null, composer, 0);
                            composerImpl.p(false);
                        } else {
                            composerImpl.W(1479406213);
                            composerImpl.p(false);
                        }
                        composerImpl.p(true);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) first;
                    String body = (String) second;
                    String primaryLabel = (String) third;
                    String secondaryLabel = (String) fourth;
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) fifth;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
                    ((Integer) o2).getClass();
                    // The incoming changed value is ignored, and a fixed flag value is passed
                    // instead.
                    int changedFlags = androidx.compose.runtime.j.s(1769473);
                    AppTypography.InfoScreen(title, body, this.messages, primaryLabel, secondaryLabel, flag, content, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColorScheme colors = (ColorScheme) third;
                    Typography typography = (Typography) first;
                    FormFactor factor = (FormFactor) second;
                    o1.c_2 density = (o1.c_2) fourth;
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) fifth;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
                    int changed = (Integer) o2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.k0_2 composerImpl = (androidx.compose.runtime.k0_2) composer;
                    if (composerImpl.O(forceFlag, shouldCompose)) {
                        // Colors, typography, dimensions, strings, density and kiosk mode are all
                        // provided to content in a single call.
                        androidx.compose.runtime.z1_2 colorsValue = AppTypography.LocalColors.a(colors);
                        androidx.compose.runtime.z1_2 typographyValue = AppTypography.LocalTypography.a(typography);
                        androidx.compose.runtime.z2_2 dimensLocal = AppTypography.LocalDimens;
                        // dimensions are recomputed only when the form factor changes
                        boolean factorChanged = composerImpl.d(factor.ordinal());
                        Object dimens = composerImpl.L();
                        // Dimensions are also computed when the stored value is still l_2.a. The
                        // result is stored with g0, so later passes with the same form factor
                        // reuse it.
                        if (factorChanged || dimens == androidx.compose.runtime.l_2.a) {
                            dimens = AppTypography.dimensFor(factor);
                            composerImpl.g0(dimens);
                        }
                        androidx.compose.runtime.j.b(new androidx.compose.runtime.z1_2[]{colorsValue, typographyValue, dimensLocal.a((KioskDimens) dimens),
                                AppTypography.LocalStrings.a(messages), androidx.compose.ui.platform.b1_2.h.a(density), ThemeLocals.LocalKioskMode.a(flag)}, content, composer, 8);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
