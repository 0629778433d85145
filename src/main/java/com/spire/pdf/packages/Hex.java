/*
 * Static helpers for PNG chunks: chunk type names and bytes, tests of the letter-case bits in a
 * four-letter chunk type, Latin-1 and UTF-8 conversion through PngStreamUtils, zlib inflate and
 * deflate of byte ranges, and filtering of chunk lists by a NodeMatcher. isValidForLevel combines
 * the case tests with RegisteredElement's registry to decide whether a chunk is kept under a
 * CopyLevel. No member holds state.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class Hex
{

	public static final String SBIT_CHUNK = "sBIT";
	public static final String SECOND_CHUNK_ID = "";
	public static final String THIRD_CHUNK_ID = "";
	public static final String IEND_CHUNK = "IEND";
	public static final String FIFTH_CHUNK_ID = "";
	public static final String SIXTH_CHUNK_ID = "";
	public static final String SEVENTH_CHUNK_ID = "";
	public static final String PLTE_CHUNK = "PLTE";
	public static final String IDAT_CHUNK = "IDAT";
	public static final String TENTH_CHUNK_ID = "";
	public static final String ELEVENTH_CHUNK_ID = "";
	public static final String TWELFTH_CHUNK_ID = "";
	public static final String THIRTEENTH_CHUNK_ID = "";
	public static final String FOURTEENTH_CHUNK_ID = "";
	public static final String FIFTEENTH_CHUNK_ID = "";
	public static final String SIXTEENTH_CHUNK_ID = "";
	public static final String SRGB_CHUNK = "sRGB";
	public static final String EIGHTEENTH_CHUNK_ID = "";

	public static final byte[]     FIRST_CHUNK_BYTES = toLatin1Bytes(""); 
	public static final byte[]     PLTE_BYTES = toLatin1Bytes("PLTE");
	public static final byte[]     IDAT_BYTES = toLatin1Bytes("IDAT");
	public static final byte[]     IEND_BYTES = toLatin1Bytes("IEND");
	
	// say if a chunk is critical 
	 public static boolean isCritical(String id) {
		
		// Per PNG naming, an uppercase first letter marks a critical chunk; an empty id makes
		// charAt throw.
		return Character.isUpperCase(id.charAt(0));
	}
	
	// say if a chunk is public 
	 public static boolean isPublic(String id) {
		
		return Character.isUpperCase(id.charAt(1));
	}
	
	 // return true if an ancillary chunk is safe to copy 
	 public static boolean isSafeToCopy(String id) {
		
		// A lowercase fourth letter marks a chunk safe to copy; ids shorter than four characters
		// throw here.
		return !Character.isUpperCase(id.charAt(3));
	}
	 
	public static String toLatin1String(byte b[]) {
		return PngStreamUtils.emptyPrefix.getString(b);
	}

	/** A chunk type as text, as {@link #toLatin1String(byte[])}. */
	public static String format(byte b[]) {
		return toLatin1String(b);
	}

	public static byte[] toLatin1Bytes(String s) {
		return PngStreamUtils.emptyPrefix.getBytes(s);
	}

	public static String toUtf8String(byte b[]) {
		return PngStreamUtils.emptySuffix.getString(b);
	}

	public static byte[] toUtf8Bytes(String s) {
		return PngStreamUtils.emptySuffix.getBytes(s);
	}

	public static boolean isTextChunk(RegisteredElement c) {
		return c instanceof DocumentInfo2;
	}

	public static boolean isCompressedChunk(RegisteredElement c) {
		return c instanceof BinaryStreamObject;
	}

	public static boolean hasBits(int v, int maskof) {
		return (v & maskof)!=0;
	}

	public static String decodeLatin1(byte[] x, int offset, int len) {
		return PngStreamUtils.emptyPrefix.getString(x, offset, len);
	}

	public static String decodeUtf8(byte[] x, int offset, int len) {
		return PngStreamUtils.emptySuffix.getString(x, offset, len);
	}

	public static int indexOfZeroByte(byte[] raw) {
		for(int i=0;i<raw.length;i++) {
			if(raw[i]==0)
				return i;
		}
		// Returns -1 when no byte is zero, which includes an empty array.
		return -1;
	}

	// critical chunks are always accepted; for the others the level decides
    public static boolean isValidForLevel(String id,CopyLevel level) {
    	// Example: sRGB has a lowercase first letter, so it is not critical; its fourth letter B
    	// is uppercase, so under SAFE_TO_COPY and KNOWN it passes only if registered, under ALL
    	// always, under NONE never.
    	boolean isCritical = isCritical(id);
    	if (isCritical) return true;
    	boolean known = RegisteredElement.isRegistered(id);
    	boolean valid = true;
    	switch (level) {
    	case NONE:
    		valid = false;
    		break;
    	case SAFE_TO_COPY:
    		valid = known || isSafeToCopy(id);
    		break;
    	case KNOWN:
    		valid = known;
    		break;
    	case ALL:
    		valid = true;
    		break;
    	default:
    		valid = false;
    		break;
    	}
    	return valid;
    }



	/**
	 * Applies ZLIB transform to an array.
	 */
	public static byte[] zlibTransform(byte[] raw, int offset, int len, boolean deflate) {
		try {
			ByteArrayInputStream inb = new ByteArrayInputStream(raw,offset, len);
			// The deflate flag picks which side is wrapped: when true the raw bytes are read
			// plainly and compressed on output, when false they are inflated on input and copied
			// out as they are.
			InputStream in = deflate ? inb : new InflaterInputStream(inb);
			ByteArrayOutputStream outb = new ByteArrayOutputStream();
			OutputStream out = deflate ? new DeflaterOutputStream(outb) : outb;
			copyStream(in, out);
			in.close();
			inb.close();
			// The deflating stream must be closed before toByteArray, because closing finishes the
			// compressed data and writes its trailing bytes into outb.
			out.close();
			byte[] ret = outb.toByteArray();
			outb.close();
			return ret;
		} catch (Exception e) {
			// Any failure, such as corrupt compressed input, surfaces as ArgumentException2
			// wrapping the cause.
			throw new ArgumentException2(e);
		}
	}

	public static final byte[] zlibTransformAll(byte[] raw, boolean deflate) {
		return zlibTransform(raw,0,raw.length, deflate);
	}

	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		while (true) {
			int n = in.read(buffer);
			// read returns -1 at end of input; with this non-empty buffer 0 does not occur, and
			// either ends the copy.
			if (n <= 0) break;
			out.write(buffer, 0, n);
		}
	}

	public static List<RegisteredElement> filterMatching(List<RegisteredElement> list, NodeMatcher predicate) {
		List<RegisteredElement> newList = new ArrayList<RegisteredElement>();
		for (RegisteredElement element : list) {
			if (predicate.accepts(element))
				newList.add(element);
		}
		return newList;
	}

	/**
	 * Removes matching chunks in place through the iterator, so the list must support removal;
	 * returns how many were removed.
	 */
	public static int removeMatching(List<RegisteredElement> list, NodeMatcher predicate) {
		int count = 0;
		Iterator<RegisteredElement> it = list.iterator();
		while (it.hasNext()) {
			if (predicate.accepts(it.next())) {
				it.remove();
				count++;
			}
		}
		return count;
	}

	public static final boolean chunksEqual(RegisteredElement c1, RegisteredElement c2) {
		if (c1 == c2) return true;
        if (c1 == null || c2 == null || !c1.name.equals(c2.name)) return false;
        if (c1.getClass() != c2.getClass()) return false;
        // Reached only with equal names and the same class. If c2 reports no content the chunks
        // count as equal; otherwise text chunks compare keys, SampledDataBlock compares names, and
        // any other class compares unequal.
        if(!c2.hasContent())
        	return true;
        if (c1 instanceof DocumentInfo2)
        	return ((DocumentInfo2) c1).getKey().equals(((DocumentInfo2) c2).getKey());
        if (c1 instanceof SampledDataBlock)
        	return ((SampledDataBlock) c1).getName().equals(((SampledDataBlock) c2).getName());
        return false;
	}
	
	
}
