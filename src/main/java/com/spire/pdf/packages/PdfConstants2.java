package com.spire.pdf.packages;

public interface PdfConstants2
{
	ObjectIdentifier2 ID_7 = PdfNameTable2.ID_7;
	ObjectIdentifier2 ID_12 = PdfNameTable2.ID_12;
	ObjectIdentifier2 ID_5 = PdfNameTable2.ID_5;
	ObjectIdentifier2 ID_0 = PdfNameTable2.ID_0;
	ObjectIdentifier2 ID_6 = PdfNameTable2.ID_6;
	ObjectIdentifier2 ID_16 = PdfNameTable2.ID_16;
	ObjectIdentifier2 ID_23 = PdfNameTable2.ID_23;
	ObjectIdentifier2 ID_24 = PdfNameTable2.ID_24;
	ObjectIdentifier2 ID_14 = PdfNameTable2.ID_14;
	ObjectIdentifier2 ID_2 = PdfNameTable2.ID_2;
	ObjectIdentifier2 ID_3 = new ObjectIdentifier2(ArgumentMessages.decodeString(""));
	ObjectIdentifier2 ID_H = ID_3.child("");
	ObjectIdentifier2 ID_4 = ID_3.child("");
	/** The CMS content types: data (PKCS #7 1) and signed data (PKCS #7 2). */
	ObjectIdentifier2 CONTENT = ID_7;
	ObjectIdentifier2 SIGNED_DATA = PdfNameTable2.SIGNED_DATA;
	/** The data content type under the name a signer's generator lists it first by. */
	ObjectIdentifier2 KEY_ONE = CONTENT;
	/**
	 * The content type that content has where none other is given, that absent content is
	 * labelled with, that a signer's generator names its data by, and that the signed-data
	 * version rule compares with (RFC 5652, 4 and 5.1): data.
	 */
	ObjectIdentifier2 DEFAULT_ID = CONTENT;
	ObjectIdentifier2 NONE = CONTENT;
	ObjectIdentifier2 EXPECTED_OID = CONTENT;
	ObjectIdentifier2 FILTER_KEY = CONTENT;
	/** The content type of authenticated data (RFC 5652, 9): id-ct-authData. */
	ObjectIdentifier2 HEADER = ID_23;
	/** The content type of compressed data (RFC 3274): id-ct-compressedData. */
	ObjectIdentifier2 OBJECT_ID = ID_24;
	/** The content type of time-stamped data (RFC 5544): id-ct-timestampedData. */
	ObjectIdentifier2 HEADER_PREFIX = ID_2;
	ObjectIdentifier2 VALUE_2 = HEADER_PREFIX;
	/**
	 * The revocation information format of an OCSP response (RFC 5940, 4.1):
	 * id-ri-ocsp-response, which a signed-data structure takes only where the response succeeded.
	 */
	ObjectIdentifier2 RESTRICTED_TYPE = new ObjectIdentifier2("");
}
