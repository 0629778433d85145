/*
 * Composite shape built from distinct ChildNode2 segments, which is also its own enumerator.
 * Adding a segment marks the cached aggregates dirty, and the next cached getter rebuilds all of
 * them at once through refresh. For iteration, reset (called by iterator()) sets current to a
 * provider over the segments, while hasNext and next walk cursor, which flush creates. Text and
 * metric are computed anew on every call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.tables.table.DataColumn;

import java.util.Iterator;

public class ShapeCollection4 extends BaseIterator
  implements IEnumerator, StatusProvider, IEnumerable
{
  private PdfRectangle2 bounds;
  private float length;
  private float width;
  private boolean closed = false;

  private Point4 startPoint;
  private StyleFlags style;
  private Point4 endPoint;
  /**
   * Starts false, so the cached fields are filled only after the first add sets it.
   */
  private boolean dirty = false;
  private ItemCollection segments = new ItemCollection();
  private Iterator cursor;
  private StatusProvider current;

  public ShapeCollection4()
  {
  }

  public ShapeCollection4(ChildNode2 item) {
    this();
    add(item);
  }

  private String combineText() {
    StringBuilder sb = new StringBuilder();
    // The segments are configured with GroupMode.Default before their texts are joined in
    // collection order.
    this.segments.configure(GroupMode.Default, false);
    for (ChildNode2 item : (Iterable<ChildNode2>) this.segments)
      StrBuilder.appendIfNotNull(sb, item.getProvider().getText());
    return sb.toString();
  }

  private PdfRectangle2 computeBounds() {
    PdfRectangle2 bounds = new PdfRectangle2();
    for (ChildNode2 item : (Iterable<ChildNode2>) this.segments) {
      // While the running rectangle is empty it is replaced rather than unioned, so empty leading
      // bounds do not enter the union.
      if (bounds.isEmpty()) {
        bounds = item.getProvider().getBounds();
      }
      else {
        bounds = PdfRectangle2.union(bounds, item.getProvider().getBounds());
      }
    }
    return bounds;
  }

  // recomputes the cached values after the segments changed
  private void refresh() {
    // Clearing dirty first matters, because the getBounds calls a few lines below would otherwise
    // re-enter refresh.
    this.dirty = false;
    this.segments.configure(GroupMode.Default, false);
    this.bounds = computeBounds();
    this.width = CompositeElement.weightedMean(this, getBounds().getWidth(), getBounds().getHeight());

    this.length = CompositeElement.computeAverageValue(this);
    this.startPoint = CompositeElement.computeCentroid(this);

    this.style = CompositeElement.commonKind(this);
    this.endPoint = new Point4();
    // endPoint is taken from the first segment the iteration yields, or is a new Point4 when there
    // is none.
    Iterator it = iterator();
    if (it.hasNext())
      this.endPoint = ((ChildNode2)it.next()).getProvider().getEndPoint();
  }

  @Override
  public PdfRectangle2 getBounds()
  {
    if (this.dirty) refresh();
    return this.bounds.Clone();
  }

  @Override
  public boolean isClosed()
  {
    // current is set only by reset, so isClosed, isActive and getChannel need reset or iterator()
    // to have run first.
    return this.current.isClosed();
  }

  @Override
  public float getLength()
  {
    if (this.dirty) refresh();
    return this.length;
  }

  @Override
  public float getBaseline()
  {
    // getBaseline and getDescription throw UnsupportedOperationException, and isVertical and
    // setOrigin throw IllegalStateException; setBounds, setClipHandler and remove do nothing.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isVertical()
  {
    throw new IllegalStateException("");
  }

  @Override
  public boolean isActive()
  {
    return this.current.isActive();
  }

  @Override
  public boolean isComposite()
  {
    return true;
  }

  @Override
  public void invalidate() {
    this.dirty = true;
    super.invalidate();
  }

  @Override
  public float getWidth()
  {
    if (this.dirty) refresh();
    return this.width;
  }

  public boolean hasMoreSegments()
  {
    return this.cursor.hasNext();
  }

  @Override
  public void setBounds(PdfRectangle2 rect)
  {
  }

  @Override
  public void flush() {
    this.cursor = this.segments.iterator();
  }

  public int size()
  {
    return this.segments.count();
  }

  @Override
  public PdfRectangle2 getExtent() {
    return PdfRectangle2.fromRectangle(Rectangle3.EMPTY);
  }

  @Override
  public void setOrigin(Point4 point)
  {
    throw new IllegalStateException(DataColumn.decrypt(""));
  }

  @Override
  public ChildNode2 getChannel() {
    return this.current.getChannel();
  }

  @Override
  public void setClipHandler(ClipHandler handler)
  {
  }

  @Override
  public String getText() {
    return combineText();
  }

  @Override
  public boolean hasNext()
  {
    // cursor is built only by flush, which hasNext calls while cursor is still null; iterator()
    // resets current, not cursor.
    if (this.cursor == null) flush();
    return this.cursor != null ? this.cursor.hasNext() : false;
  }

  @Override
  public IEnumerator iterator()
  {
    reset();
    return this;
  }

  @Override
  public Point4 getEndPoint()
  {
    if (this.dirty) refresh();
    return this.endPoint;
  }

  @Override
  public Object next()
  {
    return this.cursor.next();
  }

  public void addAll(ShapeCollection4 path) {
    // Adds path's segments one at a time, so any already present are skipped.
    for (Iterator it = path.iterator(); it.hasNext(); ) add((ChildNode2)it.next());
  }

  @Override
  public StyleFlags getStyle()
  {
    if (this.dirty) refresh();
    return this.style;
  }

  @Override
  public float getMetric()
  {
    float sum = 0.0F;
    for (Iterator it = iterator(); it.hasNext(); ) sum += ((ChildNode2)it.next()).getProvider().getMetric();
    // Mean of the segment metrics, or 0 when there are none; metrics of 2 and 4 give 3.
    return size() != 0 ? sum / size() : 0.0F;
  }

  @Override
  public void remove()
  {
  }

  @Override
  public void reset() {
    this.current = this.segments.toProvider();
    this.current.flush();
  }

  public void add(ChildNode2 node) {
    // A duplicate is ignored and does not mark the cache dirty.
    if (!this.segments.contains(node)) {
      this.segments.add(node);
      invalidate();
    }
  }

  @Override
  public Point4 getStartPoint()
  {
    if (this.dirty) refresh();
    return this.startPoint;
  }

  @Override
  public String getDescription()
  {
    throw new UnsupportedOperationException();
  }
}
