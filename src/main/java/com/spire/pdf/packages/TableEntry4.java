package com.spire.pdf.packages;

/**
 * A font's maximum profile ('maxp') read from its bytes: the version, the glyph
 * count and, in version 1.0, the maxima that TrueType outlines and hinting need
 * (each a 16-bit number from offset 6 on).
 */
public class TableEntry4 extends TableData {

    public TableEntry4(Object tag, TableWriter3 data) {
        super(tag, data);
    }

    /** The editable form of the table, built once from these bytes. */
    @Override
    public TableBase getTable() {
        if (this.parsedTable == null) {
            this.parsedTable = new MaxpTable(this);
        }
        return this.parsedTable;
    }

    public FontVersion getHeader() {
        return this.data.readVersion(0);
    }

    public int getNumGlyphs() {
        return this.data.readUInt16(4);
    }

    public int getMaxPoints() {
        return this.data.readUInt16(6);
    }

    public int getMaxContours() {
        return this.data.readUInt16(8);
    }

    public int getMaxCompositePoints() {
        return this.data.readUInt16(10);
    }

    public int getMaxCompositeContours() {
        return this.data.readUInt16(12);
    }

    public int getMaxZones() {
        return this.data.readUInt16(14);
    }

    public int getMaxTwilightPoints() {
        return this.data.readUInt16(16);
    }

    public int getMaxStorage() {
        return this.data.readUInt16(18);
    }

    public int getMaxFunctionDefs() {
        return this.data.readUInt16(20);
    }

    public int getMaxInstructionDefs() {
        return this.data.readUInt16(22);
    }

    public int getMaxStackElements() {
        return this.data.readUInt16(24);
    }

    public int getMaxSizeOfInstructions() {
        return this.data.readUInt16(26);
    }

    public int getMaxComponentElements() {
        return this.data.readUInt16(28);
    }

    public int getMaxComponentDepth() {
        return this.data.readUInt16(30);
    }
}
