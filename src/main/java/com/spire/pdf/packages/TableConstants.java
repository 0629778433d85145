package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

/**
 * Helpers for parsing path data, flattening arcs into Bezier curves and clipping image elements.
 */
public class TableConstants {

    public static float defaultSize = 10.0F;
    private static PdfUnitConvertor unitConvertor = new PdfUnitConvertor();

    public static PdfRectangle2 parsePathData(DrawItem item)
    {
        PdfRectangle2 emptyBounds = PdfRectangle2.origin();
        String pathText = new PathTextExtractor().extractPath(item);

        PathTokenizer tokenizer = new PathTokenizer(pathText);
        tokenizer.setPosition(0);
        Point4 current = Point4.origin();
        Point4 subpathStart = Point4.origin();

        PdfPath2 path = new PdfPath2();

        char previousCommand = '\u0000';
        Point4 lastControl = Point4.origin();

        char command;

        while ( (command = tokenizer.nextCommand()) != '\u0000' )
        {
            switch (command)
            {
                case 'A':
                case 'a':
                {
                    Point4[] radiusHolder = {null};
                    boolean hasRadius = tokenizer.readPoints(radiusHolder);
                    Point4 radius = radiusHolder[0];
                    if (hasRadius)
                    {
                        float[] rotationHolder = {0.0F};
                        tokenizer.readNumber(rotationHolder);
                        float rotationOffset = rotationHolder[0];

                        float[] largeArcHolder = {0.0F};
                        tokenizer.readNumber(largeArcHolder);
                        float largeArcFlag = largeArcHolder[0];

                        float[] sweepHolder = {0.0F};
                        tokenizer.readNumber(sweepHolder);
                        float sweepFlag = sweepHolder[0];

                        Point4[] destinationHolder = {null};
                        tokenizer.readPoints(destinationHolder);
                        Point4 destination = destinationHolder[0];

                        boolean isRelative = (command == 'a');
                        List curvePoints;

                        if (isRelative)
                        {
                            destination = new Point4(current.getX() + destination.getX(),
                                    current.getY() + destination.getY());
                            curvePoints = arcToCurves(current, destination, radius.getX(),
                                    radius.getY(), (double) rotationOffset, largeArcFlag == 1.0, sweepFlag != 1.0);
                        }
                        else
                        {
                            curvePoints = arcToCurves(current, destination, radius.getX(), radius.getY(),
                                    (double) rotationOffset, largeArcFlag == 1.0, sweepFlag != 1.0);
                        }

                        if (curvePoints.size() == 0)
                        {
                            path.addLineBetween(current, destination);
                        }
                        else if (curvePoints.size() < 0)
                        {
                            previousCommand = command;
                            continue;
                        }

                        path.addBezierPoints((Point4[]) curvePoints.toArray(new Point4[0]));
                        current = (Point4) curvePoints.get_Item(curvePoints.size() - 1);
                        curvePoints.clear();
                    }

                    previousCommand = command;
                    continue;
                }
                case 'C':
                case 'c':
                {
                    boolean isRelative = (command == 'c');

                    new List();
                    List curvePoints = new List();
                    curvePoints.add(current);
                    Point4[] points = tokenizer.readAllPoints();

                    for (Point4 point : points)
                    {
                        if (isRelative)
                        {
                            curvePoints.add(new Point4(current.getX() + point.getX(), point.getY() + current.getY()));
                        }
                        else
                        {
                            curvePoints.add(point);
                        }
                    }

                    if ((curvePoints.size() - 1) % 3 == 0)
                    {
                        path.addBezierPoints((Point4[]) curvePoints.toArray(new Point4[0]));
                    }
                    else
                    {
                        path.addLinePath((Point4[]) curvePoints.toArray(new Point4[0]));
                    }

                    current = (Point4) curvePoints.get_Item(curvePoints.size() - 1);
                    lastControl = (Point4) curvePoints.get_Item(curvePoints.size() - 2);

                    curvePoints.clear();
                    previousCommand = command;
                    continue;
                }
                case 'F':
                {
                    float[] modeHolder = {0.0F};
                    boolean hasMode = tokenizer.readNumber(modeHolder);
                    float mode = modeHolder[0];
                    if (hasMode)
                    {
                        path.setMode(mode == 0.0F ? 0 : 1);
                    }

                    previousCommand = command;
                    continue;
                }
                case 'H':
                {
                    float[] xHolder = {0.0F};
                    boolean hasX = tokenizer.readNumber(xHolder);
                    float x = xHolder[0];
                    if (hasX && current != null)
                    {
                        float y = current.getY();
                        Point4 target = new Point4(x, y);

                        path.addLineBetween(current, target);
                        current = new Point4(x, current.getY());
                    }

                    previousCommand = command;
                    continue;
                }
                case 'L':
                case 'l':
                {
                    Point4[] pointHolder = {null};

                    while (tokenizer.readPoints(pointHolder))
                    {
                        Point4 target = pointHolder[0];
                        if (command == 'l')
                        {
                            target = new Point4(current.getX() + target.getX(), target.getY() + current.getY());
                        }

                        path.addLineBetween(current, target);
                        current = target;
                    }

                    previousCommand = command;
                    continue;
                }
                case 'M':
                case 'm':
                {
                    Point4[] pointHolder = {null};
                    boolean hasPoint = tokenizer.readPoints(pointHolder);
                    Point4 target = pointHolder[0];
                    if (hasPoint)
                    {
                        path.resetFirst();
                        if (command == 'm')
                        {
                            current = new Point4(current.getX() + target.getX(), current.getY() + target.getY());
                        }
                        else
                        {
                            current = target;
                        }

                        subpathStart = current;
                    }

                    previousCommand = command;
                    continue;
                }
                case 'S':
                case 's':
                {
                    boolean isRelative = (command == 's');

                    new List();
                    List curvePoints = new List();
                    curvePoints.add(current);
                    Point4[] points = tokenizer.readSmoothPoints();

                    if (points.length == 2)
                    {
                        // the first control point mirrors the previous curve's last control point
                        if (previousCommand == 's' || previousCommand == 'S' || previousCommand == 'C' || previousCommand == 'c')
                        {
                            curvePoints.add(new Point4(current.getX() - lastControl.getX() + current.getX(), current.getY() - lastControl.getY() + current.getY()));
                        }
                        else
                        {
                            curvePoints.add(current);
                        }
                    }
                    else
                    {
                        continue;
                    }

                    if (isRelative)
                    {
                        curvePoints.add(new Point4(points[0].getX() + current.getX(), points[0].getY() + current.getY()));
                        curvePoints.add(new Point4(points[1].getX() + current.getX(), current.getY() + points[1].getY()));
                    }
                    else
                    {
                        curvePoints.add(new Point4(points[0].getX(), points[0].getY()));
                        curvePoints.add(new Point4(points[1].getX(), points[1].getY()));
                    }

                    path.addBezierPoints((Point4[]) curvePoints.toArray(new Point4[0]));
                    current = (Point4) curvePoints.get_Item(curvePoints.size() - 1);
                    lastControl = (Point4) curvePoints.get_Item(curvePoints.size() - 2);

                    curvePoints.clear();
                    previousCommand = command;
                    continue;
                }
                case 'V':
                {
                    float[] yHolder = {0.0F};
                    boolean hasY = tokenizer.readNumber(yHolder);
                    float y = yHolder[0];
                    if (hasY && current != null)
                    {
                        Point4 target = new Point4(current.getX(), y);

                        path.addLineBetween(current, target);
                        current = new Point4(current.getX(), y);
                    }

                    previousCommand = command;
                    continue;
                }
                case 'Z':
                case 'z':
                    if (tokenizer.hasNumber())
                    {
                        path.closePath();
                    }
                    else
                    {
                        path.finishPath();
                        previousCommand = command;
                        current = subpathStart;
                    }
                    continue;
                case 'h':
                {
                    float[] dxHolder = {0.0F};
                    boolean hasDx = tokenizer.readNumber(dxHolder);
                    float dx = dxHolder[0];
                    if (hasDx)
                    {
                        float targetX = current.getX() + dx;
                        float targetY = current.getY();

                        path.addLineBetween(current, new Point4(targetX, targetY));
                        current = new Point4(dx + current.getX(), current.getY());
                    }
                    previousCommand = command;
                    continue;
                }
                case 'v':
                {
                    float[] dyHolder = {0.0F};
                    boolean hasDy = tokenizer.readNumber(dyHolder);
                    float dy = dyHolder[0];
                    if (hasDy)
                    {
                        float targetX = current.getX();
                        float targetY = current.getY() + dy;

                        path.addLineBetween(current, new Point4(targetX, targetY));
                        current = new Point4(current.getX(), current.getY() + dy);
                    }

                    previousCommand = command;
                    continue;
                }
            }
        }
        PdfRectangle2 bounds = path.getPathData().getPoints().length > 0 && allPointsFinite(path.getPathData().getPoints())
                ? path.getBoundingBox()
                : emptyBounds;

        path.dispose();
        return bounds;
    }

