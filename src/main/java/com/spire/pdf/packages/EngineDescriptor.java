/*
 * Gives engineToString a fixed text decoded by EngineStrings.
 */
package com.spire.pdf.packages;

public class EngineDescriptor extends IvParameters {


    @Override
    public String engineToString() {
        return EngineStrings.decode("");
    }
}
