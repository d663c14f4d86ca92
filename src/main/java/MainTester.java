import controller.Controller;
import controller.FilterController;
import controller.GUIController;

import java.io.FileNotFoundException;

import model.ExtendedMutiLayerImageModel;

/**
 * Tester for the program, so that the user can run this program.
 * To use this Tester, please run this class with args. If one argument is entered, it can only be
 * "-text" to be used for command line application, or "-interactive" for
 * GUI. to run the script, the mode "-script" and the script name needs
 * to be specified, ex. (-script foo-bar.txt) *need to run in result target
 * folder.
 */
public class MainTester {
  /**
   * Runs the app.
   *
   * @param args This program takes in command, and does not take in file to use the application.
   */
  public static void main(String[] args) throws FileNotFoundException {
    // Any argument count other than one or two prints this message and exits without running a
    // controller.
    String errorMsg = "can only take in '-text' representing the command line application, "
          + "'-interactive' representing the GUI application, or '-script' and a"
          + " script name representing script";
    Controller contr;
    if (args.length == 1) {
      if (args[0].equals("-text")) {
        contr = new FilterController(new ExtendedMutiLayerImageModel());
      } else if (args[0].equals("-interactive")) {
        contr = new GUIController();
      } else {
        System.out.println(errorMsg);
        return;
      }
    } else if (args.length == 2) {
      if (!(args[0].equals("-script"))) {
        System.out.println(errorMsg);
        return;
      }
      contr = new FilterController(new ExtendedMutiLayerImageModel(), args[1], System.out);
    } else {
      System.out.println(errorMsg);
      return;
    }
    // Blocks until the text controller reads "quit" or runs out of input.
    contr.run();
  }
}
