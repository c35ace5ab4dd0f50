/*
 * Keeps the date array that the calendar's getDate returns on the latest action event; getDate
 * returns null before any event.
 */
package caldavo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Tracker implements ActionListener{
	
	WCalendar calendar;
	
	String[]value;
	
	public Tracker(WCalendar cal)
	{
		calendar = cal;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
	   value = calendar.getDate();
	}//final del metodo
	
	public String[]getDate()
	{
		return value;
	}
	

}
