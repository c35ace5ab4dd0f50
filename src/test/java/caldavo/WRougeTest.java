/*
 * Tests the WRouge color dialog: showDamage must return the clicked swatch after Usar and null
 * after Cancelar, and slider or typed channel values must update getColorNow.
 */
package caldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

public class WRougeTest {

    /**
     * Returns showDamage's result after the helper clicks the swatch and then the closeWith
     * button.
     */
    private Color pick(String closeWith, Color swatch) throws Exception {
        JButton anchor = new JButton("ancla");
        Ui.show(anchor);
        Ui.helper(() -> {
            WRouge rouge = Ui.window(WRouge.class);
            for (AbstractButton b : Ui.all(rouge, AbstractButton.class))
                if (swatch.equals(b.getBackground()) && b.getText().isEmpty()) Ui.click(b);
            Ui.click(Ui.button(rouge, closeWith));
        });
        return Ui.edt(() -> WRouge.showDamage(anchor));
    }

    @Test(timeout = 20000)
    public void showDamageReturnsTheSwatchAfterUsarAndNullAfterCancelar() throws Exception {
        assertEquals(Color.red, pick("Usar", Color.red));
        // Cancelar discards the chosen swatch, so null is expected even though blue was clicked.
        assertNull(pick("Cancelar", Color.blue));
    }

    @Test
    public void sliderAndTypedValueSetThePreviewAndOutOfRangeResetsToZero() throws Exception {
        Ui.edt(() -> {
            WRouge rouge = new WRouge(null, "color", false);
            Ui.<JSlider>field(rouge, "sldV").setValue(128);
            assertEquals(new Color(0, 128, 0), rouge.getColorNow());
            JTextField red = Ui.field(rouge, "txtR");
            // The typed values are entered only after a mouse-enter event, which must leave the
            // field editable.
            Ui.mouse(red, MouseEvent.MOUSE_ENTERED, 0);
            assertTrue(red.isEditable());
            red.setText("200");
            red.postActionEvent();
            assertEquals(new Color(200, 128, 0), rouge.getColorNow());
            assertEquals(200, Ui.<JSlider>field(rouge, "sldR").getValue());
            // 300 lies outside 0..255, so the field resets to 0 and red drops back to 0 while
            // green stays 128.
            red.setText("300");
            red.postActionEvent();
            assertEquals("0", red.getText());
            assertEquals(new Color(0, 128, 0), rouge.getColorNow());
        });
    }
}
