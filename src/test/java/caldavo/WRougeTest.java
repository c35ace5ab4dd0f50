package caldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Test;

public class WRougeTest {

    private Color pick(final String closeWith, final Color swatch) throws Exception {
        final JButton anchor = new JButton("ancla");
        Ui.show(anchor);
        Ui.helper(new Callable<Object>() { public Object call() throws Exception {
            WRouge rouge = Ui.window(WRouge.class);
            for (AbstractButton b : Ui.all(rouge, AbstractButton.class))
                if (swatch.equals(b.getBackground()) && b.getText().isEmpty()) Ui.click(b);
            Ui.click(Ui.button(rouge, closeWith));
            return null;
        }});
        return Ui.edt(new Callable<Color>() { public Color call() { return WRouge.showDamage(anchor); } });
    }

    @Test(timeout = 20000)
    public void showDamageReturnsTheSwatchAfterUsarAndNullAfterCancelar() throws Exception {
        assertEquals(Color.red, pick("Usar", Color.red));
        assertNull(pick("Cancelar", Color.blue));
    }
}
