package com.spire.pdf.packages;

/**
 * A part of an Open Packaging file (a document, a font, an image): its name
 * in the package, its content type, the bytes it holds and the relationships
 * it has to other parts.
 */
public class FontPart {

    private final String name;
    private final String contentType;
    private InputSource stream;
    private final PartRelationships relationships = new PartRelationships();

    public FontPart(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    /** The extension of the part's name, without its dot. */
    public String getExtension() {
        String extension = FilePathResolver.getExtension(name);
        return extension.startsWith(".") ? extension.substring(1) : extension;
    }

    /** The part's bytes; an empty stream is made the first time a part without one is asked. */
    public InputSource getStream() {
        if (stream == null) {
            stream = new ByteArrayStream();
        }
        return stream;
    }

    public InputSource getContentStream() {
        return getStream();
    }

    public void setStream(InputSource stream) {
        this.stream = stream;
    }

    public PartRelationships getRelationships() {
        return relationships;
    }
}
