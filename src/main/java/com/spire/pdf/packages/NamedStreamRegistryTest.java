/*
 * Self-test that fills a NamedStreamRegistry, takes snapshots and checks how they compare. ptA,
 * taken after adding C then B with 20-byte data, stays the reference for every later check.
 */
package com.spire.pdf.packages;

public class NamedStreamRegistryTest extends SelfTestBase {
	private static final ObjectIdentifier2 NAME_A = new ObjectIdentifier2(
			ResourcePair.decode(""));
	private static final ObjectIdentifier2 NAME_B = new ObjectIdentifier2(
			StringDecoderE.decode(""));
	private static final ObjectIdentifier2 NAME_C = new ObjectIdentifier2(
			StringDecoderE.decode(""));

	@Override
	public void runTest() throws Exception {
		NamedStreamRegistry reg = new NamedStreamRegistry();
		reg.addEntry(NAME_C, true, new byte[20]);
		reg.addEntry(NAME_B, true, new byte[20]);

		// Two snapshots of unchanged contents must be equal.
		Asn1Tagged ptA = reg.createSnapshot();
		Asn1Tagged ptB = reg.createSnapshot();
		if (!ptA.equals(ptB)) {
			fail(StringDecoderE.decode(""));
		}

		reg.clear();
		reg.addEntry(NAME_B, true, new byte[20]);
		reg.addEntry(NAME_C, true, new byte[20]);

		ptB = reg.createSnapshot();
		// The same entries in reverse order must fail equals but pass isEqualTo, so equals is
		// expected to depend on order and isEqualTo not.
		if (ptA.equals(ptB)) {
			fail(ResourcePair.decode(""));
		}
		if (!ptA.isEqualTo(ptB)) {
			fail(StringDecoderE.decode(""));
		}

		reg.clear();
		// A 22-byte value for C must make both comparisons fail.
		reg.addEntry(NAME_C, true, new byte[22]);
		reg.addEntry(NAME_B, true, new byte[20]);

		ptB = reg.createSnapshot();
		if (ptA.equals(ptB)) {
			fail(ResourcePair.decode(""));
		}
		if (ptA.isEqualTo(ptB)) {
			fail(StringDecoderE.decode(""));
		}

		reg.clear();
		// A different name in place of C must also make both comparisons fail.
		reg.addEntry(NAME_A, true, new byte[20]);
		reg.addEntry(NAME_B, true, new byte[20]);

		ptB = reg.createSnapshot();
		if (ptA.equals(ptB)) {
			fail(ResourcePair.decode(""));
		}
		if (ptA.isEqualTo(ptB)) {
			fail(StringDecoderE.decode(""));
		}

		// B is already present from the previous block, so this add is expected to throw
		// IllegalArgumentException with a specific message.
		try {
			reg.addEntry(NAME_B, true, new byte[20]);
			fail(ResourcePair.decode(""));
		} catch (IllegalArgumentException e) {
			if (!e.getMessage().equals(StringDecoderE.decode(""))) {
				fail(ResourcePair.decode("") + e.getMessage());
			}
		}
	}

	@Override
	public String getName() {
		return ResourcePair.decode("");
	}

	public static void main(String[] args) {
		execute(new NamedStreamRegistryTest());
	}
}
