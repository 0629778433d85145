/*
 * Base class for linear barcodes that turns the current text into bars by looking each encoded
 * character up in a symbol table whose TaggedRecord values hold bar and space widths in narrow-bar
 * units. The drawBarcode method paints onto a PDF page canvas and renderImage paints into a
 * bitmap. Each validates the text against the validation pattern, builds the encoded string with
 * getEncodedText, wraps it in start and stop symbols when both are set, and sizes the area from
 * quiet zones, character widths and gaps. It then fills the background, fills every even-indexed
 * pattern element from left to right, and places the readable text above or below. getCharWidth
 * sets the shared variableWidth flag from the first pattern it inspects, and both paths read that
 * flag right after their width loop.
 */
package com.spire.pdf.barcode;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.ErrorMessages5;
import com.spire.pdf.packages.GraphicsTransform;
import com.spire.pdf.packages.GuardedValue;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.IntPoint3;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.Point7;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.StrokeStyle;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.TaggedRecord;
import com.spire.pdf.packages.TextAlignment2;
import com.spire.pdf.packages.Brush2;
import com.spire.pdf.packages.BarcodeMessages;
import com.spire.pdf.packages.ClonedTemplateCache;

import java.util.Iterator;

public abstract class PdfUnidimensionalBarcode extends PdfBarcode {
   /**
    * Values are TaggedRecord patterns. drawBarcode, getCharWidth and measureEncodedWidth find a
    * pattern by comparing getKind() with the character, while renderImage looks it up by the
    * character as a key.
    */
   private Hashtable symbolTable;
   /**
    * Empty by default; validate builds a new BarcodeValidator from this pattern on every call.
    */
   private String validationPattern;
   private boolean enableCheckDigit;
   /**
    * A value of zero means no symbol. The start and stop symbols are wrapped around the encoded
    * text only when both are non-zero and encodeStartStopSymbols is true.
    */
   private char startSymbol;
   private char stopSymbol;
   /**
    * Every width loop adds this gap after each character and then subtracts it again in a way that
    * depends on variableWidth.
    */
   private float characterGap;
   /**
    * Vertical space between the bars and the readable text. Every layout path that shows text also
    * adds a further 10 units.
    */
   private float barcodeToTextGap;
   private PdfFontBase textFont;
   private TextLocation textDisplayLocation;
   private TextAlignment2 textAlignment;
   private boolean encodeStartStopSymbols;
   private boolean showCheckDigit;
   private BarcodeValidator validator;
   /**
    * Becomes true once getCharWidth has read one pattern element. After that, variableWidth is no
    * longer changed.
    */
   public boolean patternChecked;
   public boolean generating;
   /**
    * Set to true when the first pattern element inspected belongs to a pattern of odd length. The
    * width formulas then subtract fewer gaps.
    */
   public boolean variableWidth;

   public PdfUnidimensionalBarcode() {
      this.variableWidth = false;
      this.patternChecked = false;
      this.symbolTable = new Hashtable();
      this.validationPattern = "";
      this.enableCheckDigit = true;
      this.startSymbol = 0;
      this.stopSymbol = 0;
      this.characterGap = 1.0F;
      this.barcodeToTextGap = 5.0F;
      this.textFont = new PdfFont(PdfFontFamily.Helvetica, 8.0F);
      this.textDisplayLocation = TextLocation.Bottom;
      this.textAlignment = TextAlignment2.CENTER;
      this.encodeStartStopSymbols = true;
      // The PdfCode32Barcode test comes first, so an instance of it keeps the check digit enabled
      // even when it is also an instance of a Code 39 class.
      if (!(this instanceof PdfCode32Barcode) && (this instanceof PdfCode39Barcode || this instanceof PdfCode39ExtendedBarcode)) {
         this.enableCheckDigit = false;
         this.showCheckDigit = false;
      }

   }

   /**
    * Passes the bounds' size as bestSize, so drawBarcode scales the result to fit those bounds.
    */
   private void drawInBounds(PdfPageBase page, RectF2 bounds) {
      this.drawBarcode(page, bounds.getLocation(), bounds.getSize());
   }

