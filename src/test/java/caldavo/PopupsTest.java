/*
 * Tests popup-driven controls: WDamage windows, WCurtainButton card lists and WPhoto file copying.
 * The popups and choosers are modal, so each test first starts a helper thread that waits for the
 * window, acts on it and closes it, and only then runs the opening action with Ui.edt. The helper
 * must be started before the call that blocks. Message dialogs are dismissed by Ui.messages, whose
 * queue gives their texts in the order they appeared.
 */
package caldavo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PopupsTest {

    /**
     * Each test gets a fresh temporary folder, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static void doubleClick(java.awt.Component c) throws Exception {
        // A MOUSE_CLICKED event with click count 2 at (5, 5), sent on the event thread; the popup
        // closes on it.
        Ui.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
    }

    /** Shows the popup, and returns its bounds once it has been closed by a double-click or Escape. */
    private static Rectangle open(Ui.Action show, boolean escape) throws Exception {
        // Atomic holders are used because the helper thread writes these values and the test
        // thread reads them.
        AtomicReference<Rectangle> bounds = new AtomicReference<>();
        AtomicBoolean plainAndModal = new AtomicBoolean();
        Ui.helper(() -> {
            WDamage popup = Ui.window(WDamage.class);
            // The flag and the bounds are recorded before the popup is closed, so they are set
            // once the blocking show returns.
            plainAndModal.set(popup.isUndecorated() && popup.isModal());
            bounds.set(popup.getBounds());
            // Escape is sent as a KEY_RELEASED event redispatched straight to the popup through
            // the focus manager.
            if (escape) Ui.edt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(popup,
                    new KeyEvent(popup, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
            else doubleClick(popup);
        });
        Ui.edt(show);
        assertTrue(plainAndModal.get());
        return bounds.get();
    }

    @Test(timeout = 30000)
    public void damageOpensWhereAskedAndClosesOnDoubleClickOrEscape() throws Exception {
        JButton anchor = new JButton("ancla");
        JFrame frame = Ui.show(anchor);
        // The frame is moved to 300, 300 so there is room above and around the anchor, and the
        // sleep lets the move settle before the screen location is read.
        Ui.edt(() -> frame.setLocation(300, 300));
        Thread.sleep(300);
        Point p = anchor.getLocationOnScreen();
        int w = anchor.getWidth(), h = anchor.getHeight();
        // The default popup is 310 by 150, placed directly below the anchor with the left edges
        // aligned.
        assertEquals(new Rectangle(p.x, p.y + h, 310, 150), open(() -> WDamage.showDamage(anchor), false));
        assertEquals(new Rectangle(p.x, p.y + h, 310, 150), open(() -> WDamage.showDamage(anchor), true));
        // Each row holds a position code, the expected x and the expected y for a 200 by 100
        // popup. Code 0 is centred on the anchor, 1 is centred above it, 2 sits below it
        // left-aligned, and 5 sits below it centred. For an anchor at x 300 and 80 wide, code 5
        // gives x = 300 + 40 - 100 = 240.
        int[][] places = {{0, p.x + w / 2 - 100, p.y + h / 2 - 50}, {1, p.x + w / 2 - 100, p.y - 100},
            {2, p.x, p.y + h}, {5, p.x + w / 2 - 100, p.y + h}};
        for (int[] place : places)
            assertEquals(new Rectangle(place[1], place[2], 200, 100),
                    open(() -> WDamage.showDamage(anchor, new JPanel(), 200, 100, place[0]), false));
    }

    /** Opens the curtain's popup, clicks the cards given, then closes the popup with a double-click. */
    private static void pickCards(Ui.Action open, int... cards) throws Exception {
        Ui.helper(() -> {
            WDamage popup = Ui.window(WDamage.class);
            List<WButton> all = Ui.all(popup, WButton.class);
            // Ui.click queues each click without waiting. The double-click's invokeAndWait is
            // queued after them, so the cards are toggled before the popup closes.
            for (int i : cards) Ui.click(all.get(i));
            doubleClick(popup);
        });
        Ui.edt(open);
    }

    private static boolean[] cascade(WCurtainButton curtain) {
        JButton[] shown = curtain.getButton();
        boolean[] out = new boolean[shown.length];
        // Reports which of the curtain's displayed buttons are visible.
        for (int i = 0; i < out.length; i++) out[i] = shown[i].isVisible();
        return out;
    }

    @Test(timeout = 30000)
    public void curtainCardsToggleAndCascadeUpToHalfTheList() throws Exception {
        WCurtainButton curtain = Ui.edt(() -> new WCurtainButton());
        // Four names with an array of four null icons.
        Ui.edt(() -> curtain.setList(new String[]{"Uno", "Dos", "Tres", "Cuatro"}, new ImageIcon[4]));
        Ui.show(curtain);
        pickCards(() -> Ui.<JButton>field(curtain, "btn").doClick(), 0, 1, 2);
        assertArrayEquals(new boolean[]{true, true, true, false}, curtain.getSelectedList());
        // Three cards are picked but only the first two are shown, half of the four-item list.
        assertArrayEquals(new boolean[]{true, true, false, false}, cascade(curtain));
        // Clicking the curtain itself also opens the popup, and clicking card 1 again deselects
        // it, leaving cards 0 and 2, both shown.
        pickCards(() -> Ui.mouse(curtain, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1), 1);
        assertArrayEquals(new boolean[]{true, false, true, false}, curtain.getSelectedList());
        assertArrayEquals(new boolean[]{true, false, true, false}, cascade(curtain));
        int step = curtain.getButton()[0].getPreferredSize().width / 4;
        // The second visible button is offset diagonally by one step, a quarter of a button's
        // preferred width.
        assertEquals(new Point(step, step), curtain.getButton()[2].getLocation());
        Ui.edt(() -> curtain.setList(new String[]{"Cinco", "Seis"}, new ImageIcon[2]));
        // A new list replaces the old cards and buttons rather than adding to them.
        assertEquals(2, Ui.all(Ui.<WPanel>field(curtain, "pnlLista"), WButton.class).size());
        assertEquals(2, Ui.<JPanel>field(curtain, "pnl").getComponentCount());
    }

    /** Clicks the photo's left button and picks the file in the chooser. */
    private static void choose(WPhoto photo, File file) throws Exception {
        Ui.helper(() -> {
            // The wait is for a dialog holding a file chooser; the file is then selected and
            // approved on the event thread.
            JDialog dialog = Ui.window(JDialog.class, d -> !Ui.all(d, JFileChooser.class).isEmpty());
            JFileChooser chooser = Ui.all(dialog, JFileChooser.class).get(0);
            Ui.edt(() -> {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
        });
        Ui.edt(() -> Ui.<JButton>field(photo, "btn").doClick());
    }

    @Test(timeout = 60000)
    public void photoCopiesAPickedImageAndRefusesOtherFiles() throws Exception {
        File image = new File(tmp.getRoot(), "foto.PNG");
        // The upper-case .PNG extension is accepted as an image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        File text = tmp.newFile("notas.txt");
        File out = new File(tmp.getRoot(), "salida");
        WPhoto photo = Ui.edt(() -> new WPhoto());
        // The destination ends with a separator, so the shown target is that folder plus the
        // picked file's name.
        photo.setDestinationFile(out.getPath() + File.separator);
        choose(photo, image);
        assertEquals(" " + image.getPath(), Ui.<JTextField>field(photo, "txtO").getText());
        assertEquals(" " + new File(out, "foto.PNG").getPath(), Ui.<JTextField>field(photo, "txtD").getText());
        // Five message dialogs are expected, one for each poll below.
        BlockingQueue<String> messages = Ui.messages(5);
        choose(photo, text);
        // A text file is refused. A save after that is refused as well and creates no folder, so
        // the refused pick leaves nothing to copy.
        assertTrue(messages.poll(10, SECONDS).startsWith("oU...! El archivo seleccionado no es valido"));
        Ui.edt(() -> photo.getButtonSave().doClick());
        assertTrue(messages.poll(10, SECONDS).startsWith("Perdon no se guardo nada"));
        assertFalse(out.exists());
        choose(photo, image);
        Ui.edt(() -> photo.getButtonSave().doClick());
        assertEquals("Listo...!", messages.poll(10, SECONDS));
        // A successful save copies the image byte for byte into the destination folder.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(out, "foto.PNG").toPath()));
        choose(photo, image);
        byte[] bytes = Files.readAllBytes(image.toPath());
        // Deleting the picked source makes the save fail. Restoring it lets the next save succeed
        // without picking again, so the path is kept.
        assertTrue(image.delete());
        Ui.edt(() -> photo.getButtonSave().doClick());
        assertTrue(messages.poll(10, SECONDS).startsWith("Perdon no se guardo nada"));
        Files.write(image.toPath(), bytes);
        Ui.edt(() -> photo.getButtonSave().doClick());
        assertEquals("Listo...!", messages.poll(10, SECONDS));
    }
}
