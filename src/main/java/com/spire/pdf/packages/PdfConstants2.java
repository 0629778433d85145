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
	ObjectIdentifier2 CONTENT = new ObjectIdentifier2("1.2.840.113549.1.7.1");
	ObjectIdentifier2 SIGNED_DATA = PdfNameTable2.SIGNED_DATA;
}
