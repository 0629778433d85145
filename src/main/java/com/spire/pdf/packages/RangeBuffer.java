/*
 * Reassembles a fixed-size byte array from pieces that may arrive out of order, overlapping or
 * repeated. A sorted list of missing ranges, each from start up to but not including end, begins
 * as the whole array and shrinks as pieces arrive; getCompleteData returns the array only once
 * that list is empty.
 */
package com.spire.pdf.packages;

import java.util.Vector;

public class RangeBuffer {
    private final short kind;
    private final byte[] data;
    private Vector ranges;

    public RangeBuffer(short kind, int size) {
        this.ranges = new Vector();
        this.kind = kind;
        this.data = new byte[size];
        this.ranges.addElement(new ByteRange(0, size));
    }

    public byte[] getCompleteData() {
        return this.ranges.isEmpty() ? this.data : null;
    }

    /**
     * Marks the whole array missing again without clearing its bytes.
     */
    public void reset() {
        this.ranges.removeAllElements();
        this.ranges.addElement(new ByteRange(0, this.data.length));
    }

    public void receiveRange(short kind, int waterMark, byte[] sourceData, int sourceStart, int destStart, int count) {
        int end = destStart + count;
        // Pieces for another kind, another total size, or running past the end are ignored.
        if (this.kind == kind && this.data.length == waterMark && end <= waterMark) {
            if (count == 0) {
                // An empty piece only completes an empty array, whose single missing range is [0,
                // 0).
                if (destStart == 0 && !this.ranges.isEmpty() && ((ByteRange) this.ranges.firstElement()).getEnd() == 0) {
                    this.ranges.removeElementAt(0);
                }

            } else {
                // the ranges still missing are trimmed or split by the received bytes
                for (int index = 0; index < this.ranges.size(); ++index) {
                    ByteRange range = (ByteRange) this.ranges.elementAt(index);
                    if (range.getStart() >= end) {
                        break;
                    }

                    // Only bytes falling into missing ranges are copied, so repeated bytes are
                    // never rewritten. For example, with [0,10) missing, a piece at 3 of length 4
                    // splits it into [0,3) and [7,10); a later piece at 0 of length 5 removes
                    // [0,3) and stops at [7,10).
                    if (range.getEnd() > destStart) {
                        int start = Math.max(range.getStart(), destStart);
                        int stop = Math.min(range.getEnd(), end);
                        System.arraycopy(sourceData, sourceStart + start - destStart, this.data, start, stop - start);
                        if (start == range.getStart()) {
                            if (stop == range.getEnd()) {
                                this.ranges.removeElementAt(index);
                                --index;
                            } else {
                                range.setStart(stop);
                            }
                        } else if (stop == range.getEnd()) {
                            range.setEnd(start);
                        } else {
                            ++index;
                            this.ranges.insertElementAt(new ByteRange(stop, range.getEnd()), index);
                            range.setEnd(start);
                        }
                    }
                }

            }
        }
    }

    public short getKind() {
        return this.kind;
    }
}
