/*
 * Holds a cubic Bézier curve as four points and approximates it with quadratic curves. toSegments
 * passes the curve to flattenSegments, which has subdivideInto split it recursively with De
 * Casteljau halving and then turns each piece into a QuadBezier through toQuadBezier. The
 * three-point constructor builds the cubic from a quadratic curve by degree elevation. Setters
 * store clones of the points they are given, while every getter hands out the stored object
 * itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public final class CubicBezier3
{
  /**
   * Four control points in curve order; the three-point constructor stores start and end as
   * passed, without cloning.
   */
  private Point4 startPoint;
  private Point4 firstHandle;
  private Point4 secondHandle;
  private Point4 endPoint;

  public CubicBezier3()
  {
  }

  // Builds the cubic equivalent of the quadratic curve start-control-end.
  public CubicBezier3(Point4 start, Point4 control, Point4 end)
  {
    startPoint = start;
    // Each handle lies two thirds of the way from its end point toward the quadratic control,
    // which gives the same curve as the quadratic.
    firstHandle = new Point4(oneThirdBlend(start.getX(), control.getX()),
      oneThirdBlend(start.getY(), control.getY()));
    secondHandle = new Point4(oneThirdBlend(end.getX(), control.getX()),
      oneThirdBlend(end.getY(), control.getY()));
    endPoint = end;
  }

  /**
   * Appends the pieces to list in order from the curve's start to its end, so neighbouring pieces
   * share end points.
   */
  private static void subdivideInto(CubicBezier3 segment, int depth, ArrayList list)
  {
    int index = 0;
  CubicBezier3[] halves = splitHalf(segment);
  // Depth halves at each level and splitting stops once it is 2 or less: depth 4 gives 4 pieces, 8
  // gives 8, and 3 also gives 4 because 3 / 2 is 1; depth 2 or less still gives the 2 halves.
  if (depth > 2)
  {
      int childDepth = depth / 2;
      int length = halves.length;
      int i = 0;
      while (index < length)
    {
      CubicBezier3 half = halves[i];
      subdivideInto(half, childDepth, list);
      index = i + 1;
      i = index;
    }
    }
    else
    {
      int length = halves.length;
      int i = 0;
      while (index < length)
      {
        CubicBezier3 half = halves[i];
        msArrayList.add(list, half);
        index = i + 1;
        i = index;
      }
    }
  }

  /**
   * Depth 4 always yields four pieces, so every call returns an array of four quadratics.
   */
  private static QuadBezier[] flattenSegments(CubicBezier3 segment)
  {
    ArrayList list = new ArrayList();
    subdivideInto(segment, 4, list);
    QuadBezier[] quads = new QuadBezier[list.size()];
    int next = 0;
    int i = 0;
    while (next < list.size())
  {
     QuadBezier quad = toQuadBezier((CubicBezier3) list.get(i));
      next = i + 1;
      quads[i] = quad;
      i = next;
    }
    return quads;
  }

  /**
   * Returns the point two thirds of the way from a to b; for a = 0 and b = 3 the result is (6 + 0)
   * / 3 = 2.
   */
  private static float oneThirdBlend(float a, float b)
  {
    return (2.0F * b + a) / 3.0F;
  }

  // De Casteljau split at t = 0.5.
  private static CubicBezier3[] splitHalf(CubicBezier3 segment)
  {
    CubicBezier3[] halves = new CubicBezier3[2];
    Point4 startFirst = midpoint(segment.getStartPoint(),
    segment.getFirstHandle());
    Point4 firstSecond = midpoint(segment.getFirstHandle(),
    segment.getSecondHandle());
    Point4 secondEnd = midpoint(segment.getSecondHandle(),
    segment.getEndPoint());
  // The second and third levels of midpoints; mid lies on the curve at t = 0.5 and is the shared
  // end of both halves, which together trace exactly the original curve.
  Point4 abc = midpoint(startFirst, firstSecond);
  Point4 bcd = midpoint(firstSecond, secondEnd);
  Point4 mid = midpoint(abc, bcd);
  halves[0] = new CubicBezier3();
  halves[0].setStartPoint(segment.getStartPoint());
  halves[0].setFirstHandle(startFirst);
  halves[0].setSecondHandle(abc);
  halves[0].setEndPoint(mid);
  halves[1] = new CubicBezier3();
  halves[1].setStartPoint(mid);
  halves[1].setFirstHandle(bcd);
  halves[1].setSecondHandle(secondEnd);
  halves[1].setEndPoint(segment.getEndPoint());
    return halves;
  }

  private static Point4 midpoint(Point4 p, Point4 q)
  {
    return new Point4((p.getX() + q.getX()) / 2.0F, (p.getY() + q.getY()) / 2.0F);
  }

  /**
   * The quadratic keeps the cubic's end points and takes the midpoint of the two handles as its
   * control point, so the ends match exactly and the middle is an approximation that improves as
   * pieces get shorter.
   */
  private static QuadBezier toQuadBezier(CubicBezier3 segment)
  {
    QuadBezier quad = new QuadBezier();
    quad.setStartPoint(segment.getStartPoint());
    quad.setControlPoint(midpoint(segment.getFirstHandle(), segment.getSecondHandle()));
    quad.setEndPoint(segment.getEndPoint());
    return quad;
  }

  public Point4 getEndPoint()
  {
    return endPoint;
  }

  public void setEndPoint(Point4 point)
  {
    // The clone keeps later changes to the caller's point out of this curve.
    endPoint = (Point4) point.clone();
  }

  public void setSecondHandle(Point4 point)
  {
    secondHandle = (Point4) point.clone();
  }

  public void setStartPoint(Point4 point)
  {
    startPoint = (Point4) point.clone();
  }

  public Point4 getFirstHandle()
  {
    return firstHandle;
  }

  public void setFirstHandle(Point4 point)
  {
    firstHandle = (Point4) point.clone();
  }

  public Point4 getSecondHandle()
  {
    return secondHandle;
  }

  public QuadBezier[] toSegments()
  {
    return flattenSegments(this);
  }

  public Point4 getStartPoint()
  {
    return startPoint;
  }

  /* The points under the names the path walkers read them by. */

  public Point4 getStart()
  {
    return startPoint;
  }

  public Point4 getControl1()
  {
    return firstHandle;
  }

  public Point4 getControl2()
  {
    return secondHandle;
  }

  public Point4 getEnd()
  {
    return endPoint;
  }

  public Point4 getP1()
  {
    return startPoint;
  }

  public Point4 getP2()
  {
    return firstHandle;
  }

  public Point4 getP3()
  {
    return secondHandle;
  }

  public Point4 getP4()
  {
    return endPoint;
  }
}
