package com.spire.pdf.packages;

/**
 * A known tag of a colour profile: its name, the name of its type and its four-byte signature.
 */
public class Segment5 {
    public final String name;
    public final int id;

    public Segment5(String name, String typeName, int id) {
        this.name = name;
        this.id = id;
    }
}
