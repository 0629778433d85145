/*
 * Decompresses a zlib-wrapped DEFLATE stream read from a FlateStream, as a state machine whose
 * position is kept in mode between calls. init binds the stream, builds a WindowBuffer of 1 <<
 * windowBits bytes and calls reset, which picks the start mode. inflate then consumes input byte
 * by byte through the header, an optional dictionary id and the trailer checksum, handing the
 * compressed blocks to the WindowBuffer in between. When inflate returns 2, setDictionary must
 * supply the dictionary before decoding continues. syncFlush skips ahead to a marker, and end
 * releases the window.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedPage;

/**
 * DEFLATE (zlib) 스트림 디컴프레셔
 *
 * zlib 포맷 디컴프레션 구현.
 */
public final class ZlibInflater {

    private static final int STATE_BAD = 13;
    private static final int FDICT_FLAG = 32;
    private static final int STATE_HEADER_FLAGS = 2;
    private static final int STATE_CHECKSUM_LOW = 5;
    private static final int STATE_STORED_LEN = 11;
    private static final int STATE_TRAILER_BYTE_2 = 8;
    private static final int STATE_DONE = 8;
    private static final int STATE_CHECKSUM_HIGH = 3;
    private static final int STATE_CHECKSUM_MID = 10;
    private static final int STATE_CHECKSUM_MID2 = 4;
    private static final int STATE_SYNC = 7;
    private static final int STATE_FINISHED = 12;
    private static final int STATE_DONE_FLAG = 9;
    private static final int STATE_METHOD = 0;
    private static final int STATE_NEED_DICT = 6;
    private static final int STATE_FLAGS = 1;
    private static byte[] SYNC_BYTES = {};
    /**
     * The first header byte, kept so the second byte can be checked against it.
     */
    public int currentByte;
    /**
     * Base-2 log of the window size, 8 to 15. A stream header asking for a larger window is
     * rejected.
     */
    public int windowBits;
    /**
     * Decoder state: 0 and 1 read the header, 2 to 6 handle the dictionary id, 7 decodes blocks, 8
     * to 11 read the trailer, 12 is finished and 13 is the error state.
     */
    public int mode;
    public WindowBuffer window;
    /**
     * Number of marker bytes matched so far by syncFlush; error paths also set it.
     */
    public int markerMatched;
    public FlateStream input;
    /**
     * Accumulates a four-byte value, most significant byte first: first the dictionary id, later
     * the trailer checksum.
     */
    public long checksum;
    /**
     * true means the zlib header and trailer are parsed. false starts at block decoding and
     * finishes without reading a trailer.
     */
    private boolean nowrap;
    /**
     * One-element array handed to the window as its checksum target. Its low 32 bits are compared
     * with the trailer.
     */
    public long[] expectedChecksum;

    /**
     * 기본 생성자 (헤더와 체크섬 처리)
     */
    public ZlibInflater() {
        // The default decoder parses the header and trailer.
        this.nowrap = true;
        this.expectedChecksum = new long[1];
    }

    /**
     * nowrap 옵션 지정 생성자
     *
     * @param nowrap true면 zlib 헤더와 체크섬을 처리한다
     */
    public ZlibInflater(boolean nowrap) {
        this.nowrap = true;
        this.expectedChecksum = new long[1];
        // The earlier true assignment is overwritten by the argument.
        this.nowrap = nowrap;
    }

    /**
     * 상태를 재설정한다.
     *
     * @return 항상 0(Z_OK)
     */
    public int reset() {
        // Clears the byte totals and error label, then restarts at the header (mode 0) or, without
        // header parsing, at block decoding (mode 7). It dereferences input and window, so init
        // must have run first.
        FlateStream stream = this.input;
        this.input.totalOut = 0L;
        stream.totalIn = 0L;
        this.input.label = null;
        this.mode = this.isNowrap() ? 0 : 7;
        // Detaches expectedChecksum from the window until inflate sets it again at the end of the
        // block stage.
        this.window.setChecksumTarget(null);
        return 0;
    }

