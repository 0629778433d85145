/*
 * Holds a page as an ordered array of drawing records plus optional headers, and converts between
 * that array, a byte stream and drawn output. Loading parses records until the end of the stream
 * or a record with type code zero. It then finds the first BeginPathOp, groups the records into
 * fragments and calls layout to derive the scale, the bounds and the pixel rectangle. When a
 * fragment exists, most overrides forward to it instead of the record array. Partial rendering
 * needs beginRender, then renderElement for each record, then finish, because those three share
 * the drawer and saved-transform fields. Saving recomputes size fields in the data header and then
 * encodes both headers and every record through one reused buffer.
 */
package com.spire.pdf.packages;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Page content made of drawing records. It can be read from a record stream,
 * rendered to a surface and written back as a record stream.
 */

public final class PdfPageContent extends ContentContext {
    /**
     * Taken from the reader's trailer when loading. Both save paths write its size fields before
     * encoding, and both render paths read macStyle to size the drawer's object slots, so those
     * paths reach its fields directly.
     */
    private DataBlockHeader dataHeader = null;
    /**
     * When present, layout takes bounds and scale from it, and setDpi, setDpiY and setSize do
     * nothing.
     */
    private CodedHeader header = null;
    /**
     * Read only by layout when there is no header: its mapping mode picks the units per inch, and
     * its width and height give the bounds.
     */
    private PreambleRecord hints = null;
    /**
     * Drawing records of the page.
     */
    public AbstractProtocolMessage[] elements;
    /**
     * Index of the first BeginPathOp record, or the record count if there is
     * none.
     */
    private int markIndex;
    /**
     * Location where to insert drawing elements.
     */
    private int insertAt;
    /**
     * Fragments assembled from the parsed records; the first one, if any,
     * handles all rendering.
     */
    private List<PdfDocument7> annotations;
    /**
     * Created by beginRender and used afterwards by renderElement and finish, so those two depend
     * on beginRender having run first.
     */
    private PdfContentProcessor drawer;
    /**
     * First assembled fragment. While it is non-null, size queries, rendering, image collection
     * and element access all forward to it.
     */
    private ContentContext delegate;
    /**
     * Pixel bounds measured by getPageBounds on its first call and reused afterwards. layout
     * clears it after using it, so the next call measures again.
     */
    private IntRect cachedBox = null;
    /**
     * Its low two bits pick which setup records layout inserts: 0, 1, or 2 and 3.
     */
    private int pageRotation = 0;
    /**
     * Its sign decides the counts layout uses for end markers and for the restore value.
     */
    private int pendingIndex;
    /**
     * Page bounds in page units, where scale units make one inch.
     */
    private IntRect bounds;
    /**
     * Page box in pixels. Rendering uses it for the drawer's pen, page size and default size, and
     * layout uses it for the inserted extent and origin records.
     */
    private IntRect pageBox;
    /**
     * The page bounds converted to pixels at dpiX.
     */
    private FloatRectangle deviceRect;
    /**
     * Page units per inch. Dividing by it and multiplying by the resolution turns page units into
     * pixels.
     */
    private float scale;
    private float dpiX, dpiY;
    /**
     * Surface transform captured by beginRender and put back by finish.
     */
    private AffineMatrix3 savedState;

    /**
     * Template bytes shared by every instance. They stay null until the first successful read, so
     * a failed read is retried on the next call.
     */
    private static byte[] transientValues = null;

    private static int[] transientCount = {};
    private static int[] fontBytes = {
        0x0000, 0x0001, 0x0001, 0x0001, 0x0001, 0x0001, 0x0002, 0x0003
    };

    /**
     * Record type codes.
     */
    private static HashSet<Integer> validCodes
            = new HashSet<Integer>();

    static {
        // Filled once when the class is loaded, before any instance exists.
        validCodes.add(0x0436);
        validCodes.add(0x02FC);
        validCodes.add(0x02FB);
        validCodes.add(0x00F7);
        validCodes.add(0x01F9);
        validCodes.add(0x02FA);
        validCodes.add(0x06FF);
        validCodes.add(0x01F0);
        validCodes.add(0x0142);
        validCodes.add(0x0000);
        validCodes.add(0x0626);
        validCodes.add(0x0211);
        validCodes.add(0x020F);
        validCodes.add(0x0035);
        validCodes.add(0x0139);
        validCodes.add(0x0127);
        validCodes.add(0x001E);
        validCodes.add(0x0412);
        validCodes.add(0x0410);
        validCodes.add(0x012D);
        validCodes.add(0x0234);
        validCodes.add(0x0201);
        validCodes.add(0x0102);
        validCodes.add(0x0149);
        validCodes.add(0x0103);
        validCodes.add(0x0231);
        validCodes.add(0x0106);
        validCodes.add(0x0105);
        validCodes.add(0x0104);
        validCodes.add(0x0107);
        validCodes.add(0x012E);
        validCodes.add(0x0108);
        validCodes.add(0x0209);
        validCodes.add(0x020A);
        validCodes.add(0x020E);
        validCodes.add(0x020D);
        validCodes.add(0x020C);
        validCodes.add(0x020B);
    }

    /**
     * Sets 96 DPI and a default page box before any parsing, so that layout has a resolution and a
     * box to fall back on.
     */
    private PdfPageContent() {
        this.elements = null;
        this.initDefaults();
    }

    /**
     * Initializes an instance from the header objects passed.
     *
     * @param header header object.
     * @param data data header.
     * @param records drawing records.
     */
    public PdfPageContent(CodedHeader header, DataBlockHeader data, AbstractProtocolMessage[] records) {
        this.header = header;
        this.dataHeader = data;
        this.elements = records;
        // Both indices point at the last record, so they are equal and layout skips its insertion
        // block, which needs insertAt to be below markIndex.
        this.markIndex = this.insertAt = records.length - 1;
        // The header's value becomes both resolutions. For example, createBlank stores 96, which
        // gives 96 DPI on both axes.
        this.dpiX = this.dpiY = header.timeoutMinutes;
        // Because a header is present, layout takes bounds and scale straight from it.
        this.layout();
    }

    /**
     * Loads from the source stream given.
     *
     * @param source source stream.
     * @throws PdfException9
     */
    public PdfPageContent(InputStream source) throws PdfException9 {
        // Defaults come first so that layout can fall back on pageBox when the stream gives no
        // bounds.
        this();
        this.readFrom(source);
    }

