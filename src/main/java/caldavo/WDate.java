/*
 * Shows the current month, day number, weekday name and year in Spanish, and a background thread
 * refreshes these labels about once a second. A CardLayout switches between the date card and a
 * second card reached through btnConfiguracion. On that card, Calendario pauses the refresh and
 * shows a date picked through WCalendar, while Hoy reloads today's date and restarts the refresh.
 * The shared isUpdate flag and the hilo reference decide when a refresh thread ends.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Description: panel that shows the current day, month and year and lets the user pick another
 * date from a calendar
 */
public class WDate extends WPanel implements Runnable, ActionListener {

    private JLabel lblMes = new JLabel("December");
    private JLabel lblDia = new JLabel("Sabado");
    private JLabel lblDiaNum = new JLabel("29");
    private JLabel lblAnio = new JLabel("2013");
    private JPanel pnlAux1 = new JPanel();
    private JPanel pnlAux2 = new JPanel();
    private JPanel pnlAux3 = new JPanel();
    private JButton btnConfiguracion = new JButton();
    /**
     * Indexed by Calendar.MONTH, which counts from 0, so MONTH 0 gives Enero and 11 gives
     * Diciembre.
     */
    private String[] sMes = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday. Index 0 is
     * only filler, so DAY_OF_WEEK 7 gives Sabado.
     */
    private String[] sDia = {"nulo", "Domingo", "Lunes", "Martes", "Miercoles", "Jueves",
        "Viernes", "Sabado"};
    /**
     * Marks the one refresh thread that may keep looping. It is volatile because the event thread
     * writes it and the refresh thread reads it.
     */
    private volatile Thread hilo;
    /**
     * Cleared by stop and suspend and set again by resume. It is volatile so the sleeping refresh
     * thread sees the change on its next loop check.
     */
    private volatile boolean isUpdate = true;
    private JPanel pnlFecha = new JPanel();
    private JPanel pnlConfiguracion = new JPanel();
    private JPanel pnlAux4 = new JPanel();
    private JPanel pnlAux5 = new JPanel();
    /**
     * The cards are registered as "fecha" and "configuracion", and actionPerformed switches
     * between them by those names.
     */
    private CardLayout card = new CardLayout();
    private JButton btnBack = new JButton();
    private JButton btnHoy = new JButton("Hoy");
    private JButton btnCalendario = new JButton("Calendario");

    public WDate() {
        setPreferredSize(new Dimension(170, 170));
        setBorder(getBackground(), 2f, 20);
        setRolloverPanel(Resource.getColorBlanco(), 2f, 20, Resource.getColorAzulSeleccion());
        setLayout(card);
        pnlFecha.setLayout(new BorderLayout());
        Resource.useButtonFaster(btnConfiguracion);
        Resource.useLabelFaster(lblAnio, 20);
        Resource.useLabelFaster(lblDiaNum, 40);
        Resource.useLabelFaster(lblDia, 20);
        Resource.useLabelFaster(lblMes, 25);
        btnConfiguracion.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_12.png")));
        btnConfiguracion.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_13.png")));
        btnConfiguracion.addActionListener(this);
        pnlAux1.setBorder(new RubberBorderCrystal(false, true, false, false));
        pnlAux2.setLayout(new BorderLayout());
        pnlAux1.setLayout(new BorderLayout());
        pnlAux3.setLayout(new BorderLayout());
        pnlAux2.setOpaque(false);
        pnlAux1.setOpaque(false);
        pnlAux3.setOpaque(false);
        pnlAux1.add(btnConfiguracion, BorderLayout.EAST);
        pnlAux1.add(lblAnio, BorderLayout.WEST);
        pnlAux2.add(lblMes, BorderLayout.NORTH);
        pnlAux2.add(lblDiaNum, BorderLayout.CENTER);
        pnlAux2.add(lblDia, BorderLayout.SOUTH);
        pnlAux3.add(pnlAux2, BorderLayout.CENTER);
        pnlAux3.add(pnlAux1, BorderLayout.NORTH);
        pnlFecha.add(new JLabel(" "), BorderLayout.SOUTH);
        pnlFecha.add(new JLabel(" "), BorderLayout.WEST);
        pnlFecha.add(new JLabel(" "), BorderLayout.EAST);
        pnlFecha.add(pnlAux3, BorderLayout.CENTER);
        pnlFecha.setOpaque(false);
        btnCalendario.addActionListener(this);
        btnHoy.addActionListener(this);
        pnlConfiguracion.setOpaque(false);
        pnlConfiguracion.setLayout(new BorderLayout());
        pnlAux5.setLayout(new GridLayout(2, 1));
        pnlAux5.add(btnCalendario);
        pnlAux5.add(btnHoy);
        btnBack.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_19.png")));
        btnBack.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_20.png")));
        Resource.useButtonFaster(btnBack);
        btnBack.addActionListener(this);
        pnlAux4.add(btnBack);
        pnlConfiguracion.add(pnlAux5, BorderLayout.CENTER);
        pnlConfiguracion.add(pnlAux4, BorderLayout.NORTH);
        card.addLayoutComponent(pnlFecha, "fecha");
        add(pnlFecha, "fecha");
        card.addLayoutComponent(pnlConfiguracion, "configuracion");
        add(pnlConfiguracion, "configuracion");
        useLoadDate();
        start();
    }

