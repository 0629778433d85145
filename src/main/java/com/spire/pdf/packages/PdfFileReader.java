package com.spire.pdf.packages;

import java.io.InputStream;

public class PdfFileReader {
    public CertBlock source;
	private PdfDictionary5 trailer;
	private AlgorithmIdentifier2 xrefTable;
	public Document4 document;
	private Asn1Set rootRef;
	private byte[] fileId;
	private Asn1Set infoRef;

	public PdfFileReader(CertBlock input) throws StreamException {
		this.source = input;

		ParsedFile trailerSection = ParsedFile.getInstance(input.getContent());

		this.trailer = trailerSection.getTrailer();

		Asn1Set objectsTree = trailerSection.getObjectsTree();
		this.xrefTable = trailerSection.getXrefSection().getTable();

		this.document = AlgorithmRegistry7.create(objectsTree, this.xrefTable, new DocumentContext4(this));
		this.rootRef = trailerSection.getRootRef();
		this.fileId = trailerSection.getFileIdentifier().getOctets();
		this.infoRef = trailerSection.getInfoRef();
	}

	public PdfFileReader(InputStream is) throws StreamException {
        this(CmsUtil.readObject(is));
	}

	public PdfFileReader(byte[] bytes) throws StreamException {
	    this(CmsUtil.parseObjectBytes(bytes));
	}
}