    /**
     * Creates a page instance out of a file.
     *
     * @param path file to load the page from.
     * @throws PdfException9
     * @throws FileNotFoundException
     */
    public PdfPageContent(String path) throws PdfException9, FileNotFoundException {
        this();
        FileInputStream source = null;
        try {
            try {
                source = new FileInputStream(path);
                this.readFrom(source);
            } catch (Throwable x) {
                // the stream is closed before the original failure propagates
                if (source != null) {
                    // The stream is closed on every failure as well, before the exception is
                    // passed on.
                    source.close();
                }
                throw x;
            }
            // On success the stream is closed once here.
            if (source != null) {
                source.close();
            }
        } catch (IOException x) {
            // A missing file reaches the caller as it is. Any other I/O failure, including one
            // from close, is wrapped in PdfException9.
            if (x instanceof FileNotFoundException) {
                throw (FileNotFoundException) x;
            }
            throw new PdfException9(GroupValue.decode(""), x);
        }
    }

    /**
     * Creates a blank page graphics object with the specified bounds and type.
     *
     * @param bounds paper size.
     * @param type type code.
     * @return new page graphics.
     */
    public static PageGraphics createWithSize(IntRect bounds, int type) {
        // Passes no charset and no configuration; the type range is checked by createWithCharset.
        return PdfPageContent.createWithCharset(bounds, type, null, null);
    }

    /**
     * Reads the bundled template resource once and caches its bytes.
     *
     * @return template bytes, or null if they could not be read.
     */
    private static byte[] loadResourceBytes() {
        // The resource is read at most once successfully. Later calls return the same cached
        // array.
        if (transientValues == null) {
            try {
                // The resource is looked up relative to the PdfDocument7 class.
                InputStream source = PdfDocument7.class.
                        getResourceAsStream(GroupValue.decode(""));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // read returns -1 at the end of the stream, which ends the loop. Reads that return
                // zero bytes simply loop again.
                while ((read = source.read(buffer, 0, buffer.length)) >= 0) {
                    out.write(buffer, 0, read);
                }
                transientValues = out.toByteArray();
                out.close();
                source.close();
            } catch (IOException ex) {
            }
        }
        // Returns null if reading failed, because the catch leaves the cache unset.
        return transientValues;
    }

    /**
     * Sets default page parameters.
     */
    private void initDefaults() {
        // 0x0060 is 96, the default resolution on both axes.
        this.dpiX = this.dpiY = 0x0060;
        IntPoint sz = UnitConverter.createDefaultSize();
        this.pageBox = new IntRect(sz);
    }

    /**
     * Parses records from the stream passed until a record of type zero or
     * the end of the stream.
     *
     * @param source source stream.
     * @throws PdfException9
     */
    private void readFrom(InputStream source) throws PdfException9 {
        PdfObjectReader5 reader = new PdfObjectReader5();
        // The reader parses the headers on open, before any record is requested.
        reader.open(source);
        this.dataHeader = reader.trailer;
        // A stream without a data header is rejected, because saving and rendering both read its
        // fields.
        if (this.dataHeader == null) {
            throw new PdfException9(GroupValue.decode(""));
        }
        this.header = reader.header;
        this.hints = reader.xref;
        ArrayList<AbstractProtocolMessage> drawingElements
                = new ArrayList<AbstractProtocolMessage>();
        AbstractProtocolMessage obj;
        IntPoint sz = null;
        // Stops at the end of the stream (null) or after a record whose type code is zero. That
        // zero-type record is still kept as the last element.
        do {
            obj = reader.readObject();
            if (obj != null) {
                drawingElements.add(obj);
                // Only the first DashOp's extent is copied.
                if (obj instanceof DashOp && sz == null) {
                    sz = (IntPoint) ((DashOp) obj).extent.clone();
                }
            }
        } while (obj != null && obj.getPosition() != 0);

        this.elements = new AbstractProtocolMessage[drawingElements.size()];
        drawingElements.toArray(this.elements);
        // Scans for the first BeginPathOp. For the records [A, B, BeginPathOp, C] the index is 2;
        // with no BeginPathOp it equals the record count.
        int index = 0;
        while (index < this.elements.length && !(this.elements[index] instanceof BeginPathOp)) {
            ++index;
        }
        this.markIndex = index;
        // Setting insertAt equal to markIndex keeps layout from inserting setup records into a
        // loaded page.
        this.insertAt = index;
        this.annotations = FragmentAssembler.assembleFragments(this.elements);
        // Only the first fragment becomes the delegate; any others are reachable only through
        // getAnnotations.
        if (!this.annotations.isEmpty()) {
            this.delegate = this.annotations.get(0);
        }
        // Runs after elements are set, because layout may render the records to measure bounds.
        this.layout();
    }

    /**
     * Computes the page bounds from the headers, or from the drawn content
     * when no header gives them.
     */
    /** Whether the picture keeps its x and y scales equal: its mapping mode is isotropic (7). */
    public boolean isScaleLocked() {
        // Is false whenever no preamble was read, for example on pages built from headers.
        return this.hints != null && this.hints.mappingMode == 7;
    }

