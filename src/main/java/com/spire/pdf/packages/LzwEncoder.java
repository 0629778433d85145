/*
 * Compresses a byte array with LZW, writing variable-width codes through an LzwBitWriter into an
 * in-memory stream. The dictionary maps byte sequences to code numbers. Code 1 << minCodeSize and
 * the one after it are kept for clear and end, and every code below them is a single byte value.
 * compress restarts the dictionary, writes a clear code, then emits the code of each longest known
 * sequence while adding that sequence plus its next byte. addEntry widens codes up to 12 bits;
 * once the dictionary is full at 12 bits, it writes a clear code and starts over. An optional
 * listener sees every code before it is written.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 实现LZW压缩算法。
 */
public class LzwEncoder {

    // 管理字节序列到编码数的内部查找的字典。
    private final Map dictionary = new HashMap();

    // 当前代码位数。
    private int codeSize;

    // 下一个可用的代码号。
    private int nextCode = -1;

    // 初始代码位数。
    private final int minCodeSize;

    // 为true时，字典在比代码上限少一个代码时即视为已满。
    private final boolean clearOnFull;

    // 传递给位写入器的选项。
    private final int earlyChange;

    // 清除码，表示字典已重置。
    private final int clearCode;

    // 指示压缩流结束的代码。
    private final int endCode;

    // 可选的代码监听器。
    private final LzwListener listener;

    /**
     * 构造一个LZW编码器。
     *
     * @param minCodeSize 初始代码位数。
     * @param earlyChange 传递给位写入器的选项。
     * @param clearOnFull 为true时，字典在比代码上限少一个代码时即视为已满。
     */
    public LzwEncoder(final int minCodeSize, final int earlyChange,
                      final boolean clearOnFull) {

        //委托给另一个构造函数。
        this(minCodeSize, earlyChange, clearOnFull, null);
    }

    /**
     * 构造一个LZW编码器。
     *
     * @param minCodeSize   初始代码位数。
     * @param earlyChange   传递给位写入器的选项。
     * @param clearOnFull   为true时，字典在比代码上限少一个代码时即视为已满。
     * @param listenerClass 接收所写代码的监听器。
     *                      这个参数可以是null。
     */
    public LzwEncoder(final int minCodeSize, final int earlyChange,
                      final boolean clearOnFull, final LzwListener listenerClass) {

        // 保存对监听器对象的引用。
        listener = listenerClass;

        // 存储剩余参数。
        this.earlyChange = earlyChange;
        this.clearOnFull = clearOnFull;
        this.minCodeSize = minCodeSize;

        // 计算特殊代码。
        clearCode = 1 << minCodeSize;
        // With minCodeSize 8 the clear code is 256 and the end code 257, so ordinary entries start
        // at 258.
        endCode = clearCode + 1;

        // 通知监听者特殊代码。
        if (listenerClass != null) {
            // The listener learns both special codes here, before any compression starts.
            listenerClass.initialize(clearCode, endCode);
        }

        // 重置字典。
        resetDictionary();
    }

    /**
     * 将字节数组压缩为LZW压缩的字节数组。
     *
     * @param uncompressed 要压缩的字节数组。
     * @return 压缩的字节数组。
     */
    public byte[] compress(final byte[] uncompressed) throws IOException {

        // 序列开始索引。
        int startIndex = 0;

        // 序列长度。
        int sequenceLength = 0;

        // 创建输出流。
        final ByteArrayOutputStream outputStream
                = new ByteArrayOutputStream(uncompressed.length);

        // 创建位写入器。
        final LzwBitWriter encoded = new LzwBitWriter(outputStream, earlyChange);

        // 重置字典。
        resetDictionary();

        // 重新启动字典。
        restartDictionary();

        // 写入初始清除码。
        writeClear(encoded);

        // 逐字节扩展当前序列，直到它不在字典中为止。
        for (int i = 0; i < uncompressed.length; ++i) {

            // 序列存在吗?
            if (containsSequence(uncompressed, startIndex,
                    sequenceLength + 1)) {

                // 增长序列。
                ++sequenceLength;

            } else {
                // 检索和写入查找代码。
                writeIndex(encoded, lookupCode(uncompressed, startIndex, sequenceLength));

                // 将新序列添加到字典中。
                addSequence(encoded, uncompressed, startIndex, sequenceLength + 1);

                // 移动到下一个序列。
                sequenceLength = 1;
                // The byte that broke the match starts the next sequence on its own, hence length
                // 1. When addEntry restarted the dictionary, the longer sequence was not stored
                // and matching resumes against the fresh base table.
                startIndex = i;
            }
        }

        // 编码最后一个序列。
        writeIndex(encoded, lookupCode(uncompressed, startIndex, sequenceLength));

        // 解码器读结束码之前已为最后一个序列添加条目，码长须像添加条目时那样增长。
        if (nextCode == (clearOnFull ? (1 << codeSize) - 1 : 1 << codeSize)) {
            // For example, with clearOnFull false, 9-bit codes and nextCode 512, the end code goes
            // out in 10 bits.
            increaseCodeSize();
        }

        // 写入结束码。
        writeEnd(encoded);

        // 刷新剩余的位。
        encoded.flush();

        // 返回压缩后的字节。
        return outputStream.toByteArray();
    }

