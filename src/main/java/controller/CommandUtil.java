package controller;

import controller.imageloader.SimpleLoaderFactory;
import controller.imageloader.imageparsing.FileType;
import controller.imageloader.imageparsing.ImageFileWriter;
import controller.util.DoubleTrackedData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import model.ImageFilter;
import model.ImageFilterModel;
import model.ImageLoader;
import model.ImageModelObserver;
import model.SimpleImageFilterModel;
import model.VerticalDirection;

import view.BasicView;

/**
 * Used to Create ControllerCommand for all necessary features on the model.
 * Contains no states and should not be instantiated.
 */
class CommandUtil {
  /**
   * Private so the class is used only through its static command factories.
   */
  private CommandUtil() {

  }

  /**
   * Adds the newline and replaces any view failure with one fixed IllegalStateException, which
   * ends the controller's run loop.
   */
  private static void transmitMsg(BasicView view, String msg) {
    try {
      view.transmitMessage(msg + "\n");
    } catch (IllegalStateException e) {
      throw new IllegalStateException("Message cannot be transmitted to appendable");
    }
  }

  /**
   * Used to create a Create-Layer command. Passes in an indexed version of the layers for the
   * model to use for lookup purpose.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return create layer command
   */
  public static ControllerCommand createLayerCommand(BasicView view, DoubleTrackedData data) {
    // The name check comes before any model call, so a duplicate name never adds a layer. Indices
    // in data are used directly as model layer indices, so a name is recorded whenever a layer is
    // created.
    return (model, args) -> {
      if (args.length < 1) {
        transmitMsg(view, "missing layer name");
      } else if (data.hasString(args[0])) {
        transmitMsg(view, "already had a layer of the same name");
      } else {
        data.putTop(args[0]);
        model.createLayer();
        transmitMsg(view, "created layer " + args[0]);
      }
    };
  }

  /**
   * Used to create a delete layer command. Updates the string queue when a
   * delete operation occurs for the controller to lookup.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return deleteLayerCommand
   */
  public static ControllerCommand deleteLayerCommand(BasicView view, DoubleTrackedData data) {
    // Always deletes the current layer; any arguments are ignored.
    return (model, args) -> {
      if (model.layerLength() == 0) {
        transmitMsg(view, "Cannot delete layer, already empty.");
      } else {
        // The name is read before deleting, while the current index still refers to the layer
        // being removed.
        String layerName = data.getString(model.currentLayer());
        data.deleteString(layerName);
        model.deleteLayer();
        transmitMsg(view, "successful deleted layer " + layerName);
      }
    };
  }

