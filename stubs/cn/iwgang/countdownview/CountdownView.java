// Stand-in for the cn.iwgang countdownview library, which no registry serves:
// a plain TextView that counts down and shows the whole seconds left.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1000;
    private long endTime;
    private long remain;
    private boolean running;
    private OnCountdownIntervalListener intervalListener;
    private OnCountdownEndListener endListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remain = Math.max(0, endTime - SystemClock.uptimeMillis());
            if (remain == 0) {
                running = false;
                setText("0");
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            setText(String.valueOf(remain / 1000));
            if (intervalListener != null) {
                intervalListener.onInterval(CountdownView.this, remain);
            }
            handler.postDelayed(this, Math.min(interval, remain));
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        handler.removeCallbacks(tick);
        remain = Math.max(0, millisecond);
        endTime = SystemClock.uptimeMillis() + remain;
        running = true;
        setText(String.valueOf(remain / 1000));
        handler.postDelayed(tick, Math.min(interval, remain));
    }

    public void pause() {
        if (!running) {
            return;
        }
        remain = Math.max(0, endTime - SystemClock.uptimeMillis());
        running = false;
        handler.removeCallbacks(tick);
    }

    public void restart() {
        if (!running && remain > 0) {
            start(remain);
        }
    }

    /**
     * Gives all whole seconds left, e.g. 75 for 75 500 ms, while the library's view gives only the
     * seconds field of its time display, 15 there; paused, it gives the seconds saved by pause.
     */
    public int getSecond() {
        long left = running ? Math.max(0, endTime - SystemClock.uptimeMillis()) : remain;
        return (int) (left / 1000);
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener l) {
        this.interval = interval > 0 ? interval : 1000;
        this.intervalListener = l;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener l) {
        this.endListener = l;
    }
}
