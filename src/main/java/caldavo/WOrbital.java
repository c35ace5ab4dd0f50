package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Description: is a panel with a row of card buttons that scrolls to the right and left with
 * the arrow buttons
 * */
public class WOrbital extends JPanel implements ActionListener, MouseMotionListener, MouseListener {

    private JPanel pnlJob = new JPanel();
    private JPanel pnl = new JPanel();
    private JButton btnI = new JButton();
    private JButton btnD = new JButton();
    private WCardButton[] btc;
    /**
     * wb and hb are the card size. ac is the pixels scrolled per arrow click, vm the pixels
     * scrolled per mouse-move event over an arrow.
     */
    private int wb = 120;
    private int hb = 190;
    private int x = 0;
    private int wBar = 0;
    private int scrollMax = 0;
    private int ac = 100;
    private int vm = 5;
    private int n = 0;
    private Color clrFocusGain = Resource.getColorAzulBorder();
    private Color clrFocusLost = null;
    private Color clrText = null;
    private int con = 0;

    /**
     * Para hacer todo lo referente a ancho estetica y mouse, primero llamar a este metodo
     *
     * @param widthCard
     * @param heightCard
     * @param advanceClick pixeles que avanza el panel en cada click de las flechas.
     * @param velocityMouse pixeles que avanza el panel en cada movimiento del mouse sobre las flechas.
     * @param colorFocus color de las flechas cuando el mouse entra en ellas.
     * @param colorText color para las tarjetas.
     */
    public void setConfiguration(int widthCard, int heightCard, int advanceClick,
            int velocityMouse, Color colorFocus, Color colorText) {
        wb = widthCard;
        hb = heightCard;
        ac = advanceClick;
        vm = velocityMouse;
        clrFocusGain = colorFocus;
        clrText = colorText;
    }

    public WOrbital() {
        // This uses the default hb, since setConfiguration can only run after construction. The
        // preferred height therefore stays 200 whatever card height is configured later.
        setPreferredSize(new Dimension(500, hb + 10));
        setLayout(new BorderLayout());
        pnlJob.setLayout(new FlowLayout());
        // The FlowLayout is replaced by a null layout, so pnl is placed only by setBounds and
        // setLocation.
        pnlJob.setLayout(null);
        pnlJob.setOpaque(false);
        pnl.setOpaque(false);
        btnI.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_16.png")));
        btnD.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_18.png")));
        btnI.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_15.png")));
        btnD.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_17.png")));
        btnI.setBorderPainted(false);
        btnI.setFocusPainted(false);
        btnD.setBorderPainted(false);
        btnD.setFocusPainted(false);
        btnI.addActionListener(this);
        btnD.addActionListener(this);
        btnI.addMouseListener(this);
        btnD.addMouseListener(this);
        btnD.addMouseMotionListener(this);
        btnI.addMouseMotionListener(this);
        add(btnI, BorderLayout.WEST);
        add(btnD, BorderLayout.EAST);
        add(pnlJob, BorderLayout.CENTER);
    }

