package com.spire.pdf.packages;

public class SettingsProvider implements AnnotationSource {
   private static final SettingsProvider INSTANCE = new SettingsProvider();

   private ValueKind defaultType;

   /** The provider of the settings the runtime is started with. */
   public static SettingsProvider getInstance() {
      return INSTANCE;
   }

   /** The setting of the name, as the runtime's system properties give it; null where none is set. */
   public String getValue(String name) {
      return name == null || name.isEmpty() ? null : System.getProperty(name);
   }

   public SettingsProvider() {
      this.defaultType = ValueKind.DEFAULT;
   }

   @Override
   public Attribute2[] getNodes() {
      return new Attribute2[0];
   }

   @Override
   public Attribute3[] getAttributes() {
      return new Attribute3[]{new Attribute3(ConfigStrings.decodeString(""), this.defaultType)};
   }
}