    private static List arcToCurves(Point4 start, Point4 end,
                                    float radiusX, float radiusY, double rotation, boolean largeArc, boolean sweep)
    {
        List result = new List();
        result.add(start);

        int radiiScaled = 0;
        double halfDx = (end.getX() - start.getX()) / 2.0F;
        double halfDy = (end.getY() - start.getY()) / 2.0F;
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        Point4 delta = new Point4(dx, dy);
        float dxSquared = delta.getX() * delta.getX();
        float deltaY = delta.getY();
        double halfLength = Math.sqrt(delta.getY() * deltaY + dxSquared) / 2.0;

        double angle = -rotation * 0.017453292519943295;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);

        double unitX = (halfDx * cos - halfDy * sin) / radiusX;
        double unitY = (halfDx * sin + halfDy * cos) / radiusY;

        double lengthSquared = unitX * unitX + unitY * unitY;
        double centerOffsetY;
        double centerOffsetX;

        if (lengthSquared > 1.0)
        {
            // radii too small to reach the end point: enlarge them
            double scale = Math.sqrt(lengthSquared);
            radiusX *= (float) scale;
            radiusY *= (float) scale;
            radiiScaled = 1;
            unitX /= scale;
            unitY /= scale;
            centerOffsetY = 0.0;
            centerOffsetX = 0.0;
        }
        else
        {
            double factor = Math.sqrt((1.0 - lengthSquared) / lengthSquared);
            if (largeArc == sweep)
            {
                centerOffsetX = -factor * unitY;
                centerOffsetY = factor * unitX;
            }
            else
            {
                centerOffsetX = factor * unitY;
                centerOffsetY = -factor * unitX;
            }
        }

