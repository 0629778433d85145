/*
 * A bidirectional map preloaded with eight text-to-Long pairs whose values are 0 through 6 and
 * then 255. Most keys come at run time from two different string decoders.
 */
package com.spire.pdf.packages;

public final class LongNameMap
  extends BidirectionalMap
{
  public LongNameMap(Class keyType, Class valueType)
  {
    super(keyType, valueType);
    
    addMapping("", Long.valueOf(0L));
    
    addMapping(Messages4.decodeString(""), Long.valueOf(1L));
    
    addMapping(ContentException.xorText(""), Long.valueOf(2L));
    
    addMapping(Messages4.decodeString(""), Long.valueOf(3L));
    
    addMapping(ContentException.xorText(""), Long.valueOf(4L));
    
    addMapping(Messages4.decodeString(""), Long.valueOf(5L));
    
    addMapping(ContentException.xorText(""), Long.valueOf(6L));
    
    addMapping(Messages4.decodeString(""), Long.valueOf(255L));
  }
}
