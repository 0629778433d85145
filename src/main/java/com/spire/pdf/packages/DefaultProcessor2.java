/*
 * An RsaCipher wired with a DefaultNamespaceResolver and a FujisakiCipherEngine.
 */
package com.spire.pdf.packages;

public class DefaultProcessor2 extends RsaCipher {


    public DefaultProcessor2(){
        super(new DefaultNamespaceResolver(),new FujisakiCipherEngine());

    }

}
