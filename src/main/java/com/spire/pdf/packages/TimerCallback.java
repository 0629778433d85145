package com.spire.pdf.packages;

/**
 * What a {@link ScheduledTimer} calls for a {@link PeriodicTimer}: each call fires one tick of
 * the timer it is given as state.
 */
public class TimerCallback {
    public TimerCallback(PeriodicTimer timer) {
    }

    public void invoke(Object state) {
        PeriodicTimer.fireTick(state);
    }
}
