/*
 * Keeps the latest string delivered to this ResultReceiver under the key "result", alongside a
 * HandlerThread that the owner can quit through stopThread.
 */
package com.s.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

public class ThreadResultReceiver extends ResultReceiver {
    private String result = null;
    public HandlerThread  thread;
    public ThreadResultReceiver(Handler handler, HandlerThread threadHandler) {
        super(handler);
        this.thread = threadHandler;
    }

    public void stopThread(){
        this.thread.quit();
    }

    public String getResult() {
        return result;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Each delivery overwrites the previous value, and getResult returns null until the first
        // one arrives.
        result = resultData.getString("result");
    }
}
