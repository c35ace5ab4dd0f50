/*
 * Tests Resource's static helpers: number filtering, placeholder text, font list, HTML explorer,
 * search, tooltip HTML, printing, labelled rows, file copy, dragging and two small utilities.
 * Tests that raise message or print dialogs start helper threads first to answer them. The print
 * test needs a print dialog with "Print" and "Cancel" buttons, a printer that writes PDF files
 * into a PDF folder in the user's home, and the pdftotext tool to read them back.
 */
package caldavo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

import caldavo.paginas.PageFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void numberFieldDropsTypedNonDigits() throws Exception {
        Ui.edt(() -> {
            JTextField field = new JTextField();
            Resource.useNumber(field);
            // Typed letters and the minus sign are dropped; only the digits are kept.
            Ui.type(field, "1a2-3");
            assertEquals("123", field.getText());
        });
    }

    @Test
    public void boxFasterShowsThePlaceholderWhileTheFieldIsEmpty() throws Exception {
        Ui.edt(() -> {
            JTextField field = new JTextField();
            Color color = field.getForeground();
            Font font = field.getFont();
            // While empty, the field shows the placeholder in grey italics. Gaining focus clears
            // it and restores the original font and colour. Losing focus with only spaces brings
            // the placeholder back, and a value has its leading spaces removed.
            Resource.useBoxFaster(field, "Nombre", 14);
            assertEquals("Nombre", field.getText());
            assertTrue(field.getFont().isItalic());
            assertEquals(Resource.getColorGris(), field.getForeground());
            Ui.focus(field, true);
            assertEquals("", field.getText());
            assertEquals(font, field.getFont());
            assertEquals(color, field.getForeground());
            field.setText("   ");
            Ui.focus(field, false);
            assertEquals("Nombre", field.getText());
            Ui.focus(field, true);
            field.setText("  Ana");
            Ui.focus(field, false);
            assertEquals("Ana", field.getText());
        });
    }

    @Test
    public void fontFamiliesFillTheCombo() throws Exception {
        Ui.edt(() -> {
            JComboBox<String> combo = new JComboBox<>();
            // The combo receives every local font family name, in the same order.
            Resource.useLoadFontFamilyNames(combo);
            String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
            assertEquals(families.length, combo.getItemCount());
            assertEquals(families[0], combo.getItemAt(0));
        });
    }

    private static String textOf(JEditorPane pane) {
        try {
            return Ui.edt(() -> pane.getText());
        } catch (Exception stillLoading) {
            return "";
        }
    }

    private static void waitText(JEditorPane pane, String text) throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds.
        for (int i = 0; i < 100 && !textOf(pane).contains(text); i++) Thread.sleep(50);
        assertTrue(textOf(pane).contains(text));
    }

    @Test(timeout = 20000)
    public void explorerLoadsThePageBesideTheFrameAndFollowsItsLink() throws Exception {
        JEditorPane pane = Ui.edt(() -> new JEditorPane());
        // The page is looked up among the resources beside PageFrame, the same place the link
        // target comes from.
        Ui.edt(() -> Resource.setExplorerPage(pane, "pagina.html", new PageFrame()));
        waitText(pane, "Inicio");
        assertFalse(pane.isEditable());
        HyperlinkEvent link = new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED,
                PageFrame.class.getResource("destino.html"));
        // Activating a link loads its URL into the same pane.
        Ui.edt(() -> pane.fireHyperlinkUpdate(link));
        waitText(pane, "Destino");
    }

    @Test(timeout = 30000)
    public void searchSelectsEachMatchFromTheStartThenReportsTheEnd() throws Exception {
        JTextArea area = new JTextArea("Hola mundo Hola");
        JTextField word = new JTextField("Hola");
        // Two message dialogs are expected: the end of the search and the missing word.
        BlockingQueue<String> messages = Ui.messages(2);
        Ui.edt(() -> {
            // Each call selects the next match after the current selection: the first at 0, then
            // 11 to 15, because "Hola mundo " is 11 characters long.
            Resource.setSearch(area, word);
            assertEquals("Hola", area.getSelectedText());
            assertEquals(0, area.getSelectionStart());
            Resource.setSearch(area, word);
            assertEquals(11, area.getSelectionStart());
            assertEquals(15, area.getSelectionEnd());
        });
        // A third call finds no more matches and reports it in a dialog, so it runs outside the
        // block that waits on the dialog.
        Ui.edt(() -> Resource.setSearch(area, word));
        assertEquals("El programa termino de buscar y no encontro mas a : Hola", messages.poll(10, SECONDS));
        Ui.edt(() -> {
            // After the word field is told it gained focus, the search reports that no word was
            // given.
            Ui.focus(word, true);
            Resource.setSearch(area, word);
        });
        assertEquals("Por favor introdusca una palabra", messages.poll(10, SECONDS));
    }

    @Test
    public void toolTipHoldsTitleAndDescriptionAsHtml() {
        assertEquals("<HTML><body  bgcolor=#99CC00><font Size=5 color=BLACK face=\"Segoe UI Light\">Titulo<p>Texto</p></font></HTML>",
                Resource.getToolTipTextFaster("Titulo", "Texto"));
    }

    private static File newestPdf(File dir, long since) {
        // listFiles returns null for a missing folder, which is treated as empty, so the result is
        // null when no new PDF exists.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        File newest = null;
        for (File f : files == null ? new File[0] : files)
            if (f.lastModified() >= since && (newest == null || f.lastModified() > newest.lastModified())) newest = f;
        return newest;
    }

    private static void answerPrintDialog(String button) {
        Ui.helper(() -> {
            // The print dialog is recognised by having a button labelled "Print"; the named button
            // is then clicked.
            JDialog dialog = Ui.window(JDialog.class, d -> !Ui.all(d, JButton.class).isEmpty()
                    && Ui.all(d, JButton.class).stream().anyMatch(b -> "Print".equals(b.getText())));
            Ui.click(Ui.button(dialog, button));
        });
    }

    @Test(timeout = 90000)
    public void printSendsEveryLineOnTheSameSpacingAndCancelPrintsNothing() throws Exception {
        File dir = new File(System.getProperty("user.home"), "PDF");
        // The start time is rounded down to a whole second so a file stamped with second precision
        // in the same second still counts as new.
        long start = System.currentTimeMillis() / 1000 * 1000;
        JTextArea area = new JTextArea("uno\ndos\ntres\ncuatro");
        JFrame frame = Ui.show(area);
        answerPrintDialog("Cancel");
        Ui.edt(() -> Resource.usePrint(area, frame));
        // After cancelling, the test waits four seconds and checks that no new PDF appeared.
        Thread.sleep(4000);
        assertEquals(null, newestPdf(dir, start));
        answerPrintDialog("Print");
        Ui.edt(() -> Resource.usePrint(area, frame));
        String text = "";
        // Polls up to 120 times at 500 ms, converting the newest PDF each time, until the last
        // line shows up.
        for (int i = 0; i < 120 && !text.contains("cuatro"); i++) {
            Thread.sleep(500);
            File pdf = newestPdf(dir, start);
            if (pdf == null) continue;
            File txt = new File(tmp.getRoot(), "hoja.txt");
            new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), txt.getPath()).start().waitFor();
            text = txt.exists() ? new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8) : "";
        }
        // Removing spaces and tabs keeps the newlines, so any blank line between printed lines
        // would fail the comparison.
        assertEquals("uno\ndos\ntres\ncuatro", text.trim().replaceAll("[ \\t]+", ""));
    }

    @Test
    public void labelSwabAddsARowWithTheLabelAndTheField() throws Exception {
        Ui.edt(() -> {
            JPanel parent = new JPanel();
            JTextField field = new JTextField();
            // A row panel is added holding a label with a leading space and the field itself; the
            // flag sets whether the field is editable.
            Resource.addLabelSwab("Nombre", field, false, 400, 40, parent);
            JPanel row = (JPanel) parent.getComponent(0);
            assertEquals(" Nombre", ((JLabel) row.getComponent(0)).getText());
            assertEquals(field, row.getComponent(1));
            assertFalse(field.isEditable());
            Resource.addLabelSwab("Edad", field, true, 400, 40, parent);
            assertTrue(field.isEditable());
        });
    }

    @Test
    public void copyFileCopiesTheBytesOverAnExistingTarget() throws Exception {
        File src = tmp.newFile("a.bin");
        File dst = tmp.newFile("b.bin");
        // The 3000 bytes repeat the values 0 to 255, and the longer 5000-byte target checks that
        // the copy leaves no old bytes behind.
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        Files.write(src.toPath(), data);
        Files.write(dst.toPath(), new byte[5000]);
        Resource.useCopyFile(src, dst);
        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
    }

    @Test
    public void draggingMovesTheComponentInsideItsParent() throws Exception {
        JPanel parent = new JPanel(null);
        parent.setPreferredSize(new java.awt.Dimension(300, 300));
        JButton child = new JButton("x");
        child.setBounds(10, 10, 50, 30);
        parent.add(child);
        Ui.show(parent);
        Ui.edt(() -> {
            Resource.useMoveObject(child, parent);
            Point p = parent.getLocationOnScreen();
            // The move at (5, 7) records where the child was grabbed. Dragging to the parent's
            // screen point plus (105, 57) puts the child at 105 - 5, 57 - 7 = (100, 50).
            child.dispatchEvent(new MouseEvent(child, MouseEvent.MOUSE_MOVED, 0, 0, 5, 7, 1, false));
            child.dispatchEvent(new MouseEvent(child, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                    5, 7, p.x + 105, p.y + 57, 0, false, MouseEvent.BUTTON1));
            assertEquals(new Point(100, 50), child.getLocation());
        });
    }

    @Test
    public void spaceQuitAndMoveNumberFollowTheirRules() {
        // Three leading spaces are all removed, seven leave two, and an empty string stays empty.
        assertEquals("abc", Resource.useSpaceQuit("   abc"));
        assertEquals("  x ", Resource.useSpaceQuit("       x "));
        assertEquals("", Resource.useSpaceQuit(""));
        // With 0 the value drops by 2 and 0 wraps to 8. With 1 it rises by 2 and 8 wraps to 0,
        // while 11, beyond 10, comes back unchanged.
        assertEquals(8, Resource.useMoveNumber(0, 0, 10, 2));
        assertEquals(3, Resource.useMoveNumber(0, 5, 10, 2));
        assertEquals(5, Resource.useMoveNumber(1, 3, 10, 2));
        assertEquals(0, Resource.useMoveNumber(1, 8, 10, 2));
        assertEquals(11, Resource.useMoveNumber(1, 11, 10, 2));
    }
}
