/*
 * Represents a 3D annotation that holds an embedded 3D file wrapper, an optional activation and an
 * optional appearance template. buildDictionary writes the superclass entries and then a reference
 * for each of these that is set. The view and default-view accessors all go through embeddedFile's
 * stream, so the name constructor, setFileName or get3DData must have set embeddedFile first.
 * get3DData refreshes embeddedFile from the stream that a loaded dictionary references.
 */
package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.EncryptedWrapper;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StreamContext;
import com.spire.pdf.packages.StringResources;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

/**
 * 3D Artwork in the PDF files
 * 
 */
public class Pdf3DAnnotation extends PdfFileAnnotation{

    private EncryptedWrapper embeddedFile;
    private PdfTemplate appearance;
    private Pdf3DActivation activation;
    private PdfDocumentWriter2 source;

    /**
     * Initializes a new instance of the {@link Pdf3DAnnotation} class.
     * 
     * @param bounds
     */
    public Pdf3DAnnotation(RectF bounds)
    {
        // Converts the RectF to a PdfRectangle2 and leaves embeddedFile null until a file name is
        // given.
        this(PdfRectangle2.fromRectF(bounds));
    }

    /**
     * Initializes a new instance of the {@link Pdf3DAnnotation} class.
     * 
     * @param bounds  Bounds of the annotation to draw in PDF.
     * @param fileName Path to the 3D file with the extensions u3d(Universal
     *            3D-Universal 3D file), .prc(Product Representation
     *            Compact-Stream file) Example:  annot = new
     *            Pdf3DAnnotation(rc, "myFile.u3d");
     */
    public Pdf3DAnnotation(RectF bounds, String fileName)
    {
        this(PdfRectangle2.fromRectF(bounds), fileName);
    }

    private Pdf3DAnnotation(PdfRectangle2 bounds)
    {
        super(bounds);
        embeddedFile = null;
        appearance = null;
    }

    private Pdf3DAnnotation(PdfRectangle2 bounds, String fileName)
    {
        super(bounds);
        embeddedFile = null;
        appearance = null;
        // A null name is rejected before any wrapper is built; an empty name is not checked here,
        // while setFileName checks for one.
        if (fileName == null)
        {
            throw new NullPointerException(StringResources.decode(""));
        }
        embeddedFile = new EncryptedWrapper(fileName);
    }

    public Pdf3DAnnotation(PdfDictionary5 dictionary, PdfDocumentWriter2 doc)
    {
        super(dictionary, doc);
        embeddedFile = null;
        appearance = null;
        // Used for a dictionary read from doc; embeddedFile stays null here and is filled by
        // get3DData.
        setDictionary(dictionary);
        source = doc;
    }

    @Override
    public void buildDictionary()
    {
        super.buildDictionary();
        // Each part is added as an indirect reference only when set, so an unset activation or
        // appearance adds no entry here.
        if (embeddedFile != null)
        {
            getDictionary().setProperty("",
                    new PdfReference2(embeddedFile));
        }
        if(activation != null)
        {
        	getDictionary().setItem("", new PdfReference2(activation));
        }
        if(appearance != null)
        {
        	getDictionary().setItem("", new PdfReference2(appearance));
        }
    }

    /**
     * Gets the default view index.
     */
    public int getDefaultViewIndex()
    {
        return embeddedFile.getStream().getDefaultViewIndex();
    }

    public byte[] get3DData()
    {
        PdfStream stream = null;
        // Only a reference entry is resolved to a stream; otherwise embeddedFile keeps whatever it
        // held, and stays null if nothing set it.
        if ((getDictionary().getItem("")) instanceof PdfReference2)
        {
            stream = ((TypeUtil.cast(
            		TypeUtil.cast(getDictionary().getItem(""), PdfReference2.class).getObject(), PdfStream.class)));
        }
        else
        {
            stream = null;
        }
        if (stream != null)
        {
            // The stream's dictionary and raw bytes are parsed into a context, and a new wrapper
            // built from it replaces embeddedFile on every call where the stream is found.
            StreamContext sContext = new StreamContext(
            		TypeUtil.cast(stream, PdfDictionary5.class), stream.getRawBytes());
            sContext.parse();
            embeddedFile = new EncryptedWrapper(sContext);
        }
        return embeddedFile.getStream().getRawBytes();
    }

    /**
     * Gets the 3D activation.
     */
    public Pdf3DActivation getActivation()
    {
        return activation;
    }

    @Override
    public String getFileName()
    {
    	// The name is read back as the wrapper's hashed key, the same value setFileName compares
    	// against.
    	return embeddedFile.getHashedKey();
    }

    /**
     * Gets the collection of views of an embedded 3D artwork
     */
    public Pdf3DViewCollection getViews()
    {
        return embeddedFile.getStream().getViews();
    }

    public void setActivation(Pdf3DActivation value)
    {
        // Only stored; it reaches the dictionary on the next buildDictionary.
        activation = value;
    }

    @Override
    public void setFileName(String value)
    {
        if (value == null)
        {
            throw new NullPointerException(
                    StringResources.decode(""));
        }
        if (value.length() == 0)
        {
            throw new IllegalArgumentException(
            		ErrorMessages.decode(""));
        }
        // The first name creates the wrapper. Later, setKey is called only when the value differs
        // from the hashed key, and any exception from it is printed and not rethrown.
        if (embeddedFile == null)
        {
            embeddedFile = new EncryptedWrapper(value);
        }
        else if (!StringUtils2.equalsNullSafe(embeddedFile.getHashedKey(),
                value))
        {
            try
            {
                embeddedFile.setKey(value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Default view name.
     */
    public String getDefaultViewName()
    {
        return embeddedFile.getStream().getDefaultViewName();
    }

    public void setDefaultViewIndex(int value)
    {
        // Writes straight through to the embedded stream; there is no local copy of the index.
        embeddedFile.getStream().setDefaultViewIndex(value);
    }

    @Override
    public void initDictionary()
    {
        super.initDictionary();
        getDictionary().setProperty("", new PdfName(""));
    }

    /**
     * Default view name.
     * 
     * @param value
     */
    public void setDefaultViewName(String value)
    {
        embeddedFile.getStream().setDefaultViewName(value);
    }
}
