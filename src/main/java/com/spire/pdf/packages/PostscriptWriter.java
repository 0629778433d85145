package com.spire.pdf.packages;

import android.util.SizeF;

import com.spire.pdf.PdfDocumentBase;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the PostScript renderer that saving a document as PostScript goes through: it
 * writes a PostScript document (DSC 3.0) with one page for each page of the document, of that
 * page's size in points, and nothing drawn on it. The pages' content is not rendered.
 */
public class PostscriptWriter {

    /** Writes the document's pages to the output as a PostScript program. */
    public void writePostscript(PdfDocumentBase document, InputSource output) {
        int count = document.getPages().getCount();
        float[] widths = new float[count];
        float[] heights = new float[count];
        float maxWidth = 0f;
        float maxHeight = 0f;
        for (int i = 0; i < count; i++) {
            SizeF size = document.getPages().get(i).getSize();
            widths[i] = size.getWidth();
            heights[i] = size.getHeight();
            maxWidth = Math.max(maxWidth, widths[i]);
            maxHeight = Math.max(maxHeight, heights[i]);
        }
        StringBuilder ps = new StringBuilder();
        ps.append("%!PS-Adobe-3.0\n");
        ps.append("%%Pages: ").append(count).append('\n');
        ps.append("%%BoundingBox: 0 0 ").append(ceil(maxWidth)).append(' ').append(ceil(maxHeight)).append('\n');
        ps.append("%%EndComments\n");
        for (int i = 0; i < count; i++) {
            ps.append("%%Page: ").append(i + 1).append(' ').append(i + 1).append('\n');
            ps.append("%%PageBoundingBox: 0 0 ").append(ceil(widths[i])).append(' ').append(ceil(heights[i])).append('\n');
            ps.append(String.format(Locale.ROOT, "<< /PageSize [%.2f %.2f] >> setpagedevice\n", widths[i], heights[i]));
            ps.append("showpage\n");
        }
        ps.append("%%EOF\n");
        byte[] bytes = ps.toString().getBytes(StandardCharsets.US_ASCII);
        output.write(bytes, 0, bytes.length);
    }

    private static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
