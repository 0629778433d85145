package com.spire.pdf.packages;

import java.io.IOException;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A metafile image: a picture kept as the drawing records that make it. A recording graphics
 * adds records to it; a canvas plays its records back, one by one, through a callback. Its
 * header (PageInfo) tells its kind, and it has a size in device pixels and a resolution.
 *
 * Its records are the older metafile's records; to play them the metafile makes the page content
 * of that format out of them (a placeable header of its size, one device unit per pixel), which
 * draws them on a surface. As a bitmap it is that playback on a transparent image of its size;
 * written in its own format it is the placeable metafile.
 */
public class EnhancedMetafile extends Image2 {

    private final PageInfo pageInfo;
    private int width;
    private int height;
    private final float dpiX;
    private final float dpiY;
    private List<Sample> records = new List<Sample>();
    /** The page content the records play through; made again once records are added. */
    private PdfPageContent content;
    /** The surface a record-by-record playback is going on, if any. */
    private FontMetrics playbackSurface;
    /** Where the turns and flips of {@link #rotateFlip(int)} put the recorded drawing. */
    private AffineMatrix3 orientation = new AffineMatrix3();
    /** Whether the turns so far swapped the picture's width and height. */
    private boolean turned;

    public EnhancedMetafile(PageInfo pageInfo, int width, int height, float dpiX, float dpiY) {
        this.pageInfo = pageInfo;
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }

    /** Adds a drawing record at the end. */
    public void record(Sample record) {
        records.add(record);
        content = null;
    }

    /** The page content of the older metafile format that holds the records. */
    public PdfPageContent getContent() {
        if (content == null) {
            CodedHeader header = new CodedHeader();
            header.bounds = new IntRect(0, 0, pageInfoWidth(), pageInfoHeight());
            header.timeoutMinutes = (short) Math.round(dpiX);
            AbstractProtocolMessage[] items = new AbstractProtocolMessage[records.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = (AbstractProtocolMessage) records.get(i);
            }
            content = new PdfPageContent(header, new DataBlockHeader(), items);
        }
        return content;
    }

    // The size the records were drawn in, before any turn.
    private int pageInfoWidth() {
        return isTurned() ? height : width;
    }

    private int pageInfoHeight() {
        return isTurned() ? width : height;
    }

    private boolean isTurned() {
        return turned;
    }

    /**
     * Plays one record of the metafile on the canvas, as a playback callback hands it on: the
     * records of one playback go on the surface the canvas draws on, in the order they come.
     *
     * @param recordType the record's type, as the record itself tells it
     */
    public void visit(int recordType, Sample record, PdfCanvas2 canvas) {
        FontMetrics surface = PdfCanvas2.unwrap(canvas);
        PdfPageContent page = getContent();
        if (surface != playbackSurface) {
            if (playbackSurface != null) {
                page.finish(playbackSurface);
            }
            page.beginRender(surface);
            playbackSurface = surface;
        }
        page.renderElement(records.indexOf(record), record, surface);
    }

    public void visitItem(int recordType, Sample record, PdfCanvas2 canvas) {
        visit(recordType, record, canvas);
    }

    public void render(int recordType, Sample record, PdfCanvas2 canvas) {
        visit(recordType, record, canvas);
    }

    /** Plays all records on the surface, turned as {@link #rotateFlip(int)} turned the picture. */
    public void renderTo(FontMetrics surface) {
        AffineMatrix3 saved = surface.getTransform();
        AffineMatrix3 transform = new AffineMatrix3(orientation);
        if (saved != null) {
            transform.concatenate(saved);
        }
        surface.setTransform(transform);
        try {
            getContent().renderTo(surface);
        } catch (PdfException9 e) {
            throw new IllegalStateException(e);
        } finally {
            surface.setTransform(saved);
        }
    }

    /** A metafile is drawn in full colour. */
    @Override
    public int getPixelFormat() {
        return 139273;
    }

    /** A metafile has no raster file format: null, which {@link #save(InputSource, PdfVersionProfile)} writes as the metafile itself. */
    @Override
    public PdfVersionProfile getRawFormat() {
        return null;
    }

    /** The records played on a transparent image of the metafile's size. */
    @Override
    public Image toImage() {
        Image image = new Image(Math.max(1, width), Math.max(1, height), 2);
        renderTo(new FontMetrics(image));
        return image;
    }

    /** A metafile's colours are its records' own; it has no palette. */
    @Override
    public LookupTables getPalette() {
        return new LookupTables(new PdfColor[0]);
    }

    /** A metafile has no indexed pixels whose colours a palette would give; it is left as it is. */
    @Override
    public void setPalette(LookupTables palette) {
    }

    /**
     * Turns the picture by the low two bits of the type in quarters clockwise, then flips it left
     * to right where bit 2 is set; the records stay, and are played through the turn.
     */
    @Override
    public void rotateFlip(int type) {
        int quarters = type & 3;
        boolean flipX = (type & 4) != 0;
        int newWidth = quarters % 2 == 0 ? width : height;
        int newHeight = quarters % 2 == 0 ? height : width;
        AffineMatrix3 turn;
        switch (quarters) {
            case 1:
                turn = new AffineMatrix3(0.0, 1.0, -1.0, 0.0, height, 0.0);
                break;
            case 2:
                turn = new AffineMatrix3(-1.0, 0.0, 0.0, -1.0, width, height);
                break;
            case 3:
                turn = new AffineMatrix3(0.0, -1.0, 1.0, 0.0, 0.0, width);
                break;
            default:
                turn = new AffineMatrix3();
                break;
        }
        if (flipX) {
            turn.concatenate(new AffineMatrix3(-1.0, 0.0, 0.0, 1.0, newWidth, 0.0));
        }
        orientation.concatenate(turn);
        width = newWidth;
        height = newHeight;
        if (quarters % 2 != 0) {
            turned = !turned;
        }
    }

    /** A metafile has the one page. */
    @Override
    public ByteSource2[] getSources() {
        return new ByteSource2[]{ImageKind.getDefault().getId()};
    }

    /**
     * Writes the metafile: as the placeable metafile of its records where no raster format is
     * asked for, else as the bitmap of its playback in that format.
     */
    @Override
    public void save(InputSource stream, PdfVersionProfile format) {
        if (format == null) {
            getContent().writeBytes(stream);
            return;
        }
        String name = format.toString().toLowerCase();
        name = name.equals("jpeg") ? "jpg" : name.equals("icon") || name.equals("pnm") || name.equals("memorybmp") ? "png" : name;
        try {
            if (!ImageEncoder.write(toImage(), name, stream.openOutputStream())) {
                throw new IllegalStateException("No writer for the image format " + name);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A metafile is a single frame: it is written whole, in its own format. */
    @Override
    public void save(InputSource stream, FontEntry encoder, ParameterSet parameters) {
        save(stream, getRawFormat());
    }

    /** A metafile is written whole by {@link #save(InputSource, FontEntry, ParameterSet)}; no frames are left to close. */
    @Override
    public void finishSave(ParameterSet parameters) {
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in points, at the metafile's resolution. */
    public float getPageWidth() {
        return width * 72f / dpiX;
    }

    /** The height in points, at the metafile's resolution. */
    public float getPageHeight() {
        return height * 72f / dpiY;
    }

    public float readDpiX() {
        return dpiX;
    }

    public float readDpiY() {
        return dpiY;
    }

    /** Lets the records go. */
    @Override
    public void dispose() {
        records = new List<Sample>();
        content = null;
        playbackSurface = null;
    }
}
