/*
 * Builds one window on the Swing event thread that holds each library control, plus a text area, a
 * search field and six plain buttons, all in a FlowLayout in the order they are added. One shared
 * listener tells the buttons apart by their action command. Search and print go through Resource
 * with the area. Color, Fecha and Popup call the static showDamage of WRouge, WCalendar and
 * WDamage, passing the pressed button, and print what comes back. Mostrar prints the current value
 * read from each stateful control.
 */
package caldavo;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Opens one window holding the library's controls, as a caller would place them.
 */
public class Example
{
    public static void main(String[] args)
    {
        // Every component is created and added inside this Runnable, so all Swing work runs on the
        // event dispatch thread and not on the main thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                final JFrame frame = new JFrame("caldavo");
                frame.setLayout(new FlowLayout());

                final WCalendar calendar = new WCalendar();
                final WCode code = new WCode();
                final WAntonym toggle = new WAntonym();
                final WNimoty cash = new WNimoty();
                final WSense sense = new WSense();
                sense.setPaintLabel(true);
                final WCurtainButton curtain = new WCurtainButton();
                // The names and icons are paired by position, so both arrays have four entries;
                // the icon entries are all null.
                curtain.setList(new String[]{"Uno", "Dos", "Tres", "Cuatro"}, new ImageIcon[4]);
                WOrbital orbital = new WOrbital();
                // The two five-entry arrays line up by position, so "Ana" goes with "10" and
                // "Rosa" with "50"; the other four arguments are passed as null.
                orbital.setValues(null, new String[]{"Ana", "Luis", "Eva", "Juan", "Rosa"},
                        new String[]{"10", "20", "30", "40", "50"}, null, null, null);
                // Three bar values go with three texts; the plot draws text i under bar i, so "A"
                // labels 30 and "C" labels 80.
                WSane sane = new WSane(new int[]{30, 50, 80});
                sane.setPaintText(new String[]{"A", "B", "C"});
                sane.setPreferredSize(new Dimension(600, 200));
                WButtonCard buttonCard = new WButtonCard();
                // The count caps how many strings become labels; ChartAndPaintTest expects three
                // strings with a count of 2 to give just two labels.
                buttonCard.setValues(new String[]{"Titulo", "Texto"}, 2);

                final JTextArea area = new JTextArea("Hola mundo Hola\nuno\ndos\ntres", 3, 20);
                final JTextField search = new JTextField(10);
                JButton btnSearch = new JButton("Buscar");
                JButton btnPrint = new JButton("Imprimir");
                final JButton btnColor = new JButton("Color");
                final JButton btnDate = new JButton("Fecha");
                final JButton btnPopup = new JButton("Popup");
                JButton btnShow = new JButton("Mostrar");

                // The action command defaults to the button's text, so renaming a button also
                // means changing the string it is compared to here.
                ActionListener listener = new ActionListener() {
                    public void actionPerformed(ActionEvent ae)
                    {
                        String cmd = ae.getActionCommand();
                        // The checks are not chained with else, but the six commands differ, so
                        // each click matches one branch at most.
                        if (cmd.equals("Buscar")) Resource.setSearch(area, search);
                        if (cmd.equals("Imprimir")) Resource.usePrint(area, frame);
                        if (cmd.equals("Color")) System.out.println("WRouge: " + WRouge.showDamage(btnColor));
                        if (cmd.equals("Fecha")) System.out.println("WCalendar: " + Arrays.toString(WCalendar.showDamage(btnDate)));
                        // "cerrado" is printed only once showDamage returns.
                        if (cmd.equals("Popup")) { WDamage.showDamage(btnPopup); System.out.println("WDamage: cerrado"); }
                        // This branch reads the controls that were kept in final locals; those
                        // created inline when added (WDate, WClock, WPhoto and others) are not
                        // read anywhere.
                        if (cmd.equals("Mostrar"))
                        {
                            System.out.println("WCode: " + code.getText());
                            System.out.println("WAntonym: " + toggle.getState());
                            System.out.println("WNimoty: " + cash.getCash());
                            System.out.println("WSense: " + sense.getSelectedLevel());
                            System.out.println("WCurtainButton: " + Arrays.toString(curtain.getSelectedList()));
                            System.out.println("WCalendar: " + Arrays.toString(calendar.getDate()));
                        }
                    }
                };
                // All six buttons share the single listener, so any new button needs its own
                // command check in actionPerformed.
                for (JButton b : new JButton[]{btnSearch, btnPrint, btnColor, btnDate, btnPopup, btnShow})
                    b.addActionListener(listener);

                frame.add(new JScrollPane(area));
                frame.add(search);
                frame.add(btnSearch);
                frame.add(btnPrint);
                frame.add(btnColor);
                frame.add(btnDate);
                frame.add(btnPopup);
                frame.add(btnShow);
                frame.add(calendar);
                frame.add(new WDate());
                frame.add(new WClock());
                frame.add(code);
                frame.add(toggle);
                frame.add(cash);
                frame.add(sense);
                // The star bar is a separate component returned by sense and is added next to it,
                // not inside it.
                frame.add(sense.getStarBar(3));
                frame.add(curtain);
                frame.add(orbital);
                frame.add(new WPhoto());
                frame.add(new WButton());
                frame.add(new WCardButton("Tarjeta"));
                frame.add(buttonCard);
                frame.add(sane);

                // The frame has a fixed size; FlowLayout wraps the controls into rows that fit its
                // width.
                frame.setSize(1280, 1000);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setVisible(true);
            }
        });
    }
}
