/*
 * Registers ten key/value string pairs with the given InfoWriter each time process runs. Keys come
 * from StringCipherA2.decode, and two of them have Gost3410Oids.KEY_SUFFIX appended. Values come
 * from NamedDigest.decodeString, and four of them are prefixed with the class name of
 * StringXorDecoder.
 */
package com.spire.pdf.packages;

public class DefaultPropertyRegistrar extends PdfOperatorBase {
	/**
	 * Class.getName gives the fully qualified name, which prefixes several of the registered
	 * values.
	 */
	private static final String CLASS_NAME = StringXorDecoder.class.getName();

	@Override
	public void process(InfoWriter writer) {
		writer.register(StringCipherA2.decode(""),
				(new StringBuilder()).insert(0, CLASS_NAME).append(NamedDigest.decodeString(""))
						.toString());
		writer.register(StringCipherA2.decode(""),
				NamedDigest.decodeString(""));
		writer.register(StringCipherA2.decode(""),
				NamedDigest.decodeString(""));
		writer.register((new StringBuilder()).insert(0, StringCipherA2.decode("")).append(Gost3410Oids.KEY_SUFFIX).toString(),
				(new StringBuilder()).insert(0, CLASS_NAME).append(NamedDigest.decodeString(""))
						.toString());
		writer.register(StringCipherA2.decode(""),
				(new StringBuilder()).insert(0, CLASS_NAME).append(NamedDigest.decodeString("")).toString());
		writer.register(StringCipherA2.decode(""),
				NamedDigest.decodeString(""));
		writer.register(StringCipherA2.decode(""),
				NamedDigest.decodeString(""));
		writer.register((new StringBuilder()).insert(0, StringCipherA2.decode("")).append(Gost3410Oids.KEY_SUFFIX).toString(),
				NamedDigest.decodeString(""));
		writer.register(StringCipherA2.decode(""),
				(new StringBuilder()).insert(0, CLASS_NAME).append(NamedDigest.decodeString("")).toString());
		writer.register(StringCipherA2.decode(""), NamedDigest.decodeString(""));
	}
}
