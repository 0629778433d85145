package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Parameter spec built from a parameter set given by OID or by name.
 */
public class CurveParameterSpec implements AlgorithmParameterSpec, ParameterSpecInfo
{
    private TripleValue          domainParameters;
    private String               secondaryParamSet;
    private String               optionalParamSet;
    private String               paramSetName;

    public CurveParameterSpec(TripleValue parameters) {
    	this.domainParameters = parameters;
    	this.secondaryParamSet = Gost3410Oids.DEFAULT_OID.getId();
    	this.optionalParamSet = null;
    }

    public CurveParameterSpec(String paramSet) {
    	this(paramSet, Gost3410Oids.DEFAULT_OID.getId(), null);
    }

    public CurveParameterSpec(String paramSet,
                              String secondarySet) {
    	this(paramSet, secondarySet, null);
    }

    public CurveParameterSpec(
        String              paramSet,
        String              secondarySet,
        String              optionalSet)
    {
        DhParameters domainParams = null;

        try {
			// paramSet is an OID
			ObjectIdentifier2          oid = new ObjectIdentifier2(paramSet);

            domainParams = CryptoParamRegistry.getParamsByKey(oid);
        } catch (IllegalArgumentException e) {
			// not an OID, try the name
			ObjectIdentifier2          oid = CryptoParamRegistry.getKeyByName(paramSet);
			
			if (oid != null) {
	            paramSet = oid.getId();
	            domainParams = CryptoParamRegistry.getParamsByKey(oid);
			}
        }

        if (domainParams == null) {
            throw new IllegalArgumentException(ErrorLiteral.decodeString(""));
        }

        this.domainParameters = new TripleValue(domainParams.getP(), domainParams.getQ(), domainParams.getG());
        this.paramSetName = paramSet;
        this.secondaryParamSet = secondarySet;
    	this.optionalParamSet = optionalSet;
    }

    public static CurveParameterSpec fromParameters(IdentifierSequence tuple)
    {
        if (tuple.getThird() != null)
        {
            return new CurveParameterSpec(
                tuple.getFirst().getId(),
                tuple.getSecond().getId(),
                tuple.getThird().getId());
        }
        
        return new CurveParameterSpec(tuple.getFirst().getId(), tuple.getSecond().getId());
    }

    /**
     * return the name of the parameter set the spec is based on.
     */
    @Override
    public String getParamSetName()
    {
        return paramSetName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof CurveParameterSpec))
        {
            return false;
        }

        CurveParameterSpec  other = (CurveParameterSpec)o;

        return domainParameters.equals(other.domainParameters) && secondaryParamSet.equals(other.secondaryParamSet)
                && (optionalParamSet == other.optionalParamSet
                    || optionalParamSet != null && optionalParamSet.equals(other.optionalParamSet));
    }

    @Override
    public int hashCode()
    {
        return domainParameters.hashCode() ^ secondaryParamSet.hashCode()
                ^ (optionalParamSet != null ? optionalParamSet.hashCode() : 0);
    }

    /**
     * return the domain parameters of this spec (p, q, g).
     */
    @Override
    public TripleValue getDomainParameters()
    {
        return domainParameters;
    }

    @Override
    public String id()
    {
        return secondaryParamSet;
    }

    /**
     * return the optional third parameter set, or null.
     */
    @Override
    public String getOptionalParamSet()
    {
        return optionalParamSet;
    }

    /** The OID of the public-key parameter set, as text. */
    public String getParamSetOid()
    {
        return getParamSetName();
    }

    /** The OID of the encryption parameter set, as text, or null. */
    public String getEncryptionOid()
    {
        return getOptionalParamSet();
    }

    /** The domain parameters (p, q, a). */
    public TripleValue getTriple()
    {
        return getDomainParameters();
    }
}
