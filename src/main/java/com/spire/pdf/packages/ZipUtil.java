package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.pdf.exporting.xps.schema.SpotLocationType;

public class ZipUtil {
private static CodePageEncoding encodingCodec =  CodePageEncoding
	    .forName(StringResolverB.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
	private static CodePageEncoding decodingCodec =  CodePageEncoding.forName(""); //$NON-NLS-1$

	private static SubtractiveRandom randomSource = new SubtractiveRandom();

	private ZipUtil() {
	}

	/**
	 * Convert a fileTime (passed in DOS format) to a DateTime object
	 * 
	 * @param time
	 * @return DateTime Object
	 */
	public static DateTime dosToDateTime(int time) {
		DateTime t;

		// DOS times of 0 and 65535 carry no usable date
		if ((time == 65535) || (time == 0)) {
			t = new DateTime(1995, 1, 1, 0, 0, 0, 0);
		} else {
			short dostime = (short) (time & 0xFFFF);
			short dosdate = (short) ((time & 0xFFFF0000L) >> 16);
			int year = 1980 + ((dosdate & 0xfe00) >> 9);
			int month = (dosdate & 0x1e0) >> 5;
			int day = (dosdate & 0x1f);
			int hour = (dostime & 0xf800) >> 11;
			int minute = (dostime & 0x7e0) >> 5;
			int second = (dostime & 0x1f) * 2;
			if (second >= 60) {
				second = 0;
				minute++;
			}
			if (minute >= 60) {
				minute = 0;
				hour++;
			}
			if (hour >= 24) {
				hour = 0;
				day++;
			}

			boolean leniency = true;
			t = DateTime.getNow();
			try {
				t = new DateTime(year, month, day, hour, minute, second, 0);
				leniency = false;
			} catch (CalendarException ex) {
				if ((year == 1980) && (month == 0) && (day == 0)) {
					try {
						t = new DateTime(1980, 1, 1, hour, minute, second, 0);
						leniency = false;
					} catch (CalendarException ex2) {
						try {
							// fall back to midnight of the first day
							t = new DateTime(1980, 1, 1, 0, 0, 0, 0);
							leniency = false;
						} catch (CalendarException ex3) {
							// do nothing
						}
					}
				} else {
					// clamp the fields into range and try again
					while (year < 1980) {
						year++;
					}
					while (year > 2030) {
						year--;
					}
					while (month < 1) {
						month++;
					}
					while (month > 12) {
						month--;
					}
					while (day < 1) {
						day++;
					}
					while (day > 28) {
						day--;
					}
					while (minute < 0) {
						minute++;
					}
					while (minute > 59) {
						minute--;
					}
					while (second < 0) {
						second++;
					}
					while (second > 59) {
						second--;
					}
					try {
						t = new DateTime(year, month, day, hour, minute, second, 0);
						leniency = false;
					} catch (IllegalArgumentException e) {
						// leniency stays set
					}
				}

			}
			if (leniency) {
				String e = StringUtils2.format(StringResolverB.decode(""), //$NON-NLS-1$
						new Object[] { Integer.valueOf(year),
								Integer.valueOf(month), Integer.valueOf(day),
								Integer.valueOf(hour), Integer.valueOf(minute),
								Integer.valueOf(second) });
				try {
					throw new DateConversionException(StringUtils2.format(
							SpotLocationType.decode(""), //$NON-NLS-1$
							new Object[] { e }));
				} catch (DateConversionException e1) {
					e1.printStackTrace();
				}
			}
		}

		return t;
	}

	private static long zeroOnError(final Exception e) {
		return 0L;
	}

/**
 * Returns the given time unchanged.
 */
public static DateTime normalizeTime(final DateTime javaTime) {
	return javaTime;
}

/**
 * Returns the given time unchanged.
 */
public static DateTime copyTime(final DateTime javaTime) {
	return javaTime;
}


public static byte[] encodeWith(final String text, final CodePageEncoding enc) {
	return enc.encodeString(text);
}

public static String decodeBytes(final byte[] array, final CodePageEncoding enc) {

	String s = enc.decodeRangeToString(array, 0, array.length);

	return s;
}
/**
 * Converts the supplied string to a byte array using the encoding codec.
 */
public static byte[] toEncodedBytes(final String s) {
	return encodeWith(s, encodingCodec);
}

/**
 * Converts the supplied byte array to a string using the decoding codec.
 */
public static String decodeDefault(final byte[] array) {
	return decodeBytes(array, decodingCodec);
}

/**
 * Drops a two character prefix, removes a marker sequence and transforms the result.
 */
public static String stripName(final String s) {
	String newName = s;
	if (newName.startsWith(StringResolverB.decode(""))) { //$NON-NLS-1$
		newName = newName.substring(2);
	}

	newName = newName.replace(SpotLocationType.decode(""), ""); //$NON-NLS-1$ //$NON-NLS-2$
	newName = new BarcodeValidator(StringResolverB.decode("")).transform(newName, SpotLocationType.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
	return newName;
}

/**
 * Drops a two character prefix, substitutes a marker sequence and transforms the result.
 */
public static String substituteName(final String s) {
	String newName = s;
	if (newName.startsWith(SpotLocationType.decode(""))) { //$NON-NLS-1$
		newName = newName.substring(2);
	}

	newName = newName.replace(StringResolverB.decode(""), SpotLocationType.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
	newName = new BarcodeValidator(StringResolverB.decode("")).transform(newName, SpotLocationType.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
	return newName;

}

/**
 * Read a little-endian int from a stream. Precondition: the stream is at the right position to read the int.
 */
private static int readInt(final InputSource in, final String errorMsg) {
	int res;
	byte[] buf = new byte[4];
	if (in.read(buf, 0, buf.length) != buf.length) {
		throw new ShortReadException(StringUtils2.format(errorMsg, new Object[] { Long
				.valueOf(in.getLength()) }));
	}

	res = (buf[3] & 0xFF);
	res = res * 256 + (buf[2] & 0xFF);
	res = res * 256 + (buf[1] & 0xFF);
	res = res * 256 + (buf[0] & 0xFF);

	return res;
}

/**
 * Reads into the buffer, retrying until a read completes without error.
 */
public static int readRetrying(final InputSource in, final byte[] buf, final int offset, final int length, final String errorMsg) {
	int count = 0;
	boolean done = false;
	while (!done) {
		try {
			count = in.read(buf, offset, length);
			done = true;
		} catch (StreamReadException ex) {
			ex.printStackTrace();
		}
	}
	return count;
}

public static int readLittleEndianInt(final InputSource in) {
	return readInt(in, SpotLocationType.decode(""));
}

/**
 * Searches the input for the given signature.
 * 
 * @param in
 * @param sig
 * @return The distance from the start position to the signature, or -1 if it was not found.
 */
public static long findSignature(final InputSource in, final int sig) {
	long startPos = in.getLength();
	byte[] target = new byte[] {};
	int READBUF_SIZE = 65536;
	byte[] buf = new byte[READBUF_SIZE];

	long result = -1;
	boolean finished = false;
	while (!finished) {
		int ret = in.read(buf, 0, buf.length);
		if (ret == 0) {
			break;
		}
		for (int index = 0, bufIndex = 0; index < ret; index++, bufIndex++) {
			if (buf[bufIndex] == target[3]) {
				long position = in.getLength();
				in.readFrom(bufIndex - ret, 1);
				int toTest = readIntSafe(in);
				if (toTest == sig) {
					finished = true;
					break;
				} else { // Oops, false alarm, move back to where we were
					in.readFrom(position, 0);
				}
			}
		}
	}

	if (finished) {
		long currentPos = in.getLength();
		result = currentPos - startPos - 4;
	} else {
		in.readFrom(startPos, 0);
	}

	return result;
}

/**
 * Create a random String of the given length made up entirely of letters
 * 
 * @param length
 *            number of letters
 * @param base
 *            0 for random lower/upper, 97 for lower 65 for upper
 */
private static String randomLetters(int length, int base) {
	boolean randomCaps = base == 0;
	char[] chars = new char[length];
	for (int i = 0; i < chars.length; i++) {

		if (randomCaps) {
			int capVsLower = randomSource.nextInt(2);
			if (capVsLower == 0) {
				base = 'A';
			} else {
				base = 'a';
			}
		}
		char c = randomChar(base);
		chars[i] = c;
	}

	return new String(chars);
}

/**
 * random character in the A-Z or a-z range
 * 
 * @param base
 *            ascii value of char 0 (97 for lowercase or 65 for uppercase)
 * @return a random character from base to 26 char thereafter
 */
private static char randomChar(int base) {
	int i = randomSource.nextInt(26);
	int charCode = base + i;
	return (char) charCode;
}

/**
 * Create a unique (yeah I know, not really but only remotely possible to fail) file name
 * 
 * @return file name
 */
public static String createUniqueName() {
	String filename;
	do {
		filename = StringResolverB
				.decode("") + randomLetters(8, 97) + SpotLocationType.decode(""); //$NON-NLS-1$ //$NON-NLS-2$
	} while (FileUtil.isExistingFile(filename));
	return filename;
}

public static String normalizePath(String filename) {
	if (filename == null || filename.length() == 0) {
		return filename;
	}

	if (filename.length() < 2) { // Not a DOS-style filename
		filename = filename.replace('\\', '/');
		return filename;
	}

	// Strip the filesystem root from all filenames created on MS-Windows
	if (filename.length() > 2 && filename.charAt(1) == ':' && filename.charAt(2) == '\\') { //$NON-NLS-1$
		filename = filename.substring(3);
	}

	filename = filename.replace('\\', '/'); //$NON-NLS-1$ //$NON-NLS-2$

	return filename;
}


/**
 * Try to read some number from the middle of a file.
 * @param source, the input stream
 * @return the integer read or 0 if we couldn't read
 */
public static int readIntSafe(InputSource source) {
	int number;
	try {
		String msg = StringResolverB.decode(""); //$NON-NLS-1$
		number = ZipUtil.readInt(source, msg);
	} catch (ShortReadException ex) {
		number = 0;
	}
	return number;
}

public static int toDosDateTime(DateTime dateTime) {
	DateTime jdt = normalizeTime(dateTime.toLocalTime()) ;
	int day = jdt.getDay();
	int month = jdt.getMonth();
	int yearValue = jdt.getYear() - 1980;
	int hour = jdt.getHour();
	int minute = jdt.getMinute();
	int second = jdt.getSecond();

	month = (month << 5) & 0x1e0;
	yearValue = (yearValue << 9) & 0xfe00;
	hour = (hour << 11) & 0xf800;
	minute = (minute << 5) & 0x7e0;
	second = (second / 2) & 0x1f;

	int dosDate = ((yearValue | month | (day & 0x1f)) & 0xFFFF); // Force unsigned conversion
	long dosTime = ((hour | minute | second) & 0xFFFF); // Force unsigned conversion

	return (int) ((dosDate << 16) | dosTime);
}
}
