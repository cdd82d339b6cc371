/*
 * Holds an activity's int result code together with its returned Intent, both in final fields.
 */
package be.zallelin.kiosk.pay;

import android.content.Intent;

public final class ActivityResult {

  public final int resultCode;
  
  public final Intent data;
  
  public ActivityResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
