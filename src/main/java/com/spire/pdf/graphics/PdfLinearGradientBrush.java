/*
 * Builds an axial (ShadingType 2) PDF gradient brush and keeps its shading dictionary in step with
 * the brush's geometry and colours. Each public constructor first runs the two-colour constructor,
 * which sets up the colour blend and the shading. It then works out a start and end point from
 * explicit points, from a rectangle and an angle, or from a rectangle and a mode, and updateCoords
 * writes them as the Coords array. Changes to the colours, the blend or the custom blend rebuild
 * colorBlend and call updatePattern, which regenerates the sampled shading function. deepClone
 * gives the copy its own pattern and shading dictionaries and then replays the same setup steps on
 * them.
 */
package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.pdf.packages.ColorShading;
import com.spire.pdf.packages.ColorBlendProvider;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfShadingType;
import com.spire.pdf.packages.ShadingExtend;
import com.spire.pdf.packages.TypeConverter;
import com.spire.pdf.packages.TypeUtil;

public class PdfLinearGradientBrush extends PdfGradientBrush implements Cloneable {
    /**
     * The start point of the linear gradient.
     */
    private Point4 startPoint;
    /**
     * The end point of the linear gradient.
     */
    private Point4 endPoint;
    /**
     * The rectangle of the linear gradient.
     */
    private PdfRectangle2 rect;
    /**
     * The two end colours; setColorBlend sets this to null, and after that setCustomBlend throws
     * until setColors allocates it again.
     */
    private PdfRGBColor[] colors;
    /**
     * Positions and colours that updatePattern turns into the shading's sampled function; this
     * field is always non-null after construction.
     */
    private ColorShading colorBlend;
    /**
     * Optional blend provider; while it is set, setColors rebuilds colorBlend through it instead
     * of using a plain two-stop blend.
     */
    private ColorBlendProvider customBlend;

    /**
     * Gets rectangle of the gradient.
     */
    private PdfRectangle2 getRect() {
        return this.rect;
    }

    /**
     * Updates the coordinates.
     */
    private void updateCoords(Point4 start, Point4 end) {
        // Coords is written in x0 y0 x1 y1 order; X values go in as given, while both Y values
        // pass through PdfCanvas.negate.
        PdfArray2 arr = new PdfArray2();
        arr.add(new PdfNumber2((start.getX())));
        arr.add(new PdfNumber2(PdfCanvas.negate(start.getY())));
        arr.add(new PdfNumber2(end.getX()));
        arr.add(new PdfNumber2(PdfCanvas.negate(end.getY())));

        PdfDictionary5 shad = this.getShadingDict();
        shad.put("Coords", arr);
    }

    /**
     * Used by the angle constructor to project the rectangle's corner onto the gradient direction.
     */
    private static float dotProduct(Point4 p1, Point4 p2) {
        return p1.getX() * p2.getX() + p1.getY() * p2.getY();
    }

    /**
     * Initializes a new instance of the PdfLinearGradientBrush class.
     *
     * @param startPoint The start point.
     * @param endPoint   The end point.
     * @param startColor The start color.
     * @param endColor   The end color.
     */
    public PdfLinearGradientBrush(PointF startPoint, PointF endPoint, PdfRGBColor startColor, PdfRGBColor endColor) {
        this(Point4.fromPointF(startPoint), Point4.fromPointF(endPoint), startColor, endColor);
    }

    /**
     * The chained call runs first, so colours and shading exist before the points are stored and
     * written into Coords.
     */
    private PdfLinearGradientBrush(Point4 startPoint, Point4 endPoint, PdfRGBColor startColor, PdfRGBColor endColor) {
        this(startColor, endColor);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        updateCoords(this.startPoint, this.endPoint);
    }


    /**
     * Initializes a new instance of the PdfLinearGradientBrush class.
     *
     * @param rectangle  The rectangle dimension for the gradient.
     * @param startColor The start color.
     * @param endColor   The end color.
     * @param angle      The angle.
     */
    public PdfLinearGradientBrush(RectF rectangle, PdfRGBColor startColor, PdfRGBColor endColor,
                                  float angle) {
        this(PdfRectangle2.fromRectF(rectangle), startColor, endColor, angle);
    }

