/*
 * Adds one path segment node built from three label references. The constructor takes up to three
 * refs from an array, and writeEntry resolves each ref to a point through the LabelPointWriter,
 * numbers the node and adds it to the factory.
 */
package com.spire.pdf.packages;

public class LabelledRefWriter implements RefWriter {
   private LabelRef thirdRef;
   private LabelRef secondRef;
   private LabelRef firstRef;

   /**
    * Null array slots become fresh LabelRef instances, while slots past the array length leave
    * their field null; an array of one element sets only firstRef.
    */
   public LabelledRefWriter(LabelRef[] refs) {
      if (refs.length > 0) {
         this.setFirstRef(refs[0] != null ? refs[0] : new LabelRef());
      }

      if (refs.length > 1) {
         this.setSecondRef(refs[1] != null ? refs[1] : new LabelRef());
      }

      if (refs.length > 2) {
         this.setThirdRef(refs[2] != null ? refs[2] : new LabelRef());
      }

   }

   @Override
   public void writeEntry(LabelPointWriter writer, NodeFactory2 factory) {
      Point4 firstPoint = writer.pointOf(this.getFirstRef());
      Point4 secondPoint = writer.pointOf(this.getSecondRef());
      Point4 thirdPoint = writer.pointOf(this.getThirdRef());
      // nextNumber is called once per entry, and the points are resolved in first, second, third
      // order before the node is built.
      factory.addItem(new PathSegmentNode(writer.nextNumber(), firstPoint, secondPoint, thirdPoint));
      writer.releasePoint(thirdPoint);
   }

   public void setFirstRef(LabelRef ref) {
      this.firstRef = ref;
   }

   public LabelRef getThirdRef() {
      return this.thirdRef;
   }

   public void setSecondRef(LabelRef ref) {
      this.secondRef = ref;
   }

   public LabelRef getFirstRef() {
      return this.firstRef;
   }

   public void setThirdRef(LabelRef ref) {
      this.thirdRef = ref;
   }

   public LabelRef getSecondRef() {
      return this.secondRef;
   }
}
