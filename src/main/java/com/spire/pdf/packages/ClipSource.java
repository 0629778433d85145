package com.spire.pdf.packages;

/**
 * What a canvas takes its clip from, handed on to the canvas it delegates to.
 */
public interface ClipSource {
}