    /**
     * Reads a fresh Calendar on each call, so every refresh shows the clock's current date. It
     * replaces whatever date Calendario put in the labels.
     */
    private void useLoadDate() {
        Calendar calendar = Calendar.getInstance();
        int dia = calendar.get(Calendar.DAY_OF_MONTH);
        int mes = calendar.get(Calendar.MONTH);
        int anio = calendar.get(Calendar.YEAR);
        int numDia = calendar.get(Calendar.DAY_OF_WEEK);
        lblMes.setText(sMes[mes]);
        lblDiaNum.setText(" " + dia);
        lblAnio.setText(" " + anio);
        lblDia.setText(" " + sDia[numDia]);
    }

    /**
     * Each call makes a new thread and points hilo at it. An earlier thread then fails the hilo
     * check in run and ends after its current sleep, so two threads never keep refreshing
     * together.
     */
    public void start() {
        hilo = new Thread(this);
        hilo.start();
    }

    /**
     * stop and suspend clear isUpdate, so the refresh thread ends its loop after its current
     * sleep; resume starts a new one.
     */
    public void stop() {
        isUpdate = false;
    }

    public void resume() {
        // isUpdate is set first, or the new thread would see it still false and end its loop.
        isUpdate = true;
        start();
    }

    public void suspend() {
        isUpdate = false;
    }

    @Override
    public void run() {
        Thread actual = Thread.currentThread();
        // Both conditions are checked once per loop, so a stop or a replaced hilo takes effect up
        // to one second later.
        while (isUpdate && hilo == actual) {
            // The labels are Swing components, so they are written on the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    useLoadDate();
                }
            });
            setTime(1000);
        }
    }

    /**
     * An interrupt only prints the exception and returns early, so interrupting the thread does
     * not end the loop.
     */
    private void setTime(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ie) {
            System.out.println(ie);
        }
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The four checks are independent, and each event source matches at most one of them.
        if (ae.getSource() == btnConfiguracion) {
            card.show(this, "configuracion");
        }
        // Hoy stays on the configuration card, because only btnBack shows "fecha" again. It also
        // makes pnlFecha transparent again, which undoes the jade background that Calendario set.
        if (ae.getSource() == btnHoy) {
            useLoadDate();
            resume();
            pnlFecha.setOpaque(false);
        }
        if (ae.getSource() == btnBack) {
            card.show(this, "fecha");
        }
        if (ae.getSource() == btnCalendario) {
            pnlFecha.setOpaque(true);
            pnlFecha.setBackground(Resource.getColorJade());
            // The clock thread is stopped first, or its next refresh would overwrite the picked
            // date within a second.
            suspend();
            // The returned array gives the year in 0, a 0-based month index in 1, the day number
            // in 2 and the weekday in 3. The year and day are shown as given, while the month is
            // looked up in sMes.
            String[] datos = WCalendar.showDamage(btnCalendario);
            lblAnio.setText(datos[0]);
            lblMes.setText(sMes[Integer.parseInt(datos[1])]);
            lblDiaNum.setText(datos[2]);
            // datos[3] is Calendar.DAY_OF_WEEK, as in useLoadDate: "1" gives Domingo.
            lblDia.setText(" " + sDia[Integer.parseInt(datos[3])]);
        }
    }
}