        Point4 startVector = new Point4((float)(-unitX - centerOffsetX), (float)(-unitY - centerOffsetY));

        Point4 endVector = new Point4((float)(unitX - centerOffsetX), (float)(unitY - centerOffsetY));

        double centerY = radiiScaled == 0 ? -sin * radiusX * centerOffsetX + radiusY * cos * centerOffsetY : 0.0;
        float m11 = (float) cos * radiusX;
        float m12 = (float) -sin * radiusX;
        float m21 = (float) sin * radiusY;
        float m22 = (float) cos * radiusY;
        float offsetX = (float) (radiiScaled == 0 ? radiusX * cos * centerOffsetX + radiusY * sin * centerOffsetY : 0.0)
                + (end.getX() + start.getX()) / 2.0F;
        float offsetY = (float) centerY + (end.getY() + start.getY()) / 2.0F;

        AffineMatrix matrix = new AffineMatrix(m11, m12, m21, m22, offsetX, offsetY);

        double[] stepCosHolder = {0.0};
        double[] stepSinHolder = {0.0};
        int[] segmentCountHolder = {0};
        computeArcParams(startVector, endVector, largeArc, sweep, stepCosHolder, stepSinHolder, segmentCountHolder);
        double stepCos = stepCosHolder[0];
        double stepSin = stepSinHolder[0];
        int segmentCount = segmentCountHolder[0];

        double handleLength = computeArcSweep(stepCos, 1.0);

        if (sweep)
        {
            handleLength = -handleLength;
        }

        float tangentX = (float) -handleLength * startVector.getY();
        float tangentY = (float) handleLength * startVector.getX();
        Point4 tangent = new Point4(tangentX, tangentY);
        Point4.origin();
        Point4.origin();

