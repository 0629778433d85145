/*
 * Decides whether a label rectangle fits wholly inside an elliptical arc, and where it would sit.
 * check builds an instance from AppearanceKeys. The constructor normalizes the angles and derives
 * two ellipses: an outer one shrunk by the label size and an inner one grown by it.
 * computeEndpoints then projects the label angle onto both ellipses, shifted by a centering
 * correction when the bounds are near-square. It reports whether the label placed at the outer
 * point lies within the ellipse and the arc's angular range.
 */
package com.spire.pdf.packages;

public class ArcVisibility
{
  private AppearanceKeys context;
  private double startAngle;
  private double anchorY;
  private double endAngle;
  private PdfRectangle2 outerBounds;
  private PdfRectangle2 innerBounds;

  private ArcVisibility(AppearanceKeys keys)
  {
    this.context = keys;
    double start = keys.getStartAngle();
    double sweep = keys.getSweepAngle();
    // a negative sweep is turned into a positive one starting at the other end
    if (sweep < 0.0D)
    {
      // Example: start 90 with sweep -30 becomes start 60 with sweep 30, so endAngle is 90.
      start += sweep;
      sweep = Math.abs(sweep);
    }
    this.startAngle = AngleUtils.normalizeAngle(start);
    // anchorY holds an angle, not a coordinate; it is the base direction projected onto both
    // ellipses.
    this.anchorY = keys.getLabelAngle();
    this.endAngle = AngleUtils.normalizeAngle(sweep + this.startAngle);
    this.outerBounds = buildOuterBounds();
    this.innerBounds = buildInnerBounds();
  }

  /**
   * With a zero radius the float division gives Infinity or NaN, so the test fails for every
   * point.
   */
  private static boolean isInsideEllipse(Point4 pt, Point4 center, float 半径X, float 半径Y)
  {
    Point4 offset = new Point4(pt.getX() - center.getX(), pt.getY() - center.getY());
    float normX = offset.getX() * offset.getX() / (半径X * 半径X);
    float normY = offset.getY() * offset.getY() / (半径Y * 半径Y);
    return normX + normY <= 1.0F;
  }

  private boolean computeEndpoints(Point4[] outPt0, Point4[] outPt1)
  {
    double centerAngle = computeCenterAngle();
    // Only index 0 of each array is written, so both need length at least one; they are filled
    // even when the result is false.
    outPt0[0] = projectPoint(this.outerBounds, this.anchorY - centerAngle);
    outPt1[0] = projectPoint(this.innerBounds, this.anchorY - centerAngle);
    // Visibility is judged from the outer point alone; the inner point is not tested.
    return isPointVisible(this.context, outPt0[0]);
  }

  private static boolean isPointVisible(AppearanceKeys keys, Point4 point)
  {
    PdfRectangle2 sweepBounds = buildSweepBounds(keys, point);
    // The raw start and sweep from keys are passed here; isAngleInRange does its own handling of a
    // negative sweep.
    return allCornersInRange(sweepBounds, keys.getCenter(), keys.getStartAngle(), keys.getSweepAngle(), keys.getRadiusX(), keys.getRadiusY());
  }

  /**
   * The parameter end carries the sweep, not an end angle; a point passes only if it is inside the
   * ellipse and its direction from center lies within start to start plus sweep.
   */
  private static boolean isAngleInRange(Point4 pt, Point4 center, double start, double end, float 半径X, float 半径Y)
  {
    if (!isInsideEllipse(pt, center, 半径X, 半径Y)) return false;

    double sweep = angleBetween(pt, center);
    if (end < 0.0D)
    {
      start += end;
      end = Math.abs(end);
    }
    // Example: start 300 and sweep 90 give s 300 and e 30, so directions 350 and 10 pass and 100
    // fails.
    double s = AngleUtils.normalizeAngle(start);
    double e = AngleUtils.normalizeAngle(s + end);

    // the range wraps around 0/360 degrees when the start lies after the end
    return s > e ?
            ((sweep >= s) && (sweep <= 360.0D)) || (sweep <= e) :
            (sweep >= s) && (sweep <= e);
  }

  private static boolean allCornersInRange(PdfRectangle2 bounds, Point4 center, double start, double sweep, float radiusX, float radiusY)
  {
    Point4 p1 = new Point4(bounds.getLeft(), bounds.getTop());
    Point4 p2 = new Point4(bounds.getLeft(), bounds.getBottom());
    Point4 p3 = new Point4(bounds.getRight(), bounds.getTop());
    Point4 p4 = new Point4(bounds.getRight(), bounds.getBottom());
    // A rectangle counts as inside only when all four corners pass both tests.
    return (isAngleInRange(p1, center, start, sweep, radiusX, radiusY)) && (isAngleInRange(p2, center, start, sweep, radiusX, radiusY)) && (isAngleInRange(p3, center, start, sweep, radiusX, radiusY)) && (isAngleInRange(p4, center, start, sweep, radiusX, radiusY));
  }

