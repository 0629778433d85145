/*
 * Holds PBE salt and iteration count in an AlgorithmParams object, filled either from a
 * javax.crypto PBEParameterSpec or from ASN.1 bytes, and hands them back as encoded bytes or as a
 * new PBEParameterSpec. Only the ASN.1 format, or no format, is accepted.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.PBEParameterSpec;

public class PBEAlgorithmParameters extends AltDecoder
{
	public AlgorithmParams pbeParams;
	// Methods
	@Override
	public byte[] engineGetEncoded() {
		try {
			// An encoding failure is rethrown unchecked, since this override declares no
			// exceptions.
			return pbeParams.getEncoded("");
		} catch (IOException e) {
			throw new RuntimeException(ShortTensorKey.decryptString("") + e.toString());
		}
	}

	@Override
	public byte[] engineGetEncoded(String format) {
		if (isFormatSupported(format)) {
			return this.engineGetEncoded();
		}
		// Unsupported formats yield null rather than an exception.
		return null;
	}

	@Override
	public void engineInit(AlgorithmParameterSpec paramSpec) throws InvalidParameterSpecException {
		if (!(paramSpec instanceof  PBEParameterSpec)) {
			throw (new InvalidParameterSpecException(ShortTensorKey.decryptString("")));
		}

		PBEParameterSpec pbeParamSpec = (PBEParameterSpec)paramSpec;
		pbeParams = new AlgorithmParams(pbeParamSpec.getSalt(), pbeParamSpec.getIterationCount());
	}

	@Override
	public void engineInit(byte[] params) throws IOException {
		// Builds the parameters from the object parsed out of the bytes.
		pbeParams = AlgorithmParams.getInstance(AsnObject.fromByteArray(params));
	}

	@Override
	public void engineInit(byte[] params, String format) throws IOException {
		if (!this.isFormatSupported(format)) {
			throw (new IOException(DecodingWrapper.decryptString("")));
		}
		this.engineInit(params);
	}

	@Override
	public String engineToString() {
		return ShortTensorKey.decryptString("");
	}

	@Override
	public AlgorithmParameterSpec getParameterSpec(Class paramSpecClass) throws InvalidParameterSpecException {
		if (paramSpecClass == PBEParameterSpec.class) {
			// The stored blob becomes the salt and the version the iteration count, mirroring the
			// order in which the spec init passes them.
			return new PBEParameterSpec(pbeParams.getBlob(), pbeParams.getVersion().intValue());
		}

		throw new InvalidParameterSpecException(DecodingWrapper.decryptString(""));
	}

	/** Whether the format asks for the ASN.1 encoding, the default where none is named. */
	private static boolean isFormatSupported(String format) {
		return format == null || format.equals("ASN.1");
	}
}
