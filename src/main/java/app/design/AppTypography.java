/*
 * Supplies the app's visual theme: one font family with four weights, composition locals that fail
 * loudly when read without a provider, a composable that builds and remembers a colour scheme from
 * four colour strings and lays out full-size step content with it, and tables that map each form
 * factor to fixed dimensions and text styles. Every style from typographyFor is built by
 * createTextStyle, so all text uses fontFamily. InfoScreen follows the Compose restart-group
 * protocol: it opens a group, compares its arguments, runs or skips its body, then registers a
 * lambda that can run it again with the same arguments.
 */
package app.design;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.AndroidResourceFontKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import layout.LayoutSpacer;
import layout.SizeModifiers;
import app.messages.LocalizedMessages;

import be.zallelin.kiosk.R;
import be.zallelin.kiosk.ui.screens.BookingSummaryLambda;
import be.zallelin.kiosk.ui.screens.StepContentLambda;
import be.zallelin.kiosk.ui.theme.FormFactor;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds the font family, the four theme locals (colours, typography, dimensions, texts), the info
 * screen, and the per-form-factor
 * dimension and type tables.
 */
public abstract class AppTypography {
    /**
     * The tables below only ask for these four weights (normal, medium, semibold, bold), so each
     * style maps to a bundled font file.
     */
    public static final FontFamily fontFamily = FontFamilyKt.FontFamily(
        Arrays.asList(
            new Font[]{
                AndroidResourceFontKt.Font(R.font.poppins_regular, FontWeight.Companion.getNormal()),
                AndroidResourceFontKt.Font(R.font.poppins_medium, FontWeight.Companion.getMedium()),
                AndroidResourceFontKt.Font(R.font.poppins_semibold, FontWeight.Companion.getSemiBold()),
                AndroidResourceFontKt.Font(R.font.poppins_bold, FontWeight.Companion.getBold())
            }
        )
    );

    /**
     * Each local's default factory throws, so reading one where no value was provided fails at
     * once with an IllegalStateException naming the missing value, instead of drawing with a
     * silent default. Being static locals, a newly provided value recomposes the whole subtree
     * below the provider.
     */
    public static final ProvidableCompositionLocal LocalColors = CompositionLocalKt.staticCompositionLocalOf(() -> notProvided("colours"));
    public static final ProvidableCompositionLocal LocalTypography = CompositionLocalKt.staticCompositionLocalOf(() -> notProvided("typography"));
    public static final ProvidableCompositionLocal LocalDimens = CompositionLocalKt.staticCompositionLocalOf(() -> notProvided("dimensions"));
    public static final ProvidableCompositionLocal LocalStrings = CompositionLocalKt.staticCompositionLocalOf(() -> notProvided("texts"));
    /** True when the system's animations are off, so the screens skip theirs. */
    public static final ProvidableCompositionLocal LocalKioskMode = CompositionLocalKt.staticCompositionLocalOf(() -> false);

    /**
     * Declared to return Object only to fit the factory lambdas; it always throws, so it never
     * returns.
     */
    private static Object notProvided(String what) {
        throw new IllegalStateException("No " + what + " provided: compose inside InfoScreen");
    }

