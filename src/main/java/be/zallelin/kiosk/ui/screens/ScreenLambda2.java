/*
 * Bundles three Compose content functions behind one Function2, chosen by whichever constructor
 * ran. Kind 0 is a pane that shows a pairing status, errors and a retry button. Kind 1 is a panel
 * with an optional cancel button and a done button. Kind 2 forwards to
 * WizardScreensKt.HardwareStep. Each constructor stores its arguments in five Object fields and
 * sets kind, and invoke switches on kind and casts the fields back. Kinds 0 and 1 build layout
 * nodes directly on the Composer, so each startReusableNode needs its endNode and each
 * startReplaceGroup its endReplaceGroup.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.data.ErrorCode;
import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowView;
import be.zallelin.kiosk.kiosk.ClaimUi;
import be.zallelin.kiosk.kiosk.SetupController;
import be.zallelin.kiosk.kiosk.SetupState;
import be.zallelin.kiosk.ui.components.ButtonKind;
import be.zallelin.kiosk.ui.components.Tone;
import be.zallelin.kiosk.ui.theme.FormFactor;
import be.zallelin.kiosk.ui.theme.KioskIcon;

import java.time.ZonedDateTime;

import app.design.AppTypography;
import app.design.ColorScheme;
import app.design.KioskDimens;
import app.messages.Formats;
import app.messages.LocalizedMessages;
import app.messages.LocalizedText;
import app.kiosk.util.KioskHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.design.Typography;

/**
 * All fields are final, so one instance can be invoked on every recomposition and rebuilds the
 * same content from the same captured values.
 */
public final class ScreenLambda2 implements Function2 {
  /**
   * All kinds share these five Object fields, but each kind stores different types in them. For
   * example, metrics is a KioskDimens for kinds 0 and 1 but a Function1 for kind 2. A field may
   * only be cast to the type that its kind's constructor stored.
   */
  public final Object state;
  public final Object config;
  public final Object metrics;
  public final Object flow;
  public final Object palette;
  /**
   * Picks the branch in invoke. Its value is 0, 1 or 2, fixed by the constructor that ran.
   */
  public final int kind;

  // ClaimPane
  public ScreenLambda2(ClaimUi state, LocalizedText config, KioskDimens metrics, SetupController flow, ColorScheme palette) {
    // Kind 0: state holds the claim data, config the language flag, metrics the spacing values,
    // flow the controller behind the retry button, and palette the colours.
    this.kind = 0;
    this.state = state;
    this.config = config;
    this.metrics = metrics;
    this.flow = flow;
    this.palette = palette;
  }

  // RideScreen
  public ScreenLambda2(ColorScheme palette, KioskDimens metrics, FlowView state, LocalizedMessages config, FlowController flow) {
    // Kind 1 takes its parameters in a different order from kind 0, but each value still lands in
    // the field that case 1 casts back.
    this.kind = 1;
    this.palette = palette;
    this.metrics = metrics;
    this.state = state;
    this.config = config;
    this.flow = flow;
  }

