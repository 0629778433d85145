package com.spire.pdf.packages;

/**
 * The source a render context (RenderContext2) draws its node from. The HTML readers also report
 * through it the faults they read past (a token they cannot take, a pattern that is no valid
 * expression): each is logged by DebugLog and the reading goes on.
 */
public class ElementSource2 {

    /** Logs a fault that the reader reads past. */
    public static void validate(Exception fault) {
        DebugLog.log(fault);
    }

    /** Logs a fault that the reader reads past. */
    public static void reportError(Exception fault) {
        DebugLog.log(fault);
    }
}
