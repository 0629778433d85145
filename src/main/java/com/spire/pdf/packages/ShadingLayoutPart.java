/*
 * Plays EMF+ records onto a metafile device, one EMF record at a time. processSegment unpacks each
 * comment that carries EMF+ data and hands every EMF+ record in it to play. Objects defined by
 * Object records are kept by id and looked up by the drawing records that follow. The world and
 * page transforms are kept apart and combined by applyWorld into the top of the device's transform
 * stack, while save and restore keep a stack of their own in step with the canvas frames.
 * initDecoder must run before any segment, and finishImage comes last.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * The parser of an enhanced metafile that draws with EMF+ records only (MS-EMFPLUS): the records
 * ride in the EMF comments (EMR_COMMENT with the "EMF+" identifier) and are played onto the
 * metafile device: the object table (brushes, pens and paths; a brush gives its colour, the
 * first one of a gradient or hatch), rectangles, polygons, lines, ellipses, Bezier curves, paths,
 * strings, the world and page transforms, saved states and containers, and clipping rectangles.
 * Images and the other records are passed over, each reported to the logger.
 */
@Experimental
public class ShadingLayoutPart extends AbstractSegmentDecoder {
    /**
     * The EMF record type whose data carries EMF+ records; processSegment skips every other type.
     */
    private static final int EMR_COMMENT = 70;
    /**
     * The first little-endian int of a comment's data must equal this, or the comment is skipped.
     */
    private static final int EMF_PLUS = 0x2B464D45;
    /**
     * Line segments each cubic Bezier becomes in flatten, so a run of n curves yields 16n+1
     * points.
     */
    private static final int CURVE_STEPS = 16;

    /**
     * Null until initDecoder runs, which therefore must come before processSegment.
     */
    private PdfPageGraphics device;
    /**
     * The EMF+ object table, keyed by the 8-bit id from the record flags: a Color3 (or null) for a
     * brush, a Pen, or Figures for a path.
     */
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();
    /**
     * One entry per Save or BeginContainer: the stack index from the record, then the world and
     * page transforms to return to.
     */
    private final Stack<Object[]> saved = new Stack<Object[]>();
    private AffineMatrix8 world = new AffineMatrix8();
    private AffineMatrix8 page = new AffineMatrix8();
    /**
     * The logical dpi from the Header record, 96 until one arrives; unitSize scales page units by
     * it.
     */
    private float dpi = 96;
    /**
     * An object split over several Object records: the bytes gathered so far, how many are filled,
     * and the total that the first part announced.
     */
    private byte[] pendingObject;
    private int pendingLength;
    private int pendingTotal;

    // a pen: its colour and width
    private static final class Pen {
        Color3 color;
        float width;
    }

    // a path: its figures as the lines that follow them, each closed or open
    private static final class Figures {
        final List<Point4[]> lines = new ArrayList<Point4[]>();
        final List<Boolean> closed = new ArrayList<Boolean>();
    }

    public ShadingLayoutPart(ParserInput stream, ReverseLookupTable2 globals) {
        super(stream, globals);
    }

    @Override
    public void initDecoder() {
        // Opens the device that every later record draws through.
        device = new PdfPageGraphics(getInput(), getLength(), false, getInfo());
        device.begin();
    }

    @Override
    public void processSegment() {
        if (segmentReader.getType() != EMR_COMMENT) {
            return;
        }
        // The comment's data size; fewer than 4 bytes cannot hold the identifier.
        int size = headerReader.readInt();
        if (size < 4) {
            return;
        }
        // ByteBuffer reads big-endian by default, so the order is set to little-endian, which is
        // the byte order of EMF+ values.
        ByteBuffer data = ByteBuffer.wrap(headerReader.readBytes(size)).order(ByteOrder.LITTLE_ENDIAN);
        if (data.getInt() != EMF_PLUS) {
            return;
        }
        // Each EMF+ record starts with a 12-byte header of a 16-bit type, 16-bit flags, a 32-bit
        // size and a 32-bit data size; a shorter tail is left unread.
        while (data.remaining() >= 12) {
            int type = data.getShort() & 0xFFFF;
            int flags = data.getShort() & 0xFFFF;
            int recordSize = data.getInt();
            int dataSize = data.getInt();
            int start = data.position();
            // A data size that runs past the buffer, or a record size smaller than its own header,
            // ends the comment instead of reading beyond it.
            if (dataSize < 0 || dataSize > data.remaining() || recordSize < 12) {
                break;
            }
            // The view is limited to dataSize bytes and starts at position 0, so a record that
            // reads too far throws BufferUnderflowException instead of consuming the next record.
            ByteBuffer record = ByteBuffer.wrap(data.array(), start, dataSize).slice().order(ByteOrder.LITTLE_ENDIAN);
            // A runtime failure in one record is logged with that record's type, and the loop goes
            // on to the next record.
            try {
                play(type, flags, record);
            } catch (RuntimeException e) {
                report(type);
            }
            // Advances by the larger of the data size and the record size less its header, capped
            // at what remains; for example, recordSize 40 with dataSize 24 advances 28 bytes from
            // start.
            data.position(start + Math.min(data.remaining(), Math.max(dataSize, recordSize - 12)));
        }
    }

