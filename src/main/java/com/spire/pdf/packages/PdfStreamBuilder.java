/*
 * Collects items into four public lists and builds standalone info maps, without encoding anything
 * itself. Each add method appends to one fixed list in call order, and nothing in the class
 * removes entries or checks for duplicates. Static initialisation reads identifier strings from
 * several constant holders, then builds a private set of known keys and an alias map from those
 * strings.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PdfStreamBuilder {
    public static final String keyOne = PdfConstants2.KEY_ONE.getId();
    public static final String keyTwo = DigestAlgorithms.KEY_TWO.getId();
    public static final String keyThree = AlgorithmOids.KEY_THREE.getId();
    public static final String keyFour = AlgorithmOids.KEY_FOUR.getId();
    public static final String keyFive = AlgorithmOids.KEY_FIVE.getId();
    public static final String keySix = AlgorithmOids.KEY_SIX.getId();
    public static final String keySeven = PdfNameTable2.KEY_SEVEN.getId();
    public static final String keyEight = Gost3410Oids.KEY_EIGHT.getId();
    public static final String keyNine = PdfNameTable.KEY_NINE.getId();
    public static final String keyTen = PdfNameTable.KEY_TEN.getId();
    public static final String keyEleven = PdfNameTable.KEY_ELEVEN.getId();
    public static final String keyTwelve = PdfNameTable2.KEY_TWELVE.getId();
    public static final String keyThirteen = LookupTree.KEY_THIRTEEN.getId();
    public static final String keyFourteen = LookupTree.KEY_FOURTEEN.getId();
    public static final String keyFifteen = PdfNameTable2.KEY_FIFTEEN.getId();
    public static final String keySixteen = Gost3410Oids.KEY_SIXTEEN.getId();
    public static final String keySeventeen = Gost3410Oids.KEY_SEVENTEEN.getId();
    /**
     * Set in the static block from LookupTree; typeKeyOne reads KEY_FOURTEEN, the same constant
     * that keyFourteen reads.
     */
    private static final String typeKeyOne;
    private static final String typeKeyTwo;
    private static final String typeKeyThree;
    private static final String typeKeyFour;
    private static final String typeKeyFive;
    /**
     * Holds keyThirteen, keyFourteen and the five type keys; because typeKeyOne and keyFourteen
     * come from the same constant, the HashSet keeps them as one entry when their ids are equal,
     * leaving six.
     */
    private static final Set knownKeys;
    /**
     * Maps keyTwo through keySix, in that order, onto typeKeyOne through typeKeyFive.
     */
    private static final Map aliasMap;
    /**
     * Filled by addTableEntries, addXrefEntries, addObjectReference and addObject.
     */
    public List objectList = new ArrayList();
    /**
     * Filled by addStreamFrom, addStreamFromSource, addContentStream and addFilterObject.
     */
    public List filterList = new ArrayList();
    /**
     * Receives each signer passed through addResources.
     */
    public List resourceList = new ArrayList();
    /**
     * Receives generators from addContent.
     */
    public List contentList = new ArrayList();
    /**
     * Only read, by getAttributes, within this class.
     */
    public Map attributeMap = new HashMap();

    public PdfStreamBuilder() {
    }

    /**
     * A StreamException from collectAttributes propagates before addAll runs, so a failed call
     * leaves filterList unchanged.
     */
    public void addStreamFrom(PathCertificate source) throws StreamException {
        this.filterList.addAll(CmsUtil.collectAttributes(source));
    }

    /**
     * Returns a new HashMap with the same mappings, so callers can add or remove entries without
     * touching attributeMap, though the values themselves are shared.
     */
    public Map getAttributes() {
        return new HashMap(this.attributeMap);
    }

    public void addStreamFromSource(ObjectIdentifier2 identifier, PathCertificate source) {
        this.filterList.addAll(CmsUtil.buildAttributes(ObjectIdentifier.fromObject(identifier), source));
    }

    public void addResources(CmsSignerWrapper resources) {
        // Signers are appended in the order the returned collection iterates them, after any
        // entries already in resourceList.
        Iterator iterator = resources.getSigners().iterator();

        while (iterator.hasNext()) {
            this.resourceList.add(iterator.next());
        }

    }

    public void addContentStream(ObjectIdentifier2 identifier, Asn1Encodable value) {
        this.filterList.add(new Asn1Wrapper(false, 1, new IdentifiedValue(identifier, value)));
    }

    public void addContent(SignatureGenerator generator) {
        this.contentList.add(generator);
    }

    public void addTableEntries(PathCertificate source) throws StreamException {
        this.objectList.addAll(CmsUtil.collectCertificates(source));
    }

    public void addXrefEntries(PathCertificate source) throws StreamException {
        this.objectList.addAll(CmsUtil.toAttributeList(source));
    }

    public void addFilterObject(SignedContainer container) {
        this.filterList.add(container.getDocument());
    }

    public void addObjectReference(RawBlock block) throws StreamException {
        this.objectList.add(new Asn1Wrapper(false, 2, block.getContent()));
    }

    public void addObject(CertificateWrapper4 certificate) throws StreamException {
        this.objectList.add(certificate.getCertificate());
    }

    /**
     * Builds a fresh map on every call and keeps nothing in the builder; the digest is stored
     * after passing through ArrayUtils.copyOf.
     */
    public Map buildSignatureInfo(ObjectIdentifier2 contentType, NameValuePair2 entry, byte[] digest) {
        HashMap info = new HashMap();
        info.put("contentType", contentType);
        info.put("", entry);
        info.put("digest", ArrayUtils.copyOf(digest));
        return info;
    }

    static {
        // Static initialisers run in textual order, so the public keys declared above are already
        // set when this block fills the set and the map from them.
        typeKeyOne = LookupTree.KEY_FOURTEEN.getId();
        typeKeyTwo = LookupTree.TYPE_KEY_TWO.getId();
        typeKeyThree = LookupTree.TYPE_KEY_THREE.getId();
        typeKeyFour = LookupTree.TYPE_KEY_FOUR.getId();
        typeKeyFive = LookupTree.TYPE_KEY_FIVE.getId();
        knownKeys = new HashSet();
        aliasMap = new HashMap();
        knownKeys.add(keyThirteen);
        knownKeys.add(keyFourteen);
        knownKeys.add(typeKeyOne);
        knownKeys.add(typeKeyTwo);
        knownKeys.add(typeKeyThree);
        knownKeys.add(typeKeyFour);
        knownKeys.add(typeKeyFive);
        aliasMap.put(keyTwo, typeKeyOne);
        aliasMap.put(keyThree, typeKeyTwo);
        aliasMap.put(keyFour, typeKeyThree);
        aliasMap.put(keyFive, typeKeyFour);
        aliasMap.put(keySix, typeKeyFive);
    }
}
