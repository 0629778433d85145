/*
 * Reads and writes a fixed-layout binary record per item. Each record holds a packed header, prev
 * and next values, 16 extra bytes, kind, size, offset, flags and a UTF-16LE name. Items link
 * through child. writeNode writes this item and each following item reached through a child whose
 * target is an OutlineItem; a non-item child writes itself at the end. readNode reads one record
 * and then a ChildEntry when ChildEntry.hasChild reports one. Exceptions in either direction are
 * printed and not rethrown.
 */
package com.spire.pdf.packages;

public class OutlineItem extends PdfNodeEncoder {
    /**
     * Builds the header template for each written record: version 2, a fixed set of instance
     * numbers and record type 61447. writeChain then overrides the instance and the length.
     */
    public static Box createDefaultHeader() {
        Box entityBox = new Box();
        entityBox.setVersion((short)2);
        entityBox.addInstance((short)0);
        entityBox.addInstance((short)1);
        entityBox.addInstance((short)2);
        entityBox.addInstance((short)3);
        entityBox.addInstance((short)4);
        entityBox.addInstance((short)5);
        entityBox.addInstance((short)6);
        entityBox.addInstance((short)7);
        entityBox.addInstance((short)17);
        entityBox.addInstance((short)18);
        entityBox.setRecordType(61447);
        return entityBox;
    }

    private byte[] extra;
    private long flags;
    private long size;
    private int kind;
    private long offset;
    private ChildEntry child;
    private ObjectType next;
    private ObjectType prev;
    /**
     * Defaults to empty, so writeChain can test its length and write no name bytes for an unnamed
     * item.
     */
    private String name = "";
    /**
     * Created up front because readNode calls getMetadata().encode before anything assigns it.
     */
    private PackedHeader metadata = new PackedHeader();
    /**
     * Held only for callers; it is not part of the record that writeChain or readNode handles.
     */
    private byte[] data = null;

    /**
     *
     * Set the child of the current OutlineItem.
     *
     */
    public void setChild(ChildEntry child) {
        this.child = child;
    }

    /**
     *
     * Get the child of the current OutlineItem.
     *
     */
    public ChildEntry getChild() {
        return child;
    }

    /**
     *
     * Set the extra data of the current OutlineItem.
     *
     */
    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    /**
     *
     * Get the extra data of the current OutlineItem.
     *
     */
    public byte[] getExtra() {
        return extra;
    }

    /**
     *
     * Set the prev of the current OutlineItem.
     *
     */
    public void setPrev(ObjectType prev) {
        this.prev = prev;
    }

    /**
     *
     * Set the next of the current OutlineItem.
     *
     */
    public void setNext(ObjectType next) {
        this.next = next;
    }

    /**
     *
     * Get the prev of the current OutlineItem.
     *
     */
    public ObjectType getPrev() {
        return prev;
    }

    /**
     *
     * Get the next of the current OutlineItem.
     *
     */
    public ObjectType getNext() {
        return next;
    }

    /**
     *
     * Set the offset of the current OutlineItem.
     *
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     *
     * Set the kind of the current OutlineItem.
     *
     */
    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     *
     * Set the metadata of the current OutlineItem.
     *
     */
    public void setMetadata(PackedHeader metadata) {
        this.metadata = metadata;
    }

    /**
     *
     * Set the size of the current OutlineItem.
     *
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     *
     * Set the flags of the current OutlineItem.
     *
     */
    public void setFlags(long flags) {
        this.flags = flags;
    }

    /**
     *
     * Set the name of the current OutlineItem.
     *
     */
    public void setName(String strName) {
        this.name = strName;
    }

    /**
     *
     * Get the offset of the current OutlineItem.
     *
     */
    public long getOffset() {
        return offset;
    }

    /**
     *
     * Get the kind of the current OutlineItem.
     *
     */
    public int getKind() {
        return kind;
    }

    /**
     *
     * Get the metadata of the current OutlineItem.
     *
     */
    public PackedHeader getMetadata() {
        return metadata;
    }

    /**
     *
     * Get the size of the current OutlineItem.
     *
     */
    public long getSize() {
        return size;
    }

    /**
     *
     * Get the flags of the current OutlineItem.
     *
     */
    public long getFlags() {
        return flags;
    }

