/*
 * Holds a font's metrics scaled to a point size from its face data, and measures text and
 * characters through that face at the current size. The sized constructor reads each metric from
 * the face and scales it once, and scale() later multiplies all of them by one factor. getAscent
 * and getDescent instead compute other values through ElementRules and cache them. Static helpers
 * pick a fallback face by character range when the face has no glyph for a code. The no-argument
 * constructor only fills fontTable with an empty table for each default font name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class FontInfo {
    /**
     * Shared, mutable list of the names that the no-argument constructor keys fontTable by.
     */
    public static ArrayList defaultFonts = ArrayList.fromJava(msArrayList.ctor(new String[]{"Arial", StringDecoder.decode(""), "Courier"}));
    public float ascent;
    public float descent;
    public float capHeight;
    public float xHeight;
    public Hashtable fontTable = new Hashtable();

    public FontInfo() {
        for (Object o : defaultFonts) {
            String defaultFont = (String) o;
            fontTable.addItem(defaultFont, new Hashtable());
        }
    }

   public static final float ITALIC_ANGLE = 0.34906584F;
   /**
    * -10 marks the value as not yet computed; the getters recompute whenever the cached value is
    * negative.
    */
   private float ascentCache = -10.0F;
   private float descentCache = -10.0F;
   private float fontSize;
   private TextLayoutContext fontData;
   private int styleFlags;
   private float lineHeight;
   private float underlineWidth;
   private boolean scaled;
   private Hashtable metricsCache;

   /**
    * Throws NullPointerException when fontData is null. Each metric field is scaled to size once
    * here: ascent from the face's getCharSpacing, descent from getBaseline, lineHeight from
    * getMaxWidth, capHeight from getLineIndex, xHeight from getOutlineWidth and underlineWidth
    * from getWidthX.
    */
   public FontInfo(float size, int styleFlags, TextLayoutContext fontData) {
      if (fontData == null) {
         throw new NullPointerException(FontInfoStrings.decode(""));
      } else {
         this.fontData = fontData;
         this.fontSize = size;
         this.styleFlags = styleFlags;
         // Keeps whatever table the face returns; getMetricsCache creates an empty one only if it
         // is null.
         this.metricsCache = this.fontData.getFontTable();
         this.ascent = this.fontData.scaleToSize(this.fontData.getCharSpacing(), this.fontSize);
         this.descent = this.fontData.scaleToSize(this.fontData.getBaseline(), this.fontSize);
         this.lineHeight = this.fontData.scaleToSize(this.fontData.getMaxWidth(), this.fontSize);
         this.capHeight = this.fontData.scaleToSize(this.fontData.getLineIndex(), this.fontSize);
         this.xHeight = this.fontData.scaleToSize(this.fontData.getOutlineWidth(), this.fontSize);
         this.underlineWidth = this.fontData.scaleToSize(this.fontData.getWidthX(), this.fontSize);
      }
   }

   /**
    * Returns font itself when its face has a glyph for code. Otherwise it returns a new FontInfo
    * of the same size and style, whose face is resolved for the charset of code's range with a
    * fixed fallback name.
    */
   public static FontInfo withFallbackFont(int code, FontInfo font) {
      if (!font.getFontData().getDescriptor().hasGlyph(code)) {
         String fallbackName = FontFallbackStrings.decodeString("");
         String charset = getCharsetForCode(code);
         TextLayoutContext fallbackData = FontFactory.getInstance().resolveFaceWithFallback(charset, font.getStyleFlags(), fallbackName);
         font = new FontInfo(font.getFontSize(), font.getStyleFlags(), fallbackData);
      }

      return font;
   }

   public int getRoundedAscent() {
      return MathUtil2.roundToInt(this.ascent);
   }

   public int getRoundedDescent() {
      return MathUtil2.roundToInt(this.descent);
   }

   /**
    * Sum of the separately rounded ascent and descent, so it can differ from rounding
    * getTotalHeight.
    */
   public int getRoundedHeight() {
      return this.getRoundedAscent() + this.getRoundedDescent();
   }

   public int getRoundedLineHeight() {
      return MathUtil2.roundToInt(this.lineHeight);
   }

   public float getLineHeight() {
      return this.lineHeight;
   }

   public int getRoundedStringWidth(String text) {
      return MathUtil2.roundToInt(this.getStringWidth(text));
   }

   public int getRoundedCharWidth(int code) {
      return MathUtil2.roundToInt(this.getCharWidth(code));
   }

   /**
    * Unlike getAscentValue, which gives the scaled face metric, this computes through ElementRules
    * once and caches the result; scale() does not reset the cache.
    */
   public float getAscent() {
      if (this.ascentCache < 0.0F) {
         this.ascentCache = ElementRules.computeMetric(this);
      }

      return this.ascentCache;
   }

   public float getDescent() {
      if (this.descentCache < 0.0F) {
         this.descentCache = ElementRules.computeDescent(this);
      }

      return this.descentCache;
   }

   public float getAscentValue() {
      return this.ascent;
   }

   public float getDescentValue() {
      return this.descent;
   }

   public float getXHeight() {
      return this.xHeight;
   }

   public float getCapHeight() {
      return this.capHeight;
   }

   public float getUnderlineWidth() {
      return this.underlineWidth;
   }

   /**
    * Multiplies the size and all six scaled metrics by factor and marks the font scaled; factor 2
    * turns a 10pt font into 20pt with doubled metrics. The cached getAscent and getDescent values
    * are left unchanged.
    */
   public void scale(float factor) {
      this.fontSize *= factor;
      this.ascent *= factor;
      this.descent *= factor;
      this.lineHeight *= factor;
      this.capHeight *= factor;
      this.xHeight *= factor;
      this.underlineWidth *= factor;
      this.scaled = true;
   }

   public float getFontSize() {
      return this.fontSize;
   }

   public float getSize() {
      return this.fontSize;
   }

   /**
    * Changes only the size used for later measuring; the metric fields stay scaled to the old
    * size.
    */
   public void setFontSize(float size) {
      this.fontSize = size;
   }

   public FontCache toTextFormat() {
      return this.toTextFormatWith((NamedItemLocator)null);
   }

   /**
    * A null locator is replaced with a new one before the format is built.
    */
   public FontCache toTextFormatWith(NamedItemLocator locator) {
      if (locator == null) {
         locator = new NamedItemLocator();
      }

      return FontLoader2.createTextFormat(this, locator);
   }

   /**
    * Delegates to the face at the current size; getStringWidth and measureStringWidth pass -1 as
    * limit.
    */
   public float measureString(String text, boolean flag, int limit) {
      TextLayoutContext data = this.getFontData();
      return data.measureFull(text, this.getFontSize(), flag, limit);
   }

   public float getStringWidth(String text) {
      return this.measureStringWidth(text, false);
   }

   public float measureStringWidth(String text, boolean flag) {
      return this.measureString(text, flag, -1);
   }

   /** The width of the font's space, the advance a run's fill-in characters are measured at. */
   public float getCharWidth() {
      return this.getCharWidth(' ');
   }

   public float getCharWidth(int code) {
      return this.getFontData().scaledWidth(code, this.getFontSize());
   }

   public float getKerning(int first, int second) {
      return this.getFontData().scaledKerning(first, second, this.getFontSize());
   }

   public String getFontName() {
      return this.getFontData().getBaseFontName();
   }

   /**
    * Bit 1 of styleFlags means bold and bit 2 means italic.
    */
   public boolean isBold() {
      return (this.styleFlags & 1) != 0;
   }

   public boolean isItalic() {
      return (this.styleFlags & 2) != 0;
   }

   public int getStyleFlags() {
      return this.styleFlags;
   }

   public boolean isSyntheticBold() {
      return this.isBold() && !this.getFontData().hasFlagOne();
   }

   public boolean isSyntheticItalic() {
      return this.isItalic() && !this.getFontData().hasFlagTwo();
   }

   public SizeVector measureStringBounds(String text) {
      // The height is getTotalHeight, the unrounded ascent plus descent, whatever the text.
      return new SizeVector(this.getStringWidth(text), this.getTotalHeight());
   }

   public SizeVector measureBounds(String text, boolean flag) {
      return this.measureBoundsWith(text, flag, -1);
   }

   public SizeVector measureBoundsWith(String text, boolean flag, int limit) {
      float width = this.measureString(text, flag, limit);
      return new SizeVector(width, this.getTotalHeight());
   }

   public boolean isScaled() {
      return this.scaled;
   }

   public Hashtable getMetricsCache() {
      if (this.metricsCache == null) {
         this.metricsCache = new Hashtable();
      }

      return this.metricsCache;
   }

   /** The face the font is drawn from, as {@link #getFontData()} gives it. */
   public TextLayoutContext getFontStyle() {
      return getFontData();
   }

   public TextLayoutContext getFontData() {
      return this.fontData;
   }

   /**
    * Rounded line height minus the rounded ascent and descent, for example 14 - (9 + 3) = 2.
    */
   public int getLineGap() {
      return this.getRoundedLineHeight() - this.getRoundedHeight();
   }

   public float getTotalHeight() {
      return this.ascent + this.descent;
   }

   public static FontCache createTextFormat(FontInfo font, NamedItemLocator locator) {
      if (locator == null) {
         locator = new NamedItemLocator();
      }

      return FontLoader2.createTextFormat(font, locator);
   }

   public static boolean isEmptyText(String text) {
      return ByteCodec3.startsWithSame(text, "");
   }

   /**
    * Picks one of four decoded charset names by checking code against [19968, 40895), then [44032,
    * 55295), then [2048, 19968), and otherwise the last; 20013 takes the first branch and 65 the
    * last.
    */
   public static String getCharsetForCode(int code) {
      String charset;
      if (code >= 19968 && code < 40895) {
         charset = FontInfoStrings.decode("");
      } else if (code >= 44032 && code < 55295) {
         charset = FontFallbackStrings.decodeString("");
      } else if (code >= 2048 && code < 19968) {
         charset = FontInfoStrings.decode("");
      } else {
         charset = FontFallbackStrings.decodeString("");
      }

      return charset;
   }

   // Decodes from the end, XOR-ing characters alternately with 4 and 0x1e.
   public static String decodeString(Object encoded) {
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int index = length - 1;

      // Counting back from the last index, characters alternate between ^4 and ^30. With length 3,
      // index 2 gets ^4, index 1 gets ^30 and index 0 gets ^4.
      while(index >= 0) {
         char current = text.charAt(index);
         int previous = index - 1;
         chars[index] = (char)(current ^ 4);
         if (previous < 0) {
            break;
         }

         index = previous - 1;
         chars[previous] = (char)(text.charAt(previous) ^ 30);
      }

      return new String(chars);
   }

   /** The font's family, as its data names it; none where the data names none. */
   public Family getFamily() {
      String name = this.fontData == null ? null : this.fontData.getFontFamily();
      return name == null ? null : new Family(name);
   }

   /** A font family by name; a generic one stands for whichever font of its kind is at hand. */
   public static class Family {
      private static final String[] GENERIC = {"serif", "sans-serif", "monospace", "cursive", "fantasy"};
      private final String name;

      Family(String name) {
         this.name = name;
      }

      public String getName() {
         return this.name;
      }

      /** Whether the name is one of the generic families (serif, sans-serif, monospace, cursive, fantasy). */
      public boolean isGeneric() {
         for (String generic : GENERIC) {
            // Trims the name and ignores case, so " Serif " counts as generic.
            if (generic.equalsIgnoreCase(this.name.trim())) {
               return true;
            }
         }
         return false;
      }
   }
}
