package com.spire.pdf.packages;

/**
 * A kind whose switch table EnumSwitchMaps keeps, with the constants that table names.
 */
public enum qNA {
    __, ⱷ
}
