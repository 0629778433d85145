/*
 * Callback2 subclass holding a name fixed at construction.
 */
package com.spire.pdf.packages;

public class NamedObject extends Callback2 {
    private String name;

    public NamedObject(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
