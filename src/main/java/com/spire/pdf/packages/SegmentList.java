/*
 * Keeps an ordered list of line segments and tidies them up. Adding a segment drops duplicates,
 * tracks the lowest and highest segment state, and tells an optional ShapeLayer. splitSegments
 * fuses near parallel segments of like style. joinAligned groups segments on about the same line
 * and merges close ones in each group. The allowed gap comes from a second list of crossing
 * segments. Items are read back as SegmentGeometry, so anything stored must be one. apply draws
 * each segment with its index as a label.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;

public class SegmentList extends AbstractStateHolder 
{
  private ArrayList segments;
  /**
   * Set only by the listener constructor; when false, addSegment makes no listener call.
   */
  private boolean hasListener = false;
  private ShapeLayer listener = null;

  /**
   * Start at the opposite extremes so the first added segment sets both. Only addSegment updates
   * them; setSegment and removals leave them as they are.
   */
  private int maxLevel = -32768;
  private int minLevel = 32767;
  
  public SegmentList()
  {
    segments = new ArrayList();
  }
  
  public SegmentList(ShapeLayer listener)
  {
    this();
    this.listener = listener;
    hasListener = true;
  }
  
  /**
   * True when either end of neighbour's extent lies within seg's extent widened by tolerance on
   * both sides. For seg at x 10..20 with tolerance 2, neighbour 0..9 matches because 9 lies in
   * 8..22. Neighbour 0..30 does not match, since neither of its ends lies inside.
   */
  private static boolean overlapsRange(boolean horizontal, PositionedItem seg, PositionedItem neighbour, float tolerance)
  {
    float lowerBoundSeg = 0;
    float upperBoundSeg = 0;
    float lowerBoundOther = 0;
    float upperBoundOther = 0;
    
    if (horizontal)
    {
      lowerBoundSeg = seg.minPoint().getX() - tolerance;
      upperBoundSeg = seg.maxPoint().getX() + tolerance;
      lowerBoundOther = neighbour.minPoint().getX();
      upperBoundOther = neighbour.maxPoint().getX();
    }
    else
    {
      lowerBoundSeg = seg.minYPoint().getY() - tolerance;
      upperBoundSeg = seg.maxYPoint().getY() + tolerance;
      lowerBoundOther = neighbour.minYPoint().getY();
      upperBoundOther = neighbour.maxYPoint().getY();
    }
    
    return ((lowerBoundOther >= lowerBoundSeg && lowerBoundOther <= upperBoundSeg) ||
            upperBoundOther >= lowerBoundSeg && upperBoundOther <= upperBoundSeg);

  }
  
  public void setSegment(int index, PositionedItem seg) 
  {
    // Only the upper bound is checked here; a negative index is left to the underlying list.
    if (index >= size()) {
      String errorText = "";
      throw new IllegalArgumentException(NameSuffixA.decode(errorText));
    }
    segments.set(index, seg);
  }
  
  public void addSegment(PositionedItem segment)
  {
    // An equal segment already present, as judged by PositionedItem.areEqual, makes the call do
    // nothing, including no state or listener update.
    if (!containsSegment(segment))
    {
      msArrayList.add(segments, segment);
      minLevel = Math.min(minLevel, segment.getState());
      maxLevel = Math.max(maxLevel, segment.getState());
      
      if (hasListener)
        listener.updateBounds(segment);       
    }
  }
  
  public void sortRowwise()
  {
    // swapEnds changes the stored segment in place so every start is the upper end, or the left
    // end when the segment is flat, before sorting by getByYOrder.
    for (int index = 0; index < size(); index++)
    {
        if (getSegment(index).getStart().getY() > getSegment(index).getEnd().getY())
        {
          getSegment(index).swapEnds();
        }
        else if ( getSegment(index).getStart().getY() == getSegment(index).getEnd().getY() &&
            getSegment(index).getStart().getX() > getSegment(index).getEnd().getX() )
        {
          getSegment(index).swapEnds();
        }
    }
    
    Collections.sort(segments, PositionedItem.getByYOrder());      
  }
  
  public void sortColumnwise()
  {            
    // Same orientation step across the other axis: every start becomes the left end, or the upper
    // end when the segment is vertical.
    for (int index = 0; index < size(); index++)
    {
        if (getSegment(index).getStart().getX() > getSegment(index).getEnd().getX())
        {
          getSegment(index).swapEnds();
        }
        else if ( getSegment(index).getStart().getX() == getSegment(index).getEnd().getX() &&
            getSegment(index).getStart().getY() > getSegment(index).getEnd().getY() )
        {
          getSegment(index).swapEnds();
        }
    }
    
    Collections.sort(segments, PositionedItem.getByXOrder());      
  }
  
  // Repeatedly merges neighbouring parallel segments of the same style that lie close together.
  public void splitSegments(boolean horizontal)
  {
    ArrayList splits = null;
    boolean done = false;
    
    if (horizontal)
      sortRowwise();
    else
      sortColumnwise();
    
    do
    {
      done = false;
      splits = new ArrayList();
      
      // Walks from the end, so the merged segment written at index-1 is itself compared with
      // index-2 in the same pass, and a chain can fuse at once. Tolerance is the sum of both
      // widths. Horizontal example: segments at y=12 and y=10, each 2 wide, differ by 2 ≤ 2. They
      // become one line at y=11 spanning both x ranges, with width 2+2=4.
      for (int index = size() - 1; index >= 1; index--)
      {
        PositionedItem seg = getSegment(index);
        PositionedItem neighbour = getSegment(index - 1);
        PositionedItem middle = null;
        
        boolean insertingSplit = false;
        float addX = 0;
        
        if (overlapsRange(horizontal, seg, neighbour, seg.getWidth() + neighbour.getWidth()))
        {
          if (horizontal)
          {
            if ( GeometryUtils.colorsAlmostEqual(seg.getStyle(), neighbour.getStyle())     &&
                (seg.getStart().getY() - neighbour.getStart().getY()) <= (seg.getWidth() + neighbour.getWidth()) / 2.0f) {
              insertingSplit = true;
              addX = seg.getStart().getY() - neighbour.getStart().getY();
              float y = neighbour.getStart().getY() + (addX / 2.0f);
              
              middle = new SegmentGeometry(new Point4(Math.min(seg.minPoint().getX(),
                  neighbour.minPoint().getX()), y), new Point4(Math.max(seg.maxPoint().getX(), 
                      neighbour.maxPoint().getX()), y));
            }
          }
          else
          {
            if (GeometryUtils.colorsAlmostEqual(seg.getStyle(), neighbour.getStyle()) &&
                                 (seg.getStart().getX() - neighbour.getStart().getX()) <=
                                                             (seg.getWidth() + neighbour.getWidth()) / 2.0f) {
              insertingSplit = true;
              addX = (seg.getStart().getX() - neighbour.getStart().getX()) / 2.0f;
              float x = neighbour.getStart().getX() + addX;
              
              middle = new SegmentGeometry(new Point4(x, Math.min(seg.minYPoint().getY(),
                  neighbour.minYPoint().getY())), new Point4(x, Math.max(seg.maxYPoint().getY(), 
                      neighbour.maxYPoint().getY())));
            }
          }
          
          if (insertingSplit)
          {
            // Indices are gathered in descending order, so removing them in list order keeps each
            // later index valid.
            msArrayList.add(splits, (Integer) index);
            done = true;
            middle.setWidth(addX + (seg.getWidth() + neighbour.getWidth()) / 2.0f);
            middle.setState(Math.min(seg.getState(), neighbour.getState()));
            middle.setStyle(seg.getStyle());
            this.setSegment(index - 1, middle);
          }
        }
      }
      
      for (int index = 0; index < splits.size(); index++)
        segments.remove(((Integer) splits.get(index)).intValue());
      
    } while (done);
  }
  
  public boolean removeSegment(PositionedItem segment)
  {
    boolean removed = false;

    // Scans from the end and removes only the last equal segment, returning whether one was found.
    for (int index = size() - 1; index >= 0; index--)
    {
      PositionedItem inner = getSegment(index);
      if (PositionedItem.areEqual(inner, segment))
      {
        segments.remove(index);
        removed = true;
        break;
      }
    }
    
    return removed;
  }
  
  public int size()
  {
    return segments.size();
  }
  
  public SegmentGeometry getSegment(int index)
  {
    return (SegmentGeometry)segments.get(index);
  }
  
  // Widths of both segments plus the width of the first sibling crossing the gap between them.
  private float measureGap(boolean horizontal, PositionedItem seg, PositionedItem neighbour, SegmentList siblings)
  {
    float result1 = 0;
    float result = 0;
    
    // A sibling counts when its start lies within the gap between seg and neighbour, widened by
    // that sibling's width on each side. For example, seg ends at 50 and neighbour begins at 60,
    // so a sibling of width 1 starting at 55 adds 1. If none matches, only the two segment widths
    // are returned.
    if (horizontal)
    {
      for (int index = 0; index < siblings.size(); index++)
      {
        PositionedItem testSeg = siblings.getSegment(index);
        if ( testSeg.getStart().getX() <= neighbour.minPoint().getX() + testSeg.getWidth() &&
             testSeg.getStart().getX() >= seg.maxPoint().getX() - testSeg.getWidth() )
        {
          result1 = testSeg.getWidth();
          return result1 + seg.getWidth() + neighbour.getWidth();
        }
      }
    }
    else
    {
      for (int index = 0; index < siblings.size(); index++)
      {
        PositionedItem testSeg = siblings.getSegment(index);
        if ( testSeg.getStart().getY() <= seg.maxYPoint().getY() + testSeg.getWidth() &&
             testSeg.getStart().getY() >= neighbour.minYPoint().getY() - testSeg.getWidth() )
        {
          result = testSeg.getWidth();
          return result + seg.getWidth() + neighbour.getWidth();
        }
      }
    }
    
    return result + seg.getWidth() + neighbour.getWidth();
  }
    
  /**
   * This list is sorted along the axis and siblings across it, as measureGap expects crossing
   * segments.
   */
  private void sortBothLists(boolean horizontal, SegmentList siblings)
  {
    if (horizontal)
    {
      this.sortRowwise();
      siblings.sortColumnwise();
    }
    else
    {
      this.sortColumnwise();
      siblings.sortRowwise();
    }
  }
  
  /**
   * alignedGroup holds indices into segments, which joinAligned passes as this. Removals are only
   * recorded in combineGroup, so every index stays valid during the merge.
   */
  private void mergeAdjacent(boolean horizontal, SegmentList segments, SegmentList siblings,
                                              ArrayList alignedGroup, ArrayList combineGroup)
  {
    int[] indices = null;
    float[] onAxis = new float[alignedGroup.size()];
    
    if (horizontal)
    {
      for (int index = 0; index < alignedGroup.size(); index++)
        onAxis[index] = 
          ((PositionedItem)segments.getSegment(((Integer)alignedGroup.get(index)).intValue())).minPoint().getX();
    }
    else
    {
      for (int index = 0; index < alignedGroup.size(); index++)
        onAxis[index] = 
          ((PositionedItem)segments.getSegment(((Integer)alignedGroup.get(index)).intValue())).minYPoint().getY();
    }

    // Pairs are visited in the order of GeometryUtils.sortedIndices applied to each member's
    // lowest coordinate along the axis.
    indices = GeometryUtils.sortedIndices(onAxis);
    int index = 1;
    boolean stillGoing = false;
    while (index < alignedGroup.size())
    {
      do
      {
        PositionedItem structure = segments.getSegment((Integer)alignedGroup.get(indices[index - 1]));
        PositionedItem target = segments.getSegment((Integer)alignedGroup.get(indices[index]));
        
        float distance = 0;
        
        if (horizontal)
          distance = Math.min(Math.abs(structure.getStart().getX() - target.getStart().getX()), 
                                  Math.abs(structure.getEnd().getX() - target.getStart().getX()));
        else
          distance = Math.min(Math.abs(structure.getStart().getY() - target.getStart().getY()), 
                                  Math.abs(structure.getEnd().getY() - target.getStart().getY()));
        
        // Merging needs like style and a target start closer than twice measureGap to either end
        // of the previous one. The merge is written over the target, which then carries on into
        // the next pair, and the previous index is queued for removal.
        stillGoing = GeometryUtils.colorsAlmostEqual(structure.getStyle(), target.getStyle()) &&
               distance < 2.0f * measureGap(horizontal, structure, target, siblings);
        
        if (stillGoing)
        {
          segments.setSegment(((Integer)alignedGroup.get(indices[index])).intValue(), 
                                                             PositionedItem.merge(target, structure));
          msArrayList.add(combineGroup, (Integer)alignedGroup.get(indices[index - 1]));
          index++;
          if (index == alignedGroup.size())
            break;
        }
        
      } while (stillGoing);
      
      // After a failed pair this moves past it, so the next pair starts at the old target.
      index++;
    }    
  }
  
  // Groups consecutive segments lying on (almost) the same line and merges the close ones in each group.
  public void joinAligned(boolean horizontal, SegmentList siblings)
  {
    int index1 = 1;
    int index2 = 1;
    ArrayList alignedGroup = null;
    ArrayList combineGroup = new ArrayList();
    boolean stillGoing = false;
    
    sortBothLists(horizontal, siblings);
    
    
    // Consecutive segments whose start lies less than 3 units off across the axis form one group.
    // Horizontal starts at y=10, 11 and 20 give group {0,1}, and the pair (1,2) ends it. A pair
    // that fails at once leaves an empty group, and mergeAdjacent then does nothing.
    while (index2 < this.size())
    {
      alignedGroup = new ArrayList();
      do
      {
        PositionedItem structure = getSegment(index1 - 1);
        PositionedItem target = getSegment(index1);
        
        if (horizontal)
          stillGoing = Math.abs(structure.getStart().getY() - target.getStart().getY()) < 3.0f;
        else
          stillGoing = Math.abs(structure.getStart().getX() - target.getStart().getX()) < 3.0f;
        if (stillGoing)
        {
          if (!alignedGroup.contains((Integer)(index1 - 1)))
            msArrayList.add(alignedGroup, (Integer)(index1 - 1));
          if (!alignedGroup.contains((Integer)index1))
          msArrayList.add(alignedGroup, (Integer)index1);
          index1++;
          if (index1 == size())
            break;
        }
        
      } while (stillGoing);
      
      index1++;
      index2 = index1;
      mergeAdjacent(horizontal, this, siblings, alignedGroup, combineGroup);    
      alignedGroup = null;
    }
    
    // Every merge is finished before any index is removed; the queued indices are first ordered by
    // GeometryUtils.createComparator.
    Collections.sort(combineGroup, GeometryUtils.createComparator());  
    
    for (index2 = 0; index2 < combineGroup.size(); index2++)
      segments.remove(((Integer) combineGroup.get(index2)).intValue());
  }
  
  public boolean containsSegment(PositionedItem query)
  {
    boolean result = false;

    // Linear scan with areEqual, so each addSegment costs time in proportion to the list size.
    for (int index = 0; index < size(); index++)
    {
      PositionedItem candidate = getSegment(index);
      if (PositionedItem.areEqual(candidate, query))
      {
        result = true;
        break;
      }      
    }
    
    return result;
  }
  
  public boolean removeAllSegments(SegmentList otherList)
  {
    PositionedItem seg = null;
    boolean removed = false;
    
    for (int index = 0; index < otherList.size(); index++)
    {
      seg = otherList.getSegment(index);
      // The non-short-circuit | makes removeSegment run for every item of otherList. Each call
      // removes at most one match.
      removed = removeSegment(seg) | removed;
    }
    
    return removed;
  }
  
  @Override
  public void apply(PdfCanvas2 graphics, Point4 offset)
  {
    // Each segment is drawn at the offset, then its index is written as text at its lowest x and
    // lowest y corner, also shifted by the offset.
    for (int index = 0; index < size(); index++)
    {
      getSegment(index).apply(graphics, offset);
      graphics.drawString(Integer.toString(index),
                      new FontCache("Arial", 0.0F, StreamCodec5.unscramble("")),
                        new GuardedValue(PdfColor.namedColor35()), getSegment(index).minPoint()
                                        .getX() - offset.getX(), getSegment(index).minYPoint().getY()
                                                                                   - offset.getY());                
    }
  }
}
