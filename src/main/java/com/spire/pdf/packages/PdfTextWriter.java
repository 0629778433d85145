package com.spire.pdf.packages;

/**
 * Writes the HTML of converted pages through a content writer: each begin call opens a plain
 * HTML element, endEmpty/endBlock close the innermost one (in its start tag where it stayed
 * empty), closeState closes it with an end tag. Between startTag and endTag the element's
 * style attributes are gathered and cached as one style entry the element is keyed to.
 * Calls chain.
 */
public class PdfTextWriter {

    private final ContentWriter5 document;

    /** Starts the document: its html element and its head. */
    public PdfTextWriter(ContentWriter5 document) {
        this.document = document;
        open("html");
        open("head");
    }

    private PageMarkupWriter markup() {
        return document.getWriter();
    }

    /** The encoding the document is written in, which its head names. */
    public CodePageEncoding getTarget() {
        return markup().getEncoding();
    }

    private PdfTextWriter open(String name) {
        markup().beginElement(name);
        return this;
    }

    // elements

    public PdfTextWriter startElement(HtmlTag tag) {
        return open(tag.name().toLowerCase(java.util.Locale.ROOT));
    }

    /** Opens the element of a tag kind ({@link TagKind}), named as the kind is named: DIV opens a div. */
    public PdfTextWriter beginTag(int kind) {
        return open(TypeRegistry4.getName(TagKind.class, kind).toLowerCase(java.util.Locale.ROOT));
    }

    public PdfTextWriter beginCell() {
        return open("td");
    }

    public PdfTextWriter beginAttributes() {
        return open("div");
    }

    public PdfTextWriter beginBox() {
        return open("div");
    }

    public PdfTextWriter beginGroup() {
        return open("div");
    }

    public PdfTextWriter beginElement() {
        return open("span");
    }

    public PdfTextWriter beginInlineRun() {
        return open("span");
    }

    public PdfTextWriter beginUnderline() {
        return open("u");
    }

    public PdfTextWriter beginSectionBlock() {
        return open("section");
    }

    public PdfTextWriter endSectionBlock() {
        return endEmpty();
    }

    /** The style element of the head, titled with the style's name. */
    public PdfTextWriter beginStyle(String name) {
        open("style");
        markup().writeAttribute("title", name);
        return this;
    }

    public PdfTextWriter endStyle() {
        return closeState();
    }

    /** The document's title in the head; endNamedBlock then ends the head and starts the body. */
    public PdfTextWriter beginNamedBlock(String name) {
        open("title");
        markup().write(name);
        return this;
    }

    public PdfTextWriter endNamedBlock() {
        closeState();
        return open("body");
    }

    /** An element with a name and content attribute (such as the head's meta), and text if given. */
    public PdfTextWriter writeTag(String tag, String name, String content, String text) {
        open(tag);
        if (name != null) {
            markup().writeAttribute("name", name);
        }
        if (content != null) {
            markup().writeAttribute("content", content);
        }
        if (text != null) {
            markup().write(text);
        }
        return endEmpty();
    }

    public PdfTextWriter addAttribute(HtmlAttribute attribute, String value) {
        document.addAttribute(attribute, value);
        return this;
    }

    public PdfTextWriter writeText(String text) {
        document.writeText(text);
        return this;
    }

    /** Text of the style element. */
    public PdfTextWriter writeStyleName(String style) {
        markup().write(style);
        return this;
    }

    public PdfTextWriter endLine() {
        document.writeNewline();
        return this;
    }

    /** Ends the innermost element, in its start tag where it stayed empty. */
    public PdfTextWriter endEmpty() {
        markup().endElement();
        return this;
    }

    public PdfTextWriter endBlock() {
        return endEmpty();
    }

    public PdfTextWriter endElement() {
        return endEmpty();
    }

    /** Ends the innermost element with an end tag. */
    public PdfTextWriter closeState() {
        markup().finishElement();
        return this;
    }

    // style attributes

    public PdfTextWriter startTag() {
        document.beginPendingItem();
        return this;
    }

    public PdfTextWriter addPendingAttribute(DictKey key, String value) {
        document.addPendingAttribute(key, value);
        return this;
    }

    /** Caches the gathered attributes and keys the open element to them. */
    public PdfTextWriter endTag() {
        document.finishPendingItem();
        return this;
    }

    /** Registers a named style rule with the page's style cache. */
    public PdfTextWriter registerObject(String key, HtmlAttributeSet set) {
        DictKeywords entry = new DictKeywords();
        entry.addAttribute(DictKey.Type, set.getValue());
        entry.addAttribute(DictKey.Style, set.getStyle());
        document.registerObject(key, entry);
        return this;
    }

    /** Registers a font the output refers to by the given name. */
    public PdfTextWriter registerFont(FontSizedMetrics font, String fontRef) {
        DictKeywords entry = new DictKeywords();
        entry.addAttribute(DictKey.FontFamily, font.getFontName());
        entry.addAttribute(DictKey.FontSize, ValueFormatter.toPdfString(font.getFontSize()));
        document.registerObject(fontRef, entry);
        return this;
    }

    // images

    public PdfTextWriter placeImage(String location, SizeVector size, String alt, Point4 at) {
        open("img");
        markup().writeAttribute("src", location);
        return placed(size, alt, at);
    }

    /** A bitmap (of the given source width) shown at the given size. */
    public PdfTextWriter placeBitmap(String location, SizeVector size, String alt, Point4 at, int sourceWidth) {
        open("img");
        markup().writeAttribute("src", location);
        return placed(size, alt, at);
    }

    public PdfTextWriter placeSvg(String location, SizeVector size, String alt, Point4 at) {
        open("object");
        markup().writeAttribute("data", location);
        markup().writeAttribute("type", "image/svg+xml");
        return placed(size, alt, at);
    }

    private PdfTextWriter placed(SizeVector size, String alt, Point4 at) {
        if (alt != null && alt.length() > 0) {
            markup().writeAttribute("alt", alt);
        }
        StringBuilder style = new StringBuilder("position:absolute;left:")
                .append(ValueFormatter.toPdfString(at.getX())).append("px;top:")
                .append(ValueFormatter.toPdfString(at.getY())).append("px");
        if (size.getWidth() > 0) {
            style.append(";width:").append(ValueFormatter.toPdfString(size.getWidth())).append("px");
        }
        if (size.getHeight() > 0) {
            style.append(";height:").append(ValueFormatter.toPdfString(size.getHeight())).append("px");
        }
        markup().writeAttribute("style", style.toString());
        return endEmpty();
    }
}