    /**
     * The Composer arrives as topBarOffset and the caller's change flags as scrollBehavior; the
     * body reads them under those names.
     */
    public static final void InfoScreen(
        String brandColor,
        String accentColor,
        LocalizedMessages messages,
        String backgroundColorHex,
        String colorScheme,
        boolean nestedScroll,
        androidx.compose.runtime.internal.ComposableLambda topBarConfig,
        androidx.compose.runtime.Composer topBarOffset,
        int scrollBehavior
    ) {
        Composer hasNestedScroll;
        int topBarAction;
        int hasNestedScroll2;
        hasNestedScroll = topBarOffset;
        // Opens a restart group under a fixed key; it must be closed by the endRestartGroup call
        // further down on both the run and the skip path.
        hasNestedScroll.startRestartGroup(524417940);
        // Each argument adds one of two bit values: the higher one if the Composer sees a new
        // instance, the lower one if not. For example, a changed brandColor adds 4 and an
        // unchanged one adds 2. The caller's own flags are ORed in as well.
        topBarAction = (hasNestedScroll.changedInstance(brandColor) ? 4 : 2)
            | scrollBehavior
            | (hasNestedScroll.changedInstance(accentColor) ? 32 : 16)
                | (hasNestedScroll.changedInstance(messages) ? 256 : 128)
                        | (hasNestedScroll.changedInstance(backgroundColorHex) ? 2048 : 1024)
                            | (hasNestedScroll.changedInstance(colorScheme) ? 16384 : 8192);
        // The body is skipped only when the masked flags equal 599186 and shouldExecute agrees;
        // any changed argument or an outside request forces it to run.
        if (hasNestedScroll.shouldExecute((topBarAction & 599187) != 599186, topBarAction & 1)) {
            hasNestedScroll.startDefaults();
            // The low bit of the caller flags, together with still-valid defaults, lets the
            // defaults section be skipped.
            if ((scrollBehavior & 1) != 0 && !hasNestedScroll.getDefaultsInvalid()) {
                hasNestedScroll.skipToGroupEnd();
            }
            hasNestedScroll.endDefaults();
            // Non-zero when any of the four color arguments changed
            hasNestedScroll2 = ((topBarAction & 14) == 4 ? 1 : 0)
            | ((topBarAction & 112) == 32 ? 1 : 0)
                    | ((topBarAction & 7168) == 2048 ? 1 : 0)
                            | ((topBarAction & 57344) == 16384 ? 1 : 0);
            // On first composition this slot holds Composer.Empty, which forces the first build
            // below.
            Object rememberedColorScheme = hasNestedScroll.rememberedValue();
            // The palette is kept between calls. It is rebuilt only when the stored slot still
            // holds Composer.Empty or a colour argument changed. A change in messages alone keeps the old
            // palette.
            if (hasNestedScroll2 != 0 || rememberedColorScheme == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The four strings go to buildPalette in the order brand, accent, background,
                // scheme. The palette is then converted into the ColorScheme that the content
                // receives.
                rememberedColorScheme = a.ColorSchemeFactory.fromPalette(
                    ColorPalettes.buildPalette(brandColor, accentColor, backgroundColorHex, colorScheme)
                );
                hasNestedScroll.updateRememberedValue(rememberedColorScheme);
            }
            // The cast holds because this slot is only ever written at the update above.
            ColorScheme composable = (ColorScheme) rememberedColorScheme;
            // The content lambda gets the scheme, messages, nestedScroll and topBarConfig. The
            // colour strings reach the content only through the scheme.
            LayoutSpacer.place(
                SizeModifiers.fill(1.0f),
                null,
                m0.h_2.d(
                    -1950606742,
                    new StepContentLambda(composable, messages, nestedScroll, topBarConfig),
                    hasNestedScroll
                ),
                hasNestedScroll,
                3078
            );
        } else {
            // Skipping keeps the UI emitted by the last run unchanged.
            hasNestedScroll.skipToGroupEnd();
        }

        // When endRestartGroup() yields a scope, it gets a lambda holding every argument except the Composer, so a
        // later invocation sees the same inputs.
        androidx.compose.runtime.ScopeUpdateScope scope = hasNestedScroll.endRestartGroup();
        // A null scope means nothing can restart this group, so no lambda is registered.
        if (scope != null) {
            scope.updateScope(new BookingSummaryLambda(
                brandColor,
                accentColor,
                messages,
                backgroundColorHex,
                colorScheme,
                nestedScroll,
                topBarConfig,
                scrollBehavior
            ));
        }
    }

