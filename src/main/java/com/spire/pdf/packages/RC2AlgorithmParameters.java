/*
 * Produces RC2 AlgorithmParameters. engineInit stores an RC2ParameterSpec, and
 * engineGenerateParameters initialises parameters from that spec, or from a freshly drawn IV when
 * no spec has been set.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;

public class RC2AlgorithmParameters extends ParameterGeneratorBase
{
	public RC2ParameterSpec parameterSpec = null;

	@Override
	public AlgorithmParameters engineGenerateParameters()
	{
		AlgorithmParameters parameters;
		if (this.parameterSpec == null)
		{
			// Eight bytes match the RC2 block size.
			byte[] iv = new byte[8];
			// The random source is held by the base class and is created on first use if absent.
			if (random == null)
				random = new SecureRandom();
			random.nextBytes(iv);
			try
			{
				parameters = AlgorithmParameters.getInstance("", "");
				parameters.init(new IvParameterSpec(iv));
			}
			catch (Exception e)
			{
				// Only the failure's message is kept; its type and cause are dropped.
				throw new RuntimeException(e.getMessage());
			}
		}
		else
		{
			try
			{
				parameters = AlgorithmParameters.getInstance("", "");
				parameters.init(this.parameterSpec);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e.getMessage());
			}
		}
		return parameters;
	}

	@Override
	public void engineInit(AlgorithmParameterSpec spec, SecureRandom random)
			throws InvalidAlgorithmParameterException
	{
		// Any other spec type is rejected before anything is stored.
		if (!(spec instanceof RC2ParameterSpec))
			throw new InvalidAlgorithmParameterException(StringDecoderC6.decode(""));
		this.parameterSpec = ((RC2ParameterSpec)spec);
	}
}
