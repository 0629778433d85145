/*
 * Prints a named dump of a byte body to standard output. Two tokens are first read by a ScanReader
 * over a separate stream, and then every byte from offset 8 on is printed as text after the name.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ByteDumpPrinter extends DumperBase
{
	public ByteDumpPrinter(String name, int indent)
	{
		super(name,indent);
	}

    @Override
    public void dump(String name,byte[] bodyBytes) throws CodecException, IOException
	{
        ByteArrayInputStream in=new ByteArrayInputStream(bodyBytes);
        ScanReader  temp=new ScanReader(in,'M');
        temp.readToken(SignedDocumentReader.unscramble(""), EncodedImageSource.decodeString(""));
        temp.readToken(SignedDocumentReader.unscramble(""), EncodedImageSource.decodeString(""));

        // skip the first eight bytes
        String body=new String(bodyBytes,8,bodyBytes.length-8);

	        // Needs at least eight bytes; the text is built with the platform default charset.
	        System.out.println(new StringBuilder().insert(0, name).append(SignedDocumentReader.unscramble("")).append(body).append("").toString());

	}

}