    /**
     * Derives scale and bounds from the header first, then from the preamble, then from the
     * measured drawing. It then sets deviceRect to the matching pixel rectangle and finally, when
     * insertAt is below markIndex, splices setup records into the array.
     */
    private void layout() {
        // The default scale equals the resolution, so one page unit is one pixel.
        this.scale = this.dpiX;
        this.bounds = null;
        this.deviceRect = null;
        if (this.header != null) {
            // A header overrides everything else and also replaces pageBox with its bounds.
            this.bounds = this.header.bounds;
            this.scale = this.header.timeoutMinutes;
            this.pageBox = this.bounds;
        } else if (this.hints != null) {
            // Example: mode 6 with a preamble width of 14400 gives a scale of 1440, bounds 14400
            // wide, and a deviceRect width of 14400 / 1440 × 96 = 960 pixels at 96 DPI.
            switch (this.hints.mappingMode) {
                case 7:
                case 8:
                case 3:
                    this.scale = 2540.0f;
                    break;
                case 2:
                    this.scale = 254.0f;
                    break;
                case 4:
                    this.scale = 100.0f;
                    break;
                case 5:
                    this.scale = 1000.0f;
                    break;
                case 6:
                    this.scale = 1440.0f;
                    break;
                case 0:
                case 1:
                default:
                    this.scale = this.dpiX;
                    break;
            }
            // abs makes negative preamble extents give positive sizes.
            this.bounds = new IntRect(0, 0, Math.abs(this.hints.width), Math.abs(this.hints.height));
        }
        if (this.bounds == null) {
            // With no header and no preamble, the bounds come from rendering the records once. The
            // cache is then cleared, so later calls to getPageBounds measure again.
            this.bounds = new IntRect(this.getPageBounds().getX(), this.getPageBounds().getY(), this.getPageBounds().getWidth(), this.getPageBounds().getHeight());
            this.cachedBox = null;
            // A measured box with zero width or height counts as no bounds.
            if (this.bounds.width == 0 || this.bounds.height == 0) {
                this.bounds = null;
            }
        }
        if (this.bounds == null) {
            // Measures again and converts pixels to page units as pixels / dpiX × scale, rounded.
            // For example, 960 pixels at 96 DPI with a scale of 1440 gives 14400.
            IntRect pixelBox = new IntRect(this.getPageBounds().getX(), this.getPageBounds().getY(), this.getPageBounds().getWidth(), this.getPageBounds().getHeight());
            this.deviceRect = new FloatRectangle(pixelBox.x, pixelBox.y, pixelBox.width, pixelBox.height);
            this.bounds = new IntRect(Math.round(this.deviceRect.originX / this.dpiX * this.scale),
                    Math.round(this.deviceRect.originY / this.dpiX * this.scale), Math.round(this.deviceRect.width / this.dpiX * this.scale), Math.round(this.deviceRect.height / this.dpiX * this.scale));
        } else {
            // Pixels = units / scale × dpiX. Both axes use dpiX, so dpiY does not affect this
            // rectangle.
            this.deviceRect = new FloatRectangle(this.bounds.x / this.scale * this.dpiX, this.bounds.y / this.scale * this.dpiX, this.bounds.width / this.scale * this.dpiX, this.bounds.height / this.scale * this.dpiX);
        }

        if (this.insertAt < this.markIndex) {
            // n is 1 when pendingIndex is positive, otherwise pendingIndex + 1. n2 is pendingIndex
            // + 1 when it is positive, otherwise 1. For example, 3 gives n = 1 and n2 = 4, while
            // -2 gives n = -1 and n2 = 1.
            int n = (this.pendingIndex > 0 ? 0 : this.pendingIndex) + 1;
            int n2 = (this.pendingIndex > 0 ? this.pendingIndex : 0) + 1;
            // This is only a capacity hint; the list grows if more records are added.
            ArrayList<AbstractProtocolMessage> drawingElements = new ArrayList<AbstractProtocolMessage>(
                    this.elements.length + 30 - this.markIndex + this.insertAt);
            int n8;
            if (this.insertAt == this.markIndex) {
                this.insertAt += n;
                this.markIndex += n;
                for (n8 = n; n8 > 0; --n8) {
                    drawingElements.add(new EndMarkerRecord());
                }
            }
            // Records before insertAt are copied unchanged, ahead of the new ones.
            for (n8 = 0; n8 < this.insertAt; ++n8) {
                drawingElements.add(this.elements[n8]);
            }
            // records are inserted from here on; insertAt itself stays unchanged
            int position = this.insertAt;
            RestoreDcRecord record = new RestoreDcRecord();
            // The restore record carries the negated n2, for example -4 when pendingIndex is 3.
            record.value = (short) (-n2);
            drawingElements.add(position++, record);
            // The low two bits choose the branch: 0 writes mode 1 and keeps the bounds, 1 fits a
            // rectangle into 16-bit range, and 2 or 3 write mode 7 or 8 followed by the extent and
            // origin of pageBox.
            int n13 = this.pageRotation & 0x03;
            if ((this.pageRotation & 0x04) != 0) {
            }
            IntRect rect;
            if (n13 == 1) {
                // Converts deviceRect back to page units, rounding each value by adding 0.5 before
                // truncation.
                IntRect intRect
                        = new IntRect((int) (this.deviceRect.getMinX()
                        * this.scale / this.dpiX + 0.5),
                                (int) (this.deviceRect.getMinY() * this.scale
                                / this.dpiY + 0.5), (int) (this.deviceRect.getWidth()
                                * this.scale / this.dpiX + 0.5), (int) (this.deviceRect.getHeight()
                                * this.scale / this.dpiY + 0.5));
                // Resolution divided by 25 on each axis is passed to the cell computation.
                double n17 = this.dpiX / 25.0f;
                double n18 = this.dpiY / 25.0f;

                int n22 = PdfPageContent.transientCount[0];
                rect = null;
                // Candidates are tried in array order and the first one whose rectangle fits into
                // signed 16-bit coordinates is used. n22 holds the last candidate tried, and that
                // value is written as the mode.
                for (int n23 = 0; n23 < PdfPageContent.transientCount.length; ++n23) {
                    n22 = PdfPageContent.transientCount[n23];
                    FloatRectangle cellRect = PdfContentProcessor.cellRect(intRect, n22, n17, n18);
                    // the first mode whose rectangle fits into 16-bit coordinates is used
                    if (!(cellRect.getX() < -32768.0 || cellRect.getX() > 32767.0)
                            && !(cellRect.getY() < -32768.0 || cellRect.getY() > 32767.0)
                            && !(cellRect.getWidth() < -32768.0 || cellRect.getWidth() > 32767.0)
                            && !(cellRect.getHeight() < -32768.0 || cellRect.getHeight() > 32767.0)) {
                        rect = new IntRect((int) (cellRect.getX() + 0.5), (int) (cellRect.getY()
                                + 0.5), (int) (
                                        cellRect.getWidth() + 0.5), (int) (
                                        cellRect.getHeight() + 0.5));
                        break;
                    }
                }
                FlagsObjectValue mapMode = new FlagsObjectValue();
                mapMode.value = (short) n22;
                drawingElements.add(position++, mapMode);
            } else if (n13 == 0) {
                FlagsObjectValue mapMode = new FlagsObjectValue();
                mapMode.value = 1;
                drawingElements.add(position++, mapMode);
                rect = this.bounds;
            } else {
                FlagsObjectValue mapMode = new FlagsObjectValue();
                mapMode.value = (short) (n13 == 2 ? 7 : 8);
                drawingElements.add(position++, mapMode);
                rect = this.bounds;

                DashOp record2 = new DashOp();
                // The extent and origin come from pageBox, which is in pixels, not from the bounds
                // in page units.
                record2.extent = this.pageBox.getSize();
                drawingElements.add(position++, record2);

                OriginRecord record3 = new OriginRecord();
                record3.origin = this.pageBox.getLocation();
                drawingElements.add(position++, record3);
            }
            TrailerRecord record4 = new TrailerRecord();
            record4.value = 0;
            drawingElements.add(position++, record4);
            ContentStreamObject2 record5 = new ContentStreamObject2();
            record5.stream = new NameRecord2();
            record5.stream.ascent = 2;
            record5.stream.name = "";
            // The size is the smaller of height / 22 and width / 30, and at least 1. For example,
            // a 3000 × 2200 rect gives min(100, 100) = 100, while a 10 × 10 rect gives 0, which is
            // raised to 1.
            record5.stream.originX = Math.min(Math.abs(rect.height / 22), Math.abs(rect.width / 30));
            if (record5.stream.originX == 0) {
                record5.stream.originX = 1;
            }
            record5.stream.leading = 1;
            record5.stream.descent = 2;
            record5.stream.flags = 0x190;
            drawingElements.add(position++, record5);

            TagSwitchOperation record6 = new TagSwitchOperation();
            record6.value = 0;
            drawingElements.add(position++, record6);

            FlagsObject record7 = new FlagsObject();
            record7.flags = 30;
            drawingElements.add(position++, record7);

            SetStretchBltModeRecord record8 = new SetStretchBltModeRecord();
            record8.value = 0;
            drawingElements.add(position++, record8);

            ArrayEntry record9 = new ArrayEntry();
            record9.value = new ColorInfo(0xFF, 0xA0, 0xC8, 0xFF);
            drawingElements.add(position++, record9);

            ShortOperand record10 = new ShortOperand();
            record10.value = 1;
            drawingElements.add(position++, record10);

            SetShortOperator record11 = new SetShortOperator();
            record11.value = 0x000D;
            drawingElements.add(position++, record11);

            // text lines, centered vertically on the page
            String[] array206 = new String[3];
            // Line spacing is the smaller of height / 10 and width / 13, and at least 1. For
            // example, a 1300 × 1000 rect gives 100.
            int n28
                    = Math.min(Math.abs(rect.height / 10), Math.abs(rect.width / 13));
            if (n28 == 0) {
                n28 = 1;
            }
            for (int n12 = 0; n12 < array206.length; ++n12) {
                TextOutRecord record12 = new TextOutRecord();
                record12.text = new TextRun();
                // getBytes with no argument uses the platform's default charset.
                record12.text.bytes = array206[n12].getBytes();
                // Each line sits at the horizontal centre, and the three lines together are
                // centred vertically. With y = 0, height 1000 and spacing 100, the lines land at
                // 350, 450 and 550.
                record12.text.position
                        = new Point7((int) Math.round(rect.getCenterX()), rect.y
                        + (rect.height - array206.length * n28) / 2 + n12 * n28);
                drawingElements.add(position, record12);
                // position advances after each add, so the lines keep their order.
                ++position;
            }
            // Records from the old markIndex onward follow the inserted block. Anything between
            // insertAt and the old markIndex is dropped.
            for (n8 = this.markIndex; n8 < this.elements.length; ++n8) {
                drawingElements.add(this.elements[n8]);
            }
            // markIndex now points just past the inserted records, while insertAt still marks
            // where they begin.
            this.markIndex = position;
            this.elements = new AbstractProtocolMessage[drawingElements.size()];
            this.elements = (AbstractProtocolMessage[]) drawingElements.toArray(this.elements);
        }
    }

