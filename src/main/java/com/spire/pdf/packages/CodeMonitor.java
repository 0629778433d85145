package com.spire.pdf.packages;

/**
 * Watches an LZW decoder: told first of the clear and end codes of its code size, then of each
 * code as it is read.
 */
public interface CodeMonitor {
    void begin(int clearCode, int endCode);

    void onCode(int code);
}
