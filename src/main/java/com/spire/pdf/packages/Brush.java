package com.spire.pdf.packages;

/**
 * A brush of the platform's own drawing, as the platform factory makes it.
 */
public abstract class Brush {
}
