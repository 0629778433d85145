package com.spire.pdf.packages;

/**
 * Which neighbours of a layout node a selection gathers: the default ones, those to its left,
 * or those above it.
 */
public enum GroupMode {
    Default, Left, Top
}
