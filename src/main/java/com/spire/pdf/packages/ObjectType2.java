package com.spire.pdf.packages;

public enum ObjectType2 {
    VALUE,
    STRING,
    INFO,
    NA,
    BINARY,
    VALUE_NODE,
    SIZE,
    INT_ARRAY
}
