package com.spire.pdf.packages;

/**
 * What a canvas takes its clip from: another canvas, whose clip it takes as it stands.
 */
public interface ClipSource {
}
