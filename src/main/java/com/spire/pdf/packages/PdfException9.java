/*
 * An exception type with the four usual constructors, each of which passes its arguments straight
 * to the com.spire.ms.System.Exception base.
 */
package com.spire.pdf.packages;

public class PdfException9 extends com.spire.ms.System.Exception{

    private static final long serialVersionUID = -5753333282505817425L;


    public  PdfException9(){
        super();

    }
    public  PdfException9(String message){
        super(message);

    }
    public  PdfException9(String message,Throwable cause){
        super(message,cause);

    }
    public  PdfException9(Throwable cause){
        super(cause);
    }
}
