package com.spire.pdf.packages;

/**
 * What a platform tells about the processes of the local machine, as a
 * {@link SystemInfoBase} hands it out; each platform's subclass gives its own.
 */
public abstract class ProcessInfo {
}
