package com.spire.pdf.packages;

import java.util.Map;

/**
 * A maker of the attributes a signature carries: from the parameters of the signing (the content
 * type, the digest and its algorithm) it gives the table of attributes. Implementations give this
 * under one of the names below; each hands on to the next.
 */
public interface SignatureOptions {
    default MultiValueTable resolve(Map parameters) throws WrappedException4 {
        return createAttributes(parameters);
    }

    default MultiValueTable createAttributes(Map parameters) throws WrappedException4 {
        return build(parameters);
    }

    default MultiValueTable build(Map parameters) throws WrappedException4 {
        return resolve(parameters);
    }
}
