/*
 * Parses an encoded six-element sequence into a PdfContext3 holding a public part and a private
 * part, each with its own AlgorithmIdentifier2 built from the same three integers.
 */
package com.spire.pdf.packages;

import java.io.IOException;

// 将含 6 个元素的序列解析为一对密钥信息
public class CertificateChainParser implements KeyPairParser {
    public final ObjectParser2 source;

    private CertificateChainParser(ObjectParser2 source) {
        this.source = source;
    }

    /**
     * Public entry point; the marker argument is ignored and only selects this overload.
     */
    public CertificateChainParser(ObjectParser2 source, ConstructorMarker marker) {
        this(source);
    }

    @Override
    public PdfContext3 parse(byte[] data) throws IOException {
        try {
            // Element 0 is never read; elements 1 to 3 feed both parameter sets, element 4 goes to
            // the public part and element 5 to the private part.
            SequenceReader sequence = SequenceReader.of(data);
            
            // 序列长度验证
            if (sequence.size() != 6) {
                // Any other length is rejected before elements are read, so get(1) to get(5) stay
                // in range.
                throw new ChainedIOException(StringDecoderD.decodeString(""));
            }
            
            // 按顺序提取参数
            IntegerValue paramP = IntegerValue.of(sequence.get(1));
            IntegerValue paramG = IntegerValue.of(sequence.get(2));
            IntegerValue paramX = IntegerValue.of(sequence.get(3));
            IntegerValue paramL = IntegerValue.of(sequence.get(4));
            IntegerValue paramPriv = IntegerValue.of(sequence.get(5));

            // 两部分各自构建一份算法参数
            return new PdfContext3(
                new AlgorithmPair2(new AlgorithmIdentifier2(
                    LookupTree.childH,
                    new DhParams(paramP.getValue(), paramG.getValue(), paramX.getValue())
                ), paramL),
                new PrivateKeyInfo2(new AlgorithmIdentifier2(
                    LookupTree.childH,
                    new DhParams(paramP.getValue(), paramG.getValue(), paramX.getValue())
                ), paramPriv)
            );
        } catch (IOException e) {
            throw e;  // 直接抛出
        } catch (Exception e) {
            // Any other exception is wrapped with its text appended to a decoded prefix, and it is
            // kept as the cause.
            throw new ChainedIOException(
                CollectionCertStoreParameters2.decodeString("") + e.toString(),
                e
            );
        }
    }
}
