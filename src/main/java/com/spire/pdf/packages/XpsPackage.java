package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An XPS document as an Open Packaging file: its parts (each known by its name) and the
 * package's own relationships. Saving writes every part, in the order it was added, as an
 * entry of a ZIP file.
 */
public class XpsPackage {
    private final Parts parts = new Parts();
    private final PartRelationships relationships = new PartRelationships();

    public Parts getParts() {
        return parts;
    }

    public PartRelationships getRelationships() {
        return relationships;
    }

    /** Writes the package as a ZIP file to the stream. */
    public void save(InputSource output) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ZipOutputStream zip = new ZipOutputStream(bytes);
            for (FontPart part : this.parts) {
                String name = part.getName().startsWith("/") ? part.getName().substring(1) : part.getName();
                zip.putNextEntry(new ZipEntry(name));
                byte[] data = readAll(part.getStream());
                zip.write(data, 0, data.length);
                zip.closeEntry();
            }
            zip.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = bytes.toByteArray();
        output.write(data, 0, data.length);
        output.flush();
    }

    private static byte[] readAll(InputSource stream) {
        if (stream instanceof ByteArrayStream) {
            // a memory stream gives its bytes even once the writer over it has closed it
            return ((ByteArrayStream) stream).toArray();
        }
        stream.setPosition(0);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
            data.write(buffer, 0, count);
        }
        return data.toByteArray();
    }

    /** The parts of a package, in the order they were added. */
    public static class Parts implements Iterable<FontPart> {
        private final List<FontPart> items = new ArrayList<FontPart>();

        /** Adds the part, in place of a part of the same name. */
        public void addPart(FontPart part) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).getName().equalsIgnoreCase(part.getName())) {
                    this.items.set(i, part);
                    return;
                }
            }
            this.items.add(part);
        }

        /** The part of the given name (case ignored), or null. */
        public FontPart getPart(String name) {
            for (FontPart part : this.items) {
                if (part.getName().equalsIgnoreCase(name)) {
                    return part;
                }
            }
            return null;
        }

        @Override
        public Iterator<FontPart> iterator() {
            return this.items.iterator();
        }
    }
}
