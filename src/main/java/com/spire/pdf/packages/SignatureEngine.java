/*
 * Signs and verifies messages with a layered multivariate scheme that uses GaloisField arithmetic.
 * init must run first; it stores the key parameters and messageSize. Signing passes the message
 * through a pre affine map and fills workBuffer with random values. It then solves one linear
 * system per layer into workBuffer and applies a post affine map. Verifying evaluates the
 * quadratic map held in the verification key on the signature and compares the result with the
 * message vector.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SignatureEngine implements Signer {
    private SmallFieldAlgebra helper = new SmallFieldAlgebra();
    private SecureRandom random;

    public int messageSize;
    public BaseTable2 keyParameters;
    private short[] workBuffer;
    /**
     * Adds the pre vector and multiplies by the pre matrix. As a side effect, it overwrites the
     * first layer's getLow() entries of workBuffer with random values in 0..255.
     */
    private short[] applyLayers(ShortTensorKey[] layers, short[] inputVector) {
        short[] output = new short[inputVector.length];
        inputVector = helper.addVector(((KeyParamsA)keyParameters).getPreVector(), inputVector);
        inputVector = helper.applyMatrix(((KeyParamsA)keyParameters).getPreMatrix(), inputVector);

        // Fill the first layer's variables with random bytes
        for (int i = 0, index = 0; i < layers[0].getLow(); i++) {
            workBuffer[index] = (short) random.nextInt();
            workBuffer[index++] &= 0xff;
        }

        return inputVector;
    }

   /**
    * Copies up to messageSize bytes as unsigned values in 0..255. A shorter message leaves the
    * remaining entries zero, and a longer one is truncated.
    */
   private short[] bytesToShorts(byte[] input) {
       short[] output = new short[messageSize];
       for (int i = 0, index = 0; i < input.length; ) {
           output[i] = input[index++];
           output[i++] &= 0xff;
           if (i >= output.length) {
               break;
           }
       }
       return output;
    }
    /**
     * For each output row i, sums matrixA[i][k]*x[j]*x[l] over all pairs j <= l, plus
     * matrixB[i][j]*x[j], plus vectorB[i]. k numbers the pairs in order; with three variables the
     * pairs are (0,0), (0,1), (0,2), (1,1), (1,2), (2,2), so k runs 0..5.
     */
    private short[] multiplyMatrix(short[] x) {
        short[][] matrixA = ((TableData2)keyParameters).getTable();

        short[][] matrixB = ((TableData2)keyParameters).getSecondaryTable();
        short[] vectorB = ((TableData2)keyParameters).getValues();
        short[] tempOut = new short[matrixA.length];
        int alsize =matrixB[0].length;
        for(int i = 0,k=0; i <matrixA.length;k=0,i++){
            for(int j = 0; j <alsize; j++){

                for(int l = j; l <alsize; l++){

                    tempOut[i]= GaloisField.add(tempOut[i],GaloisField.multiply(matrixA[i][k],GaloisField.multiply(x[j],x[l])));

                    k++;
                }

                tempOut[i]=GaloisField.add(tempOut[i],GaloisField.multiply(matrixB[i][j],x[j]));

            }
            tempOut[i]=GaloisField.add(tempOut[i],vectorB[i]);
        }

        return tempOut;
    }

    @Override
    public void init(boolean forSigning, CipherParameters2 params) {

        if (forSigning) {
            if (params instanceof CipherParams) {
                CipherParams cipherParams = (CipherParams) params;
                this.random = cipherParams.getRandom();
                this.keyParameters = ((KeyParamsA) cipherParams.getParams());
            } else {
                this.random = new SecureRandom();
                this.keyParameters =((KeyParamsA) params);
            }

        } else {

            this.keyParameters =((TableData2) params);

        }

        this.messageSize = keyParameters.getMessageSize();
    }

    @Override
    public boolean verifySignature(byte[] message, byte[] signature) {
        short[] signatureCopy = new short[signature.length];
        for (int i = 0, index = 0; i < signature.length; i++) {
            signatureCopy[index] = (short) (signature[index] & 0xFF);
            signatureCopy[index++] &= 0xff;
        }
        boolean result = false;
        short[] h = bytesToShorts(message);
        short[] h2 = multiplyMatrix(signatureCopy);
        // Every position must match; arrays of different lengths fail without any comparison.
        if (h.length == h2.length) {
            result = true;
            for (int i = 0; i < h.length; i++) {
                result = result && (h[i] == h2[i]);
            }
        }

        return result;
    }

    @Override
    public byte[] generateSignature(byte[] message) {

        boolean success = false;
        ShortTensorKey[] layers = ((KeyParamsA) keyParameters).getLayers();
        int layerCount = layers.length;
        // workBuffer is reallocated on each call, sized by the post matrix, and holds the
        // variables as they are filled layer by layer.
        workBuffer = new short[((KeyParamsA) keyParameters).getPostMatrix().length];
        // The signature length is the last layer's getHigh() value.
        byte[] output = new byte[layers[layerCount-1].getHigh()];
        short[] s = null ;
        short[] hStrich = bytesToShorts(message);// h
        short[] xStrich;
        // Retry with new random values until every layer can be solved
        do {
            try {
                xStrich =applyLayers(layers, hStrich);

                for (int vinegarVecOffset = 0, currentLayer = 0; currentLayer < layerCount; currentLayer++) {

                    // Each layer consumes its getSpan() values from xStrich, continuing where the
                    // previous layer stopped.
                    short[] layerVinegarVec = new short[layers[currentLayer].getSpan()];
                    short[] vinegarVec = new short[layers[currentLayer].getSpan()];
                    for (int i = 0; i < layers[currentLayer].getSpan(); i++) {
                            vinegarVec[i]  = xStrich[vinegarVecOffset++];
                    }

                    short[][] system = layers[currentLayer].transform(workBuffer);
                    s = helper.solveSystem(system, vinegarVec);

                    // An unsolvable system throws into the catch below, which starts another
                    // attempt with fresh random values from applyLayers.
                    if (s == null) {
                        throw new Exception(CodecParams.decodeString(""));
                    }

                    for (int i = 0, k = 0; i < s.length; i++) {
                        // The solution is written into workBuffer starting at the layer's getLow()
                        // index.
                        workBuffer[layers[currentLayer].getLow() + k] = s[k++];
                    }
                }
                s = helper.addVector(((KeyParamsA) keyParameters).getPostVector(),workBuffer);
                s =helper.applyMatrix(((KeyParamsA) keyParameters).getPostMatrix(),s);

                for (int i = 0; i < output.length; i++) {
                    // Each value is narrowed to a byte.
                    output[i] = (byte) s[i];
                }

                success = true;
            } catch (Exception e) {
                // Ignore
            }
        } while (!success);

        return output;
    }

}
