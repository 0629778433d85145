package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one element of the HTML a content writer produces: its kind and its attributes, in
 * order, then writes it whole, with nothing inside it.
 */
public class ElementBuilder {

    private final ContentWriter5 writer;
    private ElementType type = ElementType.DEFAULT;
    private final List<HtmlAttribute> names = new ArrayList<HtmlAttribute>();
    private final List<String> values = new ArrayList<String>();

    public ElementBuilder(ContentWriter5 writer) {
        this.writer = writer;
    }

    public ElementBuilder withType(ElementType type) {
        this.type = type;
        return this;
    }

    public ElementBuilder addAttribute(HtmlAttribute name, String value) {
        this.names.add(name);
        this.values.add(value);
        return this;
    }

    /** Writes the element's start, its attributes and its end. */
    public void write() {
        this.writer.startElement(this.type);
        for (int i = 0; i < this.names.size(); i++) {
            this.writer.addAttribute(this.names.get(i), this.values.get(i));
        }
        this.writer.endBlock();
    }
}
