package com.spire.pdf.packages;

/**
 * A kind whose switch table EnumSwitchMaps7 keeps, with the constants that table names.
 */
public enum hVa {
    ___25, ___28, ₲, ⱬ, ___32, Name, ___11, ___29, ___27, Ⱬ
}
