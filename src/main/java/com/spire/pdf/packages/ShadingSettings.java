/*
 * Holds shading parameters: a colour range, a growing point list, a transform built up by
 * multiplication, and an opacity in which -1 means unset. The point array and the matrix are
 * created on first read, so their getters never return null. addPoints and addChild extend the
 * current values instead of replacing them.
 */
package com.spire.pdf.packages;

public class ShadingSettings {
   private ColorRange shading;
   private NonNullPair[] points;
   private AffineMatrix2 matrix;
   private float opacity = -1.0F;

   public void setOpacity(float opacity) {
      this.opacity = opacity;
   }

   public void setPoints(NonNullPair[] points) {
      this.points = points;
   }

   public void setShading(ColorRange shading) {
      this.shading = shading;
   }

   /**
    * This stays false until an opacity from 0 to 1 is set, and resetOpacity makes it false again.
    */
   public boolean hasValidOpacity() {
      return this.opacity >= 0.0F && this.opacity <= 1.0F;
   }

   public void addChild(AffineMatrix2 other) {
      if (other == null) {
         throw new NullPointerException(MatrixMessages.decodeString(""));
      } else {
         // The current matrix is the left operand, so the order of addChild calls changes the
         // result.
         this.setMatrix(AffineMatrix2.multiply(this.getMatrix(), other));
      }
   }

   public float getOpacity() {
      return this.opacity;
   }

   public AffineMatrix2 getMatrix() {
      if (this.matrix == null) {
         this.matrix = new AffineMatrix2();
      }

      return this.matrix;
   }

   public void setMatrix(AffineMatrix2 matrix) {
      this.matrix = matrix;
   }

   public void addPoints(NonNullPair[] added) {
      if (added == null) {
         throw new NullPointerException(PointMessages.decode(""));
      } else if (added.length != 0) {
         // With no points yet, the given array is stored as it is; later appends build a new array
         // with the old points first, so 2 plus 3 gives 5.
         if (this.getPoints().length == 0) {
            this.setPoints(added);
         } else {
            NonNullPair[] combined = new NonNullPair[this.getPoints().length + added.length];
            System.arraycopy(this.getPoints(), 0, combined, 0, this.getPoints().length);
            System.arraycopy(added, 0, combined, this.getPoints().length, added.length);
            this.setPoints(combined);
         }

      }
   }

   public ColorRange getShading() {
      return this.shading;
   }

   public NonNullPair[] getPoints() {
      if (this.points == null) {
         this.points = new NonNullPair[0];
      }

      return this.points;
   }

   public void resetOpacity() {
      this.opacity = -1.0F;
   }
}
