package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Stack;

/**
 * Plays the records of an enhanced metafile (EMF) onto the metafile device, one record at a time
 * as the segment decoder reads their headers: the mapping and world transform, the object table
 * (pens, brushes, fonts, regions), paths, clipping, shapes, text and bitmaps. Curves are drawn as
 * the lines that follow them. The reader stands after the record's 8-byte header when a record
 * is played.
 */
public class EmfRecordPlayer {
    private static final int STOCK_OBJECT = 0x80000000;
    private static final int CURVE_STEPS = 16;

    private final StreamReader4 reader;
    private final StreamMetadata logger;
    private final ParserInput input;
    private final PdfPageGraphics device;
    private final HashMap<Integer, Integer> handles = new HashMap<Integer, Integer>();
    private final Stack<AffineMatrix8> savedWorlds = new Stack<AffineMatrix8>();
    private AffineMatrix8 world = new AffineMatrix8();
    private boolean inPath;
    private boolean failed;

    public EmfRecordPlayer(SizeVector size, ParserInput input, StreamReader4 reader, StreamMetadata logger,
            ReverseLookupTable2 info) {
        this.reader = reader;
        this.logger = logger;
        this.input = input;
        this.device = new PdfPageGraphics(input, size, false, info);
        this.device.begin();
    }

    /** Whether a record could not be played. */
    public boolean isFlagB() {
        return failed;
    }

    /** The content the records drew, scaled to the size asked for. */
    public PdfContentNode build() {
        return device.buildScaledRoot();
    }

    private DocumentContext state() {
        return device.getCanvas().getDocumentContext();
    }

    private ResourceMap objects() {
        return device.getCanvas().getBaseState();
    }

    /** Plays the record of the given type whose header was just read. */
    public void setKind(int type) {
        long start = reader.getBaseStream().getPosition() - 8;
        try {
            play(type, start);
        } catch (RuntimeException e) {
            failed = true;
            logger.onEventWithValue(LogLevel.WARNING, LogCategory.fontMatrix, IntConstants6.decodeString(""), type);
        }
    }