   /**
    * Sums the top and bottom quiet zones, the bar height and, when text is shown above or below,
    * the text height plus 10. For example, zones of 2 and 2, bars of 30 and text 9 high give 34 +
    * 19 = 53.
    */
   private float measureHeight() {
      float measureHeight = super.getQuietZone().getTopValue() + super.getQuietZone().getBottomValue() + super.getBarHeight();
      SizeVector textBounds = SizeVector.fromSizeF(this.getTextFont().measureString(super.getText()));
      if (this.textDisplayLocation == TextLocation.Bottom || this.textDisplayLocation == TextLocation.Top) {
         measureHeight += textBounds.getHeight() + 10.0F;
      }

      return measureHeight;
   }

   /**
    * Sums the quiet zones and the widths of the raw text's characters. Fixed-width codes subtract
    * one gap and variable-width codes subtract one gap per character. For example, with 3
    * characters 12 wide, a gap of 1 and zones of 5 and 5, the sum is 49, giving 48 for fixed width
    * and 46 for variable width.
    */
   private float measureWidth() {
      float maxWidth = super.getQuietZone().getLeftValue() + super.getQuietZone().getRightValue();

      float charWidth;
      // The update clause runs after the body has read charWidth, so each character adds its width
      // plus one gap.
      for(int i = 0; i < super.getText().length(); maxWidth = charWidth + this.characterGap + maxWidth) {
         charWidth = this.getCharWidth(super.getText().charAt(i));
         ++i;
      }

      if (this.variableWidth) {
         maxWidth -= this.characterGap * (float)super.getText().length();
      } else {
         maxWidth -= this.characterGap;
      }

      return maxWidth;
   }

   /**
    * Returns only the bar and space widths of the encoded characters, plus a gap after each
    * odd-length pattern. Quiet zones are not part of the returned value.
    */
   private float measureEncodedWidth() {
      String text = super.getText();
      String encodedText = this.getEncodedText();
      // getEncodedText may read the extended text. Afterwards the extended text is cleared and the
      // saved text is written back.
      super.setExtendedText("");
      super.setText(text);
      if (encodedText == null || encodedText.length() == 0) {
         throw new BarcodeException(BarcodeMessages.getString(""));
      } else {
         if (this.encodeStartStopSymbols && this.startSymbol != 0 && this.stopSymbol != 0) {
            encodedText = (new StringBuilder()).insert(0, Character.toString(this.startSymbol)).append(encodedText).append(Character.toString(this.stopSymbol)).toString();
         }

         SizeVector.fromSizeF(this.getTextFont().measureString(super.getText()));
         float maxWidth = super.getQuietZone().getLeftValue() + super.getQuietZone().getRightValue();

         float charWidth;
         for(int i = 0; i < encodedText.length(); maxWidth = charWidth + this.characterGap + maxWidth) {
            charWidth = this.getCharWidth(encodedText.charAt(i));
            ++i;
         }

         float width = 0.0F;

         // Each character scans the whole table, and every record whose kind matches adds its
         // width. For example, a pattern {1,2,1} with a narrow width of 1.5 and a gap of 1 adds 6
         // + 1 = 7.
         for(int x = 0; x < encodedText.length(); ++x) {
            char unit = encodedText.charAt(x);
            Iterator<DictionaryEntry> it = this.getSymbolTable().iterator();

            while(it.hasNext()) {
               DictionaryEntry entry = (DictionaryEntry)it.next();
               TaggedRecord record = (TaggedRecord)entry.getValue();
               if (record.getKind() == unit) {
                  byte[] data = record.getData();

                  for(int k = 0; k < data.length; ++k) {
                     float barwidth = (float)(data[k] & 255);
                     width += super.getNarrowBarWidth() * barwidth;
                  }

                  if (data.length % 2 != 0) {
                     width += this.getCharacterGap();
                  }
               }
            }
         }

         return width;
      }
   }

   /**
    * Fills the bitmap canvas with a brush made from the bar color and disposes the brush in
    * finally. It returns the bar width so the caller can advance x. The canvas arrives in a
    * one-element array so a replacement can be handed back.
    */
   private float drawBarSegment(PdfCanvas2[] g, RectF2 bounds) {
      PdfColor barColor = PdfColor.fromArgbInt(this.getBarColor().getArgb());
      GuardedValue brush = new GuardedValue(barColor);

      try {
         g[0].fillRectangle(brush, bounds);
      } finally {
         if (brush != null) {
            brush.dispose();
         }

      }

      return bounds.getWidth();
   }

