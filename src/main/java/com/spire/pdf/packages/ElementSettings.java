package com.spire.pdf.packages;

/**
 * The font a text element is drawn with when it has no font of its own:
 * the face name, the size in points, and whether it is bold or italic.
 */
public class ElementSettings {
   private String name = "";
   private float size = 10.0F;
   private boolean bold;
   private boolean italic;

   public String getName() {
      return this.name;
   }

   public void setFontName(String name) {
      this.name = name;
   }

   public float getSize() {
      return this.size;
   }

   public void setFontSize(float size) {
      this.size = size;
   }

   public boolean isBold() {
      return this.bold;
   }

   public void setBold(boolean bold) {
      this.bold = bold;
   }

   public boolean isItalic() {
      return this.italic;
   }

   public void setItalic(boolean italic) {
      this.italic = italic;
   }
}
