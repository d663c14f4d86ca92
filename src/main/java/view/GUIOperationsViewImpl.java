package view;

import controller.FeatureOperation;
import controller.imageloader.imageparsing.ImageFileWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import model.GUIModel;
import model.ImageModelObserver;
import model.VerticalDirection;
import model.image.ImageFileObserver;
import model.image.ImageFileObserverAdaptor;
import model.util.StaticUtil;

/**
 * implements all features of a photoshop application.
 *
 */
public class GUIOperationsViewImpl extends GUIView implements GUIOperationsView {

  /**
   * operation on controller.
   */
  protected final FeatureOperation op;

  /**
   * information on Model which view need.
   */
  protected final GUIModel model;

  /**
   * a deque container of output msg.
   */
  protected final Deque<String> stdOutMsgs;

  /**
   * a button that currently highlighted.
   */
  protected JButton highLightedLayerButton;

  /**
   * Constructor of this class.
   * This constructor create a new photo operation.
   *
   * @param op    input features
   * @param model all information of this model. as an image viewer
   */
  public GUIOperationsViewImpl(FeatureOperation op, GUIModel model) {
    super();
    this.op = op;
    this.model = model;
    this.model.addNotifier(this);
    this.stdOutMsgs = new ArrayDeque<>();
    // Each button only forwards to the controller. The filter names are the strings the controller
    // receives.
    create.addActionListener(e -> this.op.createLayer());
    moveLayerUp.addActionListener(e -> this.op.moveLayer(VerticalDirection.UP));
    moveLayerDown.addActionListener(e -> this.op.moveLayer(VerticalDirection.DOWN));
    switchLayerUp.addActionListener(e -> this.op.switchLayer(VerticalDirection.UP));
    switchLayerDown.addActionListener(e -> this.op.switchLayer(VerticalDirection.DOWN));
    openImage.addActionListener(e -> this.op.loadImage());
    delete.addActionListener(e -> this.op.deleteLayer());
    visibility.addActionListener(e -> this.op.visibilityToggle());
    sharpen.addActionListener(e -> this.op.filterImage("sharpen"));
    blur.addActionListener(e -> this.op.filterImage("blur"));
    monochrome.addActionListener(e -> this.op.filterImage("monochrome"));
    sepia.addActionListener(e -> this.op.filterImage("sepia"));
    openLayers.addActionListener(e -> this.op.loadLayers());
    save.addActionListener(e -> this.op.save());
    export.addActionListener(e -> this.op.export());
    help.addActionListener(e -> this.op.help());
    mosaic.addActionListener(e -> this.op.mosaic());
    downscale.addActionListener(e -> this.op.downscale());
  }

  /**
   * this method notify this view may some layer visibility has been toggled,
   * from the value of its model information.
   *
   * @param layer the index of layer doc. it should be in [0,layer)
   * @throws IllegalArgumentException if layer is empty or if layer is out of bound
   */
  @Override
  public void notifyLayersButton(int layer) throws IllegalArgumentException {
    if (model.layerLength() == 0 || layer < 0 || layer >= model.layerLength()) {
      throw new IllegalArgumentException("illegal layer: " + layer);
    }
    try {
      // Component 0 of layerPanel is not a layer button, since clearLayer keeps it and addLayer
      // inserts after it. Layer i therefore sits at index i + 1. A visible layer gets no icon, and
      // a hidden one gets the visibility icon.
      Component comp = layerPanel.getComponent(layer + 1);
      if (model.getVisibility(layer)) {
        ((JButton) comp).setIcon(null);
      } else {
        ((JButton) comp).setIcon(new ImageIcon(visibilityIcon));
      }
      // Any failure in the lookup or cast above is swallowed by the catch, and the view is left
      // unchanged.
      comp.revalidate();
      comp.repaint();
    } catch (Exception e) {
      //cannot handle anything if the model is null or the layer is null
      return;
    }
  }

