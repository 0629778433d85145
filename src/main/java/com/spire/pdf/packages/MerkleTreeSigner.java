/*
 * Signs and verifies messages with a stack of hash tree levels. For signing, init copies
 * seed-derived state, tree nodes, indices and paths out of the private key; for verifying, it
 * takes the public root. sign writes the levels top first, each as an index, an encoded block or
 * stored path, and that level's nodes. verify reads the same layout, rebuilds one root per level,
 * passes it down as the next level's input and compares the last one with the public root.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.security.SecureRandom;

/**
 * Merkle tree based digital signer supporting multi-level tree authentication.
 * Provides both signing and verification operations using a hierarchy of tree levels.
 */
public class MerkleTreeSigner implements Signer {

    private Messages4 codec;
    private SignerProvider provider;
    private int digestLength;
    public AsymmetricKey keyParams;
    private BlockCipher digest;
    private BlockCipher verifyDigest;
    private byte[][] authPaths;
    private byte[][][] authTrees;
    private int[] indices;
    private SecureRandom random;
    private BlockScrambler prf;
    private TreeParams key;
    private int treeHeight;
    private byte[] publicRoot;
    private StreamEncryptor chainer;

    public MerkleTreeSigner(SignerProvider provider) {
        this.codec = new Messages4();
        this.provider = provider;
        this.digest = provider.getCipher();
        // verifyDigest and chainer both get the same cipher object as digest, not a copy, so all
        // three share its state.
        this.verifyDigest = this.digest;
        this.digestLength = this.digest.getDigestSize();
        this.chainer = new StreamEncryptor(this.digest);
    }

    /**
     * Initializes for signing with the given private key parameters.
     */
    private void initSigning() {
        digest.reset();
        PrivateTreeKeyParams currentKey = (PrivateTreeKeyParams) keyParams;
        // Signing refuses a key marked exhausted and a key whose first index has reached its
        // maximum; both throw IllegalStateException before any state is copied.
        if (currentKey.isExhausted()) {
            throw new IllegalStateException(StateMessages.decodeString(""));
        }
        if (currentKey.getIndex(0) >= currentKey.getMaxIndex(0)) {
            throw new IllegalStateException(SignatureMessages.decodeString(""));
        }

        key = currentKey.getTreeParams();
        treeHeight = key.getHeight();

        // Only the first digestLength bytes of the top level's seed go through the chainer, and
        // its output keys the encoder that sign uses; a seed shorter than digestLength makes
        // arraycopy throw.
        byte[] masterSeed = currentKey.getSeeds()[treeHeight - 1];
        byte[] paddedSeed = new byte[digestLength];
        byte[] rootSeed = new byte[digestLength];
        System.arraycopy(masterSeed, 0, rootSeed, 0, digestLength);
        byte[] derivedKey = chainer.encrypt(rootSeed);

        prf = new BlockScrambler(derivedKey, provider.getCipher(), key.getLevelSizes()[treeHeight - 1]);

        byte[][][] rawTrees = currentKey.getAuthTrees();
        authTrees = new byte[treeHeight][][];

        // Deep copy each authentication tree level
        int level = 0;
        // Each node is copied into a fresh digestLength array, so longer nodes are cut and the
        // signer holds its own arrays; t and level always advance together.
        for (int t = 0; t < treeHeight; t++) {
            authTrees[level] = new byte[rawTrees[level].length][digestLength];
            int node = 0;
            while (node < rawTrees[level].length) {
                byte[] src = rawTrees[level][node];
                byte[] dst = authTrees[level][node];
                System.arraycopy(src, 0, dst, 0, digestLength);
                node++;
            }
            level++;
        }

        // Copy authentication path indices
        indices = new int[treeHeight];
        System.arraycopy(currentKey.getIndices(), 0, indices, 0, treeHeight);

        // Deep copy authentication paths for upper tree levels
        authPaths = new byte[treeHeight - 1][];
        int pathLevel = 0;
        int pathIdx = 0;
        while (pathLevel < treeHeight - 1) {
            byte[] srcPath = currentKey.getAuthPath(pathIdx);
            authPaths[pathIdx] = new byte[srcPath.length];
            System.arraycopy(srcPath, 0, authPaths[pathIdx], 0, srcPath.length);
            pathLevel++;
            pathIdx++;
        }

        // clear runs only after every copy above, so the signer keeps its own data whatever clear
        // does to the key.
        currentKey.clear();
    }

    /**
     * Initializes for verification with the given public key parameters.
     */
    private void initVerifying() {
        digest.reset();
        PublicTreeKeyParams publicKey = (PublicTreeKeyParams) keyParams;
        publicRoot = publicKey.getPublicRoot();
        key = publicKey.getTreeParams();
        treeHeight = key.getHeight();
    }

    /**
     * Initializes this signer.
     */
    @Override
    public void init(boolean forSigning, CipherParameters2 params) {
        if (forSigning) {
            // With CipherParams, the random source and the inner key come from the wrapper; a bare
            // key gets a new SecureRandom, and any other type fails the cast.
            if (params instanceof CipherParams) {
                CipherParams cipherParams = (CipherParams) params;
                random = cipherParams.getRandom();
                keyParams = (PrivateTreeKeyParams) cipherParams.getParameters();
                initSigning();
            } else {
                random = new SecureRandom();
                keyParams = (PrivateTreeKeyParams) params;
                initSigning();
            }
        } else {
            // Verifying needs a PublicTreeKeyParams; any other type throws ClassCastException.
            keyParams = (PublicTreeKeyParams) params;
            initVerifying();
        }
    }

