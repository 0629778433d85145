/*
 * Passes Base a new ByteSink wrapping a new ByteSinkTarget when constructed.
 */
package com.spire.pdf.packages;

public class DefaultFormFieldPainter extends Base{

    public DefaultFormFieldPainter()
    {
        super(new ByteSink(new ByteSinkTarget()));
    }


}
