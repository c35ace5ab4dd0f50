package caldavo;

import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

//======================================================================
class WClockThread extends Thread implements Runnable
{
  JLabel lblHora;
  JLabel lblMinuto;
  JLabel lblSegundo;
  JLabel lblDia;
  JLabel lblMes;
  JLabel lblAnio;
 
  public WClockThread(JLabel lblHora, JLabel lblMinuto, JLabel lblSegundo, JLabel lblDia, JLabel lblMes, JLabel lblAnio)
  {
    this.lblHora = lblHora;
    this.lblMinuto = lblMinuto;
    this.lblSegundo = lblSegundo;
    this.lblDia = lblDia;
    this.lblMes = lblMes;
    this.lblAnio = lblAnio;
  }
 
  /**
   * isAlive() is true for the thread running this loop, so the loop repeats until the JVM exits;
   * WClock makes it a daemon, so it does not keep the JVM running.
   * An interrupt is only printed and the loop goes on.
   */
  public void run()
  {  
    while(isAlive())
    {
      // Every field is read from the same instant.
      Calendar ahora = Calendar.getInstance();
      final int hora = ahora.get(Calendar.HOUR_OF_DAY);
      final int minuto = ahora.get(Calendar.MINUTE);
      final int segundo = ahora.get(Calendar.SECOND);
      final int dia = ahora.get(Calendar.DAY_OF_MONTH);
      // Calendar.MONTH counts from 0, so March (2) is shown as 3.
      final int mes = ahora.get(Calendar.MONTH) + 1;
      final int anio = ahora.get(Calendar.YEAR);
   
      // Numbers are not zero-padded: 9:05:07 shows as "9", "5" and "7". The labels are Swing
      // components, so they are written on the event thread.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          lblHora.setText(String.valueOf(hora));
          lblMinuto.setText(String.valueOf(minuto));
          lblSegundo.setText(String.valueOf(segundo));
          lblDia.setText(String.valueOf(dia));
          lblMes.setText(String.valueOf(mes));
          lblAnio.setText(String.valueOf(anio));
        }
      });
   
      // Refreshing every 100 ms keeps the seconds at most about a tenth of a second behind.
      useTime(100);
    }
  }

  void useTime(int time)
  {
    try
    {
      Thread.sleep(time);
    }
    catch (InterruptedException ie)
    {
      System.out.println(ie);
    }
  }
}
