/*
 * Drives the text controller end to end. Each run builds a fresh model, feeds the joined lines
 * through a StringReader and compares what was printed after the help text with the expected
 * replies. Tests then check the model's layer count, current layer or visibility. Input images are
 * pngs or a ppm written into a temporary folder, and saved files are read back with TestImages.
 * The expected outputs show that a new layer goes to index 0 while the current layer stays where
 * it was, and the assertions on indices depend on that order.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;

import model.ExtendedMutiLayerImageModel;
import model.checkerboard.BaseColor;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The text program's jobs, through FilterController and ExtendedMutiLayerImageModel as MainTester
 * joins them.
 */
public class FilterControllerTest {
  /**
   * Gives each test a fresh folder for its input images and saved files, which JUnit deletes
   * afterwards.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Listed when JUnit builds this instance for one test, so removeExports deletes only the
   * multiLayer folders that test's export added.
   */
  private final List<File> exportsBefore = TestImages.exports();
  private ExtendedMutiLayerImageModel model;

  @After
  public void removeExports() {
    TestImages.deleteExportsExcept(exportsBefore);
  }

  /**
   * Runs the lines on a new model and returns what was printed after the help text.
   */
  private String run(String... lines) {
    // The model is kept in the field so a test can inspect it after run returns, and each call
    // starts from an empty model.
    model = new ExtendedMutiLayerImageModel();
    StringBuilder out = new StringBuilder();
    new FilterController(model, new StringReader(String.join("\n", lines)), out).run();
    // The help text is printed first and ends with the quit line, so cutting after it leaves only
    // the replies to the given lines.
    String help = "quit * quite the application and exit\n\n";
    return out.substring(out.indexOf(help) + help.length());
  }

  private String redPng() throws IOException {
    // Returns the path without .png because load and save take the name and the file type as
    // separate words.
    return TestImages.png(tmp.newFile("red.png"), 2, 2, 0xFFFF0000);
  }

  @Test
  public void createLayerRefusesMissingAndDuplicateNames() {
    // The bare command has no name and the second a repeats a name, so only one layer exists
    // afterwards.
    assertEquals("missing layer name\ncreated layer a\nalready had a layer of the same name\n"
          + "end of input.\n", run("create-layer", "create-layer a", "create-layer a"));
    assertEquals(1, model.layerLength());
  }

  @Test
  public void deleteLayerDeletesTheCurrentLayer() {
    // delete-layer removes a, not b: creating b puts b at index 0 above a, but the current layer
    // stays on a.
    assertEquals("Cannot delete layer, already empty.\ncreated layer a\ncreated layer b\n"
          + "successful deleted layer a\nend of input.\n",
          run("delete-layer", "create-layer a", "create-layer b", "delete-layer"));
    assertEquals(1, model.layerLength());
  }

  @Test
  public void invisTogglesTheCurrentLayer() {
    assertEquals("no layer has been created, cannot change visibility\ncreated layer a\n"
          + "visibility of layer a, toggled to false\nend of input.\n",
          run("invis", "create-layer a", "invis"));
    assertFalse(model.getVisibility(0));
  }

  @Test
  public void switchLayerGoesToTheNamedLayer() {
    assertEquals("created layer a\ncreated layer b\ncannot switch to layer, doesn't exist.\n"
          + "has switched to layer b\nend of input.\n",
          run("create-layer a", "create-layer b", "switch-layer c", "switch-layer b"));
    // b was created last, so it sits at index 0.
    assertEquals(0, model.currentLayer());
  }

  @Test
  public void moveLayerKeepsNamesInStepWithLayers() {
    // sideways is no direction, c does not exist and b is already on top, so only the move of a
    // succeeds.
    String out = run("create-layer a", "create-layer b", "move-layer sideways a",
          "move-layer up c", "move-layer up b", "move-layer up a", "switch-layer b");
    assertTrue(out.contains("does not support the given Direction\n"
          + "cannot move a nonexistent layer.\ncannot move in the given direction\n"
          + "moved layer a up\n"));
    // After a moves up, a is at 0 and b at 1, so switching to b by name landing on index 1 shows
    // the names moved with their layers.
    assertEquals(1, model.currentLayer());
  }

