package com.spire.pdf.packages;

/**
 * The parameters of a GOST-style signature key: the OIDs (as text) of its public-key, digest
 * and optional encryption parameter sets, and the domain parameters (p, q, a) they name.
 * Specs give each under one of the names of its group; each name hands on to the next, round
 * to the first, so a call under any reaches the one that the spec gives.
 */
public interface ParameterSpecInfo {

    default String getParamSetName() {
        return getCurveName();
    }

    default String getCurveName() {
        return getParamSetName();
    }

    default String id() {
        return getDigestName();
    }

    default String getDigestName() {
        return id();
    }

    default String getOptionalParamSet() {
        return getCipherName();
    }

    default String getCipherName() {
        return getOptionalParamSet();
    }

    default TripleValue getDomainParameters() {
        return getDomainParams();
    }

    default TripleValue getDomainParams() {
        return getPublicKeyParameters();
    }

    default TripleValue getPublicKeyParameters() {
        return getDomainParameters();
    }
}
