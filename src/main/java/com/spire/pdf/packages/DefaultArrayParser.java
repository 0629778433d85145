package com.spire.pdf.packages;

/**
 * Reads the resource array of an element: each entry names a resource of the element by its
 * kind (a font, an image, a shading) and its name; an entry of another kind is skipped.
 */
public class DefaultArrayParser extends ArrayParser {
    private final ResourceProvider2 provider;

    public DefaultArrayParser(ResourceProvider2 provider) {
        this.provider = provider;
    }

    @Override
    public ResourceSet parse(TokenReader3 reader) {
        ResourceSet resources = new ResourceSet();
        String name = reader.nextToken();
        while (reader.isNext(name)) {
            String kind = reader.nextToken();
            if ("font".equalsIgnoreCase(kind)) {
                FontResource font = new FontResource();
                font.setName(reader.readValueText());
                resources.setFontResource(font);
            } else if ("image".equalsIgnoreCase(kind)) {
                ImageResource image = new ImageResource();
                image.setName(reader.readValueText());
                resources.setImageResource(image);
            } else if ("shading".equalsIgnoreCase(kind)) {
                ShadingResource shading = new ShadingResource();
                shading.setName(reader.readValueText());
                resources.setShadingResource(shading);
            } else {
                reader.skip();
            }
        }
        return resources;
    }
}