        if (!Double.isNaN(centerOffsetX) || !Double.isNaN(centerOffsetY))
        {
            for (int segment = 1; segment < segmentCount; segment++)
            {
                float nextX = (float) (startVector.getX() * stepCos - startVector.getY() * stepSin);
                float nextY = (float) (startVector.getX() * stepSin + startVector.getY() * stepCos);
                Point4 next = new Point4(nextX, nextY);

                float nextTangentX = (float) -handleLength * next.getY();
                float nextTangentY = (float) handleLength * next.getX();
                Point4 nextTangent = new Point4(nextTangentX, nextTangentY);

                float control1X = startVector.getX() + tangent.getX();
                float startY = startVector.getY();
                float control1Y = tangent.getY() + startY;
                Point4 control1 = new Point4(control1X, control1Y);

                float control2X = next.getX() - nextTangent.getX();
                float control2Y = next.getY() - nextTangent.getY();

                Point4[] segmentPoints = {control1, new Point4(control2X, control2Y), next};

                matrix.transformPoints(segmentPoints);

                result.addRange(segmentPoints);
                tangent = nextTangent;
                startVector = next;
            }

            float endTangentX = (float) -handleLength * endVector.getY();
            float endTangentY = (float) handleLength * endVector.getX();
            Point4 endTangent = new Point4(endTangentX, endTangentY);

            float control1X = startVector.getX() + tangent.getX();
            float control1Y = startVector.getY() + tangent.getY();
            Point4 control1 = new Point4(control1X, control1Y);

            float control2X = endVector.getX() - endTangent.getX();
            float control2Y = endVector.getY() - endTangent.getY();

            Point4[] lastPoints = {control1, new Point4(control2X, control2Y)};
            matrix.transformPoints(lastPoints);
            result.addRange(lastPoints);
        }

        result.add(new Point4(end.getX(), end.getY()));
        matrix.dispose();

