/*
 * Holds four byte flags and four int offsets, all set once in the constructor, and prints them to
 * a PrintWriter one line each.
 */
package com.spire.pdf.packages;

import java.io.PrintWriter;

public class PrintableHeader {
    /**
     * All eight fields are final, so an instance never changes after construction.
     */
    public final byte flagA;
    public final byte flagB;
    public final byte flagC;
    public final byte flagD;
    public final int offsetA;
    public final int offsetB;
    public final int offsetC;
    public final int offsetD;

    public PrintableHeader(byte flagA, byte flagB, byte flagC, byte flagD, int offsetA, int offsetB, int offsetC, int offsetD) {
        super();
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.offsetC = offsetC;
        this.offsetD = offsetD;
    }

    /**
     * Prints a leading line, then each field after a decoded label, alternating between the two
     * decoder classes; the order is flags A to D, then offsets A to D.
     */
    public void dump(PrintWriter writer) {
        writer.println(TableWriter.decodeString(""));
        writer.println(DecodeError.decode("")+flagA);
        writer.println(TableWriter.decodeString("")+flagB);
        writer.println(DecodeError.decode("")+flagC);
        writer.println(TableWriter.decodeString("")+flagD);
        writer.println(DecodeError.decode("")+offsetA);
        writer.println(TableWriter.decodeString("")+offsetB);
        writer.println(DecodeError.decode("")+offsetC);
        writer.println(TableWriter.decodeString("")+offsetD);
    }
}
