/*
 * Overrides engineToString to return ResourcePackageIndex.flipChars applied to a fixed string.
 */
package com.spire.pdf.packages;

public class EngineStringSpi extends IvParameters
{
    
    @Override
    public String engineToString()
    {
        return ResourcePackageIndex.flipChars("");
    }
}
