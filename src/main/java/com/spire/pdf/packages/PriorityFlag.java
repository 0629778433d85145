/*
 * Pairs an integer priority with an enabled flag, both set only by the constructor.
 */
package com.spire.pdf.packages;

public class PriorityFlag {
    private int priority;
    private boolean enabled;


    public PriorityFlag(int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }
}
