package com.spire.pdf.packages;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls a callback with its state after a delay, and then again each period (a period of 0
 * calls it once; a negative delay holds it back). Both can be changed while it runs.
 */
public class ScheduledTimer implements Disposable2 {
    private final TimerCallback callback;
    private final Object state;
    private final Timer timer = new Timer(true);
    private TimerTask task;

    public ScheduledTimer(TimerCallback callback, Object state, long dueTime, long period) {
        this.callback = callback;
        this.state = state;
        change(dueTime, period);
    }

    public synchronized void change(long dueTime, long period) {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (dueTime < 0) {
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                callback.invoke(state);
            }
        };
        if (period > 0) {
            timer.schedule(task, dueTime, period);
        } else {
            timer.schedule(task, dueTime);
        }
    }

    @Override
    public synchronized void dispose() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        timer.cancel();
    }
}