    private PdfLinearGradientBrush(PdfRectangle2 rectangle, PdfRGBColor startColor, PdfRGBColor endColor,
                                   float angle) {
        this(startColor, endColor);
        this.rect = rectangle;
        // Java's remainder keeps the sign, so 450 becomes 90 while -90 stays -90 and goes to the
        // general branch.
        float angle1 = angle % 360;

        // Right angles are handled exactly, so tan is never evaluated at 90 or 270 degrees, where
        // it has no finite value.
        if (angle1 == 0) {
            this.startPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
            this.endPoint = new Point4(this.rect.getRight(), this.rect.getTop());
        } else if (angle1 == 90) {
            this.startPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
            this.endPoint = new Point4(this.rect.getLeft(), this.rect.getBottom());
        } else if (angle1 == 180) {
            this.endPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
            this.startPoint = new Point4(this.rect.getRight(), this.rect.getTop());
        } else if (angle1 == 270) {
            this.endPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
            this.startPoint = new Point4(this.rect.getLeft(), this.rect.getBottom());
        } else {
            // General case: the gradient line runs through the rectangle's centre at the given
            // angle and is stretched so that its ends project onto opposite corners.
            double rad = angle1 * (Math.PI / 180);
            double tan = Math.tan(rad);

            //Get coordinate of the center point of the rectangle
            float cx = this.rect.getLeft() + (this.rect.getRight() - this.rect.getLeft()) / 2;
            float cy = this.rect.getTop() + (this.rect.getBottom() - this.rect.getTop()) / 2;
            Point4 p0 = new Point4(cx, cy);

            //Get coordinate of a point in given angle
            float x1 = this.rect.getWidth() / 2 * (float) Math.cos(rad) + p0.getX();
            // cos multiplied by tan is sin, so p1 is the centre moved half the width along the
            // angle. For a 100 by 50 rectangle at 0,0 and 45 degrees, p0 is (50,25) and p1 is
            // about (85.36,60.36).
            float y1 = (float) (this.rect.getWidth() / 2 * (float) Math.cos(rad) * tan) + p0.getY();
            Point4 p1 = new Point4(x1, y1);

            //The point on the given angle for setting the starting & ending point
            Point4 relPoint = subtract(p1, p0);
            //The corner point on the given angle for setting the starting & ending point
            Point4 corner = subtract(this.getCornerForAngle(angle1), p0);
            // d is the corner's projection length in units of relPoint. In the 45 degree example
            // the corner offset (50,25) against relPoint (35.36,35.36) gives d of about 2652/2500,
            // roughly 1.06.
            float d = dotProduct(corner, relPoint) / dotProduct(relPoint, relPoint);

            // The points are symmetric about the centre. In the example they come out at about
            // (12.5,-12.5) and (87.5,62.5).
            this.startPoint = add(p0, scale(relPoint, -d));
            this.endPoint = add(p0, scale(relPoint, d));
        }

        updateCoords(this.startPoint, this.endPoint);
    }

    @Override
    public PdfBrush deepClone() {
        // The Object.clone copy still points at this brush's dictionaries, so the next two lines
        // give it fresh ones before any write.
        PdfLinearGradientBrush linG = TypeUtil.as(cloneObject(), PdfLinearGradientBrush.class);
        linG.setPatternDict(new PdfDictionary5(this.getPatternDict()));
        linG.setShading(new PdfDictionary5());
        // Rebuilds the function and ShadingType on the clone's new shading; colorBlend is still
        // the shared reference at this point.
        linG.initShading();
        linG.updateCoords(linG.startPoint, linG.endPoint);
        if (this.getMatrix() != null)
            linG.setMatrix(this.getMatrix().deepClone());
        
        // Colours are copied before the blend, because setCustomBlend throws when colors is null.
        if (this.colors != null)
            linG.colors = TypeUtil.as(this.colors.clone(), PdfRGBColor[].class);

        if (this.getCustomBlend() != null)
            linG.setCustomBlend(this.getCustomBlend().copy());
        else if (this.getColorBlend() != null)
            linG.setColorBlend(this.getColorBlend().copy());


        // Has to run after the new shading exists, because setExtend creates the Extend array
        // there when it is absent.
        linG.setExtend(this.getExtend());

        this.copyBackgroundTo(linG);
        this.copyAntiAliasTo(linG);

        return linG;
    }

    /**
     * Returns the internal array itself, which setColors later edits in place; it is null after
     * setColorBlend.
     */
    public PdfRGBColor[] getColors() {
        return this.colors;
    }


