/*
 * A three-position toggle built from a button inside a 200 by 60 panel. Dragging the button
 * sideways records its position in x, and mouseReleased uses x to snap it to the off, middle or on
 * stop. setState jumps straight to a stop without any drag. Each stop also sets the panel
 * background, and state keeps 0, 1 or 2 for getState and isOn.
 */
package caldavo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class WAntonym extends WPanel implements MouseMotionListener, MouseListener {

    private JButton btn = new JButton();
    
    private int x = 0;

    private int state = 0;
    private int side = 4;    
     /**
      * These name the codes that setState takes and getState returns: off 0, middle 1, on 2.
      */
     public static int ON = 2;
    public static int OFF = 0;
    public static int MIDDLE = 1;

    private int w = 75; //anchura del toggle

    public WAntonym() {
        this.setPreferredSize(new Dimension(200, 60));
        setBackground(Resource.getColorNegroFocus());
        this.setLayout(null);
        setBorder(getColorBorder(), 2.0F, 10);

        btn.setBackground(Color.black);
        btn.setFocusPainted(false);
        btn.addMouseMotionListener(this);
        btn.addMouseListener(this);
        btn.setBorder(null);
        btn.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_1.png")));
        btn.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_0.png")));
        
        // With side 4 and a preferred height of 60, the button sits at 2,2 and is 75 by 56. side
        // is read only here for sizing, so a later setSide changes only the stop positions.
        btn.setBounds(side / 2, side / 2, w, getPreferredSize().height - (side));
        add(btn);
    }

   
    public void setSide(int espacio) {
        side = espacio;
    }

    @Override
    public void mouseDragged(MouseEvent mo) {
        if (mo.getSource() == btn) {

            // The button's left edge follows the pointer, measured from the panel's left edge on
            // screen. It is not clamped here, so the release is what brings it back onto a stop.
            x = mo.getXOnScreen() - this.getLocationOnScreen().x;
            btn.setLocation(x, side / 2);

        }
    }

    /**
     * off-0, middle-1 , on-2
     */
    public void setState(int estado) {
        // The stops come from the preferred width, not the current width. With 200, 75 and 4 they
        // are 2, 63 and 123.
        int limiteI = side / 2;
        int limiteC = this.getPreferredSize().width / 2 - w / 2;
        int limiteD = this.getPreferredSize().width - w - side / 2;

        // Any code other than 0, 1 or 2 leaves the position, state and background unchanged.
        switch (estado) {
            case 0: {
                btn.setLocation(limiteI, side / 2);
                state = 0;
                setBackground(Resource.getColorNegroFocus());
            }
            break;
            case 1: {
                btn.setLocation(limiteC, side / 2);
                state = 1;
                setBackground(Resource.getColorJade());
            }
            break;
            case 2: {
                btn.setLocation(limiteD, side / 2);
                state = 2;
                setBackground(Resource.getColorBlanco());
            }
            break;
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent mo) {

        int limiteI = side / 2;
        int limiteC = this.getPreferredSize().width / 2 - w / 2;
        int limiteD = this.getPreferredSize().width - w - side / 2;
        // x comes from the last drag, so a release without dragging reuses the previous position.
        // xD is x less half the gap between stops, so each check's limit lies halfway between two
        // stops and the toggle settles on the nearest one. The checks run in order and later ones
        // override earlier ones. Examples: x 100 gives xD 70 and ends on; 60 gives 30 and ends
        // middle; 20 gives -10 and ends off.
        int xD = x - (limiteC - limiteI) / 2;

        if (xD >= limiteC) {
            btn.setLocation(limiteD, side / 2);
            state = 2;
            setBackground(Resource.getColorBlanco());
        }

        if (xD < limiteC) {
            btn.setLocation(limiteC, side / 2);
            state = 1;
            setBackground(Resource.getColorJade());
        }

        if (xD < limiteI) {
            btn.setLocation(limiteI, side / 2);
            state = 0;
            setBackground(Resource.getColorNegroFocus());
        }

    }

    /**
     * off-0, middle-1 , on-2
     */
    public int getState() {
        return state;
    }

    /**
     * Only state 2 counts as on; middle counts as off.
     */
    public boolean isOn() {
        if (state == 2) {
            return true;
        } else {
            return false;
        }
    }    
    
    
}
