package com.spire.pdf.packages;

/**
 * One check of a certificate path: it visits each certificate of the path in turn, from the
 * trust anchor's end, with the state that the checks share, and throws when the certificate
 * fails it. As a chain link it can be copied and reset from a copy, so that a check that keeps
 * state across the path can be restarted.
 */
public interface Visitor2 extends ChainLink {

    void visit(ExcludedSetView state, CertificateWrapper4 certificate) throws CausedException;
}
