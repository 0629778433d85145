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
  private TextBlock3 owner;
  private LineCursor cursor;

  public SegmentIterator(TextBlock3 owner, LineCursor cursor)
  {
    this.owner = owner;
    this.cursor = cursor;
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

  public boolean isFinished() {
    return this.cursor.operandCount;
  }

  @Override
  public boolean hasNext()
  {
    boolean result = false;
    if (!this.cursor.operandCount) {
      this.cursor.newLine = false;

      if (this.cursor.lineIndex >= this.cursor.block.getChildren().size()) {
        return result;
      }
      LastItemList line = this.cursor.block.getChildren().getByIndex(this.cursor.lineIndex);
      int lastLine = this.cursor.lineIndex == this.cursor.block.getChildren().size() - 1 ? 1 : 0;

      if (this.cursor.entryIndex < line.size()) {
        StringAccumulator entry = (StringAccumulator)line.get_Item(this.cursor.entryIndex);
        int lastEntry = this.cursor.entryIndex == line.size() - 1 ? 1 : 0;

        if (this.cursor.segmentIndex < entry.getMetrics().size()) {
          SegmentList segment = entry.getMetrics().getByIndex(this.cursor.segmentIndex);
          int lastSegment = this.cursor.segmentIndex == entry.getMetrics().size() - 1 ? 1 : 0;
          if (this.cursor.charIndex < segment.size()) {
            this.cursor.fontMatrix = segment.get(this.cursor.charIndex);
            int lastChar = this.cursor.charIndex == segment.size() - 1 ? 1 : 0;
            this.cursor.position += 1;
            // Past the end of the current entry: move on to the next entry or line.
            if ((lastSegment != 0) && (lastChar != 0) && (this.cursor.position > entry.getY())) {
              if (lastEntry != 0) {
                this.cursor.entryIndex = 0;
                if (lastLine != 0) {
                  this.cursor.operandCount = true;
                  return result;
                }
                this.cursor.lineIndex += 1;
              } else {
                this.cursor.entryIndex += 1;
              }
              entry = (StringAccumulator)this.cursor.block.getChildren().getByIndex(this.cursor.lineIndex).get_Item(this.cursor.entryIndex);
              this.cursor.charIndex = (this.cursor.segmentIndex = 0);
              this.cursor.position = entry.getX();
            }

            if (this.cursor.position > this.cursor.fontMatrix.getSource().getText().length() - 1) {
              if (lastSegment == 0) {
                this.cursor.segmentIndex += 1;
                this.cursor.charIndex = 0;
              } else if (lastChar == 0) {
                this.cursor.charIndex += 1;
              }
            }
            SegmentList current = entry.getMetrics().getByIndex(this.cursor.segmentIndex);
            this.cursor.fontMatrix = current.get(this.cursor.charIndex);
            this.cursor.operandStack = false;
            if (entry != this.cursor.previousEntry) {
              this.cursor.nestingDepth = this.cursor.previousEntry;
              this.cursor.newLine = true;
              this.cursor.newSegment = true;
            }
            this.cursor.previousEntry = entry;
            result = true;
          }
        }
      }
    }
    return result;
  }

  @Override
  public Object next() {
    return this.cursor.position == -1 ? null : this.cursor;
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
		return 1;
	}

	 @Override
	 public boolean isClosed() {
	        return step > 1;
	    }
}