  @Test
  public void quitUnknownCommandAndEndOfInput() {
    // quit stops reading, so the create-layer after it never runs.
    assertEquals("command not found, please check spelling.\napplication exited.\n",
          run("bogus", "quit", "create-layer a"));
    assertEquals(0, model.layerLength());
    assertEquals("end of input.\n", run(""));
  }

  @Test
  public void addCommandRunsTheNewCommandAndRefusesADuplicate() {
    model = new ExtendedMutiLayerImageModel();
    FilterController controller =
          new FilterController(model, new StringReader("twice"), new StringBuilder());
    // A command receives the model and its arguments, and this one adds two layers so a single run
    // shows in the count.
    controller.addCommand("twice", (m, args) -> {
      m.createLayer();
      m.createLayer();
    });
    try {
      // load is already a built-in name, so adding it must throw.
      controller.addCommand("load", (m, args) -> m.createLayer());
      throw new AssertionError("a duplicate command name was taken");
    } catch (IllegalArgumentException expected) {
      // refused
    }
    controller.run();
    assertEquals(2, model.layerLength());
  }

  @Test
  public void loadAndSaveWriteTheTopMostVisibleLoadedLayer() throws IOException {
    String red = redPng();
    String blue = TestImages.png(tmp.newFile("blue.png"), 2, 2, 0xFF0000FF);
    String big = TestImages.png(tmp.newFile("big.png"), 3, 3, 0xFF0000FF);
    Files.writeString(tmp.newFile("bad.png").toPath(), "not a png");
    // The start of the expected output follows these lines: save before any image, load before any
    // layer, gif as an unsupported type, redx as a missing file and bad.png as a file that is no
    // png. Then red loads into a, the 3x3 big is refused because a holds a 2x2 image, blue loads
    // into b and invis hides b.
    String out = run("save " + tmp.getRoot() + "/out png", "load " + red + " png",
          "create-layer a", "load " + red + " gif", "load " + red + "x png",
          "load " + tmp.getRoot() + "/bad png", "load " + red + " png", "create-layer b",
          "switch-layer b", "load " + big + " png", "load " + blue + " png",
          "invis", "save " + tmp.getRoot() + "/out png");
    assertTrue(out, out.startsWith("no image has been loaded, or no layer is visible.\n"
          + "no layer has been created, cannot load image\ncreated layer a\n"
          + "does not support the given fileType\nfile cannot be read\nfile cannot be read\n"));
    assertTrue(out, out.contains("trying to load an image of inconsistent size\n"));
    assertTrue(out, out.endsWith("saved top layer image, at layer a\nend of input.\n"));
    // With b hidden, the top-most visible loaded layer is a, so out.png is red.
    assertEquals(0xFF0000, TestImages.rgbAt00(new File(tmp.getRoot(), "out.png")));
  }

  @Test
  public void filterMonochromeAndSepia() throws IOException {
    String red = redPng();
    // sepia before any load and an unknown filter name each give only an error reply.
    String out = run("create-layer a", "filter sepia", "load " + red + " png", "filter bogus",
          "filter monochrome", "save " + tmp.getRoot() + "/mono png");
    assertTrue(out, out.contains("no image has been loaded to current layer yet.\n"));
    assertTrue(out, out.contains("does not support the given Filter\n"));
    // 0x363636 is 54 in each channel, so monochrome of pure red gives one grey in all three.
    assertEquals(0x363636, TestImages.rgbAt00(new File(tmp.getRoot(), "mono.png")));
    run("create-layer a", "load " + red + " png", "filter sepia",
          "save " + tmp.getRoot() + "/sepia png");
    // A second run on a new model: sepia of pure red gives red 100, green 89 and blue 69.
    assertEquals((100 << 16) | (89 << 8) | 69,
          TestImages.rgbAt00(new File(tmp.getRoot(), "sepia.png")));
  }

