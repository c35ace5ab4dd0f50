/*
 * Opens a modal, borderless dialog holding a given component next to an anchor component on
 * screen. Each static showDamage call creates a new dialog, adds the content, sizes and places it,
 * then makes it visible. Making it visible blocks the caller until the dialog is disposed. The
 * dialog listens to itself and closes on a double click or on releasing Escape.
 */
package caldavo;

import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class WDamage extends JDialog
	implements MouseListener, KeyListener
{
    private WPanel pnl = new WPanel();

    public WDamage(JDialog parent, String title, boolean modal)
    {
        super(parent, title, modal);
        this.addMouseListener(this);
        this.addKeyListener(this);
        // Default size, kept by the two-component showDamage, which sets no size of its own.
        this.setSize(310, 150);
    }

	public static void showDamage(JComponent com)
	{
		// Opens an empty panel at the anchor's lower-left corner.
		WDamage.showDamage(com, new JPanel());
	}

        public static void showDamage(
								JComponent comRaiz,
								JComponent contenedor,
								int ancho,
								int alto,
								int posi
								)
	{
            WDamage dialogo = new WDamage(null, "nulo", true);
            dialogo.add(contenedor);
            // setUndecorated is only allowed before the dialog becomes displayable, so it has to
            // come before setVisible.
            dialogo.setUndecorated(true);
            dialogo.setSize(ancho, alto);

            // posi: 0 centrado, 1 arriba, 2 abajo a la izquierda, 5 abajo centrado
            switch(posi)
            {
                case 0:
                    // Centers on the anchor: with the anchor at x 100 and 200 wide and the dialog
                    // 300 wide, x = 100 - 150 + 100 = 50; y follows the same rule with heights.
                    dialogo.setLocation(
                        comRaiz.getLocationOnScreen().x - (dialogo.getSize().width/2) + (comRaiz.getSize().width/2),
                        (comRaiz.getLocationOnScreen().y + comRaiz.getSize().height/2) - (dialogo.getSize().height/2)
                        );
                break;
                case 1:
                    // Horizontally centered as in case 0, with the dialog's bottom edge on the
                    // anchor's top.
                    dialogo.setLocation(
                        comRaiz.getLocationOnScreen().x - (dialogo.getSize().width/2) + (comRaiz.getSize().width/2),
                        comRaiz.getLocationOnScreen().y - dialogo.getSize().height
                        );
                break;
                case 2:
                    dialogo.setLocation(
                        comRaiz.getLocationOnScreen().x,
                        comRaiz.getLocationOnScreen().y + comRaiz.getSize().height
                        );
                break;
                case 5:
                    dialogo.setLocation(
                        comRaiz.getLocationOnScreen().x - (dialogo.getSize().width/2) + (comRaiz.getSize().width/2)
                        ,
                        comRaiz.getLocationOnScreen().y + comRaiz.getSize().height
                        );
                break;
                // Any other code leaves the location unset.
                default:
                break;
            }
            dialogo.setVisible(true);
	}

    public static void showDamage(JComponent comRaiz, JComponent contenedor) throws HeadlessException
	{
            WDamage dialogo = new WDamage(null, "nulo", true);
            dialogo.add(contenedor);
            // getLocationOnScreen throws IllegalComponentStateException if the anchor is not
            // showing on screen.
            dialogo.setLocation(comRaiz.getLocationOnScreen().x, comRaiz.getLocationOnScreen().y + comRaiz.getSize().height);
            dialogo.setUndecorated(true);
            dialogo.setVisible(true);
	}

    @Override
    public void mouseClicked(MouseEvent mo)
    {
    	// A single click does nothing; dispose also releases the caller blocked in setVisible.
    	if( (mo.getSource() == this) && (mo.getClickCount() == 2) )
            this.dispose();
    }
    @Override
    public void mouseEntered(MouseEvent arg0) {}
    @Override
    public void mouseExited(MouseEvent arg0) {}
    @Override
    public void mousePressed(MouseEvent arg0) {}
    @Override
    public void mouseReleased(MouseEvent ke) {}
    @Override
    public void keyPressed(KeyEvent arg0){}
    @Override
    public void keyReleased(KeyEvent ke)
    {
        if(ke.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            this.dispose();
        }
    }
    @Override
    public void keyTyped(KeyEvent arg0){}
}
