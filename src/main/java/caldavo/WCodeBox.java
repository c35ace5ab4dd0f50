/*
 * One character slot that flips between a leaf button and an up/down picker. The constructor fills
 * a 256-entry table of single characters, builds both views and shows the leaf first. Clicking the
 * leaf or the character label swaps the views through useCambiar. The arrow buttons step an index
 * through the table and show the chosen character, which getValue reads back from the label.
 */
package caldavo;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class WCodeBox extends JPanel
	implements ActionListener, MouseListener
{
    JPanel pnl;
        JButton btnUp;
        JButton btnDown;
        JButton btnHoja;
	JLabel lblCaracter;

	/**
	 * Entry i holds the character with code 32 + i: 0 is a space, 1 is "!" and 255 is code 287,
	 * past the ASCII range.
	 */
	String [] caracter = new String[256];
        /**
         * Must follow caracter in field order, since it reads caracter.length when the instance is
         * initialised; it is 256.
         */
        int tamanio = caracter.length;
        /**
         * Each box keeps its own index, starting at 1 for the "!" it shows first.
         */
        private int indice = 1;
	/**
	 * True while the leaf button is showing and the picker is hidden; useCambiar flips it together
	 * with the visibility of both.
	 */
	boolean isInicio = true;

        JPanel pnlJob = new JPanel();

    public WCodeBox()
    {
        super();
        // The table has to be filled before lblCaracter below reads caracter[1].
        useSimbolASCII();
        this.setLayout(new java.awt.BorderLayout());
        pnlJob.setLayout(new java.awt.BorderLayout());
        btnHoja = new JButton(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_0.png")));
        btnHoja.setRolloverIcon(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_1.png")));
        btnUp = new JButton(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_2.png")));
        btnUp.setRolloverIcon(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_3.png")));
        btnDown = new JButton(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_4.png")));
        btnDown.setRolloverIcon(new ImageIcon(getClass().
                                              getResource("/Mages/warevalid_5.png")));

        // Each box starts showing caracter[1], "!".
        lblCaracter = new JLabel(caracter[1]);
        lblCaracter.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 25));

        Resource.useButtonFaster(btnUp);
        Resource.useButtonFaster(btnDown);
        Resource.useButtonFaster(btnHoja);

        lblCaracter.setHorizontalAlignment(SwingConstants.CENTER);
        lblCaracter.setVerticalAlignment(SwingConstants.CENTER);

        btnDown.addActionListener(this);
        btnUp.addActionListener(this);
        btnHoja.addActionListener(this);
        lblCaracter.addMouseListener(this);
        btnHoja.addMouseListener(this);

        pnlJob.add(btnUp, java.awt.BorderLayout.NORTH);
        pnlJob.add(lblCaracter, java.awt.BorderLayout.CENTER);
        pnlJob.add(btnDown, java.awt.BorderLayout.SOUTH);
        this.add(btnHoja, java.awt.BorderLayout.CENTER);
        this.add(pnlJob, java.awt.BorderLayout.WEST);

        pnlJob.setOpaque(false);
        this.setOpaque(false);

        btnHoja.setVisible(true);
        // The picker starts hidden, matching isInicio = true.
        pnlJob.setVisible(false);
    }

    // Alterna entre la hoja y el selector de caracter
    private void useCambiar()
    {
        if(isInicio)
        {
            btnHoja.setVisible(false);
            pnlJob.setVisible(true);
            isInicio = false;

        }
        else
        {
            btnHoja.setVisible(true);
            pnlJob.setVisible(false);
            isInicio = true;
        }
        
        // updateUI after the swap makes the panel re-lay and repaint with the other view.
        updateUI();
    }

    // GENERADOR DE CADENA PARA LETRA
    private void useSimbolASCII()
    {
        int posi = 32;// primer caracter imprimible ASCII
        for(int i = 0; i<caracter.length; i++)
        {
            caracter[i] = String.valueOf((char) (posi + i));
        }
    }

    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getSource() == this.btnHoja)
        {
            this.useCambiar();
        }
        if(ae.getSource() == this.btnUp)
        {
            // Up passes mode 0 and down mode 1 to Resource.useMoveNumber with bound tamanio and
            // step 1; the result indexes caracter directly, so it has to land in 0..255.
            indice = Resource.useMoveNumber(0, indice, tamanio, 1);
            lblCaracter.setText(caracter[indice]);
        }
        if(ae.getSource() == this.btnDown)
        {
            indice = Resource.useMoveNumber(1, indice, tamanio, 1);
            lblCaracter.setText(caracter[indice]);
        }
    }

    public String getValue()
    {
        // The value is the label text, so the space at index 0 comes back as " ".
        return lblCaracter.getText();
    }

    /**
     * Registered on lblCaracter and btnHoja. A click on btnHoja already swaps through
     * actionPerformed, so only a click on lblCaracter swaps here.
     */
    public void mouseClicked(MouseEvent mo)
    {
	if(mo.getSource() == lblCaracter)
	    this.useCambiar();
    }

    public void mouseEntered(MouseEvent mo)
    {
        if( (mo.getSource() == lblCaracter) ||
            (mo.getSource() == btnHoja) )
        {
            // Cursors are stored per component, so both keep the hand cursor after the pointer
            // leaves and mouseExited needs no reset.
            lblCaracter.setCursor(new Cursor(Cursor.HAND_CURSOR));
            btnHoja.setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
    }

    public void mouseExited(MouseEvent mo){}
    public void mousePressed(MouseEvent ae){}
    public void mouseReleased(MouseEvent ae){}
	
}
