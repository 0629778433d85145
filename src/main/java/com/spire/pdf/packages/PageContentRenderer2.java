/*
 * Draws content elements onto a PdfCanvas2 by visiting them. renderElement stores the canvas and a
 * temporary surface for font loading in fields, forces page unit 3 and scale 1, lets the element
 * accept this visitor, then restores the unit and scale. Geometry visits go to the recorder, whose
 * built path is filled and stroked when a draw item ends; text, images and forms are drawn
 * directly. Content nodes, draw items and text runs push transform and clip copies on two stacks,
 * as their predicates allow, and pop them at their end. drawScaledToFit and drawScaledContent wrap
 * renderElement in a translated, scaled transform.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;

/**
 * 页面内容渲染器，遍历内容元素并将其绘制到画布上，支持平移与缩放。
 */
public class PageContentRenderer2 extends ElementVisitor {

    // ========== Static Properties ==========
    /**
     * 绘制文本时使用的样式。
     */
    private static StrokeStyle renderHints;

    // ========== Private Fields ==========
    /**
     * 当前活动的渲染目标画布。
     */
    private PdfCanvas2 graphics;

    /**
     * 加载字体时使用的临时表面。
     */
    private NamedItemLocator tempSurface;

    /**
     * 裁剪区域栈，用于保存和恢复裁剪状态。
     */
    private Stack clipStack = new Stack();

    /**
     * 变换状态栈，用于保存和恢复变换矩阵。
     */
    private Stack stateStack = new Stack();

    /**
     * 路径记录器，通过访问者模式收集路径节点。
     */
    public VectorPathRecorder recorder = new VectorPathRecorder();

    public boolean deferDrawing = false;

    /**
     * 为 true 时直接由路径段构建裁剪路径，而不经过路径记录器。
     */
    public boolean flatten = false;

    /**
     * 资源事件监听器。
     */
    private StreamMetadata resourceLoader;

    // ========== Static Initialization ==========

    static {
        // Built once for all instances. The extra flag bit is ORed into the solid style's existing
        // flags, and the result goes to every drawString and drawTextAtPoint call.
        renderHints = new StrokeStyle(StrokeStyle.createSolid());
        renderHints.setFlags(renderHints.getFlags() | 0x800);
    }

    // ========== Constructors ==========

    /**
     * 创建 PageContentRenderer 的新实例。
     */
    public PageContentRenderer2() {
        this(null);
    }

    /**
     * 创建 PageContentRenderer 的新实例，使用指定的资源监听器。
     *
     * @param loader 资源监听器，为 null 时使用默认实现
     */
    public PageContentRenderer2(StreamMetadata loader) {
        // Substituting NoopListener.instance keeps resourceLoader non-null, so addImageResource
        // can call it without a check.
        this.resourceLoader = (loader == null) ? NoopListener.instance : loader;
    }
    /**
     * The transform is applied only when hasPrimaryValue holds, and the clip only when
     * hasSecondaryValue holds. endFormState asks the same two predicates, which keeps the pushes
     * and pops on both stacks matched.
     */
    private void applyFormState(KeyPairHolder node) {
        applyStates(node, KeyPairPredicates.hasPrimaryValue(node), KeyPairPredicates.hasSecondaryValue(node));
    }

