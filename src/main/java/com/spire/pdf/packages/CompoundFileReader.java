package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Baloo;

import java.io.InputStream;

/**
 * Represents the compound file reader.
 */
public class CompoundFileReader
{
	private InputSource mainStream;
	private DirectoryTable directoryTable;
	private CipherStream4 fatStream;
	private LongTable miniFat;
	private FileHeader3 directory;
	private ByteArrayStream miniStream;
	private PolicyTree rootStorage;

	public CompoundFileReader(ByteSource2 reader)
	{
		this(new PolicyTree(reader));
	}

	/**
	 * Initializes a new instance of the <see cref="CompoundFileReader"/> class.
	 */
	public CompoundFileReader(PolicyTree policy)
	{
		this.rootStorage = policy;
	}

	/**
	 * Initializes a new instance of the <see cref="CompoundFileReader"/> class.
	 *
	 * @param mainStream The main stream.
	 */
	public CompoundFileReader(InputSource mainStream)
	{
		initialize(mainStream);
	}

	/**
	 * Initializes a new instance of the <see cref="CompoundFileReader"/> class.
	 *
	 * @param fileName Name of the file.
	 */
	public CompoundFileReader(String fileName)
	{
		InputSource inputStream = null;
		try
		{
			inputStream = FileUtil.openBinaryRead(fileName);

			initialize(inputStream);
			loadDirectory();
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.close();
			}
		}
	}

	/**
	 * Determines whether the given header is a Compound File format.
	 *
	 * @param header The header.
	 * @param length The number of valid bytes in the header.
	 * @return <c>true</c> if the stream is a Compound File.
	 */
	public static boolean isCompoundHeader(byte[] header, int length)
	{
		int DIAFind = 0xFF;
		int DIAFinal = 0xE0;

		// D0 CF 11 E0
		return (length >= 4 &&
			(header[0] & DIAFind) == 0xD0 &&
			(header[1] & DIAFind) == 0xCF &&
			header[2] == 0x11 &&
			(header[3] & DIAFind) == DIAFinal);
	}

	/**
	 * Determines whether the given stream is a Compound File format.
	 *
	 * @param stream The stream.
	 * @return <c>true</c> if the stream is a Compound File.
	 */
	public static boolean isCompoundFile(InputStream stream)
	{
		boolean result = false;

		InputSource reader = InputSource.wrap(stream);
		long nCurPos = reader.getLength();

		byte byArray[] = new byte[4];
		result = isCompoundHeader(byArray, reader.read(byArray, 0, 4));

		// Return stream pos to original
		reader.setPosition(nCurPos);
		return result;
	}

	/**
	 * Gets the root storage.
	 *
	 * @return The root storage.
	 */
	public PolicyTree getRootStorage()
	{
		if (rootStorage == null)
		{
			loadDirectory();
		}
		return rootStorage;
	}

	/**
	 * Gets the FAT stream.
	 *
	 * @return The FAT stream.
	 */
	public CipherStream4 getFat()
	{
		return this.fatStream;
	}

	/**
	 * Contains an entry with the specified name.
	 *
	 * @param name The name.
	 * @return true if the directory contains an entry with name; otherwise, false.
	 */
	public boolean containsEntry(String name)
	{
		return this.directoryTable.findByName(name) != null;
	}

	/**
	 * Reads the entry bytes.
	 *
	 * @param name The name.
	 * @return ByteArrayStream.
	 */
	public ByteArrayStream readEntryBytes(String name)
	{
		EncryptionHeader e = this.directoryTable.findByName(name);
		if (e == null)
		{
			throw new IllegalStateException(StringUtils2.format(AnnotationEndStyle.decodeString(""), name));
		}

		return readSectorChain(e.userPermissions, (int)e.fileIdOffset, 512, false);
	}

	/**
	 * Writes Compound File to the specified stream.
	 *
	 * @param output The output stream.
	 */
	public void saveTo(InputSource output)
	{
		this.mainStream = output;

		this.mainStream.setPosition(512L);

		this.directory = new FileHeader3();

		this.fatStream = new CipherStream4(this.mainStream, this.directory);

		this.miniFat = new LongTable();
		this.miniStream = new ByteArrayStream();

		this.directoryTable = new DirectoryTable();
		this.buildTree(this.rootStorage, null);

		if (this.miniStream.getSize() > 0)
		{
			this.directoryTable.getNode(0).userPermissions = this.allocateStreamSectors(this.miniStream, true);
			this.directoryTable.getNode(0).fileIdOffset = this.miniStream.getSize();

			int[] sectorCount = new int[] { 0 };
			ByteArrayStream miniFatStream = this.miniFat.toStream();
			SectorUtil.padToSector(new PdfDataWriter(miniFatStream, CodePageEncoding.utf16LE()));
			this.directory.dataOffset = this.allocateSectors(miniFatStream, true, sectorCount);
			this.directory.sectorCount = sectorCount[0];
		}
		else
		{
			this.directory.dataOffset = 4294967294L;
		}

		this.directory.firstOffset = this.allocateStreamSectors(this.directoryTable.buildOutput(), true);

		this.fatStream.encryptStream();

		this.mainStream.setPosition(0);
		this.directory.writeTo(new PdfDataWriter(this.mainStream, CodePageEncoding.utf16LE()));

		this.mainStream.setPosition(this.mainStream.getSize());
	}

	/**
	 * Saves the file to the specified file.
	 *
	 * @param fileName Name of the file.
	 */
	public void saveToFile(String fileName)
	{
		InputSource outputStream = null;

		try
		{
			outputStream = FileUtil.openBinaryWrite(fileName);
			this.saveTo(outputStream);
		}
		finally
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		}
	}

	/**
	 * Loads the directory.
	 */
	private void loadDirectory()
	{
		EncryptionHeader root = this.directoryTable.getNode(0);
		this.parseEntry(root, null);
	}

	/**
	 * Parses the entry.
	 *
	 * @param e      The entry.
	 * @param policy The storage.
	 */
	private void parseEntry(EncryptionHeader e, PolicyTree policy)
	{
		if (e.encryptMetadata)
		{
			return;
		}

		e.encryptMetadata = true;

		switch (e.cryptMode)
		{
			case Root:
			case INFO:
			{
				PolicyTree s = new PolicyTree(e.key);
				if ((e.cryptMode == EntryType.Root) && (this.rootStorage == null))
				{
					this.rootStorage = s;
				}
				else
				{
					policy.putSubTree(e.userName, s);
				}

				EncryptionHeader entry = this.directoryTable.getSibling(e, e.userHash);
				if (entry != null)
				{
					this.parseEntry(entry, s);
				}

				break;
			}

			case STREAM:
				policy.putItem(e.userName, this.readSectorChain(e.userPermissions, (int)e.fileIdOffset, (int)e.fileIdOffset, false));
				break;

			case NONE:
				return;

			default:
				throw new IllegalStateException(Baloo.decodeString(""));
		}

		EncryptionHeader sid = this.directoryTable.getSibling(e, e.ownerPermissions);
		if (sid != null)
		{
			this.parseEntry(sid, policy);
		}

		sid = this.directoryTable.getSibling(e, e.ownerHash);
		if (sid != null)
		{
			this.parseEntry(sid, policy);
		}
	}

	/**
	 * Verifies FAT sectors: at least one of the first entries must be non-zero.
	 */
	private void verifyFatSectors()
	{
		long sectorID = 0;
		int maxFATCheck = Math.min(10, this.fatStream.count());

		while ((sectorID & 0xffffffffL) < maxFATCheck)
		{
			if ((this.fatStream.getAt(sectorID) & 0xffffffffL) != 0)
			{
				return;
			}

			sectorID++;
		}

		throw new IllegalStateException(Baloo.decodeString(""));
	}

	/**
	 * Initializes the specified main stream.
	 *
	 * @param mainStream The main stream.
	 */
	private void initialize(InputSource mainStream)
	{
		this.mainStream = mainStream;

		this.mainStream.setPosition(0);

		this.directory = new FileHeader3(new InputReader(this.mainStream, CodePageEncoding.utf16LE()));

		this.fatStream = new CipherStream4(this.mainStream, this.directory);
		this.fatStream.decryptStream();

		this.verifyFatSectors();

		this.miniFat = new LongTable(
			this.readSectorChain(
				this.directory.dataOffset,
				this.directory.getSizeInBytes(),
				this.directory.getSizeInBytes(),
				true));

		this.createDirectoryChains();
	}

	/**
	 * Creates the directory sector chains.
	 */
	private void createDirectoryChains()
	{
		this.directoryTable = new DirectoryTable();

		InputReader reader = new InputReader(this.mainStream, CodePageEncoding.utf16LE());

		long currectSector = this.directory.firstOffset;

		SectorSet inspectedSectors = new SectorSet();

		while (currectSector != 4294967294L)
		{
			this.mainStream.setPosition(SectorUtil.toByteOffset(currectSector, true));

			for (int i = 0; i < 4; i++)
			{
				this.directoryTable.addNode(new EncryptionHeader(reader));
			}

			inspectedSectors.add(currectSector);

			currectSector = this.fatStream.getAt(currectSector);
			// a sector seen before means the chain loops
			if (inspectedSectors.contains(currectSector))
			{
				throw new IllegalStateException(AnnotationEndStyle.decodeString(""));
			}
		}
	}

	/**
	 * Builds the tree.
	 *
	 * @param policy The storage.
	 * @param e      The entry.
	 */
	private void buildTree(PolicyTree policy, EncryptionHeader e)
	{
		EncryptionHeader dirEntry = e;
		if (dirEntry == null)
		{
			dirEntry = new EncryptionHeader(AnnotationEndStyle.decodeString(""), true, policy.getPolicy());
			this.directoryTable.addNode(dirEntry);
		}

		if (policy.size() > 0)
		{
			dirEntry.userHash = this.directoryTable.getCount();
		}

		for (int i = 0; i < policy.size(); i++)
		{
			String vectorName = (String)policy.getKey(i);
			Object item = policy.getByIndex(i);

			EncryptionHeader newEntry;
			if (item instanceof PolicyTree)
			{
				PolicyTree s = (PolicyTree)item;

				newEntry = new EncryptionHeader(vectorName, false, s.getPolicy());

				this.directoryTable.addNode(newEntry);

				this.buildTree(s, newEntry);
			}
			else if (item instanceof InputSource)
			{
				InputSource stream = (InputSource)item;

				newEntry = new EncryptionHeader(vectorName, EntryType.STREAM, stream.getSize());
				this.directoryTable.addNode(newEntry);

				newEntry.userPermissions = this.allocateStreamSectors(stream, false);
			}
			else
			{
				throw new IllegalStateException(Baloo.decodeString(""));
			}

			if (i < policy.size() - 1)
			{
				newEntry.ownerHash = this.directoryTable.getCount();
			}
		}
	}

	/**
	 * Allocates the stream sectors.
	 *
	 * @param stream             The stream.
	 * @param forceLargeSectors  if set to <c>true</c> [force large sectors].
	 * @return The index of the first sector.
	 */
	private long allocateStreamSectors(InputSource stream, boolean forceLargeSectors)
	{
		int[] sectorCount = new int[] { 0 };
		long resultSector = this.allocateSectors(stream, forceLargeSectors, sectorCount);
		int endSector = sectorCount[0];
		return resultSector;
	}

	/**
	 * Allocates sectors.
	 *
	 * @param stream             The stream.
	 * @param forceLargeSectors  if set to <c>true</c> [force large sectors].
	 * @param sectorCount        Receives the number of sectors.
	 * @return The index of the first sector.
	 */
	private long allocateSectors(InputSource stream, boolean forceLargeSectors, int[] sectorCount)
	{
		sectorCount[0] = 0;

		if (stream.getSize() == 0)
		{
			return 4294967294L;
		}

		boolean isLargeSectors = this.directory.exceedsSize(stream.getSize()) || forceLargeSectors;
		LongTable fat = isLargeSectors ? this.fatStream : this.miniFat;
		InputSource writeStream = (isLargeSectors ? this.mainStream : this.miniStream);
		int sectorSize = isLargeSectors ? 512 : 64;
		long startSector = SectorUtil.toSectorIndex(writeStream.getLength(), isLargeSectors);

		stream.setPosition(0);

		ByteCodec3.copyStream(stream, writeStream);

		ByteCodec3.alignStream(writeStream, sectorSize);

		sectorCount[0] = ByteCodec3.ceilDiv(stream.getSize(), sectorSize);

		for (long i = 1; (i & 0xffffffffL) < sectorCount[0]; i++)
		{
			fat.add((0xffffffffL & startSector) + (0xffffffffL & i));
		}

		fat.add(4294967294L);

		return startSector;
	}

	/**
	 * Reads the sector chain.
	 *
	 * @param firstSector        The first sector.
	 * @param streamSizeInput    The number of bytes to read.
	 * @param streamSizeOutput   The upper bound of the result length.
	 * @param forceLargeSectors  if set to <c>true</c> [force large sectors].
	 * @return The stream.
	 */
	private ByteArrayStream readSectorChain(
		long firstSector,
		int streamSizeInput,
		int streamSizeOutput,
		boolean forceLargeSectors)
	{
		int length = Math.min(streamSizeInput, streamSizeOutput);
		if (length < 0 || length > this.mainStream.getSize())
		{
			throw new IllegalStateException(Baloo.decodeString(""));
		}
		ByteArrayStream stream = new ByteArrayStream(length);
		stream.setOffset(length);

		boolean isLargeSectors = forceLargeSectors || this.directory.exceedsSize(streamSizeInput);

		if (!isLargeSectors)
		{
			EncryptionHeader root = this.directoryTable.getNode(0);
			if ((root.userPermissions != 4294967295L) && (this.miniStream == null))
			{
				this.miniStream = this.readSectorChain(
					root.userPermissions,
					(int)root.fileIdOffset,
					(int)root.fileIdOffset,
					true);
			}

			if ((this.directory.getSizeInBytes() == 0) || (this.miniStream == null))
			{
				stream.setOffset(0);
				return stream;
			}
		}

		LongTable fat = isLargeSectors
			? this.fatStream
			: this.miniFat;
		InputSource readStream = isLargeSectors
			? this.mainStream
			: this.miniStream;
		int sectorSize = isLargeSectors
			? 512
			: 64;

		long streamPosition = readStream.getLength();
		long currectSector = firstSector;
		int bytesWritten = 0;

		while ((currectSector != 4294967294L) && (currectSector != 4294967295L))
		{
			long fileOffset = SectorUtil.toByteOffset(currectSector, isLargeSectors);

			if (streamPosition != fileOffset)
			{
				readStream.setPosition(fileOffset);
				streamPosition = fileOffset;
			}

			int bytesToRead = length - bytesWritten;
			if (bytesToRead == 0)
			{
				break;
			}

			bytesToRead = Math.min(sectorSize, bytesToRead);

			int read = readStream.read(stream.getBuffer(), bytesWritten, bytesToRead);
			if (read != bytesToRead)
			{
				new Exception(Baloo.decodeString(""));
			}

			bytesWritten += bytesToRead;
			streamPosition += bytesToRead;

			currectSector = fat.getAt(currectSector);
		}

		return stream;
	}
}
