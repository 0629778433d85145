/*
 * Three levels, in order: primary, secondary, tertiary.
 */
package com.spire.pdf.packages;

public enum OptionLevel {
    Primary,
    Secondary,
    Tertiary
}
