/*
 * Pairs a boolean array reference with an int index, both kept in final fields.
 */
package be.zallelin.kiosk.pay;

public final class FlagState {

  public final int index;
  public final boolean[] flags;
  
  public FlagState(boolean[] flags, int index) {
    this.index = index;
    this.flags = flags;
  }
}
