/*
 * Declares an enum type with no constants, so it has no instances.
 */
package com.spire.pdf.packages;

public enum EmptyEnum {
    ;
}
