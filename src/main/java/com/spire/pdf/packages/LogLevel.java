/*
 * Two log severity levels, warning and info, declared in that order.
 */
package com.spire.pdf.packages;

public enum LogLevel {
    WARNING,
    INFO
}
