/*
 * Multiplies integers by a fixed fraction and truncates the result toward zero.
 */
package model.filter.arithmetic;

public final class FractionMultiplication extends MultiplicationCloning implements Multiplication {
    private final int numerator;
    private final int denominator;

    public FractionMultiplication(int numerator, int denominator) {
        // Rejecting zero here means multiply can never divide by zero.
        if (denominator == 0)
            throw new IllegalArgumentException("Bad denominator, expected to be non-zero");

        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public int multiply(int number) {
        // The product is computed in double, so number times numerator does not overflow int. For
        // example, 7 times 1/2 gives 3.5, which becomes 3, and -7 becomes -3.
        return (int) ( ((double) number) * this.numerator / this.denominator);
    }
}
