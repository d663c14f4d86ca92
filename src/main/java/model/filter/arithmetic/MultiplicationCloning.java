/*
 * Gives multipliers a cloneSelf that returns the instance itself, not a copy.
 */
package model.filter.arithmetic;

abstract class MultiplicationCloning implements Multiplication{
    @Override
    public Multiplication cloneSelf() {
        return this;
    }
}
