package controller.imageloader.imageparsing;

import model.util.StaticUtil;

/** Enumerations of possible file types that the program can read and write. */
public enum FileType {
  PPM, JPEG, PNG;

  /** Gets the expected file extension of the file. */
  public String getExtension() {
    // The lowercase name, e.g. "jpeg", serves as both the file suffix and the ImageIO format name.
    return toString().toLowerCase();
  }

  /**
   * Retrieve a file type object based on a given image.
   *
   * @throws IllegalArgumentException if the filename is null.
   * */
  public static FileType validFileType(String fileName) throws IllegalArgumentException {
    StaticUtil.nullCheck("the filename cannot be null", fileName);

    // Scans from the right and stops before index 0. Only the last dot counts, and a name whose
    // only dot is the first character yields null.
    for (int i = fileName.length() - 1; i >= 1; i--) {
      if (fileName.charAt(i) == '.') {
        String extension = fileName.substring(i + 1);
        try {
          // Matching ignores case: "a.b.png" gives PNG, but "pic.jpg" gives null because only JPEG
          // exists.
          return FileType.valueOf(extension.toUpperCase());
        } catch (IllegalArgumentException ile) {
          return null;
        }
      }
    }
    return null;
  }
}
