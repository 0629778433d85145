package com.spire.pdf.packages;

/**
 * A kind whose switch table EnumSwitchMaps7 keeps, with the constants that table names.
 */
public enum ova {
    ___6, Ⱬ, ⱴ, ___2, __, None
}
