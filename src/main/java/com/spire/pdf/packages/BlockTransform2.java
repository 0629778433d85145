/*
 * Set up with cipher parameters, it maps an input Block2 to an output Block2.
 */
package com.spire.pdf.packages;

public interface BlockTransform2 {
   void init(CipherParameters2 params);

   Block2 process(Block2 block);
}