    private void play(int type, long start) {
        switch (type) {
        case 1: // EMR_HEADER: the bounds were read with the input
        case 14: // EMR_EOF
        case 70: // EMR_GDICOMMENT
            break;
        case 2: // EMR_POLYBEZIER
            skipBounds();
            polyBezier(reader.readPoints(), false);
            break;
        case 85:
            skipBounds();
            polyBezier(reader.readIntPointsShort(), false);
            break;
        case 5: // EMR_POLYBEZIERTO
            skipBounds();
            polyBezier(reader.readPoints(), true);
            break;
        case 88:
            skipBounds();
            polyBezier(reader.readIntPointsShort(), true);
            break;
        case 3: // EMR_POLYGON
            skipBounds();
            device.showText(reader.readPoints());
            break;
        case 86:
            skipBounds();
            device.showText(reader.readIntPointsShort());
            break;
        case 4: // EMR_POLYLINE
            skipBounds();
            device.setCharSpacing(reader.readPoints());
            break;
        case 87:
            skipBounds();
            device.setCharSpacing(reader.readIntPointsShort());
            break;
        case 6: // EMR_POLYLINETO
            skipBounds();
            lineTo(reader.readPoints());
            break;
        case 89:
            skipBounds();
            lineTo(reader.readIntPointsShort());
            break;
        case 7: // EMR_POLYPOLYLINE
            skipBounds();
            device.drawContours(reader.readPointMatrix());
            break;
        case 90:
            skipBounds();
            device.drawContours(reader.readShortPointMatrix());
            break;
        case 8: // EMR_POLYPOLYGON
            skipBounds();
            device.setDashPattern(reader.readPointMatrix());
            break;
        case 91:
            skipBounds();
            device.setDashPattern(reader.readShortPointMatrix());
            break;
        case 9: // EMR_SETWINDOWEXTEX
            state().getTextState().setWordSpacing(reader.readIntPoint());
            applyWorld();
            break;
        case 10: // EMR_SETWINDOWORGEX
            state().getTextState().setTextSpacing(reader.readPoint());
            applyWorld();
            break;
        case 11: // EMR_SETVIEWPORTEXTEX
            state().getTextState().setExtent(reader.readIntPoint());
            applyWorld();
            break;
        case 12: // EMR_SETVIEWPORTORGEX
            state().getTextState().setCharOffset(reader.readPoint());
            applyWorld();
            break;
        case 31: // EMR_SCALEVIEWPORTEXTEX: xNum, xDenom, yNum, yDenom
        case 32: // EMR_SCALEWINDOWEXTEX
            int xNum = reader.readInt();
            int xDenom = reader.readInt();
            int yNum = reader.readInt();
            int yDenom = reader.readInt();
            QuadValue scale = new QuadValue((short) yDenom, (short) yNum, (short) xDenom, (short) xNum);
            if (type == 31) {
                state().getTextState().setLineHeight(scale);
            } else {
                state().getTextState().setTextAdvance(scale);
            }
            applyWorld();
            break;
        case 15: // EMR_SETPIXELV
            Point4 pixel = reader.readPoint();
            device.setColorPoint(pixel, reader.readRgb());
            break;
        case 17: // EMR_SETMAPMODE
            state().getTextState().setTextLeading(reader.readInt());
            applyWorld();
            break;
        case 18: // EMR_SETBKMODE
            state().setLineCap(reader.readInt());
            break;
        case 19: // EMR_SETPOLYFILLMODE
            state().setPolyFillMode(reader.readInt());
            device.setFillMode(state().getPolyFillMode());
            break;
        case 20: // EMR_SETROP2
            state().setRenderingIntent(reader.readInt());
            break;
        case 22: // EMR_SETTEXTALIGN
            state().setTextAlign(reader.readInt());
            break;
        case 24: // EMR_SETTEXTCOLOR
            state().setStrokeColor(reader.readRgb());
            break;
        case 25: // EMR_SETBKCOLOR
            state().setBackgroundColor(reader.readRgb());
            break;
        case 26: // EMR_OFFSETCLIPRGN
            state().setTextRise(reader.readIntPoint());
            break;
        case 27: // EMR_MOVETOEX
            device.getCanvas().setPositionWithFlush(reader.readPoint(), true);
            break;
        case 29: // EMR_EXCLUDECLIPRECT
            state().setLineWidth(reader.readNormalizedRect());
            break;
        case 30: // EMR_INTERSECTCLIPRECT
            state().concatMatrix(reader.readNormalizedRect());
            break;
        case 33: // EMR_SAVEDC
            device.getCanvas().pushFrame();
            savedWorlds.push(world);
            applyWorld();
            break;
        case 34: // EMR_RESTOREDC: a negative level counts back from the current one
            int level = reader.readInt();
            for (int i = level < 0 ? -level : savedWorlds.size() - level + 1; i > 0 && !savedWorlds.isEmpty(); i--) {
                device.getCanvas().popFrame();
                world = savedWorlds.pop();
            }
            break;
        case 35: // EMR_SETWORLDTRANSFORM
            world = reader.readMatrix();
            applyWorld();
            break;
        case 36: // EMR_MODIFYWORLDTRANSFORM
            AffineMatrix8 xform = reader.readMatrix();
            switch (reader.readInt()) {
            case 1:
                world = new AffineMatrix8();
                break;
            case 2:
                world = multiply(xform, world);
                break;
            case 3:
                world = multiply(world, xform);
                break;
            default:
                world = xform;
            }
            applyWorld();
            break;
        case 37: // EMR_SELECTOBJECT
            selectObject(reader.readInt());
            break;
        case 38: // EMR_CREATEPEN: handle, style, width (x, y), colour
            int penHandle = reader.readInt();
            int penStyle = reader.readInt();
            int penWidth = reader.readInt();
            reader.readInt();
            addObject(penHandle, createPen(penStyle, penWidth, reader.readRgb()));
            break;
        case 95: // EMR_EXTCREATEPEN: handle, the bitmap's place, then style, width, brush style, colour
            int extHandle = reader.readInt();
            reader.readBytes(16);
            int extStyle = reader.readInt();
            int extWidth = reader.readInt();
            reader.readInt();
            addObject(extHandle, createPen(extStyle & 0xF, extWidth, reader.readRgb()));
            break;
        case 39: // EMR_CREATEBRUSHINDIRECT: handle, style, colour, hatch
            int brushHandle = reader.readInt();
            int brushStyle = reader.readInt();
            Color3 brushColor = reader.readRgb();
            addObject(brushHandle, createBrush(brushStyle, brushColor, reader.readInt()));
            break;
        case 40: // EMR_DELETEOBJECT
            Integer deleted = handles.remove(reader.readInt());
            if (deleted != null) {
                objects().removeResource(deleted);
            }
            break;
        case 13: // EMR_SETBRUSHORGEX
        case 16: // EMR_SETMAPPERFLAGS
        case 23: // EMR_SETCOLORADJUSTMENT
        case 28: // EMR_SETMETARGN
        case 57: // EMR_SETARCDIRECTION
        case 48: // EMR_SELECTPALETTE
        case 52: // EMR_REALIZEPALETTE
        case 21: // EMR_SETSTRETCHBLTMODE
        case 58: // EMR_SETMITERLIMIT
        case 65: // EMR_FLATTENPATH
        case 66: // EMR_WIDENPATH
        case 98: // EMR_SETICMMODE
        case 115: // EMR_SETLAYOUT
            break;
        case 82: // EMR_EXTCREATEFONTINDIRECTW
            int fontHandle = reader.readInt();
            addObject(fontHandle, createFont());
            break;
        case 49: // EMR_CREATEPALETTE
        case 93: // EMR_CREATEMONOBRUSH
        case 94: // EMR_CREATEDIBPATTERNBRUSHPT
            addObject(reader.readInt(), Integer.valueOf(type));
            break;
        case 42: // EMR_ELLIPSE
            device.moveText(reader.readNormalizedRect());
            break;
        case 43: // EMR_RECTANGLE
            device.applyMatrix(reader.readNormalizedRect());
            break;
        case 44: // EMR_ROUNDRECT
            PdfRectangle2 rounded = reader.readNormalizedRect();
            device.addLine(rounded, reader.readIntPoint());
            break;
        case 45: // EMR_ARC
        case 46: // EMR_CHORD
        case 47: // EMR_PIE
            PdfRectangle2 box = reader.readNormalizedRect();
            Point4 from = reader.readPoint();
            Point4 to = reader.readPoint();
            if (type == 45) {
                device.setTextPositionRaw(box, from, to);
            } else if (type == 46) {
                device.curveTo(box, from, to);
            } else {
                device.quadCurveTo(box, from, to);
            }
            break;
        case 54: // EMR_LINETO
            device.getCanvas().applyPosition(reader.readPoint());
            break;
        case 59: // EMR_BEGINPATH
            device.beginPath();
            inPath = true;
            break;
        case 60: // EMR_ENDPATH
            device.endPath();
            inPath = false;
            break;
        case 61: // EMR_CLOSEFIGURE
            device.closeFigure();
            break;
        case 62: // EMR_FILLPATH
            device.applyGraphicsState();
            break;
        case 63: // EMR_STROKEANDFILLPATH
            device.applyPendingState();
            break;
        case 64: // EMR_STROKEPATH
            device.applyTextState();
            break;
        case 67: // EMR_SELECTCLIPPATH
            device.setClipMode(reader.readInt());
            break;
        case 68: // EMR_ABORTPATH
            device.beginPath();
            device.endPath();
            inPath = false;
            break;
        case 56: // EMR_POLYDRAW: points, then a type byte each
            skipBounds();
            Point4[] drawn = reader.readPoints();
            polyDraw(drawn, reader.readBytes(drawn.length));
            break;
        case 92: // EMR_POLYDRAW16
            skipBounds();
            Point4[] drawn16 = reader.readIntPointsShort();
            polyDraw(drawn16, reader.readBytes(drawn16.length));
            break;
        case 71: // EMR_FILLRGN: bounds, size of the region data, brush, region
            skipBounds();
            reader.readInt();
            int fillBrush = reader.readInt();
            Integer fillIndex = handles.get(fillBrush);
            GStateData fill = fillIndex == null ? state().getBrush() : state().getFont(fillIndex);
            device.setPattern(readRegion(), null, fill);
            break;
        case 72: // EMR_FRAMERGN: bounds, size of the region data, brush, frame width and height, region
            skipBounds();
            reader.readInt();
            int frameBrush = reader.readInt();
            int frameWidth = reader.readInt();
            reader.readInt();
            Integer frameIndex = handles.get(frameBrush);
            GStateData frame = frameIndex == null ? state().getBrush() : state().getFont(frameIndex);
            device.setPattern(readRegion(), frame == null ? null : new CellVisitor(frame, frameWidth), null);
            break;
        case 74: // EMR_PAINTRGN: bounds, size of the region data, region
            skipBounds();
            reader.readInt();
            device.setPattern(readRegion(), null, state().getBrush());
            break;
        case 75: // EMR_EXTSELECTCLIPRGN
            selectClipRegion();
            break;
        case 76: // EMR_BITBLT
        case 77: // EMR_STRETCHBLT
        case 114: // EMR_ALPHABLEND: the blend function where the others have the raster operation
        case 116: // EMR_TRANSPARENTBLT: the transparent colour in that place
            blit(start);
            break;
        case 81: // EMR_STRETCHDIBITS
            stretchDib(start);
            break;
        case 83: // EMR_EXTTEXTOUTA
        case 84: // EMR_EXTTEXTOUTW
            textOut(start, type == 84);
            break;
        default:
            logger.onEventWithValue(LogLevel.WARNING, LogCategory.fontMatrix, IntConstants6.decodeString(""), type);
        }
    }

