/*
 * Reads and writes a binary record made of a header, a size and a word holding twelve boolean
 * flags. writeTo emits a header built by newHeader, with the format code placed in its middle
 * bits, then writes the size and the packed flags as ints. readFrom checks the incoming header
 * against newHeader, reads the same fields back and unpacks each flag from its bit. Both methods
 * replace or fill the shared header field, so getHeader returns whichever header was set or read
 * last.
 */
package com.spire.pdf.packages;

public class EncodingOptions extends PdfNodeEncoder
{

    private boolean deleted;
    private boolean hidden;
    private boolean archived;
    private boolean readOnly;
    private boolean fixed;
    private boolean locked;
    private boolean printable;
    private boolean signed;
    private boolean shared;
    private boolean modifiable;
    private boolean embedded;
    private boolean transparent;
    private long size;
    private PackedHeader header;
    private FormatKind format;

    /**
     * The format starts as DEFAULT, and every flag starts false and the size zero until they are
     * set or read.
     */
    public EncodingOptions()
    {
        this.header = new PackedHeader();
        this.format = FormatKind.DEFAULT;
        this.header = new PackedHeader();
    }

    /**
     * Template header with version 2, record type 61450 and length 8. The same template is used
     * both to write a record and to check incoming data.
     */
    public static Box newHeader()
    {
        Box box = new Box();
        box.setVersion((short) 2);
        box.setRecordType(61450);
        box.setLength(8L);
        return box;
    }

    public FormatKind getFormat()
    {
        return this.format;
    }

    public void setSigned(boolean signed)
    {
        this.signed = signed;
    }

    public long getSize()
    {
        return this.size;
    }

    public void setFormat(FormatKind value)
    {
        this.format = value;
    }

    public void setShared(boolean shared)
    {
        this.shared = shared;
    }

    public PackedHeader getHeader()
    {
        return this.header;
    }

    public void setModifiable(boolean modifiable)
    {
        this.modifiable = modifiable;
    }

    public void setPrintable(boolean printable)
    {
        this.printable = printable;
    }

    public boolean isModifiable()
    {
        return this.modifiable;
    }

    public boolean isReadOnly()
    {
        return this.readOnly;
    }

    public void setFixed(boolean fixed)
    {
        this.fixed = fixed;
    }

    public boolean isShared()
    {
        return this.shared;
    }

    public boolean isPrintable()
    {
        return this.printable;
    }

    public boolean isDeleted()
    {
        return this.deleted;
    }

    public void setArchived(boolean archived)
    {
        this.archived = archived;
    }

    public void setHeader(PackedHeader value)
    {
        this.header = value;
    }

    /**
     * Clears all twelve flags but leaves size, format and header unchanged.
     */
    public void reset()
    {
        this.setTransparent(false);
        this.setReadOnly(false);
        this.setArchived(false);
        this.setSigned(false);
        this.setShared(false);
        this.setDeleted(false);
        this.setHidden(false);
        this.setFixed(false);
        this.setModifiable(false);
        this.setEmbedded(false);
        this.setPrintable(false);
        this.setLocked(false);
    }

    public boolean isArchived()
    {
        return this.archived;
    }

    public boolean isHidden()
    {
        return this.hidden;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public boolean isTransparent()
    {
        return this.transparent;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setDeleted(boolean b)
    {
        this.deleted = b;
    }

    @Override
    public void writeTo(PdfDataWriter writer)
    {
        // The header is rebuilt from newHeader on every write, so a header given earlier through
        // setHeader is replaced here.
        this.setHeader(newHeader().toPackedHeader());
        this.getHeader().setMidBits((short) this.getFormat().getCode());
        this.getHeader().write(writer);
        BinaryUtils.writeInt(writer, this.getSize());
        // Pack the boolean properties into a single bit field.
        long flags = ((this.isHidden() ? 1L : 0L) | (long)(this.isReadOnly() ? 2 : 0) | (long)(this.isLocked() ? 4 : 0) | (long)(this.isSigned() ? 8 : 0) | (long)(this.isPrintable() ? 16 : 0) | (long)(this.isModifiable() ? 32 : 0) | (long)(this.isShared() ? 64 : 0) | (long)(this.isDeleted() ? 128 : 0) | (long)(this.isArchived() ? 256 : 0) | (long)(this.isFixed() ? 512 : 0) | (long)(this.isTransparent() ? 1024 : 0) | (long)(this.isEmbedded() ? 2048 : 0));
        // Bit values from low to high are hidden 1, readOnly 2, locked 4, signed 8, printable 16,
        // modifiable 32, shared 64, deleted 128, archived 256, fixed 512, transparent 1024 and
        // embedded 2048. For example, hidden plus signed writes 9.
        BinaryUtils.writeInt(writer, flags);
    }

    public void setEmbedded(boolean embedded)
    {
        this.embedded = embedded;
    }

    public void setTransparent(boolean transparent)
    {
        this.transparent = transparent;
    }

    public boolean isSigned()
    {
        return this.signed;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public boolean isEmbedded()
    {
        return this.embedded;
    }

    /**
     * A header that does not match newHeader throws PdfException2 before any field of this object
     * is changed.
     */
    @Override
    public void readFrom(InputReader reader)
    {
        if (!Box.matches(newHeader(), reader))
        {
            throw new PdfException2(ErrorMessages7.decrypt(""));
        }
        else
        {
            this.getHeader().read(reader);
            this.setFormat(FormatKind.fromCode(this.getHeader().getMidBits()));
            // An OBSOLETE code read from the stream is stored as OBSOLETE_REPLACEMENT, so a later
            // writeTo emits the replacement's code instead.
            if (this.getFormat() == FormatKind.OBSOLETE)
            {
                this.setFormat(FormatKind.OBSOLETE_REPLACEMENT);
            }

            this.setSize(BinaryUtils.readUnsignedInt(reader));
            // Each flag is tested against the same bit that writeTo sets. Bits above 2048 are
            // ignored, so a stored value of 4097 sets only hidden.
            long flags = BinaryUtils.readUnsignedInt(reader);
            this.setHidden((flags & 1L) == 1L);
            this.setReadOnly((flags & 2L) == 2L);
            this.setLocked((flags & 4L) == 4L);
            this.setSigned((flags & 8L) == 8L);
            this.setPrintable((flags & 16L) == 16L);
            this.setModifiable((flags & 32L) == 32L);
            this.setShared((flags & 64L) == 64L);
            this.setDeleted((flags & 128L) == 128L);
            this.setArchived((flags & 256L) == 256L);
            this.setFixed((flags & 512L) == 512L);
            this.setTransparent((flags & 1024L) == 1024L);
            this.setEmbedded((flags & 2048L) == 2048L);
        }

    }

    public boolean isFixed()
    {
        return this.fixed;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    public void setSize(long size)
    {
        this.size = size;
    }
}
