/*
 * Playback listener that stops and releases an AudioTrack when its notification marker is reached
 * and ignores periodic notifications.
 */
package com.s.hu;

import android.media.AudioTrack;

public final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {

        @Override
        public void onMarkerReached(AudioTrack audioTrack) {
            AudioTracks.release(audioTrack);
        }

        @Override
        public void onPeriodicNotification(AudioTrack audioTrack) {

        }
}
