package com.spire.pdf.packages;

/**
 * The context a set of mode flags is made with.
 */
public final class ModeContext {
}
