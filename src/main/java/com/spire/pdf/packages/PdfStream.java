/*
 * Holds a PDF stream object: the dictionary entries inherited from PdfDictionary5 plus a byte
 * buffer with the stream content. Writing goes through writeTo, which runs prepareData to apply
 * Flate compression according to the document's compression level. It then encrypts through the
 * document's standard security handler, sets Length to the final byte count and emits the entries,
 * the data and the stream keywords. Reading goes the other way: loadFromSource decrypts the
 * content once, and getDecodedBytes or applyFilters run each name of the Filter entry through
 * decodeWith, createFilter and applyPredictor. The pendingFilter flag records whether the buffer
 * holds unencoded content that writeTo must still compress, and so ties the buffer to the Filter
 * entry.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;

import java.io.UnsupportedEncodingException;

public class PdfStream extends PdfDictionary5 implements OwnedObject
{
    private static final String STREAM_KEYWORD = "stream";
    private static final String END_STREAM_KEYWORD = "endstream";
    private static final KeywordTable FILTER_NAMES;
    /**
     * The stream content; setBuffer, loadRawBytes and freeData dispose the old buffer before
     * replacing it, and dispose sets it to null.
     */
    private ByteArrayStream buffer;
    private EncryptionMode mode;
    /**
     * Set on the first loadFromSource call that has a handler, so the content is decrypted at most
     * once.
     */
    private boolean loaded;
    /**
     * Set by disableDecryption; when true, encryptData returns the content without encrypting it.
     */
    private boolean encryptionDisabled;
    /**
     * True when the buffer holds content with no Filter yet that is to be Flate-compressed when
     * written; false when the buffer already holds the encoded bytes the Filter entry describes.
     */
    private boolean pendingFilter;
    
    public PdfStream() {
        this.mode = EncryptionMode.None;
        this.buffer = new ByteArrayStream();
        // A new, empty stream starts unencoded, so writing it may compress it.
        this.pendingFilter = true;
    }
    
    public PdfStream(final ByteArrayStream buffer) {
        this.mode = EncryptionMode.None;
        this.buffer = buffer;
        this.pendingFilter = true;
    }
    
    /**
     * The content is taken as already encoded the way the copied dictionary says, so pendingFilter
     * is false and writing adds no second Flate pass.
     */
    public PdfStream(final PdfDictionary5 pdfDictionary, final byte[] array) {
        super(pdfDictionary);
        this.mode = EncryptionMode.None;
        this.buffer = new ByteArrayStream(array.length);
        this.setContent(array);
        this.pendingFilter = false;
    }
    
    /**
     * Encrypts with the document's standard handler using the object store's primary value, but
     * only where the handler says encryption applies; this call passes true, while loadFromSource
     * passes false on its decrypt path.
     */
    private byte[] encryptData(final byte[] array, final PdfSink pdfSink) {
        final PdfDocumentBase document = pdfSink.getDocument();
        final PdfStandardSecurityHandler standardHandler = document.getSecurity().getStandardHandler();
        if (standardHandler.isEncryptionApplicable() && !this.encryptionDisabled) {
            return standardHandler.encryptObjectData(document.getObjectStore().primary, array, true);
        }
        return array;
    }
    
    /**
     * Reads the whole source from position 0 into one array. The size is getLength, or getSize
     * when the length is 0, and useSize forces getSize; the size is cast to int. Afterwards the
     * position is set to the length read at the start.
     */
    public static byte[] readStream(final InputSource inputSource, final boolean useSize) {
        if (inputSource == null) {
            throw new NullPointerException("stream");
        }
        final long length = inputSource.getLength();
        long size;
        if (inputSource.getLength() != 0L) {
            size = inputSource.getLength();
        }
        else {
            size = inputSource.getSize();
        }
        if (useSize) {
            size = inputSource.getSize();
        }
        final byte[] array = new byte[(int)size];
        inputSource.setPosition(0L);
        inputSource.read(array, 0, (int)size);
        inputSource.setPosition(length);
        return array;
    }
    
    /**
     * Unlike prepareData, ignores the document's compression level: pending content is
     * Flate-encoded at Normal and FlateDecode is prepended to Filter, while content already
     * encoded is returned as it is.
     */
    private byte[] compressData(final PdfSink pdfSink) {
        byte[] rawBytes = this.getRawBytes();
        if (this.pendingFilter) {
            rawBytes = new FlateEncoder(PdfCompressionLevel.Normal).encodeBytes(rawBytes);
            this.addFilter("FlateDecode");
        }
        return rawBytes;
    }
    
    private boolean isRemovableFilter(final String filter) {
        return "LZWDecode".equals(filter) || "".equals(filter);
    }
    
    /**
     * Chooses the bytes writeTo puts out. For a PdfNewDocument with conformance Pdf_A_1_B or
     * Pdf_X_1_A_2001, a Filter containing LZWDecode is undone first. With a compression level
     * other than None, pending non-empty content is Flate-encoded at that level. With None, a new
     * document outside those two conformances still Flate-encodes a stream whose Subtype is Image
     * and that has no Filter. Otherwise the raw bytes go out unchanged.
     */
    private byte[] prepareData(final PdfSink pdfSink) {
        PdfCompressionLevel pdfCompressionLevel = PdfCompressionLevel.None;
        if (pdfSink.getDocument() != null) {
            pdfCompressionLevel = pdfSink.getDocument().getCompressionLevel();
            if (pdfSink.getDocument() instanceof PdfNewDocument) {
                final PdfNewDocument pdfNewDocument = TypeUtil.cast(pdfSink.getDocument(), PdfNewDocument.class);
                if (pdfNewDocument.getConformance() == PdfConformanceLevel.Pdf_A_1_B || pdfNewDocument.getConformance() == PdfConformanceLevel.Pdf_X_1_A_2001) {
                    this.removeIdentityFilter();
                }
            }
        }
        final boolean compress = pdfCompressionLevel != PdfCompressionLevel.None;
        byte[] rawBytes = this.getRawBytes();
        // An empty stream is written without a Filter.
        if (compress && this.pendingFilter && this.getRawBytes().length > 0) {
            rawBytes = new FlateEncoder(pdfCompressionLevel).encodeBytes(rawBytes);
            this.addFilter("FlateDecode");
        }
        else if (!compress && pdfSink.getDocument() instanceof PdfNewDocument) {
            final PdfNewDocument pdfNewDocument2 = TypeUtil.cast(pdfSink.getDocument(), PdfNewDocument.class);
            if (pdfNewDocument2.getConformance() != PdfConformanceLevel.Pdf_A_1_B && pdfNewDocument2.getConformance() != PdfConformanceLevel.Pdf_X_1_A_2001 && !this.containsKey("Filter") && this.containsKey("Subtype")) {
                final PdfName obj = TypeUtil.cast(this.getEntry("Subtype"), PdfName.class);
                if (obj != null && "Image".equals(obj.getName())) {
                    rawBytes = new FlateEncoder(PdfCompressionLevel.Normal).encodeBytes(rawBytes);
                    this.addFilter("FlateDecode");
                }
            }
        }
        return rawBytes;
    }
    
    /**
     * Reads the raw bytes with readRawStream and passes them through CodePageEncoding.transcode
     * with the UTF-16 little-endian and big-endian encodings.
     */
    public static byte[] readDecodedStream(final InputSource inputSource) {
        return CodePageEncoding.transcode(CodePageEncoding.utf16LE(), CodePageEncoding.utf16BE(), readRawStream(inputSource));
    }
    
    /**
     * Replaces a one-element Filter array by its single name, so [/FlateDecode] becomes
     * /FlateDecode; other arrays and bare names stay as they are.
     */
    private void collapseFilterArray() {
        final PdfArray2 pdfArray = TypeUtil.cast(this.getEntry("Filter"), PdfArray2.class);
        if (pdfArray != null && pdfArray.size() == 1) {
            this.putEntry("Filter", pdfArray.getItem(0));
        }
    }
    
    /**
     * Prepends the filter so it is the first one decoded, since decoding walks Filter in array
     * order. An absent Filter becomes the bare name, and a single name becomes an array: adding
     * FlateDecode to /DCTDecode gives [/FlateDecode /DCTDecode]. An indirect Filter is resolved
     * first, and an existing array is changed in place.
     */
    private void addFilter(final String filter) {
        PdfObject3 entry = this.getEntry("Filter");
        if (entry instanceof PdfReference2) {
            entry = TypeUtil.cast(entry, PdfReference2.class).resolve();
        }
        PdfArray2 array = TypeUtil.cast(entry, PdfArray2.class);
        final PdfName pdfName = TypeUtil.cast(entry, PdfName.class);
        if (pdfName != null) {
            array = new PdfArray2();
            array.insert(0, pdfName);
            this.putEntry("Filter", array);
        }
        final PdfName pdfName2 = new PdfName(filter);
        if (array == null) {
            this.putEntry("Filter", pdfName2);
        }
        else {
            array.insert(0, pdfName2);
        }
    }
    
    public static byte[] readRawStream(final InputSource inputSource) {
        if (inputSource == null) {
            throw new NullPointerException("stream");
        }
        return readStream(inputSource, false);
    }
    
    /**
     * Undoes a predictor after Flate decoding, while any other filter's output passes through. The
     * parameters come from DecodeParms, which may be one dictionary or an array with one entry per
     * filter.
     */
    private byte[] applyPredictor(byte[] array, final String filter, final int index) {
        if ("FlateDecode".equals(filter)) {
            PdfObject3 entry = this.getEntry("DecodeParms");
            if (entry instanceof PdfReference2) {
                entry = TypeUtil.cast(entry, PdfReference2.class).resolve();
            }
            if (entry == null || entry instanceof SecurityState || (entry instanceof PdfArray2 && TypeUtil.cast(entry, PdfArray2.class).size() == 0)) {
                return array;
            }
            final PdfDictionary5 pdfDictionary = TypeUtil.cast(entry, PdfDictionary5.class);
            final PdfArray2 array2 = TypeUtil.cast(entry, PdfArray2.class);
            final PdfArray2 filters = TypeUtil.cast(ObjectResolver.resolve(this.getEntry("Filter")), PdfArray2.class);
            // An explicit index wins; otherwise, with both DecodeParms and Filter as arrays, the
            // filter's position in Filter is used, falling back to 0 when it is not found.
            final int at = index >= 0 ? index : array2 != null && filters != null ? Math.max(0, filters.indexOf(new PdfName(filter))) : 0;
            final PdfObject3 item = array2 != null ? ObjectResolver.resolve(array2.getItem(at)) : null;
            if (pdfDictionary == null && array2 == null) {
                throw new PdfParseException("Invalid/Unknown/Unsupported format");
            }
            int predictor = 0;
            if (pdfDictionary != null && pdfDictionary.containsKey("Predictor")) {
                predictor = TypeUtil.cast(pdfDictionary.getEntry("Predictor"), PdfNumber2.class).intValue();
            }
            else if (array2 != null && !(item instanceof SecurityState) && TypeUtil.cast(item, PdfDictionary5.class).containsKey("Predictor")) {
                predictor = TypeUtil.cast(item, PdfDictionary5.class).getInt("Predictor");
            }
            else {
                // No Predictor entry means predictor 1, which leaves the data as it is.
                predictor = 1;
            }
            if (predictor != 1) {
                if (predictor == 2) {
                    throw new PdfParseException(PrimaryLabels.label(""));
                }
                // Besides 1, only predictors 3 to 15 get past these checks.
                if (predictor >= 16 || predictor <= 2) {
                    throw new PdfParseException(ArgumentMessages2.message("") + Integer.toString(predictor));
                }
                final PdfDictionary5 parms = pdfDictionary != null ? pdfDictionary : TypeUtil.cast(item, PdfDictionary5.class);
                final PdfObject3 colors = parms.getEntry("Colors");
                final int intValue = colors != null ? TypeUtil.cast(colors, PdfNumber2.class).intValue() : 1;
                final PdfObject3 columns = parms.getEntry("Columns");
                final int intValue2 = columns != null ? TypeUtil.cast(columns, PdfNumber2.class).intValue() : 1;
                final PdfObject3 bitsPerComponent = parms.getEntry("BitsPerComponent");
                final int intValue3 = bitsPerComponent != null ? TypeUtil.cast(bitsPerComponent, PdfNumber2.class).intValue() : 8;
                // Bytes per row are Columns times Colors times BitsPerComponent, rounded up to
                // whole bytes, with defaults 1, 1 and 8. Columns 100, Colors 3 and
                // BitsPerComponent 8 give (2400 + 7) / 8 = 300, and the defaults give 1.
                array = new PngPredictor((intValue2 * intValue * intValue3 + 7) / 8, intValue3, intValue).decode(array);
            }
        }
        return array;
    }
    
    /**
     * Maps the name's position in FILTER_NAMES to a decoder: positions 0 and 1 give FlateEncoder,
     * 2 and 3 LzwDecoder2, 4 and 5 Ascii85Filter, 6 and 7 AsciiHexFilter; any other position
     * throws PdfParseException.
     */
    private PdfFilter createFilter(final String filter) {
        if (filter == null) {
            throw new NullPointerException("filter");
        }
        switch (PdfStream.FILTER_NAMES.indexOf(filter)) {
            case 0:
            case 1: {
                return new FlateEncoder();
            }
            case 2:
            case 3: {
                return new LzwDecoder2();
            }
            case 4:
            case 5: {
                return new Ascii85Filter();
            }
            case 6:
            case 7: {
                return new AsciiHexFilter();
            }
            default: {
                throw new PdfParseException(PrimaryLabels.label("") + filter + ArgumentMessages2.message(""));
            }
        }
    }
    
    /**
     * Decodes the content and drops Filter when the filter name, or any name in a Filter array,
     * passes isRemovableFilter; the array scan stops at the first such name. prepareData calls
     * this for the two conformance levels it checks.
     */
    private void removeIdentityFilter() {
        PdfObject3 entry = this.getEntry("Filter");
        if (entry instanceof PdfReference2) {
            entry = TypeUtil.cast(entry, PdfReference2.class).resolve();
        }
        boolean identityFilter = false;
        if (entry instanceof PdfName) {
            identityFilter = this.isRemovableFilter(TypeUtil.cast(entry, PdfName.class).getName());
        }
        else if (entry instanceof PdfArray2) {
            for (final Object item : TypeUtil.cast(entry, PdfArray2.class)) {
                final String name = TypeUtil.cast((PdfObject3)item, PdfName.class).getName();
                if (name == null) {
                    throw new PdfParseException("Invalid/Unknown/Unsupported format");
                }
                identityFilter = this.isRemovableFilter(name);
                if (identityFilter) {
                    break;
                }
            }
        }
        if (identityFilter) {
            // applyFilters decodes every filter of the chain, not only the removable one, so the
            // content ends fully unencoded and pendingFilter becomes true.
            this.applyFilters();
            this.removeEntry("Filter");
        }
    }
    
    /**
     * Disposes the current buffer before taking the new one; the stream then uses the given buffer
     * itself.
     */
    public void setBuffer(final ByteArrayStream buffer) {
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = buffer;
    }
    
    @Override
    public void writeTo(final PdfSink pdfSink) {
        // beginWrite and endWrite bracket the whole object output, around the dictionary and the
        // stream body.
        this.beginWrite(new PdfObjectHolder(pdfSink));
        byte[] data = new byte[0];
        try {
            data = this.prepareData(pdfSink);
        }
        catch (Exception ex3) {
            // A failure while preparing leaves data as the empty array, so the stream is written
            // with Length 0.
            ex3.printStackTrace();
        }
        try {
            data = this.encryptData(data, pdfSink);
        }
        catch (Exception ex2) {
            // A failure while encrypting leaves the prepared, unencrypted bytes in place.
            ex2.printStackTrace();
        }
        // Set after encryption, since Length must count the bytes actually written.
        this.putEntry("Length", new PdfNumber2(data.length));
        try {
            super.writeEntries(pdfSink, false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        pdfSink.setTitle("stream");
        pdfSink.setTitle("\r\n");
        // The data and the line break after it are left out for an empty stream, so the two
        // keywords sit on adjacent lines.
        if (data.length > 0) {
            pdfSink.setData(data);
            pdfSink.setTitle("\r\n");
        }
        pdfSink.setTitle("endstream");
        pdfSink.setTitle("\r\n");
        this.endWrite(new PdfObjectHolder(pdfSink));
        // Content still pending keeps its raw bytes in the buffer, so the Filter entry prepareData
        // may have added is removed again and the next write compresses afresh.
        if (this.pendingFilter) {
            this.removeEntry("Filter");
        }
    }
    
    /**
     * Returns the content with every filter undone while leaving the buffer and the dictionary
     * unchanged. Array filters are decoded in order, each with its position, so that the matching
     * DecodeParms entry is used.
     */
    public byte[] getDecodedBytes() {
        byte[] toByteArray = this.buffer.toByteArray();
        PdfObject3 entry = this.getEntry("Filter");
        if (entry instanceof PdfReference2) {
            entry = TypeUtil.cast(entry, PdfReference2.class).resolve();
        }
        if (entry != null) {
            if (entry instanceof PdfName) {
                final String name = TypeUtil.cast(entry, PdfName.class).getName();
                toByteArray = this.decodeWith(toByteArray, name);
            }
            else {
                if (!(entry instanceof PdfArray2)) {
                    // A Filter that is neither a name nor an array is rejected.
                    throw new PdfParseException(PrimaryLabels.label(""));
                }
                int index = 0;
                for (final Object item : TypeUtil.cast(entry, PdfArray2.class)) {
                    final String name2 = TypeUtil.cast((PdfObject3)item, PdfName.class).getName();
                    if (name2 == null) {
                        throw new PdfParseException("Invalid/Unknown/Unsupported format");
                    }
                    toByteArray = this.decodeWith(toByteArray, name2, index++);
                }
            }
        }
        return toByteArray;
    }
    
    public void writeChar(final char c) {
        // Once the buffer is at least 4194304 bytes and the write would not fit, capacity grows by
        // 51200, so a full buffer at 4194304 goes to 4245504.
        if (this.buffer.getCapacity() >= 4194304 && this.buffer.getCapacity() < this.buffer.getLength() + 1L) {
            this.buffer.setCapacity(this.buffer.getCapacity() + 51200);
        }
        this.writeString(Character.toString(c));
    }
    
    /**
     * Encodes the text as UTF-8, so a non-ASCII character takes more than one byte, and rejects
     * null and empty text; the capacity check counts characters rather than encoded bytes.
     */
    public void writeString(final String text) {
        if (this.buffer.getCapacity() >= 4194304 && this.buffer.getCapacity() < this.buffer.getLength() + text.length()) {
            this.buffer.setCapacity(this.buffer.getCapacity() + 51200);
        }
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (text.length() <= 0) {
            throw new IllegalArgumentException(ArgumentMessages2.message(""));
        }
        byte[] array = null;
        try {
            array = text.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        this.writeBytes(array);
    }
    
    public void dispose() {
        if (this.buffer != null) {
            this.buffer.dispose();
            this.buffer = null;
        }
    }
    
    public void setMode(final EncryptionMode mode) {
        this.mode = mode;
    }
    
    /**
     * Appends to the buffer and marks the object modified; an empty array is rejected.
     */
    public void writeBytes(final byte[] array) {
        if (this.buffer.getCapacity() >= 4194304 && this.buffer.getCapacity() < this.buffer.getLength() + array.length) {
            this.buffer.setCapacity(this.buffer.getCapacity() + 51200);
        }
        if (array == null) {
            throw new NullPointerException("data");
        }
        if (array.length <= 0) {
            throw new IllegalArgumentException(PrimaryLabels.label(""));
        }
        this.buffer.write(array, 0, array.length);
        this.markModified();
    }
    
    @Override
    public boolean isLoaded() {
        return this.loaded;
    }
    
    /**
     * Turns off encryption in encryptData when the stream is written; decryption in loadFromSource
     * is unaffected.
     */
    public void disableDecryption() {
        this.encryptionDisabled = true;
    }
    
    /**
     * Decrypts the content in place at most once, through the handler's encryptObjectData with the
     * given object number and false, and a null handler does nothing. A failure is printed and
     * leaves the content as it was read.
     */
    @Override
    public void loadFromSource(final PdfStandardSecurityHandler pdfStandardSecurityHandler, final long objectNumber) {
        if (pdfStandardSecurityHandler != null && !this.loaded) {
            this.loaded = true;
            boolean decrypt = true;
            // Metadata streams stay as they are when the metadata is not encrypted
            if (!pdfStandardSecurityHandler.isMetadataEncrypted() && this.containsKey("Type")) {
                final PdfName pdfName = TypeUtil.cast(this.getEntry("Type"), PdfName.class);
                if (pdfName != null && "Metadata".equals(pdfName.getName())) {
                    decrypt = false;
                }
            }
            if (decrypt) {
                try {
                    this.setContent(pdfStandardSecurityHandler.encryptObjectData(objectNumber, this.getRawBytes(), false));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    
    public byte[] decodeWith(byte[] array, final String filter) {
        return this.decodeWith(array, filter, -1);
    }

    /** Decodes with the filter that stands at the index of the filter array (-1: its first place). */
    private byte[] decodeWith(byte[] array, final String filter, final int index) {
        if (array == null) {
            throw new NullPointerException("data");
        }
        if (filter == null) {
            throw new NullPointerException("filter");
        }
        if (array.length != 0) {
            array = this.applyPredictor(this.createFilter(filter).decodeBytes(array), filter, index);
        }
        return array;
    }
    
    /**
     * Always returns false; the exception is only printed.
     */
    @Override
    public boolean hasFailed() {
        try {
            throw new Exception(ArgumentMessages2.message(""));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    public boolean isPendingFilter() {
        return this.pendingFilter;
    }
    
    /**
     * Rewinds the buffer to offset 0 before writing, so the bytes start at the beginning; the
     * Filter entry is left for the caller to match.
     */
    public void setContent(final byte[] array) {
        this.buffer.setOffset(0L);
        this.buffer.write(array, 0, array.length);
        this.markModified();
    }
    
    /**
     * Decodes the content through each filter in turn, writing every intermediate result back into
     * the buffer so the next filter reads it through getRawBytes. Filter and DecodeParms are then
     * removed and pendingFilter is set, so a later write may compress the plain bytes again.
     */
    public void applyFilters() {
        PdfObject3 entry = this.getEntry("Filter");
        if (entry instanceof PdfReference2) {
            entry = TypeUtil.cast(entry, PdfReference2.class).resolve();
        }
        if (entry != null) {
            if (entry instanceof PdfName) {
                this.setContent(this.decodeWith(this.getRawBytes(), TypeUtil.cast(entry, PdfName.class).getName()));
            }
            else {
                if (!(entry instanceof PdfArray2)) {
                    throw new PdfParseException(ArgumentMessages2.message(""));
                }
                int index = 0;
                for (final Object item : TypeUtil.cast(entry, PdfArray2.class)) {
                    final String name = TypeUtil.cast((PdfObject3)item, PdfName.class).getName();
                    if (name == null) {
                        throw new PdfParseException("Invalid/Unknown/Unsupported format");
                    }
                    this.setContent(this.decodeWith(this.getRawBytes(), name, index++));
                }
            }
        }
        this.removeEntry("Filter");
        this.removeEntry("DecodeParms");
        this.pendingFilter = true;
    }
    
    public ByteArrayStream getBuffer() {
        return this.buffer;
    }
    
    @Override
    public void reset() {
        // Rewinds the buffer and drops Filter; with pendingFilter true, the next write compresses
        // whatever content is then written.
        this.getBuffer().setOffset(0L);
        this.getBuffer().setPosition(0L);
        this.removeEntry("Filter");
        this.pendingFilter = true;
        this.markModified();
    }
    
    /**
     * Encodes pending content now, into a fresh buffer, instead of during writeTo. With
     * pendingFilter false afterwards, the write neither compresses again nor removes the
     * FlateDecode added here.
     */
    public void loadRawBytes(final PdfSink pdfSink) {
        final byte[] data = this.compressData(pdfSink);
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = new ByteArrayStream();
        this.buffer.setPosition(0L);
        this.buffer.write(data, 0, data.length);
        this.pendingFilter = false;
    }
    
    public byte[] getRawBytes() {
        return this.buffer.toByteArray();
    }
    
    public byte[] getData() {
        return this.getRawBytes();
    }

    public byte[] getBytes() {
        return this.getRawBytes();
    }

    public void setData(final byte[] array) {
        this.setContent(array);
    }

    /**
     * Makes the content ready to be read from its start. A stream read from a file has its
     * bytes (decrypted, where the file is encrypted) from the moment it is parsed, so this only
     * rewinds the buffer. A buffer a reader has closed is left as it is, for the caller to
     * take the bytes afresh.
     */
    public void load() {
        if (this.buffer != null && this.buffer.canRead()) {
            this.buffer.setPosition(0L);
        }
    }

    /** Readies the content for a reader of its bits, as {@link #load()} does. */
    public void prepare() {
        this.load();
    }

    public ByteArrayStream getInternalStream() {
        return this.buffer;
    }

    public ByteArrayStream getDataStream() {
        return this.buffer;
    }

    /** The content with its filters undone, in a stream of its own. */
    public ByteArrayStream getDecoded() {
        return new ByteArrayStream(this.getDecodedBytes());
    }

    /** Undoes the stream's filters in place, as applyFilters does. */
    public void decompress() {
        this.applyFilters();
    }

    public void decodeData() {
        this.applyFilters();
    }

    /** Drops the content, as when a new one is to be set. */
    public void freeData() {
        if (this.buffer != null) {
            this.buffer.dispose();
        }
        this.buffer = new ByteArrayStream();
    }

    public void markChanged() {
        this.markModified();
    }

    /** Whether the content is compressed with Flate when the stream is written. */
    public void setCompressed(final boolean compressed) {
        this.setPendingFilter(compressed);
    }

    public boolean isCompressed() {
        return this.pendingFilter;
    }

    public PdfName nameOf(final String name) {
        return new PdfName(name);
    }

    /**
     * Also marks the object modified, since the flag decides how the content is written.
     */
    public void setPendingFilter(final boolean pendingFilter) {
        this.pendingFilter = pendingFilter;
        this.markModified();
    }
    
    static {
        // Lookup table for createFilter, which takes the meaning of each name only from its
        // position.
        FILTER_NAMES = new KeywordTable("FlateDecode", "", "LZWDecode", "", "", "", "ASCIIHexDecode", "", "DCTDecode", "");
    }
}
