/*
 * Pairs an IntTriple key with an array of ReportWriter entries, both held in final fields.
 */
package com.spire.pdf.packages;

public class KeyAndEntries {
    public final IntTriple key;
    public final ReportWriter[] entries;
    public KeyAndEntries(IntTriple k, ReportWriter[] e){
        key = k;
        entries = e;
    }
}