    /**
     *
     * Get the name of the current OutlineItem.
     *
     */
    public String getName() {
        return name;
    }

    public void setData(byte[] d)
    {
        this.data = d;
    }

    public byte[] getData()
    {
        return this.data;
    }

    /**
     * Walks the child chain in a loop rather than by recursion. The loop update casts the child's
     * target only after the body has checked that the child exists and that its target is an
     * OutlineItem, since both other cases break first.
     */
    private void writeChain(PdfDataWriter writer) throws Exception {
        for(OutlineItem current = this; current != null; current = TypeUtil.cast(current.getChild().getTarget(), OutlineItem.class)) {
            byte[] bytes = null;
            short nameLength = 0;
            if (current.getName().length() > 0) {
                // The name is written with a terminating null character. For the name "A" this is
                // 4 bytes, so nameLength is 4.
                bytes = CodePageEncoding.utf16LE().encodeString(current.getName() + '\0');
                nameLength = (short) bytes.length;
            }

            Box entityBox = OutlineItem.createDefaultHeader();
            entityBox.setInstance((short) current.getPrev().getValue());
            // 36 is the size of the fixed fields written below the header when extra holds 16
            // bytes: 1+1+16+2+4+4+4+1+1+2. With the name "A" the length becomes 40.
            entityBox.setLength( 36 + nameLength);
            // The freshly packed header replaces the item's metadata, so after writing,
            // getMetadata reflects the written record.
            current.setMetadata(entityBox.toPackedHeader());
            current.getMetadata().accept(writer);
            BinaryUtils.writeByte( writer, (short) (byte) current.getPrev().getValue());
            BinaryUtils.writeByte( writer, (short) (byte) current.getNext().getValue());
            writer.writeBytes( current.getExtra());
            BinaryUtils.writeShort( writer, current.getKind());
            BinaryUtils.writeInt( writer, current.getSize());
            BinaryUtils.writeInt( writer, current.getOffset());
            BinaryUtils.writeInt( writer, current.getFlags());
            writer.writeByte((byte)0);
            BinaryUtils.writeByte( writer, nameLength);
            writer.writeBytes( new byte[2]);

            if (nameLength > 0 && bytes != null) {
                writer.writeBytes( bytes);
            }

            if (current.getChild() == null) {
                break;
            }

            // A child that is not an OutlineItem serializes itself and ends the chain.
            if (!(current.getChild().getTarget() instanceof OutlineItem)) {
                current.getChild().accept( writer);
                break;
            }
        }

    }

    /**
     * Exceptions from writeChain are printed and swallowed. A failure leaves a partial record in
     * writer, and the caller gets no signal.
     */
    @Override
    public void writeNode(PdfDataWriter writer) {

        try {
            writeChain(writer);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads one record field by field. Each read sits in its own try block, so a failed read
     * prints the exception, leaves that field unchanged and moves on to the next field.
     */
    @Override
    public void readNode(InputReader reader) {
        this.getMetadata().encode(reader);
        try {
            this.setPrev( ObjectType.fromIndex( BinaryUtils.readShort(reader)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            this.setNext( ObjectType.fromIndex( BinaryUtils.readShort(reader)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // extra is always read as 16 bytes, the size the header length in writeChain counts on.
        this.setExtra( reader.readBytes( 16));
        try {
            this.setKind( BinaryUtils.readUnsignedShort(reader));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            this.setSize( BinaryUtils.readUnsignedInt(reader));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            this.setOffset( BinaryUtils.readUnsignedInt(reader));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            this.setFlags( BinaryUtils.readUnsignedInt(reader));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        reader.align();
        // If reading the length fails, it stays 0 and the name is decoded from an empty byte
        // array.
        short length = 0;
        try {
            length = BinaryUtils.readShort( reader);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Skips two bytes, matching the two zero bytes writeChain writes after the name length.
        reader.readBytes( 2);
        this.setName( CodePageEncoding
                .utf16LE()
                .decodeString(reader.readBytes( length)));

        try {
            // A child is created and read only when hasChild reports one.
            if ( ChildEntry.hasChild(reader))
            {
                this.setChild( new ChildEntry());
                this.getChild().encode( reader);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
