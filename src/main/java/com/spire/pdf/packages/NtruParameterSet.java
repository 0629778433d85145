/*
 * Parameter bundle with six preset instances, built in one of two forms: variant 0 from one weight
 * (weightD) or variant 1 from three (weightE, weightF, weightG). Both forms also take weightA,
 * weightB, real-valued alpha, beta and gamma, two flags, a format and a BlockCipher. Every
 * constructor ends by caching the squares of alpha, beta and gamma. writeTo and the stream
 * constructor share one fixed field order, so a change to either must be made to both. equals and
 * hashCode cover the same fields, and compare the cipher by its algorithm name.
 */
package com.spire.pdf.packages;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;

public class NtruParameterSet extends RandomParams2 implements
		Cloneable {
	
	/**
	 * Stored in variant; it decides which weight fields are meaningful, which constructor clone
	 * calls and what toString prints.
	 */
	public static final int VARIANT_ONE = 1;
	public static final int VARIANT_ZERO = 0;
	/**
	 * Values for format; every preset uses FORMAT_ZERO.
	 */
	public static final int FORMAT_ONE = 1;
	public static final int FORMAT_ZERO = 0;

	/**
	 * The presets come in pairs that share dimension, modulus, alpha, beta, gamma, flags and
	 * cipher: A, C and E use variant 0, while B, D and F use variant 1. For example, PARAMS_B sets
	 * weightE 9, weightF 8, weightG 5, and weightA and weightB both 1, at dimension 439 and
	 * modulus 2048.
	 */
	public static final NtruParameterSet PARAMS_A = new NtruParameterSet(
			439, 2048, 146, 1, 1, 0.165, 490.0, 280.0, false, true,
			FORMAT_ZERO, new Sha256Digest2());

	public static final NtruParameterSet PARAMS_B = new NtruParameterSet(
			439, 2048, 9, 8, 5, 1, 1, 0.165, 490.0, 280.0, false, true,
			FORMAT_ZERO, new Sha256Digest2());

	public static final NtruParameterSet PARAMS_C = new NtruParameterSet(
			743, 2048, 248, 1, 1, 0.127, 560.0, 360.0, true, false,
			FORMAT_ZERO, new DefaultCodec7());

	public static final NtruParameterSet PARAMS_D = new NtruParameterSet(
			743, 2048, 11, 11, 15, 1, 1, 0.127, 560.0, 360.0, true, false,
			FORMAT_ZERO, new DefaultCodec7());

	public static final NtruParameterSet PARAMS_E = new NtruParameterSet(
			157, 256, 29, 1, 1, 0.38, 200.0, 80.0, false, false,
			FORMAT_ZERO, new Sha256Digest2());

	public static final NtruParameterSet PARAMS_F = new NtruParameterSet(
			157, 256, 5, 5, 8, 1, 1, 0.38, 200.0, 80.0, false, false,
			FORMAT_ZERO, new Sha256Digest2());

	/**
	 * Cached squares kept in step by the private computeSquares; the source fields are public, so
	 * assigning alpha, beta or gamma directly leaves these unchanged.
	 */
	public double betaSquared;
	public double alphaSquared;
	public double gammaSquared;
	/**
	 * Defaults that neither parameter constructor touches; only the stream constructor overwrites
	 * them.
	 */
	public int maxTries = 100;
	public int iterations = 6;
	public int dimension;
	public int modulus;
	public int weightD;
	public int weightA;
	public int weightB;
	public double alpha;
	public double beta;
	public double gamma;
	public boolean useHash;
	public boolean centered;
	public int format;
	public BlockCipher encoding;

	/**
	 * 0 when built with weightD, 1 when built with weightE, weightF and weightG.
	 */
	public int variant;
	public int weightE;
	public int weightF;
	public int weightG;

	/**
	 * Variant 0 form: df goes to weightD, dg to weightA and dr to weightB, while weightE, weightF
	 * and weightG stay 0.
	 */
	public NtruParameterSet(int N, int q, int df,
			int dg, int dr, double alpha, double beta, double gamma,
			boolean sparse, boolean polyCompr, int format, BlockCipher algo) {
		super(new SecureRandom(), N);
		dimension = N;
		modulus = q;
		weightD = df;
		weightA = dg;
		weightB = dr;
		this.alpha = alpha;
		this.beta = beta;
		this.gamma = gamma;
		this.useHash = sparse;
		this.centered = polyCompr;
		this.format = format;
		this.encoding = algo;
		this.variant = VARIANT_ZERO;
		computeSquares();
	}
	
	/**
	 * Variant 1 form: df, dg and dr go to weightE, weightF and weightG, daf and dbf go to weightA
	 * and weightB, and weightD stays 0.
	 */
	public NtruParameterSet(int N, int q, int df,
			int dg, int dr, int daf, int dbf, double alpha, double beta, double gamma,
			boolean sparse, boolean polyCompr, int format, BlockCipher algo) {
		super(new SecureRandom(), N);
		dimension = N;
		modulus = q;
		weightE = df;
		weightF = dg;
		weightG = dr;
		weightA = daf;
		weightB = dbf;
		this.alpha = alpha;
		this.beta = beta;
		this.gamma = gamma;
		this.useHash = sparse;
		this.centered = polyCompr;
		this.format = format;
		this.encoding = algo;
		this.variant = VARIANT_ONE;
		computeSquares();
	}

	/**
	 * Reconstructs the NtruParameterSet object from an input stream.
	 * 
	 * @param is
	 *            the input stream to read from
	 * @throws java.io.IOException
	 *             on read errors
	 */
	public NtruParameterSet(InputStream is) throws IOException {
		// The superclass gets 0 for the dimension because super must be called first, before the
		// real value is read below.
		super(new SecureRandom(), 0);
		DataInputStream dis = new DataInputStream(is);
		this.dimension = dis.readInt();
		this.modulus = dis.readInt();
		this.weightD = dis.readInt();
		this.weightE = dis.readInt();
		this.weightF = dis.readInt();
		this.weightG = dis.readInt();
		this.weightA = dis.readInt();
		this.weightB = dis.readInt();
		this.alpha = dis.readDouble();
		this.beta = dis.readDouble();
		this.gamma = dis.readDouble();
		this.maxTries = dis.readInt();
		this.useHash = dis.readBoolean();
		this.centered = dis.readBoolean();
		this.iterations = dis.readInt();
		// Read as a single byte to match write() in writeTo; an empty stream here yields -1 rather
		// than an exception.
		this.format = dis.read();

		String algName = dis.readUTF();
		if ("".equals(algName)) {
			encoding = new DefaultCodec7();
		} else if ("".equals(algName)) {
			encoding = new Sha256Digest2();
		}

		this.variant = dis.read();
		// The squares are not in the stream; they are recomputed from the values just read.
		computeSquares();
	}

	private void computeSquares() {
		alphaSquared = alpha * alpha;
		betaSquared = beta * beta;
		gammaSquared = gamma * gamma;
	}

	@Override
	public NtruParameterSet clone() {
		NtruParameterSet other;
		// Chooses the constructor by variant so each weight returns to the field it came from.
		if (variant == VARIANT_ZERO)
			other = new NtruParameterSet(dimension, modulus, weightD,
				weightA, weightB, alpha, beta, gamma, useHash, centered, format,
				encoding);
		else
			other = new NtruParameterSet(dimension, modulus, weightE,
				weightF, weightG, weightA, weightB, alpha, beta, gamma, useHash, centered, format,
				encoding);
		return other;
	}

	/**
	 * Passes dimension, modulus, weightD, weightA, alpha, beta and the cipher; only the variant 0
	 * constructor and the stream constructor set weightD.
	 */
	public ConstantStringA createSampler() {
		ConstantStringA sampler = new ConstantStringA(dimension,
				modulus, weightD, weightA, alpha, beta, encoding);
		return sampler;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof NtruParameterSet))
			return false;
		NtruParameterSet pp = (NtruParameterSet) obj;
		if (weightA != pp.weightA)
			return false;
		if (dimension != pp.dimension)
			return false;
		if (weightB != pp.weightB)
			return false;
		if (Double.doubleToLongBits(alpha) != Double.doubleToLongBits(pp.alpha))
			return false;
		if (Double.doubleToLongBits(alphaSquared) != Double
				.doubleToLongBits(pp.alphaSquared))
			return false;
		if (iterations != pp.iterations)
			return false;
		if (weightD != pp.weightD)
			return false;
		if (weightE != pp.weightE)
			return false;
		if (weightF != pp.weightF)
			return false;
		if (weightG != pp.weightG)
			return false;
		// Ciphers are compared by getAlgorithmName(), so two separately created instances of the
		// same algorithm count as equal.
		if (encoding == null) {
			if (pp.encoding != null)
				return false;
		} else if (!encoding.getAlgorithmName().equals(pp.encoding.getAlgorithmName()))
			return false;
		if (format != pp.format)
			return false;
		if (Double.doubleToLongBits(gamma) != Double
				.doubleToLongBits(pp.gamma))
			return false;
		if (Double.doubleToLongBits(gammaSquared) != Double
				.doubleToLongBits(pp.gammaSquared))
			return false;
		if (Double.doubleToLongBits(beta) != Double.doubleToLongBits(pp.beta))
			return false;
		if (Double.doubleToLongBits(betaSquared) != Double
				.doubleToLongBits(pp.betaSquared))
			return false;
		if (variant != pp.variant)
			return false;
		if (useHash != pp.useHash)
			return false;
		if (modulus != pp.modulus)
			return false;
		if (maxTries != pp.maxTries)
			return false;
		if (centered != pp.centered)
			return false;
		return true;
	}

	/**
	 * Serializes this NtruParameterSet object to an stream
	 * 
	 * @param os
	 *            the output stream to write to
	 * @throws java.io.IOException
	 *             on write errors
	 */
	public void writeTo(OutputStream os) throws IOException {
		// The write order must stay identical to the reads in the stream constructor. Ints take
		// four bytes, doubles eight and booleans one, and writeUTF adds a two-byte length prefix
		// before the cipher name. This requires a non-null encoding.
		DataOutputStream dos = new DataOutputStream(os);
		dos.writeInt(this.dimension);
		dos.writeInt(this.modulus);
		dos.writeInt(this.weightD);
		dos.writeInt(this.weightE);
		dos.writeInt(this.weightF);
		dos.writeInt(this.weightG);
		dos.writeInt(this.weightA);
		dos.writeInt(this.weightB);
		dos.writeDouble(this.alpha);
		dos.writeDouble(this.beta);
		dos.writeDouble(this.gamma);
		dos.writeInt(this.maxTries);
		dos.writeBoolean(this.useHash);
		dos.writeBoolean(this.centered);
		dos.writeInt(this.iterations);
		// write() keeps only the low eight bits, so format and variant survive a round trip only
		// within 0 to 255.
		dos.write(this.format);
		dos.writeUTF(this.encoding.getAlgorithmName());
		dos.write(this.variant);
	}

	@Override
	public int hashCode() {
		// Mixes exactly the fields that equals compares, with the cipher hashed by its algorithm
		// name, so equal parameter sets hash equally. Booleans use the usual 1231/1237 pair.
		final int prime = 31;
		int result = 1;
		result = prime * result + weightA;
		result = prime * result + dimension;
		result = prime * result + weightB;
		long temp;
		temp = Double.doubleToLongBits(alpha);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(alphaSquared);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + iterations;
		result = prime * result + weightD;
		result = prime * result + weightE;
		result = prime * result + weightF;
		result = prime * result + weightG;
		result = prime * result
			+ ((encoding == null) ? 0 : encoding.getAlgorithmName().hashCode());
		result = prime * result + format;
		temp = Double.doubleToLongBits(gamma);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(gammaSquared);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(beta);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(betaSquared);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + variant;
		result = prime * result + (useHash ? 1231 : 1237);
		result = prime * result + modulus;
		result = prime * result + maxTries;
		result = prime * result + (centered ? 1231 : 1237);
		return result;
	}

	@Override
	public String toString() {
		// The variant decides whether weightD alone or weightE, weightF and weightG are printed;
		// alpha, beta and gamma are formatted with decimalFormat.
		DecimalFormat decimalFormat = new DecimalFormat(TextDecoder.decodeString(""));
		StringBuilder sb = new StringBuilder(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(dimension).append(TextDecoder.decodeString("")).append(modulus).toString());
		if (variant == VARIANT_ZERO)
			sb.append(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(weightD).toString());
		else
			sb.append(new StringBuilder().insert(0, TextDecoder.decodeString("")).append(weightE).append(StringDecoder.decodeString("")).append(weightF).append(TextDecoder.decodeString("")).append(weightG).toString());
		sb.append(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(weightA).append(TextDecoder.decodeString("")).append(weightB).append(StringDecoder.decodeString("")).append(decimalFormat.format(alpha)).append(TextDecoder.decodeString("")).append(decimalFormat.format(beta)).append(StringDecoder.decodeString("")).append(decimalFormat.format(gamma)).append(TextDecoder.decodeString("")).append(useHash).append(StringDecoder.decodeString("")).append(centered).append(TextDecoder.decodeString("")).append(format).append(StringDecoder.decodeString("")).append(encoding).append(TextDecoder.decodeString("")).toString());
		return sb.toString();
	}
}
