package com.spire.pdf.packages;

/**
 * Builds drawing items for a chart layout and converts between its coordinate spaces.
 */
public class MapRenderer {
    private DrawingContext canvas;
    private ChildNode renderContext;
    private AffineMatrix8 pixelTransform;
    private AffineMatrix8 geoTransform;

    /**
     * Creates a renderer for the specified chart layout element.
     */
    public MapRenderer(PieSliceLayout layout, ChildNode theme, DrawingContext context, int reserved1, int reserved2) {
        this.renderContext = theme;
        this.canvas = context;
        this.geoTransform = layout.getPointOffsetTransform(reserved1, reserved2);
        this.pixelTransform = layout.getScaledOffsetTransform(reserved2);
    }

    /**
     * Scales a colored symbol's brightness by the given factor.
     */
    public static GStateData scaleSymbol(GStateData symbol, float factor) {
        if (symbol != null) {
            BrightnessTransform transform = new BrightnessTransform(new CoordinateValue(1000f * factor));
            if (symbol.getType() == GStateData.Type.SOLID) {
                ColoredAnnotation colored = (ColoredAnnotation) symbol;
                symbol = new ColoredAnnotation(transform.transform(colored.getColor()));
            }
        }
        return symbol;
    }

    /**
     * Computes a weight for each polyline segment from the angle of the segment.
     */
    public static float[] computeSegmentWeights(Point4[] mapPath) {
        float[] result = new float[mapPath.length - 1];
        for (int i = 0; i < result.length; i++) {
            double dx = mapPath[i].getX() - mapPath[i + 1].getX();
            double dy = mapPath[i].getY() - mapPath[i + 1].getY();
            // Weight varies with angle of the path segment to the horizontal
            double angle = Math.atan2(dy, dx);
            result[i] = 50f * (1f - (float) Math.sin(angle));
        }
        return result;
    }

    /** The weight of each segment of the path, as {@link #computeSegmentWeights} gives it. */
    public static float[] computeSegmentValues(Point4[] mapPath) {
        return computeSegmentWeights(mapPath);
    }

    /**
     * Darkens a colored symbol to 60% of its red, green and blue components.
     */
    public static GStateData reduceSize(GStateData symbol, boolean flag, RectF2 bounds) {
        if (symbol != null) {
            if (symbol.getType() == GStateData.Type.SOLID) {
                ColoredAnnotation colored = (ColoredAnnotation) symbol;
                Color3 color = colored.getColor();
                double weight = 0.6;
                Color3 updated = new Color3(color.alpha(), (int)(color.red() * weight),
                        (int)(color.green() * weight), (int)(color.blue() * weight));
                colored.setColor(updated);
                symbol = colored;
            }
        }
        return symbol;
    }

    /**
     * Creates soft shadow color stops from a base color with specified brightness values.
     */
    private static ColorStop[] createShadowLayers(Color3 color) {
        BrushSource lighten = new BrightnessTransform(new CoordinateValue(25000.0));
        BrushSource mid = new BrightnessTransform(new CoordinateValue(60000.0));
        BrushSource darken = new ScaleTransform(new CoordinateValue(40000.0));
        return new ColorStop[] {
            new ColorStop(lighten.transform(color), 0f),
            new ColorStop(mid.transform(color), 0.4f),
            new ColorStop(darken.transform(color), 1f)
        };
    }

    /**
     * Checks whether a non-empty rectangle has an invalid width or height.
     */
    private boolean isTruncated(RectF2 bounds) {
        if (!bounds.getSize().isZero()) {
            return AngleUtils.isInvalid(bounds.getWidth()) || AngleUtils.isInvalid(bounds.getHeight());
        }
        return false;
    }

    /**
     * Translates a pixel bounding box from geographic coordinates using the current transform.
     */
    public RectF2 toViewRect(RectF2 geoRect) {
        return pixelTransform.mapBounds(geoRect);
    }