    /**
     * Creates a blank page graphics object.
     *
     * @param bounds maximum bounds.
     * @param type type code, from 1 to 65535.
     * @param options optional charset.
     * @param transform optional configuration.
     * @return new page graphics.
     */
    public static PageGraphics createWithCharset(IntRect bounds, int type, Charset options, GraphicsConfig transform) {
        // Only values from 1 to 65535 pass. Values above 32767 become negative when cast to short.
        if (type <= 0 || type >= 65536) {
            throw new IllegalArgumentException(Strings6.decode(""));
        }

        return new PageGraphics(bounds, (short) type
        , options, transform);
    }

    /**
     * Builds a page from the bundled template holding a single image record.
     *
     * @param info image data.
     * @param bounds destination bounds.
     * @param size source bounds.
     * @param type type code.
     * @return prepared page.
     */
    private static PdfPageContent buildFromTemplate(
            BmpImage2 info, IntRect bounds, IntRect size, int type) {
        try {
            // The bundled template is parsed first, for its headers. Its records are replaced
            // below.
            PdfPageContent doc = new PdfPageContent(new ByteArrayInputStream(PdfPageContent.loadResourceBytes()));
            ArrayList<AbstractProtocolMessage> drawingElements = new ArrayList<AbstractProtocolMessage>();
            DataBlockHeader fragData = doc.dataHeader;
            CodedHeader header = new CodedHeader();

            // A fresh header makes layout take bounds from the image size with a scale of 96.
            doc.header = header;
            header.bounds = new IntRect(0, 0, info.image.getWidth(), info.image.getHeight());
            header.timeoutMinutes = 96;
            doc.deviceRect = new FloatRectangle(header.bounds.x, header.bounds.y,
                    header.bounds.width, header.bounds.height);
            // 0xF43 (3907) is the only type the two image factories pass. Any other type raises an
            // AssertionError.
            switch (type) {
                case 0xF43:
                    drawingElements.add(new PaletteRecord(info, bounds, size));
                    // BeginPathOp is the last of the two records, so both indices become 1, they
                    // stay equal, and layout inserts nothing.
                    drawingElements.add(new BeginPathOp());
                    doc.elements = (AbstractProtocolMessage[]) drawingElements.toArray(new AbstractProtocolMessage[drawingElements.size()]);
                    doc.insertAt
                            = (doc.markIndex = drawingElements.size() - 1);
                    doc.layout();
                    break;
                default:
                    throw new AssertionError(GroupValue.decode(""));
            }
            return doc;
        } catch (PdfException9 ex) {
            // A parse failure of the template is turned into an unchecked error, so callers never
            // see PdfException9 from this path.
            throw new AssertionError(Strings6.decode(""));
        }
    }

    /**
     * Creates an empty document from the parameters provided.
     *
     * @param width page width.
     * @param height page height.
     * @return new empty document.
     */
    public static PdfPageContent createBlank(int width, int height) {
        CodedHeader header = new CodedHeader();
        header.bounds = new IntRect(0, 0, width, height);
        // With a header present, layout uses these bounds with a scale of 96.
        header.timeoutMinutes = 96;
        DataBlockHeader data = new DataBlockHeader();
        data.fontRevision = 1;
        data.unitsPerEm = 768;
        FlagsObjectValue code = new FlagsObjectValue((short) 8);
        OriginRecord point = new OriginRecord(0, 0);
        DashOp pixels = new DashOp(width, height);
        BeginPathOp begin = new BeginPathOp();
        // Four records, so both indices are 3 and layout inserts nothing.
        return new PdfPageContent(header, data, new AbstractProtocolMessage[]{code, point, pixels, begin});
    }

