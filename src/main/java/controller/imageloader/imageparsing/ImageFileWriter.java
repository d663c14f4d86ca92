package controller.imageloader.imageparsing;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import model.image.ImageFile;
import model.image.ImageFileObserver;
import model.util.StaticUtil;

/** Class to write ImageFileObserver images to a given file. */
public class ImageFileWriter {

  /**
   * Writes an image to a file of the given type.
   *
   * @param fileName of the file to write to
   * @param img observer of the image to write
   * @param type type of file
   * @throws IOException if the file cannot be written
   * @throws IllegalArgumentException if filename, img, or type is null
   */
  public static void writeFile(String fileName, ImageFile img, FileType type) throws IOException {
    StaticUtil.nullCheck("fileName, img, and type cannot be null.", fileName, img, type);

    if (type == FileType.PPM) {
      PPMWriter.writeImage(fileName, img, type);
    } else {
      // JPEG and PNG both go through ImageIO.
      writeFileAlpha(fileName, img, type);
    }
  }

  private static void writeFileAlpha(String fileName, ImageFile img, FileType type)
      throws IOException {
    // The buffer takes width then height, while getRGBat takes row then column.
    BufferedImage writeImg =
        new BufferedImage(img.getWidth(), img.getHeight(), getBufferImageType(type));

    for (int i = 0; i < img.getHeight(); i++) {
      for (int j = 0; j < img.getWidth(); j++) {
        int alpha = img.getRGBat(BaseColor.ALPHA, i, j);
        int red = img.getRGBat(BaseColor.RED, i, j);
        int green = img.getRGBat(BaseColor.GREEN, i, j);
        int blue = img.getRGBat(BaseColor.BLUE, i, j);

        int aRGB = createColorChannel(RGBColor.valueOf(alpha, red, green, blue), type);
        writeImg.setRGB(j, i, aRGB);
      }
    }

    // The extension is appended here, so fileName must come without one. The same lowercase name
    // selects the ImageIO writer.
    ImageIO.write(writeImg, type.getExtension(), new File(fileName + "." + type.getExtension()));
  }

  private static int getBufferImageType(FileType type) {
    // JPEG has no alpha channel, so its buffer stores RGB only.
    return type == FileType.JPEG ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
  }

  private static int createColorChannel(RGBColor color, FileType type) {
    // Adding shifted values equals OR-ing them only while every channel stays within 0 to 255. For
    // example, red 255, green 128, blue 0 gives 0xFF8000, and alpha 255 makes 0xFFFF8000.
    int valRGBWithoutAlpha =
        (color.getChannelValue(BaseColor.RED) << 16)
            + (color.getChannelValue(BaseColor.GREEN) << 8)
            + color.getChannelValue(BaseColor.BLUE);

    if (type == FileType.JPEG) {
      // Alpha is dropped for JPEG to match its RGB-only buffer.
      return valRGBWithoutAlpha;
    } else {
      return valRGBWithoutAlpha + (color.getChannelValue(BaseColor.ALPHA) << 24);
    }
  }

  /**
   * Converts an ImageFileObserver to a BufferedImage object.
   *
   * @param img observer of an image to convert too
   */
  public static BufferedImage createBufferedImage(ImageFileObserver img) {
    BufferedImage buffer =
        new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);

    for (int x = 0; x < img.getWidth(); x++) {
      for (int y = 0; y < img.getHeight(); y++) {
        // PNG is passed only so that alpha is kept in the packed value.
        buffer.setRGB(
            x,
            y,
            createColorChannel(
                RGBColor.valueOf(
                    img.getRGBat(BaseColor.ALPHA, y, x),
                    img.getRGBat(BaseColor.RED, y, x),
                    img.getRGBat(BaseColor.GREEN, y, x),
                    img.getRGBat(BaseColor.BLUE, y, x)),
                FileType.PNG));
      }
    }
    return buffer;
  }
}
