package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A font encoding that can say which code each glyph name has: the table maps
 * a glyph name to its character code (the first code, when a name has
 * several). An encoding gives the table under either name; each name hands
 * on to the other.
 */
public interface EncodingSource {
   default Hashtable getCharMap() {
      return getGlyphCodeByName();
   }

   default Hashtable getGlyphCodeByName() {
      return getCharMap();
   }
}
