/*
 * Holds an object identifier, a parameters element and an optional third element, and converts
 * between that triple and a sequence of two or three elements. getInstance passes an existing
 * instance through unchanged or parses a sequence, and toAsn1Object rebuilds the sequence in the
 * same order.
 */
package com.spire.pdf.packages;

/**
 * A sequence of two or three elements: an identifier, its parameters and an
 * optional third element.
 */
public class AlgorithmBinding
		extends Asn1Base
{
	private ObjectIdentifier2 algorithm;

	private AlgorithmParams parameters;

	private DistributionPoint options;

	private AlgorithmBinding(
			SequenceReader seq)
	{
		// Any size other than two or three is rejected, and the message ends with the actual size.
		if (seq.size() != 2 && seq.size() != 3)
		{
			throw new IllegalArgumentException(
					StringDecoderC6.decodeText("") + seq.size());
		}

		this.algorithm = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
		this.parameters = AlgorithmParams.getInstance(seq.getObjectAt(1));

		// With two elements, options stays null, so toAsn1Object writes two elements back.
		if (seq.size() == 3)
		{
			this.options = DistributionPoint.getInstance(seq.getObjectAt(2));
		}
	}

	public AlgorithmBinding(
			ObjectIdentifier2 algorithm, AlgorithmParams parameters)
	{
		this(algorithm, parameters, null);
	}

	public AlgorithmBinding(
			ObjectIdentifier2 algorithm, AlgorithmParams parameters, DistributionPoint options)
	{
		this.algorithm = algorithm;
		this.parameters = parameters;
		this.options = options;
	}

	public static AlgorithmBinding getInstance(
			Object obj)
	{
		// Null input gives null; any other object that is not already an instance goes through
		// SequenceReader.getInstance and is parsed.
		if (obj instanceof AlgorithmBinding)
		{
			return (AlgorithmBinding) obj;
		}
		else if (obj != null)
		{
			return new AlgorithmBinding(SequenceReader.getInstance(obj));
		}

		return null;
	}

	public ObjectIdentifier2 getAlgorithm()
	{
		// Returns a new identifier built from the stored id string rather than the stored object.
		return new ObjectIdentifier2(algorithm.getId());
	}

	public AlgorithmParams getParameters()
	{
		return parameters;
	}

	public DistributionPoint getOptions()
	{
		return options;
	}

	@Override
	public AsnObject toAsn1Object()
	{
		ObjectList v = new ObjectList();

		v.add(algorithm);
		v.add(parameters);

		// The third element is written only when present.
		if (options != null)
		{
			v.add(options);
		}

		return new CachedSequence(v);
	}
}