    /**
     * Verifies a signature against the given message.
     */
    @Override
    public boolean verify(byte[] message, byte[] signature) {
        verifyDigest.reset();
        byte[] workingData = message;
        byte[] authNodes;
        byte[] chainedInput;
        int pos = 0;

        int level = treeHeight - 1;
        // Levels are read from treeHeight - 1 down to 0, the order sign writes them; pos walks the
        // signature, and each level's rebuilt root becomes workingData for the next.
        while (level >= 0) {
            SegmentedBlockCipher pseudoRandomGen = new SegmentedBlockCipher(
                    provider.getCipher(), key.getLevelSizes()[level]);

            int outputSize = pseudoRandomGen.computeOutputSize();
            // Each level starts with a 4-byte index, then outputSize bytes that transform combines
            // with the current data to recompute a leaf; a null leaf ends verification with false.
            int leafIndex = codec.readInt(signature, pos);
            pos += 4;
            authNodes = new byte[outputSize];
            System.arraycopy(signature, pos, authNodes, 0, outputSize);
            pos += outputSize;

            chainedInput = pseudoRandomGen.transform(workingData, authNodes);
            if (chainedInput == null) {
                System.err.println(StateMessages.decodeString(""));
                return false;
            }
            byte[][] authPath = (byte[][]) Array.newInstance(byte.class, key.getLevelCounts()[level], digestLength);

            // Read authentication path hashes
            int i = 0;
            while (i < authPath.length) {
                System.arraycopy(signature, pos, authPath[i], 0, digestLength);
                i++;
                pos += digestLength;
            }

            // Hash up the tree along the authentication path
            byte[] combinedInput = new byte[digestLength];
            // Adding 2^pathLength turns the leaf index into a node number whose children are 2n
            // and 2n+1. With a path of 2 and leaf 1, the number is 5, which is odd, so the sibling
            // goes first and the number becomes 2. Since 2 is even, the current hash goes first
            // and the number becomes 1, the root.
            leafIndex += 1 << authPath.length;
            int step = 0;
            while (step < authPath.length) {
                byte[] combined = new byte[digestLength << 1];
                if (leafIndex % 2 == 0) {
                    System.arraycopy(chainedInput, 0, combined, 0, digestLength);
                    System.arraycopy(authPath[step], 0, combined, digestLength, digestLength);
                    leafIndex /= 2;
                } else {
                    System.arraycopy(authPath[step], 0, combined, 0, digestLength);
                    System.arraycopy(chainedInput, 0, combined, digestLength, chainedInput.length);
                    leafIndex = (leafIndex - 1) / 2;
                }
                digest.update(combined, 0, combined.length);
                chainedInput = new byte[digest.getDigestSize()];
                digest.doFinal(chainedInput, 0);
                step++;
            }
            workingData = chainedInput;
            level--;
        }

        // The level 0 result must equal the stored public root byte for byte.
        return ArrayUtils.areEqual(publicRoot, workingData);
    }

    /**
     * Creates a signature for the given message.
     */
    @Override
    public byte[] sign(byte[] message) {
        byte[] paddedMessage = new byte[digestLength];
        // The message enters only the top level, through the encoder keyed in initSigning; lower
        // levels carry stored paths instead.
        byte[] messageBlock = prf.encode(message);
        byte[] topAuthTree = codec.concat(authTrees[treeHeight - 1]);
        byte[] topIndex = codec.toBytes(indices[treeHeight - 1]);

        byte[] signatureHead = new byte[topIndex.length + messageBlock.length + topAuthTree.length];
        System.arraycopy(topIndex, 0, signatureHead, 0, topIndex.length);
        System.arraycopy(messageBlock, 0, signatureHead, topIndex.length, messageBlock.length);
        System.arraycopy(topAuthTree, 0, signatureHead, topIndex.length + messageBlock.length, topAuthTree.length);

        byte[] signatureTail = new byte[0];

        // Lower levels are appended from treeHeight - 2 down to 0, matching the order verify
        // reads; when treeHeight is 1 the tail stays empty.
        int level = treeHeight - 1 - 1;
        while (level >= 0) {
            byte[] levelAuthTree = codec.concat(authTrees[level]);
            byte[] levelIndex = codec.toBytes(indices[level]);

            // tmp holds the previous tail so it can be copied to the front of the larger array,
            // followed by this level's index, stored path and nodes.
            byte[] tmp = new byte[signatureTail.length];
            System.arraycopy(signatureTail, 0, tmp, 0, signatureTail.length);
            signatureTail = new byte[tmp.length + levelIndex.length + authPaths[level].length + levelAuthTree.length];

            System.arraycopy(tmp, 0, signatureTail, 0, tmp.length);
            System.arraycopy(levelIndex, 0, signatureTail, tmp.length, levelIndex.length);
            System.arraycopy(authPaths[level], 0, signatureTail, tmp.length + levelIndex.length, authPaths[level].length);
            System.arraycopy(levelAuthTree, 0, signatureTail, tmp.length + levelIndex.length + authPaths[level].length, levelAuthTree.length);

            level--;
        }

        byte[] signature = new byte[signatureHead.length + signatureTail.length];
        System.arraycopy(signatureHead, 0, signature, 0, signatureHead.length);
        System.arraycopy(signatureTail, 0, signature, signatureHead.length, signatureTail.length);
        return signature;
    }
}
