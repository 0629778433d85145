/*
 * Seeds the TypeMapBase with three entries whose keys come from string decoders and whose values
 * are 0L, 1L and 2L, in that put order.
 */
package com.spire.pdf.packages;

final public class KeyedCodeTable extends TypeMapBase {

	public KeyedCodeTable(Class keyType, Class valueType) {
		super(keyType, valueType);
		
		this.put(Crc32.decodeString(""), 0L);
		this.put(CertificateSigner.decodeXor(""), 1L);
		this.put(Crc32.decodeString(""), 2L);
	}
}
