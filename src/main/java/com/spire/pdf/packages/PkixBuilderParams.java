/*
 * Adds a maximum path length, 5 by default, and a set of excluded certificates to
 * ExtendedPkixParameters for certificate path building. fromPKIXParameters and clone both build a
 * new instance from trust anchors and target constraints and then call copyFrom, which takes the
 * base settings through the superclass and these two fields from a PkixBuilderParams, or just the
 * path length from a JDK PKIXBuilderParameters. The excluded set is stored as a new copy whenever
 * it is set from a non-null source and handed out read-only.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.X509CertSelector;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PkixBuilderParams extends ExtendedPkixParameters {
    private int maxPathLength = 5;
    private Set excludedCerts = Collections.EMPTY_SET;

    public PkixBuilderParams(Set trustAnchors, CertMatcher targetConstraints) throws InvalidAlgorithmParameterException {
        super(trustAnchors);
        setTargetConstraints(targetConstraints);
    }

    public static ExtendedPkixParameters fromPKIXParameters(PKIXParameters parameters) {
        PkixBuilderParams params = null;
        try {
            // The target constraints must be an X509CertSelector; any failure, a failed cast
            // included, is rethrown as a RuntimeException carrying only the message.
            params = new PkixBuilderParams(parameters.getTrustAnchors(), CertSelectorCopy.copyOf((X509CertSelector) parameters.getTargetCertConstraints()));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        params.copyFrom(parameters);
        return params;
    }

    @Override
    public void copyFrom(PKIXParameters parameters) {
        super.copyFrom(parameters);
        // The two checks are independent; when a source passes both, the PKIXBuilderParameters
        // path length is read second and wins.
        if ((parameters instanceof PkixBuilderParams)) {
            PkixBuilderParams params = (PkixBuilderParams) parameters;

            this.maxPathLength = params.maxPathLength;
            this.excludedCerts = new HashSet(params.excludedCerts);
        }
        if ((parameters instanceof PKIXBuilderParameters)) {
            PKIXBuilderParameters builderParams = (PKIXBuilderParameters) parameters;

            this.maxPathLength = builderParams.getMaxPathLength();
        }
    }

    public void setPathLimit(int maxPathLength) {
        // -1 and 0 are accepted; -2 and below throw.
        if (maxPathLength < -1) {
            throw new InvalidParameterException(CaretNavigator.decodeString(""));
        }
        this.maxPathLength = maxPathLength;
    }

    @Override
    public Object clone() {
        PkixBuilderParams params = null;
        try {
            params = new PkixBuilderParams(getTrustAnchors(), getTargetConstraints());
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
        params.copyFrom(this);
        return params;
    }

    public Set getExcludedCerts() {
        return Collections.unmodifiableSet(this.excludedCerts);
    }

    public int getPathLimit() {
        return this.maxPathLength;
    }

    public void setExcludedCerts(Set excludedCerts) {
        // null means no exclusions; a given set is copied, so later changes to it do not reach
        // this object.
        if (excludedCerts == null) {
            this.excludedCerts = Collections.EMPTY_SET;
        } else {
            this.excludedCerts = new HashSet(excludedCerts);
        }
    }
}
