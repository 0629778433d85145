/*
 * Accumulates the parts of a signed structure and produces a SignatureBuilder5. The setters
 * forward digest, key data, nonce, signature, public data, signing time and content type into a
 * SequenceBuilder2, while the signer holder, extra attributes and chain certificates are kept
 * here. signToStream and signToTarget first apply the caller's parameters and attributes and build
 * the tagged sequence. They then write the encoding of that sequence paired with the signer into
 * the context or target, and wrap the bytes it returns as the bit string of the enveloped result.
 * The signer is read only at signing time, so setSigner must come before either sign call.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignatureRequestBuilder {
	private PdfTypeHolder signer;
	/**
	 * Attributes from addAttribute are copied into the builder as an array only at signing time.
	 */
	private List extraEntries = new ArrayList();
	/**
	 * Certificate wrappers from addChain, kept in insertion order; they decide which form the
	 * result takes.
	 */
	private List chainItems = new ArrayList();
	private SequenceBuilder2 builder;
    
	/**
	 * n is passed straight to SequenceBuilder2, and the two-argument constructor uses 2.
	 */
	public SignatureRequestBuilder(int n, GeneralName signedAttrs, GeneralName signer)
    {
        this.builder = new SequenceBuilder2(n, signedAttrs, signer);
    }
	
	public SignatureRequestBuilder(GeneralName signedAttrs, GeneralName signer)
    {
        this(2, signedAttrs, signer);
    }

	/**
	 * Encodes a two-element sequence of the built structure and the signer, writes it to the
	 * context's stream and closes that stream, then returns whatever bytes the context reports.
	 * Those bytes become the bit string of the result.
	 */
	private byte[] buildSignedBytesForContext(DocumentContext2 context,
			TaggedSequence sequence, PdfTypeHolder holder)
			throws IOException {
		ObjectList objectList = new ObjectList();
		objectList.add(sequence);
		objectList.add(holder);
		
		CachedSequence cachedSequence = new CachedSequence(objectList);
		
		OutputStream output = context.getOutputStream();
		output.write(cachedSequence.getEncoded(""));
		output.close();
		
		return context.getBytes();
	}

	/**
	 * Does the same as the context variant, but writes to and reads back from a SignatureTarget.
	 */
	private byte[] buildSignedBytesForTarget(SignatureTarget target,
			TaggedSequence sequence, PdfTypeHolder holder)
			throws IOException {
		ObjectList objectList = new ObjectList();
		objectList.add(sequence);
		objectList.add(holder);
		
		CachedSequence cachedSequence = new CachedSequence(objectList);
		
		OutputStream output = target.getOutputStream();
		output.write(cachedSequence.getEncoded(""));
		output.close();
		
		return target.getBytes();
	}
	
	private SignatureBuilder5 createResult(TaggedSequence sequence,
			BitString bitString)
    {
        SignatureBuilder5 result;
        // With chain certificates present, each wrapper's CertificateStructure2 is extracted in
        // insertion order and passed to the enveloped sequence; with none, the shorter constructor
        // is used.
        if (!chainItems.isEmpty())
        {
            CertificateStructure2 elements[] = new CertificateStructure2[chainItems.size()];
            int n = 0;
            while (true)
            {
                if (n == elements.length)
                    break;
                CertificateStructure2 certificate = ((CertificateWrapper4)chainItems.get(n)).getCertificate();
                elements[n++] = certificate;
            }
            ContextualSequence enveloped = new ContextualSequence(
            		sequence, signer, bitString, elements);
            result = new SignatureBuilder5(enveloped);
        }
        else
        {
            ContextualSequence enveloped = new ContextualSequence(sequence, signer, bitString);
            result = new SignatureBuilder5(enveloped);
        }
        return result;
    }
	
	// XORs the characters from the end with two alternating keys.
	public static String decodeString(Object input) {
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;

		// Walks backwards two characters per pass: indexes with the last index's parity take 0x54
		// and the others take 0x15.
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x54);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x15);
		}
		return new String(chars);
	}

	private void applyParameters(NameValuePair2 parameters) {
		// The parameters are always set. Attributes are pushed only when at least one was added,
		// so an empty list leaves the builder's content array untouched.
		builder.setAlgorithmParams(parameters);
		if (!extraEntries.isEmpty()) {
			KeyValueObject[] attributes =
				new KeyValueObject[extraEntries.size()];
			
			// toArray fills the presized array in insertion order.
			attributes = (KeyValueObject[]) extraEntries.toArray(attributes);
			builder.withContentArray(attributes);
		}
	}

	public SignatureRequestBuilder setSigner(PdfTypeHolder member) {
		signer = member;
		return this;
	}

	public SignatureRequestBuilder setCertBytes(byte[] certData) {
		builder.withDigest(certData);
		return this;
	}

	public SignatureRequestBuilder setKeyBytes(byte[] keyData) {
		builder.withKeyData(keyData);
		return this;
	}

	public SignatureRequestBuilder setHashBytes(byte[] hash) {
		builder.withNonce(hash);
		return this;
	}

	public SignatureRequestBuilder addChain(CertificateWrapper4 cert) {
		chainItems.add(cert);
		return this;
	}

	public SignatureRequestBuilder setSignatureBytes(byte[] signature) {
		builder.withSignature(signature);
		return this;
	}

	public SignatureRequestBuilder addAttribute(KeyValueObject attribute) {
		extraEntries.add(attribute);
		return this;
	}

	public SignatureRequestBuilder setSigningTime(Date signingTime) {
		DateValue timeValue = new DateValue(signingTime);
		builder.setTag(timeValue);
		return this;
	}

	public SignatureRequestBuilder setRevocationBytes(byte[] revocation) {
		builder.withPublicData(revocation);
		return this;
	}

	public SignatureBuilder5 signToStream(DocumentContext2 context)
			throws SignatureBuildException {
		// The order matters: parameters and attributes must reach the builder before build(),
		// because the built sequence is both encoded for signing and embedded in the result.
		applyParameters(context.getParameters());
		
		TaggedSequence taggedSequence = builder.build();
		try {
			return createResult(taggedSequence,
					new BitString(buildSignedBytesForContext(context, taggedSequence,
							signer)));
		} catch (IOException exception) {
			throw new SignatureBuildException(CipherError.decodeString("")
					+ exception.getMessage(), exception);
		}
	}

	public SignatureRequestBuilder setTimestamp(StatusText timestamp) {
		builder.setContentType(timestamp);
		return this;
	}

	public SignatureBuilder5 signToTarget(SignatureTarget target)
			throws SignatureBuildException {
		// Follows the same steps as signToStream, with the parameters and output coming from the
		// target instead.
		applyParameters(target.getParameters());
		
		TaggedSequence taggedSequence = builder.build();
		try {
			return createResult(taggedSequence,
					new BitString(buildSignedBytesForTarget(target, taggedSequence,
							signer)));
		} catch (IOException exception) {
			throw new SignatureBuildException(
					FileHeader.decodeString("") + exception.getMessage(), exception);
		}
	}
}