    /**
     * Returns the code stored for the given slice of the input; a slice with no entry throws
     * IOException.
     */
    private final int lookupCode(final byte[] image, final int start,
                                 final int length) throws IOException {

        final Object key = makeKey(image, start, length);
        final Object object = dictionary.get(key);
        if (object == null) {
            throw new IOException(
                    ValueTypeBase.decodeString(""));
        }
        return ((Integer) object).intValue();
    }

    /**
     * Passes on addEntry's result, which is true when the dictionary restarted and the sequence
     * was not stored.
     */
    private final boolean addSequence(final LzwBitWriter encoded,
                                      final byte[] uncompressed, final int start, final int length)
            throws IOException {

        // 构造键并将其添加到字典中。
        return addEntry(encoded, makeKey(uncompressed, start, length));
    }

    private final boolean containsSequence(final byte[] image,
                                           final int start, final int length) {

        final Object key = makeKey(image, start, length);
        return dictionary.containsKey(key);
    }

    /**
     * The full threshold is checked before adding: with codeSize 9 it is 512, or 511 when
     * clearOnFull is set. Below 12 bits the width grows by one and the entry is stored. At 12 bits
     * a clear code is written at the old width before restartDictionary shrinks it, and nothing is
     * stored.
     */
    private final boolean addEntry(final LzwBitWriter encoded, final Object key)
            throws IOException {

        // 当前代码位数可表示的代码数。
        final int codeMultiple = 1 << codeSize;

        // 字典满时的代码号。
        final int maxCode = clearOnFull
                ? codeMultiple - 1 : codeMultiple;

        // 是否重新启动了字典。
        boolean restart = false;

        // 字典已满?
        if (nextCode == maxCode) {

            // 代码位数还能增长?
            if (codeSize < 12) {

                // 增长代码范围。
                increaseCodeSize();

            } else {

                // 写入清除码来重新初始化字典。
                writeClear(encoded);

                // 重新启动字典。
                restartDictionary();

                // 本次是个重新开始。
                restart = true;
            }
        }

        // 未重新启动时添加新条目。
        if (!restart) {

            // 将这个序列加到字典的末尾。
            dictionary.put(key, new Integer(nextCode));

            // 跟踪下一个代码值。
            ++nextCode;
        }
        return restart;
    }

    /**
     * Leaves codeSize at minCodeSize + 1, for example 9 bits for minCodeSize 8, because the two
     * special codes push the base table past 1 << minCodeSize entries. resetDictionary leaves
     * nextCode at the first free code, (1 << minCodeSize) + 2.
     */
    private final void restartDictionary() {
        resetDictionary();
        increaseCodeSize();
    }

    /**
     * 重置基本压缩字典。
     */
    private final void resetDictionary() {

        // 重置字典代码大小。
        codeSize = minCodeSize;

        // 基本条目数：所有单字节值加上两个特殊代码。
        final int sizeLimit = (1 << codeSize) + 2;

        // 清除字典条目，为基本字节值加载新条目。
        // （每个代码一个字节）。
        dictionary.clear();

        // 为每个单字节值添加条目。
        for (nextCode = 0; nextCode < sizeLimit; ++nextCode) {

            // 不需要为这些特殊代码设置条目。
            if (nextCode != clearCode && nextCode != endCode) {

                // 创建字典中条目的键。
                final Object key = singleByteKey((byte) nextCode);

                // 在字典中为此基本字节创建一个条目。
                dictionary.put(key, new Integer(nextCode));
            }
        }
    }

    /**
     * The cast keeps the low eight bits, so codes 128 to 255 become the negative bytes with the
     * same bit pattern.
     */
    private final Object singleByteKey(final byte b) {
        return makeKey(new byte[]{b}, 0, 1);
    }

    private final Object makeKey(final byte[] buffer, final int start,
                                 final int length) {

        return new ByteSequenceKey(buffer, start, length);
    }

    /**
     * Writes at the current width, so a width change affects every code written after it,
     * including clear and end codes.
     */
    private final void writeCode(final LzwBitWriter encoded, final int code)
            throws IOException {

        encoded.writeBits(code, codeSize);
    }

    private final void writeClear(final LzwBitWriter encoded) throws IOException {

        if (listener != null) {
            listener.onCode(clearCode);
        }

        writeCode(encoded, clearCode);
    }

    private final void writeEnd(final LzwBitWriter encoded) throws IOException {

        if (listener != null) {
            listener.onEnd(endCode);
        }

        writeCode(encoded, endCode);
    }

    private final void writeIndex(final LzwBitWriter encoded, final int index)
            throws IOException {

        if (listener != null) {
            listener.onCode(index);
        }

        writeCode(encoded, index);
    }

    /**
     * Caps the width at 12 bits; a full 12-bit dictionary is handled by the restart branch in
     * addEntry.
     */
    private final void increaseCodeSize() {

        // 为下一个编码值调整编码大小。
        if (codeSize != 12) {
            ++codeSize;
        }
    }
    /**
     * Uses the same backward, alternating XOR as the other helpers, with 63 and 116.
     */
    public static String  decodeString(Object var){
        String str=(String)var;
        int size = str.length();
        char[] arr = new char[size];
        int i = size-1;
        while(i >= 0){
            int j = str.charAt(i);
            arr[i--] = (char)(j ^ Integer.parseInt("63"));
            if(i < 0){
                break;
            }
            j = str.charAt(i);
            arr[i--] = (char)(j ^ Integer.parseInt("116"));
        }
        return new String(arr);
    }

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String decode(String value) {
        return value;
    }
}
