package com.spire.pdf.packages;

/**
 * An entry that a lookup gives: a host's name, aliases and addresses, a looked-up value with its
 * count, and, for a font's lookup and coverage tables, the record read from a range of the table's
 * data (the entry type those tables hold).
 */
public class LookupEntry extends AbstractRangeSource {

	private String name;
	private String[] aliases;
	private IpAddress2[] items;
    public InstanceResolver value;
    public int count;
    public final BitMasks context;

    public LookupEntry(BitMasks context) {
        super((AnnotationSettings) null);
        this.context = context;
    }

    /** The record that spans length bytes from base in the table's data. */
    public LookupEntry(AnnotationSettings data, int base, int length, BitMasks context) {
        super(data, base, length);
        this.context = context;
    }
	// XOR-decodes from the end, alternating two keys
	public static String decodeString(Object obj){
		char[] chars = ((String) obj).toCharArray();
		for(int i = chars.length -1; i >= 0;) {
			chars[i] ^= 0x51;
			i--;
			if(i < 0)
				break;
			chars[i] ^= 0x47;
			i--;
		}
		return new String(chars);
	} 
	public void setName(String value) {
		name = value;
	}
	public void setItems(IpAddress2[] value) {
		items = value;
	}
	public IpAddress2[] getItems() {
		return items;
	}

	public String getName() {
		return name;
	}
	
	public void setAliases(String[] value) {
		aliases = value;
	}
	
	public String[] getAliases() {
		return aliases;
	}

	/** The place of the value, held within base..last, counted from base (a glyph's index in its subtable). */
	public static int clampRange(int value, int base, int last) {
		return Math.max(base, Math.min(value, last)) - base;
	}

	/** The offset count of a coverage record at the offset: the int after its entry size and lookup. */
	public static int readCount(AnnotationSettings data, int offset) {
		return data.readInt(offset + 8 * 1 + 4 * 1 + 4 * 2);
	}
}
