/*
 * Returns a string decoded by StringDecoder20 as the engine's text form.
 */
package com.spire.pdf.packages;

public class DefaultEngine3 extends IvParameters {

    @Override
    public String engineToString(){
        return StringDecoder20.decodeString("");
    }

}
