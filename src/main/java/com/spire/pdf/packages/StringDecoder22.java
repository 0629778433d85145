package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends the standard PKIXParameters with extra path-building state: a target certificate
 * matcher, policy flags and an index, lists of path and extra certificates, and sets of trust
 * anchors, policy identifiers, extension identifiers and stores. copyFrom copies every standard
 * setting and, when the source is also this type, the extra state into fresh collections; clone
 * and fromPKIXParameters both construct with the source's trust anchors and then call copyFrom.
 * The set-style mutators check every element's type before touching the stored collection, and the
 * collection getters return unmodifiable views. The class also carries a static string decoder.
 */
public class StringDecoder22 extends PKIXParameters
{
    /**
     * Private copy of the target constraints, set either from a CertMatcher clone or, through
     * setTargetCertConstraints, from a CertSelectorCopy of an X509CertSelector, and cloned again
     * on the way out.
     */
    private CertMatcher targetConstraints;
    private boolean explicitPolicy;
    /**
     * Starts at POLICY_NONE; setPolicyIndex stores any int without a range check.
     */
    private int policyIndex = POLICY_NONE;

    private boolean anyPolicyEnabled = false;

    /**
     * Every collection is created per instance and copyFrom and setPathCertificates install new
     * copies, so no two instances share a collection object.
     */
    private List pathCertificates = new ArrayList();

    private List extraCertificates = new ArrayList();

    private Set trustAnchorSet = new HashSet();

    private Set policyOids = new HashSet();

    private Set extensionOids = new HashSet();

    private Set storeSet = new HashSet();

    public static final int POLICY_NONE = 0;

    public static final int POLICY_ANY = 1;

    /**
     * PKIXParameters rejects a null, empty or mixed-type anchor set, and its checked
     * InvalidAlgorithmParameterException passes straight out of this constructor.
     */
    public StringDecoder22(Set trustAnchors)
            throws InvalidAlgorithmParameterException
    {
        super(trustAnchors);
    }

    // Walks the string from the end, XOR-ing characters alternately with 0x3F and 0x15.
    public static String decodeString(Object obj) {
        // The argument must be a String; any other type throws ClassCastException and null throws
        // NullPointerException at the length call.
        String str = (String) obj;
        int i = str.length();
        char[] arr = new char[i];
        int j = i - 1;
        // Each pass handles positions j and j-1, counting from the end, so the key depends on
        // distance from the last character: with length 3, positions 2 and 0 use 0x3F and position
        // 1 uses 0x15; with length 2, position 1 uses 0x3F and position 0 uses 0x15.
        while (j >= 0) {
            char ch = str.charAt(j);
            int k = j - 1;
            arr[j] = ((char) (ch ^ 0x3F));
            // For an odd length this stops after the first character, so no negative index is
            // read.
            if (k < 0) {
                break;
            }
            j = k - 1;
            arr[k] = ((char) (str.charAt(k) ^ 0x15));
        }
        return new String(arr);
    }

