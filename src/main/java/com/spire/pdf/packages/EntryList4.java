/*
 * Checksummed list of OpenTypeTable children, read by an index taken relative to a start index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class EntryList4 extends AbstractChecksumList {
    public EntryList4(int count, int length, ArrayList entries) {
        super(count, length, entries);
    }

    @Override
    public Object deepClone() {
        return new EntryList4(super.getCount(), super.getLength(), super.children);
    }

    public OpenTypeTable getEntry(int index, int start) {
        // Both values are masked to their low 16 bits before subtracting, so index 0x10005 with
        // start 3 reads child 2, and an index below start gives a negative position.
        return (OpenTypeTable) super.children.get((65535 & index) - (65535 & start));
    }

    @Override
    public long computeLocalChecksum() {
        // Four per child, plus four, plus eight: three children give (3 + 1) * 4 + 8 = 24.
        return (super.children.size() + 1) * 4 + 8;
    }
}
