package com.spire.pdf.packages;

/**
 * What a {@link PeriodicTimer} calls on each tick, with the timer and the time of the tick.
 */
public interface TickHandler {
    void invoke(Object sender, ReferenceNode args);
}