   /**
    * Passes a zero size, which tells drawBarcode to skip scaling and use the barcode's natural
    * bounds.
    */
   private void drawAtPoint(PdfPageBase page, Point4 startPoint) {
      this.drawBarcode(page, startPoint, SizeVector.zero);
   }

   public char getStopSymbol() {
      return this.stopSymbol;
   }

   public void setStartSymbol(char value) {
      this.startSymbol = value;
   }

   public void setEncodeStartStopSymbols(boolean value) {
      this.encodeStartStopSymbols = value;
   }

   public float getBarcodeToTextGap() {
      return this.barcodeToTextGap;
   }

   public TextAlignment2 getTextAlignment() {
      return this.textAlignment;
   }

   public TextLocation getTextDisplayLocation() {
      return this.textDisplayLocation;
   }

   public String getValidationPattern() {
      return this.validationPattern;
   }

   public Hashtable getSymbolTable() {
      return this.symbolTable;
   }

   public void setCharacterGap(float value) {
      this.characterGap = value;
   }

   @Override
   public boolean validate(String text) {
      // The new validator is stored in the field, and the result is whether matching the whole
      // text succeeded.
      this.validator = new BarcodeValidator(this.validationPattern, 0);
      return this.validator.match(text).isSuccess();
   }

   public void setSymbolTable(Hashtable value) {
      this.symbolTable = value;
   }

   /**
    * The PDF-page counterpart of drawBarSegment. It rebuilds the bar color from its ARGB
    * components masked to 0 to 255 and draws the rectangle with a solid brush. It returns the
    * width so the caller can move past the bar.
    */
   public float fillBar(PdfPageBase page, RectF2 barBounds) {
      PdfColor barColor = PdfColor.fromArgb(super.getBarColor().getAlpha() & 255, super.getBarColor().getR() & 255, super.getBarColor().getG() & 255, super.getBarColor().getB() & 255);
      PdfSolidBrush brush = new PdfSolidBrush(PdfRGBColor.fromColor(barColor));
      page.getCanvas().drawRectangle(brush, RectF2.toRectF(barBounds));
      return barBounds.getWidth();
   }

   public void draw(PdfPageBase page, PointF location) {
      this.drawAtPoint(page, Point4.fromPointF(location));
   }

   public void draw(PdfPageBase page, RectF bounds) {
      this.drawInBounds(page, RectF2.fromRectF(bounds));
   }

   /**
    * The integer point is converted to a floating Point4 before it goes through the zero-size
    * drawing path.
    */
   public void draw(PdfPageBase page, Point7 location) {
      this.drawAtPoint(page, Point4.fromIntPoint(IntPoint3.fromCoords(location)));
   }

   public char getStartSymbol() {
      return this.startSymbol;
   }

   public boolean getEnableCheckDigit() {
      return this.enableCheckDigit;
   }

   public boolean getEncodeStartStopSymbols() {
      return this.encodeStartStopSymbols;
   }

   public boolean getShowCheckDigit() {
      return this.showCheckDigit;
   }