    @Override
    public PdfContentNode finishImage() {
        return device.buildScaledRoot();
    }

    private void report(int type) {
        // Logs a warning that carries the record type as its value.
        getLogger().onEventWithValue(LogLevel.WARNING, LogCategory.fontMatrix, IntConstants6.decodeString(""), type);
    }

    private DocumentContext state() {
        // The device canvas's context, used for its transform stack, its clip, object selection,
        // colours and text values.
        return device.getCanvas().getDocumentContext();
    }

    /**
     * The low byte of flags holds the object id for the object and drawing records; in holds only
     * this record's data.
     */
    private void play(int type, int flags, ByteBuffer in) {
        switch (type) {
        case 0x4001: // Header: version, flags, logical dpi
            in.getInt();
            in.getInt();
            // Only the third int, the logical dpi, is kept; the version and the flags are read
            // past.
            dpi = in.getInt();
            break;
        case 0x4002: // EndOfFile
        case 0x4003: // Comment
        case 0x4004: // GetDC
            break;
        case 0x4008: // Object
            readObject(flags, in);
            break;
        case 0x4009: // Clear: the whole page in the colour, in device units whatever the transforms
            // The pushed identity is popped right after the fill, so later records keep the
            // transform that applyWorld set.
            state().getTransformStack().push(new AffineMatrix8());
            fillRectangles(new PdfRectangle2[] {getInput().getBounds()}, new Color3(in.getInt()));
            state().getTransformStack().pop();
            break;
        case 0x400A: // FillRects
            // brushColor reads this int as a colour or as a brush id; the int after it is the
            // number of rectangles.
            Color3 rectFill = brushColor(flags, in.getInt());
            fillRectangles(readRects(flags, in, in.getInt()), rectFill);
            break;
        case 0x400B: // DrawRects
            // Outline only: the pen comes from the low byte of the flags, and selectBrush(null)
            // selects a brush of type 1 in a transparent colour.
            selectPen(flags & 0xFF);
            selectBrush(null);
            for (PdfRectangle2 rect : readRects(flags, in, in.getInt())) {
                device.applyMatrix(rect);
            }
            break;
        case 0x400C: // FillPolygon
            Color3 polygonFill = brushColor(flags, in.getInt());
            selectNullPen();
            selectBrush(polygonFill);
            device.showText(readPoints(flags, in, in.getInt()));
            break;
        case 0x400D: // DrawLines, closed where L is set
            selectPen(flags & 0xFF);
            selectBrush(null);
            Point4[] lines = readPoints(flags, in, in.getInt());
            // Bit 0x2000 is the L flag: when set, the line goes to showText as a closed shape;
            // when clear, it stays open through setCharSpacing.
            if ((flags & 0x2000) != 0) {
                device.showText(lines);
            } else {
                device.setCharSpacing(lines);
            }
            break;
        case 0x400E: // FillEllipse
            Color3 ellipseFill = brushColor(flags, in.getInt());
            selectNullPen();
            selectBrush(ellipseFill);
            // One rectangle bounds the ellipse, read in the format that flag 0x4000 picks.
            device.moveText(readRects(flags, in, 1)[0]);
            break;
        case 0x400F: // DrawEllipse
            selectPen(flags & 0xFF);
            selectBrush(null);
            device.moveText(readRects(flags, in, 1)[0]);
            break;
        case 0x4014: // FillPath
            Color3 pathFill = brushColor(flags, in.getInt());
            // If the id names no Figures, nothing is drawn, but the brush int has already been
            // consumed.
            Object fillPath = objects.get(flags & 0xFF);
            if (fillPath instanceof Figures) {
                selectNullPen();
                selectBrush(pathFill);
                tracePath((Figures) fillPath);
                device.applyGraphicsState();
            }
            break;
        case 0x4015: // DrawPath
            Object drawPath = objects.get(flags & 0xFF);
            // Here the pen id is the data's first int, not the flags, and the pen and brush are
            // selected even when no path is found.
            selectPen(in.getInt());
            selectBrush(null);
            if (drawPath instanceof Figures) {
                tracePath((Figures) drawPath);
                device.applyTextState();
            }
            break;
        case 0x4019: // DrawBeziers
            selectPen(flags & 0xFF);
            selectBrush(null);
            // The points are a start point plus three per curve; for example, 7 points (two
            // curves) flatten to 33.
            device.setCharSpacing(flatten(readPoints(flags, in, in.getInt())));
            break;
        case 0x401C: // DrawString
            drawString(flags, in);
            break;
        case 0x4025: // Save
        case 0x4028: // BeginContainerNoParams
            // Save and BeginContainerNoParams both carry only a stack index, which a later Restore
            // or EndContainer names.
            save(in.getInt());
            break;
        case 0x4027: // BeginContainer: the source rectangle is mapped onto the destination one
            // With flags 0, both rectangles are read as floats.
            PdfRectangle2 dest = readRects(0, in, 1)[0];
            PdfRectangle2 src = readRects(0, in, 1)[0];
            save(in.getInt());
            // multiply applies its first argument first, so the container's mapping runs before
            // the current world transform.
            world = multiply(AffineMatrix8.rectToRect(src, dest), world);
            applyWorld();
            break;
        case 0x4026: // Restore
        case 0x4029: // EndContainer
            // Restore and EndContainer share one stack, so either one unwinds to the entry with
            // the matching index.
            restore(in.getInt());
            break;
        case 0x402A: // SetWorldTransform
            world = readMatrix(in);
            applyWorld();
            break;
        case 0x402B: // ResetWorldTransform
            world = new AffineMatrix8();
            applyWorld();
            break;
        case 0x402C: // MultiplyWorldTransform
            transformWorld(flags, readMatrix(in));
            break;
        case 0x402D: // TranslateWorldTransform
            // Java evaluates arguments left to right, so the first float is the x offset and the
            // second is the y offset.
            transformWorld(flags, new AffineMatrix8(1, 0, 0, 1, in.getFloat(), in.getFloat()));
            break;
        case 0x402E: // ScaleWorldTransform
            float sx = in.getFloat();
            transformWorld(flags, new AffineMatrix8(sx, 0, 0, in.getFloat(), 0, 0));
            break;
        case 0x402F: // RotateWorldTransform, in degrees
            // Builds (cos, sin, -sin, cos); for example, 90 degrees gives about (0, 1, -1, 0).
            double angle = Math.toRadians(in.getFloat());
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            transformWorld(flags, new AffineMatrix8(cos, sin, -sin, cos, 0, 0));
            break;
        case 0x4030: // SetPageTransform: the page unit and scale
            // The page scale times the size of the unit in pixels; for example, millimetres (unit
            // 6) at scale 1 and 96 dpi give 96/25.4, about 3.78.
            float scale = in.getFloat() * unitSize(flags & 0xFF);
            // The page transform only scales, and it replaces any earlier one.
            page = new AffineMatrix8(scale, 0, 0, scale, 0, 0);
            applyWorld();
            break;
        case 0x4031: // ResetClip
            DrawItem whole = new DrawItem();
            whole.addChild(NodeFactory2.fromRect(getInput().getBounds()));
            // The clip becomes the whole input bounds and replaces the current region.
            state().applyClip(whole, DocumentContext.RGN_COPY);
            break;
        case 0x4032: // SetClipRect, combined by the mode
            DrawItem area = new DrawItem();
            area.addChild(NodeFactory2.fromRect(readRects(0, in, 1)[0]));
            // The clip shape carries the current transform as extra data.
            area.setExtraData(state().getTransform().copy());
            // Bits 8 to 11 of the flags hold the combine mode.
            state().applyClip(area, combineMode((flags >> 8) & 0xF));
            break;
        default:
            report(type);
        }
    }

