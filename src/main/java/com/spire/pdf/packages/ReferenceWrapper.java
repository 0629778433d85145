package com.spire.pdf.packages;

public class ReferenceWrapper extends TokenWrapperBase {
   public ReferenceWrapper(Token3 tokens) {
      super(TokenKinds.KIND, tokens);
   }
}
