/*
 * Two independent outputs that share only this object. For PCL XL, callers run begin, then
 * writePage once per page, then close: every byte goes through the writer context into an
 * in-memory buffer, and close hands the whole job to the sink in one write. The write method
 * instead passes a locked text element to the visitor and builds records in the visitor pipeline's
 * state. These are an offset list with a positioned control record, lazily created outline and
 * page tables, one new box per call, and the entry's image bytes added to a chain.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class PageWriter {
    /**
     * Starts at 2 and grows by four per write call, one before the records are built and three
     * after. The first call therefore builds with 3, the next with 7, then 11; appendRowEntry's
     * count and both box sizes come from it.
     */
    private int nestingDepth = 2;
    /** The document whose writers' registry made this writer, when one did. */
    private DrawingContext document;

    /**
     * Leaves sink, buffer and context unset, so only write can be used; begin, writePage and close
     * need the other constructor.
     */
    public PageWriter() {
    }

    // A PCL XL printer job: the session, its data source and one page a ClipHandler.
    private static final byte UBYTE = (byte) 0xC0;
    /**
     * Data type tags that precede a value: one unsigned byte, one 16-bit unsigned, a pair of
     * 16-bit unsigned, and a pair of 32-bit reals.
     */
    private static final byte UINT16 = (byte) 0xC1;
    private static final byte UINT16_XY = (byte) 0xD1;
    private static final byte REAL32_XY = (byte) 0xD5;
    /**
     * Marks the preceding value as an attribute and is followed by the one-byte attribute id;
     * attributes come before the operator byte they apply to.
     */
    private static final byte ATTRIBUTE = (byte) 0xF8;
    private static final byte BEGIN_SESSION = 0x41;
    private static final byte END_SESSION = 0x42;
    private static final byte BEGIN_PAGE = 0x43;
    private static final byte END_PAGE = 0x44;
    private static final byte OPEN_DATA_SOURCE = 0x48;
    private static final byte CLOSE_DATA_SOURCE = 0x49;
    private static final byte ORIENTATION = 0x28;
    private static final byte CUSTOM_MEDIA_SIZE = 0x2F;
    private static final byte CUSTOM_MEDIA_SIZE_UNITS = 0x30;
    private static final byte PAGE_COPIES = 0x31;
    private static final byte DATA_ORG = (byte) 0x82;
    private static final byte MEASURE_UNIT = (byte) 0x86;
    private static final byte SOURCE_TYPE = (byte) 0x88;
    private static final byte UNITS_PER_MEASURE = (byte) 0x89;
    private static final byte ERROR_REPORT = (byte) 0x8F;
    /** The universal exit language that starts and ends a printer job. */
    private static final String UEL = "\u001B%-12345X";

    private InputSource sink;
    private ByteArrayStream buffer;
    /**
     * Every binary write, including those made while a page is drawn, goes through this context's
     * output into buffer.
     */
    private PclWriterContext pcl;

    /** A PCL XL writer of pages to the sink; the text runs carry their own fonts, so the font settings are the document's defaults. */
    public PageWriter(InputSource sink, FontSettings fontSettings) {
        this.sink = sink;
        this.buffer = new ByteArrayStream();
        this.pcl = new PclWriterContext(new ContentStreamWriter3(this.buffer));
    }

    /**
     * The UEL and PJL lines go through the same output as the binary stream and end up in the same
     * buffer.
     */
    private void writeAscii(String text) {
        pcl.getOutput().writeAscii(text);
    }

    /**
     * Writes two bytes, low byte first, matching the data organization chosen in begin: 72 becomes
     * 0x48 0x00 and 300 becomes 0x2C 0x01. Bits above the low 16 are dropped.
     */
    private void writeUInt16(int value) {
        pcl.getOutput().writeByte((byte) value);
        pcl.getOutput().writeByte((byte) (value >> 8));
    }

    /**
     * Writes the IEEE 754 bits as four bytes with the low half first, so the whole value is
     * little-endian: 8.5f has bits 0x41080000 and goes out as 00 00 08 41.
     */
    private void writeReal32(float value) {
        int bits = Float.floatToIntBits(value);
        writeUInt16(bits & 0xFFFF);
        writeUInt16(bits >>> 16);
    }

    /**
     * Writes four bytes: the UBYTE tag, the value's low eight bits, the attribute tag and the id.
     * Only 0 to 255 survive intact.
     */
    private void writeUByteAttribute(int value, byte attribute) {
        pcl.getOutput().writeByte(UBYTE);
        pcl.getOutput().writeByte((byte) value);
        pcl.getOutput().writeByte(ATTRIBUTE);
        pcl.getOutput().writeByte(attribute);
    }

    /**
     * Starts the job: with the job header where asked, the stream header, then the session
     * (measured in points, 72 to the inch, errors reported on the back channel and a page) and
     * its default data source (binary, low byte first).
     */
    public void begin(boolean jobHeader) {
        if (jobHeader) {
            writeAscii(UEL);
            writeAscii("@PJL ENTER LANGUAGE = PCLXL\r\n");
        }
        pcl.getOutput().writeEndMarker();
        // Encoded as D1 48 00 48 00 F8 89: the pair tag, 72 twice with the low byte first, then
        // the attribute tag and id.
        pcl.getOutput().writeByte(UINT16_XY);
        writeUInt16(72);
        writeUInt16(72);
        pcl.getOutput().writeByte(ATTRIBUTE);
        pcl.getOutput().writeByte(UNITS_PER_MEASURE);
        writeUByteAttribute(0, MEASURE_UNIT);
        writeUByteAttribute(3, ERROR_REPORT);
        // The attributes written so far belong to BeginSession; the two written after it belong to
        // OpenDataSource.
        pcl.getOutput().writeByte(BEGIN_SESSION);
        writeUByteAttribute(0, SOURCE_TYPE);
        writeUByteAttribute(1, DATA_ORG);
        pcl.getOutput().writeByte(OPEN_DATA_SOURCE);
    }

    /** Writes one page: its size in inches, then its paths and text, then one copy of it. */
    public void writePage(ClipHandler page) {
        // Landscape (1) only when the page is strictly wider than tall, so a square page stays
        // portrait (0). A 792 by 612 page gives 1, and a 612 by 792 page becomes 8.5 by 11 inches
        // below.
        writeUByteAttribute(page.getWidth() > page.getHeight() ? 1 : 0, ORIENTATION);
        pcl.getOutput().writeByte(REAL32_XY);
        writeReal32(page.getWidth() / 72.0f);
        writeReal32(page.getHeight() / 72.0f);
        pcl.getOutput().writeByte(ATTRIBUTE);
        pcl.getOutput().writeByte(CUSTOM_MEDIA_SIZE);
        writeUByteAttribute(0, CUSTOM_MEDIA_SIZE_UNITS);
        // Orientation, media size and its units are attributes of BeginPage, so they must be
        // written before this byte; the page's drawing then follows inside the page.
        pcl.getOutput().writeByte(BEGIN_PAGE);
        // A fresh emitter per page writes through the same context, so its bytes land in the
        // buffer between BeginPage and EndPage.
        page.accept(new PclPageEmitter(pcl));
        // PageCopies 1 goes out as a UINT16 attribute of EndPage: C1 01 00 F8 31, then 44.
        pcl.getOutput().writeByte(UINT16);
        writeUInt16(1);
        pcl.getOutput().writeByte(ATTRIBUTE);
        pcl.getOutput().writeByte(PAGE_COPIES);
        pcl.getOutput().writeByte(END_PAGE);
    }

    /** Ends the data source, the session and the job, and hands the job to the sink. */
    public void close() {
        // Closes in reverse order of begin: data source, then session, then the trailing UEL.
        pcl.getOutput().writeByte(CLOSE_DATA_SOURCE);
        pcl.getOutput().writeByte(END_SESSION);
        writeAscii(UEL);
        // Until this point the job exists only in the buffer; if close is skipped, the sink
        // receives nothing.
        byte[] job = buffer.toByteArray();
        sink.write(job, 0, job.length);
    }

    /** Draws a page's items: each path with its brush and pen, each text run with the text painter. */
    private static final class PclPageEmitter extends PathEmitter {
        private final PclWriterContext context;
        private final TextPainter textPainter;

        PclPageEmitter(PclWriterContext context) {
            super(context);
            this.context = context;
            this.textPainter = new TextPainter(context);
        }

        @Override
        public void drawPath(DrawItem path) {
            // The graphics state writes the path's structure first and the Begin tag follows it;
            // onEndItem writes the Fill tag when the item ends.
            context.getGraphicsState().writeStructure(path);
            context.getOutput().writeTypeTag(TypeTag.Begin);
        }

        @Override
        public void onEndItem(DrawItem path) {
            context.getOutput().writeTypeTag(TypeTag.Fill);
        }

        @Override
        public void visitText(PdfTextRun text) {
            textPainter.showText(text);
        }
    }

    private void writePrologue(PdfVisitor visitor) throws Exception {
        // Feeds the visitor one locked text element, whose text comes from a decode call, before
        // any records are built.
        TextElement2 element = new TextElement2();
        element.setText(Attribute2.decode(""));
        element.setLocked(true);
        visitor.visitTextElement(element);
    }

    private void appendRowEntry(ObjectEntry3 entry, int count, Pipeline pipeline) {
        // Keeps the offset list one entry ahead. The first call stores offset−1 and offset; later
        // calls overwrite the last entry with offset−1 and then append offset. At offsets 100 then
        // 250, the list goes from [99, 100] to [99, 249, 250].
        if (pipeline.getState().offsets == null) {
            pipeline.getState().offsets = new OffsetList();
            msArrayList.add(pipeline.getState().offsets.getItems(), Long.valueOf(pipeline.getStream().getOffset() - 1L));
        }
        else {
            pipeline.getState().offsets.getItems().set(pipeline.getState().offsets.getItems().size() - 1, pipeline.getStream().getOffset() - 1L);
        }

        msArrayList.add(pipeline.getState().offsets.getItems(), Long.valueOf(pipeline.getStream().getOffset()));
        // Builds a control record at rank 3, with kind, group and level 0 and the flag set; count
        // is the caller's depth.
        ControlRecord record = new ControlRecord();
        record.setKind((short) 0);
        record.setGroup((short) 0);
        record.setFlagSet(true);
        record.setRank((short) 3);
        if (record.getRank() == 3) {
            record.setMarked(false);
        }

        record.setLevel((short) 0);
        record.setCount(count);
        // Bounds are in twips, from the parent's position and the reference's size, with each term
        // converted separately before adding. The box spans from (x, y) to (x + width, y +
        // height).
        record.getPayload().setBottom(MathUtil2.toTwips(entry.getParent().getY()) + MathUtil2.toTwips(entry.getReference().getHeight()));
        record.getPayload().setLeft(MathUtil2.toTwips(entry.getParent().getX()));
        record.getPayload().setRight(MathUtil2.toTwips(entry.getParent().getX()) + MathUtil2.toTwips(entry.getReference().getWidth()));
        record.getPayload().setTop(MathUtil2.toTwips(entry.getParent().getY()));
        // The record goes into the collection returned by the offsets' getCount, not into the
        // offset items.
        msArrayList.add(pipeline.getState().offsets.getCount(), record);
    }

    private void buildResources(ObjectEntry3 entry, Pipeline pipeline) {
        appendRowEntry(entry, this.nestingDepth, pipeline);

        // Order matters here. The outline document must exist before registerImage reads its
        // index, and the image index must be known before the name table's later-call branch uses
        // it.
        if (pipeline.getState().outlines == null) {
            pipeline.getState().outlines = new OutlineDocument();
        }

        int imageIndex = registerImage(entry.getData(), pipeline.getState());

        if (pipeline.getState().outlines.getOutlines().getNameTable() == null) {
            // On the first call only: bumps the table's fourth value and sets the second to 2 and
            // the third to 3 when they are zero, otherwise one more (5 becomes 6). It also fixes
            // the first value at 2050 and the footer range at 1 to 4, and adds four color entries
            // to a new font table.
            pipeline.getState().outlines.getOutlines().setNameTable(new CrossRefSection());
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setFourthValue(pipeline.getState().outlines.getOutlines().getNameTable().getTable().getFourthValue() + 1);
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setSecondValue(pipeline.getState().outlines.getOutlines().getNameTable().getTable().getSecondValue() == 0 ? 2 : pipeline.getState().outlines.getOutlines().getNameTable().getTable().getSecondValue() + 1);
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setThirdValue(pipeline.getState().outlines.getOutlines().getNameTable().getTable().getThirdValue() == 0 ? 3 : pipeline.getState().outlines.getOutlines().getNameTable().getTable().getThirdValue() + 1);
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setFirstValue(2050L);
            pipeline.getState().outlines.getOutlines().getNameTable().getFooter().setStartOffset(1L);
            pipeline.getState().outlines.getOutlines().getNameTable().getFooter().setEndOffset(4L);
            pipeline.getState().outlines.getOutlines().setFontTable(new ContainerRecord());
            msArrayList.add(pipeline.getState().outlines.getOutlines().getFontTable().getEntries(), new ColorEntry((short) 255, (short) 255, (short) 0, false));
            msArrayList.add(pipeline.getState().outlines.getOutlines().getFontTable().getEntries(), new ColorEntry((short) 0, (short) 0, (short) 255, false));
            msArrayList.add(pipeline.getState().outlines.getOutlines().getFontTable().getEntries(), new ColorEntry((short) 128, (short) 128, (short) 128, false));
            msArrayList.add(pipeline.getState().outlines.getOutlines().getFontTable().getEntries(), new ColorEntry((short) 247, (short) 0, (short) 0, false));
        }
        else {
            // Later calls change only the first value, to 1026, and set the third to one past this
            // image's chain index, for example 3 for the second image.
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setFirstValue(1026L);
            pipeline.getState().outlines.getOutlines().getNameTable().getTable().setThirdValue(imageIndex + 1);
        }

        if (pipeline.getState().outlines.getCatalog().getPages() == null) {
            pipeline.getState().outlines.getCatalog().setPages(new CompositeBox());
        }

        if (pipeline.getState().outlines.getCatalog().getPages().dimensionBox == null) {
            pipeline.getState().outlines.getCatalog().getPages().dimensionBox = new DimensionBox();
        }

        // The number rises by one on every call, while length, kind and format are set to the same
        // values each time.
        pipeline.getState().outlines.getCatalog().getPages().dimensionBox.setNumber(pipeline.getState().outlines.getCatalog().getPages().dimensionBox.getNumber() + 1L);
        pipeline.getState().outlines.getCatalog().getPages().dimensionBox.setLength(0x401L);
        pipeline.getState().outlines.getCatalog().getPages().dimensionBox.setKind((short) 1);
        pipeline.getState().outlines.getCatalog().getPages().dimensionBox.getHeader().setFormat((short) 1);

        if (pipeline.getState().outlines.getCatalog().getPages().dataBox == null) {
            pipeline.getState().outlines.getCatalog().getPages().dataBox = new DataBox();
            pipeline.getState().outlines.getCatalog().getPages().dataBox.getFlags().setTransparent(true);
            pipeline.getState().outlines.getCatalog().getPages().dataBox.getFlags().setFixed(true);
            pipeline.getState().outlines.getCatalog().getPages().dataBox.getFlags().setEmbedded(true);

            pipeline.getState().outlines.getCatalog().getPages().dataBox.setPrimary(new LongRecord());
            pipeline.getState().outlines.getCatalog().getPages().dataBox.getPrimary().codec = LongRecord.newHeader().toPackedHeader();

            pipeline.getState().outlines.getCatalog().getPages().dataBox.setSecondary(new FileHeader2());
            pipeline.getState().outlines.getCatalog().getPages().dataBox.getSecondary().header = FileHeader2.createHeader().toPackedHeader();

            pipeline.getState().outlines.getCatalog().getPages().dataBox.setTertiary(new TertiaryBox());

            pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().setTable(new RecordTable6());
            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().getTable().getKids(), new EncodedRecord(0x100000, PropertyKind.FLAG_246.getCode(), false, false));
            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_249.getCode(), false, false));
            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().getTable().getKids(), new EncodedRecord(0x080000, PropertyKind.FLAG_169.getCode(), false, false));
            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().getTable().getKids(), new EncodedRecord(0x09, PropertyKind.FLAG_25.getCode(), false, false));
            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().dataBox.getTertiary().getTable().getKids(), new EncodedRecord(0x10001, PropertyKind.FLAG_27.getCode(), false, false));
        }

        if (pipeline.getState().outlines.getCatalog().getPages().tableBox == null) {
            pipeline.getState().outlines.getCatalog().getPages().tableBox = new ImageBox();
        }

        // A hidden, locked placeholder box is put first in the table, once, sized one below the
        // current depth, so the first call gives it size 2.
        if (pipeline.getState().outlines.getCatalog().getPages().tableBox.getChildren().size() == 0) {
            BoxFactory factory = new BoxFactory();
            DataBox box = new DataBox();
            box.setChild(new ChildBox());
            box.getFlags().reset();
            box.getFlags().setHidden(true);
            box.getFlags().setLocked(true);
            box.getFlags().setSize(this.nestingDepth - 1);
            factory.setBox(box);

            msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().tableBox.getChildren(), factory);
        }

        // Every call appends one more box after the placeholder, holding the fixed header, the
        // property tables and this call's depth.
        BoxFactory factory = new BoxFactory();
        DataBox box = new DataBox();
        box.setPrimary(new LongRecord());
        box.getPrimary().codec = LongRecord.newHeader().toPackedHeader();
        box.setSecondary(new FileHeader2());
        box.getSecondary().header = FileHeader2.createHeader().toPackedHeader();
        box.setHeader(new SegmentRecord());
        // Tertiary property table (0xF122), version 3, one instance per property added below;
        // the length is worked out when the record is written.
        box.getHeader().getBody().setExtra(0L);
        box.getHeader().getBody().setHighBits(0xF122);
        box.getHeader().getBody().setMidBits((short) 7);
        box.getHeader().getBody().setLowBits((short) 3);
        box.getHeader().setTable(new RecordTable6());

        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x600000, PropertyKind.FLAG_246.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_A.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x01, PropertyKind.FLAG_28.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_B.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x01, PropertyKind.FLAG_C.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_29.getCode(), false, false));
        msArrayList.add(box.getHeader().getTable().getKids(), new EncodedRecord(0x10000L, PropertyKind.FLAG_3.getCode(), false, false));

        box.getFlags().reset();
        box.getFlags().setFixed(true);
        box.getFlags().setEmbedded(true);
        box.getFlags().setSize(this.nestingDepth);

        box.setTertiary(new TertiaryBox());
        box.getTertiary().setTable(new RecordTable6());
        // The first tertiary property carries the image's chain index and, unlike the others, has
        // its flag set true.
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(imageIndex, PropertyKind.FLAG_D.getCode(), true, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_E.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x60000, PropertyKind.FLAG_24.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x10000, PropertyKind.FLAG_184.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x10000, PropertyKind.FLAG_11.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x100000, PropertyKind.FLAG_246.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x080000, PropertyKind.FLAG_169.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_24_B.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x00, PropertyKind.FLAG_2.getCode(), false, false));
        msArrayList.add(box.getTertiary().getTable().getKids(), new EncodedRecord(0x220020, PropertyKind.FLAG_240.getCode(), false, false));

        factory.setBox(box);
        msArrayList.add(pipeline.getState().outlines.getCatalog().getPages().tableBox.getChildren(), factory);
    }

    private static int registerImage(byte[] data, PackageRelations relations) {
        // Returns the new item's 1-based position in the outline index chain. index starts at 2
        // because the walk below begins at the first item, so the new one goes at least second.
        int index = 2;
        ObjectType type = ObjectType.UNKNOWN;
        // Detect the JPEG and PNG signatures
        if (data.length > 2) {
            // JPEG data begins with FF D8, and PNG with its eight-byte signature, which is checked
            // only when more than eight bytes exist. Anything else, including data of two bytes or
            // fewer, stays UNKNOWN.
            if ((data[0] & 255) == 255 && (data[1] & 255) == 216) {
                type = ObjectType.JPEG;
            }
            else if (data.length > 8
                    && (data[0] & 255) == 137
                    && data[1] == 0x50
                    && data[2] == 0x4e
                    && data[3] == 0x47
                    && data[4] == 13
                    && data[5] == 10
                    && data[6] == 0x1a
                    && data[7] == 10) {
                type = ObjectType.PNG;
            }
        }

        // The item holds the raw bytes, their length and sixteen zero bytes of extra data. It is
        // added to the sections list before it is linked into the chain.
        OutlineItem item = new OutlineItem();
        item.setNext(type);
        item.setPrev(type);
        item.setOffset(1);
        item.setChild(null);
        item.setData(data);
        item.setExtra(new byte[16]);
        item.setSize(data.length);
        item.setKind(255);
        msArrayList.add(relations.sections, item);

        if (relations.outlines.getOutlines().getIndex() != null) {
            ChildEntry ref = (ChildEntry) relations.outlines.getOutlines().getIndex().getChildren().get(0);

            // Walk to the last item of the chain, counting the positions
            for (; ((OutlineItem) ref.getTarget()).getChild() != null; index++) {
                ref = ((OutlineItem) ref.getTarget()).getChild();
            }

            // With one item already chained, the loop never runs and 2 is returned; with three
            // items it steps twice and returns 4. The new item becomes the last item's child.
            ChildEntry newRef = new ChildEntry();
            newRef.setTarget(item);
            ((OutlineItem) ref.getTarget()).setChild(newRef);
            return index;
        }
        else {
            // The first image creates the index with a single entry and takes position 1.
            relations.outlines.getOutlines().setIndex(new ChainLinkCounter());
            ChildEntry firstRef = new ChildEntry();
            firstRef.setTarget(item);
            msArrayList.add(relations.outlines.getOutlines().getIndex().getChildren(), firstRef);
            return 1;
        }
    }

    public void write(ObjectEntry3 entry, LayoutMode mode, PdfVisitor visitor) throws Exception {
        // writePrologue runs first, so the visitor sees the text element before the pipeline state
        // is touched; buildResources uses the visitor's context as the pipeline.
        this.nestingDepth++;
        writePrologue(visitor);
        buildResources(entry, visitor.getContext());
        this.nestingDepth += 3;
    }
}
