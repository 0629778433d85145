/*
 * Three operand kinds: a double, a string or an int value.
 */
package com.spire.pdf.packages;

public enum OperandKind {
    DOUBLE,
    STRING,
    INT

}
