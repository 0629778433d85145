/*
 * Decodes the second token with a LengthParser(false) once at construction and returns that
 * SizedFont from getTransform.
 */
package com.spire.pdf.packages;

public abstract class AbstractTransformedStream extends TypeBinding {
   private SizedFont transform;

   public AbstractTransformedStream(Token3 first, Token3 second) {
      super(first, second);
      this.transform = (new LengthParser(false)).decode(second);
   }

   public SizedFont getTransform() {
      return this.transform;
   }
}
