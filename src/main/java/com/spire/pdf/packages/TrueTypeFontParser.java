/*
 * Parses a font's table directory from an InputSource into a HeaderBlock3 and turns arrays of
 * 16-bit values into byte arrays. parseHeader checks the 12-byte header and each directory entry
 * against the given size, reads up to three recognised tables after calling reader.readFrom with
 * their offsets, collects four name-record payloads as ShortValue arrays, and converts them with
 * readBytes. readGlyphData either writes the values that follow a '+' character or defers to
 * readBytes. Any bounds failure makes parseHeader return null rather than throw.
 */
package com.spire.pdf.packages;

public class TrueTypeFontParser {
    /**
     * lookup maps a table's tag string to an index that selects one of three reading branches in
     * parseHeader; any other result is ignored.
     */
    private static final KeywordTable HEAD_NAME_KEY = new KeywordTable("", "head", "name");
    /**
     * Turns each value into a char to search for '+'; when '+' sits after index 0, every value
     * after it is written as a short, otherwise readBytes writes the first (eicon & 0xFFFF) / 2
     * values. Example: values 'A','B','+',7,9 write 7 and 9.
     */
    public static byte[] readGlyphData(ShortValue[] glyphdata, int eicon) throws Exception {
        int j = 0 ;
        String str = "" ;
        // i only bounds the loop; j walks the array, giving one char per element.
        for (int i = 0; i < glyphdata.length; i++) {
            str = StringUtils2.concatChar(str, (char) ShortValue.toInt(glyphdata[j++]));
        }
        // A '+' at index 0 and no '+' at all both give a value not above 0, so both go to
        // readBytes.
        int lastIndex =str.indexOf("+");
        byte[] buffer;
        if (lastIndex > 0)
        {
            ByteArrayStream ms = null;
            try
            {
                ms = new ByteArrayStream();
                PdfDataWriter binaryWriter = null;
                try
                {
                    binaryWriter = new PdfDataWriter(ms);
                    int len  = (int) (eicon & 0xFFFF);
                    int n = 0;
                    long m = len / 2;
                    for (n = (int)(lastIndex + 1); n < str.length(); )
                    {
                        binaryWriter.writeShort(ShortValue.toInt(glyphdata[n++]));
                    }
                    // The bytes are taken before the finally blocks close the writer and then the
                    // stream.
                    buffer = ms.toByteArray();
                }
                finally
                {
                    if (binaryWriter != null)
                    {
                        binaryWriter.close();
                    }
                }
            }
            finally
            {
                if (ms != null)
                {
                    ms.close();
                }
            }
        }
        else
        {
            buffer = TrueTypeFontParser.readBytes(glyphdata, eicon);
        }
        return buffer;
    }

    /**
     * Writes the first (eicon & 0xFFFF) / 2 elements as shorts; the top 16 bits of eicon are
     * dropped and an odd count rounds down.
     */
    public static byte[] readBytes(ShortValue[] glyphdata, int eicon) throws Exception
    {
        ByteArrayStream ms = null;
        try
        {
            ms = new ByteArrayStream();
            PdfDataWriter binaryWriter = null;
            try
            {
                binaryWriter = new PdfDataWriter(ms);
                int len = (int) (eicon & 0xFFFF);
                int n = 0;
                long l, m;
                // Example: eicon 0x1000A gives len 10 and writes elements 0 to 4; len 0 or 1
                // writes nothing, so a null array is never touched and an empty array is returned.
                for (m = 0, l = len / 2; m < (0xFFFFFFFFL & l);) {
                    binaryWriter.writeShort(ShortValue.toInt(glyphdata[n++]));
                    ++m;
                }
                return ms.toByteArray();
            }
            finally
            {
                if (binaryWriter != null)
                {
                    binaryWriter.close();
                }
            }
        }
        finally
        {
            if (ms != null)
            {
                ms.close();
            }
        }
    }

