/*
 * Plain holder of font naming strings and a flag; the BuilderToken constructor only runs the
 * private no-argument one.
 */
package com.spire.pdf.packages;

public class ConfigState {
   public boolean flagged;
   public String familyName;
   public String fullName;
   public String postScriptName;
   public String styleName;
   public String fontName;

   private ConfigState() {
   }

   public ConfigState(BuilderToken token) {
      this();
   }

   public void resetDefaults() {
      // Clears four of the names to StringUtils2.EMPTY and the flag; fullName keeps its value.
      String empty = StringUtils2.EMPTY;
      this.fontName = empty;
      this.postScriptName = empty;
      this.familyName = empty;
      this.styleName = empty;
      this.flagged = false;
   }
}