    /**
     * Generates a soft shadow GraphicsState spanning the given pixel bounds.
     */
    public static GStateData createSoftShadow(GStateData symbol, RectF2 screenRect) {
        if (symbol != null && symbol.getType() == GStateData.Type.SOLID) {
            RectF2 offsetRect = new RectF2(screenRect.getOrigin(), screenRect.getSize());
            offsetRect.translate(-offsetRect.getWidth() / 4f, -offsetRect.getHeight() / 4f);

            EllipticArc shadowArc = new EllipticArc(offsetRect, 0.0, 225.0);
            Point4 shadowPoint = shadowArc.getEndPoint();
            EllipticArc baseArc = new EllipticArc(screenRect, 0.0, 225.0 - 180.0);
            Point4 basePoint = baseArc.getEndPoint();

            float radius = (float) Math.sqrt(Math.pow(shadowPoint.getX() - basePoint.getX(), 2) + Math.pow(shadowPoint.getY() - basePoint.getY(), 2));
            RectF2 circleRect = new RectF2(shadowPoint.getX() - radius, shadowPoint.getY() - radius, radius * 2f, radius * 2f);

            DrawItem group = new DrawItem();
            NodeFactory2 shapeGroup = new NodeFactory2();
            group.addNode(shapeGroup);
            shapeGroup.addChild(new EllipticArc(circleRect));

            ItemNode2 result = new ItemNode2(group, shadowPoint);
            result.setFunctions(createShadowLayers(((ColoredAnnotation) symbol).getColor()));
            symbol = result;
        }
        return symbol;
    }

    /**
     * Returns the outline writer of the drawing context's metrics.
     */
    private OutlineWriter getStyleProvider() {
        return canvas.getMetrics().getOutlineWriter();
    }

    /**
     * Converts geographic map coordinates to pixel coordinates.
     */
    public Point4 transformPoint(Point4 geoPoint) {
        return pixelTransform.transformPoint(geoPoint);
    }

    /**
     * Converts an array of geographic coordinates to pixel coordinates.
     */
    public Point4[] transformPoints(Point4[] geoPoints) {
        Point4[] copy = new Point4[geoPoints.length];
        System.arraycopy(geoPoints, 0, copy, 0, geoPoints.length);
        pixelTransform.transformPoints(copy);
        return copy;
    }

    /**
     * Builds the glossy GraphicsState gradient using the converted color stops.
     */
    private static ColorStop[] createGlowStops(Color3 color) {
        BrushSource shadow = new BrightnessTransform(new CoordinateValue(25000.0));
        BrushSource mid = new BrightnessTransform(new CoordinateValue(60000.0));
        return new ColorStop[] {
            new ColorStop(shadow.transform(color), 0f),
            new ColorStop(mid.transform(color), 0.1f),
            new ColorStop(color, 0.5f),
            new ColorStop(mid.transform(color), 0.9f),
            new ColorStop(shadow.transform(color), 1f)
        };
    }

    /**
     * Converts an array of pixel coordinates to geographic coordinates.
     */
    public Point4[] inverseTransformPoints(Point4[] pixelPoints) {
        Point4[] copy = new Point4[pixelPoints.length];
        System.arraycopy(pixelPoints, 0, copy, 0, pixelPoints.length);
        geoTransform.transformPoints(copy);
        return copy;
    }

    /**
     * The points straight below (or above) the given map points on the baseline, the line where
     * the series' value is zero, so that each pair of neighbours closes an area with it.
     */
    public Point4[] toBaselinePoints(Point4[] geoPoints) {
        float baseY = inverseTransformPoint(new Point4(0f, 0f)).getY();
        Point4[] base = new Point4[geoPoints.length];
        for (int i = 0; i < geoPoints.length; i++) {
            base[i] = new Point4(geoPoints[i].getX(), baseY);
        }
        return base;
    }