  // HardwareStep
  public ScreenLambda2(SetupState state, SetupController flow, LocalizedText config, Function1 metrics, Function0 palette, int i) {
    // Kind 2: metrics and palette hold the two callbacks that are forwarded to HardwareStep.
    this.kind = 2;
    this.state = state;
    this.flow = flow;
    this.config = config;
    this.metrics = metrics;
    this.palette = palette;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Any kind other than 0 or 1 falls to default, which is how kind 2 is handled.
    switch (kind) {
      case 0: {
        ClaimUi claim = (ClaimUi) state;
        String url = claim.getUrl();
        ErrorCode error = claim.getError();

        boolean dutch = ((LocalizedText) (config)).isDutch();
        KioskDimens dims = (KioskDimens) (metrics);
        SetupController setup = (SetupController) flow;
        ColorScheme colors = (ColorScheme) (palette);

        // Only the lowest two bits of changed are read. applyErrorStatus is false only when they
        // equal 2. For example, changed 6 gives 6 & 3 = 2, so false, while changed 1 gives 1 & 3 =
        // 1, so true. The lowest bit is passed along as the second argument.
        int changed = ((Integer) changedArg).intValue();
        int groupIndex = changed;
        boolean applyErrorStatus = (groupIndex & 0x3) != 2;

        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composerArg;
        int changedFlags = groupIndex & 0x1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) currentComposer;

        androidx.compose.runtime.Applier nodeRef = composer.getApplier();

        // When shouldExecute returns false, skipToGroupEnd skips the whole body and the previous
        // output stays in place.
        if (composer.shouldExecute(applyErrorStatus, changedFlags)) {
          androidx.compose.foundation.layout.Arrangement.Vertical alignment = v.g_2.b;
          androidx.compose.ui.Alignment.Horizontal align = androidx.compose.ui.Alignment.Companion.getStart();
          androidx.compose.ui.layout.MeasurePolicy column = v.v_2.a(alignment, align, currentComposer, 0);
          int id = Long.hashCode(composer.getCompositeKeyHashCode());
          androidx.compose.runtime.CompositionLocalMap profile = composer.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
          androidx.compose.ui.Modifier mod = androidx.compose.ui.h_2.a(currentComposer, modifier);

          Function0 mainNodeFactory = androidx.compose.ui.node.f_2.b;
          // On the first composition the Composer is inserting, so a new node is built from the
          // factory. On later passes the existing node is reused. This node stays open until the
          // endNode after the four branches.
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(mainNodeFactory);
          } else {
            composer.useNode();
          }

          // The new or reused node receives the column's MeasurePolicy, the current
          // CompositionLocalMap, the composite key hash and the Modifier. The nested nodes below
          // follow the same sequence.
          androidx.compose.runtime.j.p(currentComposer, column, androidx.compose.ui.node.f_2.e);
          androidx.compose.runtime.j.p(currentComposer, profile, androidx.compose.ui.node.f_2.d);
          androidx.compose.runtime.j.p(currentComposer, Integer.valueOf(id), androidx.compose.ui.node.f_2.f);
          androidx.compose.runtime.j.l(currentComposer, androidx.compose.ui.node.f_2.g);
          androidx.compose.runtime.j.p(currentComposer, mod, androidx.compose.ui.node.f_2.c);

          // Exactly one of four branches runs: an error with no code, an error while a code
          // exists, a code without an error, or neither. A blank url counts as no code.
          if (error != null && StringsKt.isBlank(url)) {
            // no code to show: explain the error and offer a manual retry
            composer.startReplaceGroup(473512932);
            // Only ErrorCode.NETWORK selects the connection headline, the network body and the
            // WIFI_OFF icon. Every other code gets the server headline and the WARNING icon.
            boolean isNetwork = error == ErrorCode.NETWORK;
            String headline;
            if (isNetwork) {
              headline = dutch ? "Geen verbinding met de server" : "No connection to the server";
            } else {
              headline = dutch ? "De server gaf geen code" : "The server did not give a code";
            }
            String recoveryBody;
            if (isNetwork) {
              recoveryBody = dutch
                  ? "Controleer het netwerk. We proberen vanzelf opnieuw."
                  : "Check the network. We keep trying by ourselves.";
            } else {
              // Among non-network errors, only RATE_LIMITED has its own body, and any other code
              // falls to default. For example, RATE_LIMITED with dutch false gives the headline
              // "The server did not give a code", the body "Too many requests from this network.
              // We will try again shortly." and the WARNING icon.
              switch (error) {
                case RATE_LIMITED:
                  String rateLimitedBody = dutch
                      ? "Te veel aanvragen vanaf dit netwerk. We proberen het zo meteen opnieuw."
                      : "Too many requests from this network. We will try again shortly.";

                  recoveryBody = rateLimitedBody;
                  break;
                default:
                  String generalBody = dutch
                      ? "We proberen het vanzelf opnieuw. Je kan ook een koppelcode typen."
                      : "We keep trying by ourselves. You can also type a pairing code.";

                  recoveryBody = generalBody;
                  break;
              }
            }
            KioskIcon alertIcon = isNetwork ? KioskIcon.WIFI_OFF : KioskIcon.WARNING;
            String alertBody = recoveryBody;

            // The body goes in as the first argument and the headline as the fifth, with warning
            // tone and the icon chosen above.
            KioskHelpers.StatusMessage(alertBody, null, Tone.WARNING, alertIcon, headline, currentComposer, 384, 2);

            v.i.b(currentComposer, v.v0_2.c(modifier, dims.gap));

            String retryLabel = dutch ? "Nu opnieuw proberen" : "Try again now";

            // the retry callback is remembered until the controller changes
            boolean setupChanged = composer.changed(setup);
            Object retryNow = composer.rememberedValue();
            // A new RetryClaimAction is built only when the slot is still empty on the first
            // composition or when setup differs from the previous pass. Otherwise the stored
            // instance is passed again, so the button keeps the same callback object across
            // recompositions.
            if (setupChanged || retryNow == androidx.compose.runtime.Composer.Companion.getEmpty()) {
              retryNow = new RetryClaimAction(setup);
              composer.updateRememberedValue(retryNow);
            }

            // The remembered value comes back as a plain Object and is cast to Function0 for the
            // SECONDARY button with the RESTART icon.
            KioskHelpers.ActionButton(retryLabel, (Function0) retryNow, v.v0_2.b(modifier, 1.0F), ButtonKind.SECONDARY, false, KioskIcon.RESTART, null, 0.0F, false, currentComposer, 200064, 0x1D0);
            composer.endReplaceGroup();
          } else if (error != null) {
            // a code is still shown, only the connection is gone
            composer.startReplaceGroup(-677442720);
            String connectivityMessage = dutch
                ? "Geen verbinding. De code blijft geldig; we proberen vanzelf opnieuw."
                : "No connection. The code stays valid; we keep trying.";

            // Only a warning line with the WIFI_OFF icon and no headline is emitted here. This
            // case offers no retry button.
            KioskHelpers.StatusMessage(connectivityMessage, null, Tone.WARNING, KioskIcon.WIFI_OFF, null, currentComposer, 0xD80, 18);

            composer.endReplaceGroup();
          } else if (!StringsKt.isBlank((CharSequence) url)) {
            composer.startReplaceGroup(-677439052);
            // The row node uses the same create-or-reuse steps as the outer column. Its endNode
            // comes after the text column's endNode near the end of this branch.
            androidx.compose.ui.layout.MeasurePolicy row = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), currentComposer, 48);
            int rowId = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowProfile = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMod = androidx.compose.ui.h_2.a(currentComposer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(mainNodeFactory);
            } else {
              composer.useNode();
            }
            androidx.compose.runtime.j.p(currentComposer, row, androidx.compose.ui.node.f_2.e);
            androidx.compose.runtime.j.p(currentComposer, rowProfile, androidx.compose.ui.node.f_2.d);
            f1.f0_2.s(rowId, currentComposer, androidx.compose.ui.node.f_2.f, currentComposer, androidx.compose.ui.node.f_2.g);
            androidx.compose.runtime.j.p(currentComposer, rowMod, androidx.compose.ui.node.f_2.c);

            KioskHelpers.LoadingIndicator(null, 26, 0L, currentComposer, 48, 5);

            v.i.b(currentComposer, v.v0_2.g(modifier, 12));

            // The text column opens inside the row, so it must close before the row does.
            androidx.compose.ui.layout.MeasurePolicy textColumn = v.v_2.a(alignment, align, currentComposer, 0);
            int textColumnId = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap textColumnProfile = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier textColumnMod = androidx.compose.ui.h_2.a(currentComposer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(mainNodeFactory);
            } else {
              composer.useNode();
            }
            androidx.compose.runtime.j.p(currentComposer, textColumn, androidx.compose.ui.node.f_2.e);
            androidx.compose.runtime.j.p(currentComposer, textColumnProfile, androidx.compose.ui.node.f_2.d);
            f1.f0_2.s(textColumnId, currentComposer, androidx.compose.ui.node.f_2.f, currentComposer, androidx.compose.ui.node.f_2.g);
            androidx.compose.runtime.j.p(currentComposer, textColumnMod, androidx.compose.ui.node.f_2.c);

            String waitingLabel = dutch ? "We wachten op de koppeling…" : "Waiting to be paired…";
            androidx.compose.runtime.ProvidableCompositionLocal typographyKey = AppTypography.LocalTypography;

            // The title style is read from the Typography provided through LocalTypography in the
            // current composition. The validity line later reads body from the same source.
            androidx.compose.ui.text.TextStyle waitingStyle = ((Typography) (composer.consume(typographyKey))).title;

            b0.o_2.b(waitingLabel, null, colors.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, waitingStyle, currentComposer, 0, 0, 131066);

            // A null validUntil still opens a replace group, with a key one lower than the
            // non-null path. Both paths therefore reach the shared endReplaceGroup, and the
            // Composer can tell the two states apart.
            ZonedDateTime visibleUntil = claim.getValidUntil();
            if (visibleUntil == null) {
              composer.startReplaceGroup(-1548993133);
            } else {
              composer.startReplaceGroup(-1548993132);
              // Only the time returned by Formats.formatTime is placed into the sentence; the
              // fixed words around it follow the chosen language.
              String validUntilTime = Formats.formatTime(visibleUntil);
              String validityText;
              if (dutch) {
                validityText = "Geldig tot " + validUntilTime + ". Daarna komt er vanzelf een nieuwe code.";
              } else {
                validityText = "Valid until " + validUntilTime + ". A new code then appears by itself.";
              }
              androidx.compose.ui.text.TextStyle validityStyle = ((Typography) (composer.consume(typographyKey))).body;

              b0.o_2.b(validityText, null, colors.onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, validityStyle, currentComposer, 0, 0, 0x1FFFA);
            }

            // The closing order is the reverse of the opening order: the validity group, then the
            // text column node, then the row node, then the branch group.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
          } else {
            // With neither an error nor a url nothing is drawn. An empty group with its own key
            // still keeps this branch balanced like the others.
            composer.startReplaceGroup(474633644);
            composer.endReplaceGroup();
          }
          // Closes the outer column node opened before the branches.
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }

        return (Object) Unit.INSTANCE;
      }

      case 1: {
        // Case 1 casts the same five fields back to the types that the kind 1 constructor stored.
        ColorScheme palette = (ColorScheme) this.palette;
        KioskDimens metrics = (KioskDimens) this.metrics;
        FlowView state = (FlowView) this.state;
        LocalizedMessages config = (LocalizedMessages) this.config;
        FlowController flow = (FlowController) this.flow;

        int changed = ((Integer) changedArg).intValue();
        int groupIndex = changed;
        // The skip rule matches case 0: the body runs unless the low two bits of changed equal 2,
        // subject to shouldExecute.
        boolean applyErrorStatus = (groupIndex & 0x3) != 2;

        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composerArg;
        int changedFlags = groupIndex & 0x1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) currentComposer;

        androidx.compose.runtime.Applier nodeRef = composer.getApplier();

        if (composer.shouldExecute(applyErrorStatus, changedFlags)) {
          androidx.compose.ui.Modifier modifier4 = androidx.compose.ui.Modifier.Companion;
          androidx.compose.ui.Modifier modifier5 = v.v0_2.b(modifier4, 1.0F);
          // palette.surfaceContainer is the colour combined with a shape into the outer column's
          // Modifier.
          long color = palette.surfaceContainer;
          androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.y_2.b;
          androidx.compose.ui.Modifier modifier = androidx.compose.foundation.i.f(modifier5, color, shape);

          androidx.compose.ui.layout.MeasurePolicy column3 = v.v_2.a(v.g_2.b, androidx.compose.ui.Alignment.Companion.getStart(), currentComposer, 0);

          int id = Long.hashCode(composer.getCompositeKeyHashCode());
          androidx.compose.runtime.CompositionLocalMap profile = composer.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier mod = androidx.compose.ui.h_2.a(currentComposer, modifier);

          Function0 mainNodeFactory = androidx.compose.ui.node.f_2.b;

          // Same create-or-reuse step as in case 0. This column node is closed by the last endNode
          // in this case.
          composer.startReusableNode();

          if (composer.getInserting()) {
            composer.createNode(mainNodeFactory);
          } else {
            composer.useNode();
          }

          androidx.compose.runtime.j.p(currentComposer, column3, androidx.compose.ui.node.f_2.e);

          androidx.compose.runtime.j.p(currentComposer, profile, androidx.compose.ui.node.f_2.d);
          // The updater functions are kept in locals so the row node below can pass the same ones.
          Function2 setCompositeKeyHash = androidx.compose.ui.node.f_2.f;
          androidx.compose.runtime.j.p(currentComposer, Integer.valueOf(id), setCompositeKeyHash);
          Function1 setModifierUpdate = androidx.compose.ui.node.f_2.g;

          androidx.compose.runtime.j.l(currentComposer, setModifierUpdate);
          Function2 setNodeModifier = androidx.compose.ui.node.f_2.c;
          androidx.compose.runtime.j.p(currentComposer, mod, setNodeModifier);

          // Before the row, a separate element is emitted from a Modifier built from
          // palette.outline and the factor 0.6F.
          androidx.compose.ui.Modifier modifier6 = v.v0_2.c(v.v0_2.b(modifier4, 1.0F), 1);
          long color2 = androidx.compose.ui.graphics.s_2.b(palette.outline, 0.6F);
          androidx.compose.ui.graphics.Shape shape2 = androidx.compose.ui.graphics.y_2.b;
          androidx.compose.ui.Modifier modifier7 = androidx.compose.foundation.i.f(modifier6, color2, shape2);
          v.o_2.a(modifier7, currentComposer, 0);
          // The row's Modifier receives metrics.gutter and a second value: 12 when the form factor
          // is COMPACT and 20 for any other form factor.
          androidx.compose.ui.Modifier rowModifier = v.i.h(
              v.v0_2.b(modifier4, 1.0F),
              metrics.gutter,
              metrics.formFactor == FormFactor.COMPACT ? 12 : 20
          );
          // The row's arrangement is built from metrics.gap, and its children align to the top.
          androidx.compose.ui.layout.MeasurePolicy row = v.r0_2.a(v.g_2.g(metrics.gap), androidx.compose.ui.Alignment.Companion.getTop(), currentComposer, 0);
          int id2 = Long.hashCode(composer.getCompositeKeyHashCode());
          androidx.compose.runtime.CompositionLocalMap profile2 = composer.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier mod8 = androidx.compose.ui.h_2.a(currentComposer, rowModifier);
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(mainNodeFactory);
          } else {
            composer.useNode();
          }

          androidx.compose.runtime.j.p(currentComposer, row, androidx.compose.ui.node.f_2.e);

          androidx.compose.runtime.j.p(currentComposer, profile2, androidx.compose.ui.node.f_2.d);
          f1.f0_2.s(id2, currentComposer, setCompositeKeyHash, currentComposer, setModifierUpdate);
          androidx.compose.runtime.j.p(currentComposer, mod8, setNodeModifier);
          // The cancel button is emitted only when state reports that cancelling is allowed.
          // Otherwise an empty group with a different key keeps both outcomes balanced.
          if (state.getCanCancelRide()) {
            composer.startReplaceGroup(1439874941);
            String cancel = config.cancelLabel();
            // RideCancel is rebuilt only when flow changed or its slot is empty. The button gets
            // the DANGER kind and metrics.primaryButton.
            boolean changed6 = composer.changed(flow);
            Object rememberedCancel = composer.rememberedValue();
            if (changed6 || rememberedCancel == androidx.compose.runtime.Composer.Companion.getEmpty()) {
              rememberedCancel = new RideCancel(flow);
              composer.updateRememberedValue(rememberedCancel);
            }
            Function0 callback9 = (Function0) rememberedCancel;
            v.g0_2 weightSpec = new v.g0_2(1.0F, true);
            ButtonKind kind = ButtonKind.DANGER;
            float danger = metrics.primaryButton;
            KioskHelpers.ActionButton(cancel, callback9, weightSpec, kind, false, null, null, danger, false, currentComposer, 0xC00, 0x170);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(1440028701);
            composer.endReplaceGroup();
          }
          // The done button is always emitted after the optional cancel button, with the CHECK
          // icon. Its RideFinish callback is remembered in its own slot and rebuilt whenever flow
          // changes.
          String goBack = config.doneLabel();
          boolean changed8 = composer.changed(flow);
          Object rememberedDone = composer.rememberedValue();
          if (changed8 || rememberedDone == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedDone = new RideFinish(flow);
            composer.updateRememberedValue(rememberedDone);
          }
          Function0 callback10 = (Function0) rememberedDone;
          v.g0_2 weightSpec2 = new v.g0_2(1.0F, true);
          KioskHelpers.ActionButton(
              goBack,
              callback10,
              weightSpec2,
              null,
              false,
              null,
              KioskIcon.CHECK,
              0.0F,
              false,
              currentComposer,
              0x180000,
              0x1B8
          );

          // The first endNode closes the row, the second the outer column.
          composer.endNode();
          composer.endNode();
        } else {
          composer.skipToGroupEnd();
        }

        return (Object) Unit.INSTANCE;
      }

      default: {
        // Kind 2 draws nothing itself. It forwards the five fields, the composer and fixed flags
        // to HardwareStep, and the incoming changed argument is not read.
        SetupState setupState = (SetupState) state;
        SetupController setup = (SetupController) flow;
        LocalizedText text = (LocalizedText) config;
        // The field names do not match their contents in this kind: metrics and palette carry the
        // two hardware callbacks.
        Function1 setHardwareCash = (Function1) metrics;
        Function0 setHardwareCard = (Function0) palette;

        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);

        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composerArg;

        WizardScreensKt.HardwareStep(
            setupState,
            setup,
            text,
            setHardwareCash,
            setHardwareCard,
            currentComposer,
            updatedChanged
        );

        return (Object) Unit.INSTANCE;
      }
    }
  }
}