    // ---- objects

    private void readObject(int flags, ByteBuffer in) {
        // Bits 0 to 7 are the object id and bits 8 to 14 the object type; bit 15 marks one part of
        // an object that continues in later records.
        int id = flags & 0xFF;
        int objectType = (flags >> 8) & 0x7F;
        byte[] bytes;
        if ((flags & 0x8000) != 0) {
            // continued: the total size comes first, then a part of the object
            int total = in.getInt();
            if (pendingObject == null) {
                // The first part sizes the buffer to at most what this record holds; later parts
                // grow it by copying.
                pendingObject = new byte[Math.min(total, in.remaining())];
                pendingLength = 0;
                pendingTotal = total;
            }
            // A part never takes more than the total still lacks; for example, a total of 100 with
            // 60 already held takes at most 40.
            int part = Math.min(in.remaining(), pendingTotal - pendingLength);
            if (pendingLength + part > pendingObject.length) {
                pendingObject = Arrays.copyOf(pendingObject, pendingLength + part);
            }
            in.get(pendingObject, pendingLength, part);
            pendingLength += part;
            // Until the total is reached, nothing is stored, and the id keeps its earlier entry.
            if (pendingLength < pendingTotal) {
                return;
            }
            bytes = pendingObject;
            // Cleared so that the next object record starts fresh.
            pendingObject = null;
        } else if (pendingObject != null) {
            // the last part, C clear and without the total size: the rest of the object
            int rest = Math.min(in.remaining(), pendingTotal - pendingLength);
            if (pendingLength + rest > pendingObject.length) {
                pendingObject = Arrays.copyOf(pendingObject, pendingLength + rest);
            }
            in.get(pendingObject, pendingLength, rest);
            bytes = pendingObject;
            pendingObject = null;
        } else {
            // An object that is not split takes the rest of the record's data.
            bytes = new byte[in.remaining()];
            in.get(bytes);
        }
        ByteBuffer data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        switch (objectType) {
        case 1: // Brush
            objects.put(id, readBrush(data));
            break;
        case 2: // Pen
            objects.put(id, readPen(data));
            break;
        case 3: // Path
            objects.put(id, readPath(data));
            break;
        default:
            // Any other type is not kept, so later lookups of that id find no pen and no brush
            // colour.
            objects.remove(id);
        }
    }