    /**
     * Builds one path from every figure of the shape, each starting at its figure's start point,
     * and closes the figures that report isClosed. It then installs the result as the clip with
     * mode 1, the same mode applyStates uses.
     */
    private void renderPathsFlat(DrawItem shape) {
        PdfPath2 pdfPath = new PdfPath2();
        for (NodeFactory2 obj : (Iterable<NodeFactory2>) shape.getChildren()) {
            for (ContainerOp seg : (Iterable<ContainerOp>) obj.getChildren()) {
                if (seg instanceof PathPointOp) {
                    ArrayList points = ArrayList.fromJava(((PathPointOp) seg).getPoints());
                    // Create an array of points
                    Point4[] arrPts = new Point4[points.size() + 1];
                    arrPts[0] = obj.getStartPoint();
                    int x = 0;
                    while (x < points.size()) {
                        arrPts[x + 1] = ((Point4) points.get(x));
                        x++;
                    }
                    pdfPath.addLinePath(arrPts);
                } else if (seg instanceof ArcSegment2) {
                    CubicBezier3[] lines = ((ArcSegment2) seg).toBezierCurves();
                    // Create an array of points
                    Point4[] arrPts = new Point4[lines.length * 3 + 1];
                    arrPts[0] = obj.getStartPoint();
                    int i = 0;
                    while (i < lines.length) {
                        CubicBezier3 line = lines[i];
                        arrPts[i * 3 + 1] = line.getControl1();
                        arrPts[i * 3 + 2] = line.getControl2();
                        // The post-increment sits in the last index expression, so all three slots
                        // of one curve use the same i.
                        arrPts[(i++) * 3 + 3] = line.getEndPoint();
                    }
                    pdfPath.addBezierPoints(arrPts);
                } else if (seg instanceof StyledPathGroup) {
                    StyledPathGroup curve = (StyledPathGroup) seg;//Bezier
                    Point4 beziers[] = new Point4[3];
                    for (CubicBezier3 line : (Iterable<CubicBezier3>) curve.getSegments()) {
                        beziers[0] = line.getControl1();
                        beziers[1] = line.getControl2();
                        beziers[2] = line.getEndPoint();
                    }
                    // Create an array of points
                    Point4[] arrPts = new Point4[curve.getSegments().size() * 3 + 1];
                    arrPts[0] = obj.getStartPoint();
                    int i = 0;
                    // Same layout as the arc case, read from the group's segment list.
                    while (i < curve.getSegments().size()) {
                        CubicBezier3 line = (CubicBezier3) curve.getSegments().get(i);
                        arrPts[i * 3 + 1] = line.getControl1();
                        arrPts[i * 3 + 2] = line.getControl2();
                        arrPts[(i++) * 3 + 3] = line.getEndPoint();
                    }
                    pdfPath.addBezierPoints(arrPts);
                }
            }
            // The figure is closed only after all of its segments are added.
            if (obj.isClosed()) {
                pdfPath.finishPath();
            }
        }
        graphics.setClip(pdfPath, 1);
    }

    /**
     * A copy of the current transform is pushed before the node's matrix is multiplied in, and a
     * copy of the clip before the new clip is set, so restoreStates can put back the earlier
     * state. A null public key falls back to a new AffineMatrix8.
     */
    private void applyStates(KeyPairHolder node, boolean useTransform, boolean useClip) {
        if (useTransform) {
            stateStack.push(graphics.getTransform().copy());
            Matrix5 matrix = TransformFormatter.toLegacyMatrix((node.getPublicKey() == null) ? new AffineMatrix8() : node.getPublicKey());
            graphics.multiplyTransform(matrix, 0);
        }

        if (useClip) {
            clipStack.push(graphics.getClip().copy());

            if (flatten) {
                renderPathsFlat(node.getPrivateKey());
            } else {
                node.getPrivateKey().accept(recorder);
                // The built path is disposed in the finally block even if setClip throws.
                PdfPath2 p = recorder.buildPath();
                try {
                    graphics.setClip(p, 1);
                } finally {
                    if (p != null) {
                        p.dispose();
                    }
                }
            }
        }
    }

    /**
     * The transform is always popped because beginAnnotation always pushes it; the clip follows
     * the same hasSecondaryValue test used on entry.
     */
    private void endAnnotation(PdfTextRun text) {
        restoreStates(true, KeyPairPredicates.hasSecondaryValue(text));
    }

    /**
     * Pops in the reverse order of applyStates, clip first and transform second, each from its own
     * stack.
     */
    private void restoreStates(boolean useTransform, boolean useClip) {
        if (useClip) {
            graphics.setClip((ClipShape) clipStack.pop());
        }

        if (useTransform) {
            graphics.setTransform((Matrix5) stateStack.pop());
        }
    }

    /**
     * Keeps the first four array elements of the canvas transform, with its translation converted
     * by clampToDeviceSize. It then calls setTranslation with the converted offset, so the result
     * carries the canvas's current linear part and the converted (offsetX, offsetY).
     */
    private static Matrix5 createPageTransform(PdfCanvas2 canvas, float offsetX, float offsetY) {
        Matrix5 matrix = canvas.getTransform();

        // Convert the current translation with the canvas settings
        Point4 shift = clampToDeviceSize(new Point4(matrix.getTranslateX(), matrix.getTranslateY()), canvas);
        float[] elements = matrix.toArray();
        matrix = new Matrix5(elements[0], elements[1], elements[2], elements[3], shift.getX(), shift.getY());

        // Finally, apply the actually required transformation
        Point4 target = clampToDeviceSize(new Point4(offsetX, offsetY), canvas);
        matrix.setTranslation(target.getX(), target.getY(), 0);

        return matrix;
    }

