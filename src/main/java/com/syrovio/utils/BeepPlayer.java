/*
 * Plays a short beep from the raw beep resource through one shared MediaPlayer and can also
 * vibrate. A call sounds the beep only when the ringer mode is normal and a player already exists.
 * Any other call releases the old player and builds and prepares a new one without starting it, so
 * the first call in normal mode only prepares the player.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.syrovio.activity.R;

import java.io.IOException;

public class BeepPlayer {
    private static MediaPlayer mediaPlayer;
    private static boolean ringerNormal = false;
    private static final float BEEP_VOLUME = 0.5f;
    private static final int VIBRATE_DURATION = 200;
    public static void playBeep(Activity activity, boolean vibrate) {
        // Recomputed on every call from the current ringer mode.
        ringerNormal = true;
        // 检查状态，是否需要播放声音
        AudioManager audioService = (AudioManager) activity.getSystemService(activity.AUDIO_SERVICE);
        if ((audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)) {
            ringerNormal = false;
        }
        if (ringerNormal && mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding on completion lets the next start() replay the beep from the
                    // beginning.
                    mediaPlayer.seekTo(0);
                }
            });
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load leaves no player, so the next call tries to build it again.
                mediaPlayer = null;
            }
        }
        if (vibrate) {
            VibrateUtils.vibrate(activity, VIBRATE_DURATION);
        }
    }
}