    /**
     *
     * @param mages array of IconCharacters
     * @param values1 array of MainCharacters
     * @param values2 array of CharactersDownRight
     * @param values3 array of CharactersDown
     * @param values4 array of CharactersUpLeft
     * @param values5 array of CharactersUp
     */
    public void setValues(ImageIcon[] mages,
            String[] values1, String[] values2, String[] values3, String[] values4, String[] values5) {
        // When mages is null, values1 sets the card count and must be non-null. Every non-null
        // array needs at least n entries.
        if (mages == null) {
            n = values1.length;
        } else {
            n = mages.length;
        }
        btc = new WCardButton[n];
        // The colours come from this panel, unless setConfiguration gave a colorText. Where they
        // still equal a fresh JPanel's defaults, resource colours are used instead.
        clrFocusLost = getBackground();
        if (clrText == null) {
            clrText = getForeground();
        }
        if (clrText == pnl.getForeground()) {
            clrText = Resource.getColorBlanco();
        }
        if (clrFocusLost == pnl.getBackground()) {

            clrFocusLost = Resource.getColorNegroFocus();
            setBackground(clrFocusLost);
        }
        btnI.setBackground(clrFocusLost);
        btnD.setBackground(clrFocusLost);
        // One array serves every card. Each pass overwrites the slots whose source array is
        // non-null, and slot 5 is never filled. con counts the non-null arrays.
        String[] value = new String[6];
        // The cards of an earlier call are replaced.
        pnl.removeAll();
        for (int i = 0; i < n; i++) {
            con = 0;
            btc[i] = new WCardButton();
            btc[i].setPreferredSize(new Dimension(wb, hb));
            btc[i].setBackgroundCardButton(clrText);
            btc[i].setBackground(clrFocusLost);
            btc[i].setPaintClick(false);
            if (values1 != null) {
                value[0] = values1[i];
                con++;
            }
            if (values2 != null) {
                value[1] = values2[i];
                con++;
            }
            if (values3 != null) {
                value[2] = values3[i];
                con++;
            }
            if (values4 != null) {
                value[3] = values4[i];
                con++;
            }
            if (values5 != null) {
                value[4] = values5[i];
                con++;
            }
            if (mages != null) {
                btc[i].setIcon(mages[i]);
            }
            btc[i].setValues(value, con);
            pnl.add(btc[i]);
        }
        // Reserves one extra card width. With wb 120, n 5 and a preferred width of 500, wBar = 720
        // and scrollMax = 720 - 500 + 100 = 320, so pnl can scroll to x = -320.
        wBar = wb * (n + 1);
        pnl.setBounds(0, 0, wBar, getPreferredSize().height - 10);
        scrollMax = wBar - getPreferredSize().width + 100;
        pnlJob.add(pnl);
    }

    public int getCountButtonOrbital() {
        return n;
    }

    public WCardButton[] getCardButton() {
        return btc;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnI) {
            useMove(true, ac);
        }
        if (ae.getSource() == btnD) {
            useMove(false, ac);
        }
    }

    @Override
    public void mouseDragged(MouseEvent mo) {
    }

    /**
     * Every motion event over an arrow scrolls by vm, so moving the mouse there scrolls
     * continuously.
     */
    @Override
    public void mouseMoved(MouseEvent mo) {
        if (mo.getSource() == btnD) {
            useMove(false, vm);
        }
        if (mo.getSource() == btnI) {
            useMove(true, vm);
        }
    }

    @Override
    public void mouseClicked(MouseEvent mo) {
    }

    @Override
    public void mouseEntered(MouseEvent mo) {
        if (mo.getSource() == btnD) {
            btnD.setBackground(clrFocusGain);
        }
        if (mo.getSource() == btnI) {
            btnI.setBackground(clrFocusGain);
        }
    }

    @Override
    public void mouseExited(MouseEvent mo) {
        if (mo.getSource() == btnD) {
            btnD.setBackground(clrFocusLost);
        }
        if (mo.getSource() == btnI) {
            btnI.setBackground(clrFocusLost);
        }
    }

    @Override
    public void mousePressed(MouseEvent mo) {
    }

    @Override
    public void mouseReleased(MouseEvent mo) {
    }

    private void useMove(boolean isLeft, int value) {
        if (isLeft) {
            // x can pass -scrollMax by up to one step. After that the panel is pinned at -scrollMax,
            // but x does not change, so scrolling back starts from the overshot x.
            if (x > -scrollMax) {
                x -= value;
                pnl.setLocation(x, 0);
            } else {
                pnl.setLocation(-scrollMax, 0);
            }
        } else {
            // The right edge is x = 0, and the same one-step overshoot applies there.
            if (x < 0) {
                x += value;
                pnl.setLocation(x, 0);
            } else {
                pnl.setLocation(0, 0);
            }
        }
    }
}
