package com.spire.pdf.packages;

/**
 * Reads a TrueType font (an sfnt file, or one font of a collection) from an installed font's
 * entry: its table directory (the sfnt version, the number of tables, then a tag, checksum,
 * offset and length for each table) and the tables the library knows, into the table builder
 * of the font object. Tables read as they are first used take their checksum, offset and length
 * in that order; the small tables (head, maxp, name, OS/2, kern) and the glyph offsets (loca) are
 * read at once. Offsets count from the start of the file, as a collection's do too.
 */
public class FontRecordReader implements TypefaceHandler {

    /** The font object of the entry. */
    public PdfPageProperties read(FontEntry3 entry) {
        return create(entry);
    }

    @Override
    public PdfPageProperties create(FontEntry3 entry) {
        ByteReader reader = new ByteReader(entry.getParts()[0].getSource());
        try {
            return open(entry, reader);
        } finally {
            reader.dispose();
        }
    }

    @Override
    public PdfPageProperties open(FontEntry3 entry, ByteReader reader) {
        DataSource source = entry.getParts()[0].getSource();
        TableDirectoryBuilder document = TableDirectoryBuilder.create();
        FontStream stream = new FontStream(source, document);
        reader.seek(source.getTableOffset());
        reader.readUInt32(); // sfnt version
        int tableCount = reader.readUInt16();
        reader.readBytes(6); // searchRange, entrySelector, rangeShift
        long locaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            String tag = reader.readTag(4);
            long checksum = reader.readUInt32();
            long offset = reader.readUInt32();
            long length = reader.readUInt32();
            long next = reader.getPosition();
            readTable(document, stream, reader, tag, checksum, offset, length);
            if ("loca".equals(tag)) {
                locaOffset = offset;
            }
            reader.seek(next);
        }
        if (locaOffset >= 0 && document.getHead() != null && document.getMaxp() != null) {
            document.setLoca(readLoca(document, reader, locaOffset));
        }
        return new PdfFontImpl(entry, document);
    }

    private static void readTable(TableDirectoryBuilder document, FontStream stream, ByteReader reader, String tag,
            long checksum, long offset, long length) {
        if ("head".equals(tag)) {
            document.setHead(new TrueTypeHeaderTable(stream, checksum, offset, length));
            document.getHead().onClose(reader);
        } else if ("hhea".equals(tag)) {
            document.setHhea(new HheaTable(stream, checksum, offset, length));
        } else if ("hmtx".equals(tag)) {
            document.setHorizontalMetrics(new HorizontalMetricsTable(stream, checksum, offset, length));
        } else if ("vmtx".equals(tag)) {
            document.setVmtx(new VmtxTable(stream, checksum, offset, length));
        } else if ("cmap".equals(tag)) {
            document.setCmap(new CmapTable3(stream, checksum, offset, length));
        } else if ("post".equals(tag)) {
            document.setPost(new PostTable(stream, checksum, offset, length));
        } else if ("glyf".equals(tag)) {
            document.setGlyf(new FontGlyphCache(stream, checksum, offset, length));
        } else if ("cvt ".equals(tag)) {
            document.setCvt(new CvtTable(stream, checksum, offset, length));
        } else if ("prep".equals(tag)) {
            document.setPrep(new PrepTable(stream, checksum, offset, length));
        } else if ("fpgm".equals(tag)) {
            document.setFpgm(new LazyResource(stream, checksum, offset, length));
        } else if ("maxp".equals(tag)) {
            document.setMaxp(new MaxpTable(new CmapInput(new ByteArrayStream(slice(reader, offset, length)))));
        } else if ("name".equals(tag)) {
            document.setName(new NameTable6(new TableReader2(tag, new TableWriter3(slice(reader, offset, length)))));
        } else if ("kern".equals(tag)) {
            document.setKern(KernTable.parse(new CmapInput(new ByteArrayStream(slice(reader, offset, length)))));
        } else if ("OS/2".equals(tag)) {
            Os2MetricsTable os2 = new Os2MetricsTable(null);
            try {
                os2.readFrom(new ByteArrayStream(slice(reader, offset, length)));
                document.setOs2(os2);
            } catch (Exception e) {
                // a short or damaged OS/2 table is left out, as the font has none
            }
        }
    }

    private static byte[] slice(ByteReader reader, long offset, long length) {
        reader.seek(offset);
        return reader.readBytes((int) length);
    }

    /** The glyph offsets: numGlyphs + 1 of them, 32-bit or halved 16-bit as the head table says. */
    private static LocaTable readLoca(TableDirectoryBuilder document, ByteReader reader, long offset) {
        LocaTable loca = new LocaTable(document);
        boolean longOffsets = document.getHead().usesLongOffsets();
        int count = document.getMaxp().numGlyphs + 1;
        reader.seek(offset);
        for (int i = 0; i < count; i++) {
            loca.getOffsets().add(longOffsets ? reader.readUInt32() : reader.readUInt16() * 2L);
        }
        return loca;
    }
}
