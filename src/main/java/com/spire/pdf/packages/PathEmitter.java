/*
 * Writes figures as path commands to the owner's content writer. beginFigure arms a pending move,
 * so the first point of the next polyline or Bezier becomes a MoveTo and later points become
 * LineTo or CurveTo. endFigure closes a figure that emitted something and is closed. lastPoint
 * tracks the current end so a Bezier that starts elsewhere is first joined by a LineTo.
 */
package com.spire.pdf.packages;

public class PathEmitter extends ElementVisitor
{
  private PclWriterContext owner;
  private boolean pendingMove;
  private Point4 lastPoint = Point4.origin();

  /**
   * The writer is fetched from the owner on each call rather than cached.
   */
  private ContentStreamWriter3 getContent() {
    return owner.getWriter();
  }

  public PathEmitter(PclWriterContext owner)
  {
    this.owner = owner;
  }

  private void appendMoveTo(Point4 point)
  {
    getContent().writeBoundsPair(point);
    getContent().writeMarker(MarkerType.Start);
    getContent().writeTypeTag(TypeTag.MoveTo);
  }

  private void appendLineTo(Point4 point)
  {
    getContent().writeBoundsPair(point);
    getContent().writeMarker(MarkerType.End);
    getContent().writeTypeTag(TypeTag.LineTo);
  }

  /**
   * The three points are control 1, control 2 and end, each followed by its marker; the start is
   * the current point already written.
   */
  private void appendCurveTo(Point4[] points)
  {
    getContent().writeBoundsPair(points[0]);
    getContent().writeMarker(MarkerType.FirstControl);
    getContent().writeBoundsPair(points[1]);
    getContent().writeMarker(MarkerType.SecondControl);
    getContent().writeBoundsPair(points[2]);
    getContent().writeMarker(MarkerType.End);
    getContent().writeTypeTag(TypeTag.CurveTo);
  }

  @Override
  public void beginFigure(NodeFactory2 figure)
  {
    pendingMove = true;
    lastPoint = Point4.origin();
  }

  @Override
  public void visitPolyline(PathPointOp operation)
  {
    if (operation.getPoints().size() > 0) {
      for (int i = 0; i < operation.getPoints().size(); i++) {
        // With a pending move, index 0 becomes the MoveTo and the rest become LineTo; without one,
        // every point, including the first, is a LineTo, e.g. three points give three LineTos.
        if (pendingMove) {
          appendMoveTo((Point4)operation.getPoints().get(0));
          pendingMove = false;
        }
        else {
          appendLineTo((Point4)operation.getPoints().get(i));
        }
      }
      // The last point is remembered so a following Bezier can tell whether it continues from
      // here.
      lastPoint = ((Point4)operation.getPoints().get(operation.getPoints().size() - 1));
    }
  }

  @Override
  public void visitBezier(ColorOperation operation)
  {
    // A Bezier that does not start at lastPoint is preceded by a LineTo to its start so the path
    // stays connected.
    if (pendingMove) {
      appendMoveTo(operation.getSegment().getStart());
      pendingMove = false;
    }
    else if (!Point4.areEqual(lastPoint, operation.getSegment().getStart()))
      appendLineTo(operation.getSegment().getStart());
    appendCurveTo(new Point4[] { operation.getSegment().getControl1(), operation.getSegment().getControl2(), operation.getSegment().getEnd() });
    lastPoint = operation.getSegment().getEnd();
  }

  @Override
  public void endFigure(NodeFactory2 figure)
  {
    // A figure that emitted nothing still has pendingMove set and gets no Close.
    if ((!pendingMove) && (figure.isClosed()))
      getContent().writeTypeTag(TypeTag.Close);
  }
}
