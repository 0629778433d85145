package com.spire.pdf.packages;

/**
 * What a context tells about the handle it was opened on.
 */
public class HandleInfo {
}
