package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Base64;

/**
 * Writes a range of a document's pages as SVG, one drawing a page: into a folder, each page a file
 * named by its index with its images beside it, or as the bytes of each page's drawing, its images
 * kept inside it as data URLs.
 */
public class PageRangeWriter {

    /** Writes the pages from startIndex to endIndex as SVG files in the folder. */
    public static void writeRange(PdfDocumentBase document, String folderPath, boolean renderToImage,
            int startIndex, int endIndex) throws IOException {
        File folder = new File(folderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create the folder " + folderPath);
        }
        for (int i = startIndex; i <= endIndex && i < document.getPages().getCount(); i++) {
            FileResourceWriter writer = new FileResourceWriter(folder, Integer.toString(i));
            SvgExporter.exportSvg(new ClipHandler[] {document.getPageContent(i)}, renderToImage, writer);
            if (writer.failure != null) {
                throw writer.failure;
            }
        }
    }

    /** The SVG drawing of each page from startIndex to endIndex, as bytes. */
    public static List collectPageStreams(PdfDocumentBase document, String name, boolean renderToImage,
            int startIndex, int endIndex) {
        List<Object> drawings = new List<Object>();
        for (int i = startIndex; i <= endIndex && i < document.getPages().getCount(); i++) {
            MemoryWriter writer = new MemoryWriter();
            SvgExporter.exportSvg(new ClipHandler[] {document.getPageContent(i)}, renderToImage, writer);
            drawings.add(writer.drawing.toByteArray());
        }
        return drawings;
    }

    // Writes a page's drawing and its images as files in a folder.
    private static class FileResourceWriter implements ResourceWriter {
        private final File folder;
        private final String pageName;
        private IOException failure;

        FileResourceWriter(File folder, String pageName) {
            this.folder = folder;
            this.pageName = pageName;
        }

        private void writeFile(String fileName, byte[] data) {
            try {
                FileOutputStream out = new FileOutputStream(new File(this.folder, fileName));
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                this.failure = e;
            }
        }

        @Override
        public void write(byte[] data, String extension) {
            writeFile(this.pageName + "." + extension, data);
        }

        @Override
        public String writeResource(byte[] data, ResourceType type, String name) {
            String fileName = this.pageName + "_" + name;
            writeFile(fileName, data);
            return fileName;
        }
    }

    // Keeps a page's drawing as bytes; its images go inside it as data URLs.
    private static class MemoryWriter implements ResourceWriter {
        private final ByteArrayOutputStream drawing = new ByteArrayOutputStream();

        @Override
        public void write(byte[] data, String extension) {
            this.drawing.write(data, 0, data.length);
        }

        @Override
        public String writeResource(byte[] data, ResourceType type, String name) {
            String mediaType = URLConnection.guessContentTypeFromName(name);
            return "data:" + (mediaType != null ? mediaType : "") + ";base64,"
                    + Base64.getEncoder().encodeToString(data);
        }
    }
}