    /**
     * Returns a fixed set of eleven numbers per form factor. COMPACT is smallest throughout, for
     * example 560 in the last slot against 760 for TALL and 820 for WIDE.
     */
    public static final KioskDimens dimensionsFor(FormFactor formFactor) {
        switch (formFactor) {
            case WIDE:
                return new KioskDimens(formFactor, 40, 16, 32, 72, 84, 20, 28, 76, 60, 32, 820);
            case TALL:
                return new KioskDimens(formFactor, 36, 16, 32, 76, 88, 20, 28, 76, 64, 34, 760);
            case COMPACT:
                return new KioskDimens(formFactor, 16, 12, 20, 64, 72, 16, 22, 56, 48, 26, 560);
            default:
                // Not reachable with the three current constants. An added FormFactor constant
                // with no case here throws instead of returning null.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The line height is the factor times the size, so 20 with 1.4 gives 28. Letter spacing is
     * passed through as given, so 0 leaves spacing unchanged and negative values tighten it.
     */
    public static final TextStyle createTextStyle(int sizeSp, androidx.compose.ui.text.font.FontWeight weight, float lineHeightFactor, float letterSpacingEm) {
        return f1.j0_2.b(
            org.slf4j.helpers.d_2.F(sizeSp),
            weight,
            fontFamily,
            org.slf4j.helpers.d_2.S(8589934592L, letterSpacingEm),
            org.slf4j.helpers.d_2.S(4294967296L, lineHeightFactor * sizeSp),
            16645977
        );
    }

    /**
     * Every branch fills the same eight slots in the same order. Only the first two slots get
     * negative letter spacing, and the last slot gets positive spacing.
     */
    public static final Typography typographyFor(FormFactor formFactor) {
        switch (formFactor) {
            case WIDE:
                return new Typography(
                    createTextStyle(68, FontWeight.Companion.getBold(), 1.05f, -0.025f),
                    createTextStyle(40, FontWeight.Companion.getBold(), 1.12f, -0.015f),
                    createTextStyle(24, FontWeight.Companion.getSemiBold(), 1.25f, 0.0f),
                    createTextStyle(20, FontWeight.Companion.getNormal(), 1.4f, 0.0f),
                    createTextStyle(20, FontWeight.Companion.getSemiBold(), 1.4f, 0.0f),
                    createTextStyle(17, FontWeight.Companion.getMedium(), 1.35f, 0.0f),
                    createTextStyle(23, FontWeight.Companion.getSemiBold(), 1.2f, 0.0f),
                    createTextStyle(72, FontWeight.Companion.getBold(), 1.1f, 0.02f)
                );
            // Same as WIDE except the first, second and last sizes, which are 64, 38 and 68
            // instead of 68, 40 and 72.
            case TALL:
                return new Typography(
                    createTextStyle(64, FontWeight.Companion.getBold(), 1.05f, -0.025f),
                    createTextStyle(38, FontWeight.Companion.getBold(), 1.12f, -0.015f),
                    createTextStyle(24, FontWeight.Companion.getSemiBold(), 1.25f, 0.0f),
                    createTextStyle(20, FontWeight.Companion.getNormal(), 1.4f, 0.0f),
                    createTextStyle(20, FontWeight.Companion.getSemiBold(), 1.4f, 0.0f),
                    createTextStyle(17, FontWeight.Companion.getMedium(), 1.35f, 0.0f),
                    createTextStyle(23, FontWeight.Companion.getSemiBold(), 1.2f, 0.0f),
                    createTextStyle(68, FontWeight.Companion.getBold(), 1.1f, 0.02f)
                );
            // Smaller on every slot. The factors also change, for example 38 with 1.08 gives a
            // line height of 41.04.
            case COMPACT:
                return new Typography(
                    createTextStyle(38, FontWeight.Companion.getBold(), 1.08f, -0.02f),
                    createTextStyle(26, FontWeight.Companion.getBold(), 1.15f, -0.01f),
                    createTextStyle(19, FontWeight.Companion.getSemiBold(), 1.25f, 0.0f),
                    createTextStyle(16, FontWeight.Companion.getNormal(), 1.4f, 0.0f),
                    createTextStyle(16, FontWeight.Companion.getSemiBold(), 1.4f, 0.0f),
                    createTextStyle(14, FontWeight.Companion.getMedium(), 1.35f, 0.0f),
                    createTextStyle(18, FontWeight.Companion.getSemiBold(), 1.2f, 0.0f),
                    createTextStyle(44, FontWeight.Companion.getBold(), 1.1f, 0.02f)
                );
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
