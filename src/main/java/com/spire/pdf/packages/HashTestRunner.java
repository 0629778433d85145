/*
 * main passes a runner to runTests; performTest encodes an EncryptedDataInfo holding OID_24 and
 * 256 zero bytes, then parses it back, checking only that neither step throws.
 */
package com.spire.pdf.packages;

public class HashTestRunner extends AssertionHelper {
	
	public static void main(String[] args){
		HashTestRunner runner = new HashTestRunner();
		runTests(runner);
	}

    @Override
    public void performTest() throws Exception {
    	byte[] bs = new byte[256];
    	EncryptedDataInfo info = new EncryptedDataInfo(new NameValuePair2(
    			AlgorithmOids.OID_24), bs);
    	EncryptedDataInfo.getInstance(info.toAsn1Object());
    }
    
    @Override
    public String getName() {
    	return MathUtil.decodeString("");
    }
}
