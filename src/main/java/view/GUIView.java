package view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The window of the application: its buttons on top, the image in the middle, one button per
 * layer on the right and the messages at the bottom. Subclasses give the buttons their actions.
 */
public abstract class GUIView extends JFrame {

  protected final JButton openImage = new JButton("open image");
  protected final JButton openLayers = new JButton("open layers");
  protected final JButton save = new JButton("save");
  protected final JButton export = new JButton("export");
  protected final JButton help = new JButton("help");
  protected final JButton sharpen = new JButton("sharpen");
  protected final JButton blur = new JButton("blur");
  protected final JButton monochrome = new JButton("monochrome");
  protected final JButton sepia = new JButton("sepia");
  protected final JButton mosaic = new JButton("mosaic");
  protected final JButton downscale = new JButton("downscale");
  protected final JButton create = new JButton("create layer");
  protected final JButton delete = new JButton("delete layer");
  protected final JButton visibility = new JButton("visibility");
  protected final JButton moveLayerUp = new JButton("move layer up");
  protected final JButton moveLayerDown = new JButton("move layer down");
  protected final JButton switchLayerUp = new JButton("switch layer up");
  protected final JButton switchLayerDown = new JButton("switch layer down");

  /**
   * Holds a fixed header at index 0, then one button per layer, layer 0 first.
   */
  protected final JPanel layerPanel = new JPanel();

  /**
   * Shows the image of the top-most visible layer.
   */
  protected final JLabel imageContainer = new JLabel();

  /**
   * Shows the newest messages, one a row.
   */
  protected final JTextArea stdOut = new JTextArea(6, 60);

  /**
   * Holds the message area.
   */
  protected final JPanel textPanel = new JPanel(new BorderLayout());

  /**
   * The icon that the button of a hidden layer shows, read from visibility.png in the working
   * folder; null when that file cannot be read.
   */
  protected Image visibilityIcon;

  /**
   * Lays out the window's parts.
   */
  protected GUIView() {
    super();
    try {
      visibilityIcon = ImageIO.read(new File("visibility.png"));
    } catch (IOException e) {
      e.printStackTrace();
    }

    JPanel buttons = new JPanel(new GridLayout(3, 1));
    buttons.add(buttonRow("file", openImage, openLayers, save, export, help));
    buttons.add(buttonRow("apply", sharpen, blur, monochrome, sepia, mosaic, downscale));
    buttons.add(buttonRow("layer", create, delete, visibility, moveLayerUp, moveLayerDown,
          switchLayerUp, switchLayerDown));
    this.add(buttons, BorderLayout.NORTH);

    JScrollPane imagePane = new JScrollPane(imageContainer);
    imagePane.setPreferredSize(new Dimension(700, 450));
    this.add(imagePane, BorderLayout.CENTER);

    // addLayer gives every layer button the header's height, so the header is as tall as a button.
    layerPanel.setLayout(new BoxLayout(layerPanel, BoxLayout.Y_AXIS));
    JLabel header = new JLabel("layers");
    header.setBorder(BorderFactory.createEmptyBorder(10, 4, 10, 4));
    layerPanel.add(header);
    JScrollPane layerPane = new JScrollPane(layerPanel);
    layerPane.setPreferredSize(new Dimension(180, 450));
    this.add(layerPane, BorderLayout.EAST);

    stdOut.setEditable(false);
    textPanel.add(new JScrollPane(stdOut));
    this.add(textPanel, BorderLayout.SOUTH);
  }

  private static JPanel buttonRow(String title, JButton... row) {
    JPanel panel = new JPanel();
    panel.setBorder(BorderFactory.createTitledBorder(title));
    for (JButton button : row) {
      panel.add(button);
    }
    return panel;
  }
}
