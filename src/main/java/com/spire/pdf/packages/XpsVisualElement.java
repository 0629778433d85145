/*
 * Builds an XPS element whose content comes from Visual's decoder by default, or from the caller.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Visual;

public class XpsVisualElement extends XpsElementBase {
    public XpsVisualElement() {
        super(Visual.decodeString(""));
    }

    public XpsVisualElement(String content) {
        super(content);
    }
}
