package caldavo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * A button whose border colours follow hover and an on/off flag. The flag starts true, which shows
 * the blue border; false shows the black and white one.
 */
public class WButton extends JButton implements MouseListener,ActionListener{
	
	//variables
	private boolean isClick = true;
	private WRubberBorder borde = new WRubberBorder();
        private boolean isPaintClick = true;
	
        
        
	public WButton()
	{
		setPreferredSize(new Dimension(75,100));
                setBorder(borde);
                borde.useColor(Resource.getColorAzulBorder(),Resource.getColorAzulBorder());   
	
		addMouseListener(this);
		addActionListener(this);
		setHorizontalTextPosition(SwingConstants.CENTER);
	    setVerticalTextPosition(SwingConstants.BOTTOM);	
	}//constructor
	
	
	public void setBorderColor(Color clr1, Color clr2){
            
            borde.useColor(clr1, clr2);
                
        }
	
	
	/**
	 * Only true has an effect. setState(false) leaves the flag and border unchanged.
	 */
	public void setState(boolean active)
        {
            
		if(active)
		{
			isClick = true;
                        borde.useColor(Resource.getColorAzulBorder(),Resource.getColorAzulBorder());
		}
		
	}//fin del metodo
	
        public int getWidthButton(){
            return getPreferredSize().width;
        }
        
        public int getHeightButton(){
            return getPreferredSize().height;
        }
	
	/**
	 *True es activado
	 */
	public boolean isState()
	{
		return isClick;
	}
	
	
	

	@Override
	public void mouseClicked(MouseEvent mo)
	{
	}


	@Override
	public void mouseEntered(MouseEvent mo)
	{
	 borde.useColor(Resource.getColorAzulSeleccion(), Color.white);
		
	}


	@Override
	public void mouseExited(MouseEvent mo) 
	{
	// Leaving restores the border for the current flag value.
	if(isClick)  borde.useColor(Resource.getColorAzulBorder(),Resource.getColorAzulBorder());
	else  borde.useColor(Color.black,Color.white);
	    
	}
        
        public void setPaintClick(boolean paint){
        
            isPaintClick = paint;
        
        }
        

	@Override
	public void actionPerformed(ActionEvent ae) 
	{
	    // When isPaintClick is false, clicks never change the flag. A click paints the border as
	    // setState and mouseExited do for the new flag.
	    if(isPaintClick)
            {
	    if(isClick) 
	    	{
	    	isClick = false;
	    	borde.useColor(Color.black,Color.white);
	    	}
                else
	    	{
	    	isClick = true;
	    	borde.useColor(Resource.getColorAzulBorder(),Resource.getColorAzulBorder());
	    	}
                 }
	}

        @Override
        public void mousePressed(MouseEvent e) {
           
        }

        @Override
        public void mouseReleased(MouseEvent e) {
           
        }


}
