package controller;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes the small images the tests load, reads back what the program wrote, and removes the
 * multiLayer folders that export leaves in the working folder.
 */
public final class TestImages {
  private TestImages() {
  }

  /**
   * Writes a png of one color.
   *
   * @param file   where to write
   * @param width  width of the image
   * @param height height of the image
   * @param argb   the color of every pixel
   * @return the path of file without its extension, as load and save take it
   */
  public static String png(File file, int width, int height, int argb) throws IOException {
    BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        img.setRGB(x, y, argb);
      }
    }
    ImageIO.write(img, "png", file);
    return file.getPath().substring(0, file.getPath().lastIndexOf('.'));
  }

  /**
   * Reads the RGB of the pixel at (0, 0) of an image file.
   */
  public static int rgbAt00(File file) throws IOException {
    return ImageIO.read(file).getRGB(0, 0) & 0xFFFFFF;
  }

  /**
   * Lists the multiLayer folders in the working folder.
   */
  public static List<File> exports() {
    List<File> found = new ArrayList<>();
    for (File f : new File(".").listFiles()) {
      if (f.isDirectory() && f.getName().startsWith("multiLayer")) {
        found.add(f);
      }
    }
    return found;
  }

  /**
   * Deletes the multiLayer folders that are not in before.
   */
  public static void deleteExportsExcept(List<File> before) {
    for (File dir : exports()) {
      if (!before.contains(dir)) {
        for (File f : dir.listFiles()) {
          f.delete();
        }
        dir.delete();
      }
    }
  }
}
