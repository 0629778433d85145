/*
 * Converts a glyph's outline elements into a PathOutline of points, point types and subpath end
 * indices. buildPath walks the elements twice through collectSegments. The counting pass sums
 * pointCount and segmentCount, and startSubpath and addPoint use these sums to size their arrays
 * on first use in the filling pass. Line elements move the pen, point and curve elements add
 * points, and close elements end the current subpath.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PathDataBuilder
{
  private PathOutline data = new PathOutline();
  private int pointCount = 0;
  private int segmentCount = 0;

  // Marks the last added point as the end of the current subpath.
  private void endSubpath()
  {
    if (data.subpathCount > 0) {
      // Stores the index of the newest point, so after four points the end is 3. With no subpath
      // opened yet it does nothing.
      data.subpathEnds[(data.subpathCount - 1)] = ((short)(data.pointCount - 1));
    }
  }

  /**
   * Builds the result backwards from the last char, XORing chars alternately with 0x44 and 0x6B.
   * For length 3, indices 2 and 0 use 0x44 and index 1 uses 0x6B. An empty string yields an empty
   * string, and a non-String value throws ClassCastException.
   */
  public static String xorDecode(Object value)
  {
    String str = (String)value;
    int length = str.length();
    char[] chars = new char[length];

    int i = length - 1;
    while (i >= 0) {
      chars[i] = ((char)(str.charAt(i) ^ 0x44));
      int next = i - 1;
      if (next < 0) {
        break;
      }
      i = next - 1;
      chars[next] = ((char)(str.charAt(next) ^ 0x6B));
    }

    return new String(chars);
  }

  private void collectSegments(Glyph glyph, boolean isCount) {
    // currentX and currentY hold the pen position that a new subpath starts from; isNewGroup is
    // true while a subpath is open.
    long currentX = 0L;
    long currentY = 0L;
    boolean isNewGroup = false;
    for (Iterator iterator = glyph.getContainer().getElements().iterator(); iterator.hasNext(); ) { FontRenderer segment = (FontRenderer)iterator.next();
      LineSegment line = (LineSegment)TypeUtil.cast(segment, LineSegment.class);
      if (line != null) {
        if (isCount)
        {
          isNewGroup = false;
          continue;
        }
        // Ends any open subpath and moves the pen without emitting a point; the next point or
        // curve opens a new subpath from here.
        endSubpath();currentX = (long)line.getX(); currentY = (long)line.getY(); isNewGroup = false;
      } else
      {
        MutablePoint point = (MutablePoint)TypeUtil.cast(segment, MutablePoint.class);
        if (point != null) {
          // The first point after a move or close opens a subpath and emits the pen position as
          // its start. The counting pass counts this as one subpath and one extra point, so a move
          // followed by two points gives three points.
          if (!isNewGroup) {
            isNewGroup = true;
            if (!isCount) {
              startSubpath();
              addPoint(currentX, currentY, (byte)1);
            } else {
              segmentCount += 1;
              pointCount += 1;
            }
          }if (!isCount) {
            currentX = (long)point.getX(); currentY = (long)point.getY(); addPoint(currentX, currentY, (byte)1);
          } else {
            pointCount += 1;
          }
        }
        else {
          ControlPointSet controlPoints = (ControlPointSet)TypeUtil.cast(segment, ControlPointSet.class);
          if (controlPoints != null) {
            if (!isNewGroup) {
              isNewGroup = true;
              if (!isCount) {
                startSubpath();
                addPoint(currentX, currentY, (byte)1);
              } else {
                segmentCount += 1;
                pointCount += 1;
              }
            }if (!isCount) {
              // A curve adds two control points of type 0 and an end point of type 1, which
              // becomes the pen position; the counting pass adds 3 to match.
              addPoint((long)controlPoints.getX1(), (long)controlPoints.getY1(), (byte)0);
              addPoint((long)controlPoints.getX2(), (long)controlPoints.getY2(), (byte)0);
              currentX = (long)controlPoints.getX3(); currentY = (long)controlPoints.getY3(); addPoint(currentX, currentY, (byte)1);
            } else {
              pointCount += 3;
            }
          }
          else if ((segment instanceof ClosePathSegment))
            if (!isCount)
            {
              // The pen is left unchanged, so a following point opens a new subpath starting where
              // the closed one ended.
              endSubpath();
              isNewGroup = false;
            } else { isNewGroup = false;
            }
        }
      } }

    // Also records the end of a last subpath that has no close element.
    if (!isCount)
      endSubpath();
  }

  private void startSubpath()
  {
    if (data.subpathEnds == null) {
      // Sized by the counting pass, which opens subpaths by the same rules, so both passes agree
      // on the count.
      data.subpathEnds = new short[segmentCount];
    }
    data.subpathCount += 1;
  }

  public void addPoint(long x, long y, byte type) {
    if (data.points == null) {
      // Sized from pointCount, so the counting pass of buildPath must run before the first
      // addPoint.
      data.points = new AffineAccumulator[pointCount];
      data.pointTypes = new char[pointCount];
    }
    data.points[data.pointCount] = new AffineAccumulator();
    data.points[data.pointCount].valueA = x;
    data.points[data.pointCount].valueB = y;
    // Type 1 is stored as char 1 and any other type as char 2, so control points added with 0
    // become 2.
    data.pointTypes[data.pointCount] = ((char)(type != 0 ? 1 : 2));
    data.pointCount += 1;
  }

  // The first pass only counts points and subpaths, the second fills the arrays.
  public void buildPath(Glyph glyph) {
    collectSegments(glyph, true);
    collectSegments(glyph, false);
  }

  public PathOutline getData() {
    return this.data;
  }
}
