/*
 * Writes four fixed name and value pairs into the given InfoWriter in a fixed order, with the
 * names and most values taken from decoded strings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

public class NameValueWriter extends BaseCodec {

    @Override
    public void process(InfoWriter writer) {
        writer.put(PkixChainBuilder.decodeXor(""), "");
        writer.put(CollectionsUtil.decode(""), PkixChainBuilder.decodeXor(""));
        writer.put(CollectionsUtil.decode(""), "");
        writer.put(PkixChainBuilder.decodeXor(""), CollectionsUtil.decode(""));
    }

}
