/*
 * A cash counter in which each bill is a button and each coin is a round panel. A left click adds
 * the item's value to the total and a right click subtracts it, and the total is written to the
 * text field. Any change of that field's text goes through caretUpdate, which parses the text back
 * into efectivo, so typed amounts and clicked amounts share one total. The "0" button and
 * useReboot reset the total to zero.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class WNimoty extends WPanel implements ActionListener, MouseListener, CaretListener {

    /**
     * These are the default bill and coin values. setMoney replaces them, and the controls built
     * from them, with the arrays it is given.
     */
    private float[] billete = {1000F, 500F, 200F, 100F, 50F, 20F};
    private float[] moneda = {10F, 5F, 2F, 1F, 0.5F};
    private JTextField txtPantalla = new JTextField();
    private WPanel pnlJob = new WPanel();
    /**
     * Holds the running total. mouseClicked changes it, and caretUpdate overwrites it from the
     * field text after every text change.
     */
    private double efectivo = 0;
    /**
     * These hold the lengths of the current bill and coin arrays. They bound the lookup loops in
     * mouseClicked.
     */
    private int cb = 0;
    private int cm = 0;
    private WButton[] btnBillete;
    private WPanel[] pnlMoneda;
    private JLabel[] lblMoneda;
    private JLabel lblSimbol = new JLabel(" $ ");
    private JPanel pnlAux = new JPanel();
    private JButton btnC = new JButton("0");

    public WNimoty() {
        btnC.addActionListener(this);
        pnlAux.setLayout(new BorderLayout());
        pnlAux.setOpaque(false);
        setBackground(Color.white);
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(160, 300));
        txtPantalla.setPreferredSize(new Dimension(0, 40));
        lblSimbol.setForeground(Resource.getColorNegro());
        txtPantalla.setBorder(null);
        pnlAux.add(lblSimbol, BorderLayout.WEST);
        pnlAux.add(txtPantalla, BorderLayout.CENTER);
        add(btnC, BorderLayout.SOUTH);
        add(pnlAux, BorderLayout.NORTH);
        add(pnlJob, BorderLayout.CENTER);
        setMoney(billete, moneda);
        // The listener is added before the text is set to "0", so that first text also goes
        // through caretUpdate and leaves efectivo at 0.
        txtPantalla.addCaretListener(this);
        Resource.useNumber(txtPantalla);
        txtPantalla.setText("0");
    }

    private void setText(String value) {
        txtPantalla.setText(value);
    }

    public String getText() {
        return txtPantalla.getText();
    }

    public double getCash() {
        return efectivo;
    }

    /**
     * Replaces the controls in pnlJob with new ones. btnBillete, pnlMoneda and lblMoneda stay
     * index-aligned with billetes and monedas.
     */
    public void setMoney(float[] billetes, float[] monedas) {
        // Clears the earlier controls first, so that repeated calls do not pile up buttons. The
        // new arrays are kept as given, without a copy.
        pnlJob.removeAll();
        this.billete = billetes;
        this.moneda = monedas;
        cb = billete.length;
        cm = moneda.length;
        btnBillete = new WButton[cb];
        lblMoneda = new JLabel[cm];
        pnlMoneda = new WPanel[cm];


        for (int b = 0; b < cb; b++) {
            btnBillete[b] = new WButton();
            btnBillete[b].setPaintClick(false);
            btnBillete[b].setText("$" + billete[b]);
            btnBillete[b].setBackground(new Color(0, 203, 254));
            // actionPerformed ignores these buttons. Counting happens only in mouseClicked, which
            // knows which mouse button was used.
            btnBillete[b].addActionListener(this);
            btnBillete[b].addMouseListener(this);
            btnBillete[b].setPreferredSize(new Dimension(70, 35));
            pnlJob.add(btnBillete[b]);
        }

        for (int m = 0; m < cm; m++) {
            pnlMoneda[m] = new WPanel();
            // Coin panels get only a mouse listener. They count through mouseClicked in the same
            // way as the bills.
            pnlMoneda[m].addMouseListener(this);
            lblMoneda[m] = new JLabel(" $" + moneda[m]);
            lblMoneda[m].setForeground(Resource.getColorNegro());
            pnlMoneda[m].setPreferredSize(new Dimension(45, 45));
            pnlMoneda[m].setLayout(new BorderLayout());
            pnlMoneda[m].setBackground(Color.yellow);
            pnlMoneda[m].setBorder(Color.GRAY, 2f, 100);
            pnlMoneda[m].setRolloverPanel(Color.orange, 2f, 100, Color.white);
            pnlMoneda[m].add(lblMoneda[m]);
            pnlJob.add(pnlMoneda[m]);
        }
        // Swing needs this revalidate after children are removed and added, so pnlJob lays out the
        // new controls.
        pnlJob.revalidate();
        pnlJob.repaint();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnC) {
            efectivo = 0;
            txtPantalla.setText("0");

        }
    }

    public void useReboot() {
        efectivo = 0;
        txtPantalla.setText("0");
    }

    @Override
    public void mouseClicked(MouseEvent mo) {
        // A click that comes while the total is negative is not counted. It only resets the total
        // to 0. For example, with 10 in the total, a right click on the 20 bill shows -10, and the
        // next click shows 0.0.
        if (efectivo >= 0) {
            for (int b = 0; b < cb; b++) {
                // BUTTON1 adds and BUTTON3 subtracts. Other mouse buttons only rewrite the current
                // total.
                if (mo.getButton() == MouseEvent.BUTTON1) {
                    if (mo.getSource() == btnBillete[b]) {
                        efectivo += billete[b];
                    }
                }
                if (mo.getButton() == MouseEvent.BUTTON3) {
                    if (mo.getSource() == btnBillete[b]) {
                        efectivo -= billete[b];
                    }
                }
            }

            for (int m = 0; m < cm; m++) {
                if (mo.getButton() == MouseEvent.BUTTON1) {
                    if (mo.getSource() == pnlMoneda[m]) {
                        efectivo += moneda[m];
                    }
                }
                if (mo.getButton() == MouseEvent.BUTTON3) {
                    if (mo.getSource() == pnlMoneda[m]) {
                        efectivo -= moneda[m];
                    }
                }
            }

        } else {
            efectivo = 0;
        }
        // The float values are added to a double. A 0.5 coin on an empty total therefore shows
        // "0.5", and this setText then fires caretUpdate, which parses the text back.
        txtPantalla.setText(String.valueOf(efectivo));
    }

    @Override
    public void mouseEntered(MouseEvent mo) {
    }

    @Override
    public void mouseExited(MouseEvent mo) {
        // Leaving a bill or coin with a negative total also resets it. Here the field shows "0.00"
        // rather than "0".
        if (efectivo < 0) {
            efectivo = 0;
            txtPantalla.setText("0.00");
        }
    }

    @Override
    public void mousePressed(MouseEvent mo) {
    }

    @Override
    public void mouseReleased(MouseEvent mo) {
    }

    @Override
    public void caretUpdate(CaretEvent ae) {
        // Resource.useSpaceQuit runs on the raw text first. If its result is empty, the total
        // counts as 0.
        String arg = txtPantalla.getText();
        arg = Resource.useSpaceQuit(arg);
        if (arg.equals("")) {
            efectivo = 0;
        } else {
            efectivo = Double.parseDouble(arg);
        }
    }
}