    // the colour of a brush: a solid one's, a hatch's foreground, a gradient's first colour
    private static Color3 readBrush(ByteBuffer in) {
        in.getInt();
        // The version is skipped; the type decides where the colour sits.
        int type = in.getInt();
        switch (type) {
        case 0: // SolidColor
            return new Color3(in.getInt());
        case 1: // HatchFill: style, foreground, background
            in.getInt();
            return new Color3(in.getInt());
        case 3: // PathGradient: flags, wrap mode, centre colour
            in.getInt();
            in.getInt();
            return new Color3(in.getInt());
        case 4: // LinearGradient: flags, wrap mode, rectangle, start colour
            in.getInt();
            in.getInt();
            // Skips the 16-byte rectangle of four floats to reach the start colour.
            in.position(in.position() + 16);
            return new Color3(in.getInt());
        default: // a texture: no colour of its own
            // Textures give null, which brushColor and selectPen treat as having no colour.
            return null;
        }
    }

    // a pen: version, type, the optional data its flags name, then its brush
    private static Pen readPen(ByteBuffer in) {
        // After the version and type come the flags and one more int, which is skipped; the width
        // follows.
        in.getInt();
        in.getInt();
        int flags = in.getInt();
        in.getInt();
        Pen pen = new Pen();
        pen.width = in.getFloat();
        if ((flags & 0x01) != 0) {
            // Flag 0x01 adds 24 bytes, six floats, that are skipped.
            in.position(in.position() + 24);
        }
        // Each of the seven flags from 0x02 to 0x80 adds one int; for example, flags 0x0A skip two
        // ints.
        for (int bit = 0x02; bit <= 0x80; bit <<= 1) {
            if ((flags & bit) != 0) {
                in.getInt();
            }
        }
        if ((flags & 0x100) != 0) {
            // Flags 0x100 and 0x400 give a count of 4-byte values to skip, and 0x800 and 0x1000
            // give a byte length.
            in.position(4 * in.getInt() + in.position());
        }
        if ((flags & 0x200) != 0) {
            in.getInt();
        }
        if ((flags & 0x400) != 0) {
            in.position(4 * in.getInt() + in.position());
        }
        if ((flags & 0x800) != 0) {
            in.position(in.getInt() + in.position());
        }
        if ((flags & 0x1000) != 0) {
            in.position(in.getInt() + in.position());
        }
        // The pen's brush follows the optional data; its colour becomes the pen's colour, or null
        // for a texture.
        pen.color = readBrush(in);
        return pen;
    }

