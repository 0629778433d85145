/*
 * Passes fixed arguments to PbeKeyFactory2, with null as the second one.
 */
package com.spire.pdf.packages;

public class CipherConfigC extends PbeKeyFactory2 {

		public CipherConfigC() {
				super( IoConstants.decodeString(""), null, true , 2,  4,  (int) 256,  (int) 128);
		}
}
