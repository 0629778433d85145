/*
 * Runs a fixed list of check objects one after another and prints each outcome. Every entry is an
 * ObjectKind whose getKind returns a CheckResult. main prints the stack trace of any exception the
 * result carries, then the result itself, and does not stop early when a check fails.
 */
package com.spire.pdf.packages;

public class ProbeRunner {
    /**
     * Instances are created when the class initializes, in this order, which is also the order
     * main runs them. A constructor that throws stops class initialization before any check runs.
     * The array is public and not final, so other code can replace entries before main runs.
     */
    public static ObjectKind[] probes = new ObjectKind[]{
            new DerDecodeErrorTest(),
            new SerializationRoundTrip(),
            new TagRoundTripTest(),
            new ProbeCheck1(),
            new ProbeCheck2(),
            new ProbeCheck3(),
            new CertificateEncodingTest(),
            new ProbeCheck4(),
            new CertificateValidator(),
            new OidEncodingTest(),
            new RoundTripTest2(),
            new ProbeCheck5(),
            new ProbeCheck6(),
            new ProbeCheck7(),
            new NamedStreamRegistryTest(),
            new TimeZoneFormatTest(),
            new SelfCheck(),
            new SerializationSelfTest(),
            new KeyPairCheck(),
            new CryptoSelfTest(),
            new ValueHolderTest(),
            new RandomKeyTest(),
            new ProbeCheck10(),
            new ObjectWrapperTest(),
            new AlgorithmIdentifierTest2(),
            new ProbeCheck11(),
            new UriTest(),
            new AlgorithmIdentifierTest(),
            new ProbeCheck12(),
            new RoundTripChecker(),
            new ProbeCheck13(),
            new ChainValidationTest(),
            new ProbeCheck14(),
            new PairMapTest(),
            new ProbeCheck15(),
            new ProbeCheck16(),
            new PermissionBitsTest(),
            new KeyUsageCheck(),
            new ProbeCheck18(),
            new DateFormatCheck(),
            new ProbeCheck19(),
            new ProbeCheck20(),
            new ObjectRoundTripTest(),
            new ContentTypeTest(),
            new ProbeCheck21(),
            new DerParseTest(),
            new UrlSelectionTest(),
            new ProbeCheck22(),
            new ElementTest(),
            new ConversionTest2(),
            new ParameterCheckTest(),
            new RoundTripTest(),
            new UrlAccessorTest(),
            new ConversionTest(),
            new StringKeyTest(),
            new ColorSpaceTest(),
            new ProbeCheck24(),
            new ProbeCheck25(),
            new ProbeCheck26(),
            new SampleApp(),
            new HashTestRunner(),
            new ProbeCheck27(),
            new CodecSelfTest(),
            new ProbeCheck29(),
            new ProbeCheck30()
    };

    public static void main(String[] args){

        int i = 0;
        // The length is read on each pass, and one result is printed per entry.
        while (i != probes.length){
            CheckResult result = probes[i].getKind();
            // A result's exception is shown before its result line, and the run continues.
            if(result.getException()!=null)
                result.getException().printStackTrace();
            System.out.println(result);
            i++;
        }

    }
}
