package com.spire.pdf.packages;

public class ProbeRunner {
    public static ObjectKind[] probes = new ObjectKind[]{
            new DerDecodeErrorTest(),
            new SerializationRoundTrip(),
            new TagRoundTripTest(),
            new AlgorithmSelfTest(),
            new BlockCipherTest(),
            new BlockCipherTest2(),
            new CertificateEncodingTest(),
            new CipherRoundTripTest(),
            new CertificateValidator(),
            new OidEncodingTest(),
            new RoundTripTest2(),
            new CipherSelfTest(),
            new CipherSelfTest3(),
            new CipherSelfTest4(),
            new CipherSelfTest6(),
            new CipherSelfTest7(),
            new SelfCheck(),
            new SerializationSelfTest(),
            new KeyPairCheck(),
            new CryptoSelfTest(),
            new ValueHolderTest(),
            new RandomKeyTest(),
            new CodecSelfTest(),
            new ObjectWrapperTest(),
            new AlgorithmIdentifierTest2(),
            new DhKeyAgreementTest(),
            new UriTest(),
            new AlgorithmIdentifierTest(),
            new DsaSignatureTest(),
            new RoundTripChecker(),
            new EcSelfTest(),
            new ChainValidationTest(),
            new HexCodecRunner(),
            new PairMapTest(),
            new KeyUsageCheck(),
            new KeyVerifier(),
            new PermissionBitsTest(),
            new NamedStreamRegistryTest(),
            new RsaSelfTest(),
            new DateFormatCheck(),
            new RsaSignatureRoundTrip(),
            new SelfTest(),
            new ObjectRoundTripTest(),
            new ContentTypeTest(),
            new SelfTestSuite(),
            new DerParseTest(),
            new UrlSelectionTest(),
            new TimeZoneFormatTest(),
            new ElementTest(),
            new ConversionTest2(),
            new ParameterCheckTest(),
            new RoundTripTest(),
            new UrlAccessorTest(),
            new ConversionTest(),
            new ProbeCheck23(),
            new ColorSpaceTest(),
            new ProbeCheck24(),
            new ProbeCheck25(),
            new ProbeCheck26(),
            new SampleApp(),
            new HashTestRunner(),
            new ProbeCheck27(),
            new ProbeCheck28(),
            new ProbeCheck29(),
            new ProbeCheck30()
    };

    public static void main(String[] args){

        int i = 0;
        while (i != probes.length){
            CheckResult result = probes[i].getKind();
            if(result.getException()!=null)
                result.getException().printStackTrace();
            System.out.println(result);
            i++;
        }

    }
}
