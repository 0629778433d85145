/*
 * Holds a start and end pair of long values as public mutable fields.
 */
package com.spire.pdf.packages;

final public class LongRange {

    public long start;
    public long end;
}
