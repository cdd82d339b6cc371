/*
 * AudioTrack helpers. release stops a track and then frees it. frameSizeInBytes returns the bytes
 * per frame, using the platform getter on API 29 and later, and otherwise multiplying the channel
 * count by the bytes per sample.
 */
package com.s.hu;

import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTracks {
    private static final void stopAndRelease(AudioTrack audioTrack) {
        audioTrack.stop();
        audioTrack.release();
    }

    private static final int computeFrameSize(AudioFormat audioFormat2 ) {
        // getFrameSizeInBytes only exists from API 29, so older devices derive the size instead;
        // for example, stereo 16-bit PCM gives 2 × 2 = 4 bytes.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return audioFormat2.getFrameSizeInBytes();
        }
        int bytesPerSample = bytesPerSample(audioFormat2);
        return audioFormat2.getChannelCount() * bytesPerSample;
    }

    private static final int bytesPerSample(AudioFormat audioFormat) {
        int encoding = audioFormat.getEncoding();
        if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
            if (encoding != AudioFormat.ENCODING_PCM_8BIT) {
                if (encoding != AudioFormat.ENCODING_PCM_FLOAT) {
                    // Any encoding other than 8-bit, 16-bit or float PCM gives 0, which makes the
                    // frame size 0 as well.
                    return 0;
                }
                return 4;
            }
            return 1;
        }
        return 2;
    }

    public static final void release(AudioTrack audioTrack) {
        stopAndRelease(audioTrack);
    }

    public static final int frameSizeInBytes(AudioFormat audioFormat) {
        return computeFrameSize(audioFormat);
    }
}
