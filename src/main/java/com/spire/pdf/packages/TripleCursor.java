/*
 * Reads three IntValueOpList sections and a trailing SrcCollection laid end to end from the
 * offset. Each part starts at the previous list's end offset, so they must be built in this order.
 */
package com.spire.pdf.packages;

public class TripleCursor extends AbstractRangeSource {
   public final NodeFactory4 first;
   public final NodeFactory4 second;
   public final NodeFactory4 third;
   public final SrcCollection last;

   public TripleCursor(AnnotationSettings settings, int offset, boolean flag) {
      super(settings);
      IntValueOpList firstList = new IntValueOpList(settings, 0, offset);
      this.first = new NodeFactory4(firstList);
      IntValueOpList secondList = new IntValueOpList(settings, 0, firstList.getEndOffset());
      this.second = new NodeFactory4(secondList);
      IntValueOpList thirdList = new IntValueOpList(settings, 0, secondList.getEndOffset());
      this.third = new NodeFactory4(thirdList);
      this.last = new SrcCollection(settings, thirdList.getEndOffset());
   }
}
