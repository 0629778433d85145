/*
 * Abstract base for Sample implementations that leaves reading, the available count, writing and
 * the body size to subclasses, and derives the header size from the body size. Visiting a content
 * processor and resetting positions are empty defaults, so a subclass overrides only what it
 * needs. The class also carries a lookup-table helper and a block of plain int code constants.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ByteStreamBase implements Sample
{
	@Override
	public abstract int readFrom(byte[] buffer, int offset);
	/**
	 * Maps an input through the table only when it is a valid index and otherwise returns the
	 * input unchanged. With a table of length 4, input 2 gives lut[2], while 7 or -1 comes back as
	 * 7 or -1; a negative input returns before the table is touched at all.
	 */
	public int lookup(int[]lut, int in)
	{
		return in < 0 || in >= lut.length ? in : lut[in];
	}

	/**
	 * Subclasses report how much can still be read.
	 */
	@Override
	public abstract int available();

	/**
	 * Subclasses write length bytes of buffer starting at offset, and may fail with either checked
	 * exception.
	 */
	@Override
	public abstract void write(byte[] buffer, int offset, int length)
			throws PdfException9, IOException;
	/**
	 * getHeaderSize depends on this value, so a subclass's body size fixes both sizes.
	 */
	@Override
	public abstract int getBodySize();
	/**
	 * The header size is always the body size plus 8, so a body of 100 gives 108; subclasses that
	 * override getBodySize change this result without overriding it.
	 */
	@Override
	public int getHeaderSize()
	{
		return getBodySize() + 8;
	}
	/**
	 * Empty default: the processor, context and index are ignored and nothing is thrown, so only
	 * subclasses that take part in content processing need to override it.
	 */
	@Override
	public void visit(PdfContentProcessor processor, ContentContext context, int index)
			throws PdfException9
	{
	}
	/**
	 * Empty default; the given positions are left untouched.
	 */
	public void resetPositions(int[] positions)
	{
	}

	public ByteStreamBase()
	{
	}


	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	/**
	 * CODE_8b and CODE_8 share the value 8, so they cannot both appear as case labels in one
	 * switch.
	 */
	public static final int CODE_8b = 8;
	public static final int CODE_8 = 8;
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;
	public static final int CODE_11 = 11;
	public static final int CODE_12 = 12;
	public static final int CODE_13 = 13;
	public static final int CODE_14 = 14;
	public static final int CODE_15 = 15;
	public static final int CODE_16 = 16;
	public static final int CODE_17 = 17;
	public static final int CODE_18 = 18;
	public static final int CODE_19 = 19;
	public static final int CODE_20 = 20;
	public static final int CODE_21 = 21;
	public static final int CODE_22 = 22;
	public static final int CODE_23 = 23;
	public static final int CODE_24 = 24;
	public static final int CODE_25 = 25;
	public static final int CODE_26 = 26;
	public static final int CODE_27 = 27;
	public static final int CODE_28 = 28;
	public static final int CODE_29 = 29;
	public static final int CODE_30 = 30;
	public static final int CODE_31 = 31;
	public static final int CODE_32 = 32;
	public static final int CODE_33 = 33;
	public static final int CODE_34 = 34;
	public static final int CODE_35 = 35;
	public static final int CODE_36 = 36;
	public static final int CODE_37 = 37;
	public static final int CODE_38 = 38;
	public static final int CODE_39 = 39;
	public static final int CODE_40 = 40;
	public static final int CODE_41 = 41;
	public static final int CODE_42 = 42;
	public static final int CODE_43 = 43;
	public static final int CODE_44 = 44;
	public static final int CODE_45 = 45;
	public static final int CODE_46 = 46;
	public static final int CODE_47 = 47;
	public static final int CODE_48 = 48;
	public static final int CODE_49 = 49;
	public static final int CODE_50 = 50;
	public static final int CODE_51 = 51;
	public static final int CODE_52 = 52;
	public static final int CODE_53 = 53;
	public static final int CODE_54 = 54;
	public static final int CODE_55 = 55;
	public static final int CODE_56 = 56;
	public static final int CODE_57 = 57;
	public static final int CODE_58 = 58;
	public static final int CODE_59 = 59;
	public static final int CODE_60 = 60;
	public static final int CODE_61 = 61;
	public static final int CODE_62 = 62;
	public static final int CODE_63 = 63;
	public static final int CODE_64 = 64;
	public static final int CODE_65 = 65;
	public static final int CODE_66 = 66;
	public static final int CODE_67 = 67;
	public static final int CODE_68 = 68;
	public static final int CODE_70 = 70;
	public static final int CODE_71 = 71;
	public static final int CODE_72 = 72;
	public static final int CODE_73 = 73;
	public static final int CODE_74 = 74;
	public static final int CODE_75 = 75;
	public static final int CODE_76 = 76;
	public static final int CODE_77 = 77;
	public static final int CODE_78 = 78;
	public static final int CODE_79 = 79;
	public static final int CODE_80 = 80;
	public static final int CODE_81 = 81;
	public static final int CODE_82 = 82;
	public static final int CODE_83 = 83;
	public static final int CODE_84 = 84;
	public static final int CODE_85 = 85;
	public static final int CODE_86 = 86;
	public static final int CODE_87 = 87;
	public static final int CODE_88 = 88;
	public static final int CODE_89 = 89;
	public static final int CODE_90 = 90;
	public static final int CODE_91 = 91;
	public static final int CODE_92 = 92;
	public static final int CODE_93 = 93;
	public static final int CODE_94 = 94;
	public static final int CODE_95 = 95;
	public static final int CODE_96 = 96;
	public static final int CODE_97 = 97;
	public static final int CODE_98 = 98;
	public static final int CODE_99 = 99;

	public static final int CODE_100 = 100;
	public static final int CODE_101 = 101;
	public static final int CODE_102 = 102;
	public static final int CODE_103 = 103;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_108 = 108;
	public static final int CODE_109 = 109;
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_113 = 113;
	public static final int CODE_114 = 114;
	public static final int CODE_115 = 115;
	public static final int CODE_116 = 116;
	public static final int CODE_117 = 117;
	public static final int CODE_118 = 118;
	public static final int CODE_119 = 119;
	public static final int CODE_120 = 120;
	public static final int CODE_121 = 121;
	public static final int CODE_122 = 122;

}