  private PdfRectangle2 buildOuterBounds()
  {
    PdfRectangle2 labelBounds = this.context.getLabelBounds();
    float borderWidth = this.context.getBorderWidth();
    // Example: a 30 by 40 label with border 2 gives diagonal 50 + 1 = 51.
    float diagonal = (float)Math.sqrt(labelBounds.getWidth() * labelBounds.getWidth() + labelBounds.getHeight() * labelBounds.getHeight()) + borderWidth / 2.0F;
    PdfRectangle2 bounds = this.context.getBounds();
    // For non-square bounds the horizontal inset is half the diagonal per side, but the vertical
    // inset is label height plus border per side; 200 by 100 bounds with the example label become
    // 149 by 16.
    if (!AngleUtils.nearlyEqual(bounds.getWidth(), bounds.getHeight(), 1.0D))
    {
      return new PdfRectangle2(bounds.getX() + diagonal / 2.0F, bounds.getY() + (labelBounds.getHeight() + borderWidth), bounds.getWidth() - diagonal, bounds.getHeight() - 2.0F * (labelBounds.getHeight() + borderWidth));
    }

    return new PdfRectangle2(bounds.getX() + diagonal / 2.0F, bounds.getY() + diagonal / 2.0F, bounds.getWidth() - diagonal, bounds.getHeight() - diagonal);
  }

  private PdfRectangle2 buildInnerBounds()
  {
    PdfRectangle2 labelBounds = this.context.getLabelBounds();
    PdfRectangle2 bounds = this.context.getBounds();

    float width = labelBounds.getWidth() + 2.0F * this.context.getBorderWidth();
    float height = labelBounds.getHeight() + 2.0F * this.context.getBorderWidth();

    // Grows the bounds by half the padded label size on every side, keeping the same center.
    return new PdfRectangle2(bounds.getX() - width / 2.0F, bounds.getY() - height / 2.0F, width + bounds.getWidth(), height + bounds.getHeight());
  }

  private double computeCenterAngle()
  {
    double centerAngle;
    // Only near-square bounds, with width and height within 1, get a correction; otherwise the
    // label angle is used as is.
    if (AngleUtils.nearlyEqual(this.context.getBounds().getWidth(), this.context.getBounds().getHeight(), 1.0D))
    {
      Point4 point = projectPoint(this.outerBounds, this.anchorY);

      PdfRectangle2 sweepBounds = buildSweepBounds(this.context, point);

      double[] cornerAngles = {
              angleBetween(new Point4(sweepBounds.getLeft(), sweepBounds.getTop()), this.context.getCenter()), 
              angleBetween(new Point4(sweepBounds.getLeft(), sweepBounds.getBottom()), this.context.getCenter()), 
              angleBetween(new Point4(sweepBounds.getRight(), sweepBounds.getTop()), this.context.getCenter()), 
              angleBetween(new Point4(sweepBounds.getRight(), sweepBounds.getBottom()), this.context.getCenter()) };
      double minDiff = Double.MAX_VALUE;
      double maxDiff = -Double.MAX_VALUE; for (double angle : cornerAngles)
      {
        minDiff = Math.min(minDiff, angleDiff(this.startAngle, angle));
        maxDiff = Math.max(maxDiff, angleDiff(this.endAngle, angle));
      }
      // Takes the midpoint between the smallest signed corner offset from the start angle and the
      // largest from the end angle.
      centerAngle = (maxDiff + minDiff) / 2.0D;
    }
    else
    {
      centerAngle = 0.0D;
    }return centerAngle;
  }

  private static PdfRectangle2 buildSweepBounds(AppearanceKeys keys, Point4 point)
  {
    PdfRectangle2 rect = keys.getRectangleAt(point, 0);

    return rect.withSize(keys.getLabelBounds());
  }

  // signed shortest difference from a to b, in degrees
  private static double angleDiff(double a, double b)
  {
    // Example: from 350 to 10 the forward difference is 20 and the backward one 340, giving 20;
    // from 10 to 350 the result is -20.
    a = AngleUtils.normalizeAngle(a);
    b = AngleUtils.normalizeAngle(b);
    double forward = AngleUtils.normalizeAngle(b - a);
    double backward = AngleUtils.normalizeAngle(a - b);
    return forward > backward ? -backward : forward;
  }

  private static double angleBetween(Point4 pt, Point4 center)
  {
    Point4 delta = new Point4(pt.getX() - center.getX(), pt.getY() - center.getY());
    double angle = Math.atan2(delta.getY(), delta.getX());
    // Normalizing the atan2 result lets it be compared with the normalized start and end angles.
    return AngleUtils.normalizeAngle(AngleUtils.toDegrees(angle));
  }

  private static Point4 projectPoint(PdfRectangle2 bounds, double angle)
  {
    return new EllipsePoint(bounds, 0.0D, angle).getPoint();
  }

  public static boolean check(AppearanceKeys keys, Point4[] outPt0, Point4[] outPt1)
  {
    // Each call builds a fresh instance, so no state carries over between calls.
    ArcVisibility visibility = new ArcVisibility(keys);
    return visibility.computeEndpoints(outPt0, outPt1);
  }
}
