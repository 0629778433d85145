package com.spire.pdf.packages;

/**
 * A record that stands for one child box. Reading it looks at the header ahead, lets the subclass
 * pick and register the box for that record type, and has that box read itself; writing it writes
 * the box it holds. Subclasses give the choice under one of its two names; each hands on to the
 * other.
 */
public abstract class AbstractBoxFactory extends PdfNodeEncoder {

    private EncodableRecord box;

    public EncodableRecord getBox() {
        return box;
    }

    public void setBox(EncodableRecord box) {
        this.box = box;
    }

    public void registerBox(EncodableRecord box) {
        this.box = box;
    }

    public void addBox(EncodableRecord box) {
        this.box = box;
    }

    public void selectBoxType(int boxType) {
        createRecord(boxType);
    }

    public void createRecord(int recordType) {
        selectBoxType(recordType);
    }

    @Override
    public void doEncode(InputReader source) {
        PackedHeader header = new PackedHeader();
        header.read(source);
        source.getSource().seek(source.getSource().getPosition() - 8L);
        box = null;
        selectBoxType(header.getHighBits());
        if (box != null) {
            box.encode(source);
        }
    }

    @Override
    public void doAccept(PdfDataWriter output) {
        if (box != null) {
            box.accept(output);
        }
    }
}