    private void beginAnnotation(PdfTextRun text) {
        // Unlike applyFormState, this always pushes the transform, which visitText needs because
        // it may multiply in the run's own matrix afterwards.
        applyStates(text, true, KeyPairPredicates.hasSecondaryValue(text));
    }

    /**
     * Reverses the scaling of clampToDeviceSize by dividing by the converted size of one unit: if
     * (1, 1) converts to (2, 2), the point (10, 4) becomes (5, 2).
     */
    private static Point4 toUserUnits(Point4 pt, PdfCanvas2 canvas) {
        Point4 unitSize = clampToDeviceSize(new Point4(1f, 1f), canvas);
        return new Point4(pt.getX() / unitSize.getX(), pt.getY() / unitSize.getY());
    }

    private void endFormState(KeyPairHolder node) {
        // Uses the same predicates as applyFormState, so what was pushed for this node is what
        // gets popped.
        restoreStates(KeyPairPredicates.hasPrimaryValue(node), KeyPairPredicates.hasSecondaryValue(node));
    }
    private void renderImage(PdfImage2 image) throws Exception {

        // Validates the filters, then draws the decoded image into a parallelogram given by three
        // corners of the encoder rectangle. It uses the source bounds, mapped through the color
        // space when one is set, and an optional color-range mask built from the mask's low and
        // high colors.
        ImageFilterValidator.validate(image, image.getFilters());
        Image2 graphicsImage = image.getDecoder();
        ImageData2 colorspace = image.getColorSpace();
        PatternRef mask = null;

        if (image.getMask() != null) {
            mask = new PatternRef();
            mask.setColorRange(image.getMask().getLowColor().toEpc(), image.getMask().getHighColor().toEpc());
        }
        // The holder is built from the value 2, not from the array, so pageIndex[0] and srcFrame
        // both stay 2 whatever getBounds does.
        int[] pageIndex = new int[1];
        pageIndex[0] = 2;
        PdfRectangle2 srcRect = graphicsImage.getBounds(new ValueHolder5<Integer>(pageIndex[0]));
        int srcFrame = pageIndex[0];
        PdfRectangle2 pixels = image.createEncoder();
        // The three corners are the origin, the corner one width along x and the corner one height
        // along y; for pixels (0, 0, 4, 3) these are (0, 0), (4, 0) and (0, 3).
        Point4[] rect = new Point4[3];
        rect[0] = pixels.getOrigin();
        rect[1] = new Point4(pixels.getX() + pixels.getWidth(), pixels.getY());
        rect[2] = new Point4(pixels.getX(), pixels.getY() + pixels.getHeight());
        PdfRectangle2 bounds = srcRect;

        if (!((ImageData2.isNone(colorspace)))) {
            bounds = colorspace.transform(srcRect);
        }

        if (graphicsImage instanceof PdfBitmap4) {
            // Bitmap decoders are rebuilt from their raw buffer before drawing; any other decoder
            // is drawn as it is.
            graphics.drawImage(PdfBitmap4.fromBuffer(graphicsImage.getData()), rect, bounds, srcFrame, mask);
        } else {
            graphics.drawImage(graphicsImage, rect, bounds, srcFrame, mask);
        }


    }

    private Point4 annotationOrigin(PdfTextRun text) {
        // Starts from the run's origin, may replace y for one font name, then adds the baseline
        // offset. With size 10, ascent 3 and descent 2, y becomes -(10 + 6 - 2) = -14, and a
        // baseline offset of 1 gives -13.
        Point4 origin = new Point4(text.getOriginX(), text.getOriginY());

        // For a matching font name, the ordinate is derived from the font size, ascent and descent
        if (AnimationKind.decode("").equals(text.getStyle().getFontName())) {
            origin.setY(-(text.getStyle().getFontSize() + text.getStyle().getAscent() * 2 - text.getStyle().getDescent()));
        }

        origin.setY(origin.getY() + text.getBaselineOffset());

        return origin;
    }

