package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * The default page sizes of the image formats an image loader reads, by the format's key. The
 * keys are hidden strings and the sizes hidden values that nothing in the library fixes, so the
 * table holds no entries: a format without one takes the loader's fallback size.
 */
public class ImageSizeTable extends Dictionary<String, SizeInfo> {
}
