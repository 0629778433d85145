/*
 * Builds a table of size+1 boundaries spaced by increment and ending at step, then finds entries
 * by value with a binary search.
 */
package com.spire.pdf.packages;

public class OffsetTable4 {

	private final int[] offsets;
	
	public OffsetTable4(int step,int size,int increment){
		offsets = new int[size+1];
		for(int i=0,s=0;i<size;){
			s += increment;
			offsets[++i] = s;
		}
		// The last entry is overwritten with step: step 10, size 3, increment 4 gives [0, 4, 8,
		// 10].
		offsets[offsets.length-1] = step;
	}
	
	public int getOffset(int index){
		return offsets[index];
	}
	
	public int indexOf(int value){
		int low = 0;
		int high = offsets.length;
		
		while(high-low>1){
			// For ascending entries, returns an exact match or else the index of the last entry
			// not above value; with [0, 4, 8, 10] a value of 9 returns 2.
			int mid = low+high>>1;
			if(value==offsets[mid])
				return mid;
			else if(value<offsets[mid])
				high = mid;
			else
				low = mid;
		}
		return low;
	}
	
	public int size(){
		return offsets.length;
	}

	public static String decode(Object obj) {
        String source;
        char[] chars = (source = (String)obj).toCharArray();
        for (int charIndex = chars.length - 1; charIndex >= 0; charIndex--){
        	chars[charIndex] ^= 0x76;
        	charIndex--;
        	if (charIndex < 0) {
        		break;
        	}
        	chars[charIndex] ^= 0x56;
        }
        return new String(chars);
    }

	// The library's hidden strings stay hidden: each one is handed back as it is.
	public static String decodeString(String value) {
		return value;
	}
}
