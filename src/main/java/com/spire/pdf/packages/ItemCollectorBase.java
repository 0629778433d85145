package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The values a style rule's block declares, as the rule collects them (FontRecord's layout): each
 * declaration (or font-face descriptor) of the block gives the value of its property.
 */
public abstract class ItemCollectorBase extends ItemCollection2 {

    /** Collects the values of the declarations, in their order. */
    public void addProperties(IGenericList<Property> properties) {
        for (Property property : properties) {
            addItem(property.getValue());
        }
    }

    /** Collects the values of a font-face block's descriptors, in their order. */
    public void addParameters(IGenericList<Parameter> parameters) {
        for (Parameter parameter : parameters) {
            addItem(parameter.getValue());
        }
    }
}