    private void skipBounds() {
        reader.readBytes(16);
    }

    private void seek(long position) {
        reader.getBaseStream().setPosition(position);
    }

    // the device's transform: the world transform first, then the window-to-viewport mapping
    private void applyWorld() {
        Stack<AffineMatrix8> stack = state().getTransformStack();
        AffineMatrix8 mapping = state().getTextState().toMatrix();
        stack.pop();
        stack.push(multiply(world, mapping));
    }

    // the transform that applies first, then second
    private static AffineMatrix8 multiply(AffineMatrix8 first, AffineMatrix8 second) {
        return new AffineMatrix8(
                second.getM00() * first.getM00() + second.getM01() * first.getM10(),
                second.getM10() * first.getM00() + second.getM11() * first.getM10(),
                second.getM00() * first.getM01() + second.getM01() * first.getM11(),
                second.getM10() * first.getM01() + second.getM11() * first.getM11(),
                second.getM00() * first.getOffsetX() + second.getM01() * first.getOffsetY() + second.getOffsetX(),
                second.getM10() * first.getOffsetX() + second.getM11() * first.getOffsetY() + second.getOffsetY());
    }

    private void addObject(int handle, Object object) {
        Integer old = handles.remove(handle);
        if (old != null) {
            objects().removeResource(old);
        }
        handles.put(handle, objects().addOperation(object));
    }