    /**
     * 압축을 해제한다.
     *
     * @param flush 플러시 모드
     * @return 상태 코드
     */
    public int inflate(int flush) {
        if (this.input.inBuffer == null) {
            try {
                throw new CryptoException2(StyleKeys.decodeString(""));
            } catch (CryptoException2 e) {
                e.printStackTrace();
            }
        }

        // With flush 4, a call that consumes input but doesn't finish reports -5 instead of 0. r
        // starts at -5, so a call that finds no input at all also returns -5.
        int ret = flush == 4 ? -5 : 0;

        int r;
        // Cases without break fall into the next one, so several states can run in one pass. A
        // state returns when input runs out, leaving mode set so the next call resumes there.
        for (r = -5; true; ) {
            switch (this.mode) {
                case 0:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.currentByte = this.input.inBuffer[this.input.inOffset++] & 255;
                    // The low four bits of the first byte must be 8. The high four bits plus 8
                    // give the stream's window log: 0x78 gives 7 + 8 = 15, which must not exceed
                    // windowBits.
                    if ((this.currentByte & 15) != 8) {
                        this.mode = 13;
                        this.input.label = StringUtils2.format(FixedPage.decodeText(""), this.currentByte);
                        this.markerMatched = 5;
                        continue;
                    } else if ((this.currentByte >> 4) + 8 > this.windowBits) {
                        this.mode = 13;
                        this.input.label = StringUtils2.format(StyleKeys.decodeString(""), (this.currentByte >> 4) + 8);
                        this.markerMatched = 5;
                        continue;
                    } else {
                        this.mode = 1;
                        r = ret;
                    }

                case 1:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    int flagByte = this.input.inBuffer[this.input.inOffset++] & 255;
                    // The two header bytes, read as one 16-bit number, must be a multiple of 31:
                    // 0x78 0x9C gives 30876 = 31 × 996. Bit 32 of the flag byte says a dictionary
                    // id follows; 0x9C lacks it, so decoding goes to mode 7.
                    if (((this.currentByte << 8) + flagByte) % 31 != 0) {
                        this.mode = 13;
                        this.input.label = "";
                        this.markerMatched = 5;
                        continue;
                    } else if ((flagByte & 32) == 0) {
                        this.mode = 7;
                        r = ret;
                        continue;
                    } else {
                        this.mode = 2;
                        r = ret;
                    }

                case 2:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    // Modes 2 to 5 read the dictionary id most significant byte first, each byte
                    // shifted and masked into its place. A call that runs out of input resumes at
                    // the next byte.
                    this.checksum = (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 24 & 0xFF000000L;
                    this.mode = 3;
                case 3:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 16 & 16711680L;
                    this.mode = 4;
                case 4:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 8 & 65280L;
                    this.mode = 5;
                case 5:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    this.input.inAvailable--;
                    this.input.totalIn++;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255 & 255) & 255L;
                    // Returning 2, with the id in input.checksum, tells the caller to call
                    // setDictionary, which checks the id and moves on to mode 7.
                    r = 2;
                    this.input.checksum = this.checksum;
                    this.mode = 6;
                    return r;
                case 6:
                    // Reaching this state means inflate was called again without setDictionary. It
                    // switches to the error state and returns -2.
                    this.mode = 13;
                    this.input.label = "";
                    this.markerMatched = 0;
                    r = -2;
                    return r;
                case 7:
                    // The window decodes the compressed blocks: -3 marks bad data, 1 means the
                    // last block ended, and any other code is passed back to the caller.
                    r = this.window.process(r);
                    if (r == -3) {
                        this.mode = 13;
                        this.markerMatched = 0;
                        continue;
                    }

                    if (r == 0) {
                        r = ret;
                    }

                    if (r != 1) {
                        return r;
                    }

                    r = ret;
                    // Once the blocks are done, the window receives expectedChecksum, whose value
                    // is compared with the trailer read next.
                    this.window.setChecksumTarget(this.expectedChecksum);
                    if (!this.isNowrap()) {
                        this.mode = 12;
                        continue;
                    }

                    this.mode = 8;
                case 8:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    // The trailer checksum is read most significant byte first, like the
                    // dictionary id.
                    this.checksum = (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 24 & -16777216;
                    this.mode = 9;
                case 9:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 16 & 16711680L;
                    this.mode = 10;
                case 10:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255 & 255) << 8 & 65280L;
                    this.mode = 11;
                case 11:
                    if (this.input.inAvailable == 0) {
                        return r;
                    }

                    r = ret;
                    --this.input.inAvailable;
                    ++this.input.totalIn;
                    this.checksum += (this.input.inBuffer[this.input.inOffset++] & 255) & 255L;
                    // Only the low 32 bits are compared, so the sign extension that the int mask
                    // in mode 8 gives a first byte of 0x80 or above does not affect the check.
                    if ((int) this.expectedChecksum[0] != (int) this.checksum) {
                        this.mode = 13;
                        this.input.label = "";
                        this.markerMatched = 5;
                        continue;
                    }

                    this.mode = 12;
                    // A matching trailer ends the stream; later calls return 1 from mode 12
                    // without reading input.
                    return 1;
                case 12:
                    return 1;
                case 13:
                    try {
                        // The message is built from the label that the failing state stored in
                        // input.label.
                        throw new CryptoException2(StringUtils2.format(FixedPage.decodeText(""), this.input.label));
                    } catch (CryptoException2 e) {
                        e.printStackTrace();
                    }
                    // 오류 상태에서도 아래의 예외 기록으로 이어진다
                default:
                    try {
                        throw new CryptoException2(StyleKeys.decodeString(""));
                    } catch (CryptoException2 e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * 입력에서 동기화 지점을 찾는다.
     *
     * @return 0, 입력이 없으면 -5, 찾지 못하면 -3
     */
    public int syncFlush() {
        int r = 0;
        // markerMatched is reset only when entering the error state, so a marker split across
        // calls keeps its partial match while mode stays 13.
        if (this.mode != 13) {
            this.mode = 13;
            this.markerMatched = 0;
        }

        int available = this.input.inAvailable;
        if (available == 0) {
            // With no input, the mode is still switched to 13 and -5 is returned.
            r = -5;
        } else {
            int n;
            int i;
            for (n = this.input.inOffset; available != 0 && this.markerMatched < 4; ++n) {
                // A byte equal to the next marker byte extends the match. A non-matching zero byte
                // sets the count to 4 minus the count so far, and any other byte starts over at 0.
                if (this.input.inBuffer[n] == SYNC_BYTES[this.markerMatched]) {
                    i = this.markerMatched + 1;
                } else if (this.input.inBuffer[n] != 0) {
                    i = 0;
                } else {
                    i = 4 - this.markerMatched;
                }

                this.markerMatched = i;
                --available;
            }

            FlateStream stream = this.input;
            // Every scanned byte is consumed and counted, whether or not the marker was found.
            stream.totalIn += (long) (n - this.input.inOffset);
            this.input.inOffset = n;
            this.input.inAvailable = available;
            if (this.markerMatched != 4) {
                r = -3;
            } else {
                // reset would zero the byte totals, so they are saved and put back. Decoding
                // resumes at mode 7, past the header.
                long totalIn = this.input.totalIn;
                long totalOut = this.input.totalOut;
                this.reset();
                this.input.totalIn = totalIn;
                this.input.totalOut = totalOut;
                this.mode = 7;
            }
        }

        return r;
    }

    /**
     * 윈도 버퍼를 해제한다.
     * @return 항상 0(Z_OK)
     */
    public int end() {
        // A second call finds window null and only returns 0.
        if (this.window != null) {
            this.window.release();
        }

        this.window = null;
        return 0;
    }

    public boolean isNowrap() {
        return this.nowrap;
    }

    /**
     * 입력 스트림과 윈도 크기로 초기화한다.
     *
     * @param stream     FlateStream
     * @param windowBits 윈도 크기의 log2 값 (8~15)
     * @return 항상 0
     */
    public int init(FlateStream stream, int windowBits) {
        // The window gets this decoder as owner only when headers are parsed; otherwise it gets
        // null.
        ZlibInflater noOwner = null;
        this.input = stream;
        this.input.label = null;
        this.window = null;
        // Window logs outside 8 to 15 release any window and are reported through a caught
        // CryptoException2 whose stack trace is printed.
        if (windowBits < 8 || windowBits > 15) {
            this.end();

            try {
                throw new CryptoException2(FixedPage.decodeText(""));
            } catch (CryptoException2 e) {
                e.printStackTrace();
            }
        }
        this.windowBits = windowBits;
        // The window holds 1 << windowBits bytes, 32768 for windowBits 15.
        this.window = new WindowBuffer(stream, this.isNowrap() ? this : noOwner, 1 << windowBits);
        // reset touches the window, so the window must exist before reset runs.
        this.reset();
        return 0;
    }

    /**
     * 프리셋 사전을 설정한다.
     *
     * @param dictionary 사전 바이트
     * @return 0, 체크섬이 맞지 않으면 -3
     */
    public int setDictionary(byte[] dictionary) {

        int result = 0;
        byte[] dict = dictionary;

        int offset = 0;
        int index = dict.length;
        // A dictionary is expected only after inflate has returned 2 and left mode at 6.
        if (this.mode != 6) {
            try {
                throw new CryptoException2(FixedPage.decodeText(""));
            } catch (CryptoException2 e) {
                e.printStackTrace();
            }
        }
        // The Adler-32 of the supplied bytes, seeded with 1, must equal the id read from the
        // header. A different dictionary returns -3 and leaves mode unchanged.
        if (Checksums.adler32(1L, dict, 0, dict.length) != input.checksum) {
            return -3;
        }

        // input.checksum is then set to the value Checksums.adler32 gives for no data.
        input.checksum = Checksums.adler32(0L, null, 0, 0);

        // Only the dictionary's tail fits: with windowBits 15 and a 40000-byte dictionary, index
        // becomes 32767 and offset 7233, so the last 32767 bytes are fed.
        if (index >= (1 << this.windowBits)) {
            index = (1 << this.windowBits) - 1;
            offset = dict.length - index;
        }
        this.window.feedInput(dict, offset, index);
        // Decoding resumes at the compressed blocks.
        this.mode = 7;
        return result;
    }

    public void setNowrap(boolean nowrap) {
        this.nowrap = nowrap;
    }

    /**
     * The stream argument is not read; the value comes from the window.
     */
    public int getAdler(FlateStream stream) {
        return this.window.currentAdler();
    }
}
