/*
 * Maps integer keys, such as character codes, to GlyphEntry objects and resolves missing keys
 * through substitute keys. A lookup tries the key itself first. It then lets each provider append
 * alternative keys to a candidate list and returns the first registered match. The providers are a
 * Windows1252Encoding2, optionally a SubstitutionRuleB, and a LinuxTypeHandler on Linux. When
 * nothing matches, getFontOrFallback uses the default entry, else the one found for key 32, and
 * throws if neither exists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class FontRegistry {
   private GlyphEntry defaultFont;
   private Hashtable fontsByKey = new Hashtable();
   private ArrayList providers = new ArrayList();

   public FontRegistry(boolean withSubstitution) {
      msArrayList.add(this.providers, new Windows1252Encoding2());
      if (withSubstitution) {
         msArrayList.add(this.providers, new SubstitutionRuleB());
      }

      if (PsSystem.isLinux()) {
         msArrayList.add(this.providers, new LinuxTypeHandler());
      }

   }

   /**
    * Candidates are ordered with the key first, then whatever each provider appends, in the order
    * the providers were added.
    */
   private ArrayList collectCandidates(int key) {
      ArrayList candidates = new ArrayList();
      msArrayList.add(candidates, Integer.valueOf(key));
      Iterator iterator = this.providers.iterator();

      while(iterator.hasNext()) {
         TypeHandler2 provider = (TypeHandler2)iterator.next();
         provider.fillList(candidates);
      }

      return candidates;
   }

   private GlyphEntry getFallbackFont() {
      GlyphEntry font;
      if ((font = this.defaultFont) == null) {
         // Key 32 is the space character and serves as the fallback when no default entry is set.
         font = this.findFont(32);
         if (font == null) {
            throw new IllegalStateException(CellStyle.decodeString(""));
         }
      }

      return font;
   }

   public GlyphEntry getDefaultFont() {
      return this.defaultFont;
   }

   public GlyphEntry getFontOrFallback(int key) {
      GlyphEntry font;
      return (font = this.findFont(key)) == null ? this.getFallbackFont() : font;
   }

   /** The glyph of the character, else that of a character that stands in for it, else the fallback glyph. */
   public GlyphEntry getEntry(char ch) {
      return this.getFontOrFallback(ch);
   }

   /** The glyph of the character code, as {@link #getEntry(char)}. */
   public GlyphEntry getGlyph(int charCode) {
      return this.getFontOrFallback(charCode);
   }

   public int size() {
      return this.fontsByKey.size();
   }

   /**
    * Linear scan comparing getCode rather than the map key. When no entry matches, it returns the
    * fallback entry rather than null.
    */
   public GlyphEntry findFontByCode(int code) {
      Iterator iterator = this.fontsByKey.values().iterator();

      GlyphEntry font;
      do {
         if (!iterator.hasNext()) {
            return this.getFallbackFont();
         }
      } while((font = (GlyphEntry)iterator.next()).getCode() != code);

      return font;
   }

   /**
    * Unlike getFontOrFallback, this returns null when neither the key nor any candidate is
    * registered.
    */
   public GlyphEntry findFont(int key) {
      GlyphEntry font = (GlyphEntry)this.fontsByKey.get(key);
      if (font == null) {
         Iterator iterator = this.collectCandidates(key).iterator();

         while(true) {
            if (!iterator.hasNext()) {
               return null;
            }

            int candidate = ((Integer)iterator.next()).intValue();
            if ((font = (GlyphEntry)this.fontsByKey.get(candidate)) != null) {
               break;
            }
         }
      }

      return font;
   }

   public void setDefaultFont(GlyphEntry font) {
      this.defaultFont = font;
   }

   /**
    * A later entry with the same key replaces the earlier one.
    */
   public void register(GlyphEntry font) {
      this.fontsByKey.put(font.getKey(), font);
   }

   public void registerWithKey(int key, GlyphEntry font) {
      this.fontsByKey.put(key, font);
   }

   /**
    * Returns the map's live values view, so it reflects later registrations.
    */
   public Collection getFonts() {
      return this.fontsByKey.values();
   }
}