    private static Point4 clampToDeviceSize(Point4 pt, PdfCanvas2 canvas) {

        // Converts by page unit. Units 0 and 3 leave values unchanged; unit 1 passes 100 to
        // MathUtil2.clamp when both resolutions are at least 300, and otherwise the resolutions;
        // unit 2 passes the resolutions; unit 4 rounds; unit 5 passes 300; unit 6 truncates; any
        // other unit throws. pt is changed in place, which is why every caller passes a freshly
        // built point.
        switch (canvas.getPageUnit()) {
            case 0:
            case 3:
                break;

            case 1:
                if (canvas.getDpiX() >= 300f && canvas.getDpiY() >= 300f) {
                    pt.setX((float) MathUtil2.clamp(pt.getX(), 100.0));
                    pt.setY((float) MathUtil2.clamp(pt.getY(), 100.0));
                } else {
                    pt.setX((float) MathUtil2.clamp(pt.getX(), canvas.getDpiX()));
                    pt.setY((float) MathUtil2.clamp(pt.getY(), canvas.getDpiY()));
                }
                break;

            case 2:
                pt.setX((float) MathUtil2.clamp(pt.getX(), canvas.getDpiX()));
                pt.setY((float) MathUtil2.clamp(pt.getY(), canvas.getDpiY()));
                break;

            case 4:
                pt.setX((float) MathUtil2.round(pt.getX()));
                pt.setY((float) MathUtil2.round(pt.getY()));
                break;

            case 5:
                pt.setX((float) MathUtil2.clamp(pt.getX(), 300.0));
                pt.setY((float) MathUtil2.clamp(pt.getY(), 300.0));
                break;

            case 6:
                pt.setX((float) MathUtil2.truncate(pt.getX()));
                pt.setY((float) MathUtil2.truncate(pt.getY()));
                break;

            default: {
                throw new IllegalStateException(MessageDecoder.decode(""));
            }
        }

        // The converted values are multiplied by the page scale; under renderElement's unit 3 and
        // scale 1 the point comes back unchanged.
        return new Point4(pt.getX() * canvas.getPageScale(), pt.getY() * canvas.getPageScale());
    }

    private void addImageResource(LogLevel level, String mimeType, String bytes) {
        resourceLoader.onEventWithValue(level, LogCategory.Image, mimeType, bytes);
    }

    @Override
    public void visitNodeStart(NodeFactory2 segment) {
        // Geometry visits like this one go straight to the recorder, so its buildPath sees the
        // nodes gathered through these calls.
        recorder.visitNodeStart(segment);
    }

    /**
     * Visits an XForm object.
     */
    @Override
    public void visitForm(FormResourceRef xform) {
        // Skip missing forms and forms without a source
        if (xform == null || xform.source == null) {
            return;
        }

        // The wrapper is disposed in the finally block even if drawing fails.
        StrokeWrapper xobj = CellVisitor.create(xform.source);
        try {
            graphics.drawFormXObject(xobj, xform.name, xform.matrix);
        } finally {
            if (xobj != null) {
                xobj.dispose();
            }
        }
    }

    /**
     * Draws the content at (x, y) scaled to fit into the given width and height, and returns the scaling factor.
     */
    public float drawScaledToFit(ContainerOp content, SizeVector sourceUnits, PdfCanvas2 canvas, float x, float y, float w, float h) {
        // The null checks on content and canvas and the positive-size checks run before anything
        // touches the canvas; sourceUnits is used without a check.
        if (content == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }
        if (canvas == null) {
            throw new NullPointerException(AnimationKind.decode(""));
        }
        if (w <= 0) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        if (h <= 0) {
            throw new IllegalArgumentException(AnimationKind.decode(""));
        }

        // Uses the caller's page unit and scale, since renderElement switches them to 3 and 1 only
        // later.
        Matrix5 transform = createPageTransform(canvas, x, y);

        Point4 s = clampToDeviceSize(new Point4(w, h), canvas);

        // Calculate the scaling factor based on the current bounds of the content area
        float scalingFactor = Math.min(s.getX() / sourceUnits.getWidth(), s.getY() / sourceUnits.getHeight());

        transform.scale(scalingFactor, scalingFactor, 0);

        // The previous transform is saved and set back after rendering, so the caller's canvas
        // transform returns.
        Matrix5 prevCTM = canvas.getTransform();
        canvas.setTransform(transform);

        renderElement(content, canvas);

        //restore old CTM
        canvas.setTransform(prevCTM);

        return scalingFactor;
    }

