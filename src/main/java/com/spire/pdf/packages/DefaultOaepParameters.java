/*
 * Passes Java's standard default OAEP parameter set to CompositeBase.
 */
package com.spire.pdf.packages;

import javax.crypto.spec.OAEPParameterSpec;

public class DefaultOaepParameters extends CompositeBase {

    public DefaultOaepParameters() {
        super(OAEPParameterSpec.DEFAULT);
    }
}
