package com.spire.pdf.packages;

public class ResourceCollection {

    private IntPair xObjects;

    private LookupByteReader shadings;

    private BitPoly fonts;

    private BitPoly colorSpaces;

    private BitPoly patterns;

    private BitPoly images;

    private BitPoly forms;

    private BitPoly annotations;

    private OffsetPair properties;

    private ResourceGroup resources;

    public ResourceCollection() {
        this.xObjects = new IntPair();
        this.shadings = new LookupByteReader();
        this.fonts = new BitPoly();
        this.colorSpaces = new BitPoly();
        this.patterns = new BitPoly();
        this.images = new BitPoly();
        this.forms = new BitPoly();
        this.annotations = new BitPoly();
        this.properties = new OffsetPair();
        this.resources = new ResourceGroup();

    }

    public OffsetPair getProperties() {
        return properties;
    }

    public LookupByteReader getShadings() {
        return shadings;
    }

    public IntPair getXObjects() {
        return xObjects;
    }

    public BitPoly getForms() {
        return forms;
    }

    public BitPoly getFonts() {
        return fonts;
    }

    public BitPoly getColorSpaces() {
        return colorSpaces;
    }

    public BitPoly getAnnotations() {
        return annotations;
    }

    public BitPoly getPatterns() {
        return patterns;
    }

    public BitPoly getImages() {
        return images;
    }

    public ResourceGroup getResources() {
        return resources;
    }

}
