/*
 * Holds the state for signing one signature field: the document, the signer certificate, the
 * field, a collection of contexts, the bounds and appearance attributes, an index, and the writer
 * that receives certificate bytes. Everything is fixed at construction and read through getters.
 * addCertificate and addCertificates convert certificates through CryptoKeyConverter and write
 * their encoded bytes to the shared writer, so the order of calls sets the order of the bytes
 * written. A static XOR string decoder is included as well.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public final class SignerContext {
	
	// Decodes from the end: the last char is XORed with 122, the one before with 13, alternating
	public static String decodeString(Object obj) {
	    	String encodedString = (String) obj;
	         
	         int theLength = encodedString.length();
	         char[] decodedString = new char[theLength];
	         
	         // Odd lengths start and end on the 122 mask: for five chars, indexes 4, 2 and 0 use
	         // 122, and indexes 3 and 1 use 13.
	         int index = theLength - 1;
			 for(;index >= 0;) {
	        	 int intValue = encodedString.charAt(index);
	             
	             intValue ^= 122;
	             
	             decodedString[index] = (char)intValue; 
	              index--;
	               if(index < 0) {
	            	   break;
	               }
	               intValue = encodedString.charAt(index);
	               
	               intValue ^= 13;
	               decodedString[index] = (char)intValue; 
	               index--;
	         }
		return new String(decodedString);
	}

	private SignerDocument document;
    private X509Certificate2 certificate;
    private SignatureField signature;
    private SignerContextCollection certificates;
    private AttributeCollection2 bounds;
    private AttributeCollection2 appearance;
    private int index;
    private SignatureWriter writer;

    public SignerContext(
            SignerDocument document,
            X509Certificate2 certificate,
            SignatureField signature,
            SignerContextCollection certificates,
            AttributeCollection2 bounds,
            AttributeCollection2 appearance,
            int index,
            SignatureWriter writer) {
        this.document = document;
        this.certificate = certificate;
        this.signature = signature;
        this.certificates = certificates;
        this.bounds = bounds;
        this.appearance = appearance;
        this.index = index;
        this.writer = writer;
    }

    public SignatureField getSignature() {
        return signature;
    }

    public SignerDocument getDocument() {
        return document;
    }

    public void attach(SignerContext context) {
        throw new NotImplementedException();
    }

    public void fail() {
    	throw new UnsupportedFeatureException(ParseMessages.decodeString(""));
    }

    public void attachAt(final int index) {
        // Rejects any index outside 0 to size() - 1, so a bad index raises ArgumentException
        // before itemAt is reached.
        if (index < 0 || index >= certificates.size()) {
            throw new ArgumentException(ParseMessages.decodeString(""));
        }

        attach(certificates.itemAt(index));
    }

    public X509Certificate2 getCertificate() {
        return certificate;
    }

    public AttributeCollection2 getAppearance() {
        return appearance;
    }

    public void checkAndAttach(final VerifiedSignature result) {
        // A null result is rejected first, with NullValueException.
        if (result == null) {
            throw new NullValueException(MessageCatalog.decode(""));
        }

        throw new NotImplementedException();
    }

    public void addCertificate(final boolean usingNssWorkaround) {
        final byte[] encoding = CryptoKeyConverter.toCertificateEncoding(this.certificate).getEncodedCertificate();

        // Writes only the signer's own certificate; chain certificates go through addCertificates.
        this.writer.write(encoding);
    }

    public int getIndex() {
        return index;
    }

    public SignerContextCollection getCertificates() {
        return certificates;
    }

    public void addCertificates(
            final X509Certificate2Collection chain,
            final boolean usingNssWorkaround) {
        // Writes each certificate in the collection's iteration order, one encoding after another;
        // an empty chain writes nothing.
        for (X509Certificate2 certificate : (Iterable<X509Certificate2>) chain) {
            final byte[] encoding = CryptoKeyConverter.toCertificateEncoding(certificate).getEncodedCertificate();

            writer.write(encoding);
        }
    }

    public AttributeCollection2 getBounds() {
        return bounds;
    }

    public void finish() {
    }

}