    private static CellVisitor createPen(int style, int width, Color3 color) {
        // PS_NULL draws nothing
        return style == 5 ? new CellVisitor(Color3.Transparent) : new CellVisitor(color, width);
    }

    // LOGFONTW: height, width, escapement, orientation, weight, italic, underline, strike-out,
    // charset, four precision and pitch bytes, then the face name in 32 UTF-16 characters
    private FontInfo createFont() {
        int height = reader.readInt();
        reader.readBytes(12);
        int weight = reader.readInt();
        int italic = reader.readByte();
        reader.readBytes(7);
        String face = reader.readUnicodeString(32);
        int end = face.indexOf('\u0000');
        if (end >= 0) {
            face = face.substring(0, end);
        }
        int style = (weight >= 600 ? 1 : 0) | (italic != 0 ? 2 : 0);
        float size = height == 0 ? 12.0F : Math.abs(height);
        return input.getFontFactory().getFont(face, size, style);
    }

    private Object createBrush(int style, Color3 color, int hatch) {
        DataBlockReader brush = new DataBlockReader();
        brush.setType(style);
        brush.setEncoding(color);
        brush.setCount(hatch);
        brush.setFormat(state().getBackgroundColor());
        return brush;
    }

    private void selectObject(int handle) {
        if ((handle & STOCK_OBJECT) != 0) {
            Object stock = stockObject(handle & ~STOCK_OBJECT);
            if (stock != null) {
                int index = objects().addOperation(stock);
                state().selectObject(index);
                objects().removeResource(index);
            }
            return;
        }
        Integer index = handles.get(handle);
        if (index != null) {
            state().selectObject(index);
        }
    }

