package com.spire.pdf.packages;

public class ZeroSizeFilter
        extends NamedNodeList
{
    public ZeroSizeFilter(Token3 pGroup) {
        super(pGroup);
    }


    /**
     * Matches a node whose extent count is zero.
     *
     * @param pTranslatorContext the context of the node to test
     * @return true if the node's extent count is zero
     */
    @Override
    public boolean matchesImpl(RenderContext2 pTranslatorContext) {
        return (pTranslatorContext.getNode().getExtent().getCount() == 0);
    }
}
