/*
 * Holds a mutable maximum size, 1000 by default, and an on/off switch, off by default; the setters
 * accept any value without checks.
 */
package com.spire.pdf.packages;

public class BufferSettings {
    private int maxSize;
    private boolean enabled;

    public BufferSettings() {
        this.maxSize = 1000;
        this.enabled = false;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public void setMaxSize(int value) {
        this.maxSize = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
