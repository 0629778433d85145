/*
 * A pass-through filter named DCTDecode: transform returns its input unchanged, and
 * createStreamFilter wraps the source in a plain FilterDecoder.
 */
package com.spire.pdf.packages;

public class DctDecodeFilter extends ContentFilter2 {

    /**
     * 转换字节流
     *
     * @param input 要转换的数据
     * @return 转换后的数据
     */
    @Override
    public ByteArrayStream transform(ByteArrayStream input) {
        return input;
    }

    @Override
    public FilterDecoder createStreamFilter(InputSource input) {
        return new FilterDecoder(input);
    }

    @Override
    public String getName() {
        return "DCTDecode";
    }
}
