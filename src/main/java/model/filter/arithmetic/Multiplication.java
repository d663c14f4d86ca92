package model.filter.arithmetic;

import model.util.Cloning;

/**
 * A constant integer multiplier that filters apply per channel value. Implementations can be
 * cloned through Cloning.
 */
public interface Multiplication extends Cloning<Multiplication> {
    /**
     * Multiplies given number (int) by a constant multiplier as specified in {@link Multiplication}
     * @param number to multiply
     * @return result of multiplication
     */
    int multiply(int number);
}
