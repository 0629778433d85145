/*
 * Builds a DsaSigner2 from a DsaEncoder and a block cipher, which the inherited provider creates
 * from the key size identifier.
 */
package com.spire.pdf.packages;

public class CipherFactory2 extends CipherFactoryBase {
	public CipherFactory2(NameValuePair2 pbeId, NameValuePair2 paramsForAlg) {
		super(pbeId, paramsForAlg);
	}

	@Override
	public Signer createCipher(NameValuePair2 algorithm, NameValuePair2 keySizeId) throws EncryptionException {
		BlockCipher stream = this.provider.createEncoder(keySizeId);
		return new DsaSigner2(new DsaEncoder(), stream);
	}
}
