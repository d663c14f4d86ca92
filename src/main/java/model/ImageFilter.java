/*
 * Maps each filter constant to a freshly built Filter: BLUR and SHARPEN build fraction kernels
 * wrapped in ClarityFilter, while MONOCHROME and SEPIA build 3x3 decimal matrices wrapped in
 * TransformationFilter. Each kernel entry is handed to the builder as a Supplier that makes a new
 * multiplication object on each call, and getFilter() rebuilds the whole filter every time it is
 * called.
 */
package model;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import model.filter.ClarityFilter;
import model.filter.DoubleFilterKernel;
import model.filter.Filter;
import model.filter.FilterKernelBuilder;
import model.filter.FractionalFilterKernel;
import model.filter.TransformationFilter;
import model.filter.arithmetic.DoubleMultiplication;
import model.filter.arithmetic.FractionMultiplication;

/**
 * Enumeration of available image filters.
 */
public enum ImageFilter {
  
  BLUR, SHARPEN, MONOCHROME, SEPIA;
  
  /**
   * Get this enumerated filter's {@link model.filter.Filter} implementation.
   *
   * @return the {@code Filter}
   */
  protected Filter getFilter() {
    // Every call runs a build method from scratch, so repeated filtering rebuilds the kernel each
    // time.
    switch (this) {
      case BLUR:
        return buildBlur();
      case SHARPEN:
        return buildSharpen();
      case MONOCHROME:
        return buildMonochrome();
      case SEPIA:
        return buildSepia();
      default:
        // All four constants are covered above; this branch exists because Java requires every
        // path of a non-void method to return or throw, and it would fire only if a constant were
        // added without a case.
        throw new IllegalStateException("Unexpected value: " + this);
    }
  }
  
  private Filter buildBlur() {
    FilterKernelBuilder<FractionMultiplication> builder = FractionalFilterKernel.getBuilder(3, 3);
    
    // Wraps a numerator and denominator in a Supplier; for example apply(1, 16) yields a supplier
    // of new FractionMultiplication(1, 16).
    BiFunction<Integer, Integer, Supplier<FractionMultiplication>> convertToFraction =
        (numerator, denominator) -> () -> new FractionMultiplication(numerator, denominator);
    
    // Corner weights 1/16, edge weights 1/8 and centre 1/4: four corners give 1/4, four edges give
    // 1/2, plus the centre's 1/4, so the weights total exactly 1.
    builder.setMultiplication(0, 0, convertToFraction.apply(1, 16));
    builder.setMultiplication(0, 1, convertToFraction.apply(1, 8));
    builder.setMultiplication(0, 2, convertToFraction.apply(1, 16));
    
    builder.setMultiplication(1, 0, convertToFraction.apply(1, 8));
    builder.setMultiplication(1, 1, convertToFraction.apply(1, 4));
    builder.setMultiplication(1, 2, convertToFraction.apply(1, 8));
    
    builder.setMultiplication(2, 0, convertToFraction.apply(1, 16));
    builder.setMultiplication(2, 1, convertToFraction.apply(1, 8));
    builder.setMultiplication(2, 2, convertToFraction.apply(1, 16));
    
    return new ClarityFilter(builder.create());
  }
  
