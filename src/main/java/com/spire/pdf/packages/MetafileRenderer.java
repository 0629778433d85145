/*
 * Translates numbered metafile drawing records into calls on an owning canvas renderer.
 * dispatchRecord switches on a record code and hands either the record reference or a byte copy
 * from readBytes to one handler. Handlers map coordinates through toPagePoint, transformBounds,
 * measureWidth and measureHeight, then either add geometry to the state's path pattern while
 * hasClipping() is true or fill with the current brush and stroke with the current pen via
 * getOwner(). Pens, fonts and image paints go into the state's resources table under a record
 * index, where restoreObject and loadObject find them later. reset disposes and nulls the state
 * and font, so no handler may run after it.
 */
package com.spire.pdf.packages;

public class MetafileRenderer extends AbstractCodecBase {
    /**
     * Start angle of the first corner arc in drawRoundedRect, which begins at the top-left corner.
     */
    public static final float HALF_CIRCLE_DEGREES = 180.0f;
    private static final int DEFAULT_DPI = 72;
    /**
     * Font from the latest setFont, or from a FontHandle chosen by restoreObject. drawTextLine
     * uses it ahead of the state's font, and the TOP branch of buildTextStyle reads its metrics.
     * reset disposes it.
     */
    private FontCache font;
    /**
     * When nonzero, drawTextLine draws rotated text with this spacing and ignores the state's line
     * width. Nothing in this class writes it.
     */
    public float charSpacing;
    /**
     * Set only by the two-argument constructor and returned by getSize2; the other constructors
     * leave it 0.
     */
    private int type;
    /**
     * Built by the size-taking constructors; the canvas constructor leaves it null, and reset sets
     * it back to null.
     */
    private GraphicsState3 state;

    /**
     * Installs a fresh PenState as the tag and an IntervalSet2 as the data; getPenState and
     * getIntervalSet later read them back by casting. It then builds graphics state for the given
     * size and records i for getSize2.
     */
    public MetafileRenderer(int i, SizeVector size) {
        this.type = i;
        PenState penState = new PenState();
        setTag(penState);
        IntervalSet2 idxSet = new IntervalSet2();
        setData(idxSet);
        this.state = new GraphicsState3(size);
    }

    /**
     * Same set-up as the two-argument constructor, except that type keeps its default of 0.
     */
    public MetafileRenderer(SizeVector size) {
        PenState penState = new PenState();
        setTag(penState);
        IntervalSet2 idxSet = new IntervalSet2();
        setData(idxSet);
        this.state = new GraphicsState3(size);
    }

    /**
     * Leaves tag, data and state unset, so record handlers that call getState() need state
     * supplied some other way.
     */
    public MetafileRenderer(PdfCanvasRenderer canvas) {
        super(canvas);
    }