    /**
     * Saves drawing elements to the stream passed.
     *
     * @param target target stream.
     * @throws IOException
     */
    private void writeTo(OutputStream target) throws IOException {
        // A first pass sizes everything before any byte is written. headerSize stays 0 without a
        // header, so it is not counted in the word total.
        int headerSize = 0,maxSize = 0,dataSize = 0;
        if (this.header != null) {
            int headerSize1 = this.header.encodedSize();
            dataSize += headerSize1;
            maxSize = headerSize1 > maxSize ? headerSize1 : maxSize;
            headerSize = dataSize;
        }
        if (this.dataHeader != null) {
            int headerSize1 = this.dataHeader.getLength();
            dataSize += headerSize1;
            if (headerSize1 > maxSize) {
                maxSize = headerSize1;
            }
        }
        // count is the largest value + 1 among records of type 0x012D or 0x01F0. For example,
        // values 0, 4 and 2 give 5, which drawTo and beginRender later use as the slot capacity.
        int count = 0, maxCount = 0;
        for (int z = 0; z < this.elements.length; ++z) {
            if (this.elements[z].getPosition() == 0x012D || this.elements[z].getPosition() == 0x01F0) {
                count = Math.max(((InstructionBase) this.elements[z]).value + 1, count);
            }
            int recordSize = this.elements[z].size();
            // recordLength turns a payload size into the full record length that is counted in the
            // totals.
            recordSize = ByteCodec2.recordLength(recordSize);
            dataSize += recordSize;
            if (recordSize > maxCount) {
                maxCount = recordSize;
            }
        }
        this.dataHeader.macStyle = (short) count;
        // Size after the header in 16-bit words, rounded up. For example, 101 bytes gives 51.
        this.dataHeader.modified
                = (dataSize - headerSize + 1) / 2;
        // The longest record, in words.
        this.dataHeader.dataSize = maxCount / 2;
        // Streams of other types are wrapped in a buffer. These three types are written directly.
        if (!(target instanceof FileOutputStream
                || target instanceof ByteArrayOutputStream
                || target instanceof BufferedOutputStream)) {
            target = new BufferedOutputStream(target);
        }
        try {
            // One buffer, large enough for the biggest header or record, is reused for every part.
            byte[] outputBuffer = new byte[Math.max(maxSize, maxCount)];
            if (this.header != null) {
                int headerSize1 = this.header.encodedSize();
                int within = this.header.encode(outputBuffer, 0);
                // A mismatch between the predicted and the encoded size stops the write with an
                // error.
                if (headerSize1 != within) {
                    throw new AssertionError(GroupValue.decode(""));
                }
                target.write(outputBuffer, 0, within);
            }
            if (this.dataHeader != null) {
                int headerSize1 = this.dataHeader.getLength();
                int within = this.dataHeader.writeTo(outputBuffer, 0);
                if (headerSize1 != within) {
                    throw new AssertionError(Strings6.decode(""));
                }
                target.write(outputBuffer, 0, within);
            }
            for (int z = 0; z < this.elements.length; ++z) {
                int imageDataSize1 = this.elements[z].size();
                short position = (short) this.elements[z].getPosition();
                // record header: size in 16-bit words, then the record type
                int wordCount = (imageDataSize1 + 1) / 2;
                ByteCodec2.writeInt(outputBuffer, 0, wordCount);
                ByteCodec2.writeShort(outputBuffer, 4, position);
                // Encodes the payload after the six prefix bytes. The returned byte count must
                // match size().
                int within = this.elements[z].readFrom(outputBuffer, 6);
                if (imageDataSize1 != within) {
                    throw new AssertionError(new StringBuilder()
                            .insert(0
                                    , GroupValue.decode("")).append(this.elements[z].getPosition())
                            .append(Strings6.decode("")).toString());
                }
                ByteCodec2.recordLength(within);
                target.write(outputBuffer, 0, within);
            }
        } finally {
            // The stream is flushed even when encoding fails, but it is not closed.
            target.flush();
        }
    }

    /**
     * Creates a page from the image given.
     *
     * @param metafile source image.
     * @return document.
     * @throws PdfException9 if the document cannot be constructed.
     */
    public static PdfPageContent fromMetafile(Image metafile) throws PdfException9 {
        int[] timeoutReason = new int[1];
        BmpImage2 info = new BmpImage2(metafile, false, timeoutReason);
        IntRect _frameVal
                = new IntRect(metafile.getMinX(),
                        metafile.getMinY(), metafile.getWidth(), metafile.getHeight());
        // The image's own rectangle serves as both destination and source.
        return PdfPageContent.buildFromTemplate(info, _frameVal, _frameVal, 3907);
    }

    /**
     * Creates a page from the image bytes given.
     *
     * @param buffer data to read.
     * @return document.
     * @throws PdfException9 if the document cannot be constructed.
     */
    public static PdfPageContent fromBytes(byte[] buffer) throws PdfException9 {
        int[] timeoutReason = new int[1];
        // The bounds are taken from the decoded image, not from the bytes.
        BmpImage2 info = new BmpImage2(buffer, timeoutReason);
        IntRect bounds
                = new IntRect(info.image.getMinX(),
                        info.image.getMinY(), info.image.getWidth(), info.image.getHeight());
        return PdfPageContent.buildFromTemplate(info, bounds, bounds, 3907);
    }

    /**
     * Plays all records to the drawing surface provided.
     *
     * @param surface drawing surface.
     * @throws PdfException9
     */
    private void drawTo(FontMetrics surface) throws PdfException9 {
        // A new drawer is made for each call, so a full render does not touch the drawer used by
        // partial rendering.
        PdfContentProcessor drawer = new PdfContentProcessor(surface);
        drawer.state.unitType = 8;
        // Clones keep the drawer's changes from reaching pageBox.
        drawer.state.pen = (IntRect) this.pageBox.clone();
        drawer.state.pageSize = (IntRect) this.pageBox.clone();
        drawer.objectSlots.ensureCapacity(this.dataHeader.macStyle);
        drawer.fastMode = true;
        drawer.defaultSize = this.pageBox.getSize();
        // Pixels × 25 / resolution, rounded. For example, 960 pixels at 96 DPI gives 250.
        drawer.physicalSize
                = new IntPoint((int) Math.round(this.pageBox.getWidth()
                        * 25.0 / this.dpiX), (int) Math.round(this.pageBox.getHeight()
                        * 25.0 / this.dpiY));
        // Integer division, so 960 / 250 gives 3, not 3.84.
        drawer.pageWidth
                = drawer.defaultSize.getWidth() / drawer.physicalSize.getWidth();
        drawer.pageHeight
                = drawer.defaultSize.getHeight() / drawer.physicalSize.getHeight();
        // For example, a scale of 1440 at 96 DPI gives 15.
        drawer.unitScale = this.scale / this.dpiX;
        for (int z = 0; z < this.elements.length; ++z) {
            try {
                // Each record receives its index. On failure the graphics state is restored first,
                // and the record is reported by its 1-based number.
                this.elements[z].process(drawer, this, z);
            } catch (PdfException9 x) {
                drawer.restoreGraphicsState();
                throw new PdfException9(GroupValue.decode(""), new PdfException9(new StringBuilder()
                        .insert(0, Strings6.decode(""))
                        .append(z + 1).toString(), x));
            }
        }
        drawer.restoreGraphicsState();
    }

    /**
     * Saves the current document to the stream specified. The stream is not
     * closed.
     *
     * @param target target stream.
     * @throws IOException
     */
    public void save(OutputStream target) throws IOException {
        // Unlike saveTo, this leaves the caller's stream open.
        this.writeTo(target);
    }

    @Override
    public int getHeight() {
        // Without a fragment, the value comes from the bounds set by layout.
        return this.delegate != null ? this.delegate.getHeight() : (int) this.bounds.getHeight();
    }

