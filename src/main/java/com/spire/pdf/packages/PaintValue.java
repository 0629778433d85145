/*
 * Content token holding either a direct SizedFont value or a ShapeKind2 space type. Each
 * constructor sets one of them, leaves the other null, and records which in hasDirectValue, so
 * isValue and isSpaceBased are always opposites. createDefault gives the space-based default and
 * createZero a direct value of 0 in the default format. getDisplayText shows the value's text or
 * the space type's name from the handler ServiceLocator returns.
 */
package com.spire.pdf.packages;

public class PaintValue extends Content {
   private boolean hasDirectValue;
   private ShapeKind2 spaceType;
   private SizedFont value;

   public static PaintValue createDefault() {
      return new PaintValue(Token3.getDefault(), ShapeKind2.DEFAULT);
   }

   public static PaintValue createZero() {
      return new PaintValue(Token3.getDefault(), new SizedFont(0.0F, ColorSpaces.DEFAULT_FORMAT));
   }

   public PaintValue(Token3 token, ShapeKind2 spaceType) {
      super(token);
      this.hasDirectValue = false;
      this.spaceType = spaceType;
   }

   public PaintValue(Token3 token, SizedFont value) {
      super(token);
      this.hasDirectValue = true;
      this.value = value;
   }

   public boolean isValue() {
      return this.hasDirectValue;
   }

   public ShapeKind2 getSpaceType() {
      return this.spaceType;
   }

   public boolean isSpaceBased() {
      return !this.hasDirectValue;
   }

   public SizedFont getValue() {
      return this.value;
   }

   @Override
   public String getDisplayText() {
      return this.isValue() ? this.getValue().toString() : ServiceLocator.getHandler(TypeUtil.typeOf(ShapeKind2.class)).nameOf(this.getSpaceType());
   }
}
