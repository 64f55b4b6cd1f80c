/*
 * Shows a countdown in this TextView by driving an Android CountDownTimer that ticks once a second
 * and formats the remaining time through showTime. start replaces any running timer, stop cancels
 * it, and at the end the display is set to zero before the listener is told. The view holds at
 * most one timer at a time.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A countdown shown as "HH:mm:ss", with "N天 " in front while a day or more is left. When it
 * reaches zero it tells the OnCountdownEndListener.
 */
public class CountTimeView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountTimeView cv);
    }

    private OnCountdownEndListener onCountdownEndListener;
    /**
     * Null when no countdown runs; start and stop keep that true.
     */
    private CountDownTimer timer;

    public CountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    /** Starts counting down from millis, replacing a countdown already running. */
    public void start(long millis) {
        // Cancelling first keeps an old timer from writing its own times over the new countdown.
        stop();
        // Shows the starting value at once, without waiting for the first tick.
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Forces "00:00:00" at the end, since the last tick can leave a value up to a
                // second above zero on screen.
                showTime(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountTimeView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        // Negative input clamps to zero; integer division drops the leftover milliseconds, so
        // 1999ms shows as one second.
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        // For 90061000ms: 90061 seconds, days 1, 90061 % 86400 = 3661 gives hours 1, minutes 1,
        // seconds 1, so "01:01:01" with the day prefix in front.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
