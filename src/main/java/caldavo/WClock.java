/*
 * Shows the current time in a clock panel that changes color on hover. Hour, minute and second
 * labels sit in the center, and a settings button sits on the left. The constructor builds the
 * labels and a settings panel of radio buttons, then hands the time and date labels to a
 * WClockThread, which rewrites their text about every 100 ms on the event thread. When the pointer
 * enters the panel, it switches to a blue background with white border and text. On exit it
 * returns to the starting background with black text. The settings button opens the settings panel
 * in a WDamage popup.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

//=========================================================================
public class WClock extends WPanel
    implements ActionListener, MouseListener
{
    private JLabel lblHora = new JLabel();
    private JLabel lblMinuto = new JLabel();
    private JLabel lblSegundo = new JLabel();
    private JLabel lblDia = new JLabel();
    private JLabel lblMes = new JLabel();
    private JLabel lblAnio = new JLabel();
    private JLabel lblSeparador1 = new JLabel(":");
    private JLabel lblSeparador2 = new JLabel(":");
    private JLabel lblMeridiano = new JLabel("");
    private WClockThread hilo;
    private JButton btn = new JButton();
    private JPanel pnlAux1 = new JPanel();
    /**
     * Background color captured in the constructor before any hover, so mouseExited can put it
     * back.
     */
    private Color atrapa = null;
    private WPanel pnlConfiguracion = new WPanel();

    public WClock()
    {
        super();
        setPreferredSize(new Dimension(250, 75));
        setLayout(new BorderLayout());

        atrapa = getBackground();
        // At rest the border is drawn in the background color; mouseEntered turns it white and
        // mouseExited returns it to atrapa.
        setBorder(atrapa, 2f, 20);

        btn.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_12.png")));
        btn.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_13.png")));
        btn.addActionListener(this);
        // The button starts disabled, and a disabled JButton fires no action events, so
        // actionPerformed cannot open the settings popup while it stays so.
        btn.setEnabled(false);

        pnlConfiguracion.add(new JLabel("Modo:"));
            pnlConfiguracion.add(new JRadioButton("AM"));
            pnlConfiguracion.add(new JRadioButton("PM"));
        pnlConfiguracion.add(new JLabel("Tipo:"));
            pnlConfiguracion.add(new JRadioButton("Local"));
            pnlConfiguracion.add(new JRadioButton("Mundial"));
        pnlConfiguracion.add(new JLabel("Tipo de Reloj:"));
            pnlConfiguracion.add(new JRadioButton("Digital"));
            pnlConfiguracion.add(new JRadioButton("Analogico"));

        lblHora.setFont(Resource.getFontGeneral(40));
        lblMinuto.setFont(Resource.getFontGeneral(40));
        lblSegundo.setFont(Resource.getFontGeneral(20));
        lblDia.setFont(Resource.getFontGeneral(20));
        lblMes.setFont(Resource.getFontGeneral(20));
        lblAnio.setFont(Resource.getFontGeneral(20));
        lblSeparador1.setFont(Resource.getFontGeneral(20));
        lblSeparador2.setFont(Resource.getFontGeneral(20));
        lblMeridiano.setFont(Resource.getFontGeneral(20));

        pnlAux1.setOpaque(false);

        Resource.useButtonFaster(btn);

        btn.setPreferredSize(new Dimension(30, 20));
        btn.setHorizontalAlignment(SwingConstants.CENTER);
        btn.setVerticalAlignment(SwingConstants.CENTER);
        lblMeridiano.setHorizontalTextPosition(SwingConstants.CENTER);
        lblMeridiano.setVerticalTextPosition(SwingConstants.CENTER);

        addMouseListener(this);

        pnlAux1.add(lblHora);
        pnlAux1.add(lblSeparador1);
        pnlAux1.add(lblMinuto);
        pnlAux1.add(lblSeparador2);
        pnlAux1.add(lblSegundo);

        add(btn, BorderLayout.WEST);
        add(pnlAux1, BorderLayout.CENTER);
        add(lblMeridiano, BorderLayout.EAST);

        // setDaemon has to come before start, because Thread throws IllegalThreadStateException
        // once it is running. Each new WClock starts its own updater, which writes into these same
        // label objects.
        hilo = new WClockThread(lblHora, lblMinuto, lblSegundo, lblDia, lblMes, lblAnio);
        hilo.setDaemon(true);

        hilo.start();
    }

    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource() == this.btn)
        {
            pnlConfiguracion.setBackground(Resource.getColorAzulSeleccion());
            // WDamage opens a modal dialog, so this call returns only once the popup is closed by
            // a double click or Escape.
            WDamage.showDamage(this, pnlConfiguracion);
        }
    }

    public void mouseClicked(MouseEvent arg0) {}

    public void mouseEntered(MouseEvent mo)
    {
        updateUI();
        if(mo.getSource() == this)
            this.setBackground(Resource.getColorAzulSeleccion());
        // Border and text colors change whatever the event source; only the background is guarded
        // by the source check.
        this.setBorder(Color.white, 2f, 20);

        this.lblHora.setForeground(Color.white);
        this.lblMinuto.setForeground(Color.white);
        this.lblSegundo.setForeground(Color.white);
        this.lblSeparador1.setForeground(Color.white);
        this.lblSeparador2.setForeground(Color.white);
        this.lblMeridiano.setForeground(Color.white);
    }

    public void mouseExited(MouseEvent mo)
    {
        updateUI();
        if(mo.getSource() == this)
            this.setBackground(atrapa);
        this.setBorder(atrapa, 2f, 20);

        // Exit always sets black, so after the first hover the digits are black even if they
        // started in another color.
        this.lblHora.setForeground(Color.black);
        this.lblMinuto.setForeground(Color.black);
        this.lblSegundo.setForeground(Color.black);
        this.lblSeparador1.setForeground(Color.black);
        this.lblSeparador2.setForeground(Color.black);
        this.lblMeridiano.setForeground(Color.black);
    }

    public void mousePressed(MouseEvent arg0) {}

    public void mouseReleased(MouseEvent arg0) {}
}//=======================================================================
