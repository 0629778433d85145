/*
 * Holds the file-structure settings used when a PDF is written: version, cross-reference form,
 * stream compression, and the incremental-update and tagged flags. The constructor picks defaults
 * from a global feature toggle. setVersion keeps the cross-reference type in step with the
 * version. Unless the version is marked fixed, it also pushes the version into the catalog of the
 * document given to setDocumentBase. Callers that want a specific cross-reference type must set it
 * after setVersion, because setVersion overwrites it.
 */
package com.spire.pdf;

import com.spire.pdf.packages.CompressionMode;
import com.spire.pdf.packages.FeatureToggle;
import com.spire.pdf.packages.FieldDescriptor;
import com.spire.pdf.packages.ModeUtil2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.widget.PdfDocumentWidget;

public class PdfFileInfo {
	private PdfCrossReferenceType crossReferenceType;
	private CompressionMode streamCompression;
	private PdfVersion version;
	private boolean incrementalUpdate; 
	private boolean taggedPdf;
	private boolean versionFixed = false;
	private PdfDocumentBase documentBase;
	
	public PdfFileInfo ()
	{
		// The toggle is read once, at construction: enabled gives version 1.4 with a classic
		// table, otherwise 1.5 with a cross-reference stream, and later toggling does not change
		// existing instances.
		if (FeatureToggle.getInstance().enabled){
			version = PdfVersion.Version_1_4;
			crossReferenceType = PdfCrossReferenceType.Cross_Reference_Table;
		} else {
			version = PdfVersion.Version_1_5;
			crossReferenceType = PdfCrossReferenceType.Cross_Reference_Stream;
		}
		streamCompression = CompressionMode.DEFAULT;
		incrementalUpdate = true;
		taggedPdf = false;
    }
	
	private boolean isVersionFixed ()
    {
        return versionFixed;
    }
	 
	// Writes the version into the catalog of a loaded document, if it already has a Version entry.
	private void updateVersionEntry(PdfVersion ver)
    {
        // Only a PdfDocumentWidget base is changed; a null or any other document base leaves the
        // catalog untouched.
        if (documentBase != null && documentBase instanceof PdfDocumentWidget)
        {
        	String ver_str = "";
            switch (ver)
            {
                case Version_1_0:
                	ver_str = "1.0";
                    break;
                case Version_1_1:
                	ver_str = "1.1";
                    break;
                case Version_1_2:
                	ver_str = "1.2";
                    break;
                case Version_1_3:
                	ver_str = "1.3";
                    break;
                case Version_1_4:
                	ver_str = FieldDescriptor.decodeString("");
                    break;
                case Version_1_5:
                	ver_str = ModeUtil2.decodeString("");
                    break;
                case Version_1_6:
                	ver_str = FieldDescriptor.decodeString("");
                    break;
                case Version_1_7:
                	ver_str = ModeUtil2.decodeString("");
                    break;

            }
            // An existing Version entry is replaced, but one is never added, so a catalog without
            // it keeps relying on the header version.
            if (documentBase.getCatalog() != null && documentBase.getCatalog().hasEntry("Version"))
            	documentBase.getCatalog().setEntry("Version", new PdfName(ver_str));
        }
    }

    
    public CompressionMode getStreamCompression ()
    {
    	return streamCompression;
    }
    
    public void setVersionFixed(boolean fixed)
    {
        this.versionFixed = fixed;
    }
	public void setStreamCompression(CompressionMode mode)
	{
		this.streamCompression = mode;
	}
	public PdfCrossReferenceType getCrossReferenceType() {
		return this.crossReferenceType;
	}
	public boolean getIncrementalUpdate() {
		return this.incrementalUpdate;
	}
	public boolean getTaggedPdf() {
		return this.taggedPdf;
	}
	public PdfVersion getVersion() {
		return this.version;
	}
	public void setCrossReferenceType(PdfCrossReferenceType value) {
		this.crossReferenceType = value;
	}
	public  void setDocumentBase( PdfDocumentBase docBase )
	{
		this.documentBase = docBase;
	}
	public void setIncrementalUpdate(boolean value) {
		this.incrementalUpdate = value;
	}
	public void setTaggedPdf(boolean value) {
		// The comparison only skips a redundant assignment; the end state is the same either way.
		if (this.taggedPdf != value)
		{
			this.taggedPdf = value;
		}
	}
	
	public void setVersion(PdfVersion value) {
		this.version = value;
		// Versions whose getValue is below 5 get a classic table and all others a stream,
		// discarding any earlier setCrossReferenceType call.
		if (this.version.getValue()<5)
		{
			this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Table;	
		}
		else
		{
			this.crossReferenceType = PdfCrossReferenceType.Cross_Reference_Stream;
		}	
		// After setVersionFixed(true) the in-memory version still changes, but the loaded
		// document's catalog is left as it was.
		if(!isVersionFixed())
        {
            updateVersionEntry(value);
        }
	}
}
