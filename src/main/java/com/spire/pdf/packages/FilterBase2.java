package com.spire.pdf.packages;

/**
 * Abstract base class typed by its options.
 */
public abstract class FilterBase2<T extends FilterOptions> extends FilterBase {
    //region Constructors
    public FilterBase2()
    {
        super();
    }

    public FilterBase2(AnnotationSettings key , boolean value) {
        super(key, value );
    }

    public FilterBase2(T options)
    {
        super(options);
    }
    //endregion

}