    /**
     * Advances the state by one less than the operand, so an operand of 3 advances it by 2.
     */
    private void applyPageIndex(LongWrapper ref) {
        int intent = ((IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class))).value - 1;
        getState().advance(intent);
    }

    /**
     * Widens each 16-bit point to an integer point, then a Point4, and maps it with toPagePoint.
     * The output keeps the input's length and order. A null array throws before any allocation.
     */
    private Point4[] toPointsFromIntPoints(ShortPoint[] pdfPointArray) {
        if (pdfPointArray == null) {
            throw new NullPointerException(StringDecoder4.decode(""));
        }
        Point4[] result = new Point4[pdfPointArray.length];
        final int i = pdfPointArray.length;
        for (int j = 0; j < i; j++) {
            Point4 pc = toPagePoint(Point4.fromIntPoint(ShortPoint.toIntPoint(pdfPointArray[j])));
            result[j] = pc;
        }
        return result;
    }

    private GraphicsState3 getState() {
        return this.state;
    }

    /**
     * Both scale components go through scaleWidth and scaleHeight, which truncate toward zero, so
     * a scale of (12.7, 3.2) sets an owner offset of (12, 3).
     */
    private void drawScaledPoint(LongWrapper ref) {
        ScaleOperand ofa = (ScaleOperand) readRecord(ref, TypeUtil.typeInfoOf(ScaleOperand.class));
        float dpiX = scaleWidth(ofa.scale.x);
        float dpiY = scaleHeight(ofa.scale.y);
        getOwner().setOffset(dpiX, dpiY);
    }

    /**
     * With clipping active the polygon only joins the path pattern. Otherwise a temporary path in
     * the state's fill mode (getLayer) is filled, then stroked, each only when its brush or pen
     * exists. That library's exceptions are swallowed, so a failing record draws nothing more.
     */
    private void fillPolygon(LongWrapper ref) {
        Point4[] pcArray1 = toPagePoints(((FloatPointsOperand) castRecord(ref, new FloatPointsOperand())).points);
        try {
            if (getState().hasClipping()) {
                getState().getPattern().addPolygon(pcArray1);
            } else {
                PdfPath2 path = new PdfPath2(getState().getLayer());
                path.addPolygon(pcArray1);
                if (getState().getBrush() != null) {
                    getOwner().fillPath(getState().getBrush(), path);
                }
                if (getState().getPen() != null) {
                    getOwner().drawPathWithPen(getState().getPen(), path);
                }
                path.dispose();
            }
        } catch (com.spire.ms.System.Exception e) {
        }
    }

    /**
     * Checks text and format for null. The field font wins over the state's font, and without
     * either font nothing is drawn.
     */
    private void drawTextLine(String text, StrokeStyle format, RectF2 bounds, DecoderState2 fontData, float[] charWidths) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (format == null) {
            throw new NullPointerException("format");
        }
        FontCache textFont;
        if (font != null) {
            textFont = font;
        } else {
            textFont = getState().getFont();
        }
        // Under clipping the text becomes outline geometry in the pattern, anchored at the
        // top-left of bounds, rather than being painted.
        if (getState().hasClipping() && textFont != null) {
            getState().getPattern().drawTextAtPoint(text, textFont.getProvider(), textFont.getStyleFlags(), textFont.getPixelSize(), bounds.getOrigin(), format);
        } else if (textFont != null) {
            // A temporary brush built from the state's path state paints the text. The finally
            // block disposes it even when drawing throws.
            Brush2 brush = new GuardedValue(getState().getPathState());
            try {
                // Spacing precedence: the charSpacing field first, then the state's line width,
                // and plain drawTextBox only when both are zero.
                if (charWidths == null) {
                    if (charSpacing != 0.0f) {
                        getOwner().drawRotatedText(text, textFont, brush, bounds, format, charSpacing);
                    } else if (getState().getLineWidth() != 0.0f) {
                        getOwner().drawRotatedText(text, textFont, brush, bounds, format, getState().getLineWidth());
                    } else {
                        getOwner().drawTextBox(text, textFont, brush, bounds, format);
                    }
                } else {
                    // Runs only for non-left alignment with flag bit 1 set. totalWidth sums the
                    // per-character advances so the start x can be placed by hand.
                    if (format.getAlignment() != 0 && (format.getFlags() & 1) != 0) {
                        float totalWidth = 0.0f;
                        for (float value : charWidths) {
                            totalWidth += value;
                        }
                        if (format.getAlignment() == 1) {
                            // Centring moves x by half the slack. Bounds x 100 and width 200 with
                            // advances summing to 80 move x to 100 + (200 - 80) / 2 = 160.
                            bounds.setX(bounds.getX() + (bounds.getWidth() - totalWidth) / 2.0f);
                            format.setCorner(0);
                        } else if ((format.getFlags() & 1) != 0 ? format.getAlignment() == 0 : format.getAlignment() == 2) {
                            bounds.setX(bounds.getX() + (bounds.getWidth() - totalWidth));
                        }
                        // Inside this branch flag bit 1 is always set, so the alignment always
                        // ends up as 2 after the position is adjusted.
                        format.setAlignment((format.getFlags() & 1) != 0 ? 2 : 0);
                    }
                    if (charSpacing != 0.0f) {
                        getOwner().drawRotatedText(text, textFont, brush, bounds, format, charSpacing);
                    } else if (getState().getLineWidth() != 0.0f) {
                        getOwner().drawRotatedText(text, textFont, brush, bounds, format, getState().getLineWidth());
                    } else {
                        getOwner().drawTextBox(text, textFont, brush, bounds, format);
                    }
                }
            } finally {
                if (brush != null) {
                    brush.dispose();
                }
            }
            // A nonzero line width means rotated text was drawn, and the owner is then restored
            // from the state's font setting.
            if (getState().getLineWidth() != 0.0f) {
                getOwner().restoreState(getState().getFontSetting());
            }
        }
    }

    /**
     * The HolderTable operand is read but not consulted. A pending pattern, when clipping is off,
     * is closed, given the state's fill mode, filled with the brush and stroked with the pen, each
     * only if present.
     */
    private void restoreState(LongWrapper ref) {
        HolderTable hwa = (HolderTable) readRecord(ref, TypeUtil.typeInfoOf(HolderTable.class));
        GraphicsState3 state3 = getState();
        if (state3.getPattern() != null && !state3.hasClipping()) {
            state3.getPattern().closePath();
            state3.getPattern().setMode(state3.getLayer());
            if (state3.getBrush() != null) {
                getOwner().fillPath(state3.getBrush(), state3.getPattern());
            }
            if (state3.getPen() != null) {
                getOwner().drawPathWithPen(state3.getPen(), state3.getPattern());
            }
        }
        // The pattern is cleared on every path, including when nothing was drawn.
        state3.setPattern(null);
    }

    /**
     * prependOrigin puts the current position first, so the curve starts there and the record's
     * 16-bit points follow. The toFloatPoints result is not kept.
     */
    private void strokePath(LongWrapper ref) {
        Path2Operand twa = (Path2Operand) castRecord(ref, new Path2Operand());
        Point4[] pcArray1 = prependOrigin(toPointsFromIntPoints(twa.delimiters));
        toFloatPoints(twa.delimiters);
        if (getState().hasClipping()) {
            getState().getPattern().addBezierPoints(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawBezierCurve(getState().getPen(), pcArray1);
        }
    }

    /**
     * 16-bit points are drawn as an open polyline without the current position in front, which is
     * how this differs from drawPointsLine.
     */
    private void drawPolyline16(LongWrapper ref) {
        Point4[] pcArray1 = toPointsFromIntPoints(((Path2Operand) castRecord(ref, new Path2Operand())).delimiters);
        if (getState().hasClipping()) {
            getState().getPattern().addLinePath(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawPolyline(getState().getPen(), pcArray1);
        }
    }

    private int zeroValue() {
        return 0;
    }

    /**
     * Float points with the current position prepended are drawn as a Bézier curve by
     * drawBezierCurve, or added to the pattern under clipping.
     */
    private void drawLines(LongWrapper ref) {
        Point4[] pcArray1 = prependOrigin(toPagePoints(((FloatPointsOperand) castRecord(ref, new FloatPointsOperand())).points));
        if (getState().hasClipping()) {
            getState().getPattern().addBezierPoints(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawBezierCurve(getState().getPen(), pcArray1);
        }
    }

    /**
     * Returns the state's current text position. It writes back the value it read first; r and
     * center are not read.
     */
    private Point4 exchangeAnchors(Rectangle r, IntPoint3 center) {
        Point4 originalTx = getState().getTextState();
        Point4 relativePoint = getState().getTextState();
        getState().setTextState(originalTx);
        return relativePoint;
    }

    /**
     * Reads an integer operand and keeps nothing from it.
     */
    private void skipPayload(LongWrapper ref) {
        IntOperand ej2 = (IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class));
    }

    /**
     * The rectangle is mapped with transformBounds, then drawn as an ellipse: fill with the brush,
     * then outline with the pen, or added to the pattern under clipping.
     */
    private void drawArea(LongWrapper ref) {
        RectF2 mc = transformBounds(RectRecord.toRectangle(((RectOperand) readRecord(ref, TypeUtil.typeInfoOf(RectOperand.class))).bounds));
        if (getState().hasClipping()) {
            getState().getPattern().addEllipseRect(mc);
        } else {
            if (getState().getBrush() != null) {
                getOwner().fillEllipse(getState().getBrush(), mc);
            }
            if (getState().getPen() != null) {
                getOwner().drawEllipseOutline(getState().getPen(), mc);
            }
        }
    }

    /**
     * Maps (d, d) and the origin through toPagePoint and subtracts their x values, so translation
     * cancels and only scaling stays. toPagePoint truncates first, so 3.7 is measured as 3.
     */
    private float measureWidth(float deltaX) {
        Point4 p1 = toPagePoint(new Point4(deltaX, deltaX));
        Point4 p2 = toPagePoint(Point4.origin());
        return p1.getX() - p2.getX();
    }

    /**
     * The first int of data indexes the resources table, and the object found there is handed to
     * disposeObject. data must hold at least one int.
     */
    private void loadObject(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int index = ByteConverter2.bytesToInt(data, 0);
        Object patternOrColor = getState().getResources().getObject(index);
        getState().disposeObject(patternOrColor);
    }

    /**
     * Truncates p to integer coordinates and sends it through the same conversion chain as
     * toPagePoint. The one-element array is only a carrier for its single element.
     */
    private Point4 toDevicePoint(Point4 p) {
        return IntPoint3.coordsToFloatPoint(IntPoint3.coordsOf(FloatPoint.toIntPoint((new FloatPoint[]{FloatPoint.fromIntPoint(IntPoint3.fromPointTruncated(p))})[0])));
    }

    /**
     * Builds a clip region from the rectangles after the operand and applies it to the owner in
     * the record's combine mode. Unlike setFontData and setImageData, it does not pass the
     * rectangles through transformBounds.
     */
    private void drawGlyphs(byte[] data, LongWrapper ref) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        RuntimeType2 mstype = TypeUtil.typeInfoOf(GlyphRunOperand.class);
        GlyphRunOperand dwj = (GlyphRunOperand) readRecord(ref, mstype);
        int start = (int) BufferAccess.addressOf(mstype);
        if (dwj.count > 0) {
            // The byte budget is height × intSize × 4, capped at the bytes left after start. With
            // intSize 4, height 2 and a 16-byte RectRecord, that gives 32 bytes and two
            // rectangles.
            int len = Math.min(dwj.bounds.size.height * intSize * 4, data.length - start);
            int rectSize = BufferAccess.sizeOf(RectRecord.class);
            ClipShape clip = new ClipShape(Rectangle.EMPTY);
            for (int i = 0; i < len; i += rectSize) {
                // readRect advances valueBase by one rectangle. Copying it back into start lets
                // the next pass read the following rectangle.
                int[] valueBase = {start};
                RectF2 mc = RectRecord.toRectangle(readRect(data, valueBase));
                start = valueBase[0];
                // Each rectangle is combined by mode: XOR excludes it, OR sets it, AND sets it as
                // the clip rectangle, DIFF intersects it, and COPY restarts from an empty shape.
                switch (ClipMode.fromCode(dwj.mode)) {
                    case XOR:
                        clip.excludeRect(mc);
                        break;
                    case OR:
                        clip.setRectangle(mc);
                        break;
                    case AND:
                        clip.setClipRect(mc);
                        break;
                    case DIFF:
                        clip.intersectRect(mc);
                        break;
                    case COPY:
                        clip = new ClipShape(Rectangle.EMPTY);
                        break;
                    default:
                        break;
                }
            }
            ClipMode mode = ClipMode.fromCode(dwj.mode);
            // DEFAULT has no direct code and is sent as one less than MAX's code; every other mode
            // sends its own code.
            int code = mode == ClipMode.DEFAULT ? ClipMode.MAX.getCode() - 1 : mode.getCode();
            getOwner().setClipWithMode(clip, code);
            clip.dispose();
        }
    }

    private void ignoreRecord(LongWrapper record) {
    }

    private void drawPolyline(LongWrapper ref) {
        Point4[] pcArray1 = toPagePoints(((FloatPointsOperand) castRecord(ref, new FloatPointsOperand())).points);
        if (getState().hasClipping()) {
            getState().getPattern().addLinePath(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawPolyline(getState().getPen(), pcArray1);
        }
    }

    /**
     * Prints every byte as a signed decimal followed by a space, whatever the toggle says. The
     * record name and length, and the closing log line, appear only when the toggle is on.
     */
    private void dumpBytes(byte[] data, int recordType) {
        if (FeatureToggle.getInstance().enabled) {
            System.out.println(RecordTypes.nameOf(recordType) + StringLookup.decode("") + data.length);
        }
        for (int i = 0; i < data.length; i++) {
            DebugLog.print(Byte.toString(data[i]) + " ");
        }
        if (FeatureToggle.getInstance().enabled) {
            DebugLog.logMessage("");
        }
    }

    /**
     * Clamps count to the points that fit after valueBase[0], each taking two ints when z is true
     * or two shorts otherwise. With 100 bytes left and intSize 4, wide input keeps at most 12
     * points.
     */
    private IntPoint3[] readPoints(byte[] data, int count, int[] valueBase, boolean z) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        // Point decoding always advances valueBase[0], so callers continue reading right after the
        // last point.
        count = boundedCount(count, data, valueBase[0], 2 * (z ? intSize : shortSize));
        IntPoint3[] points = new IntPoint3[count];
        for (int i = 0; i < count; i++) {
            int x = readCoordinate(data, valueBase, z);
            int y = readCoordinate(data, valueBase, z);
            IntPoint3 point = new IntPoint3(x, y);
            if (z) {
                // Wide points are mapped through toPagePoint only when the pen is wider than 1 and
                // there are more than 1360 points; otherwise they are only truncated. This branch
                // needs a non-null pen.
                if (getState().getPen().getWidth() > 1.0f && count > 1360) {
                    points[i] = IntPoint3.fromPointTruncated(toPagePoint(IntPoint3.toFloatPoint(point)));
                } else {
                    points[i] = IntPoint3.fromPointTruncated(IntPoint3.toFloatPoint(point));
                }
            } else {
                // 16-bit points are always mapped to page space.
                points[i] = IntPoint3.fromPointTruncated(toPagePoint(IntPoint3.toFloatPoint(point)));
            }
        }
        return points;
    }

    /**
     * Stores the operand as the state's character spacing. This is the state's value, not the
     * charSpacing field.
     */
    private void setRenderIntent(LongWrapper ref) {
        int intent = ((DirectionOperand) readRecord(ref, TypeUtil.typeInfoOf(DirectionOperand.class))).value;
        getState().setCharSpacing(intent);
    }

    /**
     * Sets the current text position that prependOrigin and buildTextStyle later read.
     */
    private void setFillColor(LongWrapper ref) {
        FloatPoint point = ((PointOperand) readRecord(ref, TypeUtil.typeInfoOf(PointOperand.class))).point;
        getState().setTextState(FloatPoint.toPoint(point));
    }

    /**
     * Rejects a null type; for any other type it returns null.
     */
    private Object readRecord(LongWrapper ref, RuntimeType2 type) {
        if (type == null) {
            throw new NullPointerException("type");
        }
        return null;
    }

    /**
     * Returns ref unchanged and reads none of its other parameters.
     */
    private LongWrapper resolveRecord(int offset, long size, LongWrapper ref, LongWrapper headerRef, int usage) {
        return ref;
    }

    /**
     * Reads an integer operand and keeps nothing from it.
     */
    private void skipPathSave(LongWrapper ref) {
        IntOperand ej2 = (IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class));
    }

    /**
     * Reads an integer operand and keeps nothing from it.
     */
    private void skipPathRestore(LongWrapper ref) {
        IntOperand ej2 = (IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class));
    }

    /**
     * Returns an array one longer than the input. Element 0 is the current text position mapped by
     * toPagePoint, and the input points follow unmapped, so 3 points become 4.
     */
    private Point4[] prependOrigin(Point4[] points) {
        if (points == null) {
            throw new NullPointerException(StringLookup.decode(""));
        }
        getState().getTextState();
        Point4[] result = new Point4[points.length + 1];
        result[0] = toPagePoint(getState().getTextState());
        System.arraycopy(points, 0, result, 1, points.length);
        return result;
    }

    private void noOpRecord(LongWrapper ref) {
    }

    /**
     * Returns the supplied record object as is and does not read ref.
     */
    private Object castRecord(LongWrapper ref, Object record) {
        return record;
    }

    /**
     * The bounds are drawn as a rectangle, filled and then outlined from a one-element array, or
     * added to the pattern under clipping.
     */
    private void drawEllipse(LongWrapper ref) {
        RectF2 mc = transformBounds(RectRecord.toRectangle(((RectOperand) readRecord(ref, TypeUtil.typeInfoOf(RectOperand.class))).bounds));
        RectF2[] rects = {mc};
        if (getState().hasClipping()) {
            getState().getPattern().addRectFromBounds(mc);
        } else {
            if (getState().getBrush() != null) {
                getOwner().fillRectangles(getState().getBrush(), rects);
            }
            if (getState().getPen() != null) {
                getOwner().drawRectangles(getState().getPen(), rects);
            }
        }
    }

    /**
     * Keeps the owner's save token in the state with setFont, then calls state.save(). data is
     * only null-checked. restoreOpacity undoes this pair.
     */
    private void setPageContent(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        getState().setFont(getOwner().saveStateToken());
        getState().save();
    }

    private void abortPath(LongWrapper ref) {
    }

    /**
     * Builds a subset embedder for the font's family, style and size and initialises it through
     * its FontHandle2 view. Each character is then replaced by its glyph code, so the output has
     * the input's length and an empty input gives an empty string.
     */
    private String encodeText(String text, FontCache cv) {
        PdfFontSubsetEmbedder cvlf = new PdfFontSubsetEmbedder(cv.getFamilyName(), cv.getStyleFlags(), cv.getSize(), EncodingType.DEFAULT);
        TypeUtil.castTo(cvlf, FontHandle2.class).initialize();
        TrueTypeFont parser = cvlf.getFontParser();
        String newText = "";
        for (int i = 0; i < text.length(); i++) {
            int glyph = parser.getGlyphByIndex(text.charAt(i)).glyphCode;
            newText = StringUtils2.concatChar(newText, (char) glyph);
        }
        return newText;
    }

    private void setWorldTransform(LongWrapper ref) {
    }

    /**
     * The bounds become an integer Rectangle, so fractions are cut off. Start and end angles are
     * measured from the rectangle centre to the mapped start and end points.
     */
    private void drawArc(LongWrapper ref) {
        ArcOperand va1 = (ArcOperand) readRecord(ref, TypeUtil.typeInfoOf(ArcOperand.class));
        Rectangle ellipseRect = Rectangle.fromRectF(transformBounds(RectRecord.toRectangle(va1.bounds)));
        float centerX = (ellipseRect.getLeft() + ellipseRect.getRight()) / 2.0f;
        float centerY = (ellipseRect.getTop() + ellipseRect.getBottom()) / 2.0f;
        Point4 startPoint = toPagePoint(FloatPoint.toPoint(va1.start));
        Point4 endPoint = toPagePoint(FloatPoint.toPoint(va1.end));
        float startAngle = angleBetween(centerX, centerY, startPoint.getX(), startPoint.getY());
        // Any non-negative sweep is moved down by 360 so the sweep runs the other way. Start 30
        // and end 120 give a sweep of 90, which becomes -270. Equal points give -360.
        float sweepAngle = angleBetween(centerX, centerY, endPoint.getX(), endPoint.getY()) - startAngle;
        if (!(sweepAngle < 0.0f)) {
            sweepAngle -= 360.0f;
        }
        // The arc is drawn as a pie: the pattern receives a pie shape, or the owner fills and
        // outlines a pie with the current brush and pen.
        if (getState().hasClipping()) {
            getState().getPattern().addPie(ellipseRect, startAngle, sweepAngle);
        } else {
            if (getState().getBrush() != null) {
                getOwner().fillPie(getState().getBrush(), ellipseRect.getX(), ellipseRect.getY(), ellipseRect.getWidth(), ellipseRect.getHeight(), startAngle, sweepAngle);
            }
            if (getState().getPen() != null) {
                getOwner().drawPieOutline(getState().getPen(), RectF2.fromRectangle(ellipseRect), startAngle, sweepAngle);
            }
        }
    }

    private void selectClipPath(LongWrapper ref) {
    }

    /**
     * Removes the mapped rectangle, truncated to integers, from the owner's clip area.
     */
    private void drawRect(LongWrapper ref) {
        RectF2 mc = transformBounds(RectRecord.toRectangle(((ClipRectOperand) readRecord(ref, TypeUtil.typeInfoOf(ClipRectOperand.class))).bounds));
        getOwner().excludeClip(Rectangle.fromRectF(mc));
    }

    /**
     * Reads a range operand and keeps nothing from it.
     */
    private void readCoordPair(LongWrapper ref) {
        IntRange r = ((RangeOperand) readRecord(ref, TypeUtil.typeInfoOf(RangeOperand.class))).range;
        IntRange bounds = (new IntRange[]{new IntRange()})[0];
    }

    /**
     * Draws a two-point polyline whose points are the same mapped location, using a one-off pen in
     * the record's colour. The finally block disposes the pen.
     */
    private void drawBitmap(LongWrapper ref) {
        TextCodec4 dgb = (TextCodec4) readRecord(ref, TypeUtil.typeInfoOf(TextCodec4.class));
        PdfColor color = ColorUtil.colorFromRgb(dgb.offset);
        Point4 p1 = toPagePoint(FloatPoint.toPoint(dgb.source));
        Point4[] points = {p1, p1};
        Pen pen = new Pen(color);
        try {
            getOwner().drawPolyline(pen, points);
        } finally {
            if (pen != null) {
                pen.dispose();
            }
        }
    }

    private void createBrush(LongWrapper ref) {
    }

    /**
     * Points are mapped only when the pen is wider than 1 and there are more than 1360 of them.
     * With a 2.0 pen, 2000 points are mapped and truncated, while 10 points pass through
     * unchanged. A non-null pen is required.
     */
    private Point4[] toPagePoints(FloatPoint[] points) {
        if (points == null) {
            throw new NullPointerException(StringLookup.decode(""));
        }
        Point4[] result = new Point4[points.length];
        for (int j = 0; j < points.length; j++) {
            if (getState().getPen().getWidth() > 1.0f && points.length > 1360) {
                result[j] = toPagePoint(FloatPoint.toPoint(points[j]));
            } else {
                result[j] = FloatPoint.toPoint(points[j]);
            }
        }
        return result;
    }

    /**
     * Clamps number to the ints left in data and reads them in order, advancing valueBase[0] by
     * intSize each time. A negative count yields an empty array.
     */
    private int[] readIntArray(byte[] data, int number, int[] valueBase) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        number = boundedCount(number, data, valueBase[0], intSize);
        int[] numbers = new int[number];
        for (int i = 0; i < number; i++) {
            int startV = ByteConverter2.bytesToInt(data, valueBase[0]);
            valueBase[0] += intSize;
            numbers[i] = startV;
        }
        return numbers;
    }

    /**
     * Clamps count to between 0 and the number of whole items after offset. A 40-byte array,
     * offset 8 and item size 8 allow 4, so a count of 10 becomes 4 and -3 becomes 0. itemSize must
     * be nonzero.
     */
    private static int boundedCount(int count, byte[] data, int offset, int itemSize) {
        int available = Math.max(0, data.length - offset) / itemSize;
        return Math.max(0, Math.min(count, available));
    }

    private void setFont(LongWrapper ref) {
        StringDecoder9 nju = (StringDecoder9) readRecord(ref, TypeUtil.typeInfoOf(StringDecoder9.class));
        // The face name loses any parenthesised suffix, and the height becomes a positive
        // page-space size. A size that maps to 0 or less stores nothing and leaves the font field
        // alone.
        String pdfFontName = cleanFontName(nju.holder.faceName);
        float fontSize = absScaleX(nju.holder.size);
        if (!(fontSize <= 0.0f)) {
            // Style bits: italic 2, underline 4, strikeout 8, plus 1 when the weight code is above
            // NORMAL. An italic bold face gives 3.
            int fontFlags = 0;
            if (nju.holder.italic) {
                fontFlags = 2;
            }
            if (nju.holder.underline) {
                fontFlags |= 4;
            }
            if (nju.holder.strikeout) {
                fontFlags |= 8;
            }
            int styleFlags = nju.holder.weight.getCode() > FontWeightLevel.NORMAL.getCode() ? fontFlags | 1 : fontFlags;
            FontCache spireFont;
            try {
                spireFont = new FontCache(pdfFontName, fontSize, FontFlags.toName(styleFlags));
            } catch (IllegalArgumentException e) {
                // One specific IllegalArgumentException message causes a retry with style code 2;
                // any other message leaves the font null.
                spireFont = StringDecoder4.decode("").equals(e.getMessage()) ? new FontCache(pdfFontName, fontSize, FontFlags.toName(2)) : null;
            }
            // The font field and the resources entry at the record's index both receive the
            // result, which may be null.
            font = spireFont;
            FontHandle bsc = new FontHandle(spireFont, nju.holder);
            int idx = nju.offset;
            getState().getResources().putObject(bsc, idx);
        }
    }

    private void angleArc(LongWrapper ref) {
    }

    /**
     * The start and sweep angles follow the rules in drawArc, but the bounds stay fractional. The
     * arc becomes a path that finishPath ends, then goes to the pattern or is filled and stroked.
     * The path is disposed either way.
     */
    private void drawPie(LongWrapper ref) {
        ArcOperand va1 = (ArcOperand) readRecord(ref, TypeUtil.typeInfoOf(ArcOperand.class));
        RectF2 bounds = transformBounds(RectRecord.toRectangle(va1.bounds));
        float centerX = (bounds.getLeft() + bounds.getRight()) / 2.0f;
        float centerY = (bounds.getTop() + bounds.getBottom()) / 2.0f;
        Point4 pc1 = toPagePoint(FloatPoint.toPoint(va1.start));
        Point4 pc2 = toPagePoint(FloatPoint.toPoint(va1.end));
        float startAngle = angleBetween(centerX, centerY, pc1.getX(), pc1.getY());
        float sweep = angleBetween(centerX, centerY, pc2.getX(), pc2.getY()) - startAngle;
        float sweepAngle = !(sweep < 0.0f) ? sweep - 360.0f : sweep;
        PdfPath2 pie = new PdfPath2();
        pie.addArcInBounds(bounds, startAngle, sweepAngle);
        pie.finishPath();
        if (getState().hasClipping()) {
            getState().getPattern().appendPath(pie, false);
        } else {
            if (getState().getBrush() != null) {
                getOwner().fillPath(getState().getBrush(), pie);
            }
            if (getState().getPen() != null) {
                getOwner().drawPathWithPen(getState().getPen(), pie);
            }
        }
        pie.dispose();
    }

    /**
     * Strokes a pending pattern only when clipping is off, a pen exists and the operand's table
     * index is non-negative; it never fills. The pattern is cleared regardless.
     */
    private void restoreClip(LongWrapper ref) {
        HolderTable hwa = (HolderTable) readRecord(ref, TypeUtil.typeInfoOf(HolderTable.class));
        GraphicsState3 state = getState();
        if (state.getPattern() != null && !state.hasClipping() && state.getPen() != null && hwa.table.index >= 0) {
            state.getPattern().setMode(state.getLayer());
            getOwner().drawPathWithPen(state.getPen(), state.getPattern());
        }
        state.setPattern(null);
    }

    /**
     * Reads pitch bytes starting at pixels plus width minus two ints; width 120 with intSize 4
     * starts 112 bytes in. They are copied into a new bitmap sized from the header. pixels1 and
     * usage are not read.
     */
    private Image2 renderImage(int width, long pitch, LongWrapper pixels, LongWrapper pixels1, TableHeaderShort header, int usage) {
        int offset = width - intSize * 2;
        LongWrapper pixels2 = new LongWrapper(pixels.toLong() + offset);
        byte[] buffer = new byte[(int) pitch];
        BufferAccess.readBytes(pixels2, buffer, 0, buffer.length);
        PdfBitmap4 image = new PdfBitmap4(header.width, header.height, 925707);
        BlockOptions frame = image.renderRegion(new Rectangle3(0, 0, header.width, header.height), 2, 925707);
        // The frame buffer must hold at least pitch bytes, because all of buffer is copied into
        // it.
        BufferAccess.writeBytes(buffer, 0, frame.getBuffer(), buffer.length);
        image.attachFrame(frame);
        image.setCompression(6);
        ByteArrayStream stream = new ByteArrayStream();
        // The bitmap is encoded into an in-memory stream and disposed. The stream is rewound to 0
        // before decoding, since Image2.fromStream reads from the current position.
        image.writeTo(stream, PdfVersionProfile.getPrimaryInstance());
        image.dispose();
        stream.setPosition(0);
        return Image2.fromStream(stream);
    }

    /**
     * Truncates toward zero, then returns the y of the round-tripped point, so 7.9 gives 7 and
     * -7.9 gives -7.
     */
    private float scaleHeight(float point) {
        return FloatPoint.toIntPoint((new FloatPoint[]{FloatPoint.fromIntPoint(new IntPoint3((int) point, (int) point))})[0]).getY();
    }

    private void beginPath(LongWrapper ref) {
    }

    private void setFlag(LongWrapper ref, boolean setFlag) {
    }

    /**
     * Makes the indexed resource current in the state. A FontHandle also sets the font field;
     * other kinds leave the last font in place.
     */
    private void restoreObject(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int index = ByteConverter2.bytesToInt(data, 0);
        Object patternOrColor = getState().getResources().getObject(index);
        getState().applyObject(patternOrColor);
        if (patternOrColor instanceof FontHandle) {
            font = TypeUtil.castTo(patternOrColor, FontHandle.class).getFont();
        }
    }

    /**
     * Despite its name, this uses the vertical scale: -12 is measured as measureHeight(12) and
     * returned as a magnitude.
     */
    private float absScaleX(float value) {
        return Math.abs(measureHeight(Math.abs(value)));
    }

    /**
     * Converts the skew term from a sine to degrees, so 0.5 gives 30. Values outside [-1, 1] give
     * NaN.
     */
    private float angleOf(StringDecoder12 t) {
        return (float) (Math.asin(t.source.skewY) * 180.0 / 3.141592653589793);
    }

    /**
     * Float points are drawn as a Bézier curve without the current position in front.
     */
    private void drawBeziers(LongWrapper ref) {
        Point4[] pcArray1 = toPagePoints(((FloatPointsOperand) castRecord(ref, new FloatPointsOperand())).points);
        if (getState().hasClipping()) {
            getState().getPattern().addBezierPoints(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawBezierCurve(getState().getPen(), pcArray1);
        }
    }

    /**
     * Reads a range operand and keeps nothing from it.
     */
    private void readPointPair(LongWrapper ref) {
        IntRange r = ((RangeOperand) readRecord(ref, TypeUtil.typeInfoOf(RangeOperand.class))).range;
        IntRange range4 = (new IntRange[]{new IntRange()})[0];
    }

    /**
     * Strokes any pending pattern at once and leaves it set.
     */
    private void flushCanvas(LongWrapper ref) {
        if (getState().getPattern() != null) {
            getState().getPattern().strokeNow();
        }
    }

    /**
     * Sets the owner's clip bounds to the mapped rectangle, then excludes the same area in
     * truncated integer form.
     */
    private void drawRectOutline(LongWrapper ref) {
        RectF2 mc2 = transformBounds(RectRecord.toRectangle(((ClipRectOperand) readRecord(ref, TypeUtil.typeInfoOf(ClipRectOperand.class))).bounds));
        getOwner().setClipBounds(mc2);
        getOwner().excludeClip(new Rectangle((int) mc2.getLeft(), (int) mc2.getTop(), (int) mc2.getWidth(), (int) mc2.getHeight()));
    }

    /**
     * Reads a point operand and keeps nothing from it.
     */
    private void readTransform(LongWrapper ref) {
        FloatPoint input = ((PointOperand) readRecord(ref, TypeUtil.typeInfoOf(PointOperand.class))).point;
        FloatPoint output = (new FloatPoint[]{new FloatPoint()})[0];
    }

    private void endPath(LongWrapper ref) {
    }

    private void scaleViewport(LongWrapper ref) {
    }

    private void setMiterLimit(LongWrapper ref) {
    }

    /**
     * Passes fields in the order translateX, scaleX, skewX, translateY, scaleY, skewY; the Matrix5
     * constructor must expect exactly this order.
     */
    private Matrix5 toPathPoints(AffineMatrix4 transform) {
        return new Matrix5(transform.translateX, transform.scaleX, transform.skewX, transform.translateY, transform.scaleY, transform.skewY);
    }

    /**
     * 16-bit points are drawn as a Bézier curve with the pen. There is no fill, and the current
     * position is not prepended.
     */
    private void fillPolygons(LongWrapper ref) {
        Point4[] pcArray1 = toPointsFromIntPoints(((Path2Operand) castRecord(ref, new Path2Operand())).delimiters);
        if (getState().hasClipping()) {
            getState().getPattern().addBezierPoints(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawBezierCurve(getState().getPen(), pcArray1);
        }
    }

    /**
     * Returns null for every input. drawShapeRecord and drawTextRecord check for null before using
     * the result.
     */
    private PdfBitmap4 createSurface(int width, long pitch, LongWrapper format, LongWrapper frameRef, int usage) {
        return null;
    }

    private void setClipState(LongWrapper ref, boolean wide) {
    }

    private void modifyWorldTransform(LongWrapper ref) {
    }

    /**
     * Works like fillPolygon on 16-bit points. A fill also records the polygon's vertical span,
     * and the outline is drawn only when the pen colour is not fully transparent.
     */
    private void strokePolygons(LongWrapper ref) {
        Point4[] pcArray1 = toPointsFromIntPoints(((Path2Operand) castRecord(ref, new Path2Operand())).delimiters);
        try {
            if (getState().hasClipping()) {
                getState().getPattern().addPolygon(pcArray1);
            } else {
                PdfPath2 path = new PdfPath2(getState().getLayer());
                path.addPolygon(pcArray1);
                if (getState().getBrush() != null) {
                    getOwner().fillPath(getState().getBrush(), path);
                    fitBoundingBox(pcArray1);
                }
                if (getState().getPen() != null && getState().getPen().getColor().getAlpha() != 0) {
                    getOwner().drawPathWithPen(getState().getPen(), path);
                }
                path.dispose();
            }
        } catch (com.spire.ms.System.Exception e) {
        }
    }

    private PenState getPenState() {
        return TypeUtil.castTo(getTag(), PenState.class);
    }

    private IntervalSet2 getIntervalSet() {
        return TypeUtil.castTo(getData(), IntervalSet2.class);
    }

    /**
     * The owner is restored from the state's font setting before state.restore(index), so the
     * restore uses the setting in force before the pop.
     */
    private void restoreOpacity(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int index = ByteConverter2.bytesToInt(data, 0);
        getOwner().restoreState(getState().getFontSetting());
        getState().restore(index);
    }

    /**
     * Vertical length found as the difference of two toDevicePoint mappings, so offsets cancel.
     */
    private float measureDeltaY(float deltaY) {
        Point4 p1 = toDevicePoint(new Point4(deltaY, deltaY));
        Point4 p2 = toDevicePoint(Point4.origin());
        return p1.getY() - p2.getY();
    }

    /**
     * Horizontal length found as the difference of two toDevicePoint mappings, so offsets cancel.
     */
    private float measureDeltaX(float deltaX) {
        Point4 p1 = toDevicePoint(new Point4(deltaX, deltaX));
        Point4 p2 = toDevicePoint(Point4.origin());
        return p1.getX() - p2.getX();
    }

    /**
     * Wide values are 32-bit ints. Narrow values are unsigned shorts cast to short, so 0xFFFF
     * reads as -1. The cursor moves by the width that was read.
     */
    private int readCoordinate(byte[] data, int[] valueBase, boolean wide) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int value = wide ? ByteConverter2.bytesToInt(data, valueBase[0]) : (short) ByteConverter2.bytesToUnsignedShort(data, valueBase[0]);
        int start = valueBase[0];
        valueBase[0] = (wide ? intSize : shortSize) + start;
        return value;
    }

    private void drawImageRecord(int imageWidth, long pitch, LongWrapper data, LongWrapper dataRef, RectF2 destRect, RectF2 srcRect, long colorRef, int usage) {
        PdfBitmap4 renderSurface1 = null;
        // A surface is requested only for a positive width, a nonzero pitch read as unsigned 32
        // bits, and a destination with positive width and height.
        if (imageWidth > 0 && (0xFFFFFFFFL & pitch) > 0L && destRect.getWidth() > 0.0f && destRect.getHeight() > 0.0f) {
            renderSurface1 = createSurface(imageWidth, pitch, data, dataRef, usage);
        }
        // The destination's vertical span is recorded when its height is positive and its top is
        // not 0.
        if (destRect.getHeight() > 0.0f && destRect.getOrigin().getY() != 0.0f) {
            Interval verticalInterval = new Interval(destRect.getOrigin().getY(), destRect.getHeight());
            getIntervalSet().add(verticalInterval);
        }
        // A GuardedValue brush with alpha 0 draws the image plainly with mode 2. Any other brush
        // uses the raster-operation path with colorRef.
        if (getState().getBrush() instanceof GuardedValue && TypeUtil.castTo(getState().getBrush(), GuardedValue.class).getValue().getAlpha() == 0) {
            getOwner().drawImageRect(renderSurface1, destRect, srcRect, 2);
        } else {
            getOwner().drawImageWithRasterOp(renderSurface1, getState().getBrush(), destRect, srcRect, colorRef);
        }
        if (renderSurface1 != null) {
            renderSurface1.dispose();
        }
    }

    /**
     * Copies each 16-bit point's x and y into a FloatPoint without mapping.
     */
    private FloatPoint[] toFloatPoints(ShortPoint[] points) {
        if (points == null) {
            throw new NullPointerException(StringDecoder4.decode(""));
        }
        FloatPoint[] result = new FloatPoint[points.length];
        for (int j = 0; j < points.length; j++) {
            ShortPoint point = points[j];
            result[j] = new FloatPoint(point.x, point.y);
        }
        return result;
    }

    /**
     * Unions the mapped rectangles into a clip shape and fills it with the brush stored under the
     * record's flags key. Nothing is painted when that lookup gives no brush.
     */
    private void setFontData(byte[] data, LongWrapper ref) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        RuntimeType2 fgrType = TypeUtil.typeInfoOf(LayoutState3.class);
        LayoutState3 fgr = (LayoutState3) readRecord(ref, fgrType);
        int start = (int) BufferAccess.addressOf(fgrType);
        // The byte budget follows drawGlyphs: height × intSize × 4, capped at the bytes left after
        // start.
        int len = Math.min(fgr.bounds.size.height * intSize * 4, data.length - start);
        int rectSize = BufferAccess.sizeOf(RectRecord.class);
        ClipShape clip = new ClipShape(Rectangle.EMPTY);
        for (int i = 0; i < len; i += rectSize) {
            int[] valueBase = {start};
            RectF2 mc = RectRecord.toRectangle(readRect(data, valueBase));
            start = valueBase[0];
            clip.setRectangle(transformBounds(mc));
        }
        int extra = fgr.flags;
        Brush2 brush = TypeUtil.castTo(getState().getResources().getObjectMap().get(extra), Brush2.class);
        if (brush != null) {
            getOwner().fillRegion(brush, clip);
        }
        clip.dispose();
    }

    private void drawCurveRecord(LongWrapper ref) {
        TableHeader4 tda = (TableHeader4) readRecord(ref, TypeUtil.typeInfoOf(TableHeader4.class));
        // The image header sits at headerOffset minus two ints from ref; the same adjustment
        // appears in every image record handler.
        int ci = tda.headerOffset - intSize * 2;
        LongWrapper ref2 = new LongWrapper(ref.toLong() + ci);
        TableHeaderShort wda = (TableHeaderShort) readRecord(ref2, TypeUtil.typeInfoOf(TableHeaderShort.class));
        int imageWidth = tda.bitsOffset;
        long pitch = tda.bitsSize;
        Rectangle mc = new Rectangle(tda.srcX, tda.srcY, tda.srcWidth, tda.srcHeight);
        Rectangle mc3 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(new Rectangle(tda.destX, tda.destY, tda.destWidth, tda.destHeight))));
        Rectangle mc4 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(mc)));
        // The raster operation is masked to its unsigned 32-bit value before it reaches
        // drawImageRecord.
        drawImageRecord(imageWidth, pitch, ref, ref2, RectF2.fromRectangle(mc3), RectF2.fromRectangle(mc4), tda.rop & 0xFFFFFFFFL, tda.usage);
    }

    /**
     * Records the vertical span of at least two points, starting at the lowest y with length (max
     * - min + 1). Ys of 10, 40 and 25 give start 10 and length 31.
     */
    private void fitBoundingBox(Point4[] points) {
        if (points != null && points.length >= 2) {
            float minY = points[0].getY();
            float maxY = points[0].getY();
            for (int i = 1; i < points.length; i++) {
                if (points[i].getY() > maxY) {
                    maxY = points[i].getY();
                } else if (points[i].getY() < minY) {
                    minY = points[i].getY();
                }
            }
            Interval nodeRange = new Interval(minY, maxY - minY + 1.0f);
            getIntervalSet().add(nodeRange);
        }
    }

    /**
     * Converts the RGB operand to a colour and passes it to the state's addPath.
     */
    private void setFontRef(LongWrapper ref) {
        PdfColor epc1 = ColorUtil.colorFromRgb(((ColorOperand) readRecord(ref, TypeUtil.typeInfoOf(ColorOperand.class))).value);
        getState().addPath(epc1);
    }

    /**
     * Cuts the name at the first '(' and trims it, so "Arial (Bold)" becomes "Arial". A '(' at
     * index 0, or none at all, leaves the name unchanged.
     */
    private String cleanFontName(String name) {
        int commaIndex = name.indexOf('(');
        if (commaIndex > 0) {
            commaIndex += 0;
            name = StringUtils2.trimWhitespace(name.substring(0, commaIndex));
        }
        return name;
    }

    /**
     * Returns the owner to the state saved by drawPage's saveInitialState.
     */
    private void flushPage() {
        getOwner().restoreInitial();
    }

    /**
     * Passes the current pen to the pending pattern's setRectangle when both exist.
     */
    private void clearClip(LongWrapper ref) {
        if (getState().getPattern() != null && getState().getPen() != null) {
            getState().getPattern().setRectangle(getState().getPen());
        }
    }

    /**
     * Edge lines are inset by half the corner size, while each corner arc's bounding box is the
     * full corner size.
     */
    private void drawRoundedRect(LongWrapper ref) {
        DoubleRecord aaa = (DoubleRecord) readRecord(ref, TypeUtil.typeInfoOf(DoubleRecord.class));
        float radiusX = aaa.corner.x / 2.0f;
        float radiusY = aaa.corner.y / 2.0f;
        RectF2 rect = RectRecord.toRectangle(aaa.box);
        PdfPath2 pen = new PdfPath2();
        float xr = measureWidth(radiusX);
        float yr = measureHeight(radiusY);
        RectF2 mc = transformBounds(rect);
        float left = mc.getX();
        // The outline runs clockwise: left edge bottom to top, top-left arc from 180°, top edge,
        // top-right arc from -90°, right edge, bottom-right arc from 0°, bottom edge, bottom-left
        // arc from 90°. Each arc sweeps 90°.
        pen.addLine(left, mc.getBottom() - yr, left, mc.getY() + yr);
        RectF2 ellipseRect = RectF2.EMPTY.Clone();
        ellipseRect.setOrigin(mc.getOrigin());
        ellipseRect.setWidth(measureWidth(aaa.corner.x));
        ellipseRect.setHeight(measureHeight(aaa.corner.y));
        pen.addArcInBounds(ellipseRect, HALF_CIRCLE_DEGREES, 90.0f);
        float top = mc.getY();
        pen.addLine(mc.getX() + xr, top, mc.getRight() - xr, top);
        ellipseRect.setX(mc.getRight() - ellipseRect.getWidth());
        ellipseRect.setY(mc.getY());
        pen.addArcInBounds(ellipseRect, -90.0f, 90.0f);
        float right = mc.getRight();
        pen.addLine(right, mc.getY() + yr, right, mc.getBottom() - yr);
        ellipseRect.setX(mc.getRight() - ellipseRect.getWidth());
        ellipseRect.setY(mc.getBottom() - ellipseRect.getHeight());
        pen.addArcInBounds(ellipseRect, 0.0f, 90.0f);
        float bottom = mc.getBottom();
        pen.addLine(mc.getRight() - xr, bottom, xr + mc.getX(), bottom);
        ellipseRect.setX(mc.getX());
        ellipseRect.setY(mc.getBottom() - ellipseRect.getHeight());
        pen.addArcInBounds(ellipseRect, 90.0f, 90.0f);
        if (getState().hasClipping()) {
            getState().getPattern().appendPath(pen, false);
        } else {
            if (getState().getBrush() != null) {
                getOwner().fillPath(getState().getBrush(), pen);
            }
            if (getState().getPen() != null) {
                getOwner().drawPathWithPen(getState().getPen(), pen);
            }
        }
        pen.dispose();
    }

    /**
     * Makes a pen in the record's colour and stores it at the record's resource index. A zero
     * width gives width 1; otherwise the x width is mapped with measureWidth.
     */
    private void setFillPattern(LongWrapper ref) {
        FillOperand dub = (FillOperand) readRecord(ref, TypeUtil.typeInfoOf(FillOperand.class));
        PdfColor epc1 = ColorUtil.colorFromRgb(dub.style.color);
        Pen pen = new Pen(epc1);
        IntPoint3 width = FloatPoint.toIntPoint(dub.style.width);
        if (width.isZero()) {
            pen.setWidth(1.0f);
        } else {
            pen.setWidth(measureWidth(width.getX()));
        }
        // The dash style is compared as an unsigned 32-bit value, and only a non-solid style is
        // set on the pen.
        if ((int) (dub.style.dashStyle & 0xFFFFFFFFL) != com.spire.pdf.graphics.PdfDashStyle.Solid.getValue()) {
            pen.setDashStyleType((int) (dub.style.dashStyle & 0xFFFFFFFFL));
        }
        int idx = dub.resourceIndex;
        getState().getResources().putObject(pen, idx);
    }

    /**
     * Data holds a bounds rectangle (skipped), a point count, the points, and then per-point type
     * bytes. Those bytes become path flags for a PdfPath2.
     */
    private void drawBitmapData(byte[] data, boolean z) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int step = intSize;
        int[] valueBase = {0};
        readRect(data, valueBase);
        int start = valueBase[0];
        int numberCount = ByteConverter2.bytesToInt(data, start);
        valueBase[0] = start + step;
        IntPoint3[] pointArray = readPoints(data, numberCount, valueBase, z);
        int offset = valueBase[0];
        int len = Math.min(pointArray.length, data.length - offset);
        getState().getTextState();
        byte[] flags = new byte[len];
        for (int i = offset; i < len; i += step) {
            byte value = (byte) (data[i] & 0xff);
            int mask;
            // Type bits become flags: HIGH adds 128, LOW adds 1, and PAIR adds 3.
            if ((BitmapFlags.HIGH.getCode() & value) > 0) {
                mask = 128;
            } else {
                mask = 0;
            }
            if ((BitmapFlags.LOW.getCode() & value) > 0) {
                mask |= 1;
            }
            if ((value & BitmapFlags.PAIR.getCode()) > 0) {
                mask |= 3;
            }
            Point4.fromIntPoint(pointArray[i - offset]);
            flags[i] = (byte) mask;
        }
        PdfPath2 pen3 = new PdfPath2(pointArray, flags);
        pen3.setMode(getState().getLayer());
        // The path goes to the pattern under clipping, or is stroked and disposed when a pen
        // exists.
        if (getState().hasClipping()) {
            getState().getPattern().appendPath(pen3, false);
        } else if (getState().getPen() != null) {
            getOwner().drawPathWithPen(getState().getPen(), pen3);
            pen3.dispose();
        }
    }

    /**
     * True only when both ends are at most 1; (1, 0) qualifies and (2, 0) does not.
     */
    private boolean isUnitRange(IntRange range) {
        return range.start <= 1 && range.end <= 1;
    }

    /**
     * Reads an integer operand and keeps nothing from it.
     */
    private void setLayout(LongWrapper ref) {
        IntOperand ej2 = (IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class));
    }

    /**
     * Layout: bounds rectangle, polyline count, total point count, one count per polyline, then
     * the points. Counts [3, 2] over 5 points give polylines 0–2 and 3–4.
     */
    private void drawPathData(byte[] data, boolean z) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int step = intSize;
        int[] idx = {0};
        readRect(data, idx);
        int i = idx[0];
        int m = ByteConverter2.bytesToInt(data, i);
        int next = i + step;
        int n = ByteConverter2.bytesToInt(data, next);
        idx[0] = step + next;
        int[] counts = readIntArray(data, m, idx);
        IntPoint3[] points = readPoints(data, n, idx, z);
        PdfPath2 pen1 = new PdfPath2(getState().getLayer());
        int start = 0;
        for (int k = 0; k < counts.length; k++) {
            // Each count is clamped to the points left, so short data gives truncated or empty
            // polylines rather than an index error.
            int count = Math.max(0, Math.min(counts[k], points.length - start));
            Point4[] polygon = new Point4[count];
            int end = start + count;
            int j = 0;
            for (int l = start; l < end; l++) {
                polygon[j] = Point4.fromIntPoint(points[l]);
                j++;
            }
            start += j;
            // Polylines are added only when a pen exists, so without one the path stays empty.
            if (getState().getPen() != null) {
                pen1.addLinePath(polygon);
                pen1.finishPath();
            }
        }
        if (getState().hasClipping()) {
            getState().getPattern().appendPath(pen1, false);
        } else if (getState().getPen() != null) {
            getOwner().drawPathWithPen(getState().getPen(), pen1);
            pen1.dispose();
        }
    }

    /**
     * When the state has a matrix image, that image is drawn. Positions are truncated with
     * scaleWidth and scaleHeight, sizes are mapped with measureWidth and measureHeight, and the
     * page unit comes from the state's font reference.
     */
    private void drawBitmapRecord(LongWrapper ref) {
        StateOperand hva = (StateOperand) readRecord(ref, TypeUtil.typeInfoOf(StateOperand.class));
        if (getState().getMatrix() != null) {
            RectF2 srcRect = RectF2.EMPTY.Clone();
            srcRect.setX(scaleWidth(hva.srcX));
            srcRect.setY(scaleHeight(hva.srcY));
            srcRect.setWidth(measureWidth(hva.srcWidth));
            srcRect.setHeight(measureHeight(hva.srcHeight));
            RectF2 destRect = RectF2.EMPTY.Clone();
            destRect.setX(scaleWidth(hva.destX));
            destRect.setY(scaleHeight(hva.destY));
            destRect.setWidth(measureWidth(hva.destWidth));
            destRect.setHeight(measureHeight(hva.destHeight));
            getOwner().drawImageRect(getState().getMatrix(), destRect, srcRect, getState().getFontRef().getPageUnit());
        } else {
            // Otherwise the record's own bitmap is decoded with renderImage and drawn into the
            // mapped destination. The vertical span is recorded under the same rule as
            // drawImageRecord.
            int ci2 = hva.headerOffset - intSize * 2;
            LongWrapper ref2 = new LongWrapper(ref.toLong() + ci2);
            TableHeaderShort header = (TableHeaderShort) readRecord(ref2, TypeUtil.typeInfoOf(TableHeaderShort.class));
            int imageWidth = hva.bitsOffset;
            long pitch = hva.bitsSize;
            Rectangle mc = new Rectangle(hva.srcX, hva.srcY, hva.srcWidth, hva.srcHeight);
            Rectangle mc3 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(new Rectangle(hva.destX, hva.destY, hva.destWidth, hva.destHeight))));
            Rectangle mc4 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(mc)));
            Image2 erc1 = renderImage(imageWidth, pitch, ref, ref2, header, hva.usage);
            PdfCanvas2 canvas = PdfCanvas2.of(erc1);
            if (mc3.getHeight() > 0 && mc3.getOrigin().getY() != 0) {
                Interval verticalInterval = new Interval(mc3.getOrigin().getY(), mc3.getHeight());
                getIntervalSet().add(verticalInterval);
            }
            getOwner().drawImageRect(erc1, RectF2.fromRectangle(mc3), RectF2.fromRectangle(mc4), canvas.getPageUnit());
            canvas.dispose();
        }
    }

    /**
     * The stored value is read by buildTextStyle as a set of alignment bits.
     */
    private void applyWordSpacing(LongWrapper ref) {
        int wordSpacing = ((IntOperand) readRecord(ref, TypeUtil.typeInfoOf(IntOperand.class))).value;
        getState().setWordSpacing(wordSpacing);
    }

    /**
     * Uses the same layout as drawPathData, but the point groups become closed polygons.
     */
    private void drawPaths(byte[] data, boolean z) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int step = intSize;
        int[] valueBase = {0};
        readRect(data, valueBase);
        int start = valueBase[0];
        int numberCount2 = ByteConverter2.bytesToInt(data, start);
        int next = start + step;
        int numberCount22 = ByteConverter2.bytesToInt(data, next);
        valueBase[0] = next + step;
        int[] counts = readIntArray(data, numberCount2, valueBase);
        IntPoint3[] pointArray = readPoints(data, numberCount22, valueBase, z);
        PdfPath2 pc = new PdfPath2(getState().getLayer());
        int pos = 0;
        for (int i = 0; i < counts.length; i++) {
            int count = Math.max(0, Math.min(counts[i], pointArray.length - pos));
            Point4[] subset = new Point4[count];
            boolean validPoints = false;
            int end = pos + count;
            int k = 0;
            for (int j = pos; j < end; j++) {
                Point4 point = subset[k] = IntPoint3.toFloatPoint(pointArray[j]);
                // A group is kept only if some point differs from the one before, so [(1, 1), (1,
                // 1)] and single points are skipped.
                if (k > 0 && Point4.notEquals(subset[k - 1], point)) {
                    validPoints = true;
                }
                k++;
            }
            pos += k;
            if (validPoints) {
                pc.addPolygon(subset);
                pc.finishPath();
            }
        }
        if (getState().hasClipping()) {
            getState().getPattern().appendPath(pc, false);
        } else {
            // Fill mode 1 fills the path; fill mode 0 fills a region built from it. Other modes
            // are not filled.
            if (getState().getBrush() != null && getState().getLayer() == 1) {
                getOwner().fillPath(getState().getBrush(), pc);
            } else if (getState().getBrush() != null && getState().getLayer() == 0) {
                getOwner().fillRegion(getState().getBrush(), new ClipShape(pc));
            }
            if (getState().getPen() != null) {
                // The outline pen is built from the current brush; the state's pen only decides
                // whether a stroke happens.
                getOwner().drawPathWithPen(new Pen(getState().getBrush()), pc);
            }
        }
        pc.dispose();
    }

    /**
     * Vertical length found as the difference of two toPagePoint mappings, so offsets cancel.
     */
    private float measureHeight(float value) {
        Point4 p1 = toPagePoint(new Point4(value, value));
        Point4 p2 = toPagePoint(Point4.origin());
        return p1.getY() - p2.getY();
    }

    /**
     * Same decoding as drawCurveRecord, except the raster operation is passed without masking.
     */
    private void drawPathRecord(LongWrapper ref) {
        TableHolder2 pdfData1 = (TableHolder2) readRecord(ref, TypeUtil.typeInfoOf(TableHolder2.class));
        int ci2 = pdfData1.headerOffset - intSize * 2;
        LongWrapper ref2 = new LongWrapper(ref.toLong() + ci2);
        TableHeaderShort header = (TableHeaderShort) readRecord(ref2, TypeUtil.typeInfoOf(TableHeaderShort.class));
        int imageWidth = pdfData1.bitsOffset;
        long pitch = pdfData1.bitsSize;
        Rectangle mc = new Rectangle(pdfData1.srcX, pdfData1.srcY, pdfData1.srcWidth, pdfData1.srcHeight);
        Rectangle mc3 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(new Rectangle(pdfData1.destX, pdfData1.destY, pdfData1.destWidth, pdfData1.destHeight))));
        Rectangle mc4 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(mc)));
        drawImageRecord(imageWidth, pitch, ref, ref2, RectF2.fromRectangle(mc3), RectF2.fromRectangle(mc4), pdfData1.rop, pdfData1.usage);
    }

    /**
     * Ends the pattern's current figure only while clipping is active.
     */
    private void flushPath(LongWrapper ref) {
        if (getState().hasClipping()) {
            getState().getPattern().finishPath();
        }
    }

    /**
     * 16-bit points with the current position prepended are drawn as a polyline.
     */
    private void drawPointsLine(LongWrapper ref) {
        Path2Operand twa = (Path2Operand) castRecord(ref, new Path2Operand());
        Point4[] pcArray1 = prependOrigin(toPointsFromIntPoints(twa.delimiters));
        toFloatPoints(twa.delimiters);
        if (getState().hasClipping()) {
            getState().getPattern().addLinePath(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawPolyline(getState().getPen(), pcArray1);
        }
    }

    /**
     * Like setFontData, but the mapped rectangles are filled with the state's current brush.
     */
    private void setImageData(byte[] data, LongWrapper ref) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        RuntimeType2 fgrType = TypeUtil.typeInfoOf(TextDecoder3.class);
        TextDecoder3 fud = (TextDecoder3) readRecord(ref, fgrType);
        int start = (int) BufferAccess.addressOf(fgrType);
        int len = Math.min(fud.bounds.size.height * intSize * 4, data.length - start);
        int rectSize = BufferAccess.sizeOf(RectRecord.class);
        ClipShape clip = new ClipShape(Rectangle.EMPTY);
        for (int i = 0; i < len; i += rectSize) {
            int[] valueBase = {start};
            RectF2 mc = RectRecord.toRectangle(readRect(data, valueBase));
            start = valueBase[0];
            clip.setRectangle(transformBounds(mc));
        }
        if (getState().getBrush() != null) {
            getOwner().fillRegion(getState().getBrush(), clip);
        }
        clip.dispose();
    }

    private void scaleWindow(LongWrapper ref) {
    }

    /**
     * Converts the RGB operand to a colour and passes it to the state's setPath.
     */
    private void setFontFile(LongWrapper ref) {
        PdfColor epc1 = ColorUtil.colorFromRgb(((ColorOperand) readRecord(ref, TypeUtil.typeInfoOf(ColorOperand.class))).value);
        getState().setPath(epc1);
    }

    private void ignoreOperand() {
    }

    /**
     * Builds a surface from the embedded bitmap. A non-null surface is wrapped in an ImagePaint
     * and stored at the record's index for later selection.
     */
    private void drawTextRecord(LongWrapper ref) {
        SourceBitmapOperand oea = (SourceBitmapOperand) readRecord(ref, TypeUtil.typeInfoOf(SourceBitmapOperand.class));
        int ci2 = oea.headerOffset - intSize * 2;
        LongWrapper ref2 = new LongWrapper(ci2 + ref.toLong());
        TableHeaderShort header = (TableHeaderShort) readRecord(ref2, TypeUtil.typeInfoOf(TableHeaderShort.class));
        int imageWidth = oea.bitsOffset;
        long pitch = oea.bitsSize;
        new Rectangle(0, 0, header.width, Math.abs(header.height));
        PdfBitmap4 erc1 = createSurface(imageWidth, pitch, ref, ref2, oea.usage);
        if (erc1 != null) {
            ImagePaint zmc1 = new ImagePaint(erc1);
            int idx = oea.index;
            getState().getResources().putObject(zmc1, idx);
        }
    }

    /**
     * Reads a range operand and keeps nothing from it.
     */
    private void readEtaPair(LongWrapper ref) {
        IntRange r = ((RangeOperand) readRecord(ref, TypeUtil.typeInfoOf(RangeOperand.class))).range;
        FloatPoint point = (new FloatPoint[]{new FloatPoint()})[0];
    }

    /**
     * Source and destination share the record's width and height; only their origins differ.
     */
    private void drawEllipseRecord(LongWrapper ref) {
        StretchDibitsRecord uhf = (StretchDibitsRecord) readRecord(ref, TypeUtil.typeInfoOf(StretchDibitsRecord.class));
        int ci = uhf.headerOffset - intSize * 2;
        LongWrapper ref2 = new LongWrapper(ref.toLong() + ci);
        TableHeaderShort header = (TableHeaderShort) readRecord(ref2, TypeUtil.typeInfoOf(TableHeaderShort.class));
        int imageWidth = uhf.bitsOffset;
        long pitch = uhf.bitsSize;
        Rectangle mc = new Rectangle(uhf.srcX, uhf.srcY, uhf.width, uhf.height);
        Rectangle mc3 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(new Rectangle(uhf.destX, uhf.destY, uhf.width, uhf.height))));
        Rectangle mc4 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(mc)));
        drawImageRecord(imageWidth, pitch, ref, ref2, RectF2.fromRectangle(mc3), RectF2.fromRectangle(mc4), uhf.rop, uhf.usage);
    }

    /**
     * Truncates to integers before mapping, so (10.8, -3.2) is treated as (10, -3).
     */
    private Point4 toPagePoint(Point4 source) {
        return IntPoint3.coordsToFloatPoint(IntPoint3.coordsOf(FloatPoint.toIntPoint((new FloatPoint[]{FloatPoint.fromIntPoint(IntPoint3.fromPointTruncated(source))})[0])));
    }

    private StrokeStyle buildTextStyle(String text, DecoderState2 fontData, Point4[] pcArray) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        // Width is measureWidth of a newly built IntRange's start, not a measurement of the text.
        float width = measureWidth((new IntRange[]{new IntRange()})[0].start);
        int wordSpacing = getState().getWordSpacing();
        StrokeStyle extendedFormat = TypeUtil.castTo(StrokeStyle.createSolid().deepClone(), StrokeStyle.class);
        // Each alignment bit in the state's word spacing adjusts pcArray[0] in place. The
        // USE_POSITION bit first replaces it with the mapped current position.
        if ((TextAlignment.USE_POSITION.getCode() & wordSpacing) > 0) {
            pcArray[0] = toPagePoint(getState().getTextState());
        }
        // Centring moves x left by half the width and right alignment by the full width; left
        // alignment leaves x alone.
        TextAlignment align2 = TextAlignment.fromFlags(TextAlignment.CENTER.getCode() & wordSpacing);
        if (align2 == TextAlignment.CENTER) {
            extendedFormat.setAlignment(1);
            pcArray[0].setX(pcArray[0].getX() - width / 2.0f);
        } else if (align2 == TextAlignment.RIGHT) {
            extendedFormat.setAlignment(2);
            pcArray[0].setX(pcArray[0].getX() - width);
        } else if (align2 == TextAlignment.LEFT) {
            extendedFormat.setAlignment(0);
        }
        TextAlignment align3 = TextAlignment.fromFlags(wordSpacing & TextAlignment.TOP.getCode());
        // TOP raises the anchor by the scaled ascent plus 0.5. Pixel size 12, 2048 units per em
        // and ascent 1854 give about 10.86, so y moves up about 11.36. The font field must be set.
        if (align3 == TextAlignment.TOP) {
            FontCache ocVar = font;
            float scale = ocVar.getPixelSize() / ocVar.getProvider().getUnitsPerEm(ocVar.getStyleFlags());
            float ascent = ocVar.getProvider().getAscent(ocVar.getStyleFlags()) * scale;
            pcArray[0].setY(pcArray[0].getY() - (ascent + 0.5f));
            extendedFormat.setCorner(1);
        } else if (align3 == TextAlignment.BOTTOM) {
            // BOTTOM raises the anchor by fontData's default ascent minus its default descent.
            float descent = fontData.history.defaultAscent - fontData.history.defaultDescent;
            pcArray[0].setY(pcArray[0].getY() - descent);
            extendedFormat.setCorner(2);
        } else if (align3 == TextAlignment.MIDDLE) {
            extendedFormat.setCorner(0);
        }
        // The WRAP bit sets flag bit 1 in the style, which drawTextLine checks before adjusting x.
        if ((TextAlignment.WRAP.getCode() & wordSpacing) > 0) {
            extendedFormat.setFlags(extendedFormat.getFlags() | 1);
        }
        return extendedFormat;
    }

    private void lineTo(LongWrapper ref) {
    }

    /**
     * Returns len bytes copied from ref. For the EMPTY reference it returns zeros; a negative len
     * throws.
     */
    private byte[] readBytes(LongWrapper ref, int len) {
        byte[] data = new byte[len];
        if (ref != LongWrapper.EMPTY) {
            BufferAccess.readBytes(ref, data, 0, len);
        }
        return data;
    }

    private void setMetaRegion(LongWrapper ref) {
    }

    /**
     * Reads the bounds and a second rectangle that is not kept, then saves the owner's initial
     * state for flushPage.
     */
    private void drawPage(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int[] idx = {0};
        RectF2 bounds = RectRecord.toRectangle(readRect(data, idx));
        RectRecord.toRectangle(readRect(data, idx));
        FloatPoint pa2 = new FloatPoint();
        bounds.getWidth();
        bounds.getHeight();
        FloatPoint frame = (new FloatPoint[]{pa2})[0];
        getOwner().saveInitialState();
        RectF2 mc = new RectF2(Point4.origin(), new SizeVector(bounds.getWidth() + 1.0f, bounds.getHeight() + 1.0f));
        SizeVector size = SizeVector.fromSizeF(getOwner().getCanvas().getSize());
        float scaleX = size.getWidth() / mc.getWidth();
        float scaleY = size.getHeight() / mc.getHeight();
        Point4 origin = bounds.getOrigin();
        float offsetX = Math.abs(origin.getX());
        float offsetY = Math.abs(origin.getY());
        // Any non-zero origin translates by its absolute value plus 1 on each axis, so (-50, 20)
        // gives translate(51, 21, 1).
        if (Point4.notEquals(origin, Point4.origin())) {
            getOwner().translate(offsetX + 1.0f, offsetY + 1.0f, 1);
        }
    }

    /**
     * Same as transformBounds but uses the device mappings, with sizes from measureDeltaX and
     * measureDeltaY.
     */
    private RectF2 transformRect(RectF2 r) {
        RectF2 output = RectF2.EMPTY.Clone();
        output.setOrigin(toDevicePoint(r.getOrigin()));
        output.setWidth(measureDeltaX(r.getWidth()));
        output.setHeight(measureDeltaY(r.getHeight()));
        return output;
    }

    /**
     * Reads four ints in the order left, top, right, bottom and moves the cursor past all four.
     */
    private IntRectangle readRect(byte[] data, int[] valueBase) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        int step = intSize;
        int left = ByteConverter2.bytesToInt(data, valueBase[0]);
        valueBase[0] += step;
        int top = ByteConverter2.bytesToInt(data, valueBase[0]);
        valueBase[0] += step;
        int right = ByteConverter2.bytesToInt(data, valueBase[0]);
        valueBase[0] += step;
        int bottom = ByteConverter2.bytesToInt(data, valueBase[0]);
        valueBase[0] = step + valueBase[0];
        return new IntRectangle(left, top, right, bottom);
    }

    /**
     * Like restoreState, but a pending pattern is only filled, never stroked. The pattern is
     * cleared regardless.
     */
    private void restoreCanvas(LongWrapper ref) {
        HolderTable hwa = (HolderTable) readRecord(ref, TypeUtil.typeInfoOf(HolderTable.class));
        GraphicsState3 state = getState();
        if (state.getPattern() != null && !state.hasClipping()) {
            state.getPattern().closePath();
            if (state.getBrush() != null) {
                state.getPattern().setMode(state.getLayer());
                getOwner().fillPath(state.getBrush(), state.getPattern());
            }
        }
        state.setPattern(null);
    }

    /**
     * Decodes a main bitmap and a mask bitmap, each only when its width and unsigned pitch are
     * positive. The mask is requested with usage 1.
     */
    private void drawShapeRecord(LongWrapper ref) {
        NamesOperand cwa = (NamesOperand) readRecord(ref, TypeUtil.typeInfoOf(NamesOperand.class));
        int ci2 = cwa.headerOffset - intSize * 2;
        LongWrapper ref2 = new LongWrapper(ci2 + ref.toLong());
        int imageWidth = cwa.bitsOffset;
        long pitch = cwa.bitsSize;
        PdfBitmap4 renderSurface1;
        if (imageWidth > 0 && (0xFFFFFFFFL & pitch) > 0L) {
            renderSurface1 = createSurface(imageWidth, pitch, ref, ref2, cwa.usage);
        } else {
            renderSurface1 = null;
        }
        int ci22 = cwa.maskHeaderOffset - intSize * 2;
        LongWrapper ref22 = new LongWrapper(ci22 + ref.toLong());
        TableHeaderShort maskHeader = (TableHeaderShort) readRecord(ref22, TypeUtil.typeInfoOf(TableHeaderShort.class));
        int backgroundWidth = cwa.maskBitsOffset;
        long galpha = cwa.maskBitsSize;
        PdfBitmap4 backgroundSurface = null;
        LongWrapper pixels = LongWrapper.EMPTY;
        if (backgroundWidth > 0 && (0xFFFFFFFFL & galpha) > 0L) {
            backgroundSurface = createSurface(backgroundWidth, galpha, ref, ref22, 1);
        }
        Rectangle destRect = new Rectangle(cwa.destX, cwa.destY, cwa.width, cwa.height);
        Rectangle srcRect = new Rectangle(cwa.srcX, cwa.srcY, cwa.width, cwa.height);
        Rectangle maskRect = new Rectangle(cwa.maskX, cwa.maskY, cwa.width, cwa.height);
        Rectangle mc3 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(destRect)));
        Rectangle mc4 = Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(srcRect)));
        Rectangle.fromRectF(transformBounds(RectF2.fromRectangle(maskRect)));
        // This handler records the destination span whenever its height is positive, even at a top
        // of 0.
        if (mc3.getHeight() > 0) {
            Interval verticalInterval = new Interval(mc3.getOrigin().getY(), mc3.getHeight());
            getIntervalSet().add(verticalInterval);
        }
        // Drawing, and disposal of both surfaces, happen only when the main surface exists.
        if (renderSurface1 != null) {
            getOwner().drawImageWithRasterOp(renderSurface1, getState().getBrush(), RectF2.fromRectangle(mc3), RectF2.fromRectangle(mc4), cwa.rop);
            renderSurface1.dispose();
            if (backgroundSurface != null) {
                backgroundSurface.dispose();
            }
        }
    }

    /**
     * Rejects a null font but otherwise returns a fresh DecoderState2 that does not depend on it.
     */
    private DecoderState2 createFontStyle(FontCache fontData) {
        if (fontData == null) {
            throw new NullPointerException("font");
        }
        return new DecoderState2();
    }

    /**
     * Float points with the current position prepended are drawn as a polyline.
     */
    private void drawPolygonsRecord(LongWrapper ref) {
        Point4[] pcArray1 = prependOrigin(toPagePoints(((FloatPointsOperand) castRecord(ref, new FloatPointsOperand())).points));
        if (getState().hasClipping()) {
            getState().getPattern().addLinePath(pcArray1);
        } else if (getState().getPen() != null) {
            getOwner().drawPolyline(getState().getPen(), pcArray1);
        }
    }

    /**
     * Truncates toward zero and returns the x of the round-tripped point.
     */
    private float scaleWidth(float point) {
        return FloatPoint.toIntPoint((new FloatPoint[]{FloatPoint.fromIntPoint(new IntPoint3((int) point, (int) point))})[0]).getX();
    }

    /**
     * Gets the angle from acos of dx over the distance, negates it when y is above the origin, and
     * wraps it into [0, 360). The point (0, -5) around (0, 0) gives -90, then 270. A point on the
     * origin gives 0.
     */
    private float angleBetween(float xOrigin, float yOrigin, float x, float y) {
        double hyp = Math.sqrt(Math.pow(x - xOrigin, 2.0) + Math.pow(y - yOrigin, 2.0));
        float deg;
        if (hyp != 0.0) {
            deg = (float) ((float) Math.acos((x - xOrigin) / hyp) / 3.141592653589793 * 180.0);
            if (y < yOrigin) {
                deg = -deg;
            }
            if (!(deg >= 0.0f)) {
                deg += 360.0f;
            }
        } else {
            deg = 0.0f;
        }
        return deg;
    }

    /**
     * Only type selects the handler, and recordType is the byte count given to readBytes.
     * ignoredParam and process are not read. The result is true for every code, unknown ones and
     * caught failures included.
     */
    public boolean dispatchRecord(int type, int ignoredParam, int recordType, LongWrapper record, AsyncOperation3 process) {
        try {
            switch (type) {
                case 1:
                    drawPage(readBytes(record, recordType));
                    return true;
                case 2:
                    drawBeziers(record);
                    return true;
                case 3:
                    fillPolygon(record);
                    return true;
                case 4:
                    drawPolyline(record);
                    return true;
                case 5:
                    drawLines(record);
                    return true;
                case 6:
                    drawPolygonsRecord(record);
                    return true;
                case 7:
                    // Codes 7 and 8 decode 32-bit points; 90, 91 and 92 decode the same layouts
                    // with 16-bit points.
                    drawPathData(readBytes(record, recordType), true);
                    return true;
                case 8:
                    drawPaths(readBytes(record, recordType), true);
                    return true;
                case 9:
                    readPointPair(record);
                    return true;
                case 10:
                    readEtaPair(record);
                    return true;
                case 11:
                    readCoordPair(record);
                    return true;
                case 12:
                    readTransform(record);
                    return true;
                case 14:
                    flushPage();
                    return true;
                case 15:
                    drawBitmap(record);
                    return true;
                case 17:
                    skipPathSave(record);
                    return true;
                case 18:
                    skipPathRestore(record);
                    return true;
                case 19:
                    applyPageIndex(record);
                    return true;
                case 21:
                    skipPayload(record);
                    return true;
                case 22:
                    applyWordSpacing(record);
                    return true;
                case 24:
                    setFontRef(record);
                    return true;
                case 25:
                    setFontFile(record);
                    return true;
                case 26:
                    drawScaledPoint(record);
                    return true;
                case 27:
                    setFillColor(record);
                    return true;
                case 28:
                    setMetaRegion(record);
                    return true;
                case 29:
                    drawRect(record);
                    return true;
                case 30:
                    drawRectOutline(record);
                    return true;
                case 31:
                    scaleViewport(record);
                    return true;
                case 32:
                    scaleWindow(record);
                    return true;
                case 33:
                    setPageContent(readBytes(record, recordType));
                    return true;
                case 34:
                    restoreOpacity(readBytes(record, recordType));
                    return true;
                case 35:
                    setWorldTransform(record);
                    return true;
                case 36:
                    modifyWorldTransform(record);
                    return true;
                case 37:
                    restoreObject(readBytes(record, recordType));
                    return true;
                case 38:
                    setFillPattern(record);
                    return true;
                case 39:
                    createBrush(record);
                    return true;
                case 40:
                    loadObject(readBytes(record, recordType));
                    return true;
                case 41:
                    angleArc(record);
                    return true;
                case 42:
                    drawArea(record);
                    return true;
                case 43:
                    drawEllipse(record);
                    return true;
                case 44:
                    drawRoundedRect(record);
                    return true;
                case 45:
                    setFlag(record, false);
                    return true;
                case 46:
                    drawPie(record);
                    return true;
                case 47:
                    drawArc(record);
                    return true;
                case 54:
                    lineTo(record);
                    return true;
                case 55:
                    setFlag(record, true);
                    return true;
                case 56:
                    drawBitmapData(readBytes(record, recordType), true);
                    return true;
                case 57:
                    setRenderIntent(record);
                    return true;
                case 58:
                    setMiterLimit(record);
                    return true;
                case 59:
                    beginPath(record);
                    return true;
                case 60:
                    endPath(record);
                    return true;
                case 61:
                    flushPath(record);
                    return true;
                case 62:
                    restoreCanvas(record);
                    return true;
                case 63:
                    restoreState(record);
                    return true;
                case 64:
                    restoreClip(record);
                    return true;
                case 65:
                    flushCanvas(record);
                    return true;
                case 66:
                    clearClip(record);
                    return true;
                case 67:
                    selectClipPath(record);
                    return true;
                case 68:
                    abortPath(record);
                    return true;
                case 71:
                    setFontData(readBytes(record, recordType), record);
                    return true;
                case 74:
                    setImageData(readBytes(record, recordType), record);
                    return true;
                case 75:
                    drawGlyphs(readBytes(record, recordType), record);
                    return true;
                case 76:
                    drawEllipseRecord(record);
                    return true;
                case 77:
                    drawPathRecord(record);
                    return true;
                case 78:
                    drawShapeRecord(record);
                    return true;
                case 81:
                    drawCurveRecord(record);
                    return true;
                case 82:
                    setFont(record);
                    return true;
                case 83:
                    setClipState(record, false);
                    return true;
                case 84:
                    setClipState(record, true);
                    return true;
                case 85:
                    fillPolygons(record);
                    return true;
                case 86:
                    strokePolygons(record);
                    return true;
                case 87:
                    drawPolyline16(record);
                    return true;
                case 88:
                    strokePath(record);
                    return true;
                case 89:
                    drawPointsLine(record);
                    return true;
                case 90:
                    drawPaths(readBytes(record, recordType), false);
                    return true;
                case 91:
                    drawPaths(readBytes(record, recordType), false);
                    return true;
                case 92:
                    drawBitmapData(readBytes(record, recordType), false);
                    return true;
                case 94:
                    drawTextRecord(record);
                    return true;
                case 95:
                    noOpRecord(record);
                    return true;
                case 98:
                    ignoreRecord(record);
                    return true;
                case 114:
                    drawBitmapRecord(record);
                    return true;
                case 115:
                    setLayout(record);
                    return true;
                default:
                    return true;
            }
        } catch (com.spire.ms.System.Exception ex) {
            // A failure is logged only when the toggle is on, then treated as handled.
            if (FeatureToggle.getInstance().enabled) {
                DebugLog.logMessage(StringLookup.decode("") + ex.getMessage() + SystemEnvironment.lineSeparator + ex.getStackTrace());
            }
            return true;
        }
    }

    @Override
    public void reset() {
        // The superclass resets first. Both resources are then disposed and nulled, so a second
        // call finds nothing left to free.
        super.reset();
        if (this.state != null) {
            this.state.dispose2();
            this.state = null;
        }
        if (this.font != null) {
            this.font.dispose();
            this.font = null;
        }
    }

    @Override
    public ContextChecker createCache() {
        return new ConstantFalseChecker(this);
    }

    /**
     * The origin is mapped as a point and the size as lengths. An origin of (10.6, 20) is
     * truncated to (10, 20) before mapping.
     */
    public RectF2 transformBounds(RectF2 r) {
        RectF2 output = RectF2.EMPTY.Clone();
        output.setOrigin(toPagePoint(r.getOrigin()));
        output.setWidth(measureWidth(r.getWidth()));
        output.setHeight(measureHeight(r.getHeight()));
        return output;
    }

    @Override
    public int getSize2() {
        return this.type;
    }
}