    // a path: its points and their types (run-length coded where R, 0x1000, is set), the
    // figures as lines (curves followed by lines)
    private static Figures readPath(ByteBuffer in) {
        in.getInt();
        int count = in.getInt();
        int flags = in.getInt();
        // The points come before the types, in the format that the path's own flags name.
        Point4[] points = readPoints(flags, in, count);
        int[] types = new int[count];
        for (int i = 0; i < count; ) {
            // With R set, each pair of bytes is a run length (low 6 bits) and a type; for example,
            // bytes 3 and 1 give three points of type 1. A run longer than the points left is cut
            // at count.
            if ((flags & 0x1000) != 0) {
                int run = in.get() & 0x3F;
                int type = in.get() & 0xFF;
                for (int k = 0; k < run && i < count; k++) {
                    types[i++] = type;
                }
            } else {
                types[i++] = in.get() & 0xFF;
            }
        }
        Figures figures = new Figures();
        List<Point4> line = new ArrayList<Point4>();
        for (int i = 0; i < count; i++) {
            int pointType = types[i];
            // The low 3 bits give the kind: 0 starts a figure and 3 is a Bezier point; bit 0x80
            // closes the figure.
            int kind = pointType & 0x07;
            // A start point ends any figure before it, which is kept as open.
            if (kind == 0 && !line.isEmpty()) {
                addFigure(figures, line, false);
                line = new ArrayList<Point4>();
            }
            // A Bezier uses the line's last point and the next three; flattening adds 16 points
            // after that start. Without three points or a start point, the point is added as a
            // plain one.
            if (kind == 3 && i + 2 < count && !line.isEmpty()) {
                Point4[] curve = flatten(new Point4[] {line.get(line.size() - 1), points[i], points[i + 1], points[i + 2]});
                for (int s = 1; s < curve.length; s++) {
                    line.add(curve[s]);
                }
                // The close bit is taken from the curve's last point, and i skips the two points
                // already used.
                pointType = types[i + 2];
                i += 2;
            } else {
                line.add(points[i]);
            }
            if ((pointType & 0x80) != 0) {
                addFigure(figures, line, true);
                line = new ArrayList<Point4>();
            }
        }
        // A figure left unfinished at the end is kept as open.
        if (!line.isEmpty()) {
            addFigure(figures, line, false);
        }
        return figures;
    }

    private static void addFigure(Figures figures, List<Point4> line, boolean closed) {
        // lines and closed are appended together so that their indexes stay aligned.
        figures.lines.add(line.toArray(new Point4[0]));
        figures.closed.add(Boolean.valueOf(closed));
    }

    // ---- what the records draw with

    private Color3 brushColor(int flags, int value) {
        // Flag 0x8000 makes value the colour itself; otherwise its low byte names a brush, and
        // anything other than a stored colour gives null.
        if ((flags & 0x8000) != 0) {
            return new Color3(value);
        }
        Object brush = objects.get(value & 0xFF);
        return brush instanceof Color3 ? (Color3) brush : null;
    }

    private void select(Object gdiObject) {
        // Adds the object, selects it by the returned index, then calls removeResource on that
        // same index.
        int index = device.getCanvas().getBaseState().addOperation(gdiObject);
        state().selectObject(index);
        device.getCanvas().getBaseState().removeResource(index);
    }

    private void selectPen(int id) {
        Object pen = objects.get(id & 0xFF);
        // A missing pen, or a pen without a colour, selects the transparent pen instead.
        if (pen instanceof Pen && ((Pen) pen).color != null) {
            select(new CellVisitor(((Pen) pen).color, ((Pen) pen).width));
        } else {
            selectNullPen();
        }
    }

    private void selectNullPen() {
        select(new CellVisitor(Color3.Transparent));
    }

    private void selectBrush(Color3 color) {
        DataBlockReader brush = new DataBlockReader();
        // A null colour gives type 1 with a transparent colour, and a colour gives type 0; the
        // format takes the context's background colour.
        brush.setType(color == null ? 1 : 0);
        brush.setEncoding(color == null ? Color3.Transparent : color);
        brush.setCount(0);
        brush.setFormat(state().getBackgroundColor());
        select(brush);
    }

