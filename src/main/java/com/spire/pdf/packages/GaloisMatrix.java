/*
 * Takes a modulus polynomial of degree n and builds a matrix whose row i is x^(2i) reduced by that
 * modulus, then inverts it by row reduction over the field. The constructor must call initIdentity
 * before eliminate, since elimination reads the rows. The getters return the public arrays
 * directly, so a caller that changes them changes this object.
 */
package com.spire.pdf.packages;

public class GaloisMatrix {
    private CurveSpec field;
    public FieldElement2[] matrix;
    public FieldElement2[] inverse;
    private FieldElement2 vector;

    public GaloisMatrix(CurveSpec field, FieldElement2 vector) {
        this.field = field;
        this.vector = vector;
        initIdentity();
        eliminate();
    }

    private void initIdentity() {
        int n = vector.getDegree();
        this.matrix = new FieldElement2[n];
        int i = 0;
        // Rows with j below n/2 need no reduction because 2j stays below the degree n. With n = 4
        // the rows are x^0 and x^2, then x^4 and x^6 reduced.
        for (int j = 0; j < n >> 1; j++, i++) {
            int[] temp = new int[(i << 1) + 1];
            temp[i << 1] = 1;
            this.matrix[j] = new FieldElement2(this.field, temp);
        }

        // Upper half rows are reduced modulo the vector.
        int p = n >> 1;
        for (i = p; i < n; i++) {
            int[] temp = new int[(p << 1) + 1];
            temp[p << 1] = 1;
            FieldElement2 tempElement = new FieldElement2(this.field, temp);
            this.matrix[p] = tempElement.mod(this.vector);
            p++;
        }
    }

    private static void swapRows(FieldElement2[] v, int i, int j) {
        FieldElement2 element = v[i];
        v[i] = v[j];
        v[j] = element;
    }

    // Gauss-Jordan elimination producing the inverse of the matrix.
    private void eliminate() {
        int n = this.vector.getDegree();
        // Elimination works on t and on the inverse rows and never assigns to matrix, so getMatrix
        // still returns the rows built by initIdentity.
        FieldElement2[] t = new FieldElement2[n];
        for (int i = n - 1; i >= 0; i--) {
            t[i] = new FieldElement2(this.matrix[i]);
        }

        this.inverse = new FieldElement2[n];
        for (int i = n - 1; i >= 0; i--) {
            this.inverse[i] = new FieldElement2(this.field, i);
        }

        for (int j = 0; j < n; ) {
            if (t[j].getCoefficient(j) == 0) {
                boolean succ = false;
                // Only a row below j with a nonzero entry in column j is taken. Setting r to n
                // stops the search after the first swap, and both arrays are swapped so they stay
                // aligned.
                for (int r = j + 1; r < n; r++) {
                    if (t[r].getCoefficient(j) != 0) {
                        succ = true;
                        swapRows(t, j, r);
                        swapRows(this.inverse, j, r);
                        r = n;
                    }
                }
                // No usable pivot in column j means the matrix is singular and has no inverse.
                if (!succ) {
                    throw new ArithmeticException(DocumentReference2.decode(""));
                }
            }

            int temp = t[j].getCoefficient(j);
            int Invtemp = this.field.invert(temp);
            // Scaling by the field inverse of the pivot makes the diagonal entry 1, and the
            // inverse row gets the same scale.
            t[j].multiplyThisBy(Invtemp);
            this.inverse[j].multiplyThisBy(Invtemp);

            int k = 0;
            // Every other row k with a nonzero entry in column j takes tempK times the pivot row,
            // and the same step is mirrored on the inverse array.
            for (int i1 = 0; i1 < n; k++) {
                if (k != j) {
                    int tempK = t[k].getCoefficient(j);
                    if (tempK != 0) {
                        FieldElement2 D = t[j].multiply(tempK);
                        FieldElement2 inverseD = this.inverse[j].multiply(tempK);
                        t[k].addToThis(D);
                        this.inverse[k].addToThis(inverseD);
                    }
                }
                i1++;
            }
            j++;
        }
    }

    public FieldElement2[] getInverse() {
        return this.inverse;
    }

    public FieldElement2[] getMatrix() {
        return this.matrix;
    }

    // Decodes a string XOR-ed from the end with the alternating keys '&' and '8'.
    public static String decryptString(Object obj) {
        String text = (String) obj;
        int len = text.length();
        char arr[] = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            arr[i] = (char) ('&' ^ text.charAt(i));
            i--;
            if (i < 0) break;
            arr[i] = (char) ('8' ^ text.charAt(i));
        }
        return new String(arr);
    }
}