  @Test
  public void ppmLoadsWithCommentsAndSavesTheSamePixels() throws IOException {
    File ppm = tmp.newFile("in.ppm");
    // Width 2, height 1, maximum 255 and two pixels; the # line must be skipped for the numbers to
    // line up.
    Files.writeString(ppm.toPath(), "P3\n# made by a test\n2 1\n255\n10 20 30\n40 50 60\n");
    String out = run("create-layer a", "load " + tmp.getRoot() + "/missing ppm",
          "load " + tmp.getRoot() + "/in ppm", "save " + tmp.getRoot() + "/out ppm");
    assertTrue(out, out.contains("file cannot be read\n"));
    String saved = Files.readString(new File(tmp.getRoot(), "out.ppm").toPath());
    // Collapsing whitespace makes the check independent of how lines are broken; the text must end
    // with the same size, maximum and six values.
    assertTrue(saved, saved.replaceAll("\\s+", " ")
          .endsWith("2 1 255 10 20 30 40 50 60 "));
  }

  @Test
  public void exportThenImportGivesBackTheLayers() throws IOException {
    String red = redPng();
    String blue = TestImages.png(tmp.newFile("blue.png"), 2, 2, 0xFF0000FF);
    // b, on top at index 0, is loaded with blue and then hidden, while a holds red.
    assertTrue(run("create-layer a", "load " + red + " png", "create-layer b",
          "switch-layer b", "load " + blue + " png", "invis", "export png")
          .endsWith("all image exported\nend of input.\n"));
    List<File> made = TestImages.exports();
    // Leaves only the folder this export made.
    made.removeAll(exportsBefore);
    assertEquals(1, made.size());
    File dir = made.get(0);
    // One line per layer from index 0 down: visibility, name and image file, so hidden b comes
    // first.
    assertEquals(List.of("false b b.png", "true a a.png"),
          Files.readAllLines(new File(dir, "layerSpec").toPath()));
    assertEquals(0x0000FF, TestImages.rgbAt00(new File(dir, "b.png")));

    // import-layers takes just the folder's name, found in the working folder where export wrote
    // it, and its layers replace the layer old.
    String out = run("create-layer old", "import-layers " + dir.getName(), "switch-layer a",
          "save " + tmp.getRoot() + "/back png");
    assertTrue(out, out.endsWith("import finished.\nhas switched to layer a\n"
          + "saved top layer image, at layer a\nend of input.\n"));
    assertEquals(2, model.layerLength());
    assertEquals(1, model.currentLayer());
    assertFalse(model.getVisibility(0));
    // Layer 0 is the hidden b, still blue at its last pixel; the save shows red because b is
    // hidden.
    assertEquals(255, model.getLayerImage(0).getRGBat(BaseColor.BLUE, 1, 1));
    assertEquals(0xFF0000, TestImages.rgbAt00(new File(tmp.getRoot(), "back.png")));
  }

  @Test
  public void importOfABadFolderKeepsTheLayers() throws IOException {
    File dir = tmp.newFolder("spec");
    TestImages.png(new File(dir, "two.png"), 2, 2, 0xFFFF0000);
    TestImages.png(new File(dir, "three.png"), 3, 3, 0xFFFF0000);
    // Each spec breaks one rule: a missing image file, a name used twice, two image sizes. said
    // holds the expected reply for each, in the same order.
    String[] specs = {"true x missing.png\n", "true x two.png\nfalse x two.png\n",
        "true x two.png\ntrue y three.png\n"};
    String[] said = {"the image file for a layer cannot be read\n", "duplicated layer\n",
        "layerSpec images differ in size, cannot create layeredImage\n"};
    for (int i = 0; i < specs.length; i++) {
      Files.writeString(new File(dir, "layerSpec").toPath(), specs[i]);
      // Each run starts a new model with layer a. switch-layer a still succeeding and one layer
      // remaining show that a failed import keeps the existing layers.
      String out = run("create-layer a", "import-layers " + dir, "switch-layer a");
      assertTrue(out, out.contains(said[i] + "has switched to layer a\n"));
      assertEquals(1, model.layerLength());
    }
    // A folder without a layerSpec file is refused the same way.
    String out = run("create-layer a", "import-layers " + tmp.newFolder("empty"),
          "switch-layer a");
    assertTrue(out, out.contains("cannot find the layerSpec file needed to create the "
          + "layeredImage\nhas switched to layer a\n"));
    assertEquals(1, model.layerLength());
  }
}
