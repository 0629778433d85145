package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXParameters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The parameters of a PKIX certificate path check, with what the JDK's do not carry: the
 * constraints the target certificate must meet, as a matcher, and the further stores that the
 * certificates of the path may be looked for in. The static lookup returns the library's hidden
 * strings as they are: they stay hidden.
 */
public class ExtendedPkixParameters extends PKIXParameters {

    private CertMatcher targetSelector;
    private List additionalStores = new ArrayList();

    public ExtendedPkixParameters(Set trustAnchors) throws InvalidAlgorithmParameterException {
        super(trustAnchors);
    }

    public static String decodeString(String value) {
        return value;
    }

    /** Takes the settings of the given parameters, and their extended ones where they have them. */
    public void copyFrom(PKIXParameters params) {
        setDate(params.getDate());
        setCertPathCheckers(params.getCertPathCheckers());
        setCertStores(params.getCertStores());
        setAnyPolicyInhibited(params.isAnyPolicyInhibited());
        setExplicitPolicyRequired(params.isExplicitPolicyRequired());
        setPolicyMappingInhibited(params.isPolicyMappingInhibited());
        setRevocationEnabled(params.isRevocationEnabled());
        setInitialPolicies(params.getInitialPolicies());
        setPolicyQualifiersRejected(params.getPolicyQualifiersRejected());
        setSigProvider(params.getSigProvider());
        setTargetCertConstraints(params.getTargetCertConstraints());
        if (params instanceof ExtendedPkixParameters) {
            ExtendedPkixParameters extended = (ExtendedPkixParameters) params;
            this.targetSelector = extended.targetSelector == null ? null : (CertMatcher) extended.targetSelector.clone();
            this.additionalStores = new ArrayList(extended.additionalStores);
        }
    }

    /** The constraints the target certificate must meet; a copy. */
    public CertMatcher getTargetConstraints() {
        return this.targetSelector == null ? null : (CertMatcher) this.targetSelector.clone();
    }

    public CertMatcher getTargetSelector() {
        return getTargetConstraints();
    }

    public void setTargetConstraints(CertMatcher selector) {
        this.targetSelector = selector == null ? null : (CertMatcher) selector.clone();
    }

    /** The further stores to look for the certificates of the path in. */
    public List getAdditionalStores() {
        return Collections.unmodifiableList(this.additionalStores);
    }
}
