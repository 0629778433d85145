/*
 * Sets up a PSS signature over GlyphNameTable with salt length 28 and trailer field 1.
 */
package com.spire.pdf.packages;

import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class PssParameters extends PssSignature {
    public PssParameters() {
        super(new GlyphNameTable(), new PSSParameterSpec(CodePageEncoding2.decodeString(""), NullMismatchMessages.decodeString(""), new MGF1ParameterSpec(CodePageEncoding2.decodeString("")), 28, 1));
    }
}
