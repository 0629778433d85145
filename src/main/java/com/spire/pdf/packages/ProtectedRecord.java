package com.spire.pdf.packages;

public class ProtectedRecord extends PdfNodeEncoder {
    public static final int DEFAULT_SIZE = 20;

    private TableNode dataTable;

    private TableNode cmapTable;

    private TableNode glyfTable;

    private TableNode nameTable;

    private HeaderSegment trailer;
    private int version;

    public int getVersion() {
        return (version);
    }

    public void setDataTable(TableNode table) {
        dataTable = table;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public TableNode getCmapTable() {
        return cmapTable;
    }

    public TableNode getGlyfTable() {
        return glyfTable;
    }

    public void setTrailer(HeaderSegment wrapperElement) {
        this.trailer = wrapperElement;
    }

    public TableNode getNameTable() {
        return nameTable;
    }

    public void setCmapTable(TableNode table) {
        cmapTable = table;
    }

    public TableNode getDataTable() {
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
            int vpl = BinaryUtils.readUnsignedShort(in);
            setVersion(vpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setNameTable(new TableNode());
        getNameTable().encode(in);
        setCmapTable(new TableNode());
        getCmapTable().encode(in);
        setGlyfTable(new TableNode());
        getGlyfTable().encode(in);
        setDataTable(new TableNode());
        getDataTable().encode(in);
    }

    @Override
    public void write(PdfDataWriter writer) {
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
        TableNode node = getNameTable();
        node.accept(writer);
        node = getCmapTable();
        node.accept(writer);
        node = getGlyfTable();
        node.accept(writer);
        node = getDataTable();
        node.accept(writer);
    }

    public void setGlyfTable(TableNode table) {
        glyfTable = table;
    }

    public void setNameTable(TableNode table) {
        nameTable = table;
    }
}
