/*
 * A bidirectional map filled at construction with 27 fixed pairs, each pairing a string from one
 * of two decoders with a long constant. The key and value classes go to the base before any entry
 * is added.
 */
package com.spire.pdf.packages;

public final class SignatureTable extends BidirectionalMap {

    public SignatureTable(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);

        // Keys alternate between ObjectList and Block2 decoding, and each long literal is
        // autoboxed to Long when stored.
        super.put(ObjectList.decodeString(""), 1482250784L);
        super.put(Block2.decodeString(""), 1281450528L);
        super.put(ObjectList.decodeString(""), 1282766368L);
        super.put(Block2.decodeString(""), 1497588338L);
        super.put(ObjectList.decodeString(""), 1501067552L);
        super.put(Block2.decodeString(""), 1380401696L);
        super.put(ObjectList.decodeString(""), 1196573017L);
        super.put(Block2.decodeString(""), 1213421088L);
        super.put(ObjectList.decodeString(""), 1212961568L);
        super.put(Block2.decodeString(""), 1129142603L);
        super.put(ObjectList.decodeString(""), 1129142560L);
        super.put(Block2.decodeString(""), 843271250L);
        super.put(ObjectList.decodeString(""), 860048466L);
        super.put(Block2.decodeString(""), 876825682L);
        super.put(ObjectList.decodeString(""), 893602898L);
        super.put(Block2.decodeString(""), 910380114L);
        super.put(ObjectList.decodeString(""), 927157330L);
        super.put(Block2.decodeString(""), 943934546L);
        super.put(ObjectList.decodeString(""), 960711762L);
        super.put(Block2.decodeString(""), 1094929490L);
        super.put(ObjectList.decodeString(""), 1111706706L);
        super.put(Block2.decodeString(""), 1128483922L);
        super.put(ObjectList.decodeString(""), 1145261138L);
        super.put(Block2.decodeString(""), 1162038354L);
        super.put(ObjectList.decodeString(""), 1178815570L);
        super.put(Block2.decodeString(""), 1852662636L);
        super.put(ObjectList.decodeString(""), 1061109567L);
    }
}
