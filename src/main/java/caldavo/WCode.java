/*
 * Lines up a row of WCodeBox character pickers in one grid row and reads back what they show.
 * There are five boxes by default, or the number given to the second constructor. Each box reports
 * mouse entry and exit to this panel, and so do its label and three buttons. The panel hands its
 * look flag to Resource.useCambiarApariencia and keeps the flag it returns. getValue gives the
 * characters one per box, and getText joins them.
 */
package caldavo;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class WCode extends WPanel
	implements MouseListener
{
	private int tamanio = 5;
	/**
	 * Sized from the default of 5; the int constructor replaces both tamanio and this array before
	 * building boxes.
	 */
	private WCodeBox[] com = new WCodeBox[tamanio];
        private boolean isLook = true;

	public WCode()
	{
		super();
		this.setPreferredSize(new Dimension(200, 80));
		this.setLayout(new GridLayout(1, tamanio));

		for(int i=0; i<tamanio; i++)
		{
			com[i] = new WCodeBox();
			com[i].addMouseListener(this);
                        com[i].lblCaracter.addMouseListener(this);
                        com[i].btnDown.addMouseListener(this);
                        com[i].btnUp.addMouseListener(this);
                        com[i].btnHoja.addMouseListener(this);
			this.add(com[i]);
		}
                
                this.setOpaque(true);
		this.setBorder(Resource.getColorAzulTransparente(), 1f, 20);
                
	}
        
	public WCode(int size)
	{
		super();
		tamanio = size;
		// A negative size throws NegativeArraySizeException here; zero gives no boxes, and getText
		// then returns an empty string.
		com = new WCodeBox[tamanio];
		this.setPreferredSize(new Dimension(180, 80));
		this.setLayout(new GridLayout(1, tamanio));

		for(int i=0; i<tamanio; i++)
		{
			com[i] = new WCodeBox();
			com[i].addMouseListener(this);
                        com[i].lblCaracter.addMouseListener(this);
                        com[i].btnDown.addMouseListener(this);
                        com[i].btnUp.addMouseListener(this);
                        com[i].btnHoja.addMouseListener(this);
			this.add(com[i]);
		}
                
                this.setOpaque(true);
		this.setBorder(Resource.getColorAzulTransparente(), 1f, 20);
	}
	public String[] getValue()
	{
            String[] value = new String[tamanio];
            for(int i = 0; i<tamanio; i++)
                value[i] = com[i].getValue();

            return value;
	}
        public String getText()
        {
            StringBuffer bufer = new StringBuffer();
            // Joined left to right: boxes showing A, b, 1, !, ! give "Ab1!!". Untouched boxes show
            // "!".
            for(int i = 0; i<tamanio; i++)
                bufer.append(com[i].getValue());

            return bufer.toString();
        }    
    @Override
	public void mouseClicked(MouseEvent arg0) {
		
	}
    @Override
	public void mouseEntered(MouseEvent mo) {
		for(int i=0; i<tamanio; i++)
                {
                    // Any of the five sources of a box counts. Moving from a box onto its own
                    // button fires an exit on the box and an entry on the button, so the call runs
                    // for each.
                    if((mo.getSource() == com[i]) ||
                        (mo.getSource() == com[i].btnHoja) ||
                        (mo.getSource() == com[i].lblCaracter) ||
                        (mo.getSource() == com[i].btnUp) ||
                        (mo.getSource() == com[i].btnDown) )
                        this.isLook = Resource.useCambiarApariencia(isLook, this);
                }
	}
    @Override
	public void mouseExited(MouseEvent mo) {
	for(int i=0; i<tamanio; i++)
                {
                    if((mo.getSource() == com[i]) ||
                        (mo.getSource() == com[i].btnHoja) ||
                        (mo.getSource() == com[i].lblCaracter) ||
                        (mo.getSource() == com[i].btnUp) ||
                        (mo.getSource() == com[i].btnDown) )
                        this.isLook = Resource.useCambiarApariencia(isLook, this);
                }		
	}
    @Override
	public void mousePressed(MouseEvent arg0) {
		
	}
    @Override
	public void mouseReleased(MouseEvent arg0) {
		
	}
}
