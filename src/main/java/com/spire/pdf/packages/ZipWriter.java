/*
 * Writes a ZIP archive sequentially to an InputSource. addEntry appends a local header and copies
 * the entry data, either stored or through DeflateStream2, computing its CRC-32 as it goes. It
 * then seeks back to patch the header with the CRC and sizes, and records a FileMetadata. close
 * appends one central-directory header per recorded entry and the end-of-central-directory record,
 * then disposes the output, so every addEntry call must come before close. Names and comments use
 * code page 437 unless utf8Flag selects UTF-8.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;

public class ZipWriter {

	private String comment;
	private int mode;
	private List<FileMetadata> entries;
	private InputSource output;

	/**
	 * Filled once by the static block and indexed by the low byte of the running CRC in writeData.
	 */
	@Alias
	public static long[] crcTable;

	private int compressionMethod;
	private String fileComment;
	@Alias
	public boolean utf8Flag;
	@Alias
	public boolean utf8Names = false;
	private long modTimeConst = 183293;
	/**
	 * Bytes written by close just before the central headers. They count toward the directory
	 * size, while the recorded directory start stays at the offset before them.
	 */
	private byte[] rawComment;
	private int diskNumber;
	private CodePageEncoding encoding;
	private int versionNeeded = 1078;

	// CRC-32 lookup table (reflected polynomial 0xEDB88320)
	static {
		crcTable = null;
		crcTable = new long[256];
		int n = 0;
		while (n < crcTable.length) {
			// Each table value comes from eight reflected shift steps on the byte value; for
			// example, entry 1 comes out as 0x77073096.
			long crc = n & 0xffffffffL;
			for (int k = 0; k < 8; ++k) {
				if ((crc & 0xffffffffL & 1L) != 0L) {
					crc = 0xEDB88320L ^ ((0xffffffffL & crc) >> 1);
				} else {
					crc = ((0xffffffffL & crc) >> 1);
				}
			}
			crcTable[n] = crc;
			n++;
		}
	}

	/**
	 * Both constructors set the same defaults and differ only in where the output comes from;
	 * close later flushes and disposes that output.
	 */
	public ZipWriter(InputSource stream) {
		this.rawComment = null;
		this.encoding = CodePageEncoding.forCodePage(437);
		this.utf8Flag = false;
		this.utf8Names = false;
		this.fileComment = "";
		this.diskNumber = 0;
		this.compressionMethod = 0;
		this.output = null;
		this.entries = new List<FileMetadata>();
		this.output = stream;
	}

	public ZipWriter(String file) throws Exception {
		this.rawComment = null;
		this.encoding = CodePageEncoding.forCodePage(437);
		this.utf8Flag = false;
		this.utf8Names = false;
		this.fileComment = "";
		this.diskNumber = 0;
		this.compressionMethod = 0;
		this.output = null;
		this.entries = new List<FileMetadata>();
		this.output = new FileStream(file, 2, 3);
	}

	/**
	 * Writes the local file header and leaves the CRC and size fields for rewriteLocalHeader to
	 * patch. The header's byte length is stored in the entry's size.
	 */
	private void writeLocalHeader(FileMetadata[] entry) {
		long pos = this.output.getLength();
		// The encoding and the flag below both come from readOnly, so the encoded name and its
		// UTF-8 marker agree.
		byte[] name = (entry[0].readOnly ? CodePageEncoding.utf8Bom() : this.encoding).encodeString(entry[0].entryName);
		byte[] local1 = {};
		this.output.write(local1, 0, 6);
		// 2048 sets general-purpose bit 11, which the ZIP format uses to mark UTF-8 names.
		byte[] flags = ByteConverter2.shortToBytes(entry[0].readOnly ? 2048 : 0);
		this.output.write(flags, 0, 2);
		// The entry's flags value fills the compression-method field: 0 means stored, and any
		// other value sends the data through DeflateStream2 in writeData.
		byte[] flags2 = ByteConverter2.shortToBytes(entry[0].flags);
		this.output.write(flags2, 0, 2);
		byte[] time = ByteConverter2.unsignedIntToBytes((long) this.toDosTime(entry[0].lastModifiedDate));
		this.output.write(time, 0, 4);
		byte[] filesize = {};
		this.output.write(filesize, 0, 12);
		byte[] nameLength1 = ByteConverter2.shortToBytes(name.length);
		this.output.write(nameLength1, 0, 2);
		byte[] extra1 = ByteConverter2.shortToBytes(0);
		this.output.write(extra1, 0, 2);

		this.output.write(name, 0, name.length);

		entry[0].size = this.output.getLength() - pos;
	}

	/**
	 * For example, "C:\docs\a.txt" becomes "C:/docs/a.txt". Everything up to and including the
	 * colon is then removed, leaving "/docs/a.txt", and trimChars strips the '/' characters.
	 */
	private String normalizePath(String path) {
		path = path.replace('\\', '/');
		int index = path.indexOf(':');
		if (index >= 0) {
			path = StringUtils2.removeRange(path, 0, index + 1);
		}
		path = StringUtils2.trimChars(path, '/');
		return path;
	}

	private void writeEndOfCentralDirectory(long centralDirectoryLength, long centralDirectoryStart) {
		byte[] comment;
		if (this.utf8Flag) {
			comment = CodePageEncoding.utf8Bom().encodeString(this.fileComment);
		} else {
			comment = this.encoding.encodeString(this.fileComment);
		}

		byte[] local1 = {};
		this.output.write(local1, 0, 8);

		// The entry count is written twice and is the number of entries plus compressionMethod;
		// for example, 3 entries with 0 give 3.
		byte[] count = ByteConverter2
				.shortToBytes((this.entries.size() & 0xffff) + (this.compressionMethod & 0xffff));

		this.output.write(count, 0, 2);

		count = ByteConverter2.shortToBytes((this.entries.size() & 0xffff) + (this.compressionMethod & 0xffff));
		this.output.write(count, 0, 2);

		// The directory length and start offset are written as unsigned 32-bit values that close
		// computes.
		byte[] cl = ByteConverter2.unsignedIntToBytes(centralDirectoryLength);
		this.output.write(cl, 0, 4);

		byte[] cs = ByteConverter2.unsignedIntToBytes(centralDirectoryStart);
		this.output.write(cs, 0, 4);

		byte[] cd = ByteConverter2.shortToBytes(comment.length);
		this.output.write(cd, 0, 2);

		byte[] cdr = comment;
		this.output.write(cdr, 0, cdr.length);

	}

	/**
	 * Writes one central-directory header from the values that addEntry collected, using the same
	 * per-entry encoding choice as the local header.
	 */
	private void writeCentralHeader(FileMetadata entry) {
		CodePageEncoding enc = entry.readOnly ? CodePageEncoding.utf8Bom() : this.encoding;

		byte[] name = enc.encodeString(entry.entryName);
		byte[] path = enc.encodeString(entry.path);

		byte[] local1 = {};
		this.output.write(local1, 0, 8);

		byte[] flags = ByteConverter2.shortToBytes(entry.readOnly ? 2048 : 0);
		this.output.write(flags, 0, 2);

		byte[] flags2 = ByteConverter2.shortToBytes(entry.flags);
		this.output.write(flags2, 0, 2);

		byte[] lt = ByteConverter2.unsignedIntToBytes((long) this.toDosTime(entry.lastModifiedDate));
		this.output.write(lt, 0, 4);

		// createdTime holds the CRC-32 from writeData, modifiedTime the number of bytes written,
		// and length the uncompressed size.
		byte[] ct = ByteConverter2.unsignedIntToBytes((long) entry.createdTime);
		this.output.write(ct, 0, 4);

		byte[] mt = ByteConverter2.unsignedIntToBytes((long) entry.modifiedTime);
		this.output.write(mt, 0, 4);

		byte[] lg = ByteConverter2.unsignedIntToBytes((long) entry.length);
		this.output.write(lg, 0, 4);

		byte[] nl = ByteConverter2.shortToBytes(name.length);
		this.output.write(nl, 0, 2);

		byte[] local6 = ByteConverter2.shortToBytes(0);
		this.output.write(local6, 0, 2);

		// The entry's path field, set from addEntry's comment argument, supplies the length and
		// bytes of the file comment.
		byte[] local7 = ByteConverter2.shortToBytes(path.length);
		this.output.write(local7, 0, 2);

		byte[] local8 = ByteConverter2.shortToBytes(0);
		this.output.write(local8, 0, 2);

		byte[] local9 = ByteConverter2.shortToBytes(0);
		this.output.write(local9, 0, 2);

		byte[] local10 = ByteConverter2.shortToBytes(0);
		this.output.write(local10, 0, 2);

		byte[] local11 = ByteConverter2.shortToBytes(33024);
		this.output.write(local11, 0, 2);

		// accessedTime holds the offset of the entry's local header, which addEntry recorded.
		byte[] at = ByteConverter2.unsignedIntToBytes((long) entry.accessedTime);
		this.output.write(at, 0, 4);

		byte[] local13 = name;
		this.output.write(local13, 0, local13.length);

		byte[] local14 = path;
		this.output.write(local14, 0, local14.length);

	}

	/**
	 * Copies the source in 16384-byte chunks and updates the CRC and the uncompressed size per
	 * chunk. If deflating made the data larger, it rewinds both streams and writes the entry again
	 * as stored.
	 */
	private void writeData(FileMetadata[] entry, InputSource dataStream) {
		byte[] buffer = new byte[0x4000];
		long uncompressedSize; // int32u
		uncompressedSize = 0L;
		int bytesRead;
		long pos = this.output.getLength();
		long sourcePos = 0L;
		if (dataStream != null && dataStream.isOpen()) {
			sourcePos = dataStream.getLength();
		}
		InputSource outputStream;
		if (entry[0].flags == 0) {
			outputStream = this.output;
		} else {
			outputStream = new DeflateStream2((InputSource) this.output, 0, true);
		}
		// The CRC starts at all ones and is inverted at the end, as CRC-32 requires.
		entry[0].createdTime = 0xFFFFFFFFL;
		do {
			bytesRead = dataStream.read(buffer, 0, buffer.length);

			uncompressedSize = (0xffffffffL & uncompressedSize) + (bytesRead & 0xffffffffL);

			if (bytesRead > 0) {
				outputStream.write(buffer, 0, bytesRead);
				long i;
				for (i = 0L; (0xffffffffL & i) < bytesRead; ++i) {
					// For each byte, the table is indexed by the CRC's low byte XOR the data byte,
					// and the looked-up value is XORed with the CRC shifted right by 8.
					entry[0].createdTime = ZipWriter.crcTable[(int) ((long) (0xff & entry[0].createdTime ^ (0xff & buffer[(int) i])) & 0xffL)] & 0xffffffffL ^ (0xffffffffL & entry[0].createdTime) >> 8;
				}
				outputStream.flush();
			}
		} while (bytesRead > 0);
		if (entry[0].flags == 8) {
			outputStream.dispose();
		}
		entry[0].createdTime ^= 0xffffffffL;

		entry[0].length = uncompressedSize;
		// The growth of the output since pos is the stored or compressed size.
		entry[0].modifiedTime = this.output.getLength() - pos;
		// The fallback needs deflate, utf8Names false, a source still open, and an output larger
		// than the input. It resets the output and source positions and recurses once with flags
		// 0, which cannot meet this condition again.
		if (entry[0].flags == 8 && !this.utf8Names && dataStream.isOpen()
				&& (0xffffffffL & entry[0].modifiedTime) > (0xffffffffL & entry[0].length)) {
			entry[0].flags = 0;
			this.output.setPosition(pos);
			this.output.setOffset(pos);
			dataStream.setPosition(sourcePos);
			this.writeData(entry, dataStream);
		}
	}

	// packs the timestamp into the MS-DOS date/time layout
	private long toDosTime(DateTime time) {
		long v = (long) (time.getSecond() / 2);
		v |= (long) (time.getMinute() << 5);
		v |= (long) (time.getHour() << 11);
		v |= (long) (time.getDay() << 16);
		v |= (long) (time.getMonth() << 21);
		v |= (long) (time.getYear() - 1980 << 25);
		return v;
	}

	/**
	 * Patches the local header in place. It writes the method at header offset 8, then the CRC,
	 * compressed size and uncompressed size from offset 14. It then returns to the end of the
	 * output so that later writes append.
	 */
	private void rewriteLocalHeader(FileMetadata[] entry) {

		long pos = this.output.getLength();
		this.output.setPosition((0xffffffffL & entry[0].accessedTime) + 8L);
		byte[] local1 = ByteConverter2.shortToBytes(entry[0].flags);
		this.output.write(local1, 0, 2);
		this.output.setPosition((0xffffffffL & entry[0].accessedTime) + 14L);
		byte[] local2 = ByteConverter2.unsignedIntToBytes(entry[0].createdTime);
		this.output.write(local2, 0, 4);
		byte[] local3 = ByteConverter2.unsignedIntToBytes(entry[0].modifiedTime);
		this.output.write(local3, 0, 4);
		byte[] local4 = ByteConverter2.unsignedIntToBytes(entry[0].length);
		this.output.write(local4, 0, 4);
		this.output.setPosition(pos);
	}

	public void close() {
		if (this.mode != 1) {
			long cd_start;
			cd_start = (long) this.output.getLength();
			long size = 0L;
			byte[] local1;
			if (this.rawComment != null) {
				local1 = this.rawComment;
				this.output.write(local1, 0, local1.length);
			}

			// The size of each central header is measured from the output length before and after
			// writing it, and the sizes are summed for the end record.
			for (int i = 0; (0xffffffffL & i) < this.entries.size(); ++i) {
				long m1 = this.output.getLength();
				FileMetadata entry = this.entries.get_Item(i);
				this.writeCentralHeader(entry);
				long m2 = this.output.getLength();
				long sectorSize = m2 - m1;
				size = (0xffffffffL & size) + (0xffffffffL & sectorSize);
			}
			if (this.rawComment != null) {
				this.writeEndOfCentralDirectory((0xffffffffL & size) + (this.rawComment.length & 0xffffffffL),
						cd_start);

			} else {
				this.writeEndOfCentralDirectory(size, cd_start);
			}
		}
		// The output is disposed and set to null here, so close must be the last call on this
		// writer.
		if (this.output != null) {
			this.output.flush();
			this.output.dispose();
			this.output = null;
		}
	}

	/**
	 * The value is used only by writeEndOfCentralDirectory, which adds it to the entry count.
	 */
	public void setCompressionMethod(int value) {
		this.compressionMethod = value;
	}

	/**
	 * Writes a complete entry and records it for close. The steps run in a fixed order: local
	 * header, data, closing the source, then patching the header.
	 */
	public void addEntry(int mode, String entryName, InputSource sourceStream, DateTime lastModified, String comment) {
		FileMetadata metadata;

		if (this.mode == 1) {
			throw new IllegalStateException(StringDecoder.decode(""));
		}

		if (this.entries.size() != 0) {
			metadata = this.entries.get_Item(this.entries.size() - 1);

			long offset = metadata.accessedTime & 0xffffffffL;
			long size = metadata.size;

			long position = offset + (0xffffffffL & size);
		}

		metadata = new FileMetadata();
		metadata.flags = mode;
		metadata.readOnly = this.utf8Flag;
		metadata.entryName = this.normalizePath(entryName);
		metadata.path = (comment == null) ? "" : comment;
		metadata.createdTime = 0L;
		// The local header offset is saved before writing so that rewriteLocalHeader and the
		// central header can find the header.
		metadata.accessedTime = this.output.getLength();
		metadata.lastModifiedDate = lastModified;

		// A single-element array lets the helpers update the entry, and the entry is read back
		// after each call.
		FileMetadata[] fileMetadata = new FileMetadata[] { metadata };
		this.writeLocalHeader(fileMetadata);
		metadata = fileMetadata[0];

		metadata.offset = this.output.getLength();
		fileMetadata[0] = metadata;
		this.writeData(fileMetadata, sourceStream);
		metadata = fileMetadata[0];

		// The caller's source stream is closed here, after its data has been copied.
		sourceStream.close();
		fileMetadata[0] = metadata;
		this.rewriteLocalHeader(fileMetadata);
		metadata = fileMetadata[0];
		this.entries.add(metadata);
	}

	public int getCompressionMethod() {
		return compressionMethod;
	}

}
