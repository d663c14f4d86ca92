package controller.imageloader.imageparsing;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import model.checkerboard.RGBColor;
import model.image.ImageFile;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;

/**
 * Class to read plain PPM (P3) image files. This class cannot be constructed, only operates on
 * static methods.
 */
public class PPMReader {

  private PPMReader() {}

  /**
   * Reads the whole text of a file.
   *
   * @param fileName name of the file to read
   * @return the text of the file
   * @throws IOException if the file cannot be read
   */
  public static String readImageToImageFile(String fileName) throws IOException {
    return Files.readString(Paths.get(fileName));
  }

  /**
   * Reads a plain PPM, as PPMWriter writes it: the magic number P3, then width, height and the
   * maximum value, then red, green and blue of each pixel, row by row. Lines starting with # are
   * comments.
   *
   * @param ppm the text of the PPM
   * @return the image the text describes
   * @throws IllegalArgumentException if the text is not such a PPM
   */
  public static ImageFile readImageFromString(String ppm) throws IllegalArgumentException {
    List<Integer> numbers = new ArrayList<>();
    String magic = null;
    Scanner lines = new Scanner(ppm);
    while (lines.hasNextLine()) {
      String line = lines.nextLine();
      if (line.startsWith("#")) {
        continue;
      }
      for (String token : line.trim().split("\\s+")) {
        if (token.isEmpty()) {
          continue;
        }
        if (magic == null) {
          magic = token;
        } else {
          // A token that is not a number throws NumberFormatException, an IllegalArgumentException.
          numbers.add(Integer.parseInt(token));
        }
      }
    }
    if (!"P3".equals(magic) || numbers.size() < 3) {
      throw new IllegalArgumentException("not a plain PPM (P3) image");
    }
    int width = numbers.get(0);
    int height = numbers.get(1);
    int maxValue = numbers.get(2);
    if (numbers.size() != 3 + 3L * width * height) {
      throw new IllegalArgumentException("the PPM does not hold width x height pixels");
    }
    // The builder takes height before width, and rejects a size below 1.
    ImageFileBuilder builder = TwoDArrayImageFile.getBuilder(height, width);
    int index = 3;
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        int red = numbers.get(index++);
        int green = numbers.get(index++);
        int blue = numbers.get(index++);
        if (Math.min(red, Math.min(green, blue)) < 0
              || Math.max(red, Math.max(green, blue)) > maxValue) {
          throw new IllegalArgumentException("a PPM value is out of range");
        }
        builder.setRGBat(RGBColor.valueOf(red, green, blue), i, j);
      }
    }
    return builder.create();
  }
}
