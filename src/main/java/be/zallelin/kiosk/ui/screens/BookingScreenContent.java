package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.Booking;
import be.zallelin.kiosk.data.KioskConfig;
import be.zallelin.kiosk.flow.FlowState;

import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.design.Typography;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.messages.Formats;
import app.messages.LocalizedMessages;

/**
 * Content with two modes fixed by the constructor: kind 0 draws the counter control from four
 * strings and two actions, and kind 1 draws the booking summary. The fields are typed Object so
 * both modes can share them, and the casts in invoke must match the constructor that was used.
 */
public final class BookingScreenContent implements Function2 {

  public final Object strings;

  public final Object booking;

  public final Object styles;

  public final Object config;

  public final Object colors;

  public final Object navigation;

  public final int kind;

  /**
   * changed is not stored; kind 0 always forwards the same constant flags.
   */
  public BookingScreenContent(String first, String second, String third, String fourth, Function0<Unit> action, Function0<Unit> secondAction, int changed) {
    this.kind = 0;
    this.strings = first;
    this.booking = second;
    this.styles = third;
    this.config = fourth;
    this.colors = action;
    this.navigation = secondAction;
  }
  public BookingScreenContent(LocalizedMessages localizedMessages, Booking booking, KioskDimens kioskDimens, KioskConfig kioskConfig, ColorScheme colorScheme, FlowState flowState) {
    super();
    this.kind = 1;
    this.strings = localizedMessages;
    this.booking = booking;
    this.styles = kioskDimens;
    this.config = kioskConfig;
    this.colors = colorScheme;
    this.navigation = flowState;
  }
  @Override
  public final Object invoke(Object o, Object p2) {
    // Any non-zero kind takes the summary branch, and only the second constructor sets kind 1.
    if (this.kind != 0) {
      final LocalizedMessages strings = (LocalizedMessages) this.strings;
      final Booking booking = (Booking) this.booking;
      final KioskDimens styles = (KioskDimens) this.styles;
      final KioskConfig config = (KioskConfig) this.config;
      final ColorScheme colors = (ColorScheme) this.colors;
      final FlowState navigation = (FlowState) this.navigation;
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
      int changed = (Integer) p2;
      androidx.compose.runtime.k0_2 composerImpl = (androidx.compose.runtime.k0_2) composer;
      androidx.compose.ui.node.n_2 applier = composerImpl.a_4;
      if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
        v.e_2 top = v.g_2.b;
        androidx.compose.ui.c_2 start = androidx.compose.ui.a_2.m;
        // Outer column: route, then fare and payment rows.
        v.x_2 columnAlignment = v.v_2.a(top, start, composer, 0);
        int hashCode = Long.hashCode(composerImpl.T);
        androidx.compose.runtime.u1_2 locals = composerImpl.l();
        androidx.compose.ui.i modifier = androidx.compose.ui.i.a;
        androidx.compose.ui.l_2 columnModifier = androidx.compose.ui.h_2.a(composer, modifier);
        Function0 createNode = androidx.compose.ui.node.f_2.b;
        composerImpl.Z();
        if (composerImpl.S) {
          composerImpl.k(createNode);
        } else {
          composerImpl.j0();
        }
        Function2 setPolicy = androidx.compose.ui.node.f_2.e;
        androidx.compose.runtime.j.p(composer, columnAlignment, setPolicy);
        Function2 setLocals = androidx.compose.ui.node.f_2.d;
        androidx.compose.runtime.j.p(composer, locals, setLocals);
        Integer keyHash = hashCode;
        Function2 setHash = androidx.compose.ui.node.f_2.f;
        androidx.compose.runtime.j.p(composer, keyHash, setHash);
        Function1 hashUpdate = androidx.compose.ui.node.f_2.g;
        androidx.compose.runtime.j.l(composer, hashUpdate);
        Function2 setModifier = androidx.compose.ui.node.f_2.c;
        androidx.compose.runtime.j.p(composer, columnModifier, setModifier);
        final String str = strings.pickupLabel();
        final String str2 = booking.pickupAddress;
        final Integer fare = booking.fareAmount;
        final String str3 = strings.dropoffLabel();
        final String str4 = booking.dropoffAddress;
        // A missing dropoff address shows the unset text instead of null; the pickup address is
        // passed as it is.
        ScreenComponents.StyledText(str, str2, str3, str4 == null ? strings.dropoffUnsetText() : str4, null, 0L, 0L, 0L, null, composer, 0, 1008);
        v.i.b(composer, v.v0_2.c(modifier, styles.gap));
        v.s0_2 rowAlignment = v.r0_2.a(v.g_2.g(styles.gapLarge), androidx.compose.ui.a_2.j, composer, 0);
        int hashCode2 = Long.hashCode(composerImpl.T);
        androidx.compose.runtime.u1_2 rowLocals = composerImpl.l();
        androidx.compose.ui.l_2 rowModifier = androidx.compose.ui.h_2.a(composer, modifier);
        composerImpl.Z();
        if (composerImpl.S) {
          composerImpl.k(createNode);
        } else {
          composerImpl.j0();
        }
        androidx.compose.runtime.j.p(composer, rowAlignment, setPolicy);
        androidx.compose.runtime.j.p(composer, rowLocals, setLocals);
        f1.f0_2.s(hashCode2, composer, setHash, composer, hashUpdate);
        androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
        // The fare block is drawn only when showFare is on and a fare exists. A null fare hides it
        // even with showFare set, while the payment block below is always drawn.
        if (config.features.showFare && fare != null) {
          composerImpl.W(-699146618);
          v.x_2 columnAlignment2 = v.v_2.a(top, start, composer, 0);
          int hashCode4 = Long.hashCode(composerImpl.T);
          androidx.compose.runtime.u1_2 fareLocals = composerImpl.l();
          androidx.compose.ui.l_2 fareModifier = androidx.compose.ui.h_2.a(composer, modifier);
          composerImpl.Z();
          if (composerImpl.S) {
            composerImpl.k(createNode);
          } else {
            composerImpl.j0();
          }
          androidx.compose.runtime.j.p(composer, columnAlignment2, setPolicy);
          androidx.compose.runtime.j.p(composer, fareLocals, setLocals);
          f1.f0_2.s(hashCode4, composer, setHash, composer, hashUpdate);
          androidx.compose.runtime.j.p(composer, fareModifier, setModifier);
          // fixedFare only changes the label; the amount is formatted the same way for both kinds
          // of fare.
          final String str5 = booking.fixedFare ? strings.fixedFareLabel() : strings.estimatedFareLabel();
          final androidx.compose.runtime.z2_2 typographyLocal = AppTypography.titleMediumStyle;
          f1.j0_2 labelStyle = ((Typography) composerImpl.j(typographyLocal)).labelStyle;
          b0.o_2.b(str5, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
          final ZoneId brussels = Formats.BRUSSELS;
          // fare is non-null here because of the check above; the currency comes from the booking
          // and the locale from the flow state.
          String fareText = Formats.formatMoney(fare, booking.currency, navigation.locale);
          f1.j0_2 valueStyle = ((Typography) composerImpl.j(typographyLocal)).valueStyle;
          b0.o_2.b(fareText, null, colors.valueColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
          composerImpl.p(true);
          composerImpl.p(false);
        } else {
          composerImpl.W(-698815073);
          composerImpl.p(false);
        }
        v.x_2 verticalAlignment = v.v_2.a(top, start, composer, 0);
        int hashCode3 = Long.hashCode(composerImpl.T);
        androidx.compose.runtime.u1_2 paymentLocals = composerImpl.l();
        androidx.compose.ui.l_2 paymentModifier = androidx.compose.ui.h_2.a(composer, modifier);
        composerImpl.Z();
        if (composerImpl.S) {
          composerImpl.k(createNode);
        } else {
          composerImpl.j0();
        }
        androidx.compose.runtime.j.p(composer, verticalAlignment, setPolicy);
        androidx.compose.runtime.j.p(composer, paymentLocals, setLocals);
        f1.f0_2.s(hashCode3, composer, setHash, composer, hashUpdate);
        androidx.compose.runtime.j.p(composer, paymentModifier, setModifier);
        final String str6 = strings.paymentLabel();
        final androidx.compose.runtime.z2_2 typographyLocal = AppTypography.titleMediumStyle;
        f1.j0_2 labelStyle = ((Typography) composerImpl.j(typographyLocal)).labelStyle;
        b0.o_2.b(str6, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
        // The status text comes from the booking through paymentStatusText and is shown in both
        // fare cases.
        String statusText = WizardScreensKt.paymentStatusText(booking, strings);
        f1.j0_2 valueStyle = ((Typography) composerImpl.j(typographyLocal)).valueStyle;
        b0.o_2.b(statusText, null, colors.valueColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
        composerImpl.p(true);
        composerImpl.p(true);
        composerImpl.p(true);
      } else {
        composerImpl.R();
      }
    } else {
      // In kind 0 the four strings sit in strings, booking, styles and config, in that order, and
      // the two actions sit in colors and navigation.
      final Function0 action = (Function0) this.colors;
      final Function0 secondAction = (Function0) this.navigation;
      WizardScreensKt.counterControl((String) this.strings, (String) this.booking, (String) this.styles, (String) this.config, action, secondAction, (androidx.compose.runtime.m_2) o, androidx.compose.runtime.j.s(1));
    }
    return Unit.INSTANCE;
  }
}
