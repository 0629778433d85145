package com.spire.pdf.packages;

/**
 * The soft mask a colour state carries beside its colour space, shading and function; the state
 * compares and copies it as a whole.
 */
public class MaskData {
}
