/*
 * Holds one named set of cryptographic parameters: a CurveSpec header, a main FieldElement2 table,
 * sub-tables, two Permutation values and two ByteBuffer4 values, plus a weight and flags. One
 * constructor takes objects that are already built, and the other builds each one from its own
 * byte array. The getters return the stored references directly and make no copies.
 */
package com.spire.pdf.packages;

public class CryptoBlock extends OptionHolder {
	private String name;
	private int weight;
	private int flags;
	private CurveSpec header;
	private FieldElement2 table;
	private ByteBuffer4 identity;
	private Permutation cipherA;
	private Permutation cipherB;
	private ByteBuffer4 summary;
	private FieldElement2[] subTables;

	/**
	 * Stores the given objects as they are. In both constructors, flags comes before weight in the
	 * parameter list, unlike the order of the fields.
	 */
	public CryptoBlock(String name, int flags, int weight, CurveSpec header, FieldElement2 table, ByteBuffer4 identity,
			Permutation cipherA, Permutation cipherB, ByteBuffer4 summary, FieldElement2[] subTables,
			GaloisFieldParameters parameters) {
		super(true, parameters);
		this.name = name;
		this.weight = weight;
		this.flags = flags;
		this.header = header;
		this.table = table;
		this.identity = identity;
		this.cipherA = cipherA;
		this.cipherB = cipherB;
		this.summary = summary;
		this.subTables = subTables;
	}

	public CryptoBlock(String name, int flags, int weight, byte[] headerData, byte[] tableData, byte[] identityData,
			byte[] cipherAData, byte[] cipherBData, byte[] summaryData, byte[][] subTableData,
			GaloisFieldParameters parameters) {
		super(true, parameters);
		this.name = name;
		this.flags = flags;
		this.weight = weight;
		// The header is parsed first because the main table and every sub-table are built against
		// it.
		this.header = new CurveSpec(headerData);
		this.table = new FieldElement2(this.header, tableData);
		this.identity = new ByteBuffer4(identityData);
		this.cipherA = new Permutation(cipherAData);
		this.cipherB = new Permutation(cipherBData);
		this.summary = new ByteBuffer4(summaryData);
		// Builds one sub-table per input array, in the same order. An empty subTableData gives an
		// empty array, and a null one throws NullPointerException here.
		this.subTables = new FieldElement2[subTableData.length];
		int position = 0;

		while (position < subTableData.length) {
			FieldElement2 subTable = new FieldElement2(this.header, subTableData[position]);
			this.subTables[position] = subTable;
			position++;
		}

	}

	public String getName() {
		return this.name;
	}

	public int getWeight() {
		return this.weight;
	}

	public CurveSpec getHeader() {
		return this.header;
	}

	public Permutation getCipherB() {
		return this.cipherB;
	}

	public int getFlags() {
		return this.flags;
	}

	/**
	 * Returns the internal array itself, so writes to its slots change this block.
	 */
	public FieldElement2[] getSubTables() {
		return this.subTables;
	}

	public ByteBuffer4 getSummary() {
		return this.summary;
	}

	public Permutation getCipherA() {
		return this.cipherA;
	}

	public FieldElement2 getTable() {
		return this.table;
	}

	public ByteBuffer4 getIdentity() {
		return this.identity;
	}
}
