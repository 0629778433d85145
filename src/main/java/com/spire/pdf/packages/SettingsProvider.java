package com.spire.pdf.packages;

public class SettingsProvider implements AnnotationSource {
   private ValueKind defaultType;

   public SettingsProvider() {
      this.defaultType = ValueKind.DEFAULT;
   }

   @Override
   public Attribute2[] getEntries() {
      return new Attribute2[0];
   }

   @Override
   public Attribute3[] getDefaultEntries() {
      return new Attribute3[]{new Attribute3(ConfigStrings.decodeString(""), this.defaultType)};
   }
}