    /**
     * Visits an Arc object.
     */
    @Override
    public void visitArc(ArcSegment2 arc) {
        recorder.visitArc(arc);
    }

    /**
     * Draws the content at (x, y) scaled by the given factor, and returns the scaled size of the content.
     */
    public SizeVector drawScaledContent(ContainerOp content, SizeVector sourceUnits, PdfCanvas2 canvas, float x, float y, float scalingFactor) {
        if (content == null) {
            throw new NullPointerException(AnimationKind.decode(""));
        }
        if (canvas == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }
        if (scalingFactor <= 0) {
            throw new IllegalArgumentException(AnimationKind.decode(""));
        }

        Matrix5 transform = createPageTransform(canvas, x, y);

        transform.scale(scalingFactor, scalingFactor, 0);

        Matrix5 prevCTM = canvas.getTransform();

        canvas.setTransform(transform);
        renderElement(content, canvas);
        canvas.setTransform(prevCTM);

        // The returned size is the source size in user units times the factor: 100 by 50 units,
        // with (1, 1) converting to (1, 1) and a factor of 2, give 200 by 100.
        Point4 s = toUserUnits(sourceUnits.toPointF(), canvas);

        return new SizeVector(s.getX() * scalingFactor, s.getY() * scalingFactor);
    }

    /**
     * Visits a Text object.
     */
    @Override
    public void visitText(PdfTextRun text) {

        Brush2 brush;

        // Returning before beginAnnotation means nothing is pushed, so no pop is owed for runs
        // below 0.1.
        if (text.getStyle().getFontSize() < 0.1f) {
            return;
        }

        beginAnnotation(text);

        // The origin is computed before the run's own matrix is multiplied in. That matrix sits on
        // top of the transform pushed by beginAnnotation, so endAnnotation's pop removes it too.
        Point4 location = annotationOrigin(text);

        if (text.getMatrix() != null && !text.getMatrix().isIdentity()) {
            Matrix5 matrix = TransformFormatter.toLegacyMatrix(text.getMatrix());
            graphics.multiplyTransform(matrix, 0);
        }

        // Fill the text with its fill color, otherwise outline it with its outline color.
        if (Color3.notEquals(text.getFillColor(), Color3.Transparent)) {
            ColoredAnnotation pen = new ColoredAnnotation(text.getFillColor());
            try {
                brush = ElementConverter2.convertElement(pen);
            } catch (Exception e) {
                // A failed brush conversion is printed, and drawString is still called with the
                // null brush.
                brush = null;
                e.printStackTrace();
            }
            try {
                // The font is disposed right after the string is drawn.
                FontCache ftFont = FontLoader2.load(text.getStyle(), tempSurface);
                try {
                    graphics.drawString(text.getGlyphRun(), ftFont, brush, location, renderHints);
                } finally {
                    if (ftFont != null) {
                        ftFont.dispose();
                    }
                }
            } finally {
                if (brush != null) {
                    brush.dispose();
                }
            }
        } else if (Color3.notEquals(text.getOutline(), Color3.Transparent)) {
            // ftPen stays null if conversion fails, and drawPath is still called with it.
            StrokePen ftPen = null;

            // Outline text with parameter color. Conversion to drawing commands is needed.
            PdfPath2 path = new PdfPath2();
            try {
                FontCache ftFont = FontLoader2.load(text.getStyle(), tempSurface);
                try {
                    // Make a path from the text
                    path.drawTextAtPoint(text.getText(), ftFont.getProvider(), ftFont.getStyleFlags(), text.getStyle().getFontSize(), location, renderHints);
                } finally {
                    if (ftFont != null) {
                        ftFont.dispose();
                    }
                }
                CellVisitor ftPad = new CellVisitor(text.getOutline());
                try {
                    // Make a stroke drawing command from the path and paint it
                    ftPen = RpcConverter.toRpc(ftPad);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    graphics.drawPath(ftPen, path);
                } finally {
                    if (ftPen != null) {
                        ftPen.dispose();
                    }
                }
            } finally {
                if (path != null) {
                    path.dispose();
                }
            }
        }

        // This runs whether the text was filled, outlined or left undrawn because both colors were
        // transparent.
        endAnnotation(text);
    }
    @Override
    public void visitItem(ColorOperation item) {
        recorder.visitItem(item);
    }

