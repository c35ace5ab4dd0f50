/*
 * Tests several custom Swing controls by building and driving each one on the event thread through
 * the Ui helpers, and reads private fields by reflection to reach the parts a user sees. Most
 * tests build the control, show it in a frame when screen positions matter, replay clicks, drags
 * or hovers, and then check values, positions and colours. lowestY measures an animated button by
 * swapping in an icon that records the button's y each time it is painted, so an effect that moves
 * the button and then puts it back can still be measured.
 */
package caldavo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class ControlsTest {

    /** Runs the effect on the event thread and returns the lowest point at which the button was painted. */
    private static int lowestY(JButton button, Ui.Action effect) throws Exception {
        // Starts at the current y, so if the button is never painted lower the result equals its
        // resting position.
        AtomicInteger lowest = new AtomicInteger(button.getY());
        Icon probe = new Icon() {
            // Paint calls record the button's own y, and taking the max keeps the lowest point on
            // screen, which has the largest y.
            public void paintIcon(Component c, Graphics g, int x, int y) { lowest.accumulateAndGet(c.getY(), Math::max); }
            public int getIconWidth() { return 10; }
            public int getIconHeight() { return 10; }
        };
        // Both the normal and the rollover icon are replaced, so the probe still paints while the
        // mouse is over the button, as in the hover test.
        Ui.edt(() -> {
            button.setIcon(probe);
            button.setRolloverIcon(probe);
        });
        // Ui.edt waits for the effect to return, so the result counts only paints made before
        // then.
        Ui.edt(effect);
        return lowest.get();
    }

    @Test
    public void codeBoxOpensItsSelectorAndStepsThroughCharacters() throws Exception {
        // Three boxes are made. An untouched box reads "!", and one down-click takes any box to
        // the same character, so the final text is second, "!", first.
        WCode code = Ui.edt(() -> new WCode(3));
        Ui.show(code);
        Ui.edt(() -> {
            WCodeBox box = (WCodeBox) code.getComponent(0);
            // The full press, release and click sequence opens the selector: pnlJob is shown and
            // btnHoja is hidden.
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                Ui.mouse(box.btnHoja, id, MouseEvent.BUTTON1);
            assertTrue(box.pnlJob.isVisible());
            assertFalse(box.btnHoja.isVisible());
            box.btnDown.doClick();
            // second is the character one code above first, so a down-click steps the character up
            // by one (from 'A' it would go to 'B') and an up-click steps it back.
            String first = box.getValue(), second = String.valueOf((char) (first.charAt(0) + 1));
            box.btnDown.doClick();
            assertEquals(second, box.getValue());
            box.btnUp.doClick();
            assertEquals(first, box.getValue());
            box.btnDown.doClick();
            ((WCodeBox) code.getComponent(2)).btnDown.doClick();
            assertEquals(second + "!" + first, code.getText());
            assertArrayEquals(new String[]{second, "!", first}, code.getValue());
            // The no-argument constructor gives five boxes.
            assertEquals(5, new WCode().getValue().length);
        });
    }

    @Test
    public void toggleMovesToEachStopAndSettlesWhereItIsLetGo() throws Exception {
        // The toggle has three states, with knob stops at x 2, 63 and 123 and one background
        // colour per state; isOn is true only for state 2.
        WAntonym toggle = Ui.edt(() -> new WAntonym());
        Ui.show(toggle);
        JButton knob = Ui.field(toggle, "btn");
        Color[] colors = {Resource.getColorNegroFocus(), Resource.getColorJade(), Resource.getColorBlanco()};
        int[] stops = {2, 63, 123};
        Ui.edt(() -> {
            // The order 1, 2, 0 makes each setState start from a different stop.
            for (int state : new int[]{1, 2, 0}) {
                toggle.setState(state);
                assertEquals(stops[state], knob.getX());
                assertEquals(colors[state], toggle.getBackground());
                assertEquals(state, toggle.getState());
                assertEquals(state == 2, toggle.isOn());
            }
            // Drag events carry screen coordinates, so adding the offset to the toggle's screen
            // position checks that the knob follows the pointer to exactly that x.
            Point p = toggle.getLocationOnScreen();
            // Each pair is a drop x and the state expected after release. Each drop lies nearest
            // its state's stop (100 is 23 from 123 and 37 from 63), and the knob then snaps to
            // that stop.
            for (int[] drop : new int[][]{{100, 2}, {60, 1}, {20, 0}}) {
                knob.dispatchEvent(new MouseEvent(knob, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                        1, 1, p.x + drop[0], p.y + 10, 0, false, MouseEvent.BUTTON1));
                assertEquals(drop[0], knob.getX());
                Ui.mouse(knob, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
                assertEquals(drop[1], toggle.getState());
                assertEquals(stops[drop[1]], knob.getX());
            }
        });
    }

    @Test
    public void cashCounterAddsAndTakesDenominations() throws Exception {
        // A left click adds a denomination and a right click (BUTTON3) takes one away; these three
        // clicks net 980.5.
        Ui.edt(() -> {
            WNimoty cash = new WNimoty();
            WButton[] bills = Ui.field(cash, "btnBillete");
            WPanel[] coins = Ui.field(cash, "pnlMoneda");
            Ui.mouse(bills[0], MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            Ui.mouse(coins[4], MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            Ui.mouse(bills[5], MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3);
            assertEquals(980.5, cash.getCash(), 0);
            assertEquals("980.5", cash.getText());
            // The button labelled "0" resets the amount.
            Ui.button(cash, "0").doClick();
            assertEquals(0, cash.getCash(), 0);
            JTextField screen = Ui.field(cash, "txtPantalla");
            // After the screen is cleared and 45 is typed, getCash reads the typed number.
            screen.setText("");
            Ui.type(screen, "45");
            assertEquals(45, cash.getCash(), 0);
            // One bill of 7 and one coin of 0.25 give two pieces in pnlJob. After useReboot the
            // arrays are read again rather than reused, and one click on each gives 7 + 0.25 =
            // 7.25.
            cash.setMoney(new float[]{7F}, new float[]{0.25F});
            assertEquals(2, Ui.<WPanel>field(cash, "pnlJob").getComponentCount());
            cash.useReboot();
            Ui.mouse(Ui.<WButton[]>field(cash, "btnBillete")[0], MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            Ui.mouse(Ui.<WPanel[]>field(cash, "pnlMoneda")[0], MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            assertEquals(7.25, cash.getCash(), 0);
        });
    }

    private static boolean[] lit(JButton[] stars, Icon on) {
        boolean[] out = new boolean[stars.length];
        // Icons are compared by identity with the lit icon.
        for (int i = 0; i < out.length; i++) out[i] = stars[i].getIcon() == on;
        return out;
    }

    @Test(timeout = 20000)
    public void starsLightUpToTheClickedOneAndJumpOnHover() throws Exception {
        // A star bar built for level 3 lights its first three minis, and the level stays "nulo"
        // until a star is clicked.
        WSense sense = Ui.edt(() -> new WSense());
        JPanel bar = Ui.edt(() -> sense.getStarBar(3));
        JButton[] stars = Ui.field(sense, "btn");
        JButton[] minis = Ui.field(sense, "btnMini");
        Icon on = Ui.field(sense, "mageEstrella3");
        Icon miniOn = Ui.field(sense, "mageMiniEstrella3");
        assertEquals("nulo", sense.getSelectedLevel());
        assertArrayEquals(new boolean[]{true, true, true, false, false}, lit(minis, miniOn));
        // Clicking the third star lights stars 0 to 2 and gives "Bueno"; the fourth mini lights
        // four and gives "Muy_Bueno".
        Ui.edt(() -> stars[2].doClick());
        assertArrayEquals(new boolean[]{true, true, true, false, false}, lit(stars, on));
        assertEquals("Bueno", sense.getSelectedLevel());
        Ui.edt(() -> minis[3].doClick());
        assertArrayEquals(new boolean[]{true, true, true, true, false}, lit(minis, miniOn));
        assertEquals("Muy_Bueno", sense.getSelectedLevel());
        // Animation is turned on before showing, and both panels share one frame so both are laid
        // out on screen.
        sense.setAnimation(true);
        JPanel both = new JPanel();
        both.add(sense);
        both.add(bar);
        Ui.show(both);
        // y is read after layout, so it is the star's resting position.
        int y = stars[1].getY();
        // With animation on, hovering paints the second star 50 pixels below its rest, then it
        // returns and the description reads "Regular".
        assertEquals(y + 50, lowestY(stars[1], () -> Ui.mouse(stars[1], MouseEvent.MOUSE_ENTERED, 0)));
        assertEquals(y, stars[1].getY());
        assertEquals("Regular", Ui.<JLabel>field(sense, "lblDescripcion").getText());
    }

    @Test
    public void orbitalBuildsACardATitleAndScrollsBetweenItsEnds() throws Exception {
        Ui.edt(() -> {
            WOrbital orbital = new WOrbital();
            // Five cards are built from the titles and numbers; each card's labels hold its pair
            // with a leading space, for example " C" and " 3" for card 2.
            orbital.setConfiguration(120, 190, 80, 5, Color.red, Color.white);
            orbital.setValues(null, new String[]{"A", "B", "C", "D", "E"}, new String[]{"1", "2", "3", "4", "5"},
                    null, null, null);
            assertEquals(5, orbital.getCardButton().length);
            List<String> texts = new ArrayList<>();
            for (JLabel l : Ui.all(orbital.getCardButton()[2], JLabel.class)) texts.add(l.getText());
            assertEquals(java.util.Arrays.asList(" C", " 3"), texts);
            JPanel row = Ui.field(orbital, "pnl");
            JButton left = Ui.field(orbital, "btnI");
            JButton right = Ui.field(orbital, "btnD");
            // Each left click moves the row 80 pixels left, and it stops at -320, which is four
            // steps for five cards; right clicks move it back and stop at 0.
            for (int x : new int[]{-80, -160, -240, -320, -320}) {
                left.doClick();
                assertEquals(x, row.getX());
            }
            for (int x : new int[]{-240, -160, -80, 0, 0}) {
                right.doClick();
                assertEquals(x, row.getX());
            }
        });
    }

    @Test(timeout = 20000)
    public void genuineMoveJumpsGrowsAndSlides() throws Exception {
        // A null layout keeps the bounds set by hand, so the effects alone decide where the button
        // and card sit.
        JPanel frame = new JPanel(null);
        frame.setPreferredSize(new Dimension(400, 400));
        JButton button = new JButton("b");
        button.setBounds(10, 10, 50, 30);
        JPanel card = new JPanel();
        card.setBounds(0, 0, 100, 60);
        frame.add(button);
        frame.add(card);
        Ui.show(frame);
        WGenuineMove move = new WGenuineMove();
        move.setTime(1);
        move.setSpeed(5);
        // With time 1 and speed 5 the jump paints the button down to y 60, 50 below its start, and
        // leaves it back at 10.
        assertEquals(60, lowestY(button, () -> move.useEffectJump(frame, button)));
        assertEquals(10, button.getY());
        move.setSpeed(1);
        Ui.edt(() -> move.useEffectMosaico(card, frame, 100, 60, 400, 400));
        // The card ends up centred in the 400 by 400 frame: 100 + 200 + 100 = 400 across and 120 +
        // 160 + 120 = 400 down.
        assertEquals(new Rectangle(100, 120, 200, 160), card.getBounds());
        // With rank 100 by 50 and speed 10 on the loaded card, avert leaves the card at the origin
        // and replace moves it to y -50.
        move.setRank(100, 50);
        move.setSpeed(10);
        move.useLoadPetal(card);
        Ui.edt(() -> move.useEffectAvert(frame));
        assertEquals(new Point(0, 0), card.getLocation());
        Ui.edt(() -> move.useEffectReplace(frame));
        assertEquals(new Point(0, -50), card.getLocation());
    }
}
