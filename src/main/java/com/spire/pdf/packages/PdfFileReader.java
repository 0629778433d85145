/*
 * Parses one content block into its sections and keeps the parts later code needs. The constructor
 * that takes the block does all the work; the stream and byte-array constructors only read a block
 * first and hand it on.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Reads CMS authenticated-enveloped data: its recipients, whose keys open the encrypted content,
 * and its MAC and attributes.
 */
public class PdfFileReader {
    public CertBlock source;
	private PdfDictionary2 trailer;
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
		// The table must be read first, because the algorithm identifier is built from it, and
		// that identifier serves both the document factory and the stream source.
		this.xrefTable = trailerSection.getXrefSection().getTable();

		NameValuePair2 algorithm = NameValuePair2.fromObject(this.xrefTable);
		Asn1Octets encrypted = trailerSection.getXrefSection().getContent();
		// Absent content becomes an empty byte array, so the document is still built over no bytes
		// instead of failing here.
		this.document = AlgorithmRegistry7.create(objectsTree, algorithm, new ContextualStreamSource(algorithm,
				new ContentStream(encrypted == null ? new byte[0] : encrypted.getOctets())));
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