  /**
   * this method notify me about everything, am i already displayed?
   */
  @Override
  public void notifyAllLayers() {
    layerPanel.revalidate();
    layerPanel.repaint();
  }

  /**
   * this method notify this view may the top visible layer image should be updated.
   *
   * @throws IllegalStateException if the top layer is invalid or null
   */
  @Override
  public void notifyTopLayer() throws IllegalStateException {
    Runnable defaultImage = () -> {
      try {
        // empty.png is read relative to the working directory. If it cannot be read, only a trace
        // is printed and the current icon stays.
        BufferedImage img = ImageIO.read(new File("empty.png"));
        imageContainer.setIcon(new ImageIcon(img));
      } catch (IOException e) {
        e.printStackTrace();
      }
    };

    if (model.layerLength() == 0) {
      defaultImage.run();
    }
    // Layers are searched from index 0, so the lowest-indexed visible layer is the one displayed,
    // and hidden layers are skipped.
    for (int i = 0; i < model.layerLength(); ++i) {
      if (!model.getVisibility(i)) {
        continue;
      }
      try {
        ImageModelObserver layerImage = model.getLayerImage(i);
        imageContainer.setIcon(new ImageIcon(ImageFileWriter
                .createBufferedImage(new ImageFileObserverAdaptor(layerImage))));
        return;
      } catch (IllegalStateException e) {
        defaultImage.run();
        return;
      }
    }
    // Every layer is hidden.
    defaultImage.run();
  }

  /**
   * this method notify this view may the layer image should be updated.
   *
   * @param layer the index of layer doc. it should be in [0,layer)
   * @throws IllegalArgumentException if layer is empty or if layer is out of bound
   */
  @Override
  public void notifyImageAtLayer(int layer) throws IllegalArgumentException {
    // Only the first visible layer is ever redrawn. The loop returns at the first visible layer
    // whether or not it matches. With layer 0 hidden and layers 1 and 2 visible, an update to 1
    // redraws and an update to 2 does nothing.
    for (int i = 0; i < model.layerLength(); ++i) {
      if (!model.getVisibility(i)) {
        continue;
      }
      if (i == layer) {
        try {
          ImageFileObserver img = new ImageFileObserverAdaptor(model.getLayerImage(layer));
          BufferedImage buffer = ImageFileWriter.createBufferedImage(img);
          imageContainer.setIcon(new ImageIcon(buffer));
        } catch (IllegalStateException e) {
          return;
        }
      }
      return;
    }
  }

  /**
   * this method notify me about everything, do yourself one more time.
   */
  @Override
  public void notifyEveryone() {
    this.revalidate();
    this.repaint();
  }

  /**
   * this method adding a layer in layerpanel.
   *
   * @param name the given title of adding layer.
   */
  @Override
  public void addLayer(String name) {
    StaticUtil.nullCheck("name cannot be null", name);
    JButton newLayer = new JButton(name);
    setUnClickedBorder(newLayer);
    // A count of 1 means only the fixed first component is present, so the first layer added
    // becomes the highlighted one.
    if (this.layerPanel.getComponentCount() == 1) {
      this.highLightedLayerButton = newLayer;
      setClickedBorder(highLightedLayerButton, true);
    }
    // The listener captures the name, not the position, so it still targets the same layer after
    // the buttons are reordered.
    newLayer.addActionListener(e -> op.switchToLayer(name));
    // New buttons are capped at the panel's width and at the height of the fixed first component.
    newLayer.setMaximumSize(new Dimension(this.layerPanel.getWidth(), this.layerPanel.getComponent(0).getHeight()));
    // Index 1 places the new button directly after the fixed component and pushes earlier layer
    // buttons down by one.
    this.layerPanel.add(newLayer, 1);
  }

