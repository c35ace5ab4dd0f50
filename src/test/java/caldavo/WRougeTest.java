package caldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Test;

public class WRougeTest {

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
        assertNull(pick("Cancelar", Color.blue));
    }
}
