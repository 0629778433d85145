/*
 * Checks that SignerAlgorithmIdentifier keeps its algorithm and optional parameters in three
 * cases: direct construction, getInstance on an existing object, and encoding then parsing again.
 * It also checks that getInstance returns null for null and throws IllegalArgumentException for an
 * unrelated object.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentTypeTest extends AssertionHelper
{
    private void verifyTypes( SignerAlgorithmIdentifier identifier, ObjectIdentifier2 algorithm, AlgorithmParams parameters ) throws IOException
    {
        // Three checks run in turn: on the original, on the result of getInstance, and on a copy
        // rebuilt by parsing that result's encoded bytes.
        verifyFields( identifier, algorithm, parameters );
        SignerAlgorithmIdentifier copy = SignerAlgorithmIdentifier.getInstance( identifier );
        verifyFields( copy, algorithm, parameters );
        verifyFields( SignerAlgorithmIdentifier.getInstance((SequenceReader) new ParserStream(copy.toPrimitive().getEncoded()).readObject()), algorithm, parameters );
    }

    private void verifyFields( SignerAlgorithmIdentifier identifier, ObjectIdentifier2 algorithm, AlgorithmParams parameters )
    {
        assertObjectEquals( "contentType", algorithm, identifier.getAlgorithm() );
        // A nullable comparison is used because the first case in runTests passes null parameters.
        assertNullableObjectEquals( "description", parameters, identifier.getParameters() );
    }

    public static void main( String[] args ) { runTest( new ContentTypeTest() ); }

    @Override
    public void runTests() throws Exception
    {
        AlgorithmParams parameters = new AlgorithmParams( "Description".getBytes(), 0 );
        ObjectIdentifier2 algorithm = new ObjectIdentifier2( BigIntMath.decodeString( "" ) );
        verifyTypes( new SignerAlgorithmIdentifier( algorithm ), algorithm, null );
        verifyTypes( new SignerAlgorithmIdentifier( algorithm, parameters ), algorithm, parameters );
        if ( SignerAlgorithmIdentifier.getInstance( null ) != null )
        {
            fail( PdfObjectReader3.decodeString( "" ) );
        }

        // The test fails only if getInstance returns normally. The expected
        // IllegalArgumentException is caught and ignored.
        try
        {
            SignerAlgorithmIdentifier.getInstance( new Object() );
            fail( BigIntMath.decodeString( "" ) );
        }
        catch ( IllegalArgumentException e )
        {
            // expected
        }

    }

    @Override
    public String getName()
    {
        return PdfObjectReader3.decodeString( "" );
    }
}