    /**
     * Initializes a new instance of the PdfLinearGradientBrush class.
     *
     * @param rectangle  The rectangle dimension for the gradient.
     * @param startColor The start color.
     * @param endColor   The end color.
     * @param mode       Modes for the linear gradient.
     */
    public PdfLinearGradientBrush(RectF rectangle, PdfRGBColor startColor, PdfRGBColor endColor,
                                  PdfLinearGradientMode mode) {
        this(PdfRectangle2.fromRectF(rectangle), startColor, endColor, mode);
    }

    private PdfLinearGradientBrush(PdfRectangle2 rectangle, PdfRGBColor startColor, PdfRGBColor endColor,
                                   PdfLinearGradientMode mode) {
        this(startColor, endColor);
        this.rect = rectangle;

        // Horizontal and Vertical run along the top and left edges. The diagonal modes join
        // opposite corners: top-right to bottom-left, or top-left to bottom-right.
        switch (mode) {
            case Horizontal:
                this.startPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
                this.endPoint = new Point4(this.rect.getRight(), this.rect.getTop());
                break;
            case Vertical:
                this.startPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
                this.endPoint = new Point4(this.rect.getLeft(), this.rect.getBottom());
                break;
            case Backward_Diagonal:
                this.startPoint = new Point4(this.rect.getRight(), this.rect.getTop());
                this.endPoint = new Point4(this.rect.getLeft(), this.rect.getBottom());
                break;
            case Forward_Diagonal:
                this.startPoint = new Point4(this.rect.getLeft(), this.rect.getTop());
                this.endPoint = new Point4(this.rect.getRight(), this.rect.getBottom());
                break;
            default:
                // A null mode throws NullPointerException at the switch itself, before this line
                // can be reached.
                throw new IllegalArgumentException(TypeConverter.decryptString("") + mode + ErrorMessages.decryptString(""));
        }

        updateCoords(this.startPoint, this.endPoint);

    }


    /**
     * Shared setup: two stops at positions 0 and 1 with the given colours. Coords is left for the
     * calling constructor to write.
     */
    private PdfLinearGradientBrush(PdfRGBColor startColor, PdfRGBColor endColor) {
        super(new PdfDictionary5());

        PdfRGBColor[] colors = {startColor, endColor};
        this.colors = colors;

        //create ColorBlend
        this.colorBlend = new ColorShading(2);
        this.colorBlend.setPositions(new float[]{0.0F, 1.0F});
        this.colorBlend.setColors(this.colors);

        this.initShading();

    }

    private void initShading() {
        this.setColorSpace(super.getColorSpace());
        this.setFunction(this.colorBlend.toSampledFunction(this.getColorSpace()));
        PdfDictionary5 shad = this.getShadingDict();
        // Marks the shading as axial, the type that reads its line from Coords.
        shad.put("ShadingType", new PdfNumber2(PdfShadingType.AXIAL.getValue()));
    }

    /* Returns a new point scaled by the given factor. */
    private static Point4 scale(Point4 p, float pct) {
        return new Point4(p.getX() * pct, p.getY() * pct);
    }

    /* Returns Corner for given angle. */
    private Point4 getCornerForAngle(float angle) {
        // Picks the corner that lies in the angle's direction: bottom-right for 0 to 90,
        // bottom-left for 90 to 180, top-left for 180 to 270 and top-right above 270. Exact
        // multiples of 90 and negative angles reach the exception.
        Point4 corner = Point4.origin();

        if (angle < 90 && angle > 0)
            corner = new Point4(this.rect.getRight(), this.rect.getBottom());
        else if (angle < 180 && angle > 90)
            corner = new Point4(this.rect.getLeft(), this.rect.getBottom());
        else if (angle < 270 && angle > 180)
            corner = new Point4(this.rect.getLeft(), this.rect.getTop());
        else if (angle > 270)
            corner = new Point4(this.rect.getRight(), this.rect.getTop());
        else {
            throw new RuntimeException(ErrorMessages.decryptString(""));
        }

        return corner;
    }


    private static Point4 subtract(Point4 p1, Point4 p2) {
        float x = p1.getX() - p2.getX();
        float y = p1.getY() - p2.getY();
        return new Point4(x, y);
    }

    private static Point4 add(Point4 p1, Point4 p2) {
        float x = p1.getX() + p2.getX();
        float y = p1.getY() + p2.getY();
        return new Point4(x, y);
    }

    public RectF getBounds() {
        return PdfRectangle2.toRectF(this.getRect());
    }