    /**
     * Returns null whenever size is under 12, the directory does not fit, or any table or record
     * would reach past size; size is treated as unsigned 32-bit throughout through the 0xFFFFFFFFL
     * masks.
     */
    public static HeaderBlock3 parseHeader(InputSource reader, long size) throws Exception
    {
        HeaderBlock3 result = new HeaderBlock3();
        result.tableLength = size;
        result.sizeA = 0x00020001L;

        result.timeStamp = 0L;
        // Below 12 bytes the directory is not read at all.
        if ((0xFFFFFFFFL & size) < 12)
        {
            result = null;
        }
        else
        {
            TableDirectory se = new TableDirectory(null);
            se.read(reader);

            // Directory length is 12 plus 16 per entry; for example 10 tables need a size of at
            // least 172.
            int fileSize = (int) (ShortValue.toInt(se.numTables)) * 16 + 12;
            if ((0xFFFFFFFFL & size) < fileSize)
            {
                result = null;
            }
            else
            {
                boolean bFormat3=false,bOS2=false,bCmap = false;
                int glyf = 0;
                int loca = 0;

                ShortValue[] loca_glyf = null;
                int locaOffset = 0;
                ShortValue[] loca_locaBuffer = null;
                ShortValue[] loca_headBuffer = null;
                ShortValue[] loca_offsetBuffer = null;
                int headOffset = 0;
                int i = 0;
                // Entries are visited in directory order; the loop stops early once all three
                // branches have run.
                for (i = 0; i < ShortValue.toInt(se.numTables); i++)
                {
                    long tOffset = 0xFFFFFFFFL & UInt32Value.getValue(se.tables[i].offset);
                    long tableSize = 0xFFFFFFFFL & UInt32Value.getValue(se.tables[i].length);
                    // Offset, length and their sum must each lie within size; one bad entry
                    // rejects the whole parse, even if earlier tables were read.
                    if ((0xFFFFFFFFL & size) < tOffset || (0xFFFFFFFFL & size) < tableSize
                            || (0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) + (tableSize & 0xFFFFFFFFL)))
                    {
                        return null;
                    }
                    else
                    {
                        // The 32-bit tag is turned into bytes and decoded as ASCII for the lookup.
                        byte byte0[] = UInt32Value.toBytes(se.tables[i].tag);
                        String tag = TextEncoding.asciiEncoding().decodeString(byte0);

                        switch (TrueTypeFontParser.HEAD_NAME_KEY.lookup(tag))
                        {
                            case 0:
                                // This branch needs 96 bytes from the table offset and reads an
                                // Os2MetricsTable, copying 10 digest entries, the low bit of the
                                // flags, offsetB, count, four valuesA and two valuesB.
                                if ((0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) + 96))
                                {
                                    return null;
                                }
                                bFormat3 = true;
                                Os2MetricsTable formatTable3 = new Os2MetricsTable(null);
                                reader.readFrom(0xFFFFFFFFL & tOffset, 0);
                                formatTable3.readFrom(reader);
                                for (int j = 0; j < 10; j++)
                                {
                                    result.digest[j] = formatTable3.digest[j];
                                }
                                result.flagsB = (byte) (ShortValue.toInt(formatTable3.flags) & 0x0001L);
                                result.offsetB = ShortValue.toInt(formatTable3.offsetB);
                                result.countB = ShortValue.toInt(formatTable3.count);
                                for (int j = 0; j < 4; j++)
                                {
                                    result.valuesA[j] = (UInt32Value.getValue(formatTable3.valuesA[j]));
                                }
                                for (int j = 0; j < 2; j++)
                                {
                                    result.valuesB[j] = (UInt32Value.getValue(formatTable3.valuesB[j]));
                                }
                                break;

                            case 1:
                                // This branch needs 0x36 (54) bytes and takes only the offset from
                                // a HeadTable.
                                if ((0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) + 0x36L))
                                {
                                    return null;
                                }
                                else
                                {
                                    bOS2 = true;
                                    HeadTable headTable = new HeadTable(null);
                                    reader.readFrom(0xFFFFFFFFL & tOffset, 0);
                                    headTable.readFrom(reader);
                                    result.offsetA = (UInt32Value.getValue(headTable.offset));
                                }
                                break;

                            case 2:
                                // This branch reads an IndexTable with a 6-byte header, then
                                // checks that each 12-byte record fits before using it; record 0
                                // must end by offset + 18.
                                if ((0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) + 0x06L))
                                {
                                    return null;
                                }
                                else
                                {
                                    IndexTable indexTable = new IndexTable(null);
                                    reader.readFrom(0xFFFFFFFFL & tOffset, 0);
                                    indexTable.readFrom(reader);
                                    for (int j = 0; j < ShortValue.toInt(indexTable.sectionCount); j++)
                                    {
                                        if ((0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) + 0x06L + (j + 1) * 12))
                                        {
                                            return null;
                                        }
                                        // Only records with platform 3, encoding 1 and language 0x0409 are read.
                                        if ((ShortValue.toInt(indexTable.sections[j].platformId) == 3) &&
                                                (ShortValue.toInt(indexTable.sections[j].encodingId) == 1) &&
                                                (ShortValue.toInt(indexTable.sections[j].languageId) == 0x0409))
                                        {
                                            // The record's data starts at the table offset plus
                                            // reservedField plus the record offset, and must end
                                            // within size.
                                            if ((0xFFFFFFFFL & size) < ((0xFFFFFFFFL & tOffset) +
                                                    ShortValue.toInt(indexTable.reservedField) +
                                                    ShortValue.toInt(indexTable.sections[j].offset) +
                                                    ShortValue.toInt(indexTable.sections[j].length)))
                                            {
                                                return null;
                                            }

                                            int len = ShortValue.toInt(indexTable.sections[j].length);

                                            reader.readFrom((0xFFFFFFFFL & tOffset) +
                                                    ShortValue.toInt(indexTable.reservedField) +
                                                    ShortValue.toInt(indexTable.sections[j].offset), 0);

                                            InputReader gReader = new InputReader(reader);

                                            // len is the number of 16-bit values read, so the
                                            // buffer holds len ShortValue entries.
                                            int n = (int) (len & 0xFFFF);

                                            ShortValue[] buf =  new ShortValue[len];
                                            int k = 0;
                                            while (k < n)
                                            {
                                                // Once getLength() is no longer below getSize() - 2,
                                                // the position is set back to getSize() - 2 before
                                                // each read, so later reads start from there rather
                                                // than beyond it.
                                                if (reader.getLength() < (reader.getSize() - 2))
                                                {
                                                    buf[k] = ShortValue.fromInt( gReader.readShort() & 0xFFFF);
                                                }
                                                else
                                                {
                                                    reader.setPosition((reader.getSize() - 2));
                                                    buf[k] = ShortValue.fromInt(gReader.readShort() & 0xFFFF);
                                                }
                                                k++;
                                            }
                                            // Only kinds 1, 2, 4 and 5 are kept; a later matching
                                            // record of the same kind replaces the earlier buffer
                                            // and length.
                                            switch (ShortValue.toInt(indexTable.sections[j].kind))
                                            {
                                                case 1:
                                                    loca_locaBuffer = buf;
                                                    loca = len;
                                                    break;

                                                case 2:
                                                    loca_headBuffer = buf;
                                                    headOffset = len;
                                                    break;

                                                case 4:
                                                    loca_offsetBuffer = buf;
                                                    locaOffset = len;
                                                    break;

                                                case 5:
                                                    loca_glyf = buf;
                                                    glyf = len;
                                                    break;

                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    // Set after the records are scanned, even when none matched
                                    // the filter.
                                    bCmap = true;
                                }
                                break;

                            default:
                                break;
                        }
                        if (bFormat3 && bOS2 && bCmap)
                        {
                            break;
                        }
                    }
                }
                // The masked expressions all evaluate to 0, so valuesC and indexA become zero.
                result.flagsA = (byte)(0x0001L);
                result.countA = 20556;
                result.valuesC[0] = (0xFFFFFFFFL) & 0x00000000L;
                result.valuesC[1] = ((0xFFFFFFFFL) & 0x00000000L);
                result.valuesC[2] = ((0xFFFFFFFFL) & 0x00000000L);
                result.valuesC[3] = ((0xFFFFFFFFL) & 0x00000000L);
                result.indexA = (0x0 & 0xFFFFFFFF);
                // A kind with no matching record leaves a null buffer and length 0, so readBytes
                // returns an empty array; otherwise readBytes writes only the first len / 2 of the
                // len values.
                result.lengthA = loca;
                result.dataA = (readBytes(loca_locaBuffer, loca));
                result.lengthC = headOffset;
                result.dataB = readBytes(loca_headBuffer, headOffset);
                result.countC = glyf;
                result.dataC = (readBytes(loca_glyf, glyf));
                result.lengthB = locaOffset;
                result.dataD = (readBytes(loca_offsetBuffer, locaOffset));

                // Sum of the low 16 bits of the four lengths, plus 100 and size; for example
                // lengths 8, 20, 10 and 0 with size 5000 give 5138.
                long tempVale = (0xFFFF & glyf ) + ((0xFFFF & loca ) + (100L) + (0xFFFF & headOffset)) + (0xFFFF & locaOffset) + (size & 0xFFFFFFFFL);
                result.checksum = tempVale ;
            }
        }
        return result;
    }
}
