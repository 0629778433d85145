/*
 * Mutable holder for an enable flag, a scale and an x/y offset, all off or zero by default.
 */
package com.spire.pdf.packages;

public final class TransformState {

    public boolean enabled = false;
    public double scale = 0;
    public double offsetX = 0;
    public double offsetY = 0;

    public static TransformState DEFAULT = new TransformState();
}
