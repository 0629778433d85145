package com.spire.pdf.packages;

public class DefaultFilter extends StreamBase {
    public DefaultFilter() {
        super(new BlockMac(new BlockEngine()));
    }


}
