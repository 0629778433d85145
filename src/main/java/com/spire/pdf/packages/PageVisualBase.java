package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A tiling pattern of a written document: a content stream object whose content draws one tile
 * (a picture of the tile's size at its origin), with the resources that content names. The
 * subclass writes the pattern's dictionary entries (writeContent), its resources among them, and
 * gives its type and matrix; renderContent writes the pattern, numbered, to the document, and
 * the resources' objects are written after it.
 */
public abstract class PageVisualBase extends PdfContentWriter2 {
    /** The resources the pattern's content names. */
    protected final Resources fontBytes;
    /** The canvas that draws into the pattern's content. */
    protected final Canvas nestingDepth;

    protected PageVisualBase(ContextAccessor context) {
        super(context);
        this.fontBytes = new Resources();
        this.nestingDepth = new Canvas();
    }

    /** The pattern's type. */
    public abstract int getLayerCount();

    /** The matrix that maps the pattern's space into the space of what it paints. */
    public abstract AffineMatrix3 getResourceKey();

    /** Writes the pattern, numbered, to the document. */
    public void renderContent(ArrayWriter writer) {
        writeTo(writer);
    }

    /** The pattern's matrix entry, where it has a matrix. */
    public void writeLayers(ArrayWriter writer) {
        AffineMatrix3 m = getResourceKey();
        if (m != null) {
            writer.putEntry("Matrix", "[" + LocaleTextB.formatNumber(m.scaleX) + " " + LocaleTextB.formatNumber(m.shearY)
                    + " " + LocaleTextB.formatNumber(m.shearX) + " " + LocaleTextB.formatNumber(m.scaleY)
                    + " " + LocaleTextB.formatNumber(m.translateX) + " " + LocaleTextB.formatNumber(m.translateY) + "]");
        }
    }

    /** Draws pictures into the pattern's content, each an image object of its resources. */
    public final class Canvas {
        /** Draws the picture with its lower left corner at the point, scaled to the size. */
        public void drawPage(ImageBase picture, Point4 at, SizeVector size) {
            String name = fontBytes.addImage(new EmbeddedStreamObject(context, picture));
            writeOperator("q");
            writeMatrixOperator(size.getWidth(), 0.0F, 0.0F, size.getHeight(), at.getX(), at.getY(), "cm");
            writeOperator("/" + name + " Do");
            writeOperator("Q");
        }
    }

    /** The objects the pattern's content names, each under the name the content uses. */
    public final class Resources {
        private final List<String> names = new ArrayList<String>();
        private final List<PdfObjectStream> images = new ArrayList<PdfObjectStream>();

        /** Adds an image object and gives the name the content draws it by. */
        public String addImage(PdfObjectStream image) {
            String name = "Im" + (images.size() + 1);
            names.add(name);
            images.add(image);
            return name;
        }

        /** Writes the entries of the resource dictionary: the image objects by name. */
        public void writeContent(ArrayWriter writer) {
            if (images.isEmpty()) {
                return;
            }
            StringBuilder entries = new StringBuilder("<<");
            for (int i = 0; i < images.size(); i++) {
                entries.append(" /").append(names.get(i)).append(' ').append(images.get(i).getReference());
            }
            writer.putEntry("XObject", entries.append(" >>").toString());
        }

        /** Writes the objects themselves; unless they are kept, each lets go of the document once written. */
        public void renderFonts(ArrayWriter writer, boolean keep) {
            for (PdfObjectStream image : images) {
                image.writeTo(writer);
                if (!keep) {
                    image.releaseResources();
                }
            }
        }
    }
}
