/*
 * The class has two independent modes that share one object. In text mode, hasNext moves the
 * shared LineCursor through lines, entries, metric segments and elements, and next returns that
 * same cursor. In segment mode, step counts the end points emitted: writeFloats and writeDoubles
 * report point type 0 for the first point and 1 for the second, reset advances step, and isClosed
 * turns true after two resets.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks either the characters of a text block, as an iterator over a line cursor, or the two end
 * points of a line segment, as a path iterator.
 */
public class SegmentIterator
  implements Iterator, NumericSink
{
  private HorizontalSpan owner;
  private LineCursor cursor;

  public SegmentIterator(HorizontalSpan owner, LineCursor cursor)
  {
    this.owner = owner;
    this.cursor = cursor;
    // segment is final, so the text constructor must assign it even though only segment mode uses
    // it.
    this.segment = null;
    reset();
  }

  // A text walk starts its cursor over; a segment walk steps to its next end point.
  @Override
  public void reset() {
    if (this.cursor != null) {
      this.cursor.reset();
    } else {
      step++;
    }
  }

  /**
   * Reads the cursor, so it only applies in text mode; the segment constructor leaves cursor null.
   */
  public boolean isFinished() {
    return this.cursor.finished;
  }

  @Override
  public boolean hasNext()
  {
    boolean result = false;
    if (!this.cursor.finished) {
      // active is cleared on every call and set again only when the walk enters a different entry.
      this.cursor.active = false;

      if (this.cursor.lineIndex >= this.cursor.block.getChildren().size()) {
        return result;
      }
      LastItemList line = this.cursor.block.getChildren().getByIndex(this.cursor.lineIndex);
      // The last-line, last-entry, last-segment and last-char flags are ints holding 1 or 0.
      int lastLine = this.cursor.lineIndex == this.cursor.block.getChildren().size() - 1 ? 1 : 0;

      if (this.cursor.entryIndex < line.size()) {
        StringAccumulator entry = (StringAccumulator)line.get_Item(this.cursor.entryIndex);
        int lastEntry = this.cursor.entryIndex == line.size() - 1 ? 1 : 0;

        if (this.cursor.segmentIndex < entry.getMetrics().size()) {
          TextElementBucket segment = entry.getMetrics().getByIndex(this.cursor.segmentIndex);
          int lastSegment = this.cursor.segmentIndex == entry.getMetrics().size() - 1 ? 1 : 0;
          if (this.cursor.elementIndex < segment.size()) {
            this.cursor.element = segment.get(this.cursor.elementIndex);
            int lastChar = this.cursor.elementIndex == segment.size() - 1 ? 1 : 0;
            // charIndex is advanced before the boundary test, so the test compares the new
            // position with entry.getY().
            this.cursor.charIndex += 1;
            // Past the end of the current entry: move on to the next entry or line.
            if ((lastSegment != 0) && (lastChar != 0) && (this.cursor.charIndex > entry.getY())) {
              if (lastEntry != 0) {
                this.cursor.entryIndex = 0;
                if (lastLine != 0) {
                  this.cursor.finished = true;
                  return result;
                }
                this.cursor.lineIndex += 1;
              } else {
                this.cursor.entryIndex += 1;
              }
              // After moving to a new entry or line, the entry is reloaded, the segment and
              // element indices go back to 0 and charIndex restarts at entry.getX().
              entry = (StringAccumulator)this.cursor.block.getChildren().getByIndex(this.cursor.lineIndex).get_Item(this.cursor.entryIndex);
              this.cursor.elementIndex = (this.cursor.segmentIndex = 0);
              this.cursor.charIndex = entry.getX();
            }

            // When charIndex passes the end of the element's text, the walk moves to the next
            // segment, or within the last segment to the next element.
            if (this.cursor.charIndex > this.cursor.element.getTextBuffer().getText().length() - 1) {
              if (lastSegment == 0) {
                this.cursor.segmentIndex += 1;
                this.cursor.elementIndex = 0;
              } else if (lastChar == 0) {
                this.cursor.elementIndex += 1;
              }
            }
            TextElementBucket current = entry.getMetrics().getByIndex(this.cursor.segmentIndex);
            this.cursor.element = current.get(this.cursor.elementIndex);
            this.cursor.exhausted = false;
            // Entering a different entry records the old one as previous and raises the active and
            // pendingCheck flags for the caller.
            if (entry != this.cursor.current) {
              this.cursor.previous = this.cursor.current;
              this.cursor.active = true;
              this.cursor.pendingCheck = true;
            }
            this.cursor.current = entry;
            result = true;
          }
        }
      }
    }
    return result;
  }

  @Override
  public Object next() {
    // Returns the shared cursor itself, which the next hasNext call changes, or null while
    // charIndex is -1; callers must call hasNext first.
    return this.cursor.charIndex == -1 ? null : this.cursor;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

	
	public double x1;
    public double y1;
    public double x2;
    public double y2;
    public int step;
    public final AbstractSegment segment ;
    public AffineMatrix3 transform;
	
	/**
	 * Copies the end points of s and keeps l as segment; step starts at 0, so the first write
	 * reports the start point.
	 */
	public SegmentIterator(AbstractSegment l, AbstractSegment s, AffineMatrix3 at) {
		segment =l;
		this.x1 = s.getX1();
        this.y1 = s.getY1();
        this.x2 = s.getX2();
        this.y2 = s.getY2();
		this.transform = at;
	}

	@Override
	public int writeFloats(float[] v) {
		int type;
		// Writing after both points have been emitted throws NoSuchElementException.
		if (isClosed()){
			throw new NoSuchElementException(Messages8.translate(SegmentStrings.decodeString("")));
		}
		if (step == 0) {
            type = 0;
            v[0] = (float)x1;
            v[1] = (float)y1;
        } else {
            type = 1;
            v[0] = (float)x2;
            v[1] = (float)y2;
        }
		if (transform != null) {
            // The transform maps the single point in place, in the same array.
            transform.transform(v, 0, v, 0, 1);
        }
		return type;
	}

	@Override
	public int writeDoubles(double[] v) {
		int type;
		if (isClosed()) {
            throw new NoSuchElementException(Messages8.translate(VerificationException.decodeString("")));
        }
		if (step == 0) {
            type = 0;
            v[0] = x1;
            v[1] = y1;
        } else {
            type = 1;
            v[0] = x2;
            v[1] = y2;
        }
        if (transform != null) {
            transform.transform(v, 0, v, 0, 1);
        }
        return type;
	}

	@Override
	public int flush() {
		// Always returns 1, in both modes.
		return 1;
	}

	 @Override
	 public boolean isClosed() {
	        // Step 0 emits the first point and step 1 the second, so the walk is closed after two
	        // reset calls.
	        return step > 1;
	    }
}
