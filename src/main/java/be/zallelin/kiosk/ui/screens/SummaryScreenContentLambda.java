/*
 * Draws the lower part of the booking summary: a panel describing the quote, followed by an action
 * bar whose buttons depend on the quote error and on hasOptions. The panel appears only when quote
 * is non-null and loading is false. Within it, showDetails chooses between a price view (price
 * label, optional note, formatted price) and a cash view (cash icon, cash payment label, optional
 * note). The action bar is drawn whenever O lets the body run, even with no quote. Callback
 * objects are built only when the h check on callbacks is true or L returns emptySlot, then handed
 * to g0, mirroring the remember pattern in ScreenButtonsLambda.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.data.IndexedAction;
import be.zallelin.kiosk.data.Quote;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.i18n.Lang;
import be.zallelin.kiosk.ui.theme.FormFactor;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.messages.Formats;
import app.messages.LocalizedMessages;
import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.design.Typography;

/**
 * Captures every input the summary body reads. flowState supplies lang, quoteError and submitting,
 * and the other fields are read as given.
 */
public final class SummaryScreenContentLambda implements Function2 {
   /**
    * May be null; a null quote hides the whole panel but still leaves the action bar below it.
    */
   public final Quote quote;
   public final boolean loading;
   public final ColorScheme colors;
   public final FlowState flowState;
   public final FlowController callbacks;
   public final LocalizedMessages strings;
   /**
    * When true and the quote error is not transient, the bar gets the back callback and an
    * IndexedAction(10) primary with no label.
    */
   public final boolean hasOptions;
   public final FlowView viewState;
   public final KioskDimens layout;
   /**
    * True selects the price view; false selects the cash view.
    */
   public final boolean showDetails;
   /**
    * Optional caption under the first label in either view; null draws no caption, but a W call
    * with its own key still runs.
    */
   public final String note;

