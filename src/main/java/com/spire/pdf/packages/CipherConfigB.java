/*
 * Sets up KeyGeneratorImpl with a fixed name, 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class CipherConfigB extends KeyGeneratorImpl {


    public CipherConfigB() {

        super(FieldInfo2.unscramble(""), 128, new KeyGeneratorBase());


    }

}