  /**
   * Used to create a command that add an image to a selected layer. If the layer is already
   * holding an image, it will be overriden. need an arg of the image to load, and the string
   * associated with the file type.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return load Image Command
   */
  public static ControllerCommand loadImageCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 2) {
        transmitMsg(view, "missing image name, or fileType");
      } else if (model.layerLength() == 0) {
        transmitMsg(view, "no layer has been created, cannot load image");
      } else {
        FileType type;
        try {
          // The file type is matched case-insensitively, but the path keeps the extension as
          // typed: args "img" and "ext" read "img.ext".
          type = FileType.valueOf(args[1].toUpperCase());
        } catch (IllegalArgumentException e) {
          transmitMsg(view, "does not support the given fileType");
          return;
        }
        ImageLoader loader;

        // The factory signals an unreadable file with IllegalStateException and a bad name or
        // extension with IllegalArgumentException; both are reported and nothing is loaded.
        try {
          loader =
                new SimpleLoaderFactory().loadReadFileLoader(args[0] + "." + args[1], type);
        } catch (IllegalStateException e) {
          transmitMsg(view, "file cannot be read");
          return;
        } catch (IllegalArgumentException e) {
          transmitMsg(view, "bad filename or extension");
          return;
        }
        try {
          model.loadImage(loader);
        } catch (IllegalArgumentException e) {
          transmitMsg(view, "trying to load an image of inconsistent size");
          return;
        }
        transmitMsg(view, "successfully loaded image to layer "
              + data.getString(model.currentLayer()));
      }
    };
  }

  /**
   * Used to create a filterImageCommand, meant to filter the current layer. It needs a filter
   * type to be used on the current layer.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return Command of the filterImage
   */
  public static ControllerCommand filterImageCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 1) {
        transmitMsg(view, "missing an ImageFilter");
      } else if (model.layerLength() == 0) {
        transmitMsg(view, "no layer has been created, cannot filter image");
      } else {
        ImageFilter type;
        try {
          type = ImageFilter.valueOf(args[0].toUpperCase());
        } catch (IllegalArgumentException e) {
          transmitMsg(view, "does not support the given Filter");
          return;
        }

        try {
          // An IllegalStateException here is reported as the current layer having no image.
          model.filter(type);
        } catch (IllegalStateException e) {
          transmitMsg(view, "no image has been loaded to current layer yet.");
          return;
        }

        transmitMsg(view, "the image on layer "
              + data.getString(model.currentLayer()) + " has been successfully filtered with "
              + args[0]);
      }
    };
  }

  /**
   * The command used to toggle the visibility of the current layer.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return command to toggle visibility
   */
  public static ControllerCommand invisibleCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (model.layerLength() == 0) {
        transmitMsg(view, "no layer has been created, cannot change visibility");
      } else {
        boolean visibility = model.toggleVisibility();
        transmitMsg(view, "visibility of layer "
              + data.getString(model.currentLayer())
              + ", toggled to " + visibility);
      }
    };
  }

  /**
   * The command used to switch layers.
   *
   * @param view view place to show error/success
   * @param data string to index map
   * @return a switch Layer Command
   */
  public static ControllerCommand switchLayerCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 1) {
        transmitMsg(view, "missing layer name");
      } else if (!data.hasString(args[0])) {
        transmitMsg(view, "cannot switch to layer, doesn't exist.");
      } else {
        model.switchToLayer(data.getIndex(args[0]));
        transmitMsg(view, "has switched to layer " + args[0]);
      }
    };
  }

  /**
   * The command used to save the top-most visible image to a file.
   *
   * @param viewOut view place to show success message
   * @param viewError view place to show error message
   * @param data      string to index map
   * @return a save Command
   */
  public static ControllerCommand saveCommand(BasicView viewOut, BasicView viewError,
                                              DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 2) {
        transmitMsg(viewError, "missing file name, or extension");
      } else {
        // Scans from index 0 upward and writes only the first layer that has a loaded image and is
        // visible. Layers whose image lookup throws are skipped.
        for (int i = 0; i < model.layerLength(); i++) {
          ImageModelObserver obs;

          try {
            obs = model.getLayerImage(i);
          } catch (IllegalStateException e) {
            continue;
          }

          if (obs.hasLoaded()) {

            if (model.getVisibility(i)) {
              if (writeToFile(viewError, obs, args[0], args[1])) {
                transmitMsg(viewOut, "saved top layer image, at layer "
                      + data.getString(i));
              } else {
                transmitMsg(viewError, "writing to image failed, cannot save");
              }
              // Returns after the first attempt whether or not it succeeded, so lower layers are
              // never tried.
              return;
            }
          }
        }

        // Also reached when there are no layers at all.
        transmitMsg(viewError, "no image has been loaded, or no layer is visible.");
      }
    };
  }

  /**
   * The command used to export all layers and their image in this imageMultiLayer to
   * disk, given a file type. persists all images and create a textfile representing the
   * whole layered imageMultiLayer.
   *
   * @param view view place to show success message
   * @param data string to index map
   * @return a export Command
   */
  public static ControllerCommand exportCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 1) {
        transmitMsg(view, "missing file extension type");
      } else {
        // Tries multiLayer0, multiLayer1 and so on, using the first name that does not exist yet,
        // so an export never writes into an earlier export's directory.
        int directoryMarker = 0;
        while (true) {
          try {
            Files.createDirectory(Paths.get("multiLayer" + directoryMarker));
            break;
          } catch (FileAlreadyExistsException e) {
            directoryMarker++;
          } catch (IOException e) {
            transmitMsg(view, "cannot create multiLayerImage");
            return;
          }
        }
        String directory =  "multiLayer" + directoryMarker + "/";
        StringBuilder layerSpec = new StringBuilder();

        for (int i = 0; i < model.layerLength(); i++) {
          ImageModelObserver obs;
          try {
            obs = model.getLayerImage(i);
          } catch (IllegalStateException e) {
            // A layer without an image gets a two-token line, for example "true bg ", which
            // import-layers accepts.
            layerSpec
                  .append(model.getVisibility(i))
                  .append(" ")
                  .append(data.getString(i))
                  .append(" ")
                  .append(System.lineSeparator());
            continue;
          }

          // A loaded image gets a third token with its file name, for example "false sky sky.ext".
          if (obs.hasLoaded()) {
            writeToFile(view, obs, directory + data.getString(i), args[0]);
            layerSpec
                  .append(model.getVisibility(i))
                  .append(" ")
                  .append(data.getString(i))
                  .append(" ")
                  .append(data.getString(i))
                  .append(".")
                  .append(args[0])
                  .append(System.lineSeparator());
          }
        }

        // The spec file has no extension; import-layers looks for exactly directory + "layerSpec".
        // Failing to create it throws instead of reporting.
        try (PrintWriter writer = new PrintWriter(directory + "layerSpec")) {
          writer.print(layerSpec);
        } catch (FileNotFoundException e) {
          throw new IllegalStateException("FATAL: cannot create layerSPec text file");
        }
        transmitMsg(view, "all image exported");
      }
    };
  }

  /**
   * This method is a helper to write an image to a file with a filename selected by the use
   * in the interaction between the user and the view. It reports an error to the view if image
   * cannot be exported successfully.
   *
   * @param view     view place to show error/success
   * @param obs      model representing what exactly is exported
   * @param fileName name of the file that the exported img is saved as
   * @param typeName the name of the filetype that the image is saved as
   */
  private static boolean writeToFile(BasicView view, ImageModelObserver obs,
                                     String fileName, String typeName) {
    // Returns false after reporting, so callers only have to choose their own message.
    FileType type;
    try {
      type = FileType.valueOf(typeName.toUpperCase());
    } catch (IllegalArgumentException e) {
      transmitMsg(view, "does not support the given fileType");
      return false;
    }
    try {
      ImageFileWriter.writeFile(fileName, obs.createImage(), type);
    } catch (IOException e) {
      transmitMsg(view, "write to file " + fileName + " failed.");
      return false;
    }
    return true;
  }

  //created to temporary hold & carry information.
  private static class DirtyTripple<T, U, G> {
    private final T first;
    private final U second;
    private final G third;

    DirtyTripple(T first, U second, G third) {
      this.first = first;
      this.second = second;
      this.third = third;
    }

    public T getFirst() {
      return this.first;
    }

    public U getSecond() {
      return this.second;
    }

    public G getThird() {
      return this.third;
    }
  }

  /**
   * The command used to import all layers and their image from a given layeredImageMultiLayer.
   * Disposes any current layers in the process
   *
   * @param view view place to show success message
   * @param data string to index map
   * @return a import Command
   */
  public static ControllerCommand importLayerCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 1) {
        transmitMsg(view, "missing directory name");
      } else { //only deletes layers en mass when everything can be sucessfully read

        // A "/" is always appended, so the directory argument should not end with one.
        String directory = args[0] + "/";
        List<DirtyTripple<String, Boolean, ImageFilterModel>> buffer = new ArrayList<>();
        Set<String> layerNames = new HashSet<>();

        // Every line is parsed into the buffer before the model is touched, so a missing file,
        // corrupt line, bad file name, unreadable image or images of different sizes return with
        // the current layers unchanged.
        ImageFilterModel sized = null;
        try (Scanner sc = new Scanner(new File(directory + "layerSpec"))) {
          while (sc.hasNextLine()) {
            Scanner nextLine = new Scanner(sc.nextLine());
            List<String> line = new ArrayList<>();
            while (nextLine.hasNext()) {
              line.add(nextLine.next());
            }

            // A line holds visibility and name, plus an optional image file name.
            if (!(line.size() == 2) && !(line.size() == 3)) {
              transmitMsg(view, "laySpec has a corrupt line, cannot create layeredImage");
              return;
            }

            if (!(line.get(0).equalsIgnoreCase("true")
                  || line.get(0).equalsIgnoreCase("false"))) {
              transmitMsg(view, "layerSpec expected to have boolean as first arg, it does not");
              return;
            }
            // parseBoolean yields true only for "true" in any case; every other token becomes
            // false.
            boolean visibility = Boolean.parseBoolean(line.get(0));

            if (layerNames.contains(line.get(1))) {
              transmitMsg(view, "duplicated layer");
              return;
            } else {
              layerNames.add(line.get(1));
            }
            // Each image goes into its own temporary model, so the target model stays untouched
            // during parsing.
            ImageFilterModel filterModel = new SimpleImageFilterModel();

            if (line.size() == 3) {
              List<String> fileNameParsed = fileNameParsing(line.get(2));
              if (fileNameParsed == null) {
                transmitMsg(view, "the file name for a layer cannot be read");
                return;
              } else {
                // fileNameParsing has already checked this extension, so valueOf cannot throw
                // here.
                FileType type = FileType.valueOf(fileNameParsed.get(1).toUpperCase());
                try {
                  filterModel.loadImage(
                        new SimpleLoaderFactory().loadReadFileLoader(directory
                              + fileNameParsed.get(0) + "." + type.getExtension(), type));
                } catch (IllegalStateException | IllegalArgumentException e) {
                  transmitMsg(view, "the image file for a layer cannot be read");
                  return;
                }
                // The model takes images of one size only, so the first image sets it.
                if (sized == null) {
                  sized = filterModel;
                } else if (sized.getWidth() != filterModel.getWidth()
                      || sized.getHeight() != filterModel.getHeight()) {
                  transmitMsg(view, "layerSpec images differ in size, cannot create layeredImage");
                  return;
                }
              }
            }

            buffer.add(new DirtyTripple<>(line.get(1), visibility, filterModel));

          }
        } catch (FileNotFoundException e) {
          transmitMsg(view, "cannot find the layerSpec file"
              + " needed to create the layeredImage");
          return;
        }

        // Model and data are emptied together so the rebuilt layers and names start from aligned
        // indices.
        while (model.layerLength() > 0) {
          model.deleteLayer();
        }
        data.clear();
        // Goes from the last spec line to the first; pushing each name with putTop leaves the
        // first line's layer at the top, the order export wrote.
        for (int i = buffer.size() - 1; i >= 0; i--) {
          model.createLayer();
          // Selects index 0 so the toggle and the load apply to the layer just created.
          model.switchToLayer(0);
          if (!buffer.get(i).getSecond()) {
            model.toggleVisibility();
          }
          if (buffer.get(i).getThird().hasLoaded()) {
            // The image is copied from the temporary model through an image loader, not reread
            // from disk.
            model.loadImage(
                  new SimpleLoaderFactory().loadImageFileLoader(
                        buffer.get(i).getThird().createImage()
                  )
            );
          }
          data.putTop(buffer.get(i).getFirst());
        }
        transmitMsg(view, "import finished.");
      }
    };
  }

  /**
   * Splits at the first '.', returning [name, extension], or null when there is no dot, the name
   * is empty or the extension is not a FileType. "a.b.ext" yields extension "b.ext", and an enum
   * constant cannot contain a dot, so it is rejected.
   */
  private static List<String> fileNameParsing(String fileName) {
    for (int i = 0; i < fileName.length(); i++) {
      if (fileName.charAt(i) == '.') {
        String extension = fileName.substring(i + 1);
        try {
          FileType.valueOf(extension.toUpperCase());
        } catch (IllegalArgumentException e) {
          return null;
        }
        String name = fileName.substring(0, i);
        if (name.equals("")) {
          return null;
        } else {
          return new ArrayList<>(List.of(name, extension));
        }
      }
    }

    return null;
  }

  /**
   * Used to move a selected layer in a direction.
   *
   * @param view view place to show error/success
   * @param data the string to index map
   * @return a MoveLayer Command
   */
  public static ControllerCommand moveLayerCommand(BasicView view, DoubleTrackedData data) {
    return (model, args) -> {
      if (args.length < 2) {
        transmitMsg(view, "missing a direction or layer to move");
      } else if (model.layerLength() == 0) {
        transmitMsg(view, "no layer has been created, cannot move");
      } else {
        VerticalDirection type;
        try {
          // Arguments are the direction first, then the layer name.
          type = VerticalDirection.valueOf(args[0].toUpperCase());
        } catch (IllegalArgumentException e) {
          transmitMsg(view, "does not support the given Direction");
          return;
        }
        if (!data.hasString(args[1])) {
          transmitMsg(view, "cannot move a nonexistent layer.");
        } else if (model.moveLayer(type, data.getIndex(args[1]))) {

          // data still holds the old order here, so the neighbour is one index above for UP or
          // below for DOWN. Moving index 2 up swaps the names at 1 and 2, keeping data aligned
          // with the model.
          String layerMoved = type == VerticalDirection.UP
                ? data.getString(data.getIndex(args[1]) - 1) :
                data.getString(data.getIndex(args[1]) + 1);
          data.exchange(args[1], layerMoved);

          transmitMsg(view, "moved layer " + args[1]
                + " " + args[0]);
        } else {
          transmitMsg(view, "cannot move in the given direction");
        }
      }
    };
  }
}
