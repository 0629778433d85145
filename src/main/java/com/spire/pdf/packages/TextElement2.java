/*
 * Holds a text string with its size, scale, visibility, lock state, a PdfColor kept as align, a
 * style object and a FontInfo parent. Its accept method passes the element to a Visitor through
 * visitTextElement.
 */
package com.spire.pdf.packages;

public class TextElement2 implements Visitable {
   private float width;
   private float height;
   private String text;
   /**
    * Created with the element and never replaced, so changes made through getStyle affect this
    * element.
    */
   private ElementSettings style = new ElementSettings();
   private FontInfo parent = null;
   private PdfColor align;
   private boolean visible;
   private boolean locked;
   private float scale;

   /**
    * A new element is hidden, unlocked, at scale 100, with align PdfColor.Empty and no text or
    * parent; width and height start at zero.
    */
   public TextElement2() {
      this.align = PdfColor.Empty;
      this.visible = false;
      this.locked = false;
      this.scale = 100.0F;
   }

   public void setHeight(float h) {
      this.height = h;
   }

   public void setAlign(PdfColor align) {
      this.align = align;
   }

   public boolean isLocked() {
      return this.locked;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public float getWidth() {
      return this.width;
   }

   public float getScale() {
      return this.scale;
   }

   public void setParent(FontInfo parent) {
      this.parent = parent;
   }

   public FontInfo getParent() {
      return this.parent;
   }

   public void setWidth(float w) {
      this.width = w;
   }

   public float getHeight() {
      return this.height;
   }

   public void setScale(float scale) {
      this.scale = scale;
   }

   public String getText() {
      return this.text;
   }

   public void setLocked(boolean locked) {
      this.locked = locked;
   }

   public PdfColor getAlign() {
      return this.align;
   }

   public boolean isVisible() {
      return this.visible;
   }

   @Override
   public String toString() {
      // Returns null while no text has been set.
      return this.text;
   }

   public ElementSettings getStyle() {
      return this.style;
   }

   @Override
   public void accept(Visitor visitor) {
      visitor.visitTextElement(this);
   }

   public void setText(String t) {
      this.text = t;
   }
}