   /**
    * Throws BarcodeException when validation fails or the encoded text is empty. A non-zero
    * bestSize scales the drawing to that size, and a zero bestSize draws it at its natural size.
    */
   public void drawBarcode(PdfPageBase page, Point4 location, SizeVector bestSize) {
      if (!this.validate(this.getText())) {
         throw new BarcodeException(BarcodeMessages.getString(""));
      } else {
         // The text is saved before encoding because getEncodedText is followed by
         // setText(originalText) to undo any change made while encoding.
         String originalText = this.getText();
         String encodedText = this.getEncodedText();
         if (encodedText != null && encodedText.length() != 0) {
            // For example, with start symbol 'a', stop symbol 'b' and encoded text "123", the bars
            // are drawn for "a123b".
            if (this.encodeStartStopSymbols && this.startSymbol != 0 && this.stopSymbol != 0) {
               encodedText = (new StringBuilder()).insert(0, Character.toString(this.getStartSymbol())).append(encodedText).append(Character.toString(this.getStopSymbol())).toString();
            }

            this.setText(originalText);
            SizeVector textBounds = SizeVector.fromSizeF(this.getTextFont().measureString(super.getText()));
            float maxWidth = super.getQuietZone().getLeftValue() + super.getQuietZone().getRightValue();

            float charWidth;
            for(int i = 0; i < encodedText.length(); maxWidth = charWidth + this.characterGap + maxWidth) {
               charWidth = this.getCharWidth(encodedText.charAt(i));
               ++i;
            }

            // Fixed width removes every gap, leaving the quiet zones plus the character widths.
            // For example, 5 characters 10 wide, a gap of 1 and zones of 4 and 4 give 8 + 55 − 5 =
            // 58. Variable width with extended text removes one gap per extra extended character,
            // and otherwise it removes one gap.
            float barWidth;
            if (!this.variableWidth) {
               barWidth = maxWidth - this.characterGap * (float)encodedText.length();
            } else if (super.getExtendedText().length() > 0) {
               barWidth = maxWidth - this.characterGap * (float)(super.getExtendedText().length() - super.getText().length());
            } else {
               barWidth = maxWidth - this.characterGap;
            }

            float barcodeHeight = super.getQuietZone().getTopValue() + super.getQuietZone().getBottomValue();
            barcodeHeight += super.getBarHeight();
            PdfColor quietZoneColor = PdfColor.fromArgb(super.getBackColor().getAlpha() & 255, super.getBackColor().getR() & 255, super.getBackColor().getG() & 255, super.getBackColor().getB() & 255);
            PdfSolidBrush quietZoneBrush = new PdfSolidBrush(PdfRGBColor.fromColor(quietZoneColor));
            RectF2 barcodeBounds = new RectF2();
            // Text at the top moves the Point4 passed in down by the gap plus 10 and grows the
            // height by the same amount. Text at the bottom only grows the height, and None keeps
            // the base height.
            if (this.textDisplayLocation == TextLocation.Top) {
               location.setY(location.getY() + (this.barcodeToTextGap + 10.0F));
               barcodeHeight += this.barcodeToTextGap + 10.0F;
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, barcodeHeight));
            }

            if (this.textDisplayLocation == TextLocation.Bottom) {
               barcodeHeight += this.barcodeToTextGap + 10.0F;
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, barcodeHeight));
            }

            if (this.textDisplayLocation == TextLocation.None) {
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, barcodeHeight));
            }

            // Saves the canvas state so the scaling transform applied below is undone by the
            // restore at the end.
            page.getCanvas().save();
            // Scale the barcode into the requested size.
            if (SizeVector.notEquals(SizeVector.zero, bestSize)) {
               // The three points are the top-left, top-right and bottom-left corners of a box
               // bestSize wide and high at the bounds' origin. The mapping from barcodeBounds to
               // that box is applied between two vertical flips.
               GraphicsTransform transform = new GraphicsTransform();
               transform.scale(1.0F, -1.0F);
               GraphicsTransform matrix = new GraphicsTransform();
               Point4 pt1 = barcodeBounds.getLocation();
               Point4 pt2 = new Point4(barcodeBounds.getLocation().getX() + bestSize.getWidth(), barcodeBounds.getLocation().getY());
               Point4 pt3 = new Point4(barcodeBounds.getLocation().getX(), barcodeBounds.getLocation().getY() + bestSize.getHeight());
               Matrix5 newMatrix = new Matrix5(barcodeBounds, new Point4[]{pt1, pt2, pt3});
               matrix.setElements(newMatrix);
               transform.multiply(matrix);
               transform.scale(1.0F, -1.0F);
               page.getCanvas().applyTransform(transform);
            }

            // Paints the background color over the whole bounds, quiet zones included, before any
            // bar is drawn on top.
            page.getCanvas().drawRectangle(quietZoneBrush, RectF2.toRectF(barcodeBounds));
            // The recorded bounds use bestSize when one was given. For top text, location has
            // already been moved down.
            if (!(new SizeVector()).equals(bestSize)) {
               this.setBounds(RectF2.toRectF(new RectF2(location, bestSize)));
            } else {
               this.setBounds(RectF2.toRectF(barcodeBounds));
            }

            // Bars start just inside the left quiet zone. With top text, newY is the
            // already-shifted location; otherwise it is one top quiet zone below the location.
            float oldX = super.getQuietZone().getLeftValue() + barcodeBounds.getLeft();
            float oldY = 0.0F + barcodeBounds.getTop();
            float newX = oldX;
            float newY;
            if (this.textDisplayLocation == TextLocation.Top) {
               newY = location.getY();
            } else {
               newY = location.getY() + super.getQuietZone().getTopValue();
            }

            char[] chars = encodedText.toCharArray();
            int count = chars.length;

            // Even-indexed elements are bars that get filled, and odd-indexed elements are spaces
            // that only advance x. For example, {2,1,1} with a narrow width of 1 draws a bar 2
            // wide, skips 1, draws a bar 1 wide and then adds the gap, because an odd-length
            // pattern ends on a bar.
            for(int j = 0; j < count; ++j) {
               char unit = chars[j];
               Iterator<DictionaryEntry> it = this.getSymbolTable().iterator();

               while(it.hasNext()) {
                  DictionaryEntry entry = (DictionaryEntry)it.next();
                  TaggedRecord record = (TaggedRecord)entry.getValue();
                  if (record.getKind() == unit) {
                     byte[] data = record.getData();

                     for(int k = 0; k < data.length; ++k) {
                        float barwidth = (float)(data[k] & 255) * super.getNarrowBarWidth();
                        RectF2 barBounds = new RectF2(newX, newY, barwidth, super.getBarHeight());
                        if (k % 2 == 0) {
                           newX += this.fillBar(page, barBounds);
                        } else {
                           newX += barwidth;
                        }
                     }

                     if (data.length % 2 != 0) {
                        newX += this.getCharacterGap();
                     }
                  }
               }
            }

            if (this.textDisplayLocation != TextLocation.None) {
               // The start and stop symbols are trimmed from the text shown, and the result is
               // stored on the instance with setText.
               super.setText(StringUtils2.trim(super.getText(), this.startSymbol));
               super.setText(StringUtils2.trim(super.getText(), this.stopSymbol));
               PdfStringFormat format = new PdfStringFormat(PdfTextAlignment.fromValue(this.textAlignment.getValue()));
               PdfColor textColor = PdfColor.fromArgb(super.getTextColor().getAlpha() & 255, super.getTextColor().getR() & 255, super.getTextColor().getG() & 255, super.getTextColor().getB() & 255);
               PdfSolidBrush textBrush = new PdfSolidBrush(PdfRGBColor.fromColor(textColor));
               float textX;
               float textWidth;
               // Left alignment starts after the left quiet zone and uses the full width. Right
               // alignment starts at the left edge and drops the right quiet zone. Center uses the
               // span between the two quiet zones.
               if (this.textAlignment == TextAlignment2.LEFT) {
                  textX = barcodeBounds.getLeft();
                  textX += super.getQuietZone().getLeftValue();
                  textWidth = barcodeBounds.getWidth();
               } else if (this.textAlignment == TextAlignment2.RIGHT) {
                  textX = barcodeBounds.getLeft();
                  textWidth = barcodeBounds.getWidth() - super.getQuietZone().getRightValue();
               } else {
                  textX = barcodeBounds.getLeft();
                  textX += super.getQuietZone().getLeftValue();
                  textWidth = barcodeBounds.getWidth() - (super.getQuietZone().getRightValue() + super.getQuietZone().getLeftValue());
               }

               // Top text ends the gap above the bars' top. Bottom text starts the gap below the
               // bars, measured from the top quiet zone plus the bar height.
               if (this.textDisplayLocation == TextLocation.Top) {
                  RectF2 textRect = new RectF2(new Point4(textX, location.getY() + super.getQuietZone().getTopValue() - this.barcodeToTextGap - textBounds.getHeight()), new SizeVector(textWidth, textBounds.getHeight()));
                  page.getCanvas().drawString(super.getText(), this.getTextFont(), textBrush, RectF2.toRectF(textRect), format);
               } else {
                  new RectF2();
                  RectF2 textRect = new RectF2(new Point4(textX, location.getY() + super.getQuietZone().getTopValue() + this.barcodeToTextGap + super.getBarHeight()), new SizeVector(textWidth, textBounds.getHeight()));
                  page.getCanvas().drawString(super.getText(), this.getTextFont(), textBrush, RectF2.toRectF(textRect), format);
               }
            }

            // Pops the state saved before the transform, so later drawing on the page is not
            // scaled.
            page.getCanvas().restore();
         } else {
            throw new BarcodeException(ErrorMessages5.getString(""));
         }
      }
   }

   /**
    * The base returns null, which makes getEncodedText append nothing. It appends check characters
    * only when the array is non-empty and its last character is non-zero.
    */
   public char[] getCheckChars() {
      return null;
   }

   /**
    * Throws BarcodeException for text that fails validation. The extended text is encoded in place
    * of the text whenever it is not empty, with '*' handled by StringUtils2.trim.
    */
   public String getEncodedText() {
      if (!this.validate(super.getText())) {
         throw new BarcodeException(ErrorMessages5.getString(""));
      } else {
         String encodedString;
         if (super.getExtendedText().equals("")) {
            encodedString = StringUtils2.trim(super.getText(), '*');
         } else {
            encodedString = StringUtils2.trim(super.getExtendedText(), '*');
         }

         char[] checkCharacters = this.getCheckChars();
         if (checkCharacters != null && checkCharacters.length != 0 && checkCharacters[checkCharacters.length - 1] != 0) {
            encodedString = StringUtils2.concat(encodedString, new String(checkCharacters));
         }

         return encodedString;
      }
   }

   public void setValidationPattern(String value) {
      this.validationPattern = value;
   }

   public float getCharacterGap() {
      return this.characterGap;
   }

   /**
    * Returns a bitmap drawn with the same layout steps as drawBarcode. The quiet zones and the
    * text are saved at the start and written back before returning, which undoes the trims of the
    * start and stop symbols.
    */
   public Image2 renderImage() {
      Point4 location = Point4.origin();
      String originalText = this.getText();
      this.generating = false;
      PdfBarcodeQuietZones localQuietZones = this.getQuietZone();
      if (!this.validate(this.getText())) {
         throw new BarcodeException(BarcodeMessages.getString(""));
      } else {
         // Raises the narrow bar width to at least 1 so each bitmap bar covers at least one pixel.
         // This change stays on the instance.
         if (this.getNarrowBarWidth() < 1.0F) {
            this.setNarrowBarWidth(1.0F);
         }

         String encodedText = this.getEncodedText();
         if (encodedText != null && encodedText.length() != 0) {
            if (this.getEncodeStartStopSymbols() && this.getStartSymbol() != 0 && this.getStopSymbol() != 0) {
               encodedText = (new StringBuilder()).insert(0, Character.toString(this.getStartSymbol())).append(encodedText).append(Character.toString(this.getStopSymbol())).toString();
            }

            // Rounds the font size half up to an int, so 8.0 gives 8 and 8.6 gives 9. The text
            // height is then replaced by this font's base size.
            FontCache f = new FontCache(this.getTextFont().getName().toString(), (int)(this.getTextFont().getSize() + 0.5));
            SizeVector textBounds = SizeVector.fromSizeF(this.getTextFont().measureString(this.getText()));
            textBounds.setHeight(f.getBaseSize());
            float maxWidth = this.getQuietZone().getLeftValue() + this.getQuietZone().getRightValue();

            float charWidth;
            for(int i = 0; i < encodedText.length(); maxWidth = charWidth + this.characterGap + maxWidth) {
               charWidth = this.getCharWidth(encodedText.charAt(i));
               ++i;
            }

            float barWidth;
            if (!this.variableWidth) {
               barWidth = maxWidth - this.characterGap * (float)encodedText.length();
            } else {
               barWidth = maxWidth - (this.getExtendedText().length() > 0 ? this.characterGap * (float)(super.getExtendedText().length() - super.getText().length()) : this.characterGap);
            }

            // The height is the quiet zones, the bar height, the text height and the gap, and None
            // takes back the text and gap. For example, 2 + 2 + 30 + 9 + 5 gives 48.
            float barcodeHeight = this.getQuietZone().getTopValue() + this.getQuietZone().getBottomValue();
            barcodeHeight += this.getBarHeight();
            barcodeHeight += textBounds.getHeight();
            barcodeHeight += this.getBarcodeToTextGap();
            if (this.getTextDisplayLocation() == TextLocation.None) {
               barcodeHeight -= textBounds.getHeight() + this.getBarcodeToTextGap();
            }

            PdfColor quietZoneColor = PdfColor.fromArgbInt(this.getBackColor().getArgb());
            // Both sizes are clamped to at least 1 and then truncated by the int casts, so a width
            // of 58.9 makes a bitmap 58 pixels wide.
            if (barWidth < 1.0F) {
               barWidth = 1.0F;
            }

            if (barcodeHeight < 1.0F) {
               barcodeHeight = 1.0F;
            }

            PdfBitmap4 image = new PdfBitmap4((int)barWidth, (int)barcodeHeight, 139273);
            PdfCanvas2 g = PdfCanvas2.of(image);
            // Fills the whole bitmap with the cached brush before the background-colored bounds
            // are painted over it.
            g.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), new Rectangle3(0, 0, image.getWidth(), image.getHeight()));
            new RectF2();
            RectF2 barcodeBounds;
            // As in drawBarcode, top text moves location down by the gap plus 10, and both text
            // positions grow the bounds by that amount.
            if (this.getTextDisplayLocation() == TextLocation.Top) {
               location.setY(location.getY() + (this.getBarcodeToTextGap() + 10.0F));
               float height = this.getBarcodeToTextGap() + 10.0F + barcodeHeight;
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, height));
            } else if (this.getTextDisplayLocation() == TextLocation.Bottom) {
               float height = this.getBarcodeToTextGap() + 10.0F + barcodeHeight;
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, height));
            } else {
               barcodeBounds = new RectF2(location, new SizeVector(barWidth, barcodeHeight));
            }

            PdfColor.fromArgbInt(this.getBackColor().getArgb());
            // The brush is disposed in finally so it is released even if the fill throws.
            Brush2 quietZoneBrush = new GuardedValue(quietZoneColor);

            try {
               g.fillRectangle(quietZoneBrush, barcodeBounds);
            } finally {
               if (quietZoneBrush != null) {
                  quietZoneBrush.dispose();
               }

            }

            this.setBounds(RectF2.toRectF(barcodeBounds));
            float oldX = super.getQuietZone().getLeftValue() + barcodeBounds.getLeft();
            float oldY = 0.0F + barcodeBounds.getTop();
            float newX = oldX;
            float newY;
            // Both branches give the same row, one top quiet zone below location.
            if (this.getTextDisplayLocation() == TextLocation.Top) {
               newY = location.getY() + super.getQuietZone().getTopValue();
            } else {
               newY = location.getY() + super.getQuietZone().getTopValue();
            }

            for(int i = 0; i < encodedText.length(); ++i) {
               char unit = encodedText.charAt(i);
               // Characters with no key in the table are skipped and add no width or gap here,
               // unlike the width loop above, which adds a gap even when getCharWidth returns 0.
               if (this.symbolTable.containsKey(unit)) {
                  TaggedRecord pattern = (TaggedRecord)this.symbolTable.get(unit);
                  byte[] data = pattern.getData();

                  for(int k = 0; k < data.length; ++k) {
                     float barwidth = (float)(data[k] & 255);
                     barwidth *= super.getNarrowBarWidth();
                     RectF2 barBounds = new RectF2(newX, newY, barwidth, super.getBarHeight());
                     if (k % 2 == 0) {
                        // The canvas is passed by reference so the callee may replace it.
                        PdfCanvas2[] canvasRef = new PdfCanvas2[]{g};
                        newX += this.drawBarSegment(canvasRef, barBounds);
                        // Continues with whichever canvas drawBarSegment left in the array.
                        g = canvasRef[0];
                     } else {
                        newX += barwidth;
                     }
                  }

                  if (data.length % 2 != 0) {
                     newX += this.getCharacterGap();
                  }
               }
            }

            if (this.getTextDisplayLocation() != TextLocation.None) {
               super.setText(StringUtils2.trim(super.getText(), this.startSymbol));
               super.setText(StringUtils2.trim(super.getText(), this.stopSymbol));
               StrokeStyle format = new StrokeStyle();
               format.setCorner(1);
               // The alignment codes are 0 for left, 2 for right and 1 for center.
               if (this.getTextAlignment() == TextAlignment2.LEFT) {
                  format.setAlignment(0);
               } else if (this.getTextAlignment() == TextAlignment2.RIGHT) {
                  format.setAlignment(2);
               } else {
                  format.setAlignment(1);
               }

               PdfColor textColor = PdfColor.fromArgbInt(this.getTextColor().getArgb());
               GuardedValue textBrush = new GuardedValue(textColor);
               float textX;
               float textWidth;
               if (this.getTextAlignment() == TextAlignment2.LEFT) {
                  textX = barcodeBounds.getLeft();
                  textX += this.getQuietZone().getLeftValue();
                  textWidth = barcodeBounds.getWidth();
               } else if (this.getTextAlignment() == TextAlignment2.RIGHT) {
                  textX = barcodeBounds.getLeft();
                  textWidth = barcodeBounds.getWidth() - this.getQuietZone().getRightValue();
               } else {
                  textX = barcodeBounds.getLeft();
                  textX += this.getQuietZone().getLeftValue();
                  textWidth = barcodeBounds.getWidth() - (this.getQuietZone().getRightValue() + this.getQuietZone().getLeftValue());
               }

               if (this.textDisplayLocation == TextLocation.Top) {
                  RectF2 textRect = new RectF2(new Point4(textX, location.getY() + this.getQuietZone().getTopValue() - this.barcodeToTextGap - textBounds.getHeight()), new SizeVector(textWidth, textBounds.getHeight()));
                  // Clamps a negative top to 0 so text above the bars starts inside the bitmap.
                  textRect.setY(textRect.getY() < 0.0F ? 0.0F : textRect.getY());
                  g.drawString(this.getText(), f, textBrush, textRect, format);
               } else {
                  // The y offset for bottom text uses the bottom quiet zone, not the top one, and
                  // shifts up by 2.
                  RectF2 textRect = new RectF2(new Point4(textX, location.getY() + this.getQuietZone().getBottomValue() + this.getBarcodeToTextGap() + this.getBarHeight() - 2.0F), new SizeVector(textWidth, textBounds.getHeight()));
                  g.drawString(this.getText(), f, textBrush, textRect, format);
               }
            }

            this.setQuietZone(localQuietZones);
            this.setText(originalText);
            return image;
         } else {
            throw new BarcodeException(ErrorMessages5.getString(""));
         }
      }
   }

   /**
    * The height includes the quiet zones and the text, but the width from measureEncodedWidth
    * covers only the bars, spaces and odd-pattern gaps.
    */
   public SizeVector measureSize() {
      float height = this.measureHeight();
      float width = this.measureEncodedWidth();
      return new SizeVector(width, height);
   }

   public void setTextFont(PdfFontBase value) {
      this.textFont = value;
   }

   /**
    * Uses the first record whose kind matches, summing its elements times the narrow bar width,
    * and returns 0 when none matches. For example, {1,1,2,1,2} with a narrow width of 0.5 gives
    * 3.5.
    */
   public float getCharWidth(char unit) {
      Iterator<DictionaryEntry> it = this.getSymbolTable().iterator();

      while(it.hasNext()) {
         DictionaryEntry entry = (DictionaryEntry)it.next();
         TaggedRecord record = (TaggedRecord)entry.getValue();
         if (record.getKind() == unit) {
            byte[] data = record.getData();
            float width = 0.0F;

            for(int k = 0; k < data.length; ++k) {
               // Only the first element read across all calls can set variableWidth, and an empty
               // pattern leaves patternChecked false.
               if (!this.patternChecked && data.length % 2 != 0) {
                  this.variableWidth = true;
               }

               float barwidth = (float)(data[k] & 255);
               width += barwidth * super.getNarrowBarWidth();
               this.patternChecked = true;
            }

            return width;
         }
      }

      return 0.0F;
   }

   /**
    * Rejects negative gaps with BarcodeException, while zero is accepted.
    */
   public void setBarcodeToTextGapHeight(float value) {
      if (value < 0.0F) {
         throw new BarcodeException(ErrorMessages5.getString(""));
      } else {
         this.barcodeToTextGap = value;
      }
   }

   public void setEnableCheckDigit(boolean value) {
      this.enableCheckDigit = value;
   }

   public void setShowCheckDigit(boolean value) {
      this.showCheckDigit = value;
   }

   public void setTextAlignment(TextAlignment2 value) {
      this.textAlignment = value;
   }

   public void setTextDisplayLocation(TextLocation value) {
      this.textDisplayLocation = value;
   }

   /**
    * Renders a fresh bitmap with renderImage on each call and converts it to an Image.
    */
   public Image toImage() {
      return this.renderImage().toImage();
   }

   public PdfFontBase getTextFont() {
      return this.textFont;
   }

   public void setStopSymbol(char value) {
      this.stopSymbol = value;
   }
}
