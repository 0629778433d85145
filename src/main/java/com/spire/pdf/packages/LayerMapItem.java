package com.spire.pdf.packages;

/**
 * One item of a {@link LayerMap}: the filter over the data of the item that the map reads
 * (the map made its items as {@code LayerWrapper}, the PDF layer, whose role it is not).
 */
public class LayerMapItem extends AbstractStreamFilter {
    public LayerMapItem(PageContext context, AnnotationSettings settings) {
        super(context, settings);
    }
}
