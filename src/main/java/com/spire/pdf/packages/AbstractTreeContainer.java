package com.spire.pdf.packages;

/**
 *Abstract tree container based on<see cref="T:com.spire.pdf.packages.SegmentedList`2"/>.
 */
public abstract class AbstractTreeContainer<T extends AbstractIndexedList<S>, S extends PdfCompositeWriter>
        extends SegmentedList<T,S>
{


    public AbstractTreeContainer()
    {
        super();

    }
    @Override
    public void init()
    {
    }

    @Override
    public int count()
    {
        return 0;
    }


    /**
     * Initializes a new instance of the<see cref="T:com.spire.pdf.packages.AbstractTreeContainer`2"/> class.
     *
     * node The node.
     */
    public AbstractTreeContainer(T node)
    {
        super(node);
    }

    /**
     * Initializes a new instance of the<see cref="T:com.spire.pdf.packages.AbstractTreeContainer`2"/> class.
     *
     * settings The settings.
     * suspended if set to<c>true</c>[suspended].
     */
    public AbstractTreeContainer(AnnotationSettings settings, boolean suspended)
    {
        super(settings, suspended);

    }

}
