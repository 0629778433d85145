/*
 * Gets an encoded signed token for a pair of certificates from a remote service over HTTP.
 * signWithCertificates converts both certificates to encodings. extractSignature then asks
 * fetchResponse, which calls requestSignature. requestSignature builds the request with
 * buildSignRequest, posts it and parses the reply. A null input, a missing endpoint, a non-200
 * reply, an exception during the request or a nonzero response status each make the result null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.IOException;
import java.math.BigInteger;

public class CertificateSigner3 {

    // Posts the encoded request to the timestamp endpoint and parses the reply.
    private RevocationStatusResponse requestSignature(X509Entry issuer, X509Entry caCertEncoding, String tsaUrl) throws Exception {
        // Both entries are needed: the CA encoding goes into the request, and the issuer supplies
        // the serial number and the fallback endpoint.
        if (issuer == null || caCertEncoding == null) {
            return null;
        }

        // An explicit tsaUrl takes precedence; otherwise the endpoint is read from the issuer
        // entry, and with neither there is nothing to post to.
        String endpoint = tsaUrl != null ? tsaUrl : PdfTextReader.readPairedString(issuer);
        if (endpoint == null) {
            return null;
        }

        // The request pairs the CA certificate's encoding with the issuer's serial number, and its
        // encoded bytes form the whole HTTP body.
        SignRequest request = buildSignRequest(caCertEncoding, issuer.getSerialNumber());
        byte[] payload = request.getEncoded();


        HttpWebRequest req = (HttpWebRequest) WebRequest.create(endpoint);

        req.setMethod(StringCodec.decodeString(""));
        req.setAccept(PdfObjectValue.decodeString(""));
        req.setCharset(StringCodec.decodeString(""));
        req.setContentType(PdfObjectValue.decodeString(""));
        // The declared length is the exact payload size, matching the bytes written to the request
        // stream below.
        req.setContentLength(payload.length);
        // This is a static call, so it changes a default shared by requests in general, not only
        // by req.
        HttpWebRequest.setDefaultSetting(new RequestSetting(6));
        req.getRequestOptions().setEnabled(false);
        req.getHeaders().add(StringCodec.decodeString(""), PdfObjectValue.decodeString(""));

        // The body is written and the stream closed before the response is requested.
        InputSource out = req.getRequestStream();
        out.write(payload, 0, payload.length);
        out.close();

        ScopedRecord resp = (ScopedRecord) req.getResponseAsync();
        // Only status 200 is accepted; any other code is thrown with the code appended to the
        // message, and fetchResponse turns that into a null result.
        if (resp.getFlags() != 200) {
            throw new IOException(new StringBuilder().insert(0, StringCodec.decodeString(""))
                    .append(resp.getFlags()).toString());
        }
        InputSource ros = resp.getStreamHeader();
        RevocationStatusResponse response = new RevocationStatusResponse(ros.openInputStream());
        ros.close();
        // The response stream is closed and the response released only after the reply has been
        // parsed from it.
        resp.release();

        return response;
    }

    /**
     * Returns the encoded reply only when it has exactly one signer whose signer value is the
     * KIND_4 constant; every other path, a null reply included, returns null.
     */
    private byte[] extractSignature(X509Entry issuer, X509Entry caCertEncoding, String tsaUrl) throws Exception {
        SignatureInfoWrapper signature = fetchResponse(issuer, caCertEncoding, tsaUrl);
        if (signature != null) {

            SignerDetails[] signers = signature.getSigners();
            if (signers.length == 1) {
                SignerBase details = signers[0].getSigner();
                // The test is by identity with the shared constant, not by equals.
                if (details == SignerBase.KIND_4) {
                    return signature.getEncoded();
                }
                if (details instanceof PdfDate2) {

                }
            }
        }
        return null;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decodeString(Object encrypted) {
        String str = (String) encrypted;
        char[] chars = new char[str.length()];
        // Keys depend on distance from the end, not from the start: for a 3-char input, index 2
        // uses 18, index 1 uses 22 and index 0 uses 18 again.
        int idx = chars.length - 1;
        while (idx >= 0) {
            chars[idx] = (char) (str.charAt(idx) ^ 18);
            idx--;
            // Stops an odd-length input from reading index -1 on the second step of the final
            // pass.
            if (idx < 0) break;
            chars[idx] = (char) (str.charAt(idx) ^ 22);
            idx--;
        }
        return new String(chars);
    }

    /**
     * Builds one signer entry from the fixed algorithm identifier, the CA certificate and the
     * serial, then adds a context of two extensions before building.
     */
    private static SignRequest buildSignRequest(X509Entry caCertEncoding, BigInteger serial) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmBuilder().build(SigningKey.ALGORITHM_ID);
        CertificateWrapper4 certificate = new CertificateWrapper4(caCertEncoding.getEncodedCertificate());
        SigningKey signerInfo = new SigningKey(alg, certificate, serial);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setSignerInfo(signerInfo);
        // Each extension is given the flag false; the second carries the encoding produced by the
        // shared ByteSource2 instance.
        ContextSource context = new ContextSource(new Extension[]{
                new Extension(AttributeOids.ATTR_ONE, false,
                        new ByteStream2(
                                new CachedSequence(AttributeOids.ATTR_TWO))),
                new Extension(AttributeOids.ATTR_THREE, false,
                        new ByteStream2(new ByteStream2(ByteSource2.getInstance().encode())))
        });
        requestBuilder.setContext(context);
        SignRequest request = requestBuilder.build();
        return request;
    }

    private SignatureInfoWrapper fetchResponse(X509Entry issuer, X509Entry caCertEncoding, String tsaUrl) throws Exception {
        SignatureInfoWrapper result;
        // Any exception from the request is printed and swallowed, so callers see only null and
        // cannot tell a network failure from a rejected reply.
        try {
            RevocationStatusResponse response = this.requestSignature(issuer, caCertEncoding, tsaUrl);
            // A reply counts only when its status is 0; its result is then cast to the signature
            // wrapper.
            result = response == null ? null : (response.getStatus() != 0 ? null : (SignatureInfoWrapper) response.getResult());
        } catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Both certificates must be non-null; each is converted to a certificate encoding before the
     * lookup.
     */
    public byte[] signWithCertificates(X509Certificate2 issuer, X509Certificate2 caCertEncoding, String tsaUrl) throws Exception {
        return issuer != null && caCertEncoding != null ? this.extractSignature(CryptoKeyConverter.toCertificateEncoding(issuer), CryptoKeyConverter.toCertificateEncoding(caCertEncoding), tsaUrl) : null;
    }
}
