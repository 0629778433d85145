package com.spire.pdf.packages;

import java.security.Key;

/**
 * A key that carries its Diffie-Hellman group parameters (the prime and the generator), from
 * which a cipher reads its key size.
 */
public interface DhParamsKey extends Key {

    DhParameters2 getParams();
}
