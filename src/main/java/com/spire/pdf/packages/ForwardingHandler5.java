/*
 * Deferred operation that, when executed, hands the context's element, the context and the canvas
 * to the source metafile's visit method and always reports success.
 */
package com.spire.pdf.packages;

public class ForwardingHandler5 extends DeferredOperation2
{
    public final HandlerOwner m_visitor;

    public ForwardingHandler5(HandlerOwner visitor)
    {
        this.m_visitor = visitor;
    }

    @Override
    public boolean execute(EnhancedMetafile source, Sample context, PdfCanvas2 graphics, AsyncOperation3 operation)
    {
        source.visit(context.getElement(), context, graphics);
        return true;
    }

}
