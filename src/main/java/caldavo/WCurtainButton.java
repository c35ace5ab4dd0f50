/*
 * Holds a list of toggle cards shown in a popup, and draws the selected ones as a cascade of
 * buttons in its center. For each title, setList builds a card in pnlLista and a hidden button in
 * pnl at the same index, with mapa recording which cards are on. Clicking a card copies its state
 * into mapa and re-runs useEnginePicture, which positions the visible buttons by hand in the
 * null-layout pnl. The bottom button or a click on the panel opens pnlLista through WDamage,
 * placed by orientation.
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
import javax.swing.JPanel;

public class WCurtainButton extends WPanel
    implements ActionListener
{
    private JButton btn = new JButton();
    private JPanel pnl = new JPanel();
    private JPanel pnlSur = new JPanel();
    private WButton[] btnO;
    private JButton[] btnL;
    private WPanel pnlLista = new WPanel();
    private int num = 0;
    private boolean[] mapa;
    private int x = 0;
    private int y = 0;
    /**
     * Passed to WDamage.showDamage as its position code: 0 centered on the panel, 1 above, 2 below
     * at the left edge, 5 below centered; other values set no location.
     */
    private int orientation = 5;
    private int wcb = 75;//width card button
    private int hcb = 100;//height card button

    public WCurtainButton()
    {
        super();
        setPreferredSize(new Dimension(150, 150));
        setLayout(new BorderLayout(20, 20));
        setBorder(Resource.getColorAzulTransparente(), 1f, 20);
        setRolloverPanel(Color.white, 2f, 20, Resource.getColorAzulSeleccion());

        btn.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_4.png")));
        btn.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_5.png")));
        btn.addActionListener(this);

        pnlLista.setBorder(Resource.getColorAzulSeleccion(), 5f, 20);
        pnlLista.setBackground(Color.white);

        // With no layout manager, pnl sizes and places nothing itself; useEnginePicture sets each
        // button's bounds.
        pnl.setLayout(null);
        pnl.setOpaque(false);
        pnlSur.setLayout(new BorderLayout());

        btn.addMouseListener(new MouseListener(){
            // Captured from pnl when the listener is built, and put back on pnlSur when the
            // pointer leaves btn.
            Color clr = pnl.getBackground();
            public void mouseClicked(MouseEvent arg0) {}
            public void mouseEntered(MouseEvent arg0)
            {
                pnlSur.setBackground(Resource.getColorJade());
            }
            public void mouseExited(MouseEvent mo)
            {
                pnlSur.setBackground(clr);
            }

            public void mousePressed(MouseEvent arg0) {}
            public void mouseReleased(MouseEvent arg0) {}
            
        });

        addMouseListener(new MouseListener(){
           public void mouseClicked(MouseEvent arg0) { showDamage();}
           public void mouseEntered(MouseEvent arg0) {}
           public void mouseExited(MouseEvent mo) {}
           public void mousePressed(MouseEvent arg0) {}
           public void mouseReleased(MouseEvent arg0) {}
        });
        pnlSur.add(btn);

        Resource.useButtonFaster(btn);

        add(pnl, BorderLayout.CENTER);
        add(pnlSur, BorderLayout.SOUTH);
    }

    public void setOrientation(int value){this.orientation = value;}

    /**
     * Returns the mapa array itself, null before setList; writing into it changes the stored flags
     * but does not redraw the cascade.
     */
    public boolean[] getSelectedList()
    {return this.mapa;}

    /**
     * The card sizes are read only in setList, so these setters affect only cards built by a later
     * setList call.
     */
    public void setWidthCardButton(int width){this.wcb = width;}
    public void setHeightCardButton(int height){this.hcb = height;}
    public void setSizeCardButton(int width, int height)
    {this.hcb = height; this.wcb = width;}

    /**
     * mage needs at least as many entries as titulo. Each title gets a popup card (btnO) and a
     * hidden cascade button (btnL) at the same index, and mapa[i] records whether card i is
     * selected. The cards and buttons of an earlier list are removed.
     */
    public void setList(String[] titulo, ImageIcon[] mage)
    {
    	pnlLista.removeAll();
    	pnl.removeAll();
    	num = titulo.length;
    	btnO = new WButton[titulo.length];
    	btnL = new JButton[titulo.length];
    	mapa = new boolean[titulo.length];
    	for(int i=0; i<titulo.length; i++)
    	{
    		btnO[i] = new WButton();
    		btnO[i].setText(titulo[i]);
                btnO[i].setIcon(mage[i]);
                btnO[i].setPreferredSize(new Dimension(wcb, hcb));
                btnO[i].setFont(Resource.getFontGeneral(14));
                btnO[i].addActionListener(this);
                pnlLista.add(btnO[i]);

    		mapa[i] = false;

    		btnL[i] = new JButton(titulo[i]);
                Resource.useButtonFaster(btnL[i]);
                btnL[i].setFont(Resource.getFontGeneral(14));
    		btnL[i].setVisible(false);
                btnL[i].setIcon(mage[i]);
    		pnl.add(btnL[i]);
    	}
        // Every entry of mapa is false at this point, so this hides all of pnl's buttons.
        this.useEnginePicture();
        pnlLista.repaint();
    }

    public JButton[] getButton()
    {
        return this.btnL;
    }

    // Apila en cascada los botones seleccionados, hasta la mitad de la lista
    private void useEnginePicture()
    {
    	x = 0; y = 0;
    	// The integer half of the list caps the visible buttons: five titles allow 2, one title
    	// allows 0. Selected buttons past the cap are hidden, in index order.
    	int punto = num/2;
    	for(int i=0; i<num; i++)
    	{
            if(mapa[i] == true)
            {
            	if(punto>0)
                {

                    btnL[i].setVisible(true);
                    btnL[i].setBounds(x, y, btnL[i].getPreferredSize().width, btnL[i].getPreferredSize().height);
                    // Each next button shifts right and down by a quarter of this button's
                    // preferred width, both axes using the width: a button 80 wide moves the next
                    // one to (20, 20).
                    x += (btnL[i].getPreferredSize().width/4);
                    y += (btnL[i].getPreferredSize().width/4);
                    punto--;
                }
            	else
                    btnL[i].setVisible(false);
            }
            else if(mapa[i] == false)
            	btnL[i].setVisible(false);
    	}
    }

    public void actionPerformed(ActionEvent ae)
    {
    	for(int i=0; i<num; i++)
    	{
            if(ae.getSource() == this.btnO[i])
            {
                // The card's isState() result after the click becomes its flag, then the whole
                // cascade is rebuilt from position (0, 0).
                mapa[i] = this.btnO[i].isState();
            	useEnginePicture();
            }
    	}
        if(ae.getSource() == this.btn)
            showDamage();
    }

    /**
     * Opens nothing until setList has run; it needs at least one title, since this reads btnO[0].
     * The width is card width times (count + 2): three cards 75 wide give 375. The default
     * orientation 5 places the popup below the panel, centered.
     */
    private void showDamage()
    {
        if(btnO == null)
            return;
        WDamage.showDamage( this,
                            pnlLista,
                            (this.btnO[0].getWidthButton()*(btnO.length+2)),
                            (this.btnO[0].getHeightButton()+10),
                            orientation
                            );
    }
}