  private Filter buildSharpen() {
    FilterKernelBuilder<FractionMultiplication> builder = FractionalFilterKernel.getBuilder(5, 5);
    
    BiFunction<Integer, Integer, Supplier<FractionMultiplication>> convertToFraction =
        (numerator, denominator) -> () -> new FractionMultiplication(numerator, denominator);
    
    // In this 5x5 kernel the 16 outer-ring cells at -1/8 total -2, the 8 inner-ring cells at 1/4
    // total 2, and the centre is 1, so the weights sum to 1.
    builder.setMultiplication(0, 0, convertToFraction.apply(-1, 8));
    builder.setMultiplication(0, 1, convertToFraction.apply(-1, 8));
    builder.setMultiplication(0, 2, convertToFraction.apply(-1, 8));
    builder.setMultiplication(0, 3, convertToFraction.apply(-1, 8));
    builder.setMultiplication(0, 4, convertToFraction.apply(-1, 8));
    
    builder.setMultiplication(1, 0, convertToFraction.apply(-1, 8));
    builder.setMultiplication(1, 1, convertToFraction.apply(1, 4));
    builder.setMultiplication(1, 2, convertToFraction.apply(1, 4));
    builder.setMultiplication(1, 3, convertToFraction.apply(1, 4));
    builder.setMultiplication(1, 4, convertToFraction.apply(-1, 8));
    
    builder.setMultiplication(2, 0, convertToFraction.apply(-1, 8));
    builder.setMultiplication(2, 1, convertToFraction.apply(1, 4));
    builder.setMultiplication(2, 2, convertToFraction.apply(1, 1));
    builder.setMultiplication(2, 3, convertToFraction.apply(1, 4));
    builder.setMultiplication(2, 4, convertToFraction.apply(-1, 8));
    
    builder.setMultiplication(3, 0, convertToFraction.apply(-1, 8));
    builder.setMultiplication(3, 1, convertToFraction.apply(1, 4));
    builder.setMultiplication(3, 2, convertToFraction.apply(1, 4));
    builder.setMultiplication(3, 3, convertToFraction.apply(1, 4));
    builder.setMultiplication(3, 4, convertToFraction.apply(-1, 8));
    
    builder.setMultiplication(4, 0, convertToFraction.apply(-1, 8));
    builder.setMultiplication(4, 1, convertToFraction.apply(-1, 8));
    builder.setMultiplication(4, 2, convertToFraction.apply(-1, 8));
    builder.setMultiplication(4, 3, convertToFraction.apply(-1, 8));
    builder.setMultiplication(4, 4, convertToFraction.apply(-1, 8));
    
    return new ClarityFilter(builder.create());
  }
  
  private Filter buildSepia() {
    FilterKernelBuilder<DoubleMultiplication> builder = DoubleFilterKernel.getBuilder(3, 3);
    
    Function<Double, Supplier<DoubleMultiplication>> convertToDouble =
        (doubleVal) -> () -> new DoubleMultiplication(doubleVal);
    
    // Rows of this matrix are not normalised: the first row sums to 0.393 + 0.769 + 0.189 = 1.351,
    // so weighting a pixel at the maximum value by it gives 1.351 times that maximum before
    // whatever TransformationFilter does with the result.
    builder.setMultiplication(0, 0, convertToDouble.apply(0.393));
    builder.setMultiplication(0, 1, convertToDouble.apply(0.769));
    builder.setMultiplication(0, 2, convertToDouble.apply(0.189));
    
    builder.setMultiplication(1, 0, convertToDouble.apply(0.349));
    builder.setMultiplication(1, 1, convertToDouble.apply(0.686));
    builder.setMultiplication(1, 2, convertToDouble.apply(0.168));
    
    builder.setMultiplication(2, 0, convertToDouble.apply(0.272));
    builder.setMultiplication(2, 1, convertToDouble.apply(0.534));
    builder.setMultiplication(2, 2, convertToDouble.apply(0.131));
    
    return new TransformationFilter(builder.create());
  }
  
  private Filter buildMonochrome() {
    FilterKernelBuilder<DoubleMultiplication> builder = DoubleFilterKernel.getBuilder(3, 3);
    
    Function<Double, Supplier<DoubleMultiplication>> convertToDouble =
        (doubleVal) -> () -> new DoubleMultiplication(doubleVal);
    
    // All three rows get the same weights, which sum to 0.2126 + 0.7152 + 0.0722 = 1.0, so every
    // row of the matrix yields the same weighted value.
    for (int i = 0; i < 3; i += 1) {
      builder.setMultiplication(i, 0, convertToDouble.apply(0.2126));
      builder.setMultiplication(i, 1, convertToDouble.apply(0.7152));
      builder.setMultiplication(i, 2, convertToDouble.apply(0.0722));
    }
    
    return new TransformationFilter(builder.create());
  }
}
