package com.spire.pdf.packages;

/**
 * A module loaded into a process (its main module, say), as Process names it; this platform
 * gives a process no module information, so Process hands none out.
 */
public class ProcessDescriptor {
}
