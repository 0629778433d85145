/*
 * Holds a trailer segment, a 16-bit version and four BorderSpec tables, and reads or writes them
 * in one fixed order: trailer, version, then the name, cmap, glyf and data tables. read replaces
 * every part with a fresh object filled from the input, and write emits the same parts in the same
 * order, so the two stay symmetric.
 */
package com.spire.pdf.packages;

public class ProtectedRecord extends PdfNodeEncoder {
    public static final int DEFAULT_SIZE = 20;

    private BorderSpec dataTable;

    private BorderSpec cmapTable;

    private BorderSpec glyfTable;

    private BorderSpec nameTable;

    private HeaderSegment trailer;
    private int version;

    public int getVersion() {
        return (version);
    }

    public void setDataTable(BorderSpec table) {
        dataTable = table;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public BorderSpec getCmapTable() {
        return cmapTable;
    }

    public BorderSpec getGlyfTable() {
        return glyfTable;
    }

    public void setTrailer(HeaderSegment wrapperElement) {
        this.trailer = wrapperElement;
    }

    public BorderSpec getNameTable() {
        return nameTable;
    }

    public void setCmapTable(BorderSpec table) {
        cmapTable = table;
    }

    public BorderSpec getDataTable() {
        return (dataTable);
    }

    public HeaderSegment getTrailer() {
        return trailer;
    }

    @Override
    public void read(InputReader in) {
        setTrailer(new HeaderSegment());
        getTrailer().encode(in);
        try {
            // Read as unsigned, so the value lies in 0 to 65535; if reading fails the exception is
            // printed, the previous version stays, and parsing goes on with the tables.
            int vpl = BinaryUtils.readUnsignedShort(in);
            setVersion(vpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setNameTable(new BorderSpec());
        getNameTable().encode(in);
        setCmapTable(new BorderSpec());
        getCmapTable().encode(in);
        setGlyfTable(new BorderSpec());
        getGlyfTable().encode(in);
        setDataTable(new BorderSpec());
        getDataTable().encode(in);
    }

    @Override
    public void write(PdfDataWriter writer) {
        // Every part must already be set, since write calls accept on each one without a null
        // check; the parts come from read or from the setters.
        HeaderSegment wrapperElement = getTrailer();
        wrapperElement.accept(writer);
        try
        {
            BinaryUtils.writeShort(writer, getVersion());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        BorderSpec node = getNameTable();
        node.accept(writer);
        node = getCmapTable();
        node.accept(writer);
        node = getGlyfTable();
        node.accept(writer);
        node = getDataTable();
        node.accept(writer);
    }

    public void setGlyfTable(BorderSpec table) {
        glyfTable = table;
    }

    public void setNameTable(BorderSpec table) {
        nameTable = table;
    }
}
