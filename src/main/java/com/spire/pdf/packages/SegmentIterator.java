package com.spire.pdf.packages;

import java.util.Iterator;

public class SegmentIterator
  implements Iterator
{
  private TextBlock3 owner;
  private LineCursor cursor;

  public SegmentIterator(TextBlock3 owner, LineCursor cursor)
  {
    this.owner = owner;
    this.cursor = cursor;
    reset();
  }

  public void reset() {
    this.cursor.reset();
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
}
