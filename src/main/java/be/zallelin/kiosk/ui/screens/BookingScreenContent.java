/*
 * Renders a Compose UI body for one of two call shapes chosen at construction and stored in kind.
 * With kind 1 it builds a booking summary. That summary is an outer vertical node holding the
 * pickup and drop-off text and a gap, then a horizontal node with an optional fare column and a
 * payment column. With kind 0 it hands four strings and two click actions to
 * WizardScreensKt.counterControl. Every constructor argument sits in shared Object fields that
 * invoke casts back according to kind, so each field's real type depends on which constructor ran.
 */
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
 * Implements Function2 so the instance can be invoked with a composer and a changed-flags value;
 * both paths of invoke return Unit.INSTANCE.
 */
public final class BookingScreenContent implements Function2 {

  /**
   * Typed Object, like the five fields below, because its content depends on kind: the
   * LocalizedMessages in kind 1, the first counterControl string in kind 0.
   */
  public final Object strings;

  public final Object booking;

  public final Object styles;

  public final Object config;

  /**
   * The ColorScheme for label and value text in kind 1; the first Function0 action in kind 0.
   */
  public final Object colors;

  /**
   * The FlowState in kind 1, which supplies the language for fare formatting; the second action in
   * kind 0.
   */
  public final Object navigation;

  /**
   * Set to 0 or 1 by the constructors; invoke only tests kind != 0, so any nonzero value would
   * take the booking summary path.
   */
  public final int kind;

