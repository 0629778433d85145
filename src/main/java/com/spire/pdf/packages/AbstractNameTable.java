/*
 * Supplies entries and names from the shared Initializer instance and derives locale-specific
 * display names from those entries; subclasses supply the frame items.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Locale;

public abstract class AbstractNameTable extends LocalizedNameSource {
   @Override
   public FontMetrics createReader(Image image) {
      return new BitmapGraphics2(image);
   }

   @Override
   public FontKey2[] getEntries() {
      return Initializer.getInstance().getEntries();
   }

   @Override
   public String[] getDisplayNames(Locale locale) {
      // Keeps the first occurrence of each display name in entry order; contains is a linear scan,
      // so the loop grows quadratically with the number of entries.
      FontKey2[] entries = this.getEntries();
      ArrayList list = new ArrayList();

      // collect distinct display names
      for(FontKey2 entry : entries) {
         String displayName = entry.getDisplayName(locale);
         if (!list.contains(displayName)) {
            list.add(displayName);
         }
      }

      return (String[])list.toArray(new String[list.size()]);
   }

   @Override
   public String[] getNames() {
      return Initializer.getInstance().getNames();
   }

   public abstract FrameBase getFirstItem() throws DecodeException4;

   public abstract FrameBase[] getAllItems() throws DecodeException4;
}
