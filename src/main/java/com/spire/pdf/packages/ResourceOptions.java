package com.spire.pdf.packages;

/**
 * The options a resource pair of a pixel block source is made with; a source's default state
 * takes the default ones.
 */
public enum ResourceOptions {
    DEFAULT
}
