/*
 * Drives the real window and model through GUIController by clicking the view's own buttons. Every
 * dialog is answered from a queue and every pop-up is recorded in a list instead of shown. Each
 * test gets a new model, view and controller, and the controller reaches the view through a proxy
 * because each needs the other at construction. Results are read from the model, the layer buttons
 * in layerPanel (where index 0 is a header), the message area, and saved or exported files. Export
 * folders added to the working folder are deleted after each test.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import controller.FeatureOperation;
import controller.GUIController;
import controller.TestImages;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import model.GUIModel;
import model.GUIModelImpl;
import model.checkerboard.BaseColor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window's jobs, through GUIController with the real GUIModelImpl and GUIOperationsViewImpl,
 * pressing the view's own buttons. Only the dialogs are answered by the test.
 */
public class GUIControllerTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Listed when JUnit builds this instance for one test, so close deletes only the folders that
   * test's export added.
   */
  private final List<File> exportsBefore = TestImages.exports();
  private GUIModelImpl model;
  private DialogView view;

  /**
   * The real view, with its dialogs answered from a queue and recorded.
   */
  private static class DialogView extends GUIOperationsViewImpl {
    /**
     * Dialog answers in the order the controller asks for them; poll gives null once the queue is
     * empty.
     */
    final Deque<Object> answers = new ArrayDeque<>();
    /**
     * Texts of the error and help pop-ups, in order, recorded in place of the windows.
     */
    final List<String> shown = new ArrayList<>();

    DialogView(FeatureOperation op, GUIModel model) {
      super(op, model);
    }

    @Override
    public String getInputPopUp(String msg) {
      // The next queued answer must be a String for the input, file and folder dialogs.
      return (String) answers.poll();
    }

    @Override
    public String getFilePath() {
      return (String) answers.poll();
    }

    @Override
    public String getDirectoryPath() {
      return (String) answers.poll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<String, String> getDoublePopUp(String title, String msg1, String msg2) {
      return (Map.Entry<String, String>) answers.poll();
    }

    @Override
    public void sendErrorPopUp(String msg) {
      shown.add(msg);
    }

    @Override
    public void sendHelpPopUp(String msg) {
      shown.add(msg);
    }
  }

  @Before
  public void open() {
    model = new GUIModelImpl();
    // A one-slot array lets the lambda, which can capture only an effectively final variable, see
    // the controller assigned after the view exists.
    GUIController[] controller = new GUIController[1];
    // The view needs the controller and the controller the view; the view reaches it through this.
    FeatureOperation op = (FeatureOperation) Proxy.newProxyInstance(
          FeatureOperation.class.getClassLoader(), new Class<?>[] {FeatureOperation.class},
          (proxy, method, args) -> method.invoke(controller[0], args));
    view = new DialogView(op, model);
    // The proxy forwards to controller[0], so this must be set before any button is pressed.
    controller[0] = new GUIController(model, view);
    // pack lays out the window so components have sizes.
    view.pack();
  }

  @After
  public void close() {
    view.dispose();
    TestImages.deleteExportsExcept(exportsBefore);
  }

  private void press(JButton button, Object... answers) {
    view.answers.addAll(List.of(answers));
    // doClick with a press time of 0 runs the button's action listeners at once on this thread, so
    // the effects can be checked on the next line.
    button.doClick(0);
  }

  private JButton layerButton(int layer) {
    // layerPanel's component 0 is the header, so layer i is at i + 1.
    return (JButton) view.layerPanel.getComponent(layer + 1);
  }

  private String messages() {
    return view.stdOut.getText();
  }

  private void layers(String... names) {
    for (String name : names) {
      // create asks for the layer name through the input dialog.
      press(view.create, name);
    }
  }

  private String redPng() throws IOException {
    // The file dialog answer is a full path, and the file type comes from the .png extension.
    return TestImages.png(tmp.newFile("red.png"), 2, 2, 0xFFFF0000) + ".png";
  }

  private void loadedLayer() throws IOException {
    layers("a");
    press(view.openImage, redPng());
  }

  @Test
  public void createLayerRefusesADuplicateName() {
    layers("a", "a");
    assertEquals(List.of("the layer name already exists"), view.shown);
    assertEquals(1, model.layerLength());
    assertEquals("a", layerButton(0).getText());
    assertTrue(messages().contains("layer a has been created"));
    // The button's maximum height must not fall below its preferred height, so the vertical
    // BoxLayout cannot squeeze it.
    assertTrue(layerButton(0).getMaximumSize().height >= layerButton(0).getPreferredSize().height);
  }

  @Test
  public void switchByButtonAndUpDown() {
    press(view.switchLayerUp);
    assertEquals(List.of("No layer has been created yet"), view.shown);
    layers("a", "b");
    // Button 0 is b, the newest layer, at index 0.
    press(layerButton(0));
    assertEquals(0, model.currentLayer());
    assertTrue(messages().contains("switched to layer b."));
    // Down moves from 0 to 1; pressing it again on the bottom layer fails and reports in the
    // message area.
    press(view.switchLayerDown);
    assertEquals(1, model.currentLayer());
    press(view.switchLayerDown);
    assertTrue(messages().endsWith("switch layer unsuccessful.\n"));
  }

  @Test
  public void deleteTheCurrentLayer() {
    press(view.delete);
    assertEquals(List.of("there's no layer to be deleted yet!"), view.shown);
    layers("a", "b");
    // The current layer is a at index 1, because adding b did not move it, so deleting leaves only
    // b.
    press(view.delete);
    assertEquals(1, model.layerLength());
    // The header plus one layer button.
    assertEquals(2, view.layerPanel.getComponentCount());
    assertEquals("b", layerButton(0).getText());
  }

  @Test
  public void visibilityShowsTheIconOnAHiddenLayer() {
    press(view.visibility);
    assertEquals(List.of("no layer has been created yet"), view.shown);
    layers("a");
    press(view.visibility);
    assertFalse(model.getVisibility(0));
    // A hidden layer's button shows visibilityIcon, which is non-null only when visibility.png in
    // the working folder can be read; showing the layer again clears the icon.
    assertNotNull(layerButton(0).getIcon());
    press(view.visibility);
    assertNull(layerButton(0).getIcon());
  }

  @Test
  public void openImageLoadsByExtensionAndShowsIt() throws IOException {
    press(view.openImage);
    assertEquals(List.of("there's no layer to load image onto yet!"), view.shown);
    layers("a");
    // A gif is refused by its extension, as the second pop-up after the no-layer one.
    press(view.openImage, tmp.newFile("pic.gif").getPath());
    assertEquals("the selected file does not have supported fileType!", view.shown.get(1));
    press(view.openImage, redPng());
    assertEquals(255, model.getLayerImage(0).getRGBat(BaseColor.RED, 1, 1));
    // The shown icon is 2 pixels wide, the loaded image's width.
    assertEquals(2, ((ImageIcon) view.imageContainer.getIcon()).getIconWidth());
  }

  @Test
  public void openLayersShowsTheHiddenTopLayer() throws IOException {
    File dir = tmp.newFolder("layers");
    TestImages.png(new File(dir, "top.png"), 2, 2, 0xFF0000FF);
    TestImages.png(new File(dir, "bottom.png"), 2, 2, 0xFFFF0000);
    // top is layer 0 and hidden, bottom is layer 1 and visible.
    Files.writeString(new File(dir, "layerSpec").toPath(),
          "false top top.png\ntrue bottom bottom.png\n");
    layers("old");
    // A folder without layerSpec is reported in the message area rather than a pop-up, and old
    // stays.
    press(view.openLayers, tmp.newFolder("nothing").getPath());
    assertTrue(messages().contains("cannot find the layerSpec file"));
    assertEquals("old", layerButton(0).getText());
    // The import replaces old with the spec's two layers, in spec order.
    press(view.openLayers, dir.getPath());
    assertEquals(2, model.layerLength());
    assertEquals("top", layerButton(0).getText());
    assertEquals("bottom", layerButton(1).getText());
    assertNotNull(layerButton(0).getIcon());
    assertNull(layerButton(1).getIcon());
    assertEquals(255, model.getLayerImage(0).getRGBat(BaseColor.BLUE, 0, 0));
  }

  @Test
  public void filterButtonsFilterTheCurrentImage() throws IOException {
    press(view.monochrome);
    layers("a");
    press(view.monochrome);
    // No layer, then a layer without an image, give two different refusals.
    assertEquals(List.of("no layer has been loaded yet!", "no image has been loaded yet!"),
          view.shown);
    press(view.openImage, redPng());
    press(view.monochrome);
    // Monochrome of pure red gives 54 in green, the same grey the text test saves as 0x363636.
    assertEquals(54, model.getLayerImage(0).getRGBat(BaseColor.GREEN, 0, 0));
    press(view.sepia);
    press(view.blur);
    press(view.sharpen);
    // Each filter button adds its own line to the message area.
    assertTrue(messages().contains("image has been filtered with sepia\n"
          + "image has been filtered with blur\nimage has been filtered with sharpen\n"));
  }

  @Test
  public void mosaicRefusesANonNumericSeed() throws IOException {
    loadedLayer();
    // The seed count answer must parse as a number.
    press(view.mosaic, "many");
    assertEquals(List.of("input invalid"), view.shown);
    press(view.mosaic, "4");
    assertTrue(messages().endsWith("mosaic successfully finished.\n"));
    // Every pixel was red, so any mosaic leaves red at 255.
    assertEquals(255, model.getLayerImage(0).getRGBat(BaseColor.RED, 1, 0));
  }

  @Test
  public void downscaleRefusesAnUpscale() throws IOException {
    loadedLayer();
    // 3 by 3 is larger than the 2 by 2 image.
    press(view.downscale, new AbstractMap.SimpleEntry<>("3", "3"));
    assertEquals(List.of("bad input, for downscale"), view.shown);
    // The first entry is the width and the second the height, so the result is 1 wide and 2 high.
    press(view.downscale, new AbstractMap.SimpleEntry<>("1", "2"));
    assertEquals(1, model.getLayerImage(0).getWidth());
    assertEquals(2, model.getLayerImage(0).getHeight());
  }

  @Test
  public void saveWritesTheTopVisibleImage() throws IOException {
    press(view.save);
    assertEquals(List.of("no layers have been created yet, cannot save top layer!"), view.shown);
    loadedLayer();
    String out = new File(tmp.getRoot(), "out").getPath();
    // The entry holds the path without extension and the file type, and gif is refused.
    press(view.save, new AbstractMap.SimpleEntry<>(out, "gif"));
    assertEquals("invalid fileType", view.shown.get(1));
    press(view.save, new AbstractMap.SimpleEntry<>(out, "png"));
    // The file is written at the path plus .png and holds layer a's red.
    assertEquals(0xFF0000, TestImages.rgbAt00(new File(out + ".png")));
  }

  @Test
  public void exportWritesEveryLayer() throws IOException {
    loadedLayer();
    layers("b");
    press(view.export, "png");
    List<File> made = TestImages.exports();
    made.removeAll(exportsBefore);
    assertEquals(1, made.size());
    // b has no image, so its line ends with an empty file name, while a's image is written as
    // a.png.
    assertEquals(List.of("true b ", "true a a.png"),
          Files.readAllLines(new File(made.get(0), "layerSpec").toPath()));
    assertEquals(0xFF0000, TestImages.rgbAt00(new File(made.get(0), "a.png")));
  }

  @Test
  public void helpShowsTheHelpText() {
    press(view.help);
    assertTrue(view.shown.get(0).startsWith("open layers: "));
  }

  @Test
  public void moveLayerMovesButtonsAndNames() {
    press(view.moveLayerUp);
    assertEquals(List.of("No layer has been created yet"), view.shown);
    layers("a", "b");
    // a, current at index 1, moves up to 0, the current layer follows it and the buttons follow
    // the new order.
    press(view.moveLayerUp);
    assertEquals(0, model.currentLayer());
    assertEquals("a", layerButton(0).getText());
    assertEquals("b", layerButton(1).getText());
    // Button 1 is now b.
    press(layerButton(1));
    assertEquals(1, model.currentLayer());
    // b is at the bottom, so moving it down fails.
    press(view.moveLayerDown);
    assertTrue(messages().endsWith("move layer failed\n"));
  }
}
