/*
 * Adapts an ImagePairSource to Callable, so its compute result can be used where a Callable is
 * expected. Any exception thrown by compute propagates out of call. The public constructor ignores
 * its ConstructorMarker and delegates to the private one.
 */
package com.spire.pdf.packages;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<ImagePairData> {
    public final ImagePairSource source;
    private ResultCallable(ImagePairSource source)
    {
        this.source=source;
    }
    public ResultCallable(ImagePairSource source, ConstructorMarker sn){this(source);}
    @Override
    public ImagePairData call() throws Exception
    {
        return source.compute();
    }
}
