package com.spire.pdf.packages;

/**
 * Where an SVG export puts what it writes: the drawing itself, under its file extension, and each
 * image it refers to, under the name the export gives it. The export's caller hands it in (through
 * SvgSaveOptions or SvgExporter.exportSvg) and decides where the parts are kept.
 */
public interface ResourceWriter {

    /** Writes the exported document, whose file extension is given. */
    void write(byte[] data, String extension);

    /** Writes a resource of the document under the name and returns the address it is referred to by. */
    String writeResource(byte[] data, ResourceType type, String name);
}
