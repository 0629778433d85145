/*
 * Keeps a private copy of an array of CertificateWrapper4 items and runs Visitor2 checks over
 * them. For each visitor in turn, items are visited from the last index down to index 0. They
 * share one ExcludedSetView whose done flag is true only at index 0. One pass stops at the first
 * CausedException, and the other collects every exception in a PageFactory.
 */
package com.spire.pdf.packages;

public class CheckerChain
{
    private final CertificateWrapper4[] items;

    public CheckerChain(CertificateWrapper4[] items)
    {
        // Copying keeps later writes to the caller's array slots out of this chain.
        this.items = copyArray(items);
    }

    private CertificateWrapper4[] copyArray(CertificateWrapper4[] source)
    {
        CertificateWrapper4[] copy = new CertificateWrapper4[source.length];
        System.arraycopy(source, 0, copy, 0, copy.length);
        return copy;
    }

    public int size()
    {
        return items.length;
    }

    public VisitResult visitUntilFailure(Visitor2[] visitors)
    {
        int i = 0;
        ExcludedSetView target = new ExcludedSetView(Elements.asList(items));
        for(int j = i; j != visitors.length; ++j)
        {
            for(i = items.length - 1; i >= 0; --i)
            {
                boolean isRoot = (i == 0);
                try
                {
                    target.setDone(isRoot);
                    visitors[j].visit(target, items[i]);
                }
                catch(CausedException e)
                {
                    // The result records the failing item index i and visitor index j, and the
                    // remaining visitors never run.
                    return new VisitResult(target, i, j, e);
                }
            }
        }

        return new VisitResult(target);
    }

    public VisitResult visitAllCollecting(Visitor2[] visitors)
    {
        ExcludedSetView target = new ExcludedSetView(Elements.asList(items));
        PageFactory factory = new PageFactory();
        int i = 0;
        for(int j = i; j != visitors.length; ++j)
        {
            for(i = items.length - 1; i >= 0; --i)
            {
                boolean isRoot = (i == 0);
                try
                {
                    target.setDone(isRoot);
                    visitors[j].visit(target, items[i]);
                }
                catch(CausedException e)
                {
                    // Each failure goes to the factory and both loops carry on, so every visitor
                    // still sees every item.
                    factory.applyOptions(e);
                }
            }
        }

        return factory.createPage();
    }

    public CertificateWrapper4[] toArray()
    {
        return copyArray(items);
    }
}