    @Override
    public void updatePattern() {
        // Every change to the blend ends here, so the PDF function always matches the current
        // colorBlend.
        this.setFunction(this.colorBlend.toSampledFunction(this.getColorSpace()));
    }

    public void setColorBlend(ColorShading colorBlend) {
        if (colorBlend == null) {
            throw new NullPointerException(TypeConverter.decryptString(""));
        }

        // An explicit blend replaces both the provider and the two-colour array, so a later
        // setColors starts a new array.
        this.customBlend = null;
        this.colors = null;
        this.colorBlend = colorBlend;

        updatePattern();
    }

    public void setColors(PdfRGBColor[] value) {
        if (value == null) {
            throw new NullPointerException(ErrorMessages.decryptString(""));
        }

        // Only the first two entries are used; any further colours are ignored.
        if (value.length < 2)
            throw new IllegalArgumentException(TypeConverter.decryptString(""));

        // Overwriting the existing array in place means a caller holding the array from getColors
        // sees the new values.
        if (this.colors == null) {
            this.colors = new PdfRGBColor[]{value[0], value[1]};
        } else {
            this.colors[0] = value[0];
            this.colors[1] = value[1];
        }

        if (this.customBlend == null) {
            this.colorBlend = new ColorShading(2);
            this.colorBlend.setColors(colors);
            this.colorBlend.setPositions(new float[]{0.0F, 1.0F});
        } else {
            // With a provider set, the blend is rebuilt from the current two colours and the
            // colour space.
            this.colorBlend = customBlend.createColorShading(this.colors, this.getColorSpace());
        }

        updatePattern();
    }


    public void setExtend(ShadingExtend extend) {
        PdfBoolean start;
        PdfBoolean end;

        // When Extend already exists, its PdfBoolean objects are updated in place rather than
        // replaced.
        PdfArray2 arr = TypeUtil.as(this.getShadingDict().get("Extend"), PdfArray2.class);
        if (arr == null) {
            start = new PdfBoolean(false);
            end = new PdfBoolean(false);

            arr = new PdfArray2();
            arr.add(start);
            arr.add(end);
            this.getShadingDict().put("Extend", arr);
        } else {
            start = TypeUtil.as(arr.getItem(0), PdfBoolean.class);
            end = TypeUtil.as(arr.getItem(1), PdfBoolean.class);
        }

        // Each flag is tested as a bit, so a value holding both the ExtendStart and ExtendEnd bits
        // sets both entries to true.
        start.setValue((extend.getValue() & ShadingExtend.ExtendStart.getValue()) > 0);
        end.setValue((extend.getValue() & ShadingExtend.ExtendEnd.getValue()) > 0);
    }


    public ShadingExtend getExtend() {
        ShadingExtend result = ShadingExtend.None;
        // A shading with no Extend array reads as None.
        PdfArray2 arr = TypeUtil.as(this.getShadingDict().get("Extend"), PdfArray2.class);
        if (arr != null) {
            PdfBoolean start = TypeUtil.as(arr.getItem(0), PdfBoolean.class);
            PdfBoolean end = TypeUtil.as(arr.getItem(1), PdfBoolean.class);
            if (start.getValue())
                result = ShadingExtend.fromValue(result.getValue() | ShadingExtend.ExtendStart.getValue());

            if (end.getValue())
                result = ShadingExtend.fromValue(result.getValue() | ShadingExtend.ExtendEnd.getValue());
        }

        return result;
    }


    public ColorShading getColorBlend() {
        return this.colorBlend;
    }


    public void setCustomBlend(ColorBlendProvider customBlend) {
        if (customBlend == null) {
            throw new NullPointerException(TypeConverter.decryptString(""));
        }

        if (this.colors == null) {
            throw new UnsupportedOperationException(ErrorMessages.decryptString(""));
        }

        // The provider's blend takes effect at once, and setColors keeps using this provider from
        // now on.
        this.customBlend = customBlend;
        //create ColorBlend
        this.colorBlend = this.customBlend.createColorShading(this.colors, this.getColorSpace());

        this.updatePattern();
    }


    public ColorBlendProvider getCustomBlend() {
        return this.customBlend;
    }

    /**
     * Field-by-field copy; deepClone replaces the shared dictionaries afterwards.
     */
    public Object cloneObject() {
        Object obj;
        try {
            obj = this.clone();
        } catch (CloneNotSupportedException e1) {
            throw new IllegalStateException(e1);
        }

        return obj;
    }
}
