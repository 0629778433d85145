/*
 * Memoizes glyph widths per character code for a layout context: subclasses supply computeWidth,
 * and widthOf stores each result the first time that code is asked for. getOwner and getFont
 * return the same context.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public abstract class GlyphWidthCache {
private CharMapTable cache = new CharMapTable();
private TextLayoutContext owner;

public GlyphWidthCache(TextLayoutContext owner) {
   this.owner = owner;
}

public void precompute() {
   int count = this.getOwner().getGlyphTable().size();
   this.widthOf(count);
}

public abstract int computeWidth(int glyphCode);

public TextLayoutContext getOwner() {
   return this.owner;
}

/** The font the widths are measured in: the layout context of its face. */
public TextLayoutContext getFont() {
   return this.owner;
}

public abstract Hashtable getEntries();

public abstract void applyOption(InputSource option);

public CharMapTable getCache() {
   return this.cache;
}

/**
 * On a miss, maps the char code to its glyph through the owner's glyph table, measures that
 * glyph's code, and stores the width under the char code, so later calls skip computeWidth.
 */
public int widthOf(int charCode) {
   int result;
   if (this.cache.containsKey(Integer.valueOf(charCode))) {
      result = (Integer)this.cache.get(Integer.valueOf(charCode));
   } else {
      int width = this.computeWidth(this.getOwner().getGlyphTable().getGlyph(charCode).getCode());
      result = width;
      this.cache.put(charCode, Integer.valueOf(width));
   }

   return result;
}

public abstract void applySetting(InputSource setting);

public abstract boolean isReady();
}