    /**
     * Collects the images held by the image records.
     */
    @Override
    public void collectImages() {
        if (this.delegate != null) {
            this.delegate.collectImages();
        } else {
            ArrayList<ImageResource> list = new ArrayList<ImageResource>();
            // Each record is checked against the image-bearing types in order, and only the first
            // matching branch runs.
            for (int z = 0; z < this.elements.length; ++z) {
                if (this.elements[z] instanceof DibBitBltRecord) {
                    addImage(list, ((DibBitBltRecord) this.elements[z]).bitmap);
                } else if (this.elements[z] instanceof ShapeRecord) {
                    addImage(list, ((ShapeRecord) this.elements[z]).payload);
                } else if (this.elements[z] instanceof CompressedRecord) {
                    addImage(list, ((CompressedRecord) this.elements[z]).payload);
                } else if (this.elements[z] instanceof PositionedRecord) {
                    addImage(list, ((PositionedRecord) this.elements[z]).body);
                } else if (this.elements[z] instanceof StretchBltRecord) {
                    addImage(list, ((StretchBltRecord) this.elements[z]).bitmap);
                } else if (this.elements[z] instanceof TypeCodeObject) {
                    addImage(list, ((TypeCodeObject) this.elements[z]).payload);
                } else if (this.elements[z] instanceof PaletteRecord) {
                    addImage(list, ((PaletteRecord) this.elements[z]).body);
                }
            }
            // Replaces the whole image list on every call.
            this.images = new ImageResource[list.size()];
            list.toArray(this.images);
        }
    }

    /** Adds the image a record holds, where it holds one. */
    private static void addImage(ArrayList<ImageResource> list, BmpImage2 bitmap) {
        // Records without a bitmap add nothing.
        if (bitmap != null) {
            ImageResource resource = new ImageResource();
            resource.setImage(bitmap);
            list.add(resource);
        }
    }

    /**
     * Returns the horizontal resolution of the page.
     */
    public float getDpiX() {
        return this.dpiX;
    }

    @Override
    public float getX() {
        return this.delegate != null ? this.delegate.getX() : (float) this.bounds.getMinY();
    }

    /**
     * Saves the current document to the file specified.
     *
     * @param name file name.
     * @throws IOException
     */
    public void saveTo(String name) throws IOException {
        FileOutputStream target = null;
        try {
            // The file is closed in finally, even if writing fails.
            target = new FileOutputStream(name);
            this.writeTo(target);
        } finally {
            if (target != null) {
                target.close();
            }
        }
    }

    @Override
    public int getWidth() {
        return this.delegate != null ? this.delegate.getWidth() : (int) this.bounds.getWidth();
    }