    public static StringDecoder22 fromPKIXParameters(PKIXParameters params)
    {
        StringDecoder22 result;
        // A construction failure is rethrown as an unchecked RuntimeException that carries only
        // the original message.
        try
        {
            result = new StringDecoder22(params.getTrustAnchors());
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        // Constructing with the same anchors and then copying keeps every setting, including the
        // extra state when params is a StringDecoder22.
        result.copyFrom(params);
        return result;
    }

    public void setAnyPolicyEnabled(boolean enabled)
    {
        this.anyPolicyEnabled = enabled;
    }

    public void setPolicyOids(Set oids)
    {
        // Null empties the set.
        if (oids == null)
        {
            this.policyOids.clear();
        }
        else
        {
            // Every element is checked before the set is cleared, so a non-String element throws
            // ClassCastException and leaves the current identifiers untouched.
            Iterator iterator = oids.iterator();
            Object element;
            while (iterator.hasNext())
            {
                element = iterator.next();
                if (!(element instanceof String)) {
                    throw new ClassCastException(CertParamMessages.decodeString(""));
                }
            }
            this.policyOids.clear();
            this.policyOids.addAll(oids);
        }
    }

    public void copyFrom(PKIXParameters params)
    {
        // The standard settings go through the setters, so the overridden setCertStores and
        // setTargetCertConstraints run here too; setCertStores adds the source's stores to this
        // instance's existing ones, which start empty on the fresh instances built by clone and
        // fromPKIXParameters.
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
        // PKIXParameters hands back a clone of its selector, and the override builds
        // targetConstraints from it; the block below replaces that value when the source is this
        // type.
        setTargetCertConstraints(params.getTargetCertConstraints());
        try
        {
            // setTrustAnchors declares a checked exception, so it is rethrown here as an unchecked
            // RuntimeException with only its message.
            setTrustAnchors(params.getTrustAnchors());
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        // Only another StringDecoder22 carries the extra state; when copying from a plain
        // PKIXParameters, these fields keep their current values.
        if ((params instanceof StringDecoder22))
        {
            StringDecoder22 other = (StringDecoder22)params;
            this.policyIndex = other.policyIndex;
            this.anyPolicyEnabled = other.anyPolicyEnabled;
            this.explicitPolicy = other.explicitPolicy;
            // The matcher is cloned and each collection is copied into a new one, so later adds or
            // removals on either object do not reach the other, though the elements themselves are
            // shared.
            this.targetConstraints = (other.targetConstraints == null ? null : (CertMatcher)other.targetConstraints.clone());

            this.pathCertificates = new ArrayList(other.pathCertificates);
            this.extraCertificates = new ArrayList(other.extraCertificates);
            this.trustAnchorSet = new HashSet(other.trustAnchorSet);
            this.extensionOids = new HashSet(other.extensionOids);
            this.policyOids = new HashSet(other.policyOids);
            this.storeSet = new HashSet(other.storeSet);
        }
    }

    public Set getPolicyOids()
    {
        // The view is backed by the live set, so later setPolicyOids calls show through it, but a
        // copyFrom from another StringDecoder22 swaps in a new set that the view does not follow.
        return Collections.unmodifiableSet(this.policyOids);
    }

    public void setPathCertificates(List certificates)
    {
        // Null resets to an empty list; otherwise every element must be a PathCertificate before
        // the list is replaced by a copy, so a bad element leaves the old list in place.
        if (certificates == null)
        {
            this.pathCertificates = new ArrayList();
        }
        else
        {
            Iterator iterator = certificates.iterator();
            Object element;
            while (iterator.hasNext())
            {
                element = iterator.next();
                if (!(element instanceof PathCertificate)) {
                    throw new ClassCastException(CertParamMessages.decodeString(""));
                }
            }
            this.pathCertificates = new ArrayList(certificates);
        }
    }

    public void setExplicitPolicy(boolean explicitPolicy)
    {
        this.explicitPolicy = explicitPolicy;
    }

    public void setPolicyIndex(int policyIndex)
    {
        this.policyIndex = policyIndex;
    }

    public boolean isAnyPolicyEnabled()
    {
        return this.anyPolicyEnabled;
    }

    public List getExtraCertificates()
    {
        // A live view: addExtraCertificate calls show through it until copyFrom swaps in a new
        // list.
        return Collections.unmodifiableList(this.extraCertificates);
    }

    public Set getStoreSet()
    {
        return Collections.unmodifiableSet(this.storeSet);
    }

    /**
     * Follows the same check-then-replace pattern as setPolicyOids, here requiring each element to
     * be a PathCertificate.
     */
    public void setStoreSet(Set stores)
    {
        if (stores == null)
        {
            this.storeSet.clear();
        }
        else
        {
            Iterator iterator = stores.iterator();
            Object element;
            while (iterator.hasNext())
            {
                element = iterator.next();
                if (!(element instanceof PathCertificate)) {
                    throw new ClassCastException(CertParamMessages.decodeString("") + PathCertificate.class.getName() + "");
                }
            }
            this.storeSet.clear();
            this.storeSet.addAll(stores);
        }
    }

    public void addExtraCertificate(PathCertificate certificate)
    {
        // Null certificates are ignored rather than stored.
        if (certificate != null) {
            this.extraCertificates.add(certificate);
        }
    }

    /**
     * The matcher is cloned on the way in, and getTargetConstraints clones on the way out, so
     * callers never hold the stored instance.
     */
    public void setTargetConstraints(CertMatcher matcher)
    {
        if (matcher != null) {
            this.targetConstraints = ((CertMatcher)matcher.clone());
        } else {
            this.targetConstraints = null;
        }
    }

    @Override
    public Object clone()
    {
        StringDecoder22 copy;
        try
        {
            // The copy is built from the current trust anchors and filled by copyFrom, so it gets
            // its own collections and its own matcher clone.
            copy = new StringDecoder22(getTrustAnchors());
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
        copy.copyFrom(this);
        return copy;
    }

    public Set getExtensionOids()
    {
        return Collections.unmodifiableSet(this.extensionOids);
    }

    public void addPathCertificate(PathCertificate certificate)
    {
        if (certificate != null) {
            this.pathCertificates.add(certificate);
        }
    }

    public List getPathCertificates()
    {
        // Unlike the other getters this returns a snapshot: the list is copied before wrapping, so
        // later additions do not show through.
        return Collections.unmodifiableList(new ArrayList(this.pathCertificates));
    }

    public void appendExtraCertificate(PathCertificate certificate)
    {
        // Behaves the same as addExtraCertificate.
        addExtraCertificate(certificate);
    }

    public void setExtensionOids(Set oids)
    {
        // Follows the same check-then-replace rule as setPolicyOids, for the extension
        // identifiers.
        if (oids == null)
        {
            this.extensionOids.clear();
        }
        else
        {
            Iterator iterator = oids.iterator();
            Object element;
            while (iterator.hasNext())
            {
                element = iterator.next();
                if (!(element instanceof String)) {
                    throw new ClassCastException(BlockCipherBuffer.unscramble(""));
                }
            }
            this.extensionOids.clear();
            this.extensionOids.addAll(oids);
        }
    }

    public Set getTrustAnchorSet()
    {
        return Collections.unmodifiableSet(this.trustAnchorSet);
    }

    @Override
    public void setCertStores(List stores)
    {
        // Each element is cast to CertStore, so a foreign element throws ClassCastException after
        // the stores before it have already been added; a null list changes nothing.
        Iterator iterator;
        if (stores != null)
        {
            iterator = stores.iterator();
            while (iterator.hasNext())
            {
                CertStore store = (CertStore)iterator.next();
                addCertStore(store);
            }
        }
    }

    @Override
    public void setTargetCertConstraints(CertSelector selector)
    {
        // The parent keeps its own copy; the local matcher needs an X509CertSelector, so any other
        // selector type throws ClassCastException after the parent has already stored it.
        super.setTargetCertConstraints(selector);
        if (selector != null) {
            this.targetConstraints = CertSelectorCopy.copyOf((X509CertSelector)selector);
        } else {
            this.targetConstraints = null;
        }
    }

    public int getPolicyIndex()
    {
        return this.policyIndex;
    }

    public void setTrustAnchorSet(Set anchors)
    {
        // Null empties the set; otherwise only TrustAnchor elements are accepted, checked before
        // clearing, and unlike the parent's anchors an empty set is allowed here.
        if (anchors == null)
        {
            this.trustAnchorSet.clear();
        }
        else
        {
            Iterator iterator = anchors.iterator();
            Object element;
            while (iterator.hasNext())
            {
                element = iterator.next();
                if (!(element instanceof TrustAnchor)) {
                    throw new ClassCastException(BlockCipherBuffer.unscramble("") + TrustAnchor.class.getName() + "");
                }
            }
            this.trustAnchorSet.clear();
            this.trustAnchorSet.addAll(anchors);
        }
    }

    public CertMatcher getTargetConstraints()
    {
        // Returns a clone so the stored matcher cannot be changed through the result.
        return this.targetConstraints != null ? (CertMatcher)this.targetConstraints.clone() : null;
    }

    public boolean isExplicitPolicy()
    {
        return this.explicitPolicy;
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }

    public static String decodeMessage(String text) {
        return text;
    }
}
