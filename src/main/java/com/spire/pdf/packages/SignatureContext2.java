/*
 * Collects certificates, CRLs, signers and attributes for a signature, and maps keys and algorithm
 * names to the names used when signing. The name constants are read from keys held by other
 * classes. The static block then fills a set of names whose algorithm identifiers carry no
 * parameters, and a map from five names to signing names. createSigner consults the set and
 * resolveName consults the map for one key type. The instance methods append to the public lists,
 * and onSignerAdded is called once for each signer added.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

import java.security.SecureRandom;

public class SignatureContext2
{
  public static final String FILTER_NAME = PdfConstants2.FILTER_KEY.getContent();
  public static final String SUBFILTER_NAME = DigestAlgorithms.SUBFILTER_KEY.getContent();
  public static final String DIGEST_NAME = AlgorithmOids.DIGEST_KEY.getContent();
  public static final String ENCRYPT_NAME = AlgorithmOids.ENCRYPT_KEY.getContent();
  public static final String KEY_NAME = AlgorithmOids.KEY_KEY.getContent();
  public static final String CERT_NAME = AlgorithmOids.CERT_KEY.getContent();
  public static final String ALGORITHM_NAME = Config2.ALGORITHM_KEY.getContent();
  public static final String PADDING_NAME = Gost3410Oids.PADDING_KEY.getContent();
  public static final String MODE_NAME = PdfNameTable.MODE_KEY.getContent();
  public static final String CONTEXT_NAME = PdfNameTable.CONTEXT_KEY.getContent();
  public static final String SIGNER_NAME = PdfNameTable.SIGNER_KEY.getContent();
  public static final String BIG_INT_NAME = Config2.BIG_INT_KEY.getContent();
  public static final String SIGNED_NAME = LookupTree.SIGNED_KEY.getContent();
  public static final String HASH_NAME = LookupTree.HASH_KEY.getContent();
  public static final String CURVE_NAME = Config2.CURVE_KEY.getContent();
  public static final String TIMESTAMP_NAME = Gost3410Oids.TIMESTAMP_KEY.getContent();
  public static final String DEFAULT_NAME = Gost3410Oids.DEFAULT_KEY.getContent();
  /**
   * Read from the same key as HASH_NAME; it is registered as parameterless and is the value
   * SUBFILTER_NAME maps to in algorithmNames.
   */
  private static final String DEFAULT_SIGNED_NAME = LookupTree.HASH_KEY.getContent();
  private static final String RSA_NAME = LookupTree.RSA_KEY.getContent();
  private static final String SCHEME_NAME = LookupTree.SCHEME_KEY.getContent();
  private static final String MD_NAME = LookupTree.MD_KEY.getContent();
  private static final String DSA_NAME = LookupTree.DSA_KEY.getContent();
  /**
   * Names for which createSigner builds an identifier without parameters; it is filled only by the
   * static block.
   */
  private static final HashItemSet nameRegistry = new HashItemSet();
  /**
   * Maps the SUBFILTER, DIGEST, ENCRYPT, KEY and CERT names to the signing names that resolveName
   * returns for DsaPrivateKey2 keys.
   */
  private static final IDictionary algorithmNames = CollectionFactory2.newDictionary();
  public IList certificates = CollectionFactory2.newList();
  public IList crls = CollectionFactory2.newList();
  public IList signers = CollectionFactory2.newList();
  public IDictionary attributes = CollectionFactory2.newDictionary();
  public final SecureRandom random;
  
  public SignatureContext2()
  {
    this(new SecureRandom());
  }
  
  public SignatureContext2(SecureRandom paramSecureRandom)
  {
    random = paramSecureRandom;
  }
  
  public static ContentHolder wrapCertificates(X509Entry paramSignatureData)
  {
    return new ContentHolder(PdfStreamUtils.toPair(paramSignatureData));
  }
  
  public static AlgorithmIdentifier2 createSigner(ObjectIdentifier2 paramObjectIdentifier2, Asn1Encodable paramAsn1Encodable)
  {
    // Parameters are dropped whenever the identifier's content is a registered name. For example,
    // an identifier whose content equals RSA_NAME ignores paramAsn1Encodable, while an
    // unregistered identifier keeps it.
    return nameRegistry.contains(paramObjectIdentifier2.getContent()) ? new AlgorithmIdentifier2(paramObjectIdentifier2) : new AlgorithmIdentifier2(paramObjectIdentifier2, paramAsn1Encodable);
  }
  
  public static ContentHolder createFromBytes(byte[] paramArrayOfByte)
  {
    return new ContentHolder(new ByteStream2(paramArrayOfByte));
  }
  
  public IDictionary getAttributes()
  {
    return CollectionFactory2.copyDictionary(attributes);
  }
  
  public Asn1Set wrapPublicKey(MultiValueTable paramMultiValueTable)
  {
    // A null table gives a null set rather than an empty one.
    return paramMultiValueTable == null ? null : new DerSet(paramMultiValueTable.getAllValues());
  }
  
  /**
   * Does nothing here. addSigners calls it right after each signer is appended, so an override
   * sees every signer in the order the wrapper yields them, already present in signers.
   */
  public void onSignerAdded(SignatureWriter paramSignatureWriter) {}
  
  public void addSigners(CmsSignerWrapper paramCmsSignerWrapper)
  {
    for (SignatureWriter localSignatureWriter : (ICollection<SignatureWriter>)paramCmsSignerWrapper.getSigners())
    {
      signers.addItem(localSignatureWriter);
      onSignerAdded(localSignatureWriter);
    }
  }
  
  public String resolveName(AsymmetricKey paramCipherKeyParameters, String paramString)
  {
    String str;
    // The first matching key type decides the name, and paramString matters only for the two
    // DSA-named branches; any other key type fails.
    if (TypeUtil.isInstanceOf(paramCipherKeyParameters, BigIntObject.class))
    {
      if (!((BigIntObject)paramCipherKeyParameters).isValid()) {
        throw new ArgumentException(ChainedIOException.decodeString(""));
      }
      str = BIG_INT_NAME;
    }
    else if (TypeUtil.isInstanceOf(paramCipherKeyParameters, DsaPrivateKeyParams.class))
    {
      // These keys accept only SUBFILTER_NAME as the requested name, compared null-safely, and
      // always resolve to SIGNED_NAME.
      if (!StringUtils2.equalsNullSafe(paramString, SUBFILTER_NAME)) {
        throw new ArgumentException(DigestParameterSpec.decodeText(""));
      }
      str = SIGNED_NAME;
    }
    else if (TypeUtil.isInstanceOf(paramCipherKeyParameters, DsaPrivateKey2.class))
    {
      // Resolved through algorithmNames, so for example DIGEST_NAME yields RSA_NAME; a name
      // outside the five mapped keys fails.
      str = (String)algorithmNames.get_Item(paramString);
      if (str == null) {
        throw new ArgumentException(ChainedIOException.decodeString(""));
      }
    }
    else if (TypeUtil.isInstanceOf(paramCipherKeyParameters, EcKeyParams.class))
    {
      // EC keys resolve to TIMESTAMP_NAME whatever name was requested.
      str = TIMESTAMP_NAME;
    }
    else
    {
      throw new ArgumentException(DigestParameterSpec.decodeText(""));
    }
    return str;
  }
  
  public void addCertificateEntries(PathCertificate paramCertificateStore)
  {
    try
    {
      // Every match for a null selector is re-parsed from its encoding and wrapped. Any exception
      // becomes a CertificateStoreException, but entries added before the failure stay in
      // certificates.
      for (SignedDocument localSignedDocument : (ICollection<SignedDocument>)paramCertificateStore.getMatches(null))
      {
        certificates.addItem(new Asn1Wrapper(false, 2, ThreeFieldSequence.fromObject(AsnObject.fromByteArray(localSignedDocument.getEncoded()))));
      }
    }
    catch (Exception localException)
    {
      throw new CertificateStoreException(ChainedIOException.decodeString(""), localException);
    }
  }
  
  public void addCrls(PathCertificate paramCertificateStore)
  {
    CollectionUtils.addAllItems(crls, PdfStreamUtils.toArrayList(paramCertificateStore));
  }
  
  public void addCertificates(PathCertificate paramCertificateStore)
  {
    CollectionUtils.addAllItems(certificates, PdfStreamUtils.toItemList(paramCertificateStore));
  }
  
  public IDictionary buildDictionary(ObjectIdentifier2 paramObjectIdentifier2, AlgorithmIdentifier2 paramAlgorithmIdentifier2, byte[] paramArrayOfByte)
  {
    // Keys 0, 3 and 1 hold the identifier, the algorithm and a clone of the bytes. Key 0 is left
    // out when the identifier is null, and null bytes throw a NullPointerException from clone.
    IDictionary localIDictionary = CollectionFactory2.newDictionary();
    if (paramObjectIdentifier2 != null) {
      localIDictionary.set_Item(TypeUtil.toKey(0), paramObjectIdentifier2);
    }
    localIDictionary.set_Item(TypeUtil.toKey(3), paramAlgorithmIdentifier2);
    localIDictionary.set_Item(TypeUtil.toKey(1), paramArrayOfByte.clone());
    return localIDictionary;
  }
  
  static
  {
    // Static initializers run in textual order, so every name constant above is already set when
    // this block adds them.
    nameRegistry.add(SIGNED_NAME);
    nameRegistry.add(DEFAULT_SIGNED_NAME);
    nameRegistry.add(RSA_NAME);
    nameRegistry.add(SCHEME_NAME);
    nameRegistry.add(MD_NAME);
    nameRegistry.add(DSA_NAME);
    algorithmNames.addItem(SUBFILTER_NAME, DEFAULT_SIGNED_NAME);
    algorithmNames.addItem(DIGEST_NAME, RSA_NAME);
    algorithmNames.addItem(ENCRYPT_NAME, SCHEME_NAME);
    algorithmNames.addItem(KEY_NAME, MD_NAME);
    algorithmNames.addItem(CERT_NAME, DSA_NAME);
  }
}
