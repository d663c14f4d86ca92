/*
 * Multiplies integers by a fixed real factor and rounds the product to the nearest int.
 */
package model.filter.arithmetic;

public class DoubleMultiplication extends MultiplicationCloning implements Multiplication {
    private final double val;

    public DoubleMultiplication(double val) {
        this.val = val;
    }

    @Override
    public int multiply(int number) {
        // For example, 0.5 times 3 gives 1.5, which rounds to 2.
        return (int) Math.round(this.val * number);
    }
}