    /**
     * Converts a pixel coordinate to geographic map coordinates.
     */
    public Point4 inverseTransformPoint(Point4 pixelPoint) {
        return geoTransform.transformPoint(pixelPoint);
    }

    /**
     * Converts a pixel bounding box to geographic coordinates.
     */
    public RectF2 inverseTransformRect(RectF2 pixelRect) {
        return geoTransform.mapBounds(pixelRect);
    }

    /**
     * Builds the GraphicsState item for a chart polyline element without adding to canvas.
     */
    public DrawItem buildPolyline(Point4[] geoPath, boolean rounded, int sequence, float scale) {
        DrawItem item = DrawItem.fromPoints(geoPath, true);
        NumberFormatHelper.applyCellStyleFromRange(item, renderContext.getDataPoints().getPoint(sequence), getStyleProvider(),
                renderContext.getZOrder());
        item.setStyle(scaleSymbol(item.getStyle(), scale));
        NumberFormatHelper.applyFillStyle(item);
        return item;
    }

    /**
     * Adds a map polyline directly to the current canvas block.
     */
    public void addPolyline(Point4[] geoPath, boolean rounded, int sequence, float scale) {
        DrawItem item = buildPolyline(geoPath, rounded, sequence, scale);
        canvas.currentBlock().addNode(item);
    }

    /** Fills the closed area of the points with the series' style, as {@link #addPolyline} does. */
    public void fillSegment(Point4[] geoPath, boolean rounded, int sequence, float scale) {
        addPolyline(geoPath, rounded, sequence, scale);
    }

    /**
     * Creates a symbol GraphicsState at a pixel bounding box and adds it to the canvas.
     */
    public void addSymbol(RectF2 screenRect, int sequence) {
        if (!AngleUtils.isInvalid(screenRect.getWidth()) && !AngleUtils.isInvalid(screenRect.getHeight())) {
            DrawItem item = new DrawItem();
            NodeFactory2 shape = new NodeFactory2();
            shape.addChild(new EllipticArc(screenRect));
            item.addNode(shape);

            NumberFormatHelper.applyCellStyleFromRange(item, renderContext.getDataPoints().getPoint(sequence),
                    getStyleProvider(), renderContext.getZOrder());
            item.setStyle(scaleSymbol(item.getStyle(), 50f));
            canvas.currentBlock().addNode(item);
        }
    }

    /**
     * Creates a connector between two bounding boxes and adds it to the canvas.
     */
    public void addArcConnection(RectF2 startRect, RectF2 endRect, int sequence, boolean invert) {
        RectF2 connector = RectF2.intersect(startRect, endRect);
        if (!AngleUtils.isInvalid(connector.getWidth()) && !AngleUtils.isInvalid(connector.getHeight())) {
            DrawItem item = new DrawItem();
            if (!isTruncated(startRect) && !isTruncated(endRect)) {
                float phase = invert ? -90f : -180f;
                NodeFactory2 shape = new NodeFactory2();
                EllipticArc arc1 = new EllipticArc(startRect, phase, 180.0);
                EllipticArc arc2 = new EllipticArc(endRect, phase + 180f, 180.0);

                if (!arc1.getSize().isZero()) {
                    shape.addChild(arc1);
                }

                Point4 joinStart = arc1.getSize().isZero() ? arc1.getStartPoint() : arc1.getEndPoint();
                Point4 joinEnd = arc2.getSize().isZero() ? arc2.getStartPoint() : arc2.getEndPoint();
                shape.addLineBetween(joinStart, joinEnd);

                if (!arc2.getSize().isZero()) {
                    shape.addChild(arc2);
                }

                shape.setClosed(true);
                item.addNode(shape);
            } else {
                item.addNode(NodeFactory2.fromRect(connector));
            }
            NumberFormatHelper.applyCellStyleFromRange(item, renderContext.getDataPoints().getPoint(sequence), getStyleProvider(),
                    renderContext.getZOrder());
            canvas.currentBlock().addNode(item);
        }
    }
}
