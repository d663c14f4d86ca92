package model.util;

/**
 * this class is used to do some static util operations in this project.
 *
 */
public class StaticUtil {
  /**
   * default construction. avoid initialization.
   */
  private StaticUtil() {
  }


  /**
   * if there any argument in args that equals null, then an IllegalArgumentException
   * will be thrown with inform.
   *
   * @param msg  the embed exception message.
   * @param args the checking argument
   * @throws IllegalArgumentException if there any args that equals null.
   */
  public static void nullCheck(String msg, Object... args) throws IllegalArgumentException {
    // Every argument is checked, and the same message is used whichever one is null. With no
    // arguments nothing throws.
    for (Object obj : args) {
      if (obj == null) {
        throw new IllegalArgumentException(msg);
      }
    }
  }
}
