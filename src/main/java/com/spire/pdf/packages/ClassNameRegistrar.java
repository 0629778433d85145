/*
 * Registers five name/value pairs with the given InfoWriter. Three values join the
 * StringUnscrambler class name with a decoded suffix, and two values are decoded strings alone.
 */
package com.spire.pdf.packages;

public class ClassNameRegistrar extends BaseRegistrar {
   /**
    * The name comes from the class literal, so the registered values follow that class if it is
    * renamed or moved.
    */
   private static final String registryClassName = StringUnscrambler.class.getName();

   @Override
   public void process(InfoWriter writer) {
      writer.register(PackageException3.unscramble(""), new StringBuilder().insert(0, registryClassName).append(RegistrarStrings.decode("")).toString());
      writer.register(PackageException3.unscramble(""), new StringBuilder().insert(0, registryClassName).append(RegistrarStrings.decode("")).toString());
      writer.register(PackageException3.unscramble(""), new StringBuilder().insert(0, registryClassName).append(RegistrarStrings.decode("")).toString());
      writer.register(PackageException3.unscramble(""), RegistrarStrings.decode(""));
      writer.register(PackageException3.unscramble(""), RegistrarStrings.decode(""));
   }
}
