package controller;

import controller.util.DoubleTrackedData;
import controller.util.DoubleTrackedDataImpl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import model.MultiLayerFilterModel;
import model.util.StaticUtil;

import view.BasicTextView;
import view.BasicView;

/**
 * This is a mainController interface to allow user to create and use all kinds of filters
 * on one or more layers and difference images to create a layered image that filters on
 * images to create all sorts of result image.
 * This is represented by one or more layers, where each layer carries a representation of
 * the result image. The implementation of this controller allows the user to add extra commands
 * into this application, to extend this application's capability.
 * The application takes in a program that's already been ran and allow the user to run additional
 * in the application.
 * To run a program from an appendable and in given the output.
 */
public class FilterController implements Controller {

  private final MultiLayerFilterModel model;
  private final BasicView view;
  private final Readable in;
  /**
   * Maps each command word to its command; all commands share one data instance, so layer names
   * stay in step with model indices.
   */
  private final Map<String, ControllerCommand> commands;
  private final DoubleTrackedData data;
  /**
   * Help text, filled in by addBasicCommands and printed when run starts.
   */
  StringBuilder commandMessage;

  /**
   * Creates an instance of this controller given the model, input stream and output stream,
   * into a controller that has the necessary commands to operate the model.
   *
   * @param model the model use for this program to function on
   * @throws IllegalArgumentException if any of the input is null
   */
  public FilterController(MultiLayerFilterModel model, Readable in, Appendable out) {
    // Checked before anything is built, so a null argument fails before any output is produced.
    StaticUtil.nullCheck("model, in, or out cannot be null", model, in, out);
    this.model = model;
    this.view = new BasicTextView(out);
    this.in = in;
    this.commands = new HashMap<>();
    this.data = new DoubleTrackedDataImpl();
    commandMessage = new StringBuilder();
    commandMessage.append("How to use each command:\n");
    addBasicCommands();
  }

  /**
   * Creates an instance of this controller given the model, into a controller that has the
   * necessary commands to operate the model. Takes input from the console and output to
   * system out.
   *
   * @param model the model use for this program to function on
   * @throws IllegalArgumentException if the model is null
   */
  public FilterController(MultiLayerFilterModel model) throws IllegalArgumentException {
    this(model, new InputStreamReader(System.in), System.out);
  }

  /**
   * Creates an instance of this controller given the model, script name and an output target.
   * It executes any input as long as it is a script that has been already made and fed to this
   * program.
   *
   * @param model      the model use for this program to function on
   * @param out        the output for the program
   * @param scriptName the file name def having a acceptable "script" inputed
   *                   (correct command usage)
   * @throws IllegalArgumentException if the model is null
   * @throws FileNotFoundException    if file cannot be opened
   */
  public FilterController(MultiLayerFilterModel model, String scriptName, Appendable out)
        throws FileNotFoundException {
    // The script is read exactly like console input; a missing file throws from here.
    this(model, new InputStreamReader(new FileInputStream(scriptName)), out);
  }

  @Override
  public void run() throws IllegalStateException {
    transmitMsg(commandMessage.toString());
    Scanner sc = new Scanner(in);
    // Each line is split on whitespace: the first token picks the command and the rest become its
    // arguments. Blank lines are skipped silently.
    while (sc.hasNextLine()) {
      Scanner nextLine = new Scanner(sc.nextLine());
      if (nextLine.hasNext()) {
        String commandStr = nextLine.next();
        if (!commands.containsKey(commandStr)) {
          // "quit" is checked only after lookup fails, so a command registered under that name
          // through addCommand runs instead.
          if (commandStr.equals("quit")) {
            transmitMsg("application exited.");
            return;
          }
          transmitMsg("command not found, please check spelling.");
          continue;
        }
        ControllerCommand command = commands.get(commandStr);
        List<String> args = new ArrayList<>();
        while (nextLine.hasNext()) {
          args.add(nextLine.next());
        }
        // Arguments are passed without checks; each command validates its own count and values.
        command.operate(model, args.toArray(new String[0]));
      }
    }
    transmitMsg("end of input.");
  }

  @Override
  public void addCommand(String command, ControllerCommand modelCommand)
        throws IllegalArgumentException {
    StaticUtil.nullCheck("command or modelCommand cannot be null", command, modelCommand);
    // Duplicates are rejected here; addBasicCommands writes straight into the map and does not go
    // through this check.
    if (commands.containsKey(command)) {
      throw new IllegalArgumentException("The command name '" + command + "' already existed");
    } else {
      commands.put(command, modelCommand);
    }
  }

  private void transmitMsg(String msg) {
    try {
      view.transmitMessage(msg + "\n");
    } catch (IllegalStateException e) {
      throw new IllegalStateException("Message cannot be transmitted to appendable");
    }
  }

  /**
   * The help text must be appended alongside each registration. "quit" appears in the help but is
   * handled inside run, not stored in the map.
   */
  private void addBasicCommands() {
    commands.put("create-layer", CommandUtil.createLayerCommand(view, data));
    commandMessage.append("create-layer <layer name> *Can only be one word \n");
    commands.put("delete-layer", CommandUtil.deleteLayerCommand(view, data));
    commandMessage.append("delete-layer <layer name> *Must alreadyExist \n");
    commands.put("load", CommandUtil.loadImageCommand(view, data));
    commandMessage.append("load <Image Path> <FileType> *One layer must exist \n");
    commands.put("invis", CommandUtil.invisibleCommand(view, data));
    commandMessage.append("invis *One layer must exist \n");
    commands.put("switch-layer", CommandUtil.switchLayerCommand(view, data));
    commandMessage.append("switch-layer <Layer Name>  *layer must exist \n");
    commands.put("filter", CommandUtil.filterImageCommand(view, data));
    commandMessage.append("filter <FilterType>  *layer must exist & filter must be valid \n");
    // The same view receives both success and error messages.
    commands.put("save", CommandUtil.saveCommand(view, view, data));
    commandMessage.append("save < file name> <FileType>  *layer must exist\n");
    commands.put("export", CommandUtil.exportCommand(view, data));
    commandMessage.append("export <FileType>  *layer must exist\n");
    commands.put("import-layers", CommandUtil.importLayerCommand(view, data));
    commandMessage.append("import-layers <directory-name> * the directory must exists,"
          + " not end with /\n");
    commands.put("move-layer", CommandUtil.moveLayerCommand(view, data));
    commandMessage.append("move-layer <Direction: up/down> <Layer name>  *layer must exist,"
          + " direction must be up or down\n");
    commandMessage.append("quit * quite the application and exit\n");
  }

}