    // WHITE_BRUSH .. NULL_BRUSH, WHITE_PEN, BLACK_PEN, NULL_PEN; the stock fonts and palette keep the player's
    private Object stockObject(int id) {
        switch (id) {
        case 0:
            return createBrush(0, new Color3(255, 255, 255), 0);
        case 1:
            return createBrush(0, new Color3(192, 192, 192), 0);
        case 2:
            return createBrush(0, new Color3(128, 128, 128), 0);
        case 3:
            return createBrush(0, new Color3(64, 64, 64), 0);
        case 4:
            return createBrush(0, new Color3(0, 0, 0), 0);
        case 5:
            return createBrush(1, Color3.Transparent, 0);
        case 6:
            return createPen(0, 1, new Color3(255, 255, 255));
        case 7:
            return createPen(0, 1, new Color3(0, 0, 0));
        case 8:
            return createPen(5, 0, Color3.Transparent);
        default:
            return null;
        }
    }

    // the lines from the current point (or the first point) through the points
    private void lineTo(Point4[] points) {
        if (points.length == 0) {
            return;
        }
        if (inPath) {
            device.drawPolygon(points);
        } else {
            Point4[] line = new Point4[points.length + 1];
            line[0] = device.getCanvas().getCurrentPoint() == null ? points[0] : device.getCanvas().getCurrentPoint();
            System.arraycopy(points, 0, line, 1, points.length);
            device.setCharSpacing(line);
        }
        device.getCanvas().setCurrentPoint(points[points.length - 1]);
    }

    // cubic Bezier curves: from the first point (or the current point when continuing), three points each
    private void polyBezier(Point4[] points, boolean continuing) {
        int first = continuing ? 0 : 1;
        if (points.length < first) {
            return;
        }
        Point4 current = continuing ? device.getCanvas().getCurrentPoint() : points[0];
        if (current == null) {
            current = new Point4(0, 0);
        }
        int curves = (points.length - first) / 3;
        Point4[] line = new Point4[curves * CURVE_STEPS + 1];
        line[0] = current;
        int n = 1;
        for (int c = 0; c < curves; c++) {
            Point4 p0 = current;
            Point4 p1 = points[first + c * 3];
            Point4 p2 = points[first + c * 3 + 1];
            Point4 p3 = points[first + c * 3 + 2];
            for (int s = 1; s <= CURVE_STEPS; s++) {
                float t = (float) s / CURVE_STEPS;
                float u = 1 - t;
                float a = u * u * u;
                float b = 3 * u * u * t;
                float d = 3 * u * t * t;
                float e = t * t * t;
                line[n++] = new Point4(a * p0.getX() + b * p1.getX() + d * p2.getX() + e * p3.getX(),
                        a * p0.getY() + b * p1.getY() + d * p2.getY() + e * p3.getY());
            }
            current = p3;
        }
        if (continuing) {
            Point4[] rest = new Point4[n - 1];
            System.arraycopy(line, 1, rest, 0, n - 1);
            lineTo(rest);
        } else {
            if (inPath) {
                device.getCanvas().setPositionWithFlush(line[0], true);
            }
            device.setCharSpacing(line);
            device.getCanvas().setCurrentPoint(current);
        }
    }

    // a region: its 32-byte header (size, type, count of rectangles, their size, bounds) and its rectangles
    private PdfPathList readRegion() {
        reader.readBytes(8);
        int count = reader.readInt();
        reader.readBytes(20);
        PdfPathList region = new PdfPathList();
        for (int i = 0; i < count; i++) {
            region.getRectangles().add(reader.readNormalizedRect());
        }
        return region;
    }

