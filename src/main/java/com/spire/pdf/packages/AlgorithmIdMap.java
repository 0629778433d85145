package com.spire.pdf.packages;

public final class AlgorithmIdMap extends BidirectionalMap {
    /**
     * <p>Constructor for AlgorithmIdMap.</p>
     *
     * @param keyType a {@link java.lang.Class} object.
     * @param valueType a {@link java.lang.Class} object.
     */
    public AlgorithmIdMap(Class keyType, Class valueType) {
        super(keyType, valueType);
        
    	super.addMapping("RSA", 1L);
    	super.addMapping(RandomUtil.decodeString(""), 2L);
    	super.addMapping(ImageParams2.decryptString(""), 3L);
    	super.addMapping(RandomUtil.decodeString(""), 4L);
    	super.addMapping("", 255L);
    }
}