    /**
     * Saves the current document to the file specified.
     *
     * @param target target file.
     * @throws IOException
     */
    public void saveTo(File target) throws IOException {
        FileOutputStream out = null;
        try {
            // The file is closed in finally, even if writing fails.
            out = new FileOutputStream(target);
            this.writeTo(out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Renders the page to the surface, scaled from page units to the
     * resolution of the page.
     */
    @Override
    public void renderTo(FontMetrics surface) throws PdfException9 {
        if (this.delegate != null) {
            this.delegate.renderTo(surface);
        } else {
            AffineMatrix3 currentTransform = surface.getTransform();
            // Scales page units to pixels. For example, 96 / 1440 maps 14400 units to 960 pixels.
            // The surface's own transform is combined in, and it is put back after drawing.
            AffineMatrix3 renderTransform = AffineMatrix3.getScaleInstance(
                    this.dpiX / this.scale, this.dpiY / this.scale);
            if (currentTransform != null) {
                renderTransform.concatenate(currentTransform);
            }
            surface.setTransform(renderTransform);
            this.drawTo(surface);
            surface.setTransform(currentTransform);
        }
    }

    @Override
    public boolean isFlattened() {
        // Always true for this class.
        return true;
    }

    @Override
    public int getElementCount() {
        // Counts zero when no records were set.
        return this.delegate != null ? this.delegate.getElementCount() : (this.elements == null ? 0 : this.elements.length);
    }

    /**
     * Renders the page with the given transform applied on top of the
     * surface's current one.
     */
    @Override
    public void renderWithTransform(FontMetrics surface, AffineMatrix3 transform) throws PdfException9 {
        if (this.delegate != null) {
            this.delegate.renderWithTransform(surface, transform);
        } else if (transform == null) {
            this.renderTo(surface);
        } else {
            AffineMatrix3 currentTransform = surface.getTransform();
            AffineMatrix3 combined;
            if (currentTransform == null) {
                combined = new AffineMatrix3();
            } else {
                // A clone keeps the surface's transform object unchanged by preConcatenate.
                combined = (AffineMatrix3) currentTransform.clone();
            }
            combined.preConcatenate(transform);
            surface.setTransform(combined);
            // renderTo then adds the page scale on top of the combined transform.
            this.renderTo(surface);
            surface.setTransform(currentTransform);
        }
    }

    /**
     * Finishes a partial render operation.
     */
    @Override
    public void finish(FontMetrics surface) {
        if (this.delegate != null) {
            this.delegate.finish(surface);
        } else {
            // Relies on beginRender having created the drawer.
            this.drawer.restoreGraphicsState();
            // If beginRender saw no transform, none is set back.
            if (this.savedState != null) {
                surface.setTransform(this.savedState);
            }
        }
    }

    /**
     * Changes the horizontal and vertical resolution of the page. Has no
     * effect on pages with a header.
     *
     * @param dpi resolution in DPI.
     * @throws IllegalArgumentException if the value is not a finite number
     * larger than zero.
     */
    public void setDpi(float dpi) {
        // NaN fails every comparison, so it needs its own check next to the range test.
        if (dpi <= 0 || Float.isNaN(dpi) || Float.isInfinite(dpi)) {
            throw new IllegalArgumentException(Strings6.decode(""));
        }
        // With a header, the resolution comes from the header and the call is ignored.
        if (this.header == null) {
            this.dpiY = dpi;
            this.dpiX = dpi;
            // The bounds, the pixel rectangle and any inserted records are recomputed for the new
            // resolution.
            this.layout();
        }
    }

    /**
     * Returns the page bounds, measured by rendering the page once.
     */
    @Override
    public Rectangle getPageBounds() {
        Rectangle result = null;
        if (this.delegate != null) {
            result = this.delegate.getPageBounds();
        } else {
            try {
                // The box is measured once by rendering to a recorder and then reused. A new
                // Rectangle is returned each time.
                if (this.cachedBox == null) {
                    BoundsRecorder whiteBox = new BoundsRecorder();
                    this.renderTo(whiteBox);
                    ClipBounds box = whiteBox.getBounds();
                    // A page that draws nothing measures as a 1 × 1 box at the origin.
                    if (box == null) {
                        box = new FloatRectangle(0.0f, 0.0f, 1.0f, 1.0f);
                    }
                    // Position and size are rounded to the nearest integer.
                    this.cachedBox = new IntRect((int) Math.floor(box.getX() + 0.5),
                            (int) Math.floor(box.getY() + 0.5), (int) (box.getWidth() + 0.5), (int) (box.getHeight() + 0.5));
                }
                result = new Rectangle(this.cachedBox.x, this.cachedBox.y, this.cachedBox.width, this.cachedBox.height);
            } catch (PdfException9 ex) {
            }
        }
        return result;
    }

    @Override
    public float getHeightInPoints() {
        return this.delegate != null ? this.delegate.getHeightInPoints() : this.getScale();
    }

    /**
     * Writes the headers and drawing records to the target passed.
     *
     * @param target target sink.
     */
    @Override
    public void writeBytes(InputSource target) {
        int headSize;
        int headerEnd;
        int sz;
        if (this.header != null) {
            // Follows the same sizing as writeTo, but macStyle is left unchanged and the sink is
            // used as given.
            int headerSize = this.header.encodedSize();
            headSize = headerSize;
            sz = headerSize > 0 ? headerSize : 0;
            headerEnd = headerSize;
        } else {
            headerEnd = 0;
            headSize = 0;
            sz = 0;
        }
        if (this.dataHeader != null) {
            int dataSize1 = this.dataHeader.getLength();
            headSize += dataSize1;
            if (dataSize1 > sz) {
                sz = dataSize1;
            }
        }
        for (int z = 0; z < this.elements.length; ++z) {
            int dataSize1 = ByteCodec2.recordLength(this.elements[z].size());
            headSize += dataSize1;
            if (dataSize1 > sz) {
                sz = dataSize1;
            }
        }
        // Words after the header, rounded up. For example, 101 bytes gives 51.
        this.dataHeader.modified = (headSize - headerEnd + 1) / 2;
        this.dataHeader.dataSize = sz / 2;
        try {
            // One buffer, sized to the largest part, is reused for every part.
            byte[] outputBuffer = new byte[sz];
            if (this.header != null) {
                int headerSize = this.header.encodedSize();
                int dataSize1 = this.header.encode(outputBuffer, 0);
                if (headerSize != dataSize1) {
                    throw new AssertionError(Strings6.decode(""));
                }
                target.write(outputBuffer, 0, dataSize1);
            }
            if (this.dataHeader != null) {
                int headerSize = this.dataHeader.getLength();
                int dataSize1 = this.dataHeader.writeTo(outputBuffer, 0);
                if (headerSize != dataSize1) {
                    throw new AssertionError(GroupValue.decode(""));
                }
                target.write(outputBuffer, 0, dataSize1);
            }
            for (int z = 0; z < this.elements.length; ++z) {
                int recordSize = this.elements[z].size();
                short position = (short) this.elements[z].getPosition();
                // record header: size in 16-bit words, then the record type
                int wordCount = (recordSize + 1) / 2;
                ByteCodec2.writeInt(outputBuffer, 0, wordCount);
                ByteCodec2.writeShort(outputBuffer, 4, position);
                int dataSize1 = this.elements[z].readFrom(outputBuffer, 6);
                if (recordSize != dataSize1) {
                    throw new AssertionError(new StringBuilder()
                            .insert(0
                                    , Strings6.decode("")).append(this.elements[z].getPosition())
                            .append(GroupValue.decode("")).toString());
                }
                ByteCodec2.recordLength(dataSize1);
                target.write(outputBuffer, 0, dataSize1);
            }
        } finally {
            // The sink is flushed even when encoding fails.
            target.flush();
        }
    }

    /**
     * Renders the page into an image covering the device area under the
     * canvas transform.
     *
     * @param canvas current drawing canvas.
     * @return the rendered pattern, or null if rendering failed.
     */
    public LayoutElement createPatternFor(DrawingState canvas) {
        LayoutElement pattern = null;
        AffineMatrix3 transform = canvas.getTransform();
        IntRect bounds;
        if (transform == null) {
            if (0 != 0) {
                bounds = ((GraphicsCanvas) null).getTransform();
            } else {
                bounds = this.deviceRect.getBounds();
            }
        } else {
            // The pixel rectangle is mapped through the canvas transform, and the bounds of the
            // result set the image size.
            bounds = transform.createTransformedShape(0 == 0 ? this.deviceRect : null).getTransform();
        }
        Image image
                = new Image(bounds.width, bounds.height, 2);
        FontMetrics surface = image.createGraphics();
        // Page defaults are merged first, so the canvas settings merged after them take
        // precedence.
        KeyedValueMap2 settings = new KeyedValueMap2(new HashMap());
        if (this.defaultSettings != null) {
            settings.mergeFrom(this.defaultSettings);
        }
        KeyedValueMap2 settings2 = canvas.getStroke();
        if (settings2 != null) {
            settings.mergeFrom(settings2);
        }
        surface.setSettings(settings);
        // The negative offsets line up the image's origin with the top-left corner of the
        // transformed area.
        HintedLayoutProxy proxy = new HintedLayoutProxy(image, -bounds.x, -bounds.y, settings2);
        try {
            if (transform == null) {
                // A translation by the area's corner is added to the transform before the page is
                // drawn.
                transform = AffineMatrix3.getTranslateInstance(bounds.x, bounds.y);
            } else {
                transform.concatenate(AffineMatrix3.getTranslateInstance(bounds.x, bounds.y));
            }
            // fill the device area with the clip colour unless it is fully transparent
            ColorInfo clip = this.clipSegment;
            // The fill is skipped when there is no clip colour or it is fully transparent.
            if (clip != null && clip.getAlpha() > 0) {
                surface.setPaint(clip);
                surface.fill(this.deviceRect);
            }
            this.renderWithTransform(surface, transform);
            // The proxy is returned only after rendering succeeds. A PdfException9 leaves the
            // result null.
            pattern = proxy;
        } catch (PdfException9 x) {
        }

        return pattern;
    }

    /**
     * Returns the number of page units per inch.
     */
    public float getScale() {
        // The value getHeightInPoints and getWidthInPoints return when there is no fragment.
        return this.scale;
    }

    /**
     * Returns references to the records of type 15.
     */
    @Override
    public FormFieldReference[] getFormFields() {
        FormFieldReference[] fields;
        if (this.delegate != null) {
            fields = this.delegate.getFormFields();
        } else {
            ArrayList<FormFieldReference> formFields
                    = new ArrayList<FormFieldReference>();
            for (int z = 0; z < this.elements.length; z++) {
                // Each match records this page and the record's index in the array.
                if ((this.elements[z] instanceof TypedBlockRecord) && ((TypedBlockRecord) this.elements[z]).flags == TypedBlockRecord.TYPE_CODE) {
                    formFields.add(new FormFieldReference(this, z));
                }
            }
            fields = new FormFieldReference[formFields.size()];
            formFields.toArray(fields);
        }
        return fields;
    }

    /**
     * Returns the fragments assembled from the parsed records.
     */
    public List<PdfDocument7> getAnnotations() {
        // Returns the list itself. It stays null for pages that were not parsed from a stream.
        return this.annotations;
    }

    @Override
    public FloatRectangle getClipBounds() {
        return this.delegate != null ? this.delegate.getClipBounds() : super.getClipBounds();
    }

    /**
     * Changes the vertical resolution of the page. Has no effect on pages with
     * a header.
     *
     * @param dpi vertical resolution in DPI.
     * @throws IllegalArgumentException if the value is not a finite number
     * larger than zero.
     */
    public void setDpiY(float dpi) {
        if (dpi <= 0 || Float.isNaN(dpi) || Float.isInfinite(dpi)) {
            // Same validation as setDpi. Only the vertical value changes; dpiX is kept.
            throw new IllegalArgumentException(GroupValue.decode(""));
        }
        if (this.header == null) {
            this.dpiY = dpi;
            this.layout();
        }
    }

    /**
     * Drops the header and restores the default resolution (96 DPI) and page
     * box.
     */
    public void reset() {
        // layout is not called, so the bounds and scale keep their old values until the next
        // recalculation.
        this.header = null;
        this.initDefaults();
    }

    /**
     * Returns true if this page instance has a header.
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    @Override
    public Sample getElement(int index) {
        Sample element;
        if (this.delegate != null) {
            element = this.delegate.getElement(index);
        } else {
            // Only the upper end is checked. A negative index fails at the array access instead.
            if (index >= this.getElementCount()) {
                throw new ArgumentException(Strings6.decode(""));
            }
            element = this.elements[index];
        }
        return element;
    }

    @Override
    public float getPadding() {
        return this.delegate != null ? this.delegate.getPadding() : (float) this.bounds.getMinX();
    }

    /**
     * Plays a single record during a partial render operation.
     */
    @Override
    public void renderElement(int index, Sample element, FontMetrics fm) {
        if (this.delegate != null) {
            this.delegate.renderElement(index, element, fm);
        } else {
            // The element has to be an AbstractProtocolMessage, or the cast fails.
            AbstractProtocolMessage obj = (AbstractProtocolMessage) element;
            try {
                // Index 0 is passed to every record here, unlike the full render, which passes
                // each record's position.
                obj.process(this.drawer, this, 0);
            } catch (PdfException9 x) {
                // The drawer state is restored first, then the failure is rethrown as an unchecked
                // exception that carries the index.
                this.drawer.restoreGraphicsState();
                throw new InvalidStateException(GroupValue.decode(""), new PdfException9(new StringBuilder()
                        .insert(0, Strings6.decode(""))
                        .append(index).toString(), x));
            }
        }
    }

    /**
     * Sets the size of the page box in pixels. Has no effect on pages with a
     * header.
     *
     * @param size page size in pixels.
     * @throws IllegalArgumentException if the size is null or not positive.
     */
    public void setSize(IntPoint size) {
        // Null is checked first, so the later field reads never see null.
        if (size == null) {
            throw new IllegalArgumentException(Strings6.decode(""));
        }
        if (size.x <= 0 || size.y <= 0) {
            throw new IllegalArgumentException(GroupValue.decode(""));
        }
        if (this.header == null) {
            // The box always starts at the origin.
            this.pageBox = new IntRect(0, 0, size.x, size.y);
            this.layout();
        }
    }

    /**
     * Restores the defaults and creates a header with the bounds and
     * resolution passed.
     *
     * @param bounds paper size.
     * @param type resolution value stored in the header.
     */
    public void initFromBox(IntRect bounds, short type) {
        // Resets to the default resolution and page box. layout is not called, so the new header
        // takes effect on the next recalculation.
        this.initDefaults();
        this.header = new CodedHeader();
        this.header.bounds = bounds;
        this.header.timeoutMinutes = type;
    }

    /**
     * Returns drawing elements described by this page.
     */
    public Sample[] getElements() {
        // Returns the internal array, not a copy, so writes to it change the page.
        return this.elements;
    }

    /**
     * Returns the data header of this page.
     */
    public DataBlockHeader getInfo() {
        return this.dataHeader;
    }

    /**
     * Initializes for partial render operations.
     */
    @Override
    public void beginRender(FontMetrics surface) {
        if (this.delegate != null) {
            this.delegate.beginRender(surface);
        } else {
            // Saved so that finish can put it back.
            this.savedState = surface.getTransform();
            // Both axes use dpiX here, whereas renderTo uses dpiY for the vertical axis.
            AffineMatrix3 transform = AffineMatrix3.getScaleInstance(this.dpiX / this.scale, this.dpiX / this.scale);
            if (this.savedState != null) {
                transform.concatenate(this.savedState);
            }
            surface.setTransform(transform);
            this.drawer = new PdfContentProcessor(surface);
            this.drawer.state.unitType = 8;
            this.drawer.state.pen = (IntRect) this.bounds.clone();
            this.drawer.state.pageSize = (IntRect) this.drawer.state.pen.clone();
            this.drawer.objectSlots.ensureCapacity(this.dataHeader.macStyle);
            this.drawer.fastMode = true;
            // A fixed 0x400 × 0x300 (1024 × 768) default, not taken from the page box.
            this.drawer.defaultSize = new IntPoint(0x400, 0x300);
            // Default size / scale × 25.4, rounded. With a scale of 1440, 1024 becomes 18 and 768
            // becomes 14.
            this.drawer.physicalSize = new IntPoint((int) (this.drawer.defaultSize.x / this.scale * 25.4 + 0.5), (int) (this.drawer.defaultSize.y / this.scale * 25.4 + 0.5));
            this.drawer.unitScale = this.scale / this.dpiX;
        }
    }

    @Override
    public float getWidthInPoints() {
        return this.delegate != null ? this.delegate.getWidthInPoints() : this.getScale();
    }

    /**
     * Inserts the element before the last record.
     */
    @Override
    public void rejectElement(Sample element) {
        // Requires at least one record. For example, [A, B, C] plus X becomes [A, B, X, C], so the
        // last record stays last.
        AbstractProtocolMessage[] array = new AbstractProtocolMessage[this.elements.length + 1];
        int n = 0;
        for (int i = 0; i < this.elements.length - 1; ++i) {
            array[n++] = this.elements[i];
        }
        array[this.elements.length - 1] = (AbstractProtocolMessage) element;
        array[this.elements.length] = this.elements[this.elements.length - 1];
        this.elements = array;
    }

    /**
     * Returns a copy of the page bounds in page units, or null if none are
     * known.
     */
    public IntRect getBounds() {
        // A clone, so callers cannot change the stored bounds.
        return this.bounds == null ? null : (IntRect) this.bounds.clone();
    }
}
