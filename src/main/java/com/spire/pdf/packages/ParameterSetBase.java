package com.spire.pdf.packages;

/**
 * What every parameter set has: its type, its id and its value, which the sets print
 * before their own fields.
 */
public abstract class ParameterSetBase {
    public int type;
    public int id;
    public int value;
}
