/*
 * An entry of kind NAMED that pairs a token with a name string.
 */
package com.spire.pdf.packages;

public class NamedEntry2 extends NamedEntryBase {
    private String name;

    public NamedEntry2(Token3 token, String name) {
        super(EntryKind.NAMED, token);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
