/*
 * A read-only view over a fixed-layout binary record held in data. Each getter reads one field at
 * a fixed byte offset on every call, and nothing is cached. Getters named Int read unsigned 16-bit
 * values (0 to 65535), getters named Short read signed 16-bit values, and getters named Long read
 * unsigned 32-bit values, returned as long so that values up to 4294967295 stay positive. Four
 * getters combine raw fields into flag sets: offset 8 gives the embedding flags, offset 62 the
 * selection flags, the words at 42, 46, 50 and 54 the Unicode ranges, and the words at 78 and 82
 * the code pages.
 */
package com.spire.pdf.packages;

import java.util.EnumSet;

public final class HeaderView extends BaseFilter {
    /**
     * Stores the buffer and configuration through the superclass; every getter reads from the
     * inherited data field.
     */
    private HeaderView(PageContext buffer, AnnotationSettings configuration) {
        super(buffer, configuration);
    }

    public long getLongAt78() {
        return this.data.readUInt32(78);
    }

    public int getIntAt0() {
        return this.data.readUInt16(0);
    }

    public int getIntAt4() {
        return this.data.readUInt16(4);
    }

    public int getShortAt72() {
        return this.data.readInt16(72);
    }

    public int getShortAt18() {
        return this.data.readInt16(18);
    }

    public long getLongAt42() {
        return this.data.readUInt32(42);
    }

    public int getIntAt92() {
        return this.data.readUInt16(92);
    }

    public int getShortAt30() {
        return this.data.readInt16(30);
    }

    public int getIntAt66() {
        return this.data.readUInt16(66);
    }

    public int getShortAt86() {
        return this.data.readInt16(86);
    }

    public int getIntAt94() {
        return this.data.readUInt16(94);
    }

    public long getLongAt82() {
        return this.data.readUInt32(82);
    }

    public int getShortAt14() {
        return this.data.readInt16(14);
    }

    public long getLongAt50() {
        return this.data.readUInt32(50);
    }

    public int getShortAt26() {
        return this.data.readInt16(26);
    }

    public int getShortAt24() {
        return this.data.readInt16(24);
    }

    public int getIntAt90() {
        return this.data.readUInt16(90);
    }

    public int getShortAt12() {
        return this.data.readInt16(12);
    }

    public int getIntAt62() {
        return this.data.readUInt16(62);
    }

    public long getLongAt54() {
        return this.data.readUInt32(54);
    }

    public int getIntAt6() {
        return this.data.readUInt16(6);
    }

    public int getIntAt64() {
        return this.data.readUInt16(64);
    }

    /**
     * Reuses getIntAt62, so the flag set and the raw value always come from the same two bytes.
     */
    public EnumSet<FontSelectionFlag> getSelectionFlags() {
        return FontSelectionFlag.fromValue(this.getIntAt62());
    }

    public int getShortAt88() {
        return this.data.readInt16(88);
    }

    public int getIntAt76() {
        return this.data.readUInt16(76);
    }

    public int getShortAt16() {
        return this.data.readInt16(16);
    }

    public int getShortAt28() {
        return this.data.readInt16(28);
    }

    public int getShortAt10() {
        return this.data.readInt16(10);
    }

    public int getShortAt20() {
        return this.data.readInt16(20);
    }

    /**
     * Returns a fresh 10-byte copy of bytes 32 to 41 on each call, so callers may change it
     * without touching data.
     */
    public byte[] getBytesAt32() {
        byte[] destination = new byte[10];
        this.data.readBytes(32, destination, 0, destination.length);
        return destination;
    }

    /**
     * Returns a fresh 4-byte copy of bytes 58 to 61 on each call.
     */
    public byte[] getBytesAt58() {
        byte[] destination = new byte[4];
        this.data.readBytes(58, destination, 0, destination.length);
        return destination;
    }

    public EnumSet<FontEmbeddingFlag> getEmbeddingFlags() {
        return FontEmbeddingFlag.fromValue(this.getIntAt8());
    }

    public int getShortAt68() {
        return this.data.readInt16(68);
    }

    /**
     * The four words go to fromRanges in ascending offset order, with the word at 42 first.
     */
    public EnumSet<UnicodeRangeFlag> getUnicodeRanges() {
        return UnicodeRangeFlag.fromRanges(this.getLongAt42(), this.getLongAt46(), this.getLongAt50(), this.getLongAt54());
    }

    public int getIntAt74() {
        return this.data.readUInt16(74);
    }

    public int getShortAt22() {
        return this.data.readInt16(22);
    }

    public int getShortAt70() {
        return this.data.readInt16(70);
    }

    public int getIntAt8() {
        return this.data.readUInt16(8);
    }

    public long getLongAt46() {
        return this.data.readUInt32(46);
    }

    public int getShortAt2() {
        return this.data.readInt16(2);
    }

    public EnumSet<CodePageFlag> getCodePages() {
        return CodePageFlag.fromRanges(this.getLongAt78(), this.getLongAt82());
    }

    /**
     * The public way into the private constructor; x2 only selects this overload and is ignored.
     */
    public HeaderView(PageContext x0, AnnotationSettings x1, EmptyMarker6 x2) {
        this(x0, x1);
    }
}
