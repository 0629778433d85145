/*
 * A TokenBase of kind REFERENCE built over the given tokens.
 */
package com.spire.pdf.packages;

public class ReferenceWrapper extends TokenBase {
   public ReferenceWrapper(Token3 tokens) {
      super(TokenKind.REFERENCE, tokens);
   }
}
