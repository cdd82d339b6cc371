/*
 * Turns a button press into a change of a FlowController's prebooking time. Kinds 0 and 1 move the
 * stored time one hour forward or back, 2 and 3 move it five minutes, and any other kind applies
 * the stored time as the chosen alternative. The shift cases go through setPrebookTime. The
 * alternative case writes the state flow itself and then asks for a quote.
 */
package be.zallelin.kiosk.ui.screens;

import be.zallelin.kiosk.flow.FlowController;
import be.zallelin.kiosk.flow.FlowState;
import be.zallelin.kiosk.flow.FullyBooked;
import be.zallelin.kiosk.flow.Mode;
import be.zallelin.kiosk.flow.Step;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimeAdjustAction implements Function0 {
  public final FlowController flow;
  public final int kind;
  public final ZonedDateTime time;

  public TimeAdjustAction(FlowController flow, ZonedDateTime time, int kind) {
    this.kind = kind;
    this.flow = flow;
    this.time = time;
  }

  @Override
  public final Object invoke() {
    // The base time is fixed at construction, so pressing one instance twice sets the same value
    // twice: kind 0 built at 10:00 sets 11:00 each time.
    switch (this.kind) {
      case 0:
        ZonedDateTime newPrebookTime = this.time.plusHours(1L);
        this.flow.setPrebookTime(newPrebookTime);
        break;
      case 1:
        ZonedDateTime newPrebookTime11 = this.time.minusHours(1L);
        this.flow.setPrebookTime(newPrebookTime11);
        break;
      case 2:
        ZonedDateTime newPrebookTime12 = this.time.plusMinutes(5L);
        this.flow.setPrebookTime(newPrebookTime12);
        break;
      case 3:
        ZonedDateTime newPrebookTime1 = this.time.minusMinutes(5L);
        this.flow.setPrebookTime(newPrebookTime1);
        break;
      default:
        // pick one of the offered alternative times and quote it as a prebooking
        FlowController flow = this.flow;
        ZonedDateTime selectedTime = this.time;
        // touch runs on every press of this kind, before any of the checks below.
        flow.touch();
        FullyBooked fullyBooked = flow.getState().getFullyBooked();
        if (fullyBooked != null) {
          List alternatives = fullyBooked.getAlternatives();
          // The time is applied only on the SUMMARY step and only when it is one of the offered
          // alternatives; otherwise the press ends after touch.
          if (alternatives != null && flow.getState().getStep() == Step.SUMMARY && alternatives.contains(selectedTime)) {
              MutableStateFlow stateFlow = flow.mutableState;
              // compareAndSet is retried on a fresh read until no other writer slips in between,
              // so a concurrent update to the state is never overwritten.
              while (true) {
                  Object prevValue = stateFlow.getValue();
                  if (stateFlow.compareAndSet(prevValue, ((FlowState) prevValue).withPrebookTime(selectedTime))) {
                      break;
                  }
              }
              // The quote is requested only once the new prebook time is in the state.
              flow.requestQuote(false);
          }
        }
        break;
    }
    return Unit.INSTANCE;
  }
}
