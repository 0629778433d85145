/*
 * Two corner join styles, round and bevel.
 */
package com.spire.pdf.packages;

public enum OutlineJoinStyle2 {
    ROUND,
    BEVEL
}
