package controller.imageloader.imageparsing;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;
import model.image.ImageFile;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;
import model.util.StaticUtil;

/** Class to read images into an ImageFile object for use. */
public class ImageFileReader {

  /** Cannot construct this class. Only has static methods */
  private ImageFileReader() {}

  /**
   * Reads a file given some filename and fileType.
   *
   * @param fileName name of file to read from
   * @param type type of file to read
   * @return ImageFile representation of the fileType
   * @throws IOException if the file cannot be read
   * @throws IllegalArgumentException if the fileName or type is null
   */
  public static ImageFile readImageToImageFile(String fileName, FileType type) throws IOException {
    StaticUtil.nullCheck("filename or type cannot be null.", fileName, type);

    // PPM goes through the text reader; every other type is decoded by ImageIO.
    if (type == FileType.PPM) {
      return PPMReader.readImageFromString(PPMReader.readImageToImageFile(fileName));
    } else {
      return readImage(fileName, type);
    }
  }

  private static ImageFile readImage(String fileName, FileType type) throws IOException {
    BufferedImage img = ImageIO.read(new File(fileName));
    // ImageIO gives null when no installed reader can decode the file.
    if (img == null) {
      throw new IOException("no image reader can decode " + fileName);
    }
    // The builder takes height before width, the reverse of BufferedImage's order.
    ImageFileBuilder builder = TwoDArrayImageFile.getBuilder(img.getHeight(), img.getWidth());

    if (type == FileType.JPEG) {
      // Only JPEG sets a pixel type here; PNG keeps the builder's default.
      builder.setPixelType(PixelFactory.PixelType.RGB_PIXEL_8_BIT);
    }
    return parseBufferedImage(img, builder);
  }

  /**
   * To read from a BufferedImage buffer For using other java library default image formats.
   *
   * @param img buffer image
   * @throws IllegalArgumentException if img is null
   */
  public static ImageFile readFromBuffer(BufferedImage img) {
    StaticUtil.nullCheck("img cannot be null", img);

    ImageFileBuilder builder = TwoDArrayImageFile.getBuilder(img.getHeight(), img.getWidth());
    return parseBufferedImage(img, builder);
  }

  // returns the changes states builder to an ImageFile
  private static ImageFile parseBufferedImage(BufferedImage img, ImageFileBuilder builder) {

    for (int i = 0; i < img.getHeight(); i++) {
      for (int j = 0; j < img.getWidth(); j++) {
        // getRGB takes column then row, while the builder below takes row then column.
        int aRGB = img.getRGB(j, i);

        // Each channel is one byte of the packed ARGB int, and the mask drops sign extension. For
        // example, 0x80FF0000 gives alpha 128, red 255, green 0, blue 0.
        int alpha = (aRGB >> 24) & 0xFF;
        int red = (aRGB >> 16) & 0xFF;
        int green = (aRGB >> 8) & 0xFF;
        int blue = (aRGB & 0xFF);

        builder.setRGBat(RGBColor.valueOf(alpha, red, green, blue), i, j);
      }
    }

    return builder.create();
  }
}
