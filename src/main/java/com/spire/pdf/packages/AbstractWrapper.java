/*
 * Abstract WrapperBase subclass whose constructor forwards the settings and flag unchanged; it
 * narrows createChildren to a TypedAnnotationBase over AbstractWrapper subclasses.
 */
package com.spire.pdf.packages;

public abstract class AbstractWrapper extends WrapperBase {

    public AbstractWrapper(AnnotationSettings annotationSettings, boolean flag) {
        super(annotationSettings, flag);
    }

    @Override
    public abstract AppearanceStream createHandle();

    @Override
    public abstract TypedAnnotationBase<? extends AbstractWrapper> createChildren();
}
