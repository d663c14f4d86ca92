/*
 * Checks model results on small grey images whose three channels are equal, so one channel read
 * from layer 0 stands for the whole pixel. Images come from SimpleLoaderFactory's pixel builder,
 * or from its string loader for PPM text, and go into a new ExtendedMutiLayerImageModel with one
 * layer. Expected values are worked from the given pixels, such as block averages for downscale.
 * Other tests check that all layers keep one image size, and what the builder and two other models
 * refuse.
 */
package model;

import static org.junit.Assert.assertEquals;

import controller.imageloader.ImageFileLoaderBuilder;
import controller.imageloader.SimpleLoaderFactory;
import controller.imageloader.imageparsing.FileType;
import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import org.junit.Test;

/**
 * The rules the filters, mosaic and downscale rest on, and the calls other code makes.
 */
public class ImageModelTest {

  /**
   * Builds an image whose red, green and blue at (y, x) are all value(y, x).
   */
  private static ImageLoader grey(int height, int width, java.util.function.IntBinaryOperator v) {
    // The builder takes height before width, matching the (y, x) loops below.
    ImageFileLoaderBuilder builder =
          new SimpleLoaderFactory().loadImageFileLoaderBuilder(height, width);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int value = v.applyAsInt(y, x);
        builder.setRGBat(RGBColor.valueOf(value, value, value), y, x);
      }
    }
    // Every (y, x) is filled because createLoader refuses an image with an unset pixel.
    return builder.createLoader();
  }

  /**
   * The image goes onto the single new layer, which is layer 0 and current.
   */
  private static ExtendedMutiLayerImageModel loaded(ImageLoader loader) {
    ExtendedMutiLayerImageModel model = new ExtendedMutiLayerImageModel();
    model.createLayer();
    model.loadImage(loader);
    return model;
  }

  private static int red(MultiLayerFilterModelObserver model, int y, int x) {
    return model.getLayerImage(0).getRGBat(BaseColor.RED, y, x);
  }

  @Test
  public void blurKeepsUniformInnerPixelsAndDarkensCorners() {
    ExtendedMutiLayerImageModel model = loaded(grey(3, 3, (y, x) -> 160));
    model.filter(ImageFilter.BLUR);
    assertEquals(160, red(model, 1, 1));
    // 90 is 160 × 9/16: the test expects only 9/16 of the blur's weight to land inside the image
    // at a corner, while at the centre all of it does and 160 stays.
    assertEquals(90, red(model, 0, 0));
    assertEquals(90, red(model, 2, 2));
  }

  @Test
  public void sepiaResultsPast255EndAt255() {
    ExtendedMutiLayerImageModel model = loaded(grey(1, 1, (y, x) -> 255));
    model.filter(ImageFilter.SEPIA);
    assertEquals(255, red(model, 0, 0));
    // Blue of sepia on white is the sum of three contributions, 69 + 136 + 33 = 238, within range;
    // red is expected at the top value 255.
    assertEquals(69 + 136 + 33, model.getLayerImage(0).getRGBat(BaseColor.BLUE, 0, 0));
  }

  @Test
  public void downscaleAveragesBlocksAndRefusesToUpscale() {
    // Pixel values are 10 × (4y + x), so row 0 is 0, 10, 20, 30 and row 1 is 40, 50, 60, 70.
    ExtendedMutiLayerImageModel model = loaded(grey(4, 4, (y, x) -> 10 * (4 * y + x)));
    model.downscale(2, 2);
    assertEquals(2, model.getLayerImage(0).getWidth());
    // Each output pixel averages a 2x2 block with integer division: (0 + 10 + 40 + 50) / 4 = 25,
    // and the lower left block gives (80 + 90 + 120 + 130) / 4 = 105.
    assertEquals((0 + 10 + 40 + 50) / 4, red(model, 0, 0));
    assertEquals((80 + 90 + 120 + 130) / 4, red(model, 1, 0));
    try {
      // 3 exceeds the current size of 2 on either side, so this is an upscale and the width must
      // stay 2.
      model.downscale(3, 2);
      throw new AssertionError("an upscale was taken");
    } catch (IllegalArgumentException expected) {
      assertEquals(2, model.getLayerImage(0).getWidth());
    }
  }

  @Test
  public void layersKeepOneImageSizeAsTheyAreDeletedAndDownscaled() {
    ExtendedMutiLayerImageModel model = new ExtendedMutiLayerImageModel();
    model.createLayer();
    model.createLayer();
    model.createLayer();
    // New layers go to index 0 while the current layer stays on the first one, now at index 2,
    // which gets the 2x2 image.
    model.loadImage(grey(2, 2, (y, x) -> 1));
    model.switchToLayer(0);
    // Layer 0 is empty, but another layer holds a 2x2 image, so 3x3 is refused.
    assertRefused(model, grey(3, 3, (y, x) -> 1));
    // Deleting the layer above the only image leaves that image free to change size.
    model.switchToLayer(1);
    model.deleteLayer();
    model.switchToLayer(1);
    model.loadImage(grey(3, 3, (y, x) -> 1));
    model.switchToLayer(0);
    model.loadImage(grey(3, 3, (y, x) -> 1));
    // Once 3x3 is the only size present, 2x2 is refused on any layer.
    assertRefused(model, grey(2, 2, (y, x) -> 1));
    // The 1x1 load below being taken shows downscale is expected to bring every layer's image to
    // 1x1, not just the current one.
    model.downscale(1, 1);
    model.createLayer();
    model.switchToLayer(0);
    model.loadImage(grey(1, 1, (y, x) -> 1));
    assertEquals(1, model.getLayerImage(0).getWidth());
  }

  private static void assertRefused(ExtendedMutiLayerImageModel model, ImageLoader loader) {
    try {
      model.loadImage(loader);
      throw new AssertionError("an image of another size was loaded");
    } catch (IllegalArgumentException expected) {
      // refused
    }
  }

  @Test
  public void mosaicWithASeedPerPixelKeepsTheImageAndRefusesNoSeed() {
    // Values 40y + x give six different greys on a 2x3 image, and with six seeds each pixel must
    // stay unchanged.
    ExtendedMutiLayerImageModel model = loaded(grey(2, 3, (y, x) -> 40 * y + x));
    model.mosaic(0, 6);
    for (int y = 0; y < 2; y++) {
      for (int x = 0; x < 3; x++) {
        assertEquals(40 * y + x, red(model, y, x));
      }
    }
    try {
      model.mosaic(0, 0);
      throw new AssertionError("a seed count of 0 was taken");
    } catch (IllegalArgumentException expected) {
      // refused
    }
  }

  @Test
  public void stringLoaderReadsPlainPpmAndRefusesOtherText() {
    ExtendedMutiLayerImageModel model = loaded(new SimpleLoaderFactory()
          .loadStringImageLoader("P3\n2 1\n255\n1 2 3\n4 5 6\n", FileType.PPM));
    assertEquals(4, red(model, 0, 1));
    assertEquals(6, model.getLayerImage(0).getRGBat(BaseColor.BLUE, 0, 1));
    // Each bad text breaks one rule: the P6 magic number, three values where two pixels need six,
    // a non-number, and 300 above the maximum 255.
    for (String bad : new String[] {"P6\n1 1\n255\n1 2 3\n", "P3\n2 1\n255\n1 2 3\n",
        "P3\n1 1\n255\n1 2 x\n", "P3\n1 1\n255\n1 2 300\n"}) {
      try {
        new SimpleLoaderFactory().loadStringImageLoader(bad, FileType.PPM);
        throw new AssertionError("taken as a PPM: " + bad);
      } catch (IllegalArgumentException expected) {
        // refused
      }
    }
  }

  @Test
  public void builderLoaderNeedsEveryPixel() {
    ExtendedMutiLayerImageModel model = loaded(grey(2, 2, (y, x) -> 10 * y + 20 * x));
    // Values 10y + 20x put 30 at (1, 1).
    assertEquals(30, red(model, 1, 1));
    assertEquals(0, model.getLayerImage(0).getMinValue());
    // Only (0, 0) of the 1x2 image is set, so createLoader must throw.
    ImageFileLoaderBuilder builder = new SimpleLoaderFactory().loadImageFileLoaderBuilder(1, 2);
    builder.setRGBat(RGBColor.valueOf(1, 1, 1), 0, 0);
    try {
      builder.createLoader();
      throw new AssertionError("an image with an unset pixel was made");
    } catch (IllegalStateException expected) {
      // refused
    }
  }

  @Test
  public void multiLayerArrayFilterModelFiltersItsLayers() {
    MultiLayerArrayFilterModel model = new MultiLayerArrayFilterModel();
    model.createLayer();
    model.loadImage(grey(1, 1, (y, x) -> 100));
    model.createLayer();
    // The second createLayer went to index 0, so the image is at index 1; sepia of grey 100 gives
    // red 135.
    model.filter(ImageFilter.SEPIA, 1);
    assertEquals(135, model.getLayerImage(1).getRGBat(BaseColor.RED, 0, 0));
    try {
      // Layer 0 is the new empty layer, and filtering it throws IllegalStateException.
      model.filter(ImageFilter.BLUR, 0);
      throw new AssertionError("a layer without an image was filtered");
    } catch (IllegalStateException expected) {
      // refused
    }
    try {
      // A SimpleImageFilterModel with no image must refuse to give a width.
      new SimpleImageFilterModel().getWidth();
      throw new AssertionError("a model without an image gave a width");
    } catch (IllegalStateException expected) {
      // refused
    }
  }
}