   public SummaryScreenContentLambda(Quote quote, boolean loading, ColorScheme colors, FlowState flowState,
         FlowController callbacks, LocalizedMessages strings, boolean hasOptions, FlowView viewState,
         KioskDimens layout, boolean showDetails, String note) {
      this.quote = quote;
      this.loading = loading;
      this.colors = colors;
      this.flowState = flowState;
      this.callbacks = callbacks;
      this.strings = strings;
      this.hasOptions = hasOptions;
      this.viewState = viewState;
      this.layout = layout;
      this.showDetails = showDetails;
      this.note = note;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      FlowState flowState = this.flowState;
      // lang is read once, then used both to format the price and to build the primary button
      // label.
      Lang lang = flowState.lang;
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
      int changed = (Integer) o2;
      // shouldRender is false only when changed & 3 equals 2, as with 2 or 10. It and bit 0 are
      // the inputs to O, and a false result sends control to R at the end.
      boolean shouldRender = (changed & 3) != 2;
      int forceFlag = changed & 1;
      androidx.compose.runtime.k0_2 composerImpl = (androidx.compose.runtime.k0_2) composer;
      androidx.compose.ui.node.n_2 node = composerImpl.a_4;
      if (composerImpl.O(forceFlag, shouldRender)) {
         Quote quote = this.quote;
         LocalizedMessages strings = this.strings;
         // Both conditions must hold, so a non-null quote stays hidden while loading is true.
         if (quote != null && !loading) {
            composerImpl.W(286996584);
            androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fullWidth = v.v0_2.b(modifierCompanion, 1.0F);
            ColorScheme colors = this.colors;
            // colors.panel is the color for the outer column, and rectangleShape is reused for the
            // divider line below.
            long panelColor = colors.panel;
            androidx.compose.ui.graphics.i0_2 rectangleShape = androidx.compose.ui.graphics.y_2.b;
            androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.i.f(fullWidth, panelColor, rectangleShape);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = v.g_2.b;
            androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            // The outer column is built from a vertical arrangement and start alignment, and the
            // same pair is reused for the details and cash columns further down.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = v.v_2.a(verticalArrangement, startAlignment, composer, 0);
            // Long.hashCode folds composerImpl.T into an int by XOR of its upper and lower 32
            // bits; for example, 0x100000002 gives 3.
            int keyHash = Long.hashCode(composerImpl.T);
            androidx.compose.runtime.u1_2 localMap = composerImpl.l();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.h_2.a(composer, panelModifier);
            androidx.compose.ui.node.g_2.z0.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
            composerImpl.Z();
            // The S check decides whether nodeFactory is passed to k or j0 is called instead; both
            // paths continue with the same setter calls.
            if (composerImpl.S) {
               composerImpl.k(nodeFactory);
            } else {
               composerImpl.j0();
            }
            // These setter functions are reused by the row, details and cash nodes in the same
            // order: measure policy, local map, key hash, then modifier. The later nodes do the
            // key hash step through f1.f0_2.s.
            Function2 setMeasurePolicy = androidx.compose.ui.node.f_2.e;
            androidx.compose.runtime.j.p(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.f_2.d;
            androidx.compose.runtime.j.p(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.f_2.f;
            androidx.compose.runtime.j.p(composer, boxedKeyHash, setKeyHash);
            Function1 applyKeyHash = androidx.compose.ui.node.f_2.g;
            androidx.compose.runtime.j.l(composer, applyKeyHash);
            Function2 setModifier = androidx.compose.ui.node.f_2.c;
            androidx.compose.runtime.j.p(composer, columnModifier, setModifier);
            // 1px divider line above the summary row
            v.o_2.a(androidx.compose.foundation.i.f(v.v0_2.c(v.v0_2.b(modifierCompanion, 1.0F), 1),
                  androidx.compose.ui.graphics.s_2.b(colors.outline, 0.6F), rectangleShape), composer, 0);
            androidx.compose.ui.Modifier rowWidth = v.v0_2.b(modifierCompanion, 1.0F);
            KioskDimens layout = this.layout;
            // The third argument is 8 when layout.formFactor is COMPACT and 14 for any other form
            // factor, alongside layout.horizontalPadding.
            androidx.compose.ui.Modifier rowPadding = v.i.h(rowWidth, layout.horizontalPadding,
                  layout.formFactor == FormFactor.COMPACT ? 8 : 14);
            // The row policy is built with centre-vertical alignment and the flag value 48.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            androidx.compose.runtime.u1_2 rowLocalMap = composerImpl.l();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.h_2.a(composer, rowPadding);
            composerImpl.Z();
            if (composerImpl.S) {
               composerImpl.k(nodeFactory);
            } else {
               composerImpl.j0();
            }
            androidx.compose.runtime.j.p(composer, rowPolicy, setMeasurePolicy);
            androidx.compose.runtime.j.p(composer, rowLocalMap, setLocalMap);
            f1.f0_2.s(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
            boolean showDetails = this.showDetails;
            String note = this.note;
            // Price view: a weighted column of labels, followed by the price text in the same row.
            if (showDetails) {
               composerImpl.W(-1627693257);
               if (!(1.0F > 0.0)) {
                  throw new IllegalArgumentException("invalid weight; must be greater than zero");
               }
               // The weight 1.0 is checked to be positive and capped at Float.MAX_VALUE, so it
               // passes through unchanged; layout.gap is the only non-zero value among the four
               // padding arguments.
               androidx.compose.ui.Modifier detailsPadding = v.i.j(new v.g0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                     true), 0.0F, 0.0F, layout.gap, 0.0F, 11);
               androidx.compose.ui.layout.MeasurePolicy detailsPolicy = v.v_2.a(verticalArrangement, startAlignment, composer, 0);
               int detailsKeyHash = Long.hashCode(composerImpl.T);
               androidx.compose.runtime.u1_2 detailsLocalMap = composerImpl.l();
               androidx.compose.ui.Modifier detailsModifier = androidx.compose.ui.h_2.a(composer, detailsPadding);
               composerImpl.Z();
               if (composerImpl.S) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.j0();
               }
               androidx.compose.runtime.j.p(composer, detailsPolicy, setMeasurePolicy);
               androidx.compose.runtime.j.p(composer, detailsLocalMap, setLocalMap);
               f1.f0_2.s(detailsKeyHash, composer, setKeyHash, composer, applyKeyHash);
               androidx.compose.runtime.j.p(composer, detailsModifier, setModifier);
               // quote.priceIsEstimate true shows the estimated-price label, and false shows the
               // fixed-price label.
               String priceLabel = quote.priceIsEstimate ? strings.estimatedPriceLabel() : strings.fixedPriceLabel();
               androidx.compose.runtime.z2_2 localTypography = AppTypography.LocalTypography;
               androidx.compose.runtime.k0_2 typographyComposer = (androidx.compose.runtime.k0_2) composer;
               f1.j0_2 bodyStyle = ((Typography) typographyComposer.j(localTypography)).body;
               b0.o_2.b(priceLabel, null, colors.text, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
               // Both outcomes call W with a distinct key before the shared p(false), so the
               // number of calls is the same whether or not note is null.
               if (note != null) {
                  composerImpl.W(-1129225627);
                  f1.j0_2 captionStyle = ((Typography) typographyComposer.j(localTypography)).caption;
                  b0.o_2.b(note, null, colors.textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
               } else {
                  composerImpl.W(-1129168928);
               }
               // The p(false) then p(true) order matches the end of the cash branch, so both views
               // leave the same sequence of calls before the shared tail.
               composerImpl.p(false);
               composerImpl.p(true);
               ZoneId zone = Formats.zone;
               // Formats.formatPrice receives the amount in cents, the quote's currency and the
               // flow language, so the shown text follows lang.
               String price = Formats.formatPrice(quote.priceCents, quote.currency, lang);
               f1.j0_2 headlineStyle = ((Typography) typographyComposer.j(localTypography)).headline;
               // The mask 0xff00000000L keeps bits 32 to 39 of fontSize, and that is passed to S
               // together with the number read by o1.m_2.c multiplied by 0.82.
               long fontSize = ((Typography) typographyComposer.j(localTypography)).headline.a.b;
               org.slf4j.helpers.d_2.q(fontSize);
               // Price text is drawn at 82% of the headline size
               long scaledFontSize = org.slf4j.helpers.d_2.S(fontSize & 0xff00000000L, o1.m_2.c(fontSize) * 0.82F);
               // Line height goes through the same 0.82 scaling as the font size, so a headline of
               // 30 over 36 becomes 24.6 over 29.52 and the ratio is kept.
               long lineHeight = ((Typography) typographyComposer.j(localTypography)).headline.b.c;
               org.slf4j.helpers.d_2.q(lineHeight);
               f1.j0_2 priceStyle = f1.j0_2.a(headlineStyle, scaledFontSize, null, null, 0L,
                     org.slf4j.helpers.d_2.S(lineHeight & 0xff00000000L, o1.m_2.c(lineHeight) * 0.82F), null, 16646141);
               // The price is drawn with priceStyle, a copy of the headline style carrying both
               // scaled values.
               b0.o_2.b(price, null, colors.text, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, priceStyle, composer, 0, 27648, 106490);
               composerImpl.p(false);
            } else {
               // Cash view: the CASH icon at layout.iconSize, then v.i.b with a modifier built
               // from 12, then a weighted column with the cash payment label and the optional
               // note.
               composerImpl.W(-1627032957);
               org.slf4j.helpers.d_2.c(KioskIcon.CASH, colors.text, null, layout.iconSize, 0.0F, composer, 6, 20);
               v.i.b(composer, v.v0_2.g(modifierCompanion, 12));
               float weight = 1.0F;
               if (!(1.0F > 0.0)) {
                  throw new IllegalArgumentException("invalid weight; must be greater than zero");
               }
               // The same positive check and Float.MAX_VALUE cap as in the price view leave this
               // weight at 1.0.
               v.g0_2 weightModifier = new v.g0_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
               androidx.compose.ui.layout.MeasurePolicy cashPolicy = v.v_2.a(verticalArrangement, startAlignment, composer, 0);
               int cashKeyHash = Long.hashCode(composerImpl.T);
               androidx.compose.runtime.u1_2 cashLocalMap = composerImpl.l();
               androidx.compose.ui.Modifier cashModifier = androidx.compose.ui.h_2.a(composer, weightModifier);
               composerImpl.Z();
               if (composerImpl.S) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.j0();
               }
               androidx.compose.runtime.j.p(composer, cashPolicy, setMeasurePolicy);
               androidx.compose.runtime.j.p(composer, cashLocalMap, setLocalMap);
               f1.f0_2.s(cashKeyHash, composer, setKeyHash, composer, applyKeyHash);
               androidx.compose.runtime.j.p(composer, cashModifier, setModifier);
               String cashLabel = strings.cashPaymentLabel();
               androidx.compose.runtime.z2_2 localTypography = AppTypography.LocalTypography;
               androidx.compose.runtime.k0_2 typographyComposer = (androidx.compose.runtime.k0_2) composer;
               f1.j0_2 bodyStyle = ((Typography) typographyComposer.j(localTypography)).body;
               b0.o_2.b(cashLabel, null, colors.text, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
               // As in the price view, each outcome of the note check calls W with its own key
               // before the shared p(false).
               if (note != null) {
                  composerImpl.W(-2047523972);
                  f1.j0_2 captionStyle = ((Typography) typographyComposer.j(localTypography)).caption;
                  b0.o_2.b(note, null, colors.textMuted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
               } else {
                  composerImpl.W(-2047467273);
               }
               // Gives the same p(false), p(true), p(false) sequence that ends the price view,
               // where the price text sits before the last call.
               composerImpl.p(false);
               composerImpl.p(true);
               composerImpl.p(false);
            }
            // The shared tail after either view follows, in reverse order, the row, the outer
            // column and W(286996584) opened above.
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(false);
         } else {
            // Without a displayable quote, only the W and p pair with key 288532262 runs, and
            // control falls through to the action bar.
            composerImpl.W(288532262);
            composerImpl.p(false);
         }
         // quoteError may be null or any code; only the four codes tested below lead to the retry
         // bar.
         ErrorCode quoteError = flowState.quoteError;
         ErrorCode networkError = ErrorCode.NETWORK;
         FlowController callbacks = this.callbacks;
         androidx.compose.runtime.f_2 emptySlot = androidx.compose.runtime.l_2.a;
         // References are compared with !=, so a null quoteError, or any code other than NETWORK,
         // UPSTREAM_ERROR, UNKNOWN and RATE_LIMITED, takes the normal button branch.
         if (quoteError != networkError && quoteError != ErrorCode.UPSTREAM_ERROR && quoteError != ErrorCode.UNKNOWN
               && quoteError != ErrorCode.RATE_LIMITED) {
            if (hasOptions) {
               composerImpl.W(-267775653);
               // The back callback is rebuilt only when the h check on callbacks is true or L
               // returns emptySlot; otherwise the stored object is reused.
               boolean callbacksChanged = composerImpl.h(callbacks);
               Object onBack = composerImpl.L();
               if (callbacksChanged || onBack == emptySlot) {
                  onBack = new BookingScreensKt$SummaryScreen$2$4$1(callbacks);
                  composerImpl.g0(onBack);
               }
               Function0 backAction = (Function0) (KFunction) onBack;
               Object onPrimary = composerImpl.L();
               // The IndexedAction(10) primary is built only when L returns emptySlot, with no
               // callbacks check, so a later change to callbacks keeps the object built first.
               if (onPrimary == emptySlot) {
                  onPrimary = new IndexedAction(10);
                  composerImpl.g0(onPrimary);
               }
               // No primary label is passed in this variant; the label position is null, unlike
               // the other two calls.
               ButtonDefaultsKt.ActionBar(backAction, null, (Function0) onPrimary, null, false, null, false, composer, 432, 120);
               composerImpl.p(false);
            } else {
               composerImpl.W(-267772741);
               boolean callbacksChanged = composerImpl.h(callbacks);
               Object onBack = composerImpl.L();
               if (callbacksChanged || onBack == emptySlot) {
                  onBack = new BookingScreensKt$SummaryScreen$2$6$1(callbacks);
                  composerImpl.g0(onBack);
               }
               Function0 backAction = (Function0) (KFunction) onBack;
               FlowView viewState = this.viewState;
               // primaryLabel is derived from viewState.primary, the flow language and strings on
               // every pass.
               String primaryLabel = ButtonDefaultsKt.primaryLabel(viewState.primary, lang, strings);
               // A separate h check comes before the second L read, following the
               // one-check-per-callback order used throughout.
               boolean callbacksChangedAgain = composerImpl.h(callbacks);
               Object onPrimary = composerImpl.L();
               if (callbacksChangedAgain || onPrimary == emptySlot) {
                  onPrimary = new BookingScreensKt$SummaryScreen$2$7$1(callbacks);
                  composerImpl.g0(onPrimary);
               }
               // Only this variant passes viewState.canContinue and flowState.submitting; the
               // other two calls put false in those positions.
               ButtonDefaultsKt.ActionBar(backAction, primaryLabel, (Function0) (KFunction) onPrimary, null,
                     viewState.canContinue, null, flowState.submitting, composer, 0, 40);
               composerImpl.p(false);
            }
         } else {
            // Quote failed for a transient reason: offer a retry
            composerImpl.W(-267780022);
            // Back and retry each get their own h check and L read, in the same order on every
            // pass.
            boolean callbacksChanged = composerImpl.h(callbacks);
            Object onBack = composerImpl.L();
            if (callbacksChanged || onBack == emptySlot) {
               onBack = new BookingScreensKt$SummaryScreen$2$2$1(callbacks);
               composerImpl.g0(onBack);
            }
            Function0 backAction = (Function0) (KFunction) onBack;
            // tryAgainLabel and KioskIcon.RESTART mark the primary button in this variant.
            String retryLabel = strings.tryAgainLabel();
            boolean callbacksChangedAgain = composerImpl.h(callbacks);
            Object onRetry = composerImpl.L();
            if (callbacksChangedAgain || onRetry == emptySlot) {
               onRetry = new BookingScreensKt$SummaryScreen$2$3$1(callbacks);
               composerImpl.g0(onRetry);
            }
            // Compared with the other calls, this one adds the RESTART icon and passes 196608 and
            // 88 as the trailing ints.
            ButtonDefaultsKt.ActionBar(backAction, retryLabel, (Function0) (KFunction) onRetry, null, false,
                  KioskIcon.RESTART, false, composer, 196608, 88);
            composerImpl.p(false);
         }
      } else {
         // Reached when O returns false; none of the panel or action bar code runs.
         composerImpl.R();
      }
      return Unit.INSTANCE;
   }
}
