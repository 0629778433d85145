/*
 * Holds a template flag and a pattern mode. The mode starts at PatternMode.DEFAULT_MODE and the
 * template at null until set. getAttributes reports them as two named entries, mode first, and
 * getExtensions always returns an empty array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfDocumentTemplate;

import java.util.ArrayList;

public class TemplateInfo implements FieldSource {
    private FlagValue template;
    private PatternMode mode;

    public TemplateInfo() {
        this.mode = PatternMode.DEFAULT_MODE;
    }

    public void setTemplate(FlagValue template) {
        this.template = template;
    }

    @Override
    public Attribute2[] getAttributes() {
        // Both entries are added even when a value is null.
        ArrayList list = new ArrayList();
        msArrayList.add(list, new Attribute2(PdfDocumentTemplate.decryptString(""), this.mode));
        msArrayList.add(list, new Attribute2(StringDecoder4.decodeString(""), this.template));
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    public void setMode(PatternMode mode) {
        this.mode = mode;
    }

    public PatternMode getMode() {
        return this.mode;
    }

    @Override
    public Annotation3[] getExtensions() {
        return new Annotation3[0];
    }

    public FlagValue getTemplate() {
        return this.template;
    }
}