        return result;
    }

    private static boolean allPointsFinite(Point4[] points)
    {
        if (points == null || points.length < 1)
        {
            throw new IllegalArgumentException(MetricsTable.decodeString(""));
        }

        for (Point4 point : points)
        {
            if (point.getX() < -2.1474836E09F || point.getX() > 2.1474836E09F ||
                    point.getY() < -2.1474836E09F || point.getY() > 2.1474836E09F)
            {
                return false;
            }
        }

        return true;
    }

    public static boolean isNumericValue(String str) {

        if (!StringUtils2.isNullOrEmpty(str) && str.length() != 0) {
            for (int i = 0; i < str.length(); i++) {
                if ((str.charAt(i) < '0' || str.charAt(i) > '9') && str.charAt(i) != '%' && str.charAt(i) != ',' && str.charAt(i) != '-' && str.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public static String extractFontName(String fontName) {
        String[] plusSplit = StringUtils2.splitOnChar(StringUtils2.splitOnChar(fontName, ',')[0], '+');
        String fontNameWithoutStyle = plusSplit.length > 1 ? plusSplit[1] : plusSplit[0];
        if (fontNameWithoutStyle.indexOf(40) > 0) {
            fontNameWithoutStyle = fontNameWithoutStyle.substring(0, fontNameWithoutStyle.indexOf(40) + 0);
        }

        if (fontNameWithoutStyle.contains(MetricsTable.decodeString(""))) {
            fontNameWithoutStyle = fontNameWithoutStyle.replace(StringDecoderC3.decodeString(""), "");
        }

        if (fontNameWithoutStyle.contains("")) {
            fontNameWithoutStyle = StringUtils2.splitOnChar(fontNameWithoutStyle, '-')[0];
        }

        return fontNameWithoutStyle;
    }

    public static String normalizeSymbols(String str)
    {
        return str.replace(MetricsTable.decodeString(""), StringDecoderC3.decodeString(""))
                .replace("", MetricsTable.decodeString(""))
                .replace("", StringDecoderC3.decodeString(""))
                .replace("", MetricsTable.decodeString(""))
                .replace("", StringDecoderC3.decodeString(""));
    }

    public static float roundUp(float value) {
        return (float) Math.ceil(value);
    }

    private static double computeArcSweep(double cosine, double radius)
    {
        double radiusSquared = radius * radius;
        double half;
        double difference;
        double differenceRoot;

        half = (radiusSquared + cosine) / 2.0;
        if (half < 0.0)
        {
            return 0.0;
        }
        difference = radiusSquared - half;
        if (difference <= 0.0)
        {
            return 0.0;
        }
        differenceRoot = Math.sqrt(difference);
        double halfRoot = Math.sqrt(half);

        if (4.0 * (radius - halfRoot) / 3.0 <= 1.0E-6 * differenceRoot)
        {
            return 0.0;
        }

        return (radius - halfRoot) * 4.0 / differenceRoot / 3.0;
    }

    private static void computeArcParams(Point4 startVector, Point4 endVector,
                                         boolean largeArc, boolean sweep,
                                         double[] stepCos, double[] stepSin, int[] segmentCount)
    {
        stepCos[0] = startVector.getX() * endVector.getX() + startVector.getY() * endVector.getY();
        stepSin[0] = startVector.getX() * endVector.getY() - startVector.getY() * endVector.getX();

        if (stepCos[0] >= 0.0)
        {
            if (!largeArc)
            {
                segmentCount[0] = 1;
                return;
            } else
            {
                segmentCount[0] = 4;
            }
        } else
        {
            if (largeArc)
            {
                segmentCount[0] = 3;
            }
            else
            {
                segmentCount[0] = 2;
            }
        }

        double sweepAngle = Math.atan2(stepSin[0], stepCos[0]);
        if (!sweep)
        {
            if (sweepAngle < 0.0)
            {
                sweepAngle += 2.0 * 3.141592653589793;
            }
        }
        else
        {
            if (sweepAngle > 0.0)
            {
                sweepAngle -= 2.0 * 3.141592653589793;
            }
        }
        sweepAngle /= segmentCount[0];
        stepCos[0] = Math.cos(sweepAngle);
        stepSin[0] = Math.sin(sweepAngle);
    }

    public static String indexToLetters(int index)
    {
        if (index < 0 || index > 16383)
        {
            throw new IllegalArgumentException();
        }
        String letters = Character.toString((char)(index % 26 + 65));
        if (index < 26)
        {
            return letters;
        }
        int remaining = index / 26;
        while (remaining > 0)
        {
            int letter = (remaining - 1) % 26;
            remaining = (remaining - 1) / 26;
            letters = Character.toString((char) (letter + 65)) + letters;
        }
        return letters;
    }

    public static void clipAndDrawImage(ElementCollector collector, PdfElement2 element)
    {
        int clipHeight = 0;
        float clipY = 0.0F;

        PdfRectangle2 imageRect = new PdfRectangle2(element.getLeft(), element.getTop(), element.getWidth(), element.getHeight());

        PdfRectangle2 bounds = element.getBounds();

        float clipX;
        int clipWidth;
        if (bounds.getX() <= imageRect.getX() &&
                bounds.getX() + bounds.getWidth() >= imageRect.getX())
        {
            clipX = imageRect.getX();
            if (bounds.getX() + bounds.getWidth() > imageRect.getX() +
                    imageRect.getWidth())
            {
                clipWidth = (int) imageRect.getWidth();
            } else
            {
                clipWidth = (int) ((bounds.getX() + bounds.getWidth()) - imageRect.getX());
            }
        } else
        {
            clipWidth = 0;
            clipX = 0.0F;
        }
        if (bounds.getX() > imageRect.getX() &&
                bounds.getX() < imageRect.getX() + imageRect.getWidth())
        {
            clipX = bounds.getX();
            clipWidth = (int) (Math.min(imageRect.getX() + imageRect.getWidth(),
                    bounds.getX() + bounds.getWidth()) - bounds.getX());
        }
        if (bounds.getY() <= imageRect.getY() &&
                bounds.getY() + bounds.getHeight() >= imageRect.getY())
        {
            clipY = imageRect.getY();
            if (bounds.getY() + bounds.getHeight() > imageRect.getY() +
                    imageRect.getHeight())
            {
                clipHeight = (int) imageRect.getHeight();
            } else
            {
                clipHeight = (int) ((bounds.getY() + bounds.getHeight()) - imageRect.getY());
            }
        }
        if (bounds.getY() > imageRect.getY() &&
                bounds.getY() < imageRect.getY() + imageRect.getHeight())
        {
            clipY = bounds.getY();
            clipHeight = (int) (Math.min(imageRect.getY() + imageRect.getHeight(),
                    bounds.getY() + bounds.getHeight()) - bounds.getY());
        }

        int fullWidth = (int) (imageRect.getX() + imageRect.getWidth()) + 1;
        int fullHeight = (int) (imageRect.getY() + imageRect.getHeight()) + 1;

        if (fullWidth < 1 || fullHeight < 1 || fullWidth > 10000 || fullHeight > 10000)
        {
            return;
        }

        PdfBitmap4 fullBitmap = new PdfBitmap4(fullWidth, fullHeight);
        PdfCanvas2 canvas = PdfCanvas2.of(fullBitmap);

        try
        {
            canvas.clear(new PdfColor());
            canvas.setCompositingQuality(2);
            canvas.setSmoothingMode(2);
            canvas.setInterpolationMode(7);
            canvas.setPageUnit(2);

            canvas.drawImage(TypeCast.as(element, ImageState.class).getSourceRect(),
                    imageRect, new PdfRectangle2(0.0F, 0.0F, TypeCast.as(element, ImageState.class).getSourceRect().getWidth(),
                            TypeCast.as(element, ImageState.class).getSourceRect().getHeight()),
                    2);
        }
        finally
        {
            if (canvas != null)
            {
                canvas.dispose();
            }
        }

        if (clipWidth >= 1 && clipHeight >= 1)
        {
            PdfBitmap4 clippedBitmap = new PdfBitmap4(clipWidth, clipHeight);
            PdfCanvas2 clipCanvas = PdfCanvas2.of(clippedBitmap);
            try
            {
                clipCanvas.clear(new PdfColor());
                clipCanvas.setCompositingQuality(2);
                clipCanvas.setSmoothingMode(2);
                clipCanvas.setInterpolationMode(7);
                clipCanvas.setPageUnit(2);

                clipCanvas.drawImage(fullBitmap,
                        new PdfRectangle2(0.0F, 0.0F, clipWidth, clipHeight),
                        new PdfRectangle2(clipX, clipY, clipWidth, clipHeight), 2);

                element.setX(clipX);
                element.setY(clipY);
                element.setWidth(clipWidth);
                element.setHeight(clipHeight);

                TypeCast.as(element, ImageState.class).setImage(clippedBitmap);
                collector.addElement(element);
            }
            finally
            {
                if (clipCanvas != null)
                {
                    clipCanvas.dispose();
                }
            }
        }
        else if (clipWidth < 0 || clipHeight < 0)
        {
            collector.addElement(element);
        }
    }

    public static void applyScaleAndClip(PdfElement2 element)
    {
        float clipY = 0.0F;
        int clipHeight = 0;

        element.setWidth((int) (element.getWidth() * element.getMatrix()[0]));
        element.setHeight((int) (element.getHeight() * element.getMatrix()[3]));

        PdfRectangle2 imageRect = new PdfRectangle2(element.getLeft(), element.getTop(), element.getWidth(), element.getHeight());
        PdfRectangle2 bounds = element.getBounds();

        float clipX;
        int clipWidth;
        if (bounds.getX() <= imageRect.getX() &&
                bounds.getX() + bounds.getWidth() >= imageRect.getX())
        {
            clipX = imageRect.getX();
            if (bounds.getX() + bounds.getWidth() > imageRect.getX() +
                    imageRect.getWidth())
            {
                clipWidth = (int) imageRect.getWidth();
            } else
            {
                clipWidth = (int) ((bounds.getX() + bounds.getWidth()) - imageRect.getX());
            }
        } else
        {
            clipWidth = 0;
            clipX = 0.0F;
        }
        if (bounds.getX() > imageRect.getX() &&
                bounds.getX() < imageRect.getX() + imageRect.getWidth())
        {
            clipX = bounds.getX();
            clipWidth = (int) (Math.min(imageRect.getX() + imageRect.getWidth(),
                    bounds.getX() + bounds.getWidth()) - bounds.getX());
        }
        if (bounds.getY() <= imageRect.getY() &&
                bounds.getY() + bounds.getHeight() >= imageRect.getY())
        {
            clipY = imageRect.getY();
            if (bounds.getY() + bounds.getHeight() > imageRect.getY() +
                    imageRect.getHeight())
            {
                clipHeight = (int) imageRect.getHeight();
            } else
            {
                clipHeight = (int) ((bounds.getY() + bounds.getHeight()) - imageRect.getY());
            }
        }
        if (bounds.getY() > imageRect.getY() &&
                bounds.getY() < imageRect.getY() + imageRect.getHeight())
        {
            clipY = bounds.getY();
            clipHeight = (int) (Math.min(imageRect.getY() + imageRect.getHeight(),
                    bounds.getY() + bounds.getHeight()) - bounds.getY());
        }

        element.setX(clipX);
        element.setY(clipY);
        element.setWidth(clipWidth);
        element.setHeight(clipHeight);
    }

    public static void clipAndDrawInPoints(ElementCollector collector, PdfElement2 element)
    {
        int clipHeight = 0;
        float clipY = 0.0F;

        PdfRectangle2 imageRect = new PdfRectangle2(element.getLeft(), element.getTop(), element.getWidth(), element.getHeight());

        // bounds converted from points and rounded up
        PdfRectangle2 bounds = new PdfRectangle2(
                roundUp(unitConvertor.toBaseUnits(element.getBounds().getX(), PdfGraphicsUnit.Point)),
                roundUp(unitConvertor.toBaseUnits(element.getBounds().getY(), PdfGraphicsUnit.Point)),
                roundUp(unitConvertor.toBaseUnits(element.getBounds().getWidth(), PdfGraphicsUnit.Point)),
                roundUp(unitConvertor.toBaseUnits(element.getBounds().getHeight(), PdfGraphicsUnit.Point)));

        float clipX;
        int clipWidth;
        if (bounds.getX() <= imageRect.getX() &&
                bounds.getX() + bounds.getWidth() >= imageRect.getX())
        {
            clipX = imageRect.getX();
            if (bounds.getX() + bounds.getWidth() > imageRect.getX() +
                    imageRect.getWidth())
            {
                clipWidth = (int) imageRect.getWidth();
            } else
            {
                clipWidth = (int) ((bounds.getX() + bounds.getWidth()) - imageRect.getX());
            }
        } else
        {
            clipWidth = 0;
            clipX = 0.0F;
        }
        if (bounds.getX() > imageRect.getX() &&
                bounds.getX() < imageRect.getX() + imageRect.getWidth())
        {
            clipX = bounds.getX();
            clipWidth = (int) (Math.min(imageRect.getX() + imageRect.getWidth(),
                    bounds.getX() + bounds.getWidth()) - bounds.getX());
        }
        if (bounds.getY() <= imageRect.getY() &&
                bounds.getY() + bounds.getHeight() >= imageRect.getY())
        {
            clipY = imageRect.getY();
            if (bounds.getY() + bounds.getHeight() > imageRect.getY() +
                    imageRect.getHeight())
            {
                clipHeight = (int) imageRect.getHeight();
            } else
            {
                clipHeight = (int) ((bounds.getY() + bounds.getHeight()) - imageRect.getY());
            }
        }
        if (bounds.getY() > imageRect.getY() &&
                bounds.getY() < imageRect.getY() + imageRect.getHeight())
        {
            clipY = bounds.getY();
            clipHeight = (int) (Math.min(imageRect.getY() + imageRect.getHeight(),
                    bounds.getY() + bounds.getHeight()) - bounds.getY());
        }

        if (clipWidth >= 1 && clipHeight >= 1)
        {
            element.setX(clipX);
            element.setY(clipY);
            element.setWidth(clipWidth);
            element.setHeight(clipHeight);

            collector.addElement(element);
        }
    }

    public static boolean clipAndDrawScaled(ElementCollector collector, PdfElement2 element)
    {
        float scaleY = 1.0F;
        float clipY = 0.0F;
        boolean clipped = false;

        float scaleX;
        if (element.getMatrix()[0] != 0.0F)
        {
            scaleX = Math.abs(1.0F / element.getMatrix()[0]);
        }
        else
        {
            scaleX = 1.0F;
        }
        if (element.getMatrix()[3] != 0.0F)
        {
            scaleY = Math.abs(1.0F / element.getMatrix()[3]);
        }

        PdfRectangle2 imageRect = new PdfRectangle2(element.getLeft() * scaleX, element.getTop() * scaleY, element.getWidth(), element.getHeight());

        PdfRectangle2 bounds = new PdfRectangle2(element.getBounds().getX() * scaleX,
                element.getBounds().getY() * scaleY, scaleX * element.getBounds().getWidth(),
                scaleY * element.getBounds().getHeight());

        float clipX;
        int clipWidth;
        if (bounds.getX() <= imageRect.getX() &&
                bounds.getX() + bounds.getWidth() >= imageRect.getX())
        {
            clipX = imageRect.getX();
            if (bounds.getX() + bounds.getWidth() > imageRect.getX() +
                    imageRect.getWidth())
            {
                clipWidth = (int) imageRect.getWidth();
            } else
            {
                clipWidth = (int) ((bounds.getX() + bounds.getWidth()) - imageRect.getX());
            }
        } else
        {
            clipWidth = 0;
            clipX = 0.0F;
        }
        if (bounds.getX() > imageRect.getX() &&
                bounds.getX() < imageRect.getX() + imageRect.getWidth())
        {
            clipX = bounds.getX();
            clipWidth = (int) (Math.min(imageRect.getX() + imageRect.getWidth(),
                    bounds.getX() + bounds.getWidth()) - bounds.getX());
        }
        int clipHeight;
        if (bounds.getY() <= imageRect.getY() &&
                bounds.getY() + bounds.getHeight() >= imageRect.getY())
        {
            clipY = imageRect.getY();
            if (bounds.getY() + bounds.getHeight() > imageRect.getY() +
                    imageRect.getHeight())
            {
                clipHeight = (int) imageRect.getHeight();
            } else
            {
                clipHeight = (int) ((bounds.getY() + bounds.getHeight()) - imageRect.getY());
            }
        } else
        {
            clipHeight = 0;
        }
        if (bounds.getY() > imageRect.getY() &&
                bounds.getY() < imageRect.getY() + imageRect.getHeight())
        {
            clipY = bounds.getY();
            clipHeight = (int) (Math.min(imageRect.getY() + imageRect.getHeight(),
                    bounds.getY() + bounds.getHeight()) - bounds.getY());
        }

        int fullWidth = (int) (imageRect.getX() + imageRect.getWidth()) + 1;
        int fullHeight = (int) (imageRect.getY() + imageRect.getHeight()) + 1;

        if ((fullWidth >= 1 && fullHeight >= 1) && (fullWidth <= 10000 && fullHeight <= 10000))
        {
            PdfBitmap4 fullBitmap = new PdfBitmap4(fullWidth, fullHeight,
                    TypeCast.as(element, ImageState.class).getSourceRect().getColorModel());
            PdfCanvas2 canvas = PdfCanvas2.of(fullBitmap);

            try
            {
                // this pixel format gets a transparent background
                if (fullBitmap.getColorModel() == 2498570)
                {
                    canvas.clear(PdfColor.fromArgb(0, 0, 0, 0));
                }
                else
                {
                    canvas.setBackground(PdfColor.DUMMY());
                }

                canvas.setCompositingQuality(2);
                canvas.setSmoothingMode(2);
                canvas.setInterpolationMode(7);
                canvas.setPageUnit(2);

                canvas.drawImage(TypeCast.as(element, ImageState.class).getSourceRect(), imageRect,
                        new PdfRectangle2(0.0F, 0.0F, TypeCast.as(element, ImageState.class).getSourceRect().getWidth(),
                                TypeCast.as(element, ImageState.class).getSourceRect().getHeight()), 2);
            }
            finally
            {
                if (canvas != null)
                {
                    canvas.dispose();
                }
            }

            if (clipWidth >= 1 && clipHeight >= 1)
            {
                PdfBitmap4 clippedBitmap = new PdfBitmap4(clipWidth, clipHeight, fullBitmap.getColorModel());
                PdfCanvas2 clipCanvas = PdfCanvas2.of(clippedBitmap);
                try
                {
                    if (clippedBitmap.getColorModel() == 2498570)
                    {
                        clipCanvas.clear(PdfColor.fromArgb(0, 0, 0, 0));
                    }
                    else
                    {
                        clipCanvas.setBackground(PdfColor.DUMMY());
                    }
                    clipCanvas.setCompositingQuality(2);
                    clipCanvas.setSmoothingMode(2);
                    clipCanvas.setInterpolationMode(7);
                    clipCanvas.setPageUnit(2);

                    clipCanvas.drawImage(fullBitmap,
                            new PdfRectangle2(0.0F, 0.0F, clipWidth, clipHeight),
                            new PdfRectangle2(clipX, clipY, clipWidth, clipHeight),
                            2);

                    TypeCast.as(element, ImageState.class).clipRect(new PdfRectangle2(clipX * Math.abs(element.getMatrix()[0]), clipY *
                            Math.abs(element.getMatrix()[3]), clipWidth *
                            Math.abs(element.getMatrix()[0]), clipHeight *
                            Math.abs(element.getMatrix()[3])));

                    applyScaleAndClip(element);
                    TypeCast.as(element, ImageState.class).setImage(clippedBitmap);
                    TypeCast.as(element, ImageState.class).setDirty(true);
                    collector.addElement(element);
                }
                finally
                {
                    if (clipCanvas != null)
                    {
                        clipCanvas.dispose();
                    }
                }
                clipped = true;
            }
        }
        return clipped;
    }

}
