/*
 * Shows a month grid of clickable days, arrows to step between months, and a second card for
 * picking a year and month; getDate reports the picked day. mes and anio hold the month on screen,
 * and each change empties pnlDias and rebuilds it through useLoadMonth. actionPerformed handles
 * the arrows, the switch between cards, the back button, the shared Obtener button and clicks on
 * day cells. showDamage opens a new calendar in a modal, undecorated dialog below a component and
 * returns its date once Obtener hides the dialog.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WCalendar extends WPanel implements ActionListener
{
   
    /**
     * Six weeks of seven cells; the largest need is 7 leading cells plus 31 days, which is 38
     * cells.
     */
    private int numCeldas=42;
    /**
     * Column titles in grid order, Sunday first, which matches Calendar.DAY_OF_WEEK values 1 to 7.
     */
    private String[] sDia={"Domingo","Lunes","Martes","Miercoles","Jueves","Viernes","Sabado"};
    private String[] sMes={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};

    private JPanel pnlDias=new JPanel();
    private JPanel pnlAux1=new JPanel();
   
    private JButton[] btnDia=new  JButton[numCeldas];
    private JLabel[] lblTitulo=new  JLabel[sDia.length];
    /**
     * February is listed as 28 days; useLoadMonth adds the leap day.
     */
    private final int[] diasMes ={31,28,31,30,31,30,31,31,30,31,30,31};
    
    /**
     * Starting texts only; the constructor overwrites both with the current month and year.
     */
    private JLabel lblMes=new JLabel("Diciembre");
    private JLabel lblAnio=new JLabel("2013");
    
    private JButton btnConfiguracion=new JButton();
    
    /**
     * Length of the month on screen, leap day included.
     */
    private int numDias;                      
    /**
     * Count of leading cells filled from the previous month, which is also the cell index of day
     * 1.
     */
    private int move;                                   
    /**
     * Today's day of the month when the month on screen is the current one, otherwise 0.
     */
    private int hoy;
    
    private JPanel pnl=new JPanel();
    private JButton btnD=new JButton();
    private JButton btnI=new JButton();
    
    /**
     * Zero-based month (0 is Enero) and year on screen, as Calendar uses them; the constructor
     * replaces these defaults with today.
     */
    private int mes=1;
    private int anio=2013;
    
    private Color colorHoy=Resource.getColorAzulSeleccion();
    private Color colorTextoHoy=Resource.getColorBlanco();
    
    /**
     * Background colour of the clicked day cell.
     */
    private Color colorOtro=Resource.getColorAzulBorder();
    private Color colorTextoOtro=Resource.getColorAzulSeleccion();
    
    private WPanel pnlCalendario=new WPanel();
    private WPanel pnlConfiguracion=new WPanel();
    
    private JPanel pnlAux2=new JPanel();
    private JPanel pnlAux3=new JPanel();
    private JPanel pnlAux4=new JPanel();
    private JPanel pnlAux5=new JPanel();
    
    private CardLayout card=new CardLayout();
    
    private JButton btnBack=new JButton();
    
    private JTextField txtAnio=new JTextField(" ",15);
    private JTextField txtMes=new JTextField(" ",15);
    /**
     * Year and month chosen on the configuracion card; they take effect only when btnBack is
     * pressed.
     */
    private int anioEspera=2013;
    private int mesEspera=0;
    /**
     * Month of today's date, recorded when useLoadMonth paints today's cell.
     */
    private int mAtrapado=0;
    
    /**
     * btn and dialogo are static, so all instances share one Obtener button and one dialog. Each
     * constructor registers its own instance as a listener on btn; showDamage takes its own
     * calendar off again once the popup has closed.
     */
    private static JButton btn = new JButton("Obtener");
    // The day shown in the clicked cell; day 1 until a cell is clicked.
    private int diaSave=1;
    
    private static JDialog dialogo;
    
    public WCalendar()
    {
        
        // Two cards share this panel, the month view and the year and month picker;
        // btnConfiguracion shows the picker and btnBack returns to the month view.
        setLayout(card);

        pnlCalendario.setLayout(new BorderLayout());
        
        pnlCalendario.setBorder(getBackground(), 3f, 20);
        pnlCalendario.setRolloverPanel(Resource.getColorAzulTransparente(), 3f, 20,getBackground());
           
        pnl.setLayout(new BorderLayout());
                
        pnlCalendario.setPreferredSize(new Dimension(500, 250));
        pnlCalendario.setOpaque(false);
        
        pnlDias.setOpaque(false);
        // Seven rows of seven cells: the first row takes the day titles and the other six take the
        // 42 day cells.
        pnlDias.setLayout(new GridLayout(7, 7));
     

        Resource.useButtonFaster(btnConfiguracion);
        Resource.useButtonFaster(btnD);
        Resource.useButtonFaster(btnI);
        
        
        
        btnConfiguracion.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_12.png")));
        btnConfiguracion.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_13.png")));
        btnConfiguracion.addActionListener(this);
                                                                                                   
        lblMes.setFont(Resource.getFontGeneral(30));
        lblAnio.setFont(Resource.getFontGeneral(20));
        lblMes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);                              
        lblAnio.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        
        btnD.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_15.png")));
        btnD.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_16.png")));
        
        btnI.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_17.png")));
        btnI.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_18.png")));
                     
        pnlAux1.setLayout(new BorderLayout());
        
        pnlAux1.add(lblAnio,BorderLayout.WEST);
        pnlAux1.add(lblMes,BorderLayout.CENTER);
        pnlAux1.add(btnConfiguracion,BorderLayout.EAST);
        pnlAux1.setBorder(new RubberBorderCrystal(false, true, false, false));
        pnlAux1.setOpaque(false);
        
        pnl.setOpaque(false);
        pnl.add(pnlAux1,BorderLayout.NORTH);
        pnl.add(pnlDias,BorderLayout.CENTER); 
                
        btnI.addActionListener(this);
        btnD.addActionListener(this);

        pnlCalendario.add(pnl,BorderLayout.CENTER);
        pnlCalendario.add(btnD,BorderLayout.WEST);
        pnlCalendario.add(btnI,BorderLayout.EAST);
        pnlCalendario.add(new JLabel(" "),BorderLayout.NORTH);
        // The shared static button moves into this calendar's south area, because a Swing
        // component has only one parent. It therefore sits in whichever calendar was built last.
        pnlCalendario.add(btn,BorderLayout.SOUTH);
    
        int anioFin=2020;
        int anioInicio=1990;
    
        // 30 years, 1990 to 2019, because the end year is excluded.
        int anios=anioFin-anioInicio;
        JButton[] btnAnios=new JButton[anios];
        JButton[] btnMeses=new JButton[sMes.length];
    
    
    
        pnlAux4.setPreferredSize(new Dimension(300, 200));
        // For 30 buttons the square root is about 5.48, truncated to 5, which gives 6 rows of 5
        // columns.
        pnlAux4.setLayout(new GridLayout((int)Math.sqrt(anios)+1, (int)Math.sqrt(anios)));
    
        pnlAux5.setLayout(new GridLayout(6,2));
    
        for(int i=0;i<anios;i++)
        {
            btnAnios[i]=new JButton((anioInicio+i)+"");
            
            btnAnios[i].setFont(Resource.getFontGeneral(12));
            
            // The loop index is copied to a final local so that the listener can capture it.
            final int save=i;
        
            btnAnios[i].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                // Reads the year back from the button's own label.
                anioEspera=Integer.parseInt(btnAnios[save].getText());
                txtAnio.setText(anioEspera+"");
            }
            });
            
            pnlAux4.add(btnAnios[i]);
        }
    
        for(int i=0;i<sMes.length;i++)
        {
            btnMeses[i]=new JButton(sMes[i]);
        
            final int save=i;
            btnMeses[i].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae)
            {
                mesEspera=save;
                txtMes.setText(sMes[mesEspera]);
            }
            });
            
            pnlAux5.add(btnMeses[i]);
        }
    
        pnlConfiguracion.setLayout(new BorderLayout());
        pnlConfiguracion.setBackground(Resource.getColorAzulSeleccion());
        
        pnlAux4.setOpaque(false);
        pnlAux2.setOpaque(false);
        pnlAux5.setOpaque(false);
        
        pnlAux3.setBackground(Resource.getColorBlanco());

        // Every calendar instance adds itself, so each one hears the shared button.
        btn.addActionListener(this);
    
        btnBack.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_19.png")));
        btnBack.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_20.png")));
        
        Resource.useButtonFaster(btnBack);
        
        btnBack.addActionListener(this);
        pnlAux2.add(btnBack);
        
        Resource.useBoxFaster(txtAnio, "  Anota o seleccione un anio   ", 16);
        txtAnio.setForeground(Resource.getColorNegro());
        txtMes.setEditable(false);
        pnlAux2.add(txtAnio);
        pnlAux2.add(txtMes);
        
        pnlAux3.add(pnlAux4);
        pnlAux3.add(pnlAux5);
        
        
        pnlConfiguracion.add(pnlAux2,BorderLayout.NORTH);
        pnlConfiguracion.add(pnlAux3,BorderLayout.CENTER);
        
        // Hidden in ordinary use; showDamage makes it visible only for its popup calendar.
        btn.setVisible(false);
      
        card.addLayoutComponent(pnlCalendario, "calendario");
        add(pnlCalendario, "calendario");
        card.addLayoutComponent(pnlConfiguracion, "configuracion");
        add(pnlConfiguracion, "configuracion");
        
        // Fills the grid and sets mes and anio to today.
        useCargarFechaActual();
        
    }
    /**
     * Returns year, zero-based month, day and day of week as strings. The weekday comes from
     * Calendar, from 1 for Sunday to 7 for Saturday, so a Monday gives "2".
     */
    public String[] getDate()
    {
        String[] date=new String[4];
        
        GregorianCalendar gc = new GregorianCalendar(anio,mes,diaSave);
        
        date[0]=String.valueOf(anio);
        date[1]=String.valueOf(mes);
        date[2]=String.valueOf(diaSave);
        
        date[3]=String.valueOf(gc.get(Calendar.DAY_OF_WEEK));
        
        return date;
        
    }
    /**
     * Builds a fresh calendar in a new modal dialog and blocks in setVisible until the Obtener
     * handler hides the dialog. It then detaches the listeners and returns getDate of that
     * calendar. HeadlessException comes from the screen and dialog calls.
     */
    public static String[] showDamage(JComponent com)throws HeadlessException
    {
       
       dialogo=new JDialog();
       
       WCalendar cal=new WCalendar();
       
       cal.getButtonGet().setVisible(true);

       cal.setBorder(Resource.getColorBlancoFocus(), 4f, 20);
       
       dialogo.add(cal);
    
       // Puts the popup's top-left corner at the component's bottom-left corner on screen.
       dialogo.setLocation(com.getLocationOnScreen().x,com.getLocationOnScreen().y+com.getSize().height);

       dialogo.setUndecorated(true);
       dialogo.setBackground(null);
       
       dialogo.setSize(550, 300);
       dialogo.setModal(true);
       // A Tracker bound to this calendar is added to the shared button only while the dialog is
       // open.
       Tracker ok=new Tracker(cal);
       cal.setAction(ok);
       // The dialog is modal, so this call returns only after the dialog is hidden.
       dialogo.setVisible(true);
       
       btn.removeActionListener(ok);
       btn.removeActionListener(cal);
      
       return cal.getDate();
    }
    private void setAction(Tracker ok)
    {
        btn.addActionListener(ok);
    }
    private JButton getButtonGet()
    {
        return btn;
    }
    /**
     * Shows the current month and stores it in mes and anio, which navigation and getDate read.
     */
    private void useCargarFechaActual()
    {
        Calendar c = Calendar.getInstance();
            
	lblMes.setText(sMes[c.get(Calendar.MONTH)]);
	lblAnio.setText(c.get(Calendar.YEAR)+"");
        
        useLoadMonth(c.get(Calendar.MONTH),c.get(Calendar.YEAR));
        
        mes=c.get(Calendar.MONTH);
        anio=c.get(Calendar.YEAR);
    }
    /**
     * Adds the 7 day titles and 42 new buttons to pnlDias, so callers empty the panel first or the
     * grid keeps growing. It then writes previous-month days, this month's days and next-month
     * days into the cells.
     */
    private void useLoadMonth(int mes,int anio)
    {
	 for(int i=0;i<sDia.length;i++)
	 {
            lblTitulo[i]=new JLabel(" "+sDia[i]);
            lblTitulo[i].setFont(Resource.getFontGeneral(12));
            pnlDias.add(lblTitulo[i]);
	}
        
	for(int i=0;i<numCeldas;i++)
	{
	    // Fresh buttons on each call, so day listeners from an earlier month stay only on the
	    // discarded buttons.
	    btnDia[i]=new JButton("+");
            
            btnDia[i].setBorder(null);
            btnDia[i].setOpaque(false);
            btnDia[i].setContentAreaFilled(false);
            btnDia[i].setBackground(Resource.getColorBlanco());
            
	    pnlDias.add(btnDia[i]);
	}
         
	Calendar gcr = Calendar.getInstance();
	// Day 0 resolves to the last day of the previous month, so its weekday gives the count of
	// leading cells. A previous month ending on a Tuesday (3) puts day 1 in cell 3, the Miercoles
	// column. If it ends on a Saturday, move is 7 and a whole row shows the previous month.
	GregorianCalendar gc = new GregorianCalendar(anio,mes ,0);
                
	move=gc.get(Calendar.DAY_OF_WEEK);
                
	numDias=diasMes[mes];      
       
	hoy=0;
	
	 int mesA=0;
        
	 // mesA becomes the previous month's length. For mes 0 or 1 this takes December's 31, which is
	 // also January's length.
	 if((mes-1)<=0)
	 {
	    mesA=diasMes[diasMes.length-1];
	 }
	 else
	 {
	    mesA=diasMes[mes-1];
	 }
	 // March follows a 29-day February in a leap year.
	 if(mes==2 && gc.isLeapYear(anio))
	 {
	    mesA++;
	 }
        
	 // February (mes 1) has 29 days in a leap year.
	 if(mes==1 && gc.isLeapYear(anio))
	 {
	    numDias++;
	 }
                  
	 // Index of the first cell after the month's last day.
	 int puntoFinal=move+numDias;
	 if(gcr.get(Calendar.MONTH)==mes && gcr.get(Calendar.YEAR)==anio)
	 {         
	    hoy = gcr.get(Calendar.DATE);
	 }
          
	 // Sets the first leading number so the leading cells end on the previous month's last day:
	 // with 30 days and move 3, cells 0 to 2 show 28, 29, 30.
	 mesA=(mesA-move)+1;
            
	 for(int i=0;i<move;i++)
	 {
	     btnDia[i].setForeground(Resource.getColorAzulSeleccion());
	     btnDia[i].setText(" "+mesA++);
	 }      
         
	 for(int i=0;i<numDias;i++)
	 {                   
	     btnDia[i+move].setText(" "+(i+1));            
	     btnDia[i+move].setFont(Resource.getFontGeneral(20));
            
	     // Only cells of the shown month get this listener, so leading and trailing cells do
	     // nothing when clicked.
	     btnDia[i+move].addActionListener(this);
                     
	      if((i+1)==hoy)
	      {
		 Calendar c = Calendar.getInstance();
	    
		 mAtrapado=c.get(Calendar.MONTH);
                                        
                 
                btnDia[i+move].setContentAreaFilled(true);
                btnDia[i+move].setBackground(colorHoy);
                btnDia[i+move].setForeground(colorTextoHoy);
	      }
	  }
         
         // Fills the remaining cells with 1, 2, and onward for the next month; the bound check
         // stops at cell 41.
         for(int i=0;i<numCeldas;i++)
         {
             if((puntoFinal+i)<numCeldas)
             {
                btnDia[puntoFinal+i].setText(" "+(i+1));              
                btnDia[puntoFinal+i].setForeground(Resource.getColorAzulSeleccion());
             }
         }
    }
    /**
     * Dispatches on the event source. The day-cell scan at the end runs for every event but can
     * only match a cell of the month on screen.
     */
    @Override
    public void actionPerformed(ActionEvent ae)    
    {
        if(ae.getSource()==btn)
        {
           // Closes the popup, which lets the modal setVisible call in showDamage return.
           dialogo.hide();
           btn.setVisible(false);
        }
        
        if(ae.getSource()==btnConfiguracion)
        {
          card.show(this, "configuracion");
        }
      
       if(ae.getSource()==btnBack)
       {
           card.show(this, "calendario");
           // Clears the grid before useLoadMonth rebuilds it.
           pnlDias.removeAll();
           
            // The year is the one typed or picked in txtAnio; the placeholder keeps the last year
            // picked, 2013 at first. Only the month buttons set mesEspera, which starts at 0.
            try
            {
                anioEspera=Integer.parseInt(txtAnio.getText().trim());
            }
            catch(NumberFormatException e)
            {
            }
            mes=mesEspera;
            anio=anioEspera;
            
            useLoadMonth(mes,anio);
             
            // The titles must follow the new month because useLoadMonth only fills the grid.
            lblMes.setText(sMes[mes]);
            lblAnio.setText(anio+"");
       }
       if(ae.getSource()==btnI)
       {                        
            pnlDias.removeAll();            
            // Wraps within 0..11 so that sMes and diasMes stay in range; anio steps with the wrap.
            mes++;
            
            if(mes>11)
            {
               mes=0;
               anio++;
            }  
            useLoadMonth(mes,anio);
            
            lblMes.setText(sMes[mes]);
            lblAnio.setText(anio+"");
       }   
       if(ae.getSource()==btnD)
       {
           // Going back from Enero (0) gives Diciembre (11) of the year before.
           pnlDias.removeAll();
           mes--;
           
         if(mes<0)
         {
            mes=11;
            anio--;
         }
          
            useLoadMonth(mes,anio);
            
            lblMes.setText(sMes[mes]);
            lblAnio.setText(anio+"");
       }
       // Only indexes below move+numDias can hold a clicked day of the shown month.
       for(int i=0;i<numDias+move;i++)
       {
           if(ae.getSource()==btnDia[i])
           {
                btnDia[i].setContentAreaFilled(false);

                // Clears every earlier selection, then restores today's highlight so that it stays
                // when another day is clicked.
                for(int e=0;e<numDias+move;e++)
                {
                    btnDia[e].setContentAreaFilled(false);
                    btnDia[e].setBackground(Resource.getColorBlanco());
                    
                    // Cell e shows day e-move+1. hoy is 0 outside today's month and year, which no
                    // day cell shows.
                    if(mAtrapado==mes && hoy>0 && ((e-move)+1)==hoy)
                    {
                        btnDia[e].setContentAreaFilled(true);
                        btnDia[e].setBackground(colorHoy);
                        btnDia[e].setForeground(colorTextoHoy);
                    }
                }
                // The clicked cell is filled last, so its colour wins even over today's.
                btnDia[i].setContentAreaFilled(true);
                btnDia[i].setBackground(colorOtro);
                
                // Stores the day shown: day 5 sits at cell move+4.
                diaSave=i-move+1;
           }
       }
    }
}
