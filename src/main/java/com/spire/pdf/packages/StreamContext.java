package com.spire.pdf.packages;

import com.spire.pdf.annotations.Pdf3DViewCollection;

/**
 * The stream that a 3D annotation's data (or an embedded file's content) stands in: a
 * {@link PdfStream} whose content can be written anew, read back with its filters undone, and
 * which names the view the 3D data opens with.
 */
public class StreamContext extends PdfStream {

    private Pdf3DViewCollection views;

    public StreamContext() {
        super();
    }

    public StreamContext(PdfDictionary5 dictionary, byte[] data) {
        super(dictionary, data);
    }

    /** Undoes the stream's filters, so that its bytes are the data itself. */
    public void parse() {
        decompress();
    }

    /** Where new content is written. */
    public ByteArrayStream getWriter() {
        return getInternalStream();
    }

    /** The index of the view the 3D data opens with (the DV entry), 0 when none is given. */
    public int getDefaultViewIndex() {
        return getInt("DV");
    }

    public void setDefaultViewIndex(int index) {
        setInt("DV", index);
    }

    /** The name of the view the 3D data opens with, when the DV entry gives one by name. */
    public String getDefaultViewName() {
        PdfString name = getString("DV");
        return name == null ? null : name.getValue();
    }

    public void setDefaultViewName(String name) {
        setItem("DV", new PdfString(name));
    }

    /** The views of the 3D data, kept in the VA entry. */
    public Pdf3DViewCollection getViews() {
        if (views == null) {
            PdfArray2 array = getItem("VA") instanceof PdfArray2 ? (PdfArray2) getItem("VA") : new PdfArray2();
            setItem("VA", array);
            views = new Pdf3DViewCollection(array);
        }
        return views;
    }

    /** Reads what is left of the stream, from its current position to its end. */
    public static byte[] readAll(InputSource source) {
        ByteArrayStream out = new ByteArrayStream();
        byte[] chunk = new byte[8192];
        int count;
        while ((count = source.read(chunk, 0, chunk.length)) > 0) {
            out.write(chunk, 0, count);
        }
        return out.toByteArray();
    }
}
