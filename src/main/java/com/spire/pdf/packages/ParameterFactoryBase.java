package com.spire.pdf.packages;

/**
 * Makes the domain parameters of one named elliptic curve the first time they are asked for,
 * and keeps them.
 *
 * Each curve's factory makes its parameters in a method of its own name; here each of those
 * names hands on to the next, round to the first, so that asking by any name reaches the one
 * the factory implements.
 */
public abstract class ParameterFactoryBase {

    private CurveDomain domain;

    /** The curve's parameters, made once. */
    public synchronized CurveDomain getDomain() {
        if (domain == null) {
            domain = createParameters();
        }
        return domain;
    }

    public CurveDomain createParameters() {
        return createDomain();
    }

    public CurveDomain createDomain() {
        return createDomainParameters();
    }

    public CurveDomain createDomainParameters() {
        return createParams();
    }

    public CurveDomain createParams() {
        return createEngine();
    }

    public CurveDomain createEngine() {
        return createDomainParams();
    }

    public CurveDomain createDomainParams() {
        return createCurveParameters();
    }

    public CurveDomain createCurveParameters() {
        return createCurveParams();
    }

    public CurveDomain createCurveParams() {
        return buildParameters();
    }

    public CurveDomain buildParameters() {
        return createContext();
    }

    public CurveDomain createContext() {
        return createParameters();
    }
}
