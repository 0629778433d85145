/*
 * Reads a record inside a TableWriter3 buffer at a given offset. The record holds two 16-bit
 * relative links at +0 and +2, an entry count at +4, and 6-byte entries from +6. Links and entry
 * offsets are added to this record's offset to reach SiblingNode children, and a zero link means
 * there is no child.
 */
package com.spire.pdf.packages;

public class TableNode {
    public int offset;
    public TableWriter3 data;

    public TableNode(int offset, TableWriter3 data) {
        this.offset = offset;
        this.data = data;
    }

    public int readFirstValue() {
        return this.data.readUInt16(this.offset);
    }

    // 6-byte header followed by 6 bytes per entry
    public long getRecordSize() {
        // For example, 3 entries give 3 * 6 + 6 = 24.
        return (this.getEntryCount() & 65535) * 6 + 6;
    }

    public SiblingNode getFirstChild() {
        SiblingNode SiblingNode = null;
        if ((readFirstValue() & 65535) != 0) {
            // The link and the offset are both masked to 16 bits before they are added, so link 40
            // at offset 100 gives 140.
            SiblingNode = new SiblingNode((int) ((((long) (readFirstValue() & 65535)) + ((long) (this.offset & 65535))) & 4294967295L), this.data);
        }
        return SiblingNode;
    }


    public int readSecondValue() {
        return this.data.readUInt16((this.offset & 65535) + 2);
    }

    public SiblingNode getSecondChild() {
        SiblingNode SiblingNode = null;
        if ((readSecondValue() & 65535) != 0) {
            SiblingNode = new SiblingNode((int) ((long) ((readSecondValue() & 65535)) + ((long) (this.offset & 65535)) & 4294967295L), this.data);
        }
        return SiblingNode;
    }

    public TaggedOffsetRecord getEntry(long j) {
        TaggedOffsetRecord EntryNode = null;
        // Only indexes below the entry count are accepted, otherwise the result is null; entry 2
        // of a record at 100 starts at 100 + 6 + 12 = 118.
        if ((4294967295L & j) < ((long) (this.getEntryCount() & 65535))) {
            EntryNode = new TaggedOffsetRecord((int) ((((long) (this.offset & 65535)) + 6 + (j & 4294967295L) * 6) & 4294967295L), this.data);
        }
        return EntryNode;
    }

    public SiblingNode getChildOf(TaggedOffsetRecord EntryNode) {
        return new SiblingNode((int) ((((long) (this.offset & 65535)) + (long) (EntryNode.getOffset() & 65535)) & 4294967295L), this.data);
    }

    public int getEntryCount() {
        return this.data.readUInt16((this.offset & 65535) + 4);
    }
}
