/*
 * Produces small two-colour tile bitmaps, one drawing per numbered symbol type, for use as a fill
 * brush. render() passes this symbol to createImage, which sizes a bitmap from the type's
 * SIZE_TABLE row and then dispatches on the type to one static draw method. Each draw method gets
 * a canvas through createCanvas, paints the whole tile with fillBackground, adds lines, paths or
 * stamped images in the primary or secondary colour, and disposes the canvas before returning
 * true. createImage disposes the bitmap and returns null when a draw method reports false. The
 * type must index a SIZE_TABLE row, because getSize, getHeight and getStrokeWidth read the table
 * directly.
 */
package com.spire.pdf.packages;

/**
 * Pdf symbolic image
 *
 */
public final class ImageSymbol extends Brush2 {
    private static final int PATTERN_LEVEL = 7;
    private static final int CANVAS_MODE = 1;
    private static final float ORIGIN_X = 0.0F;
    private static final float ORIGIN_Y = 0.0F;

    /**
     * Width, height and stroke width for each symbol type.
     */
    public static final double[][] SIZE_TABLE = {{8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0},
            {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 4.0, 1.0}, {4.0, 4.0, 1.0}, {4.0, 2.0, 1.0},
            {4.0, 4.0, 1.0}, {8.0, 8.0, 1.0}, {2.0, 2.0, 1.0}, {4.0, 4.0, 1.0}, {4.0, 2.0, 1.0}, {4.0, 4.0, 1.0},
            {8.0, 4.0, 1.0}, {8.0, 8.0, 1.0}, {4.0, 4.0, 1.0}, {4.0, 4.0, 1.0}, {4.0, 4.0, 1.0}, {4.0, 4.0, 1.0},
            {8.0, 8.0, 2.0}, {8.0, 8.0, 2.0}, {4.8999999999999995, 4.8999999999999995, 1.0},
            {4.8999999999999995, 4.8999999999999995, 1.0}, {2.0, 2.0, 1.0}, {2.0, 2.0, 1.0}, {4.2, 4.2, 2.0},
            {4.2, 4.2, 2.0}, {4.0, 8.0, 1.0}, {4.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0},
            {8.0, 8.0, 1.0}, {8.0, 4.0, 1.0}, {8.0, 4.5, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0},
            {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {4.0, 4.0, 1.0},
            {9.0, 9.0, 1.0}, {4.2, 4.2, 1.0}, {4.0, 4.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}, {8.0, 8.0, 1.0}};

    /**
     * Both colours live in instances owned by this symbol. The constructors copy the caller's
     * colours into them with CloneTo, and the getters return these instances themselves.
     */
    private final PdfColor primaryColor = new PdfColor();
    private final PdfColor secondaryColor = new PdfColor();
    /**
     * Row index into SIZE_TABLE and switch key in createImage. Valid values are 0 to 52, matching
     * the table's 53 rows.
     */
    private final int type;

    public ImageSymbol(int type, PdfColor primaryColor) {
        // The primary colour is cloned here and copied again by CloneTo in the three-argument
        // constructor. The secondary colour defaults to a clone of PdfColor.namedColor35().
        this(type, primaryColor.Clone(), com.spire.pdf.packages.PdfColor.namedColor35().Clone());
    }

    public ImageSymbol(int type, PdfColor primaryColor, PdfColor secondaryColor) {
        this.type = type;
        // CloneTo writes into the final field objects, so this symbol never keeps the caller's
        // reference.
        primaryColor.CloneTo(this.primaryColor);
        secondaryColor.CloneTo(this.secondaryColor);
    }

    /**
     * Draws two diagonal strokes.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawCircle(Image2 world, ImageSymbol symbol) {
        // disposeCanvas is the method's success result. It stays false only when createCanvas
        // yields null; otherwise it becomes true after drawing.
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 36 is the only caller. Its row gives width 8, height 4 and stroke 1, so the tile is
        // 8 by 4.
        width = getSize(symbol);
        height = getHeight(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        // With those values the first stroke runs from (0,0) to (4,4) and the second from (7,0) to
        // (4,3). The x of each end point is taken from height, not width.
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the line.
        canvas.drawLine(redPen, 0.0f, 0.0f, height + 0.0f, height + 0.0f);

        //Draw the line.
        canvas.drawLine(redPen, 0.0f + width - 1.0f, 0.0f, height - 0.0f, height + 0.0f - 1.0f);

        // The canvas is disposed before returning. The bitmap stays alive because createImage
        // still either returns it or disposes it.
        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws diagonal crossed strokes.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDiagonalStrokes(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        float[] borderWidth;
        PdfCanvas2 canvas;
        // Used for type 40 (8 by 8, stroke 1). Here height holds the stroke width, not the tile
        // height. The tile is square, so only width feeds the geometry.
        width = getSize(symbol);
        height = getStrokeWidth(symbol);
        // A single-entry dash array {0.5} gives the pen a dash pattern, and all six lines below
        // are drawn with it.
        borderWidth = new float[]{0.5F};
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        // For width 8 the segments run (0,4)-(4,0), (4,0)-(8,4), (6,2)-(0,8), (0,0)-(2,2),
        // (2,6)-(4,8) and (8,8)-(4,4).
        Pen redPen = new Pen(symbol.getPrimaryColor(), height);
        redPen.setDashPattern(borderWidth);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, (width / 2) + 0.0f, (width / 2) + 0.0f, 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f + (width / 2), 0.0f, width + 0.0f, (width / 2) + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f + (3 * width / 4), (width / 4) + 0.0f, 0.0f, width + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, 0.0f, (width / 4) + 0.0f, (width / 4) + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f + (width / 4), (3 * width / 4) + 0.0f, (width / 2) + 0.0f, width + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f + width, width + 0.0f, (width / 2) + 0.0f, (width / 2) + 0.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Fills two wedge-shaped paths.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawQuadShapes(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        PdfCanvas2 canvas;
        // Type 52 only, 8 by 8. The second createCanvas argument is 0 here, but createCanvas
        // ignores it.
        width = getSize(symbol);
        height = getHeight(symbol);
        if ((canvas = createCanvas(world, 0, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        GuardedValue plainBrush = new GuardedValue(symbol.getPrimaryColor());

        PdfPath2 graphicsPath = new PdfPath2();
        // For 8 by 8 the left wedge goes (-0.5,0.5) to (3.5,4) to (0,8), and finishPath ends the
        // figure before it is filled. The half-unit offsets leave a one-unit gap between the wedge
        // tips at x 3.5 and 4.5.
        graphicsPath.addLine(0.0f - 0.5f, 0.5f + 0.0f, (width / 2) - 0.5f, (height / 2) + 0.0f);
        graphicsPath.addLine((width / 2) - 0.5f, (height / 2) + 0.0f, 0.0f, height);
        graphicsPath.finishPath();

        canvas.fillPath(plainBrush, graphicsPath);

        PdfPath2 graphicsPath2 = new PdfPath2();
        // This wedge mirrors the first about x = 4: (8,0.5) to (4.5,4) to (8,8).
        graphicsPath2.addLine(width, 0.5f + 0.0f, (width / 2) + 0.5f, (height / 2) + 0.0f);
        graphicsPath2.addLine((width / 2) + 0.5f, (height / 2) + 0.0f, width, height);
        graphicsPath2.finishPath();

        canvas.fillPath(plainBrush, graphicsPath2);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * SIZE_TABLE column 0 is the tile width; getHeight reads column 1 and getStrokeWidth column 2.
     * The table has 53 rows, so a type outside 0 to 52 throws ArrayIndexOutOfBoundsException here.
     * createImage truncates these values with intValue for the bitmap, so a 4.9 row (types 24 and
     * 25) gives a 4 by 4 bitmap while the drawing still uses 4.9.
     */
    private static java.lang.Float getSize(ImageSymbol symbol) {
        return (float) ImageSymbol.SIZE_TABLE[symbol.getType()][0];
    }

    /**
     * Fills two offset bars on the primary color.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawHatch(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        PdfCanvas2 canvas;
        // Type 46 only, 4 by 4.
        width = getSize(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        // The colours are reversed compared with most draw methods: the background is primary and
        // the bars are secondary.
        fillBackground(canvas, symbol.getPrimaryColor(), width.intValue(), width.intValue());
        GuardedValue plainBrush = new GuardedValue(symbol.getSecondaryColor());

        PdfPath2 graphicsPath = new PdfPath2();
        // For width 4 the two rectangles are (0,1,2,1) and (2,3,2,1). The second sits half a tile
        // to the right and two rows lower.
        graphicsPath.addRectangle(0.0f, (width / 4) + 0.0f, (width / 2) + 0.0f, (width / 4) + 0.0f);
        graphicsPath.addRectangle((width / 2) + 0.0f, (3 * width / 4) + 0.0f, (width / 2) + 0.0f, (width / 4) + 0.0f);

        canvas.fillPath(plainBrush, graphicsPath);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws scattered single-pixel dots.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawGlyphPattern(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float prevX;
        PdfCanvas2 canvas;
        width = getSize(symbol);
        // prevX is the dot size: 1.5 for type 35 and 1 for type 34. Both types are 8 by 8.
        prevX = (symbol.getType() == 35) ? 1.5f : 1.0f;
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        GuardedValue plainBrush = new GuardedValue(symbol.getPrimaryColor());

        PdfPath2 graphicsPath = new PdfPath2();
        // For type 34 the eight dots land at (0,0), (1,2), (3,4), (2,6), (4,1), (6,3), (7,5) and
        // (5,7). Each column 0 to 7 and each row 0 to 7 holds exactly one dot.
        if (symbol.getType() != 35) {
            graphicsPath.addRectangle(0.0f, 0.0f, (prevX) + 0.0f, (prevX) + 0.0f);
        } else {
            // Type 35 moves the first dot to (-1,5). Through the conditional terms below, it also
            // lifts the second, third and sixth dots by 1 and moves the fifth right 1 and up 2.
            graphicsPath.addRectangle(-width / 8, (5 * width / 8) + 0.0f, (prevX) + 0.0f, (prevX) + 0.0f);
        }
        graphicsPath.addRectangle((width / 8) + 0.0f, (width / 4) + 0.0f - ((symbol.getType() != 35) ? 0 : 1), (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((3 * width / 8) + 0.0f, (width / 2) + 0.0f - ((symbol.getType() != 35) ? 0 : 1), (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((width / 4) + 0.0f, (3 * width / 4) + 0.0f, (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((width / 2) + 0.0f + ((symbol.getType() != 35) ? 0 : 1), (width / 8) + 0.0f - ((symbol.getType() != 35) ? 0 : 2), (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((3 * width / 4) + 0.0f, ((3 * width / 8) + 0.0f - ((symbol.getType() != 35) ? 0 : 1)), (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((7 * width / 8) + 0.0f, (5 * width / 8) + 0.0f, (prevX) + 0.0f, (prevX) + 0.0f);
        graphicsPath.addRectangle((5 * width / 8) + 0.0f, (7 * width / 8) + 0.0f, (prevX) + 0.0f, (prevX) + 0.0f);

        canvas.fillPath(plainBrush, graphicsPath);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws two diagonal lines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawSlashes(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float size;
        java.lang.Float strokeWidth;
        PdfCanvas2 canvas;
        // Type 2 only (8 by 8, stroke 1). createCanvas gets true, so this tile uses the entryTwoB
        // rendering hint.
        size = getSize(symbol);
        strokeWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, true)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), size.intValue(), size.intValue());

        // The (int) casts truncate size/2 to whole pixels. For size 8 the lines are (-1,3)-(4,8)
        // and (3,-1)-(8,4), both with slope 1. The point (4,8) moved up one tile height is (4,0),
        // which lies on the second line, and (8,4) moved left one tile width is (0,4), which lies
        // on the first. So copies laid edge to edge join into continuous diagonals.
        canvas.drawLine(new Pen(symbol.getPrimaryColor(), strokeWidth),
                (float) (-1f), (int) (size / 2) - 1f, (int) (size / 2), size);

        canvas.drawLine(new Pen(symbol.getPrimaryColor(), strokeWidth),
                (int) (size / 2) - 1, -1.0f, size, (int) (size / 2));

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws two zigzag polylines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawTriangles(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 37 only, with width 8, height 4.5 and stroke 1. The bitmap is 8 by 4 after
        // truncation.
        width = getSize(symbol);
        height = getHeight(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        // Point coordinates are truncated to int. For 8 by 4.5 the first polyline is (1,1), (2,3),
        // (4,2) and the second is (4,2), (6,1), (7,2), so the two meet at (4,2) and form one
        // zigzag across the tile.
        IntPoint3[] points = {new IntPoint3(1, 1),
                new IntPoint3((int) (0 + (width / 4)), (int) (0 + height - (1))),
                new IntPoint3((int) (0 + (width / 2)), (int) (height / 2 + 0))
        };
        canvas.drawLines(redPen, points);

        IntPoint3[] points2 = {new IntPoint3((int) (0 + (width / 2)), (int) (0 + (height / 2))),
                new IntPoint3((int) (0 + (3 * width / 4)), (int) (1)),
                new IntPoint3((int) (width - (1) + 0), (int) (height - (1) + 0 - (1)))
        };
        canvas.drawLines(redPen, points2);

        disposeCanvas = true;
        canvas.dispose();
        return disposeCanvas;
    }

    /**
     * Draws two diagonal lines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDiagonalBars(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 38 only, 8 by 8, stroke 1. It draws a full anti-diagonal from (0,7) to (7,0) and a
        // half diagonal from (4,4) to (8,8) in the lower right quarter.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the line.
        canvas.drawLine(redPen, 0.0f, width + 0.0f - 1.0f, width + 0.0f - 1.0f, 0.0f);

        //Draw the line.
        canvas.drawLine(redPen, (width / 2) + 0.0f, (width / 2) + 0.0f, width + 0.0f, width + 0.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws four connected line segments.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawFourBars(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 39 only, 8 by 8. The segments are (8,0)-(0,0), (0,0)-(0,4), (0,4)-(8,4) and
        // (4,4)-(4,8). The first three chain end to end; the last starts at the middle of the
        // third.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the lines.
        canvas.drawLine(redPen, width + 0.0f, 0.0f, 0.0f, 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, 0.0f, 0.0f, (width / 2) + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, (width / 2) + 0.0f, width + 0.0f, (width / 2) + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, (width / 2) + 0.0f, (width / 2) + 0.0f, (width / 2) + 0.0f, width + 0.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * This is column 1 of the type's SIZE_TABLE row. It differs from the width only for types 7,
     * 9, 14, 16, 30, 31, 36 and 37.
     */
    private static java.lang.Float getHeight(ImageSymbol symbol) {
        return (float) ImageSymbol.SIZE_TABLE[symbol.getType()][1];
    }

    /**
     * Fills the upper half with a checker symbol and the lower half with two solid quadrants.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawComposite(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float cellSize;
        Image2 imageTile;
        PdfCanvas2 canvas;
        // Type 41 only, 8 by 8.
        cellSize = getSize(symbol);
        imageTile = new PdfBitmap4(2, 2);
        if (imageTile == null) {
            disposeCanvas = false;
            return disposeCanvas;
        }

        if ((canvas = createCanvas(world, 1, false)) == null) {
            imageTile.dispose();
            disposeCanvas = false;
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), cellSize.intValue(), cellSize.intValue());

        // ImageSymbol extends Brush2, so a type-12 symbol with the same colours is passed straight
        // to fillPath for the top half (0,0,8,4). createImage draws type 12 through drawSquares: a
        // 2 by 2 tile with two diagonal primary cells.
        ImageSymbol hatchBrush = new ImageSymbol(12, symbol.getPrimaryColor(), symbol.getSecondaryColor());
        PdfPath2 hatchPath = new PdfPath2();
        hatchPath.addRectangle(0.0f, 0.0f, cellSize, cellSize / 2);
        canvas.fillPath(hatchBrush, hatchPath);

        GuardedValue topLeftSquare = new GuardedValue(symbol.getPrimaryColor());
        PdfPath2 pathTopLeft = new PdfPath2();
        // The lower half from y 4 is split: the left quarter (0,4,4,4) gets the primary colour and
        // the right quarter (4,4,4,4) the secondary, which repaints the background colour over
        // that area.
        pathTopLeft.addRectangle(0.0f, cellSize / 2, cellSize / 2, cellSize / 2);
        canvas.fillPath(topLeftSquare, pathTopLeft);

        GuardedValue topRightSquare = new GuardedValue(symbol.getSecondaryColor());
        PdfPath2 pathTopRight = new PdfPath2();
        pathTopRight.addRectangle(cellSize / 2, cellSize / 2, cellSize / 2, cellSize / 2);
        canvas.fillPath(topRightSquare, pathTopRight);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Fills the tile with a checker symbol and cuts half circles at the edge midpoints.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawRoundPattern(Image2 world, ImageSymbol symbol) {
        java.lang.Float cellSize;
        java.lang.Float radius;
        PdfCanvas2 canvas;
        cellSize = getSize(symbol);
        // 628.3185307179587 equals 200π, so radius = cellSize·sqrt(1/(20π)). For type 11 (cellSize
        // 8) that is sqrt(640/628.32), about 1.01.
        radius = (float) Math.sqrt(10.0 * cellSize * cellSize / 628.3185307179587);

        Image2 imageTile = new PdfBitmap4(2, 2);
        if (imageTile == null) {
            return false;
        }

        canvas = createCanvas(world, 1, false);
        fillBackground(canvas, symbol.getSecondaryColor(), cellSize.intValue(), cellSize.intValue());

        // The whole tile is covered first by a type-12 symbol brush. Four arcs filled in the
        // secondary colour are then laid over it, with centres at the edge midpoints (0,4), (4,0),
        // (4,8) and (8,4) for cellSize 8.
        canvas.fillRectangle(new ImageSymbol(12, symbol.getPrimaryColor(), symbol.getSecondaryColor()),
                0.0f, 0.0f, cellSize, cellSize);

        new PdfPath2();

        GuardedValue plainBrush = new GuardedValue(symbol.getSecondaryColor());
        PdfPath2 path1 = new PdfPath2();
        // Each arc's bounding square is 2·radius wide around its centre. The angle arguments are a
        // start of -90, 0, -180 or 90 degrees for the four paths, with a second value of 180
        // (Math.toDegrees of π).
        path1.addArcSegment(0.0f - radius, (cellSize / 2) - radius, (radius * 2), (radius * 2),
                (float) Math.toDegrees(-Math.PI / 2),
                (float) Math.toDegrees(Math.PI));
        canvas.fillPath(plainBrush, path1);
        PdfPath2 path2 = new PdfPath2();

        path2.addArcSegment((cellSize / 2) - radius, 0.0f - radius, (radius * 2), (radius * 2),
                (float) Math.toDegrees(0f),
                (float) Math.toDegrees(Math.PI));
        canvas.fillPath(plainBrush, path2);
        PdfPath2 path3 = new PdfPath2();

        path3.addArcSegment((cellSize / 2) - radius, cellSize - radius, (radius * 2), (radius * 2),
                (float) Math.toDegrees(-Math.PI),
                (float) Math.toDegrees(Math.PI));
        canvas.fillPath(plainBrush, path3);
        PdfPath2 path4 = new PdfPath2();

        path4.addArcSegment(cellSize - radius, (cellSize / 2) - radius, (radius * 2), (radius * 2),
                (float) Math.toDegrees(Math.PI / 2),
                (float) Math.toDegrees(Math.PI));
        canvas.fillPath(plainBrush, path4);

        canvas.dispose();
        return true;
    }

    /**
     * Draws two parallel diagonal lines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawCross(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Used for type 18 (4 by 4, stroke 1) and type 22 (8 by 8, stroke 2). For width 4 the
        // lines are (-1,1)-(2,4) and (1,-1)-(4,2). Both have slope 1 and start one unit outside
        // the tile, so each segment crosses the edge instead of ending on it.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the line.
        canvas.drawLine(redPen, -1.0f, (width / 2) + 0.0f - 1.0f, (width / 2) + 0.0f, width + 0.0f);

        //Draw the line.
        canvas.drawLine(redPen, (width / 2) + 0.0f - 1.0f, -1.0f, width + 0.0f, 0.0f + width / 2);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws two parallel slash lines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDoubleSlash(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Double strokeWidth;
        PdfCanvas2 canvas;
        // Type 3 only, 8 by 8. The stroke width is widened to Double and narrowed back with
        // floatValue, which leaves the value unchanged.
        width = getSize(symbol);
        strokeWidth = (double) getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, true)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        // For width 8 the lines are (5,-1)-(-1,5) and (9,3)-(3,9), on the anti-diagonals x+y = 4
        // and x+y = 12. Since 12 is 4 plus the tile width 8, the second line is the first shifted
        // one tile along x, so copies laid edge to edge continue the stripes.
        canvas.drawLine(new Pen(symbol.getPrimaryColor(), strokeWidth.floatValue()),
                (int) (width / 2) + 1, (float) (-1), (float) (-1), (int) (width / 2) + 1);

        canvas.drawLine(new Pen(symbol.getPrimaryColor(), strokeWidth.floatValue()),
                width + 1, (int) (width / 2) - 1, (int) (width / 2) - 1, width + 1);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * The Pen brush width.
     *
     * @param symbol 符号绘制参数。
     * @return 笔刷线宽。
     */
    private static java.lang.Float getStrokeWidth(ImageSymbol symbol) {
        // This is column 2. It is 2 for types 22, 23, 28 and 29 and 1 for every other row.
        return (float) ImageSymbol.SIZE_TABLE[symbol.getType()][2];
    }

    /**
     * Draws two parallel diagonal lines, doubled for wide strokes.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDoubleArc(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Used for types 19 (4 by 4, stroke 1) and 23 (8 by 8, stroke 2). For width 8 the main
        // lines are (5,-1)-(0,4) and (9,3)-(4,8).
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the lines.
        canvas.drawLine(redPen, width / 2 + 0.0f + 1.0f, -1.0f, 0.0f, width / 2 + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f + width + 1.0f, width / 2 + 0.0f - 1.0f, width / 2 + 0.0f, 0.0f + width);

        // borderWidth is a Float compared with the int 2 by unboxing, so only type 23 draws the
        // extra 1-wide lines. These are (6,-1)-(0,5) and (10,3)-(4,9), each one unit beyond its
        // main line.
        if (borderWidth == 2) {
            Pen bluePen = new Pen(symbol.getPrimaryColor(), 1.0f);
            canvas.drawLine(bluePen, width / 2 + 0.0f + 1.0f + 1.0f, -1.0f, 0.0f, width / 2 + 0.0f + 1.0f);
            canvas.drawLine(bluePen, 0.0f + width + 1.0f + 1.0f, width / 2 + 0.0f - 1.0f, width / 2 + 0.0f + 1.0f - 1.0f, 0.0f + width + 1.0f);
        }

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws two small diagonal pixel clusters.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawPixelDots(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 42 only, 8 by 8.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen plainBrush = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the pixel.
        PdfPath2 brushPath = new PdfPath2();

        // i and j are both width/8, which is 1 for width 8. The six 1 by 1 cells are (1,1), (2,2)
        // and (1,3) near the top left, and (6,7), (5,6) and (6,5) near the bottom right.
        float i = width / 8 + 0.0f;
        float j = width / 8 + 0.0f;

        brushPath.addRectangle(i, j, 1, 1);
        brushPath.addRectangle(i + 1, j + 1, 1, 1);
        brushPath.addRectangle(i, j + 2, 1, 1);
        brushPath.addRectangle(i + 5, j + 6, 1, 1);
        brushPath.addRectangle(i + 4, j + 5, 1, 1);
        brushPath.addRectangle(i + 5, j + 4, 1, 1);
        // The fill brush is a GuardedValue built from the pen's getPlainPath() result rather than
        // from the colour directly. The pen's width plays no other part here.
        GuardedValue plainBrush1 = new GuardedValue(plainBrush.getPlainPath());
        canvas.fillPath(plainBrush1, brushPath);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Fills two diagonal blocks.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawBlocks(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        PdfCanvas2 canvas;
        // Used for types 49 (4 by 4) and 50 (8 by 8). The second rectangle starts at the centre
        // with size width by width, so for 8 by 8 it is (4,4,8,8) and reaches past the tile's
        // lower right corner.
        width = getSize(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        canvas.fillRectangle(new GuardedValue(symbol.getPrimaryColor()), 0.0f, 0.0f, width / 2, width / 2);
        canvas.fillRectangle(new GuardedValue(symbol.getPrimaryColor()), width / 2, width / 2, width, width);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Creates a canvas on the image.
     *
     * @param world 目标画布。
     * @param w     unused
     * @param h     selects the rendering hint value
     * @return the canvas
     */
    public static PdfCanvas2 createCanvas(Image2 world, int w, boolean h) {
        // Only h changes the result: false sets KeyedValueMap2.keyTwo to entryOne and true sets it
        // to entryTwoB. drawSlashes, drawDoubleSlash and drawEdges pass true; every other draw
        // method passes false. drawGridPattern sets entryOne on its own second canvas directly.
        PdfCanvas2 canvas = PdfCanvas2.of(world);
        if (!h)
            canvas.getCanvas().setRenderingHint(KeyedValueMap2.keyTwo, KeyedValueMap2.entryOne);
        else
            canvas.getCanvas().setRenderingHint(KeyedValueMap2.keyTwo, KeyedValueMap2.entryTwoB);
        return canvas;
    }

    /**
     * Fills the whole tile, with one pixel of margin, in the background color.
     *
     * @param canvas          the canvas
     * @param backgroundColor the background color
     * @param w               tile width
     * @param h               tile height
     */
    public static void fillBackground(PdfCanvas2 canvas, PdfColor backgroundColor, int w, int h) {
        // The rectangle starts at (-1,-1) with size w+1 by h+1. Callers pass intValue-truncated
        // sizes, so for a 4.2 tile w is 4. Each draw method calls this before any shape, because
        // the later fills and strokes must paint over it.
        canvas.fillRectangle(new GuardedValue(backgroundColor), -1, -1, w + 1, h + 1);
    }

    /**
     * Draws dotted zigzag lines and an arc.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawStarburst(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        float[] pattern;
        PdfCanvas2 canvas;
        // Type 45 only: 8 by 8, stroke 1, with the dash pattern {1.0} applied to every stroke
        // below.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        pattern = new float[]{1.0f};
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);
        redPen.setDashPattern(pattern);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, 0.0f, width / 4 + 0.0f, width / 4 + 0.0f);
        // For width 8 the dashed path runs (0,0)-(2,2), then the polyline (2,2), (3,3), (5,2),
        // then (6,1)-(7,0). Together these make a zigzag from the top left to the top right
        // corner.
        Point4[] points = {new Point4(width / 4 + 0.0f, width / 4 + 0.0f),
                new Point4(width / 2 + 0.0f - 1.0f, width / 2 + 0.0f - 1.0f),
                new Point4(3 * width / 4 + 0.0f - 1.0f, width / 4 + 0.0f),
        };
        canvas.drawLines(redPen, points);

        //Draw the lines.
        canvas.drawLine(redPen, 3 * width / 4 + 0.0f, width / 4 + 0.0f - 1.0f, width + 0.0f - 1.0f, 0.0f);

        //Draw the arc.
        float radius = java.lang.Math.round((float) java.lang.Math.sqrt(2.0) * (width / 2));
        // radius is round(√2·4) = round(5.657) = 6. The arc's bounding square is therefore 12 by
        // 12 at (-5,2), centred at (1,8) on the bottom edge, with angle arguments -45 and 45.
        canvas.drawArc(redPen, -radius + 1.0f, width.intValue() - radius, radius * 2.0f, radius * 2.0f, -45.0f, 45.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws a single diagonal line.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDiagonalLine(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Types 30 and 31 are both 4 wide and 8 tall. The line uses width for both axes, so it
        // stays in the top 4 by 4 square: type 31 draws (4,0)-(0,4) and type 30 draws (0,0)-(4,4).
        width = getSize(symbol);
        height = getHeight(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        if (symbol.getType() == 31) {
            //Draw the line.
            canvas.drawLine(redPen, width + 0.0f, 0.0f, 0.0f, width + 0.0f);
        } else {
            //Draw the line.
            canvas.drawLine(redPen, 0.0f, 0.0f, width, width - 0.0f);
        }

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws a single horizontal underline.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawUnderline(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Used for types 0, 25, 27 and 29, all square. The line sits at y = stroke - 1 and spans x
        // 0 to width, so it is at y 0 for stroke 1 and at y 1 for type 29's stroke 2.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        canvas.drawLine(new Pen(symbol.getPrimaryColor(), borderWidth),
                0.0f, (float) (borderWidth - 1), (float) (width), (float) (borderWidth - 1));

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Stamps a filled tile, plain and mirrored, around the edge midpoints and adds two short lines.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawGridPattern(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        java.lang.Float prevX;
        PdfCanvas2 canvas;
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        // prevX is a quarter tile plus 0.5. For type 47 (9 by 9) it is 2.75, and the stamped tile
        // has side len = Math.round(4.5) = 5.
        prevX = ((width) / 4) + 0.5f;
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        java.lang.Integer len = Math.round(width / 2);
        PdfBitmap4 imageTile = new PdfBitmap4((int) len, (int) len);
        PdfPath2 path = new PdfPath2();
        path.addEllipse(0, 0, len, len);
        GuardedValue brush = new GuardedValue(symbol.getPrimaryColor());
        // The ellipse is filled into imageTile through its own canvas, which gets the entryOne
        // hint set directly rather than through createCanvas.
        PdfCanvas2 canvas1 = PdfCanvas2.of(imageTile);
        canvas1.getCanvas().setRenderingHint(KeyedValueMap2.keyTwo, KeyedValueMap2.entryOne);

        canvas1.fillPath(brush, path);

        float w = width / 2;
        // Each round stamps the tile at offsets from the four edge midpoints. For width 9 the
        // positions are (-2.75,1.75), (1.75,-2.75), (6.25,1.75) and (1.75,6.25), so each 5 by 5
        // image straddles one edge of the tile.
        canvas.drawImage(imageTile, 0f + (-prevX), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (-prevX));
        canvas.drawImage(imageTile, (float) (0f + (width - prevX)), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (width - prevX));

        // rotateFlip is applied to imageTile itself between rounds, and its return value is not
        // used. The next four draws reuse the same positions, and a second rotateFlip with 4
        // precedes the third round.
        imageTile.rotateFlip(6);

        canvas.drawImage(imageTile, 0f + (-prevX), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (-prevX));
        canvas.drawImage(imageTile, (float) (0f + (width - prevX)), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (width - prevX));

        imageTile.rotateFlip(4);

        canvas.drawImage(imageTile, 0f + (-prevX), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (-prevX));
        canvas.drawImage(imageTile, (float) (0f + (width - prevX)), (float) (w - prevX));
        canvas.drawImage(imageTile, 0f + (w - prevX), (float) (width - prevX));

        // Two short lines in the secondary colour follow. For width 9 (prevX 2.75) they are
        // (8,3.125)-(6.625,3.125) and (2.8125,6.625)-(4.1875,6.625).
        Pen brushSecond = new Pen(symbol.getSecondaryColor(), borderWidth);

        //Draw the lines.
        canvas.drawLine(brushSecond, width - 1f, width / 2 - prevX / 2 + 0.0f, width - prevX / 2 + 0.0f - 1f, width / 2 - prevX / 2 + 0.0f);

        canvas.drawLine(brushSecond, width / 2 - prevX / 4 - 1.0f, width - prevX / 2 - 1.0f, width / 2 + prevX / 4 - 1f, width - prevX / 2 - 1.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws a diagonal X pattern.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawEdges(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 5 only, 8 by 8, with the entryTwoB hint.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, true)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        // The first diagonal runs (0,0)-(8,8). The anti-diagonal uses width - 1 when the truncated
        // width is even, so for 8 it runs (7,0)-(0,7); an odd width would use the full width
        // instead.
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the line.
        canvas.drawLine(redPen, 0.0f, 0.0f, width, width);

        //Draw the line.
        canvas.drawLine(redPen, (width.intValue() % 2 == 0) ? width - 1 : width, 0.0f, 0.0f, (width.intValue() % 2 == 0) ? width - 1 : width);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws lines along the bottom and right edges.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawXShape(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Double borderWidth;
        float[] pattern;
        PdfCanvas2 canvas;
        // Used for types 4 and 43 (8 by 8) and 48 (4.2 by 4.2). The createCanvas second argument
        // depends on type 43 but has no effect there.
        width = getSize(symbol);
        borderWidth = (double) getStrokeWidth(symbol);
        pattern = new float[]{1.0f, 1.0f};
        if ((canvas = createCanvas(world, (symbol.getType() == 43)
                ? 0 : 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth.floatValue());
        // Only type 43 gets the {1,1} dash pattern; types 4 and 48 draw solid lines.
        if (symbol.getType() == 43) {
            redPen.setDashPattern(pattern);
        }

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, width - (1) + 0.0f, (width) + 0.0f, width - (1) + 0.0f);
        // Together with the line above, this draws along the bottom row y = width - 1 and the
        // right column x = width - 1. For type 48 that is 3.2, in a bitmap whose truncated size is
        // 4.
        canvas.drawLine(redPen, width - (1) + 0.0f, 0.0f, width - (1) + 0.0f, (width) + 0.0f);
        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws a small stair-step pattern.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawStaircase(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        PdfCanvas2 canvas;
        // Used for types 20 and 21, both 4 by 4. The coordinates are written out in pixels rather
        // than derived from width.
        width = getSize(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        GuardedValue plainBrush = new GuardedValue(symbol.getPrimaryColor());

        PdfPath2 graphicsPath = new PdfPath2();

        if (symbol.getType() == 20) {
            // Type 20 covers two pixels per row, starting at x = row and moving one right each
            // row. Row 3 would reach x 4, so it is split into x 3 and x 0, wrapping to the left
            // edge.
            graphicsPath.addRectangle(0.0f, 0.0f, 2.0f, 1.0f);

            graphicsPath.addRectangle(1.0f, 1.0f, 2.0f, 1.0f);

            graphicsPath.addRectangle(2.0f, 2.0f, 2.0f, 1.0f);

            graphicsPath.addRectangle(0.0f, 3.0f, 1.0f, 1.0f);
            graphicsPath.addRectangle(3.0f, 3.0f, 1.0f, 1.0f);
        } else {
            // Type 21 steps the other way: row 0 covers x 0-1, row 1 x 3 and 0, row 2 x 2-3 and
            // row 3 x 1-2. Each row starts one pixel further left, with the same wrap.
            graphicsPath.addRectangle(1.0f, 3.0f, 2.0f, 1.0f);

            graphicsPath.addRectangle(2.0f, 2.0f, 2.0f, 1.0f);
            graphicsPath.addRectangle(3.0f, 1.0f, 1.0f, 1.0f);
            graphicsPath.addRectangle(0.0f, 1.0f, 1.0f, 1.0f);

            graphicsPath.addRectangle(0.0f, 0.0f, 2.0f, 1.0f);
        }

        canvas.fillPath(plainBrush, graphicsPath);

        disposeCanvas = true;
        canvas.dispose();

        return disposeCanvas;
    }

    /**
     * Draws short horizontal marker lines at two opposite corners.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawBorderLines(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 32 only, 8 by 8. The 4 in the coordinates is a fixed length independent of width,
        // giving (0,2)-(3,2) at the top left and (4,6)-(8,6) at the bottom right.
        width = getSize(symbol);
        height = getHeight(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the lines.
        canvas.drawLine(redPen, 0.0f, 4f / 2 + 0.0f, (int) 4f - 1, 4f / 2 + 0.0f);

        //Draw the lines.
        canvas.drawLine(redPen, width - 4f + 0.0f, height - (4f / 2) + 0.0f, width, height - (4f / 2) + 0.0f);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws short vertical marker lines at two opposite corners.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawCornerLines(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Type 33 only, 8 by 8. These are the vertical counterparts of drawBorderLines,
        // (2,0)-(2,3) and (6,4)-(6,8), again with the fixed length 4.
        width = getSize(symbol);
        height = getHeight(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
        Pen redPen = new Pen(symbol.getPrimaryColor(), borderWidth);

        //Draw the lines.
        canvas.drawLine(redPen, 4f / 2 + 0.0f, 0.0f, 4f / 2 + 0.0f, 4f - 0.0f - 1.0f);

        //Draw the lines.
        canvas.drawLine(redPen, width - 4f / 2 + 0.0f, height - 4f + 0.0f, width - 4f / 2 + 0.0f, height);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Renders this symbol into an image.
     *
     * @return the rendered image, or null if the type has no drawing
     */
    public Image2 render() {
        // Each call allocates and draws a new bitmap; the symbol keeps no reference to it.
        return ImageSymbol.createImage(this);
    }

    /**
     * Renders the symbol.
     *
     * @param style the symbol to render
     * @return the rendered image, or null if the type has no drawing
     */
    private static Image2 createImage(Brush2 style) {
        // A null style throws ArgumentException. A Brush2 that is not an ImageSymbol fails with
        // ClassCastException at the cast below.
        if (style == null) {
            throw new ArgumentException();
        }

        // create receives the chosen draw method's result and stays false if no case assigns it.
        java.lang.Boolean create = false;

        ImageSymbol br = (ImageSymbol) style;
        java.lang.Float width;
        java.lang.Float height;
        width = getSize(br);
        height = getHeight(br);

        // The size is truncated with intValue, for example 4 by 4 for the 4.9 and 4.2 rows and 8
        // by 4 for type 37's 8 by 4.5. The third constructor argument is passed as given.
        Image2 canvasImage = new PdfBitmap4(width.intValue(), height.intValue(), 2498570);

        if (canvasImage != null) {
            // Each SIZE_TABLE index, 0 to 52, is routed to one draw method. Several types share a
            // method, which in some cases branches again on getType().
            switch (br.getType()) {
                case 0:
                case 25:
                case 27:
                case 29:
                {
                    // Logs the type number and its name, looked up in TagConstants through
                    // TypeRegistry4, before drawing. The second group logs the same way.
                    DebugLog.writeLine(ObjectList.decodeString("") + br.getType() +
                            "" + TypeRegistry4.getName(TagConstants.class, br.getType()));
                    create = drawUnderline(canvasImage, br);
                }
                break;
                case 1:
                case 24:
                case 26:
                case 28:
                {
                    DebugLog.writeLine(ContextHolder2.decode("") + br.getType() +
                            "" + TypeRegistry4.getName(TagConstants.class, br.getType()));
                    create = drawSingleBar(canvasImage, br);
                }
                break;
                case 14:
                case 15:
                case 17:
                case 9:
                case 7:
                case 6:
                case 8:
                case 16:
                    create = drawDiamond(canvasImage, br);
                    break;
                case 13:
                case 44:
                case 10:
                case 51:
                    create = drawGridLines(canvasImage, br);
                    break;
                case 47:
                    create = drawGridPattern(canvasImage, br);
                    break;
                case 2:
                    create = drawSlashes(canvasImage, br);
                    break;
                case 3:
                    create = drawDoubleSlash(canvasImage, br);
                    break;
                case 45:
                    create = drawStarburst(canvasImage, br);
                    break;
                case 18:
                case 22:
                    create = drawCross(canvasImage, br);
                    break;
                case 41:
                    create = drawComposite(canvasImage, br);
                    break;
                case 43:
                case 4:
                case 48:
                    create = drawXShape(canvasImage, br);
                    break;
                case 5:
                    create = drawEdges(canvasImage, br);
                    break;
                case 30:
                case 31:
                    create = drawDiagonalLine(canvasImage, br);
                    break;
                case 34:
                case 35:
                    create = drawGlyphPattern(canvasImage, br);
                    break;
                case 39:
                    create = drawFourBars(canvasImage, br);
                    break;
                case 23:
                case 19:
                    create = drawDoubleArc(canvasImage, br);
                    break;
                case 42:
                    create = drawPixelDots(canvasImage, br);
                    break;
                case 12:
                    create = drawSquares(canvasImage, br);
                    break;
                case 32:
                    create = drawBorderLines(canvasImage, br);
                    break;
                case 33:
                    create = drawCornerLines(canvasImage, br);
                    break;
                case 50:
                case 49:
                    create = drawBlocks(canvasImage, br);
                    break;
                case 40:
                    create = drawDiagonalStrokes(canvasImage, br);
                    break;
                case 46:
                    create = drawHatch(canvasImage, br);
                    break;
                case 11:
                    create = drawRoundPattern(canvasImage, br);
                    break;
                case 52:
                    create = drawQuadShapes(canvasImage, br);
                    break;
                case 36:
                    create = drawCircle(canvasImage, br);
                    break;
                case 21:
                case 20:
                    create = drawStaircase(canvasImage, br);
                    break;
                case 37:
                    create = drawTriangles(canvasImage, br);
                    break;
                case 38:
                    create = drawDiagonalBars(canvasImage, br);
                    break;
                default:
                    break;
            }

            // A false result means the tile was not drawn. The bitmap is then disposed here and
            // null is returned rather than a blank image.
            if (!create) {
                canvasImage.dispose();
                return null;
            }

            return canvasImage;
        } else {
            return null;
        }
    }

    /**
     * Draws filled diagonal squares.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawSquares(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        PdfCanvas2 canvas;
        // Type 12 only, 2 by 2. The rectangles are (0,0,1,1) and (1,1,2,2), so the primary colour
        // takes the top-left and bottom-right cells and the background keeps the other two.
        width = getSize(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());
        GuardedValue plainBrush = new GuardedValue(symbol.getPrimaryColor());

        PdfPath2 graphicsPath = new PdfPath2();
        graphicsPath.addRectangle(0.0f, 0.0f, (width / 2) + 0.0f, (width / 2) + 0.0f);
        graphicsPath.addRectangle((width / 2) + 0.0f, (width / 2) + 0.0f, (width) + 0.0f, (width) + 0.0f);

        canvas.fillPath(plainBrush, graphicsPath);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws four dots in a diamond layout.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawDiamond(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float height;
        PdfCanvas2 canvas;
        // Serves types 6 to 9 and 14 to 17.
        width = getSize(symbol);
        height = getHeight(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        GuardedValue plainBrush;
        // Types 6 to 9 draw primary dots on a secondary background; types 14 to 17 swap the two
        // colours.
        switch (symbol.getType()) {
            case 6:
            case 7:
            case 8:
            case 9:

                fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), height.intValue());
                plainBrush = new GuardedValue(symbol.getPrimaryColor());
                break;
            default:

                fillBackground(canvas, symbol.getPrimaryColor(), width.intValue(), height.intValue());
                plainBrush = new GuardedValue(symbol.getSecondaryColor());
                break;
        }

        PdfPath2 graphicsPath = new PdfPath2();

        // The 1 by 1 dots sit at the midpoints of the four edges. For type 7 (8 by 4) they are at
        // (0,2), (4,0), (4,4) and (8,2); the right and bottom dots start at x = width and y =
        // height.
        graphicsPath.addRectangle(0.0f, (height / 2) + 0.0f, 1.0f, 1.0f);
        graphicsPath.addRectangle((width / 2) + 0.0f, 0.0f, 1.0f, 1.0f);
        graphicsPath.addRectangle((width / 2) + 0.0f, (height) + 0.0f, 1.0f, 1.0f);
        graphicsPath.addRectangle((width) + 0.0f, (height / 2) + 0.0f, 1.0f, 1.0f);

        canvas.fillPath(plainBrush, graphicsPath);

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws a single vertical bar.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawSingleBar(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Used for types 1, 24, 26 and 28. The bar is a vertical line at x = stroke - 1 running
        // from y 0 to width. For type 28 (4.2, stroke 2) that is x 1, and the length uses width
        // because these rows are square.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

        canvas.drawLine(new Pen(symbol.getPrimaryColor(), borderWidth),
                borderWidth - 1, 0f, (float) (borderWidth - 1), (float) (width));

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Draws an X across the tile; type 44 adds vertical lines every two pixels.
     *
     * @param world  目标画布。
     * @param symbol 符号绘制参数。
     * @return 绘制成功返回 true。
     */
    private static boolean drawGridLines(Image2 world, ImageSymbol symbol) {
        java.lang.Boolean disposeCanvas = false;
        java.lang.Float width;
        java.lang.Float borderWidth;
        PdfCanvas2 canvas;
        // Serves types 10 and 13 (4 by 4) and types 44 and 51 (8 by 8). Type 13 alone swaps the
        // colours of the background and the diagonals.
        width = getSize(symbol);
        borderWidth = getStrokeWidth(symbol);
        if ((canvas = createCanvas(world, 1, false)) == null) {
            return disposeCanvas;
        }

        Pen pen;
        if (symbol.getType() == 13) {
            fillBackground(canvas, symbol.getPrimaryColor(), width.intValue(), width.intValue());

            pen = new Pen(symbol.getSecondaryColor(), borderWidth);
        } else {
            fillBackground(canvas, symbol.getSecondaryColor(), width.intValue(), width.intValue());

            pen = new Pen(symbol.getPrimaryColor(), borderWidth);
        }

        // Both diagonals run corner to corner, (0,0)-(w,w) and (w,0)-(0,w), forming an X.
        canvas.drawLine(pen, 0.0f, 0.0f, width + 0.0f, width + 0.0f);
        canvas.drawLine(pen, width + 0.0f, 0.0f, 0.0f, width + 0.0f);

        if (symbol.getType() == 44) {
            pen = new Pen(symbol.getSecondaryColor(), borderWidth);

            // i and j advance together by 2 from 1. For width 8 the secondary vertical lines land
            // at x 1, 3, 5 and 7, and the loop ends when i reaches 9. They are drawn after the X,
            // so they cross it at every other column.
            float i = 1;
            float j = 1;

            while (i <= width) {
                canvas.drawLine(pen, j, 0.0f, j, width);

                i = 2 + j;
                j = i;
            }
        }

        canvas.dispose();

        disposeCanvas = true;
        return disposeCanvas;
    }

    /**
     * Returns the held instance, not a copy, so changes made through it alter what later renders
     * draw.
     */
    public PdfColor getPrimaryColor() {
        return primaryColor;
    }

    public int getType() {
        return type;
    }

    public PdfColor getSecondaryColor() {
        return secondaryColor;
    }

    @Override
    public Object deepClone() {
        // The new symbol copies the cloned colours into fresh instances in its constructor, so the
        // clone shares no colour instance with this one.
        return new ImageSymbol(type, primaryColor.Clone(), secondaryColor.Clone());
    }

    @Override
    public ColorInfo getColorInfo() {
        // Colour information comes from the primary colour only; the secondary colour is not
        // consulted.
        return primaryColor.getColorInfo();
    }
}