  /**
   * Kind 0 constructor: the four strings go into strings, booking, styles and config, and the two
   * actions into colors and navigation, which is the order invoke reads them back in.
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
  /**
   * Kind 1 constructor: keeps the data the summary needs, and nothing is read or formatted until
   * invoke runs.
   */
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
  /**
   * Expects o to be a Compose Composer and, in kind 1, p2 to be an Integer with the changed flags,
   * since both are cast without checks.
   */
  @Override
  public final Object invoke(Object o, Object p2) {
    if (this.kind != 0) {
      final LocalizedMessages strings = (LocalizedMessages) this.strings;
      final Booking booking = (Booking) this.booking;
      final KioskDimens styles = (KioskDimens) this.styles;
      final KioskConfig config = (KioskConfig) this.config;
      final ColorScheme colors = (ColorScheme) this.colors;
      final FlowState navigation = (FlowState) this.navigation;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      int changed = (Integer) p2;
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      // When (changed & 3) == 2 the caller reports unchanged inputs, and bit 0 is passed as the
      // force flag; if shouldExecute returns false, the else branch skips the whole group and the
      // earlier output stays.
      if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
        androidx.compose.foundation.layout.Arrangement.Vertical top = v.g_2.b;
        androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
        // Outer column: route, then fare and payment rows.
        androidx.compose.ui.layout.MeasurePolicy columnAlignment = v.v_2.a(top, start, composer, 0);
        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.h_2.a(composer, modifier);
        Function0 createNode = androidx.compose.ui.node.f_2.b;
        // Each startReusableNode opens a layout node. On first composition getInserting is true
        // and a node is created; otherwise the existing node is reused. Each node is closed by a
        // matching endNode: four in all when the fare shows, three otherwise.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
          composerImpl.createNode(createNode);
        } else {
          composerImpl.useNode();
        }
        // The measure policy, composition locals, key hash and modifier are written into the node
        // in this order, and the row, fare and payment nodes repeat the same sequence with their
        // own values.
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
        final String str2 = booking.getPickupText();
        // priceCents may be null, and a null fare hides the fare column below even when prices are
        // enabled.
        final Integer fare = booking.getPriceCents();
        final String str3 = strings.dropoffLabel();
        final String str4 = booking.getDestinationText();
        // A null destination text is replaced by dropoffUnsetText. The trailing 1008 (bits 4 to 9
        // set) fills the same slot that StyledTextContent.flags fills.
        ScreenComponents.StyledText(str, str2, str3, str4 == null ? strings.dropoffUnsetText() : str4, null, 0L, 0L, 0L, null, composer, 0, 1008);
        v.i.b(composer, v.v0_2.c(modifier, styles.gap));
        androidx.compose.ui.layout.MeasurePolicy rowAlignment = v.r0_2.a(v.g_2.g(styles.gapLarge), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
        int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.h_2.a(composer, modifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
          composerImpl.createNode(createNode);
        } else {
          composerImpl.useNode();
        }
        androidx.compose.runtime.j.p(composer, rowAlignment, setPolicy);
        androidx.compose.runtime.j.p(composer, rowLocals, setLocals);
        f1.f0_2.s(hashCode2, composer, setHash, composer, hashUpdate);
        androidx.compose.runtime.j.p(composer, rowModifier, setModifier);
        // The fare column needs both the showPrice feature and a non-null fare; for example,
        // showPrice true with priceCents null takes the empty else branch.
        if (config.getFeatures().getShowPrice() && fare != null) {
          // Each branch opens a replace group with its own key, and the else branch's group is
          // empty, so the composer can tell the two layouts apart when showPrice or the fare
          // changes between compositions.
          composerImpl.startReplaceGroup(-699146618);
          androidx.compose.ui.layout.MeasurePolicy columnAlignment2 = v.v_2.a(top, start, composer, 0);
          int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
          androidx.compose.runtime.CompositionLocalMap fareLocals = composerImpl.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier fareModifier = androidx.compose.ui.h_2.a(composer, modifier);
          composerImpl.startReusableNode();
          if (composerImpl.getInserting()) {
            composerImpl.createNode(createNode);
          } else {
            composerImpl.useNode();
          }
          androidx.compose.runtime.j.p(composer, columnAlignment2, setPolicy);
          androidx.compose.runtime.j.p(composer, fareLocals, setLocals);
          f1.f0_2.s(hashCode4, composer, setHash, composer, hashUpdate);
          androidx.compose.runtime.j.p(composer, fareModifier, setModifier);
          // priceIsEstimate false selects fixedFareLabel, and true selects estimatedFareLabel.
          final String str5 = !booking.getPriceIsEstimate() ? strings.fixedFareLabel() : strings.estimatedFareLabel();
          // Text styles come from the LocalTypography composition local through consume, so the
          // label and value lines use labelStyle and valueStyle from whichever Typography is
          // provided above this point.
          final androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
          androidx.compose.ui.text.TextStyle labelStyle = ((Typography) composerImpl.consume(typographyLocal)).labelStyle;
          b0.o_2.b(str5, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
          final ZoneId brussels = Formats.BRUSSELS;
          // The amount is passed in cents as priceCents holds it, and it is formatted with the
          // booking's currency and the flow state's language.
          String fareText = Formats.formatMoney(fare, booking.getCurrency(), navigation.getLang());
          androidx.compose.ui.text.TextStyle valueStyle = ((Typography) composerImpl.consume(typographyLocal)).valueStyle;
          b0.o_2.b(fareText, null, colors.valueColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
          // Closes the fare column before its replace group ends, which keeps node and group
          // nesting aligned.
          composerImpl.endNode();
          composerImpl.endReplaceGroup();
        } else {
          composerImpl.startReplaceGroup(-698815073);
          composerImpl.endReplaceGroup();
        }
        // The payment column is emitted whether or not the fare column was.
        androidx.compose.ui.layout.MeasurePolicy verticalAlignment = v.v_2.a(top, start, composer, 0);
        int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap paymentLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier paymentModifier = androidx.compose.ui.h_2.a(composer, modifier);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
          composerImpl.createNode(createNode);
        } else {
          composerImpl.useNode();
        }
        androidx.compose.runtime.j.p(composer, verticalAlignment, setPolicy);
        androidx.compose.runtime.j.p(composer, paymentLocals, setLocals);
        f1.f0_2.s(hashCode3, composer, setHash, composer, hashUpdate);
        androidx.compose.runtime.j.p(composer, paymentModifier, setModifier);
        final String str6 = strings.paymentLabel();
        final androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
        androidx.compose.ui.text.TextStyle labelStyle = ((Typography) composerImpl.consume(typographyLocal)).labelStyle;
        b0.o_2.b(str6, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
        // WizardScreensKt.paymentStatusText builds the status wording from the booking and the
        // messages.
        String statusText = WizardScreensKt.paymentStatusText(booking, strings);
        androidx.compose.ui.text.TextStyle valueStyle = ((Typography) composerImpl.consume(typographyLocal)).valueStyle;
        b0.o_2.b(statusText, null, colors.valueColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
        // These three calls close, in order, the payment column, the row and the outer column.
        composerImpl.endNode();
        composerImpl.endNode();
        composerImpl.endNode();
      } else {
        // Inputs are unchanged, so the content emitted earlier for this group is kept.
        composerImpl.skipToGroupEnd();
      }
    } else {
      // Kind 0 path: only o is read, as the composer, and the two actions come back from colors
      // and navigation as the first constructor stored them.
      final Function0 action = (Function0) this.colors;
      final Function0 secondAction = (Function0) this.navigation;
      // The changed flags passed here are updateChangedFlags(1), whatever p2 holds.
      WizardScreensKt.counterControl((String) this.strings, (String) this.booking, (String) this.styles, (String) this.config, action, secondAction, (androidx.compose.runtime.Composer) o, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
    }
    return Unit.INSTANCE;
  }
}
