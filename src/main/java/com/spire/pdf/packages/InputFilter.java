package com.spire.pdf.packages;

import java.io.InputStream;

public class InputFilter implements StreamFilter
{
    public final FilterParams parameters;
    
    public final NameValuePair2 dictionary;
    
    public final Object decodeParams;
    
    public InputFilter(FilterParams parameters, NameValuePair2 dictionary, Object decodeParams) {
        this.parameters = parameters;
        this.dictionary = dictionary;
        this.decodeParams = decodeParams;
    }
    
    @Override
    public NameValuePair2 getParameters() {
        return dictionary;
    }

    @Override
    public InputStream filter(InputStream source) {
        if (decodeParams instanceof BufferedCipherBase) {
            return new DecryptingInputStream(source, (BufferedCipherBase) decodeParams);
        }
        else {
            return new DecryptingInputStream(source, (StreamCipher) decodeParams);
        }
    }
}
