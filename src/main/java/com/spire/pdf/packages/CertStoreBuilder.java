/*
 * Collects certificates and CRLs and builds a java.security CertStore from them. Items are added
 * one at a time or in bulk from a PathCertificate, and stay in their wrapper types until build. At
 * that point every certificate is converted through the CertificateParser and every CRL through
 * the CrlReader into one CollectionCertStoreParameters. The provider passed to setProviderName or
 * setProvider goes to both converters and to CertStore.getInstance, and whichever setter ran last
 * wins. The store type defaults to "Collection".
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.cert.CRLException;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CertStoreBuilder {

    private Object providerOrName;
    private List certificates;
    private List crls;
    private CertificateParser certConverter;
    private CrlReader crlConverter;
    private String storeType;

    /**
     * Converts the items again on every call, so build can be repeated and picks up items added in
     * between. A conversion failure surfaces as CertificateException or CRLException.
     */
    private CollectionCertStoreParameters buildParameters(CertificateParser certConv, CrlReader crlConv) throws CertificateException, CRLException {
        List collection = new ArrayList(certificates.size() + this.crls.size());
        for (Iterator i =  certificates.iterator(); i.hasNext(); ) {
            CertificateWrapper4 certificate = (CertificateWrapper4)i.next();
            collection.add(certConv.parseCertificate(certificate));
        }
        for (Iterator i =  crls.iterator(); i.hasNext(); ) {
            SignedContainer crl = (SignedContainer)i.next();
            collection.add(crlConv.readCrl(crl));
        }
        return new CollectionCertStoreParameters(collection);
    }

    // XORs characters from the end, alternating between two keys
    public static String decodeText(Object b64text) {
        String obfuscatedText = (String)b64text;
        int length = obfuscatedText.length();
        char[] decodedText = new char[length];
        // Walks backwards two characters per pass. The last character and every second one before
        // it use the first key. For length 3, indices 2 and 0 use the first key and index 1 the
        // second.
        int i = length - 1;
        while (i >= 0) {
            decodedText[i] = (char)(obfuscatedText.charAt(i) ^ '-');
            int index = i - 1;
            // Reached only for odd lengths, once index 0 has been handled.
            if (index < 0)
                break;
            i = index - 1;
            decodedText[index] = (char)(obfuscatedText.charAt(index) ^ 'u');
        }
        return new String(decodedText);
    }

    public CertStoreBuilder() {
        certificates = new ArrayList();
        crls = new ArrayList();
        certConverter = new CertificateParser();
        crlConverter = new CrlReader();
        storeType = "Collection";
    }

    /**
     * Adds whatever getMatches returns for a null selector. Those items must be SignedContainer
     * instances, or buildParameters fails on the cast.
     */
    public CertStoreBuilder addCrlCollection(PathCertificate crls) {
        this.crls.addAll(crls.getMatches(null));
        return this;
    }

    public CertStore build() throws GeneralSecurityException {
        CollectionCertStoreParameters ccsp = buildParameters(certConverter, crlConverter);
        // Checks for a name first, then a Provider. If neither setter was called, providerOrName
        // is null and the default provider lookup is used.
        return providerOrName instanceof String ? CertStore.getInstance(storeType, ccsp, (String)providerOrName) : providerOrName instanceof Provider ? CertStore.getInstance(storeType, ccsp, (Provider)providerOrName) : CertStore.getInstance(storeType, ccsp);
    }

    public CertStoreBuilder setProviderName(String providerName) {
        certConverter.withSource(providerName);
        crlConverter.setProviderName(providerName);
        providerOrName = providerName;
        return this;
    }

    public CertStoreBuilder addCertificateCollection(PathCertificate certificates) {
        this.certificates.addAll(certificates.getMatches(null));
        return this;
    }

    public CertStoreBuilder addCrl(SignedContainer crl) {
        crls.add(crl);
        return this;
    }

    public CertStoreBuilder addCertificate(CertificateWrapper4 certificate) {
        certificates.add(certificate);
        return this;
    }

    public CertStoreBuilder setStoreType(String type) {
        storeType = type;
        return this;
    }

    public CertStoreBuilder setProvider(Provider provider) {
        certConverter.withProvider(provider);
        crlConverter.setProvider(provider);
        providerOrName = provider;
        return this;
    }

}
