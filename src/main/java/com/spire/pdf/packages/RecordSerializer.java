/*
 * Serializes a record with an 80-byte fixed body and optional bytes after it. readFrom writes the
 * fields into a buffer. write parses them back out of a buffer and rejects bodies under 80 bytes
 * or without the signature value. visit pushes the element count and the source and target sizes
 * into the content processor, and getBodySize gives the length that readFrom produces.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class RecordSerializer extends ByteStreamBase {
    public IntPoint sourceSize;
    public int flags;
    public IntRect viewRect;
    public int mode;
    public int labelIndex;
    public int recordCount;
    public IntPoint targetSize;
    public IntRect pageRect;
    public String name;
    public short elementCount;
    /**
     * Bytes between the 80-byte body and the name, kept so a parsed record writes back unchanged.
     */
    public byte[] leadingData = null;
    /**
     * Bytes after the name up to the end of the record.
     */
    public byte[] trailingData = null;
    public String[] labels = new String[3];

    @Override
    public int readFrom(byte[] buffer, int startOffset) {

        int cursor = startOffset;

        ByteCodec2.writeRect(buffer, cursor, this.pageRect);
        cursor += 16;
        ByteCodec2.writeRect(buffer, cursor, this.viewRect);
        cursor += 16;
        ByteCodec2.writeInt(buffer, cursor, 1179469088);
        cursor += 4;
        ByteCodec2.writeInt(buffer, cursor, this.flags);
        cursor += 4;
        ByteCodec2.writeInt(buffer, cursor, this.mode);
        cursor += 4;
        ByteCodec2.writeInt(buffer, cursor, this.recordCount);
        cursor += 4;
        ByteCodec2.writeShort(buffer, cursor, this.elementCount);
        cursor += 2;

        ByteCodec2.writeShort(buffer, cursor, (short) 0);
        cursor += 2;
        byte[] encodedName = null;
        int nameSize = 0;
        if (this.name != null) {
            try {
                encodedName = this.name.getBytes(ArrayUtils.decode(""));
                // the name follows the 88-byte header and any leading data
                nameSize = 88 + (this.leadingData != null ? this.leadingData.length : 0);
            } catch (UnsupportedEncodingException e) {
            }
        }

        // The stored length counts characters, while write reads twice that many bytes for the
        // name.
        ByteCodec2.writeInt(buffer, cursor, encodedName != null ? this.name.length() : 0);
        cursor += 4;
        ByteCodec2.writeInt(buffer, cursor, encodedName != null ? nameSize : 0);
        cursor += 4;
        ByteCodec2.writeInt(buffer, cursor, this.labelIndex);
        cursor += 4;

        ByteCodec2.writePoint(buffer, cursor, this.sourceSize);
        cursor += 8;
        ByteCodec2.writePoint(buffer, cursor, this.targetSize);
        cursor += 8;

        if (this.leadingData != null) {
            System.arraycopy(this.leadingData, 0, buffer, cursor, this.leadingData.length);
            cursor += this.leadingData.length;
        }

        if (this.name != null) {
            System.arraycopy(encodedName, 0, buffer, cursor, encodedName.length);
            cursor += encodedName.length;
        }

        if (this.trailingData != null) {
            System.arraycopy(this.trailingData, 0, buffer, cursor, this.trailingData.length);
            cursor += this.trailingData.length;
        }

        return cursor;
    }

    @Override
    public int available() {
        return 1;
    }

    @Override
    public void write(byte[] buffer, int baseOffset, int size) throws PdfException9, IOException {
        // Name offsets count from 8 bytes before the body, matching the 88 that readFrom adds.
        int offset = baseOffset - 8;

        if (size < 80) {
            throw new PdfException9(FontMetrics.decode(""));
        } else {
            this.pageRect = ByteCodec2.readRect(buffer, baseOffset);
            baseOffset += 16;
            this.viewRect = ByteCodec2.readRect(buffer, baseOffset);
            baseOffset += 16;

            if (ByteCodec2.readInt(buffer, baseOffset) != 1179469088) {
                throw new PdfException9(ArrayUtils.decode(""));
            } else {
                baseOffset += 4;
                this.flags = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;
                this.mode = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;
                this.recordCount = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;
                this.elementCount = ByteCodec2.readShort(buffer, baseOffset);
                // Skips four bytes, the 2-byte element count and the reserved short.
                baseOffset += 4;

                int nameStart = 0;
                int nameEnd = 0;
                int nameSize = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;
                nameStart = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;
                // The name is read only when its length is positive, its offset is at least 88 and
                // the range check against size passes; otherwise both markers are set to size.
                // Afterwards nameEnd marks where the name begins and nameStart where it ends.
                if (nameSize > 0 && nameStart >= 88 && nameStart + offset + nameSize * 2 <= size) {
                    this.name = new String(buffer, nameStart + offset, nameSize * 2, FontMetrics.decode(""));
                    nameEnd = nameStart + offset;
                    nameStart += offset + nameSize * 2;
                } else {
                    nameEnd = size;
                    nameStart = size;
                }

                this.labelIndex = ByteCodec2.readInt(buffer, baseOffset);
                baseOffset += 4;

                this.sourceSize = ByteCodec2.readIntPoint(buffer, baseOffset);
                this.targetSize = ByteCodec2.readIntPoint(buffer, baseOffset + 8);
                baseOffset += 16;

                // Leading data is whatever lies between the end of the fixed fields and the start
                // of the name.
                if (baseOffset < nameEnd) {
                    this.leadingData = new byte[nameEnd - baseOffset];
                    System.arraycopy(buffer, baseOffset, this.leadingData, 0, this.leadingData.length);
                }

                // Trailing data runs from the end of the name to size.
                if (nameStart < size) {
                    this.trailingData = new byte[size - nameStart];
                    System.arraycopy(buffer, nameStart, this.trailingData, 0, this.trailingData.length);
                }

            }
        }
    }

    @Override
    public void visit(PdfContentProcessor process, ContentContext parser, int command) throws PdfException9 {
        // Sets the pen and page rectangle to span from the origin to the source size, with the
        // page rectangle a separate clone. The page width and height become source size divided by
        // target size.
        process.objectSlots.ensureCapacity(this.elementCount);
        process.state.pen = new IntRect(0, 0, this.sourceSize.x, this.sourceSize.y);
        process.state.pageSize = (IntRect) process.state.pen.clone();
        process.pageWidth = this.sourceSize.getWidth() / this.targetSize.getWidth();
        process.pageHeight = this.sourceSize.getHeight() / this.targetSize.getHeight();
        process.defaultSize = this.sourceSize;
        process.physicalSize = this.targetSize;
        super.visit(process, parser, command);
    }

    @Override
    public int getBodySize() {
        return 80 + (this.leadingData != null ? this.leadingData.length : 0) + (this.name != null ? this.name.length() * 2 : 0) + (this.trailingData != null ? this.trailingData.length : 0);
    }

}
