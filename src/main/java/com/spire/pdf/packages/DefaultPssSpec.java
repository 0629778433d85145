/*
 * PSS signature over a new GlyphNameTable, using Java's default PSS parameters (SHA-1 with MGF1).
 */
package com.spire.pdf.packages;

import java.security.spec.PSSParameterSpec;

public class DefaultPssSpec extends PssSignature {
   public DefaultPssSpec() {
      super(new GlyphNameTable(), PSSParameterSpec.DEFAULT);
   }
}