  /**
   * set this button to un-clicked border.
   *
   * @param button the given button that need modify
   */
  private void setUnClickedBorder(JButton button) {
    button.setBackground(Color.lightGray);
    button.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(new Color(238, 238, 238), 3),
            BorderFactory.createLineBorder(Color.BLUE.darker(), 3)));
    button.setForeground(Color.BLACK);
    button.setOpaque(true);
  }

  /**
   * set this button to clicked border.
   *
   * @param button     the given button that need modify
   * @param visibility the visibility of the layer, currently not used for the look
   */
  private void setClickedBorder(JButton button, boolean visibility) {
    button.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(new Color(238, 238, 238), 3),
            BorderFactory.createLineBorder(Color.CYAN.darker(), 3)));
    button.setBackground(new Color(59, 89, 182));
    button.setForeground(Color.WHITE);
  }


  /**
   * this method selecting a layer.
   *
   * @param layer the index of layer doc. it should be in [0,layer)
   */
  @Override
  public void selectLayer(int layer) {
    // The old highlight is restyled first, so at most one button looks selected.
    if (this.highLightedLayerButton != null) {
      setUnClickedBorder(this.highLightedLayerButton);
    }
    highLightedLayerButton = (JButton) this.layerPanel.getComponent(layer + 1);
    setClickedBorder(highLightedLayerButton, model.getVisibility(layer));
  }

  /**
   * this method delete a layer depending the layer index.
   *
   * @param layer the index of layer doc. it should be in [0,layer)
   */
  @Override
  public void deleteLayer(int layer) {
    Component comp = this.layerPanel.getComponent(layer + 1);
    // The reference is dropped when its button is removed, so selectLayer never restyles a button
    // that is no longer in the panel.
    if (this.highLightedLayerButton == comp) {
      this.highLightedLayerButton = null;
    }
    this.layerPanel.remove(layer + 1);
  }

  /**
   * this method delete all layer.
   */
  @Override
  public void clearLayer() {
    if (this.layerPanel.getComponentCount() == 1) {
      return;
    }

    // Removing from the end keeps the fixed component at index 0.
    while (this.layerPanel.getComponentCount() > 1) {
      this.layerPanel.remove(this.layerPanel.getComponentCount() - 1);
    }
  }

  /**
   * this method renew all layer.
   */
  @Override
  public void reformatAllLayers() {
    if (this.layerPanel.getComponentCount() == 1) {
      return;
    }
    for (int i = 0; i < this.model.layerLength(); ++i) {
      this.notifyLayersButton(i);
    }
  }

  /**
   * this method exchange a upward layer.
   *
   * @param dir the direction of exchanging
   */
  @Override
  public void exchangeLayer(VerticalDirection dir) throws IllegalArgumentException {
    StaticUtil.nullCheck("dir cannot be null", dir);
    switch (dir) {
      case UP:
        int currentPosition = this.model.currentLayer();
        if (currentPosition == 0) {
          return;
        }
        // The current layer's button is at currentPosition + 1. Moving the button above it down
        // one place swaps the two. Layer 0 is already at the top.
        exchangeJComponent(this.layerPanel, currentPosition, currentPosition + 1);
        break;
      case DOWN:
        currentPosition = this.model.currentLayer();
        // The last layer cannot move further down. Otherwise the current button at currentPosition
        // + 1 moves below the next one.
        if (currentPosition == this.model.layerLength() - 1) {
          return;
        }
        exchangeJComponent(this.layerPanel, currentPosition + 1, currentPosition + 2);
        break;
      default:
        throw new IllegalStateException("Unexpected value: " + dir);
    }
  }

  /**
   * this method exchange two JComponent.
   *
   * @param panel the given panel that need to be operated.
   * @param from  the position
   * @param to    the index of layer doc. it should be in [0,layer)
   */
  private void exchangeJComponent(JPanel panel, int from, int to) {
    // Removing shifts later components up by one, so inserting at to lands after the one that was
    // at to. For from 2 and to 3, the components at 2 and 3 trade places.
    Component comp = panel.getComponent(from);
    panel.remove(from);
    panel.add(comp, to);
  }

  /**
   * get an input form this view interaction.
   *
   * @param msg the embedded msg
   * @return the input message.
   */
  @Override
  public String getInputPopUp(String msg) {
    try {
      // If the icon cannot be read, no dialog is shown and null is returned, the same as when the
      // user cancels.
      return (String) JOptionPane.showInputDialog(this, msg, null, JOptionPane.QUESTION_MESSAGE,
              new ImageIcon(ImageIO.read(new File("question.png"))), null, null);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void sendErrorPopUp(String msg) {
    try {
      // If error.png cannot be read, the dialog is never shown and only a trace is printed.
      JOptionPane.showConfirmDialog(this, msg, "error", JOptionPane.YES_NO_OPTION,
              JOptionPane.ERROR_MESSAGE, new ImageIcon(ImageIO.read(new File("error.png"))));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void sendHelpPopUp(String msg) {
    try {
      // If help.png cannot be read, the dialog is never shown and only a trace is printed.
      JOptionPane.showMessageDialog(this, msg, "help", JOptionPane.INFORMATION_MESSAGE,
              new ImageIcon(ImageIO.read(new File("help.png"))));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * this method can choose clicked open path depending the user input.
   * and get the path that user choose.
   *
   * @return the path that chosen.
   */
  @Override
  public String getFilePath() {
    // The chooser opens in the parent directory of the absolute path of empty.png, which is the
    // working directory.
    JFileChooser chooser = new JFileChooser(new File("empty.png").
            getAbsoluteFile().getParentFile());
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile().getAbsolutePath();
    }
    return null;
  }

  /**
   * choose directory and get the absolute path of this directory.
   *
   * @return the absolute path
   */
  @Override
  public String getDirectoryPath() {
    JFileChooser chooser = new JFileChooser(new File("empty.png").
            getAbsoluteFile().getParentFile());
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile().getAbsolutePath();
    }
    return null;
  }

  /**
   * asking for user to input some strings on pop up view.
   *
   * @param title the title of this pop up
   * @param msg1  a context of this title
   * @param msg2  a context of this title
   * @return the input strings.
   */
  @Override
  public Map.Entry<String, String> getDoublePopUp(String title, String msg1, String msg2) {
    JTextField fileName = new JTextField();
    JTextField fileType = new JTextField();
    Object[] message = {msg1, fileName, msg2, fileType};
    int option = JOptionPane.showConfirmDialog(this, message, title, JOptionPane.YES_NO_OPTION);
    // OK_OPTION and YES_OPTION are the same value, so Yes confirms. No or closing the dialog
    // returns null.
    if (option == JOptionPane.OK_OPTION) {
      return new AbstractMap.SimpleEntry<>(fileName.getText(), fileType.getText());
    }
    return null;
  }


  /**
   * this method start a gui view.
   */
  @Override
  public void start() {
    this.setTitle("photo application");
    // pack comes before setVisible so the frame opens at its components' preferred sizes.
    this.pack();
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setVisible(true);
  }


  /**
   * change the std-out of a view.
   * this method directly sends a message to the client.
   *
   * @param msg that will direct to user. CANNOT be null
   * @throws IllegalStateException if the std-out does not work.
   */
  @Override
  public void transmitMessage(String msg) throws IllegalStateException {
    this.stdOutMsgs.offerLast(msg);
    // At most rows - 1 messages are kept, and one is added per call, so dropping one is enough.
    // With 10 rows, the nine newest lines remain, and each line ends in a newline.
    if (this.stdOutMsgs.size() > stdOut.getRows() - 1) {
      this.stdOutMsgs.pollFirst();
    }
    StringBuilder msgToSend = new StringBuilder();
    for (String line : this.stdOutMsgs) {
      msgToSend.append(line).append("\n");
    }
    this.stdOut.setText(msgToSend.toString());
    this.textPanel.revalidate();
    this.textPanel.repaint();
  }
}
