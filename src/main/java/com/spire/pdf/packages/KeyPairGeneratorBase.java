/*
 * Abstract KeyPairGenerator subclass that only forwards the algorithm name to its superclass.
 */
package com.spire.pdf.packages;

import java.security.KeyPairGenerator;

public abstract class KeyPairGeneratorBase extends KeyPairGenerator
{

	public KeyPairGeneratorBase(String paramString)
	{
		super(paramString);
	}

}
