/*
 * Builds glyphs for a font whose glyph shapes are procedures stored by glyph name in a dictionary.
 * The constructor reads the font's matrix, resources, glyph procedures, bounding box and width
 * table from its dictionary. Glyph creation runs a glyph's procedure through fontProgram when one
 * is set. It then advances currentMatrix by that glyph's width and places the glyph at the
 * matrix's new translation, so successive calls lay text out left to right. saveMatrix and
 * restoreMatrix bracket runs of calls, and loadGlyph caches built glyph data by character and
 * render mode.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

import java.util.Hashtable;

public class PdfSimpleFont extends PdfFont2 {
   /**
    * Code of the first glyphWidths entry: the width for code c is glyphWidths[c - firstChar].
    */
   public int firstChar;
   public int lastChar;
   /**
    * Advanced by every created glyph; each glyph's position is read from its translation.
    */
   public Matrix5 currentMatrix;
   public IGenericDictionary<PdfName, PdfObject3> fontResources;
   private PdfObject3 fontDict;
   public FontProgram fontProgram;
   /**
    * Created lazily in loadGlyph and keyed by the character, a space and a render mode, for
    * example "A 0".
    */
   private Hashtable<String, GlyphData> glyphCache2;
   private int renderMode;
   /**
    * Set from a copy by saveMatrix; restoreMatrix makes this object itself current rather than
    * copying it.
    */
   public Matrix5 savedMatrix;
   /**
    * Added to the horizontal translation after each glyph in loadGlyph, scaled by the procedure's
    * reported width.
    */
   private float extraSpacing;
   public float[] glyphWidths;
   public PdfRectangle2 fontBBox;
   public PdfDictionary5 charProcs;
   /** The state of the page the font's text is being laid out on. */
   public PageState pageState;
   /** The fill colour (ARGB) the text is shown in, which uncoloured glyph procedures paint with. */
   private int color;

   /**
    * The dictionary must carry the matrix entry, Widths, FirstChar and LastChar; the matrix,
    * procedures and widths may each be given directly or by reference.
    */
   public PdfSimpleFont(String name, PdfObject3 fontObject, FontDescriptor labels) {
      super(name, labels, fontObject);
      this.renderMode = 0;
      this.fontResources = new Dictionary();
      this.fontDict = fontObject;
      PdfObject3 matrixEntry = this.getDictEntry(fontObject, GlyphRef.decodeString(""));
      PdfObject3 matrixArray;
      if (matrixEntry instanceof PdfReference2) {
         matrixArray = TypeUtil.cast(TypeUtil.cast(matrixEntry, PdfReference2.class).getObject(), PdfArray2.class);
      } else {
         matrixArray = matrixEntry;
      }

      // The matrix must be an array with at least six numeric items, read in order.
      float[] matrixValues = new float[]{
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(0), PdfNumber2.class).getFloatValue(),
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(1), PdfNumber2.class).getFloatValue(),
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(2), PdfNumber2.class).getFloatValue(),
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(3), PdfNumber2.class).getFloatValue(),
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(4), PdfNumber2.class).getFloatValue(),
              TypeUtil.cast(TypeUtil.cast(matrixArray, PdfArray2.class).getItem(5), PdfNumber2.class).getFloatValue()
      };
      this.currentMatrix = new Matrix5(matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[3], matrixValues[4], matrixValues[5]);
      if (this.getFontDescriptor() != null && this.getFontDescriptor().getBoundingRect() != null) {
         this.currentMatrix.translate(0.0F, -this.getFontDescriptor().getBoundingRect().getWidth());
      }

      float matrixSum = matrixValues[0] + matrixValues[2];
      // Resources are copied into fontResources so glyph procedures can look up their own
      // resources.
      PdfDictionary5 resources = TypeUtil.cast(this.getDictEntry(fontObject, "Resources"), PdfDictionary5.class);
      if (resources != null) {
         copyEntries(this.fontResources, resources);
      }

      PdfObject3 charProcsEntry = this.getDictEntry(fontObject, TextBoxMessages.decodeString(""));
      if (charProcsEntry != null) {
         if (charProcsEntry instanceof PdfReference2) {
            this.charProcs = (PdfDictionary5)TypeUtil.cast(TypeUtil.cast(charProcsEntry, PdfReference2.class).getObject(), PdfDictionary5.class);
         } else {
            this.charProcs = (PdfDictionary5)TypeUtil.cast(charProcsEntry, PdfDictionary5.class);
         }
      }

      // Glyph advances in both glyph methods read the bottom of this box.
      this.fontBBox = readBoundingBox(this.getDictEntry(fontObject, "FontBBox"));
      PdfArray2 widths = null;
      PdfObject3 widthsEntry = getDictEntry(fontObject, "Widths");
      if (widthsEntry != null) {
         if (widthsEntry instanceof PdfReference2) {
            widths = TypeUtil.cast(TypeUtil.cast(widthsEntry, PdfReference2.class).getObject(), PdfArray2.class);
         } else {
            widths = TypeUtil.cast(widthsEntry, PdfArray2.class);
         }
      }

      // Holds one width per code, starting from firstChar.
      this.glyphWidths = new float[widths.size()];

      for(int index = 0; index < widths.size(); ++index) {
         this.glyphWidths[index] = TypeUtil.cast(widths.getItem(index), PdfNumber2.class).getFloatValue();
      }

      this.firstChar = TypeUtil.cast(getDictEntry(fontObject, "FirstChar"), PdfNumber2.class).getIntValue();
      this.lastChar = TypeUtil.cast(getDictEntry(fontObject, "LastChar"), PdfNumber2.class).getIntValue();
   }

   @Override
   public PdfPageProperties getFontProgram() {
      return null;
   }

   /**
    * Unlike loadGlyph, this method uses no cache or extra spacing, and its advance adds the
    * bounding box's left edge to the width.
    */
   @Override
   public Glyph2 createGlyph(char character, String glyphName) {
      if (glyphName == null) {
         throw new IllegalArgumentException(new StringBuilder().insert(0, TextBoxMessages.decodeString("")).append((int)character).toString());
      } else {
         // A glyph name with no procedure gets an empty path at the origin and leaves the matrix
         // unmoved.
         PdfObject3 glyphProc = (PdfObject3)this.charProcs.getEntry(glyphName);
         if (glyphProc == null) {
            return new Glyph2(character, glyphName, new PdfPath2(), IntPoint3.coordsToFloatPoint(new Point7(0, 0)));
         } else {
            float[] widthHolder = new float[]{0.0F};
            if (this.fontProgram != null) {
               try {
                  // Failures while running the procedure are printed and swallowed, so the glyph
                  // is still placed.
                  this.fontProgram.buildGlyph((PdfObject3)(glyphProc instanceof PdfReference2 ? (PdfObject3)TypeUtil.cast(glyphProc, PdfReference2.class).getObject() : glyphProc), (PdfDictionary5)TypeUtil.cast(this.fontDict, PdfDictionary5.class), this.currentMatrix, null, (float[])widthHolder);
               } catch (Exception e) {
                  e.printStackTrace();
               }

               float programWidth = widthHolder[0];
            }

            // The character must lie within the width table: with firstChar 32, 'A' (65) reads
            // index 33.
            float width = this.glyphWidths[character - this.firstChar];
            Point4 offset = new Point4(width + this.fontBBox.getLeft(), this.fontBBox.getBottom());
            this.currentMatrix.translate(offset.getX(), offset.getY());
            Point4 position = new Point4(this.currentMatrix.getTranslateX(), this.currentMatrix.getTranslateY());
            Glyph2 glyph = new Glyph2(character, glyphName, position);
            return glyph;
         }
      }
   }

   public void restoreMatrix() {
      this.currentMatrix = this.savedMatrix;
   }

   public int getFirstChar() {
      return this.firstChar;
   }

   public int getLastChar() {
      return this.lastChar;
   }

   public void setRenderMode(int mode) {
      this.renderMode = mode;
   }

   public void setExtraSpacing(float spacing) {
      this.extraSpacing = spacing;
   }

   public int getRenderMode() {
      return this.renderMode;
   }

   @Override
   public Glyph2 loadGlyph(char character, String glyphName, FontEncoding encoding) {
      if (glyphName == null) {
         throw new IllegalArgumentException(new StringBuilder().insert(0, GlyphRef.decodeString("")).append((int)character).toString());
      } else {
         // A missing procedure, or one that resolves to an empty non-stream dictionary, gives an
         // empty glyph at the origin.
         PdfObject3 glyphProc = (PdfObject3)this.charProcs.getEntry(glyphName);
         PdfObject3 resolved;
         if (glyphProc instanceof PdfReference2) {
            resolved = (PdfObject3)TypeUtil.cast(glyphProc, PdfReference2.class).getObject();
         } else {
            resolved = glyphProc;
         }

         Glyph2 glyph;
         // an empty non-stream dictionary yields an empty glyph
         if (glyphProc != null && (resolved instanceof PdfStream || !(resolved instanceof PdfDictionary5) || ((PdfDictionary5)TypeUtil.cast(resolved, PdfDictionary5.class)).size() != 0)) {
            if (this.glyphCache2 == null) {
               this.glyphCache2 = new Hashtable();
            }

            // A char joined with a String yields the character itself, so 'A' at render mode 0
            // gives "A 0".
            String cacheKey = character + " " + Integer.toString(this.getRenderMode());
            float programWidth = 0.0F;
            if (this.fontProgram != null) {
               GlyphData glyphData = (GlyphData)this.glyphCache2.get(cacheKey);
               // On a miss, the glyph data is stored under the render mode it reports, which may
               // differ from the lookup key; the first entry for a key is kept.
               if (glyphData == null) {
                  float[] widthHolder = new float[]{0.0F};

                  try {
                     glyphData = this.fontProgram.buildGlyph((PdfObject3)(glyphProc instanceof PdfReference2 ? (PdfObject3)TypeUtil.cast(glyphProc, PdfReference2.class).getObject() : glyphProc), (PdfDictionary5)TypeUtil.cast(this.fontDict, PdfDictionary5.class), this.currentMatrix, glyphData, (float[])widthHolder);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  programWidth = widthHolder[0];
                  if (glyphData != null) {
                     String dataKey = character + " " + Integer.toString(glyphData.getRenderMode());
                     if (!this.glyphCache2.containsKey(dataKey)) {
                        this.glyphCache2.put(character + " " + Integer.toString(glyphData.getRenderMode()), glyphData);
                     }
                  }
               } else {
                  // On a hit, the procedure is still run with the cached data so that its width is
                  // known for the spacing step.
                  float[] widthHolder = new float[]{0.0F};

                  try {
                     this.fontProgram.buildGlyph((PdfObject3)(glyphProc instanceof PdfReference2 ? (PdfObject3)TypeUtil.cast(glyphProc, PdfReference2.class).getObject() : glyphProc), (PdfDictionary5)TypeUtil.cast(this.fontDict, PdfDictionary5.class), this.currentMatrix, glyphData, (float[])widthHolder);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  programWidth = widthHolder[0];
               }
            }

            float width = this.glyphWidths[character - this.firstChar];
            // Advances by the table width horizontally and by the bounding box's bottom
            // vertically.
            Point4 offset = new Point4(width, this.fontBBox.getBottom());
            this.currentMatrix.translate(offset.getX(), offset.getY());
            Point4 position;
            if (this.extraSpacing != 0.0F) {
               float[] values = this.currentMatrix.getValues();
               // A zero program width adds the raw spacing; otherwise, spacing 2 and width 500 add
               // 0.004 to the horizontal translation.
               programWidth = programWidth == 0.0F ? this.extraSpacing : this.extraSpacing / programWidth;
               // A new matrix object replaces the old one, so a matrix captured by saveMatrix is
               // not shifted by this spacing.
               this.currentMatrix = new Matrix5(values[0], values[1], values[2], values[3], values[4] + programWidth, values[5]);
               position = new Point4(this.currentMatrix.getTranslateX(), this.currentMatrix.getTranslateY());
               glyph = new Glyph2(character, glyphName, position);
            } else {
               position = new Point4(this.currentMatrix.getTranslateX(), this.currentMatrix.getTranslateY());
               glyph = new Glyph2(character, glyphName, position);
            }
         } else {
            glyph = new Glyph2(character, glyphName, new PdfPath2(), IntPoint3.coordsToFloatPoint(new Point7(0, 0)));
         }

         return glyph;
      }
   }

   /**
    * Stores a copy, so later translations of currentMatrix do not move the saved one.
    */
   public void saveMatrix() {
      this.savedMatrix = this.currentMatrix.copy();
   }

   public void setColor(int argb) {
      this.color = argb;
   }
}
