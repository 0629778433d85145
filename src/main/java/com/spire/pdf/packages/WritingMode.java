package com.spire.pdf.packages;

/**
 * The values of the style sheet writing-mode property.
 */
public enum WritingMode {
    HORIZONTAL_TB,
    VERTICAL_RL,
    VERTICAL_LR
}
