/*
 * Listener that, on each action event, replaces value with the colour its WRouge currently
 * reports.
 */
package caldavo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorTracker implements ActionListener{
	
	WRouge rouge;
	
	Color value;
	
	public ColorTracker(WRouge rou)
	{
		rouge = rou;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
	   value = rouge.getColorNow();
	}//final del metodo

}