    // each point with its type: 6 moves to it, 2 draws a line to it, 4 is one of three Bezier points;
    // bit 1 set closes the figure after the point
    private void polyDraw(Point4[] points, byte[] types) {
        Point4 figureStart = device.getCanvas().getCurrentPoint();
        for (int i = 0; i < points.length; i++) {
            int type = types[i] & 0xFF;
            if ((type & 6) == 6) {
                device.getCanvas().setPositionWithFlush(points[i], true);
                figureStart = points[i];
            } else if ((type & 6) == 4 && i + 2 < points.length) {
                polyBezier(new Point4[] { points[i], points[i + 1], points[i + 2] }, true);
                i += 2;
                type = types[i] & 0xFF;
            } else {
                lineTo(new Point4[] { points[i] });
            }
            if ((type & 1) != 0) {
                if (inPath) {
                    device.closeFigure();
                } else if (figureStart != null) {
                    lineTo(new Point4[] { figureStart });
                }
            }
        }
    }

    // size of the region data, the combine mode, then the region: a 32-byte header and its rectangles
    private void selectClipRegion() {
        int size = reader.readInt();
        int mode = reader.readInt();
        DrawItem area = new DrawItem();
        if (size == 0) {
            area.addChild(NodeFactory2.fromRect(input.getBounds()));
            state().applyClip(area, DocumentContext.RGN_COPY);
            return;
        }
        reader.readBytes(8);
        int count = reader.readInt();
        reader.readBytes(20);
        for (int i = 0; i < count; i++) {
            area.addChild(NodeFactory2.fromRect(reader.readNormalizedRect()));
        }
        state().applyClip(area, mode);
    }

    // a bitmap drawn onto a rectangle (stretched to it); without a bitmap the rectangle is painted with the brush
    private void blit(long start) {
        skipBounds();
        int x = reader.readInt();
        int y = reader.readInt();
        int width = reader.readInt();
        int height = reader.readInt();
        reader.readBytes(4 + 8 + 24 + 4 + 4);
        int offBmi = reader.readInt();
        int cbBmi = reader.readInt();
        int offBits = reader.readInt();
        int cbBits = reader.readInt();
        PdfRectangle2 dest = new PdfRectangle2(x, y, width, height);
        if (cbBmi == 0) {
            device.appendRectangle(dest);
            return;
        }
        drawDib(start, dest, offBmi, cbBmi, offBits, cbBits);
    }

    private void stretchDib(long start) {
        skipBounds();
        int x = reader.readInt();
        int y = reader.readInt();
        reader.readBytes(16);
        int offBmi = reader.readInt();
        int cbBmi = reader.readInt();
        int offBits = reader.readInt();
        int cbBits = reader.readInt();
        reader.readBytes(8);
        int width = reader.readInt();
        int height = reader.readInt();
        drawDib(start, new PdfRectangle2(x, y, width, height), offBmi, cbBmi, offBits, cbBits);
    }

    // the header and colours stand right before the bits, as the metafile writer puts them
    private void drawDib(long start, PdfRectangle2 dest, int offBmi, int cbBmi, int offBits, int cbBits) {
        if (offBits != offBmi + cbBmi) {
            failed = true;
            return;
        }
        seek(start + offBmi);
        device.drawImage(dest, dest, ImageFormatReader.readBmpRaster(reader, cbBmi + cbBits));
    }

    // the text's reference point, count, offsets and options, clip rectangle and advances
    private void textOut(long start, boolean wide) {
        skipBounds();
        reader.readBytes(12);
        Point4 origin = reader.readPoint();
        int count = reader.readInt();
        int offString = reader.readInt();
        int options = reader.readInt();
        PdfRectangle2 rect = reader.readNormalizedRect();
        int offDx = reader.readInt();
        seek(start + offString);
        String text = wide ? reader.readUnicodeString(count) : state().getEncoding().decodeString(reader.readBytes(count));
        SizeVector[] advances = null;
        if (offDx != 0) {
            seek(start + offDx);
            advances = new SizeVector[count];
            for (int i = 0; i < count; i++) {
                int dx = reader.readInt();
                // ETO_PDY gives a vertical advance after each horizontal one
                advances[i] = new SizeVector(dx, (options & 0x2000) != 0 ? reader.readInt() : 0);
            }
        }
        device.getCanvas().pushFrame();
        applyWorld();
        if ((options & 2) != 0) {
            device.clipPath(rect);
        }
        if ((options & 4) != 0) {
            state().concatMatrix(rect);
        }
        device.drawText(origin, text, advances, 1, state().getFontSize(), state().getRenderMode());
        device.getCanvas().popFrame();
    }
}
