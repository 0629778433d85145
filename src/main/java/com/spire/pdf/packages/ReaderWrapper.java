/*
 * Passes a DER node, and optionally a clarification string, straight to the base constructor,
 * whose exceptions propagate.
 */
package com.spire.pdf.packages;

public class ReaderWrapper extends TaggedValue3
{


    public ReaderWrapper(DerNode att) throws Exception
    {
        super(att);
    }

    public ReaderWrapper(String clarificationValue,DerNode att) throws Exception
    {
        super(clarificationValue,att);
    }


}
