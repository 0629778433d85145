package com.spire.pdf.packages;

/**
 * The machine's thread statistics, as {@link SystemInfoBase#getThread()} names them; no platform
 * here gives them.
 */
public class ThreadInfo {
}
