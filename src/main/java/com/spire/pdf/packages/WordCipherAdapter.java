/*
 * Turns a byte row into 32-bit words for a RowSink: processWords packs every four bytes big-endian
 * into one int and passes the whole int array to the engine in a single call, together with the
 * Clone() results of the rectangle and both points.
 */
package com.spire.pdf.packages;

/**
 * Packs raw bytes into big-endian 32 bit words (int) and passes them
 * to a {@link RowSink}.
 */
public class WordCipherAdapter
    implements ByteRowSink
{
   private final RowSink engine;

   /**
    * Base constructor.
    *
    * @param intCipher  the sink that receives the words.
    */
   public WordCipherAdapter(
       RowSink intCipher)
   {
       this.engine = intCipher;
   }

    @Override
    public void processUnsupported(
    		final Rectangle source,
    		final byte[] output,
            final IntPoint4 point,
            final IntPoint4 interval,
    		final ColorPair pair){
        throw new NotImplementedException();
    }
  
    @Override
    public void processWords(
    		final Rectangle source,
    		final byte[] output,
            final IntPoint4 point,
            final IntPoint4 interval){
    	int    length = output.length;
        int    pos = 0;

        int    out = 0;
    	// The length must be a multiple of four, so no partial word is ever built.
    	if ((length % 4) != 0)
        {
            throw new ArgumentException(PdfDocumentReader2.decodeString(""));
        }

        int[] work = new int[length / 4];
        int index = 0;
        while(pos < output.length)
        {
            // The first byte lands in the top bits, so bytes 0x12, 0x34, 0x56 and 0x78 give
            // 0x12345678; masking with 0xff keeps negative bytes from sign-extending into the
            // upper bits.
            out =  (output[pos++] & 0xff) << 24;
            out |= (output[pos++] & 0xff) << 16;
            out |= (output[pos++] & 0xff) << 8;
            out |= (output[pos++] & 0xff);

            work[index++] = out;
        }
    	engine.process(source.Clone(), work, point.Clone(), interval.Clone());
    }
}