    @Override
    public void visitContentEnd(PdfContentNode target) {
        // Pairs with the applyFormState call in visitContentBegin.
        endFormState(target);
    }

    /**
     * Renders the specified element on the specified canvas.
     */
    public void renderElement(ContainerOp pageOrAnnotation, PdfCanvas2 canvas) {
        // Stores canvas as the target for every visit method and creates the surface that
        // FontLoader2.load uses in visitText. Page unit 3 and scale 1 hold during the traversal;
        // the surface is disposed in the finally block, and the saved unit and scale are written
        // back after it.
        if (pageOrAnnotation == null) {
            throw new NullPointerException(AnimationKind.decode(""));
        }

        if (canvas == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }

        int originalQuality = canvas.getPageUnit();
        canvas.setPageUnit(3);

        float cs = canvas.getPageScale();
        canvas.setPageScale(1f);
        graphics = canvas;

        NamedItemLocator msur = new NamedItemLocator();
        tempSurface = msur;
        try {

            pageOrAnnotation.accept(this);

        } finally {
            // dispose temporary surfaces
            if (msur != null) {
                msur.dispose();
            }
        }
        // restore
        canvas.setPageScale(cs);
        canvas.setPageUnit(originalQuality);
    }
    @Override
    public void visitGroup(StyledPathGroup group) {
        recorder.visitGroup(group);
    }

    @Override
    public void visitNodeEnd(NodeFactory2 segment) {
        recorder.visitNodeEnd(segment);
    }

    @Override
    public void visitContentBegin(PdfContentNode root) {
        applyFormState(root);
    }

    /**
     * Visits a Path object.
     */
    @Override
    public void visitDrawItemEnd(DrawItem path) {
        Brush2 brush;
        StrokePen pen;
        // Path data
        recorder.visitDrawItemEnd(path);
        // After the recorder finishes the item, its path is filled first and stroked second, so an
        // outline lies over the fill; each step is skipped when its style is null.
        PdfPath2 pdfPath2 = recorder.buildPath();
        try {
            // Fill it, if necessary
            if (path.getPath() != null) {
                try {
                    brush = ElementConverter2.convertElement(path.getPath());
                } catch (Exception e) {
                    // Conversion failures are printed, and the fill goes ahead with a null brush.
                    e.printStackTrace();
                    brush = null;
                }
                try {
                    graphics.fillPath(brush, pdfPath2);
                } finally {
                    if (brush != null) {
                        brush.dispose();
                    }
                }
            }

            // Stroke it, if necessary
            if (path.getOutline() != null) {
                pen = null;
                try {
                    pen = RpcConverter.toRpc(path.getOutline());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    graphics.drawPath(pen, pdfPath2);
                } finally {
                    if (pen != null) {
                        pen.dispose();
                    }
                }
            }
        } finally {
            if (pdfPath2 != null) {
                pdfPath2.dispose();
            }
        }

        // Pops what visitDrawItemStart pushed, after the path has been disposed.
        endFormState(path);
    }

    @Override
    public void visitDrawItemStart(DrawItem path) {
        // The form state is applied before the recorder starts this item, so any clip path the
        // recorder builds is finished before the item's own geometry is recorded.
        applyFormState(path);
        recorder.visitDrawItemStart(path);
    }

    /**
     * Visits an Image object.
     */
    @Override
    public void visitImage(PdfImage2 image) {
        // Any exception from the first attempt triggers one retry with PdfImage2.detach(image); a
        // second failure is printed and the image is skipped. Images push no transform or clip
        // state.
        try {
            renderImage(image);
            return;
        } catch (Exception e) {
            // Fall back to the detached image below
        }

        try {
            PdfImage2 img3 = PdfImage2.detach(image);
            renderImage(img3);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Visits a path point operation.
     */
    @Override
    public void visitPathPoints(PathPointOp shape) {
        recorder.visitPathPoints(shape);
    }
}