    private void fillRectangles(PdfRectangle2[] rects, Color3 color) {
        // Fills have no outline, so the transparent pen is selected first.
        selectNullPen();
        selectBrush(color);
        for (PdfRectangle2 rect : rects) {
            device.applyMatrix(rect);
        }
    }

    private void tracePath(Figures figures) {
        // All figures form one path between beginPath and endPath. readPath stores only non-empty
        // lines, so line[0] always exists.
        device.beginPath();
        for (int i = 0; i < figures.lines.size(); i++) {
            Point4[] line = figures.lines.get(i);
            device.getCanvas().setPositionWithFlush(line[0], true);
            device.setCharSpacing(line);
            if (figures.closed.get(i).booleanValue()) {
                device.closeFigure();
            }
        }
        device.endPath();
    }

    // the font id, the brush, the format id, the length, the layout rectangle and the characters
    private void drawString(int flags, ByteBuffer in) {
        // The font id in the flags is not read, and the format id is skipped; the characters are
        // little-endian 16-bit units.
        Color3 color = brushColor(flags, in.getInt());
        in.getInt();
        int length = in.getInt();
        PdfRectangle2 layout = readRects(0, in, 1)[0];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = in.getChar();
        }
        // A null colour, from a texture or an unknown brush, leaves the stroke colour as it was.
        if (color != null) {
            state().setStrokeColor(color);
        }
        // Only the layout's top-left corner is used, with the context's font size and render mode.
        device.drawText(new Point4(layout.getX(), layout.getY()), new String(chars), null, 1, state().getFontSize(),
                state().getRenderMode());
    }

    // ---- geometry

    // the rectangles: 16-bit integers where C is set, else floats
    private static PdfRectangle2[] readRects(int flags, ByteBuffer in, int count) {
        PdfRectangle2[] rects = new PdfRectangle2[count];
        for (int i = 0; i < count; i++) {
            // Flag 0x4000 reads four 16-bit ints and otherwise four floats; callers that pass
            // flags 0 always get floats.
            if ((flags & 0x4000) != 0) {
                rects[i] = new PdfRectangle2(in.getShort(), in.getShort(), in.getShort(), in.getShort());
            } else {
                rects[i] = new PdfRectangle2(in.getFloat(), in.getFloat(), in.getFloat(), in.getFloat());
            }
        }
        return rects;
    }

    // the points: relative to the one before where P is set, 16-bit integers where C is, else floats
    private static Point4[] readPoints(int flags, ByteBuffer in, int count) {
        Point4[] points = new Point4[count];
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            // Relative coordinates (0x0800) take precedence over the compressed format; offsets
            // add up from (0,0), so offsets (5,5) then (-2,3) give (5,5) and (3,8).
            if ((flags & 0x0800) != 0) {
                x += relative(in);
                y += relative(in);
            } else if ((flags & 0x4000) != 0) {
                x = in.getShort();
                y = in.getShort();
            } else {
                x = in.getFloat();
                y = in.getFloat();
            }
            points[i] = new Point4(x, y);
        }
        return points;
    }

    // a relative coordinate: 7 bits signed in one byte, or 15 bits in two where the high bit is set
    private static int relative(ByteBuffer in) {
        int first = in.get() & 0xFF;
        if ((first & 0x80) == 0) {
            // Shifting sign-extends 7 bits: 0x05 gives 5 and 0x7F gives -1, so the range is -64 to
            // 63.
            return (first << 25) >> 25;
        }
        int value = ((first & 0x7F) << 8) | (in.get() & 0xFF);
        // 15 bits sign-extended: bytes 0x80 0x10 give 16 and bytes 0xFF 0xFF give -1, so the range
        // is -16384 to 16383.
        return (value << 17) >> 17;
    }

    // cubic Bezier curves (a start point, then three points each) as the lines that follow them
    private static Point4[] flatten(Point4[] points) {
        // Fewer than four points are returned unchanged.
        if (points.length < 4) {
            return points;
        }
        // Points past the last whole curve are dropped; for example, 6 points make one curve of 17
        // points.
        int curves = (points.length - 1) / 3;
        Point4[] line = new Point4[curves * CURVE_STEPS + 1];
        line[0] = points[0];
        int n = 1;
        for (int c = 0; c < curves; c++) {
            Point4 p0 = points[c * 3];
            Point4 p1 = points[c * 3 + 1];
            Point4 p2 = points[c * 3 + 2];
            Point4 p3 = points[c * 3 + 3];
            for (int s = 1; s <= CURVE_STEPS; s++) {
                float t = (float) s / CURVE_STEPS;
                float u = 1 - t;
                // The cubic's weights; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
                float a = u * u * u;
                float b = 3 * u * u * t;
                float d = 3 * u * t * t;
                float e = t * t * t;
                line[n++] = new Point4(a * p0.getX() + b * p1.getX() + d * p2.getX() + e * p3.getX(),
                        a * p0.getY() + b * p1.getY() + d * p2.getY() + e * p3.getY());
            }
        }
        return line;
    }

    private static AffineMatrix8 readMatrix(ByteBuffer in) {
        return new AffineMatrix8(in.getFloat(), in.getFloat(), in.getFloat(), in.getFloat(), in.getFloat(),
                in.getFloat());
    }

    // the size of a page unit in device pixels: world, display and pixel units are pixels
    private float unitSize(int unit) {
        switch (unit) {
        case 3: // point
            // At 96 dpi, a point is 96/72, about 1.333 pixels.
            return dpi / 72f;
        case 4: // inch
            return dpi;
        case 5: // document, 1/300 inch
            return dpi / 300f;
        case 6: // millimetre
            return dpi / 25.4f;
        default:
            return 1f;
        }
    }

    // EMF+ combine modes (replace, intersect, union, XOR, exclude) as the region modes of EMF
    private static int combineMode(int mode) {
        switch (mode) {
        case 1:
            return DocumentContext.RGN_AND;
        case 2:
            return DocumentContext.RGN_OR;
        case 3:
            return DocumentContext.RGN_XOR;
        case 4:
            return DocumentContext.RGN_DIFF;
        default:
            // Mode 0, and any unknown mode, replaces the clip.
            return DocumentContext.RGN_COPY;
        }
    }

    // A (0x2000) appends the transform after the world transform, else it goes first
    private void transformWorld(int flags, AffineMatrix8 transform) {
        // multiply(world, transform) applies the world transform first and the new one after it.
        world = (flags & 0x2000) != 0 ? multiply(world, transform) : multiply(transform, world);
        applyWorld();
    }

    private void save(int stackIndex) {
        // A canvas frame and a saved entry are always pushed together, so restore can pop them in
        // step.
        device.getCanvas().pushFrame();
        saved.push(new Object[] {Integer.valueOf(stackIndex), world, page});
        applyWorld();
    }

    private void restore(int stackIndex) {
        // Searches from the newest entry. The matching entry and every entry above it are popped,
        // each with one canvas frame, and its transforms come back; an index that was never saved
        // changes nothing.
        for (int i = saved.size() - 1; i >= 0; i--) {
            if (((Integer) saved.get(i)[0]).intValue() == stackIndex) {
                Object[] entry = null;
                while (saved.size() > i) {
                    entry = saved.pop();
                    device.getCanvas().popFrame();
                }
                world = (AffineMatrix8) entry[1];
                page = (AffineMatrix8) entry[2];
                applyWorld();
                return;
            }
        }
    }

    // the device's transform: the world transform, the page transform, then the metafile's mapping
    private void applyWorld() {
        Stack<AffineMatrix8> stack = state().getTransformStack();
        AffineMatrix8 mapping = state().getTextState().toMatrix();
        // Replaces the top of the stack instead of pushing, so its depth stays as save and restore
        // set it; for example, world scale 2 and page scale 3 give 6 before the mapping.
        stack.pop();
        stack.push(multiply(multiply(world, page), mapping));
    }

    // the transform that applies first, then second
    private static AffineMatrix8 multiply(AffineMatrix8 first, AffineMatrix8 second) {
        // Applies first, then second; for example, a translation by (10,0) followed by a scale of
        // 2 gives an x offset of 20.
        return new AffineMatrix8(
                second.getM00() * first.getM00() + second.getM01() * first.getM10(),
                second.getM10() * first.getM00() + second.getM11() * first.getM10(),
                second.getM00() * first.getM01() + second.getM01() * first.getM11(),
                second.getM10() * first.getM01() + second.getM11() * first.getM11(),
                second.getM00() * first.getOffsetX() + second.getM01() * first.getOffsetY() + second.getOffsetX(),
                second.getM10() * first.getOffsetX() + second.getM11() * first.getOffsetY() + second.getOffsetY());
    }
}
