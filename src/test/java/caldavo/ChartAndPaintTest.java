/*
 * Paints WSanePlot, WPanel and the two border types into off-screen ARGB images and checks single
 * pixels, and drives the chart's escala and zoom combos, its slider and its titles through their
 * fields. It also checks the toggle rules of WButton, WCardButton and WButtonCard, and WPanel's
 * rollover swap and its restore on exit. Work on Swing components runs inside Ui.edt, while the
 * border pixel test paints directly.
 */
package caldavo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.RepaintManager;

import org.junit.Test;

public class ChartAndPaintTest {

    private interface Painter { void paint(Graphics g); }

    private static BufferedImage paint(int width, int height, Painter painter) {
        // A new ARGB image is fully transparent, so any pixel nothing painted reads 0; the checks
        // against 0 rely on this.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        painter.paint(g);
        g.dispose();
        return image;
    }

    /** The pixels of the band under the x axis that hold the labels' colour. */
    private static List<Integer> labelPixels(BufferedImage image) {
        List<Integer> out = new ArrayList<>();
        for (int y = 268; y < 300; y++)
            for (int x = 0; x < 900; x++) if (image.getRGB(x, y) == Color.DARK_GRAY.getRGB()) out.add(y * 900 + x);
        return out;
    }

    @Test
    public void chartLabelsEachBarAndItsControlsZoomAndRescale() throws Exception {
        Ui.edt(() -> {
            WSane sane = new WSane(new int[]{30, 50, 80});
            sane.setPaintText(new String[]{"A", "B", "C"});
            WSanePlot plot = Ui.field(sane, "grafica");
            // The plot places its axis from getHeight, so the size must be set before painting:
            // originY = 300 - tab 100 = 200, and labels land at y 200 + 90 = 290 and x 100 + 100 *
            // i, as drawn below.
            plot.setSize(900, 300);
            BufferedImage chart = paint(900, 300, plot::paint);
            BufferedImage labels = paint(900, 300, g -> {
                g.setColor(Color.DARK_GRAY);
                for (int i = 0; i < 3; i++) g.drawString("ABC".substring(i, i + 1), 100 + 100 * i, 290);
            });
            // The lists must be exactly equal, so any other DARK_GRAY pixel in the band, or a
            // label at a different spot, fails the test.
            assertEquals(labelPixels(labels), labelPixels(chart));
            int bar = Ui.<Color[]>field(plot, "clr")[0].getRGB();
            // x 110 lies in bar 0's column (x 100 to 200). At the starting scale bar 0 does not
            // reach y 160; after the escala box is set to 1 it does.
            assertNotEquals(bar, chart.getRGB(110, 160));
            List<JComponent> dirty = new ArrayList<>();
            // The replacement manager records each component marked for repaint. It is reset to
            // null in finally so later tests get a default manager again.
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                    dirty.add(c);
                }
            });
            try {
                Ui.<JComboBox<?>>field(sane, "cbbEscala").setSelectedItem("1");
            } finally {
                RepaintManager.setCurrentManager(null);
            }
            // The plot must have asked to be repainted when the escala value changed.
            assertTrue(dirty.contains(plot));
            assertEquals(bar, paint(900, 300, plot::paint).getRGB(110, 160));
            JSlider slider = Ui.field(sane, "sld");
            JComboBox<?> zoom = Ui.field(sane, "cbbZoom");
            // The zoom combo sets the slider's maximum to the chosen value.
            zoom.setSelectedItem("10");
            assertEquals(10, slider.getMaximum());
            zoom.setSelectedItem("1000");
            assertEquals(1000, slider.getMaximum());
            // A slider value of 20 becomes cellWidth 20 and a preferred size of 2000 x 2000, 100
            // times the value.
            slider.setValue(20);
            assertEquals(new Dimension(2000, 2000), plot.getPreferredSize());
            assertEquals(20, (int) Ui.field(plot, "cellWidth"));
            sane.setTitle("Ventas");
            sane.setTextOrdinate("Meses");
            sane.setTextAbscisa("Pesos");
            assertEquals("Ventas", Ui.<JLabel>field(sane, "lblTitulo").getText());
            assertEquals("Meses", Ui.<JLabel>field(sane, "lblCoordenadaY").getText());
            assertEquals("Pesos", Ui.<JLabel>field(sane, "lblCoordenadaX").getText());
        });
    }

    private static List<String> labels(JComponent c) {
        // Collects the text of every JLabel that Ui.all finds inside the component.
        List<String> out = new ArrayList<>();
        for (JLabel l : Ui.all(c, JLabel.class)) out.add(l.getText());
        return out;
    }

    @Test
    public void buttonsToggleOnClickOnlyWhileClickPaintingIsOn() throws Exception {
        Ui.edt(() -> {
            WButton button = new WButton();
            WRubberBorder border = Ui.field(button, "borde");
            button.setState(true);
            Color on = Ui.field(border, "clr");
            // While the state is on, entering and leaving with the mouse must leave the border
            // colour as it was.
            Ui.mouse(button, MouseEvent.MOUSE_ENTERED, 0);
            Ui.mouse(button, MouseEvent.MOUSE_EXITED, 0);
            assertEquals(on, Ui.field(border, "clr"));
            button.doClick();
            assertFalse(button.isState());
            button.doClick();
            assertTrue(button.isState());
            // Once click painting is off, a click no longer flips the state.
            button.setPaintClick(false);
            button.doClick();
            assertTrue(button.isState());
            WCardButton card = new WCardButton("t");
            card.getButton().doClick();
            assertFalse(card.getState());
            card.setPaintClick(false);
            // With click painting off, getState is expected to read the opposite of the value
            // given to setState.
            card.setState(false);
            assertTrue(card.getState());
            card.getButton().doClick();
            assertTrue(card.getState());
            card.setState(true);
            assertFalse(card.getState());
            WButtonCard buttonCard = new WButtonCard();
            buttonCard.getButtonCard().doClick();
            assertTrue(buttonCard.getButtonCard().isState());
            // Both are asked for a count of 2; buttonCard gets three strings yet shows only two
            // labels, each with a leading space.
            card.setValues(new String[]{"a", "b"}, 2);
            buttonCard.setValues(new String[]{"a", "b", "c"}, 2);
            assertEquals(java.util.Arrays.asList(" a", " b"), labels(card));
            assertEquals(java.util.Arrays.asList(" a", " b"), labels(buttonCard));
        });
    }

    @Test
    public void panelDrawsItsOutlineAndImageAndRollsOver() throws Exception {
        Ui.edt(() -> {
            JPanel parent = new JPanel();
            WPanel panel = new WPanel();
            parent.add(panel);
            // paintComponent uses the panel's size, so it is set before painting into the 100 x 60
            // image.
            panel.setSize(100, 60);
            panel.setBackground(Color.red);
            panel.setBorder(Color.blue, 2f, 20);
            BufferedImage image = paint(100, 60, panel::paintComponent);
            assertEquals(Color.red.getRGB(), image.getRGB(50, 30));
            assertEquals(Color.blue.getRGB(), image.getRGB(50, 0));
            // With a curve of 20 the corner lies outside the rounded outline and stays
            // transparent, while the middle of the top edge is blue.
            assertEquals(0, image.getRGB(0, 0));
            // A 2 x 2 green image set as the panel's image must cover the centre pixel.
            panel.setMage(new ImageIcon(paint(2, 2, g -> { g.setColor(Color.green); g.fillRect(0, 0, 2, 2); })));
            assertEquals(Color.green.getRGB(), paint(100, 60, panel::paintComponent).getRGB(50, 30));
            panel.setRolloverPanel(Color.white, 3f, 10, Color.yellow);
            // Entering applies the rollover colours and curve; exiting must restore the earlier
            // background, border colour and curve.
            Ui.mouse(panel, MouseEvent.MOUSE_ENTERED, 0);
            assertEquals(Color.yellow, panel.getBackground());
            assertEquals(Color.white, panel.getColorBorder());
            assertEquals(10, panel.getCurveBorder());
            Ui.mouse(panel, MouseEvent.MOUSE_EXITED, 0);
            assertEquals(Color.red, panel.getBackground());
            assertEquals(Color.blue, panel.getColorBorder());
            assertEquals(20, panel.getCurveBorder());
        });
    }

    @Test
    public void bordersPaintTheirFrameMarkAndEnabledSides() throws Exception {
        WRubberBorder rubber = new WRubberBorder();
        rubber.useColor(Color.red, Color.green);
        BufferedImage image = paint(50, 40, g -> rubber.paintBorder(new JButton(), g, 0, 0, 50, 40));
        // Red pixels at the left edge and near the top right belong to the frame, the green pixel
        // at (44, 8) is the mark, and the middle stays unpainted.
        assertEquals(Color.red.getRGB(), image.getRGB(2, 20));
        assertEquals(Color.red.getRGB(), image.getRGB(40, 10));
        assertEquals(Color.green.getRGB(), image.getRGB(44, 8));
        assertEquals(0, image.getRGB(25, 20));
        JPanel parent = new JPanel();
        parent.setBackground(Color.black);
        JPanel c = new JPanel();
        parent.add(c);
        image = paint(60, 40, g -> new RubberBorderCrystal(false, true, false, false).paintBorder(c, g, 0, 0, 60, 40));
        // Probes the middle of the top, bottom, left and right edges in that order, which matches
        // the order of the constructor flags in this case, where only the second (bottom) is true.
        boolean[] painted = {image.getRGB(15, 0) != 0, image.getRGB(15, 39) != 0, image.getRGB(0, 20) != 0, image.getRGB(59, 20) != 0};
        assertArrayEquals(new boolean[]{false, true, false, false}, painted);
        // The no-argument border must paint at least the top, left and right sides; the bottom is
        // not checked.
        image = paint(60, 40, g -> new RubberBorderCrystal().paintBorder(c, g, 0, 0, 60, 40));
        assertTrue(image.getRGB(15, 0) != 0 && image.getRGB(0, 20) != 0 && image.getRGB(59, 20) != 0);
    }
}
