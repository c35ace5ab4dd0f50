/*
 * Drives WCalendar, WDate and WClock through their own named fields, read with Ui.field, and
 * checks what their labels and day buttons show against dates built from the current day. The
 * popup tests pair a Ui.helper block, which finds the shown JDialog and clicks a day and then
 * "Obtener", with a call to WCalendar.showDamage that returns the picked date. Month names are
 * indexed by the zero-based Calendar.MONTH, and day names by DAY_OF_WEEK minus one, so Sunday (1)
 * is "Domingo".
 */
package caldavo;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CalendarPanelsTest {

    static final String[] MESES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
        "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    static final String[] DIAS = {"Domingo", "Lunes", "Martes", "Miercoles", "Jueves", "Viernes", "Sabado"};

    /**
     * The time is read once per test instance, and every expected year, month and day is derived
     * from this one value.
     */
    private final Calendar now = Calendar.getInstance();
    private JDialog popup;

    /**
     * Controls are found by their field names, so renaming a field in a panel breaks these
     * helpers.
     */
    private String text(Object control, String label) throws Exception {
        return Ui.<JLabel>field(control, label).getText();
    }

    private void click(Object control, String button) throws Exception {
        Ui.<AbstractButton>field(control, button).doClick();
    }

    /**
     * Joins the header labels the same way the calendar shows them, for example "Febrero 2016".
     */
    private String shown(WCalendar cal) throws Exception {
        return text(cal, "lblMes") + " " + text(cal, "lblAnio");
    }

    /** Picks year and month on the configuration card, then goes back to the calendar. */
    private void go(WCalendar cal, String year, String month) throws Exception {
        // The year and month buttons exist only on the configuration card, so it must be opened
        // first; btnBack then returns to the day grid, which shows the choice.
        click(cal, "btnConfiguracion");
        Ui.button(cal, year).doClick();
        Ui.button(cal, month).doClick();
        click(cal, "btnBack");
    }

    /** Clicks the day and "Obtener" in the calendar popup once it shows. */
    private void pickInPopup(String day) {
        // The block is only scheduled here. pickInPopup is called before showDamage, so the helper
        // can answer the popup while showDamage waits for its result.
        Ui.helper(() -> {
            popup = Ui.window(JDialog.class);
            Ui.click(Ui.button(popup, day));
            Ui.click(Ui.button(popup, "Obtener"));
        });
    }

    @Test
    public void panelShowsTodayAndGivesTheClickedDate() throws Exception {
        Ui.edt(() -> {
            WCalendar cal = new WCalendar();
            assertEquals(MESES[now.get(MONTH)] + " " + now.get(YEAR), shown(cal));
            JButton[] dias = Ui.field(cal, "btnDia");
            int move = Ui.field(cal, "move");
            // move is the cell that holds day 1, so day d sits in cell move + d - 1; with move 3,
            // day 10 is in cell 12.
            JButton today = dias[move + now.get(DAY_OF_MONTH) - 1];
            assertTrue(today.isContentAreaFilled());
            assertEquals(Resource.getColorAzulSeleccion(), today.getBackground());
            // Cell move + 4 is day 5. A click gives it the border colour, while today keeps the
            // selection colour checked just above.
            dias[move + 4].doClick();
            assertEquals(Resource.getColorAzulBorder(), dias[move + 4].getBackground());
            int weekday = new GregorianCalendar(now.get(YEAR), now.get(MONTH), 5).get(DAY_OF_WEEK);
            // getDate gives year, zero-based month, day and DAY_OF_WEEK as strings, so day 5 of
            // month index 2 yields {year, "2", "5", weekday}.
            assertArrayEquals(new String[]{"" + now.get(YEAR), "" + now.get(MONTH), "5", "" + weekday}, cal.getDate());
            go(cal, "2015", MESES[now.get(MONTH)]);
            // move is read again because the offset of day 1 changes with the month shown; the
            // dias array still holds the same buttons.
            JButton fifth = dias[Ui.<Integer>field(cal, "move") + 4];
            fifth.doClick();
            // Only the clicked cell is filled. The message is the cell's text, so a failure names
            // the day concerned.
            for (JButton cell : dias) assertEquals(cell.getText(), cell == fifth, cell.isContentAreaFilled());
        });
    }

    @Test
    public void configurationCardShowsLeapFebruaryAndArrowsCrossTheYearEnd() throws Exception {
        Ui.edt(() -> {
            WCalendar cal = new WCalendar();
            JButton[] dias = Ui.field(cal, "btnDia");
            go(cal, "2016", "Febrero");
            assertEquals("Febrero 2016", shown(cal));
            // 31 January 2016 is a Sunday, so 1 February sits in cell 1.
            assertEquals(" 29", dias[29].getText());
            // Feb 29 sits in cell 29, so cell 30 already shows day 1 of the following month; each
            // day text starts with a space.
            assertEquals(" 1", dias[30].getText());
            go(cal, "2016", "Marzo");
            // Cells before day 1 hold the previous month's last days, so in March Feb 29 lands in
            // cell 1.
            assertEquals(" 29", dias[1].getText());
            go(cal, "2015", "Diciembre");
            // btnI moves forward a month and btnD back a month; both must carry the year over at
            // the December–January boundary.
            click(cal, "btnI");
            assertEquals("Enero 2016", shown(cal));
            assertEquals(" 1", dias[5].getText());
            click(cal, "btnD");
            assertEquals("Diciembre 2015", shown(cal));
            assertEquals(" 1", dias[2].getText());
            click(cal, "btnConfiguracion");
            JTextField year = Ui.field(cal, "txtAnio");
            // The field is cleared first so the typed digits replace the year and are not appended
            // to it; the month click then applies the typed year.
            year.setText("");
            Ui.type(year, "2031");
            Ui.button(cal, "Marzo").doClick();
            click(cal, "btnBack");
            assertEquals("Marzo 2031", shown(cal));
        });
    }

    /**
     * The timeout ends the test if a popup never closes and showDamage never returns.
     */
    @Test(timeout = 20000)
    public void popupReturnsThePickedDateEachTime() throws Exception {
        JButton anchor = new JButton("ancla");
        Ui.show(anchor);
        // Picking twice checks that the popup works again after the first one has closed.
        for (int day : new int[]{10, 20}) {
            pickInPopup(" " + day);
            String[] date = Ui.edt(() -> WCalendar.showDamage(anchor));
            int weekday = new GregorianCalendar(now.get(YEAR), now.get(MONTH), day).get(DAY_OF_WEEK);
            assertArrayEquals(new String[]{"" + now.get(YEAR), "" + now.get(MONTH), "" + day, "" + weekday}, date);
            // The popup is expected exactly at the anchor's bottom-left corner on screen.
            Point under = anchor.getLocationOnScreen();
            under.translate(0, anchor.getHeight());
            assertEquals(under, popup.getLocation());
        }
    }

    @Test(timeout = 30000)
    public void dateShowsTodayThenThePickedDayUntilHoy() throws Exception {
        WDate date = Ui.edt(() -> new WDate());
        Ui.show(date);
        String day = " " + now.get(DAY_OF_MONTH);
        assertEquals(" " + now.get(YEAR), text(date, "lblAnio"));
        assertEquals(MESES[now.get(MONTH)], text(date, "lblMes"));
        assertEquals(day, text(date, "lblDiaNum"));
        assertEquals(" " + DIAS[now.get(DAY_OF_WEEK) - 1], text(date, "lblDia"));
        Ui.edt(() -> click(date, "btnConfiguracion"));
        pickInPopup(" 10");
        Ui.edt(() -> Ui.button(date, "Calendario").doClick());
        // The wait gives the panel's thread time to stop or to overwrite the labels. After a pick,
        // hilo must be dead so the picked day stays; note it shows "10", with no leading space.
        Thread.sleep(1500);
        assertFalse(Ui.<Thread>field(date, "hilo").isAlive());
        assertEquals("10", text(date, "lblDiaNum"));
        assertEquals(" " + DIAS[new GregorianCalendar(now.get(YEAR), now.get(MONTH), 10).get(DAY_OF_WEEK) - 1], text(date, "lblDia"));
        Ui.edt(() -> Ui.button(date, "Hoy").doClick());
        assertEquals(day, text(date, "lblDiaNum"));
        // Overwriting the label and waiting proves that, after "Hoy", something writes today's day
        // again within 1.5 s.
        Ui.<JLabel>field(date, "lblDiaNum").setText("x");
        Thread.sleep(1500);
        assertEquals(day, text(date, "lblDiaNum"));
    }

    @Test
    public void clockShowsTheTimeAndKeepsChanging() throws Exception {
        WClock clock = Ui.edt(() -> new WClock());
        // The clock's thread must be a daemon so it cannot keep the JVM alive.
        assertTrue(Ui.<Thread>field(clock, "hilo").isDaemon());
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        // Each text change of the seconds label records whether it happened on the event thread.
        Ui.<JLabel>field(clock, "lblSegundo").addPropertyChangeListener("text",
                e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        Thread.sleep(300);
        Calendar t = Calendar.getInstance();
        int shown = Integer.parseInt(text(clock, "lblHora")) * 3600 + Integer.parseInt(text(clock, "lblMinuto")) * 60
                + Integer.parseInt(text(clock, "lblSegundo"));
        int real = t.get(Calendar.HOUR_OF_DAY) * 3600 + t.get(Calendar.MINUTE) * 60 + t.get(Calendar.SECOND);
        // The difference is taken modulo 86398 so a wrap at midnight passes: shown 86399 s against
        // real 0 gives 86399 % 86398 = 1.
        assertTrue(Math.abs(real - shown) % 86398 <= 1);
        String second = text(clock, "lblSegundo");
        // Waiting more than a second guarantees the seconds value has changed at least once.
        Thread.sleep(1200);
        assertNotEquals(second, text(clock, "lblSegundo"));
        // At least one update must have been seen, and none of them off the event thread.
        assertFalse(onEventThread.isEmpty() || onEventThread.contains(false));
    }
}
