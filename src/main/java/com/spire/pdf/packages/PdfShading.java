/*
 * Turns a PDF shading dictionary of type 2 (axial) or type 3 (radial) into something drawable. A
 * constructor stores the dictionary and colour space, and loadDictionary copies the Coords,
 * Domain, Function, Extend and Background entries into fields that every later method reads. There
 * are three routes: paint and paintWithAlpha fill the stored canvas directly, createPaint returns
 * a brush that can carry a pattern matrix, and buildMesh returns a Shading item list built against
 * a PdfCanvas3. Each route re-reads ShadingType from the dictionary to choose the axial or radial
 * variant. Each samples the shading functions through evaluateColorWithAlpha, which maps function
 * output through the colour space to an ARGB PdfColor.
 */
package com.spire.pdf.packages;

import android.graphics.Shader;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class PdfShading {
    /**
     * Converts function output to RGB, and fixes how many functions loadDictionary accepts when
     * Function is an array.
     */
    private PdfColorSpace colorSpace;
    /**
     * Set by the second constructor and read back only through getAntiAlias.
     */
    private boolean antiAlias;
    /**
     * Source of every entry read here; when null, no field is loaded and the dispatching methods
     * do nothing or return null.
     */
    private PdfDictionary5 dictionary;

    private PdfArray2 bBox;
    /**
     * Kept unresolved here; getBackground resolves it when asked.
     */
    private PdfObject3 background;
    /**
     * Axial code reads indexes 0..3 as x0, y0, x1, y1; radial code reads 0..5 as x0, y0, r0, x1,
     * y1, r1.
     */
    private PdfArray2 coords;
    /**
     * Two-number parameter range passed to the functions; each reader falls back to 0..1 when it
     * is absent.
     */
    private PdfArray2 domain;
    /**
     * Either one function that yields all colour components, or one function per component; stays
     * null when the dictionary has no Function entry.
     */
    private PdfFunction[] functions;
    private PdfNumber2 shadingType;
    /**
     * Set only by the first constructor; paint, paintWithAlpha and the draw methods fill through
     * it.
     */
    private PdfCanvas2 canvas;
    private PdfObject3 antiAliasEntry;
    /**
     * When present, read as an array whose first two items are booleans, one for each end of the
     * shading.
     */
    private PdfObject3 extend;

    /**
     * Constructor for the direct-paint route; loadDictionary runs last so that colorSpace is
     * already set when the function count is checked.
     */
    public PdfShading(PdfCanvas2 canvas, PdfDictionary5 dictionary, PdfColorSpace colorSpace) throws Exception {
        this.canvas = canvas;
        this.dictionary = dictionary;
        this.colorSpace = colorSpace;
        loadDictionary();
    }

    /**
     * Constructor for the brush and mesh routes; it leaves the canvas unset. It throws when the
     * Function array length differs from the colour space's component count.
     */
    public PdfShading(PdfDictionary5 dict, PdfColorSpace cs, boolean isAntiAlias) throws Exception {
        this.dictionary = dict;
        this.colorSpace = cs;
        setAntiAlias(isAntiAlias);
        loadDictionary();
    }

    /**
     * Paints with full opacity, the top of the 0..255 range that evaluateColorWithAlpha accepts.
     */
    public void paint() {
        paintWithAlpha(255);
    }

    /**
     * Alpha values outside 0..255 are replaced by 255 further down, in evaluateColorWithAlpha.
     * Shading types other than 2 and 3, or a ShadingType that is not a number, leave the canvas
     * untouched.
     */
    public void paintWithAlpha(int alpha) {
        if (dictionary != null) {
            if (dictionary.get("ShadingType") != null &&
                    dictionary.get("ShadingType") instanceof PdfNumber2) {
                shadingType = (PdfNumber2) CastHelper.safeCast(dictionary.get("ShadingType"), PdfNumber2.class);
                switch (shadingType.intValue()) {
                    case 2: // axial
                        drawAxial(alpha);
                        break;
                    case 3: // radial
                        drawRadial(alpha);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds a 51-stop linear gradient by sampling the functions at evenly spaced domain values,
     * then fills the whole canvas bounds with it and disposes the brush.
     */
    private void drawAxial(int alpha) {
        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();
        float d0 = 0.0f, t1 = 1.0f, d;
        if (domain != null) {
            d0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
            t1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
        }
        // The endpoint colours come from the domain ends, d0 and t1; they match the first and last
        // sampled stops.
        PdfColor color0 =  evaluateColorWithAlpha(new float[]{d0}, functions, colorSpace, alpha);
        PdfColor color1 =  evaluateColorWithAlpha(new float[]{t1}, functions, colorSpace, alpha);
        PdfColor[] colors = new PdfColor[51];
        float[] locations = new float[51];
        for (int i = 0; i <= 50; ++i) {
            // Example: with domain [0, 2], stop i takes d = 0.04 * i, so stop 25 samples 1.0 and
            // sits at location 0.5.
            d = d0 + i * (t1 - d0) / 50;
            PdfColor color =  evaluateColorWithAlpha(new float[]{d}, functions, colorSpace, alpha);
            colors[i] = color;
            locations[i] = 1.0f * i / 50;
        }
        EpcArrayHolder gradientStops = new EpcArrayHolder();
        gradientStops.setItems(colors);
        gradientStops.setFloats(locations);
        float x = x0;
        // The y coordinates are negated for both endpoints, so the gradient axis is flipped
        // vertically to match the canvas.
        float y = -y0;
        Point4 startPoint = new Point4(x, y);
        x = x1;
        y = -y1;
        Point4 endPoint = new Point4(x, y);
        ShadingPaint shadingBrush = new ShadingPaint(startPoint, endPoint, color0, color1);
        shadingBrush.setFunctionsFromPdf(gradientStops);
        shadingBrush.setLevel(4);
        canvas.fill(shadingBrush, canvas.getBounds());
        shadingBrush.dispose();
    }

    /**
     * Builds a radial gradient centred at the start circle, with one stop for each step from the
     * start circle to the end circle. It draws nothing when both radii are zero or less, or when
     * the domain is empty, which would make the division for t divide by zero.
     */
    private void drawRadial(int alpha) {
        float d0, d1, t;
        if (domain != null) {
            d0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
            d1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
        } else {
            d0 = 0.0f; d1 = 1.0f;
        }
        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float r0 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(4), PdfNumber2.class)).floatValue();
        float r1 = ((PdfNumber2) CastHelper.safeCast(coords.get(5), PdfNumber2.class)).floatValue();

        if ((r0 > 0 || r1 > 0 ) && d1 != d0) {
            FloatPoint startPoint = new FloatPoint(x0, -y0);
            new FloatPoint(x1, y1);
            // Stop locations are given as fractions of the larger radius, so the outermost circle
            // maps to 1.
            float radius = Math.max(r0, r1);
            // Example: x0 = 0, x1 = 200, y0 = y1 gives 200 steps and 201 stops; spans under 50
            // still get 50 steps.
            int stepCount = Math.max((int) Math.max(x1 - x0, y1 - y0), 50);
            int[] colors = new int[stepCount + 1];
            float[] locations = new float[stepCount + 1];

            for (int i = 0; i <= stepCount; ++i) {
                // Algebraically this is i / stepCount; f then maps t back into the domain.
                t = (d0 + i * (d1 - d0) / stepCount - d0) / (d1 - d0);
                float[] f = {d0 + t * (d1 - d0)};
                PdfColor color =  evaluateColorWithAlpha(f, functions, colorSpace, alpha);
                // When r1 < r0, locations fall as i rises, so the stops are stored in reverse to
                // keep the location array ascending. Example: r0 = 40, r1 = 10, 50 steps gives i =
                // 0 at index 50 with location 1.0.
                int k = r1 >= r0 ? i : stepCount - i;
                colors[k] = color.getArgb();
                // Example: r0 = 10, r1 = 40, radius 40 gives locations from 0.25 at t = 0 up to
                // 1.0 at t = 1.
                locations[k] = (r0 + t * (r1 - r0)) / radius;
            }
            boolean []extendFlags;
            if (extend != null) {
                extendFlags = new boolean[]{((PdfBoolean) CastHelper.safeCast(((PdfArray2) CastHelper.safeCast(extend, PdfArray2.class)).get(0),
                        PdfBoolean.class)).getValue(),
                        ((PdfBoolean) CastHelper.safeCast(((PdfArray2) CastHelper.safeCast(extend, PdfArray2.class)).get(1),
                        PdfBoolean.class)).getValue()};
            } else {
                extendFlags = new boolean[] {false, false};
            }
            // CLAMP keeps the last stop's colour beyond the outer radius and the first stop's
            // colour inside the inner location.
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            RadialShader radialShader;
            if (r1 == 0) {
                radialShader = new RadialShader(startPoint, radius, colors, locations, tileMode);
            } else {
                radialShader = new RadialShader(startPoint, radius, colors, locations, tileMode);
            }

            canvas.fill(radialShader, canvas.getBounds());
        }
    }

    /**
     * Creates a brush for an axial (type 2) or radial (type 3) shading.
     */
    public Brush2 createPaint(PdfObject3 matrixObj) {
        // Stays null for shading types other than 2 and 3, and when the dictionary or a numeric
        // ShadingType is missing.
        Brush2 radialBrush = null;

        if (dictionary != null) {
            if (dictionary.get("ShadingType") != null &&
                    dictionary.get("ShadingType") instanceof PdfNumber2) {
                shadingType = (PdfNumber2) CastHelper.safeCast(dictionary.get("ShadingType"),
                        PdfNumber2.class);
                switch (shadingType.intValue()) {
                    case 2: {
                        radialBrush = buildAxialPaint(matrixObj);
                        break;
                    }
                    case 3: {
                        radialBrush = buildRadialPaint(matrixObj);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return radialBrush;
    }

    /**
     * Approximates the radial shading by a path of interpolated circles.
     */
    private RadialPaint buildRadialPaint(PdfObject3 matrixObj) {
        RadialPaint radialBrush = null;
        float domain0, domain1;
        float t;
        if (domain != null) {
            domain0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
            domain1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
        } else {
            domain0 = 0.0f; domain1 = 1.0f;
        }

        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float r0 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(4), PdfNumber2.class)).floatValue();
        float r1 = ((PdfNumber2) CastHelper.safeCast(coords.get(5), PdfNumber2.class)).floatValue();

        if ((r0 > 0 || r1 > 0) && domain1 != domain0) {
            PdfPath2 path = new PdfPath2();

            int stepCount = Math.max((int) Math.max(x1 - x0, y1 - y0), 50);
            PdfColor[] colors = new PdfColor[stepCount + 1];

            for (int i = 0; i <= stepCount; ++i) {
                // As in drawRadial, t reduces to i / stepCount, and f is the matching domain
                // value.
                t = (domain0 + i * (domain1 - domain0) / stepCount - domain0) / (domain1 - domain0);
                float[] f = {domain0 + t * (domain1 - domain0)};
                PdfColor color = evaluateColor(f, functions, colorSpace);
                colors[i] = color;

                float x, y, radius;
                // Example: x0 = 0, x1 = 100, r0 = 0, r1 = 50 with 100 steps gives step 50 a centre
                // x of 50 and a radius of 25.
                x = (x1 - x0) * t + x0;
                y = (y1 - y0) * t + y0;
                radius = (r1 - r0) * t + r0;
                addCircle(x, y, radius, path);
            }

            radialBrush = new RadialPaint(path);
            // A zero start radius makes the start point the brush centre with the first domain
            // colour. Otherwise, a zero end radius makes the end point the centre with the last
            // domain colour.
            if (r0 == 0) {
                float[] f = {domain0};
                radialBrush.setCenterColor(evaluateColor(f, functions, colorSpace));
                radialBrush.setCenterPoint(new Point4(x0, y0));
            } else if (r1 == 0) {
                float[] f = {domain1};
                radialBrush.setCenterColor(evaluateColor(f, functions, colorSpace));
                radialBrush.setCenterPoint(new Point4(x1, y1));
            }
            radialBrush.setSurroundColors(colors);

            if (matrixObj != null && (matrixObj instanceof PdfArray2)) {
                PdfArray2 matrixArray = (PdfArray2) CastHelper.safeCast(matrixObj, PdfArray2.class);
                if (matrixArray.size() >= 6) {
                    float a = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(0), PdfNumber2.class)).floatValue();
                    float b = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(1), PdfNumber2.class)).floatValue();
                    float c = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(2), PdfNumber2.class)).floatValue();
                    float d = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(3), PdfNumber2.class)).floatValue();
                    float e = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(4), PdfNumber2.class)).floatValue();
                    float f = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(5), PdfNumber2.class)).floatValue();
                    // Only the translation f is negated here, unlike buildAxialPaint, which also
                    // negates b and c.
                    Matrix5 pdfTransform = new Matrix5(a, b, c, d, e, -f);
                    radialBrush.setTransform(pdfTransform);
                }
            }
        }
        return radialBrush;
    }

    /**
     * Adds the bounding square of the circle at x, y with the given radius to the path.
     */
    private void addCircle(float x, float y, float radius, PdfPath2 path) {
        // Steps with radius zero or less add no rectangle, although their colour is still stored
        // in the surround colours. Example: x = 50, y = 50, radius 25 adds the rectangle (25, 25,
        // 50, 50).
        if (radius > 0) {
            float x0;
            float y0;
            x0 = x - radius;
            y0 = y - radius;
            path.addRectFloat(x0, y0, 2.0f*radius, 2.0f*radius);
        }
    }

    /**
     * Produces two Shading items: a canvas-sized outline path, followed by a gradient over a
     * closed curve around a square that covers the canvas. Two colours picked from the function
     * samples fill that gradient from its centre outward.
     */
    private Shading buildRadialMesh(PdfCanvas3 canvas) throws Exception {
        Shading shading = new Shading();
        shading.reset();
        GraphicsState2 g = canvas.getGraphicsState().getTransform().copy();
        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float r0 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(4), PdfNumber2.class)).floatValue();
        float r1 = ((PdfNumber2) CastHelper.safeCast(coords.get(5), PdfNumber2.class)).floatValue();
        float domain0, domain1;
        if (domain != null) {
            domain0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
            domain1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
        } else {
            domain0 = 0.0f; domain1 = 1.0f;
        }

        GraphicsState2 transform;
        GraphicsState2 pen = transform = PlatformFactory.createMatrixFromFloats(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, OperatorKind.PS);
        transform.preConcatenate(g);
        pen.preConcatenate(new Matrix2(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));

        // Outline of the canvas from the origin, through its full height and width, back along the
        // top edge.
        GraphicsContext clipPath = PlatformFactory.createGraphicsContext(OperatorKind.PS);
        clipPath.moveTo(0,0);
        clipPath.lineTo(0,canvas.getHeight());
        clipPath.lineTo(canvas.getWidth(), canvas.getHeight());
        clipPath.lineTo(canvas.getWidth(), 0);

        GraphicsContext mainPath = PlatformFactory.createGraphicsContext(OperatorKind.PS);
        mainPath.moveTo(x0,y0);
        mainPath.lineTo(x0, y1);
        mainPath.lineTo(x1, y1);
        mainPath.lineTo(x1, y0);

        getBackground();
        // Ten equal domain steps; the loop below samples from the top of the domain downward and
        // never reaches domain0 itself.
        float step = (domain1 - domain0) / 10;
        float stepX = (x1 - x0) / 10;
        float stepY = (y1 - y0) / 10;
        float stepRadius = (r1 - r0) / 10;
        Color2 c1 = new Color2(), c0 = new Color2();
        // Samples the function at ten points of the domain to pick the inner (c1) and outer (c0) colours.
        Color2 c;
        for (int i = 10; i > 0; --i) {
            // Example: domain [0, 1] gives samples at 1.0, 0.9, ..., 0.1 for i = 10 down to 1.
            c = new Color2(evaluateColor(new float[]{i * step + domain0}, functions, colorSpace));
            if (i == 10)
                c0 = c;
            else {
                float alpha0, alpha1, alpha2;
                alpha0 = ((PdfColor) c1.getColor()).getAlpha();
                alpha1 = ((PdfColor) c0.getColor()).getAlpha();
                alpha2 = ((PdfColor) c.getColor()).getAlpha();
                // c1 moves to the new sample only when the previous sample's alpha is greater than
                // the new one's. c0 moves to the new sample when its alpha exceeds c0's.
                if (!(alpha0 > alpha2)) {
                    if (alpha1 < alpha2) {
                        c0 = c;
                    }
                    c = c1;
                }
            }
            c1 = c;
        }
        // Half the canvas diagonal. Example: 300 x 400 gives radius 250, centre (150, 200), deltaX
        // 100 and deltaY 50. The rectangle below is then (-100, -50, 500, 500), a square whose
        // inscribed circle passes through the canvas corners.
        float radius = (float) Math.sqrt(Math.pow(canvas.getWidth(), 2) + Math.pow(canvas.getHeight(), 2)) / 2.0f;
        float centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float deltaX = radius - centerX;
        float deltaY = radius - centerY;
        DrawItem mpDrawItem = new DrawItem();
        PdfRectangle2 rect = new PdfRectangle2(-deltaX, -deltaY, deltaX*2+canvas.getWidth(), deltaY*2+canvas.getHeight());
        // Thirteen points are needed: four cubic segments sharing their ends, with the first point
        // repeated as the last.
        Point4[] points = new Point4[12 + 1];
        {
            int i = 0;
            int find = 0;
            // find trails i by one, so the iterations fill points[0] through points[12] with fresh
            // Point4 objects before their coordinates are set.
            do {
                i += 1;
                points[find] = new Point4();
                find = i;
            } while (!(i >= 13));
        }
        setCoonsControlPoints(rect, points);
        NodeFactory2 factory = new NodeFactory2();
        factory.setPoints(points);
        mpDrawItem.addNode(factory);
        GradientShading gradientShading = new GradientShading(mpDrawItem, new Point4(centerX, centerY));
        List<ColorStop> stops = new List<>();

        // c1 is placed at the centre (offset 0) and c0 at the outer edge (offset 1). The & 255
        // keeps only the low eight bits of each channel.
        stops.add(new ColorStop(Color3.fromRgb(c1.getR() & 255, c1.getG() & 255, c1.getB() & 255), 0));
        stops.add(new ColorStop(Color3.fromRgb(c0.getR() & 255, c0.getG() & 255, c0.getB() & 255), 1.0f));
        gradientShading.setFunctions(stops.toArray(new ColorStop[0]));

        // Order matters: the clip outline goes into the item list before the gradient it bounds.
        msArrayList.add(shading.items, clipPath.getPath());
        msArrayList.add(shading.items,  gradientShading );
        return shading;
    }

    /**
     * Fills 13 preallocated points as four cubic curves around the rectangle. They run from
     * left-centre (0) to top-centre (3), right-centre (6), bottom-centre (9) and back to
     * left-centre (12), with two control points in each segment. Each control point is offset from
     * the centre line by 0.2761424 of the full width or height. Example: a 500-wide rectangle
     * centred at x = 150 puts points 2 and 4 near x = 11.9 and x = 288.1.
     */
    public static void setCoonsControlPoints(PdfRectangle2 rect, Point4[] points)
    {
        SizeVector size = new SizeVector(rect.getWidth() * 0.2761424f, 0.2761424f * rect.getHeight());
        Point4 center = new Point4((rect.getLeft() + rect.getRight()) / 2f,
                (rect.getTop() + rect.getBottom()) / 2f);
        points[0].setX(rect.getLeft());
        points[1].setX(rect.getLeft());
        points[11].setX(rect.getLeft());
        points[12].setX(rect.getLeft());
        points[5].setX(rect.getRight());
        points[6].setX(rect.getRight());
        points[7].setX(rect.getRight());
        points[2].setX(center.getX() - size.getWidth());
        points[10].setX(center.getX() - size.getWidth());
        points[4].setX(center.getX() + size.getWidth());
        points[8].setX(center.getX() + size.getWidth());
        points[3].setX(center.getX());
        points[9].setX(center.getX());
        points[2].setY(rect.getTop());
        points[3].setY(rect.getTop());
        points[4].setY(rect.getTop());
        points[8].setY(rect.getBottom());
        points[9].setY(rect.getBottom());
        points[10].setY(rect.getBottom());
        points[7].setY(center.getY() + size.getHeight());
        points[11].setY(center.getY() + size.getHeight());
        points[1].setY(center.getY() - size.getHeight());
        points[5].setY(center.getY() - size.getHeight());
        points[0].setY(center.getY());
        points[12].setY(center.getY());
        points[6].setY(center.getY());
    }

    /**
     * Returns null when the start and end points coincide, because such an axis has no direction.
     * Otherwise it builds the same 51-stop gradient as drawAxial, always opaque, and applies an
     * optional six-number pattern matrix.
     */
    private Brush2 buildAxialPaint(PdfObject3 matrixObj) {
        ShadingPaint axialPaint = null;
        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();

        if (x0 == x1 && y0 == y1) {
            // degenerate axis: no paint
        } else {
            float domain0 = 0.0f, domain1 = 1.0f, d;
            if (domain != null) {
                domain0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
                domain1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
            }

            PdfColor color0 = evaluateColor(new float[]{domain0}, functions, colorSpace);
            PdfColor color1 = evaluateColor(new float[]{domain1}, functions, colorSpace);

            PdfColor[] colors = new PdfColor[51];
            float[] locations = new float[51];

            for (int i = 0; i <= 50; ++i) {
                d = domain0 + i * (domain1 - domain0) / 50;
                PdfColor color = evaluateColor(new float[]{d}, functions, colorSpace);
                colors[i] = color;
                locations[i] = 1.0f * i / 50;
            }

            EpcArrayHolder gradientStops = new EpcArrayHolder();
            gradientStops.setItems(colors);
            gradientStops.setFloats(locations);

            if (extend != null) {
                float deltaX = x1 - x0;
                float deltaY = y1 - y0;
                if (extend instanceof PdfArray2
                        && ((PdfArray2) CastHelper.safeCast(extend, PdfArray2.class)).size() == 2) {
                    // extend flags are not applied to the brush
                }
            }

            float x, y;
            x = x0; y = y0;
            // The y coordinates are negated as in drawAxial, so the brush axis matches the flipped
            // canvas.
            Point4 startPoint = new Point4(x, -y);
            x = x1; y = y1;
            Point4 endPoint = new Point4(x, -y);

            axialPaint = new ShadingPaint(startPoint, endPoint, color0, color1);
            axialPaint.setFunctionsFromPdf(gradientStops);
            axialPaint.setLevel(4);

            if (matrixObj != null && (matrixObj instanceof PdfArray2)) {
                PdfArray2 matrixArray = (PdfArray2) CastHelper.safeCast(matrixObj, PdfArray2.class);
                if (matrixArray.size() >= 6) {
                    float a = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(0), PdfNumber2.class)).floatValue();
                    float b = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(1), PdfNumber2.class)).floatValue();
                    float c = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(2), PdfNumber2.class)).floatValue();
                    float dd = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(3), PdfNumber2.class)).floatValue();
                    float e = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(4), PdfNumber2.class)).floatValue();
                    float f = ((PdfNumber2) CastHelper.safeCast(matrixArray.get(5), PdfNumber2.class)).floatValue();
                    // b, c and f are negated before the matrix is multiplied into the brush, which
                    // mirrors the pattern matrix vertically to match the negated axis points.
                    Matrix5 pdfTransform = new Matrix5(a, -b, -c, dd, e, -f);
                    axialPaint.multiplyTransform(pdfTransform, 1);
                }
            }
        }

        return axialPaint;
    }

    /**
     * Builds an item list whose first two entries are a quadrilateral path between the two end
     * borders and a 51-stop gradient. The border segments that appendSegments adds for each end
     * come after them, and each end's Extend flag is passed to its own call.
     */
    private Shading buildAxialMesh(PdfCanvas3 canvas) throws Exception {
        Shading shading = new Shading();
        shading.items.clear();
        GraphicsState2 graphicsState = canvas.getGraphicsState().getTransform();
        // The current transform is copied component by component into a new matrix, so later
        // concatenation does not act on the graphics state's own object.
        GraphicsState2 shadingTransform = PlatformFactory.createMatrixFromFloats(graphicsState.getA(), graphicsState.getB(),
                graphicsState.getM21(), graphicsState.getM22(),
                graphicsState.getDx(), graphicsState.getDy(), OperatorKind.DEFAULT);

        float x0 = ((PdfNumber2) CastHelper.safeCast(coords.get(0), PdfNumber2.class)).floatValue();
        float y0 = ((PdfNumber2) CastHelper.safeCast(coords.get(1), PdfNumber2.class)).floatValue();
        float x1 = ((PdfNumber2) CastHelper.safeCast(coords.get(2), PdfNumber2.class)).floatValue();
        float y1 = ((PdfNumber2) CastHelper.safeCast(coords.get(3), PdfNumber2.class)).floatValue();
        float domain0, domain1;
        if (domain != null) {
            domain0 = ((PdfNumber2) CastHelper.safeCast(domain.get(0), PdfNumber2.class)).floatValue();
            domain1 = ((PdfNumber2) CastHelper.safeCast(domain.get(1), PdfNumber2.class)).floatValue();
        } else {
            domain0 = 0.0f; domain1 = 1.0f;
        }

        GraphicsContext path = PlatformFactory.createGraphicsContext(OperatorKind.DEFAULT);
        path.moveTo(x0, y0);
        path.lineTo(x0, y1);
        path.lineTo(x1, y1);
        path.lineTo(x1, y0);

        GraphicsState2 penCTM = PlatformFactory.createMatrixFromFloats(1, 0, 0, 1, 0, 0, OperatorKind.DEFAULT);
        penCTM.concatenateAt(shadingTransform, 1);
        // The shading's Matrix entry is applied on top of the copied canvas transform.
        penCTM.preConcatenate(getMatrix());

        // p[0] and p[2] are the corners built from (x0, y0) and (x1, y1), read after
        // setPaint(penCTM). The axis endpoints are therefore taken from this path rather than from
        // the raw coordinates.
        path.setPaint(penCTM);
        PdfPath2 pdfpath = (PdfPath2) path.getPath();
        Point4[] p = pdfpath.getPoints();
        float startX, startY, stopX, stopY;
        startX = p[0].getX();
        startY = p[0].getY();
        stopX = p[2].getX();
        stopY = p[2].getY();

        PdfColor color0 = evaluateColor(new float[]{domain0}, functions, colorSpace);
        PdfColor color1 = evaluateColor(new float[]{domain1}, functions, colorSpace);

        // The border colours are clones, so the border objects do not share colour instances with
        // color0 and color1.
        PdfColor xAxisMinColor = (PdfColor) color0.clone();
        PdfColor xAxisMaxColor = (PdfColor) color1.clone();

        float deltaX, deltaY;

        boolean []extendFlags = new boolean[] {false, false};
        float extendAlpha, extendBeta;

        deltaX = stopX - startX;
        deltaY = stopY - startY;

        if (extend != null) {
            extendFlags = new boolean[]{((PdfBoolean) CastHelper.safeCast(((PdfArray2) CastHelper.safeCast(extend, PdfArray2.class)).get(0),
                    PdfBoolean.class)).getValue(),
                    ((PdfBoolean) CastHelper.safeCast(((PdfArray2) CastHelper.safeCast(extend, PdfArray2.class)).get(1),
                    PdfBoolean.class)).getValue()};
        }

        // The start border anchors on the canvas edge behind the start point along the axis, and
        // the end border below uses the opposite edges. Example: deltaX = 100, deltaY = -50
        // anchors the start at (0, height) and the end at (width, 0).
        extendAlpha = (deltaX > 0) ? 0 : canvas.getWidth();
        extendBeta = (deltaY > 0) ? 0 : canvas.getHeight();
        ShapeBorder xAxisMin = new ShapeBorder(extendAlpha, extendBeta, startX, startY, deltaX, deltaY, xAxisMinColor );
        xAxisMin.appendSegments(shading, canvas.getWidth(), canvas.getHeight(), extendFlags[0]);
        extendAlpha = (deltaX < 0) ? 0 : canvas.getWidth();
        extendBeta = (deltaY < 0) ? 0 : canvas.getHeight();
        ShapeBorder xAxisXMax = new ShapeBorder(extendAlpha, extendBeta, stopX, stopY, deltaX, deltaY, xAxisMaxColor );
        xAxisXMax.appendSegments(shading, canvas.getWidth(), canvas.getHeight(), extendFlags[1]);

        GraphicsContext mainPath = PlatformFactory.createGraphicsContext(OperatorKind.PS);
        // The outline visits the start border's points 0 then 1, followed by the end border's
        // points 1 then 0.
        mainPath.moveTo( xAxisMin.points[0].getX(), xAxisMin.points[0].getY());
        mainPath.lineTo( xAxisMin.points[1].getX(), xAxisMin.points[1].getY());
        mainPath.lineTo( xAxisXMax.points[1].getX(),xAxisXMax.points[1].getY());
        mainPath.lineTo( xAxisXMax.points[0].getX(),xAxisXMax.points[0].getY());

        GradientPaint mpGradientPaint = new GradientPaint(
                new PdfRectangle2(startX, startY, stopX-startX, stopY-startY),
                (Color3.fromEpc(xAxisMinColor)), (Color3.fromEpc(xAxisMaxColor)));
        float d;
        ArrayList<ColorStop> stops = new ArrayList<>();
        float step = (domain1 - domain0) / 50;
        for (int i = 0; i <= 50; ++i) {
            // Example: domain [0, 1] gives stop i the value i / 50 at offset i / 50; stop 25
            // samples 0.5 at offset 0.5.
            d = i * (domain1 - domain0) / 50 + domain0;
            PdfColor color = evaluateColor(new float[]{d}, functions, colorSpace);
            msArrayList.add(stops, new ColorStop(Color3.fromRgb(color.getR()&255, color.getG()&255, color.getB()&255), 1.0f * i / 50));
        }
        mpGradientPaint.setFunctions((ColorStop[]) msArrayList.toArray(stops, ColorStop.class));

        // Each insertion at index 0 pushes earlier items back, so the final order is path,
        // gradient, then the border segments.
        shading.items.add(0, mpGradientPaint);
        shading.items.add(0, mainPath.getPath());
        return (shading);
    }

    /**
     * Maps domain value d to a colour in one of three ways, depending on the number of functions.
     * A single function's whole output goes through the colour space. Three functions each
     * contribute their first output, which then goes through the colour space. Four functions give
     * CMYK values that ConformanceChecks converts. Any other count yields white at the requested
     * alpha.
     */
    private PdfColor evaluateColorWithAlpha(float[] d, PdfFunction[] functions, PdfColorSpace colorSpace, int alpha) {
        // Example: alpha 300 or -1 becomes 255.
        if (alpha < 0 || alpha > 255) alpha = 255;
        if (functions.length == 1) {
            float[] c = functions[0].evaluate(d);
            float[] rgb = colorSpace.toRgb(c);
            // toRgb's result is passed in reverse index order: index 2 first after alpha, and
            // index 0 last.
            return PdfColor.fromArgb(alpha, (int)(rgb[2]*255), (int) (rgb[1] * 255), (int) (rgb[0] * 255));
        } else {
            float[] c = null;
            switch (functions.length) {
                case 3: {
                    c = new float[]{functions[0].evaluate(d)[0],
                            functions[1].evaluate(d)[0],
                            functions[2].evaluate(d)[0]};
                    float[] rgb = colorSpace.toRgb(c);
                    PdfColor color = PdfColor.fromArgb(alpha, (int) (rgb[2] * 0xFF) & 0xff, (int) (rgb[1]*0xFF)&0xFF, (int)(rgb[0] * 0xFF)&0xFF);
                    return color;
                }
                case 4: {
                    float[] cmyk = {functions[0].evaluate(d)[0], functions[1].evaluate(d)[0], functions[2].evaluate(d)[0], functions[3].evaluate(d)[0]};
                    double[] red = {0}, green = {0}, blue = {0};
                    ConformanceChecks.cmykToRgb(cmyk[0], cmyk[1], cmyk[2], cmyk[3], red, green, blue);
                    // The converter's outputs are truncated to int without the times-255 scaling
                    // used by the other branches.
                    PdfColor color = PdfColor.fromArgb(alpha, (int) ((double) red[0]), (int) ((double) green[0]), (int) ((double) blue[0]));
                    return color;
                }
                default:
                    break;
            }
            return PdfColor.fromArgb(alpha, 0xFF, 0xFF, 0xFF);
        }
    }

    /**
     * Projects (sx, sy) onto the start-to-stop axis and turns the fraction along it into a domain
     * value, clamped to the domain ends. Example: start (0, 0), stop (10, 0), point (5, 3) gives
     * fraction 0.5, the domain midpoint; point (-2, 0) gives domain0.
     */
    private float interpolateClamp(float startX, float startY, float stopX, float stopY
            , float domain0, float domain1, float sx, float sy ) {
        float alpha = (stopX - startX) * (sx - startX) + (stopY - startY) * (sy - startY);
        float beta = (stopX - startX)*(stopX - startX) + (stopY - startY)*(stopY - startY);
        alpha /= beta;
        if (alpha < 0)
            return domain0;
        else if (alpha >= 0 && alpha <=1){
            return domain0 + alpha * (domain1 - domain0);
        }
        else
            return domain1;
    }

    /**
     * Leaves value unchanged when startRadius is 0, and returns limit when only endRadius is 0.
     * Example: value 0.5, limit 1, radii 1 and 3 give 1 - 0.5 / 2 = 0.75.
     */
    private float adjustForRadius(float value, float limit, float startRadius, float endRadius) {
        if (startRadius != 0.0f) {
            if (endRadius == 0.0f) {
                value = limit;
            } else {
                value = limit - (limit - value) / (endRadius - startRadius);
            }
        }
        return value;
    }

    /**
     * Reads patch-mesh data from the dictionary's stream. Coordinates and flags default to 8 bits
     * each. The stream is decompressed, rewound to position 0 and prepared before the bit reader
     * wraps it.
     */
    private void readMeshPatches() throws Exception {
        int bitsPerCoordinate = 8;
        int bitsPerFlag = dictionary.containsKey("BitsPerFlag")
                ? NumberConverter.toNumber(dictionary.get("BitsPerFlag")).intValue() : 8;
        if (dictionary.containsKey("BitsPerCoordinate")) {
            bitsPerCoordinate = NumberConverter.toNumber(dictionary.get("BitsPerCoordinate")).intValue();
        }
        if (dictionary.containsKey("BitsPerComponent")) {
            NumberConverter.toNumber(dictionary.get("BitsPerComponent")).intValue();
        }
        if (dictionary instanceof PdfStream) {
            PdfStream stream = (PdfStream) CastHelper.safeCast(dictionary, PdfStream.class);
            stream.decompress();
            stream.getInternalStream().setPosition(0L);
            stream.prepare();
            BitReader bitReader = new BitReader(stream.getInternalStream());
            PatchMeshReader reader = new PatchMeshReader(bitReader, bitsPerFlag, bitsPerCoordinate);
            MeshPatch patch = new MeshPatch();
            // flags 0..3 select how the next patch is read; any other value ends the data
            for (byte flag = reader.readFlag(); (flag & 0xff) <= 3; flag = reader.readFlag()) {
                switch (flag) {
                    case 0:
                        patch = reader.readPatch();
                        break;
                    case 1:
                        patch = reader.readPatchFromEdge1(patch);
                        break;
                    case 2:
                        patch = reader.readPatchFromEdge2(patch);
                        break;
                    case 3:
                        patch = reader.readPatchFromEdge3(patch);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reads the six numbers of the Matrix entry as a, b, c, d, e, f, after resolving an indirect
     * reference. It gives the identity when the entry or the dictionary is missing.
     */
    public GraphicsState2 getMatrix() throws Exception {
        GraphicsState2 matrix;
        if (dictionary != null && dictionary.containsKey("Matrix")) {
            PdfArray2 matrixArray = ((PdfArray2) (CastHelper.safeCast(ObjectResolver.resolve
                    (dictionary.get("Matrix")),PdfArray2.class)));
            matrix = PlatformFactory.createMatrixFromFloats(((PdfNumber2) CastHelper.safeCast(matrixArray.get(0),PdfNumber2.class)).floatValue(),
                       ((PdfNumber2) CastHelper.safeCast(matrixArray.get(1),PdfNumber2.class)).floatValue(),
                       ((PdfNumber2) CastHelper.safeCast(matrixArray.get(2),PdfNumber2.class)).floatValue(),
                       ((PdfNumber2) CastHelper.safeCast(matrixArray.get(3),PdfNumber2.class)).floatValue(),
                       ((PdfNumber2) CastHelper.safeCast(matrixArray.get(4),PdfNumber2.class)).floatValue(),
                       ((PdfNumber2) CastHelper.safeCast(matrixArray.get(5),PdfNumber2.class)).floatValue(),
                       OperatorKind.DEFAULT);
        } else {
            matrix = PlatformFactory.createMatrixFromFloats(1, 0, 0, 1, 0, 0, OperatorKind.DEFAULT);
        }

        return matrix;
    }

    private PdfColor evaluateColor(float[] d, PdfFunction[] functions, PdfColorSpace colorSpace) {
        return evaluateColorWithAlpha(d, functions, colorSpace, 255);
    }

    /**
     * Resolves the Background array and converts its components through the shading's colour space
     * at full opacity; it returns PdfColor.Empty when there is no Background entry.
     */
    public PdfColor getBackground() throws Exception {
        PdfColor color = null;
        if (background != null) {
            PdfArray2 backgroundArray = (PdfArray2) CastHelper.safeCast(ObjectResolver.resolve(background),
                    PdfArray2.class);
            float[] backgroundColor = new float[backgroundArray.size()];
            int i = 0, find = 0;
            // find trails i, so component k of the array is stored at backgroundColor[k].
            while (i < backgroundArray.size()) {
                float num =  ((PdfNumber2) (CastHelper.safeCast(backgroundArray.get(find),
                        PdfNumber2.class))).floatValue();
                i++;
                find = i;
                backgroundColor[find - 1] = num;
            }
            color = toColor(backgroundColor, colorSpace);
        } else {
            color = PdfColor.Empty;
        }
        return color;
    }

    /**
     * Scales each RGB component by 255 and keeps the low eight bits, passing index 2 first after
     * alpha as evaluateColorWithAlpha does. Example: rgb {1, 0.5, 0} gives channels 0, 127 and 255
     * in that argument order.
     */
    private PdfColor toColor(float[] component, PdfColorSpace colorSpace) {
        float[] rgb = colorSpace.toRgb(component);
        PdfColor color = PdfColor.fromArgb(255,
                (int)(rgb[2] * 0xFF)&0xFF, (int)(rgb[1] * 0xFF)&0xFF,
                (int)(rgb[0] * 0xFF)&0xFF);
        return color;
    }

    /**
     * Must run after colorSpace is set, because an array-valued Function is checked against its
     * component count.
     */
    private void loadDictionary() throws Exception {
        if (dictionary != null) {
            bBox = (PdfArray2) CastHelper.safeCast(dictionary.get("BBox"),PdfArray2.class);
            background = dictionary.get("Background");
            coords = (PdfArray2) CastHelper.safeCast(dictionary.get("Coords"),PdfArray2.class);
            domain = (PdfArray2) CastHelper.safeCast(dictionary.get("Domain"),PdfArray2.class);
            PdfObject3 function = dictionary.get("Function");

            if (function != null) {
                if ((function instanceof PdfArray2)) {
                    PdfArray2 functionArray = (PdfArray2) CastHelper.safeCast(function, PdfArray2.class);
                    // Example: a three-component colour space accepts an array of three functions;
                    // an array of two throws, and no functions are stored.
                    if (functionArray.size() != colorSpace.getComponentCount()) {
                        throw new Exception(Messages7.get(""));
                    }
                    functions = new PdfFunction[functionArray.size()];
                    int i = 0, find = 0;
                    while (i < functionArray.size()) {
                        functions[find] = PdfFunction.create(functionArray.get(find));
                        i++;
                        find = i;
                    }
                } else {
                    // A single function object is expected to produce every colour component on
                    // its own.
                    functions = new PdfFunction[1];
                    functions[0] = PdfFunction.create(function);
                }
            }
            shadingType = (PdfNumber2) CastHelper.safeCast(dictionary.get("ShadingType"),PdfNumber2.class);
            antiAliasEntry = dictionary.get("AntiAlias");
            extend = dictionary.get("Extend");
        }
    }

    /**
     * Returns null when the dictionary is missing, when ShadingType is not a number, or for
     * shading types other than 2 and 3.
     */
    public Shading buildMesh(PdfCanvas3 canvas) throws Exception {
        if (dictionary != null) {
            if (dictionary.get("ShadingType") != null &&
                    dictionary.get("ShadingType") instanceof PdfNumber2) {
                shadingType = (PdfNumber2) CastHelper.safeCast(dictionary.get("ShadingType"),
                        PdfNumber2.class);
                switch (shadingType.intValue()) {
                    case 2: {
                        return buildAxialMesh(canvas);
                    }
                    case 3: {
                         return buildRadialMesh(canvas);
                    }
                    default:
                        break;
                }
            }
        }
        return null;
    }

    public boolean getAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }
}
