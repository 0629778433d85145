/*
 * Holds a tag, its length and its payload. dump writes a header line, a line with the tag in hex,
 * its table name and any enum entry, a line with the length, and then a blank line. The payload
 * itself is never printed.
 */
package com.spire.pdf.packages;

import java.io.PrintWriter;

public class TaggedBlock {
    public final int tag;
    public final int length;
    public final byte[] payload;

    public TaggedBlock(int tag, int length, byte[] payload) {
        this.tag = tag;
        this.length = length;
        this.payload = payload;
    }

    public void dump(PrintWriter writer) {
        writer.println(CertificateUtil.decodeString(""));

        TagTable entry = TagTable.fromCode(tag);
        // When fromCode finds no entry the extra name is left out, and otherwise it is appended
        // after a space.
        String tagName = entry == null ? "" : (" " + entry.toString());
        writer.println(ResourceLabels.decodeString("") + Integer.toHexString(tag)

                + CertificateUtil.decodeString("") + TagTable.nameOf(tag) + ResourceLabels.decodeString("") + tagName);
        writer.println(CertificateUtil.decodeString("")
                + length);

        writer.println("");
    }
}
