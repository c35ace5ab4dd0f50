package caldavo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.PrintJob;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * Static style values and Swing helpers shared by the caldavo components. All state here is
 * static, so every caller in the process sees the same values.
 */
public class Resource {

    // Tipografia general
    private static Font fuenteDefecto;

    private static Color colorBlanco = new Color(235, 236, 236);
    private static Color colorBlancoFocus = new Color(255, 255, 255);
    private static Color colorJade = new Color(1, 130, 135);
    private static Color colorNegro = new Color(91, 91, 91);
    private static Color colorNegroFocus = new Color(0, 0, 0);
    private static Color colorGris = new Color(197, 198, 198);
    private static Color colorGrisBorde = new Color(137, 137, 137);
    private static Color colorAzulTransparente = new Color(0, 173, 233);
    private static Color colorAzul = new Color(0, 150, 255);
    private static Color colorAzulSeleccion = new Color(0, 102, 148);
    private static Color colorAzulBorder = new Color(0, 203, 254);
    /**
     * Alpha on a 0 to 255 scale. RubberBorderCrystal divides it by 255f, so 200 gives about 0.78
     * opacity.
     */
    private static int opacidad = 200;
    private static int grosorMaximo = 8;
    private static int grosorMinimo = 2;

    private static  int rowHeight = 25;
    private static int cellWidth = 150, cellHeight = 35; 

    public static int getCellWidth() {
        return cellWidth;
    }

    public static int getCellHeight() {
        return cellHeight;
    }
    
    
    
    public static int getThicknessThumMax(){
        return grosorMaximo;
    }
    
    public static int getThicknessThumMin(){
        return grosorMinimo;
    }
    
    /**
     * Fuente principal de la familia tipografica
     * @param size es el tamaño de la letra.
     * @return El objeto Font
     */
    public static Font getFontGeneral(int size) {
        // Each call builds a new Font and overwrites fuenteDefecto, so the field holds whatever
        // size was requested last. If the family is not installed, the Font constructor falls back
        // to the default logical font.
        return fuenteDefecto = new Font("Segoe UI Light", Font.PLAIN, size);
    }

    public static Font getFontItalicGeneral(int size) {
        return fuenteDefecto = new Font("Segoe UI Light", Font.ITALIC, size);
    }
    
    public static Color getColorJade() {
        return colorJade;
    }

    public static Color getColorBlanco() {
        return colorBlanco;
    }

    public static Color getColorBlancoFocus() {
        return colorBlancoFocus;
    }

    public static Color getColorNegro() {
        return colorNegro;
    }

    public static Color getColorNegroFocus() {
        return colorNegroFocus;
    }

    public static Color getColorGris() {
        return colorGris;
    }

    public static Color getColorGrisBorde() {
        return colorGrisBorde;
    }

    public static Color getColorAzul() {
        return colorAzul;
    }

    public static Color getColorAzulTransparente() {
        return colorAzulTransparente;
    }

    public static Color getColorAzulSeleccion() {
        return colorAzulSeleccion;
    }

    public static Color getColorAzulBorder() {
        return colorAzulBorder;
    }

    public static int getOpacidad() {
        return opacidad;
    }

    public static int getRowHeight() {
        return rowHeight;
    }

    //Variables para el motor de busqueda
    private static String Palabra = "";
    private static String Busqueda = "";
    private static boolean MotorBusqueda = true;
    private static int Posicion;

    /**
     * Sirve para centrar los componentes diferentes a Grid
     * determianndo la posicion
     * FlowLayout.CENTER,LEFT o RIGHT
     */
    public static FlowLayout getFlowLayout(int location) {
        // location should be one of the FlowLayout alignment constants, such as FlowLayout.CENTER.
        FlowLayout flow = new FlowLayout();
        flow.setAlignment(location);
        return flow;
    }

    /**
     * Valida la escritura de numeros
     */
    public static void useNumber(JComponent component) {
        // Only typed keystrokes are filtered. Deletion keys act through key bindings rather than
        // keyTyped, so they still work. Text set with setText is not checked.
        component.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (!Character.isDigit(c)) {
                    e.consume();
                }
            }
        });
    }


    /**
     * Campo de texto optimizado
     *
     * @param txt Es el cuadro de texto
     * @param title Es el texto de descripcion
     * @param size Tamaño de la letra del texto de descripcion
     */
    public static void useBoxFaster(final JTextField txt, final String title, final int size) {

        // The original font and colour are captured before the placeholder style is applied, so
        // focusGained can restore them.
        final Color originalColor = txt.getForeground();
        final Font originalFont = txt.getFont();

        final String placeholder = title;

        txt.setText(placeholder);

        txt.setFont(Resource.getFontItalicGeneral(size));
        txt.setForeground(Resource.getColorGris());

        txt.addFocusListener(new FocusListener() {//senal que recibe el focus

            @Override
            public void focusGained(FocusEvent e) {
                // Any text equal to the placeholder is treated as the placeholder, including the
                // same words typed by the user.
                if (txt.getText().equals(placeholder)) {
                    txt.setText("");
                    txt.setFont(originalFont);
                    txt.setForeground(originalColor);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Leading spaces are stripped first, so a field holding only one to five spaces
                // becomes "" and gets the placeholder back.
                Resource.useBoxSpaceQuit(txt);
                if (txt.getText().equals("")) {
                    txt.setText(placeholder);
                    txt.setFont(Resource.getFontItalicGeneral(size));
                    txt.setForeground(Resource.getColorGris());
                }
            }
        });//final focuslistener
    }//fin del metodo

    

    /**
     * Carga las tipografias registradas en el sistema operativo
     *
     * @param cbb es el combobox a rellenar
     */
    public static void useLoadFontFamilyNames(JComboBox cbb) {
        String[] fontList = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        for (int i = 0; i < fontList.length; i++) {
            cbb.addItem(fontList[i]);
        }//fin del for
    }//fin del metodo

    
    /**
     * Para cargar paginas html. El path se resuelve como recurso de la clase
     * del frame.
     */
    public static void setExplorerPage(JEditorPane html, String pathPage, JFrame frame) {
        try {
            URL url = null;
            String path = null;

            try {
                path = pathPage;
                // A path without a leading "/" resolves against the package of the frame's runtime
                // class. A missing resource gives null, and then nothing is loaded and no message
                // is shown.
                url = frame.getClass().getResource(path);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Failed to open " + path);
                url = null;
            }

            if (url != null) {
                html.setPage(url);
                html.setEditable(false); //para evitar que el usuario cambie la página
                // The listener of an earlier call is replaced, so each link loads once.
                html.removeHyperlinkListener((HyperlinkListener) html.getClientProperty(HyperlinkListener.class));
                HyperlinkListener enlace = createHyperLinkListener(html);
                html.putClientProperty(HyperlinkListener.class, enlace);
                html.addHyperlinkListener(enlace);
            }
        } catch (MalformedURLException e) {
            JOptionPane.showMessageDialog(null, "Malformed URL: " + e);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "IOException: " + e);
        }
    }

    private static HyperlinkListener createHyperLinkListener(final JEditorPane html) {
        return new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    // Links inside a frameset are handed to the document so only the target frame
                    // changes. Any other link replaces the whole page.
                    if (e instanceof HTMLFrameHyperlinkEvent) {
                        ((HTMLDocument) html.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
                    } //para ir a la URL correspondiente
                    else {
                        try {
                            html.setPage(e.getURL());
                        } catch (IOException ioe) {
                            JOptionPane.showMessageDialog(null, "IOE: " + ioe);
                        }
                    }
                }
            }
        };
    }

    
    /**
     * Localizar palabras o caracteres en un TextArea
     */
    public static void setSearch(JTextComponent Area, final JTextField txt) {
        // Each call replaces the focus listener of the call before on txt. Palabra, Busqueda,
        // MotorBusqueda and Posicion are static, so successive calls continue the same search
        // through the text. Gaining focus clears txt and re-enables searching.
        txt.removeFocusListener((FocusListener) txt.getClientProperty(FocusListener.class));
        FocusListener foco = new FocusListener() {

            @Override
            public void focusGained(FocusEvent fe) {
                if (txt.isFocusable() == true) {
                    txt.setText("");
                    txt.setFont(new Font("Arial", Font.PLAIN, 13));
                    txt.setForeground(Color.black);
                    MotorBusqueda = true;
                }

            }

            @Override
            public void focusLost(FocusEvent fe) {

            }
        };
        txt.putClientProperty(FocusListener.class, foco);
        txt.addFocusListener(foco);

        if (MotorBusqueda == false) {        //validacion para iniciar la busqueda
            JOptionPane.showMessageDialog(null, "Por favor introdusca una palabra");
        } else {

            // The area takes focus so the selection made below is shown.
            Area.requestFocus();
            // Another word starts again from the top of the text.
            if (!txt.getText().equals(Palabra)) {
                Posicion = 0;
            }
            Palabra = txt.getText();
            Busqueda = Area.getText();
            // The search starts at Posicion, which was left one past the previous match.
            Posicion = Busqueda.indexOf(Palabra, Posicion);        //This is to select the index from the beginning of the palabra

            // An empty word is not searched for; a match at index 0 is selected like any other.
            if (Palabra.isEmpty()) {     //condicion para no buscar nada si no se introdujo un dato
                JOptionPane.showMessageDialog(null, "Por favor introdusca una palabra");
                txt.setText("Escribe una palabra para iniciar la busqueda");
                txt.setFont(new Font("Arial", Font.ITALIC, 12));
                txt.setForeground(Color.gray);
                MotorBusqueda = false;

            } else {
                if (Posicion != -1) {    //condicion para la salida de la busqueda

                    Area.select(Posicion, Posicion + Palabra.length());      //TextAre select the entered word

                } else {

                    JOptionPane.showMessageDialog(null,
                            "El programa termino de buscar y no encontro mas a : " + Palabra);
                    txt.setText("Escribe una palabra para iniciar la busqueda");
                    txt.setFont(new Font("Arial", Font.ITALIC, 12));
                    txt.setForeground(Color.gray);
                    MotorBusqueda = false;
                }
                // After a miss, -1 plus 1 resets Posicion to 0, so the next search restarts from
                // the top. Example: in "x ab ab", searching for "ab" finds 2, then 4, then -1.
                Posicion++;        //select next word
            }
        }
    }

    /**
     * Para crear un tooltip con un titulo y descripcion
     */
    public static String getToolTipTextFaster(String titulo, String descripcion) {
        // Swing renders tooltip text beginning with <HTML> as HTML. titulo and descripcion are
        // inserted unescaped, so any markup in them is rendered.
        String toolTip = "<HTML><body  bgcolor=#99CC00>"
                + "<font Size=5 color=BLACK face=\"Segoe UI Light\">" + titulo + "<p>" + descripcion + "</p>"
                + "</font>"
                + "</HTML>";

        return toolTip;
    }

    /**
     * Para imprimir los contenidos en un jTextArea
     */
    public static void usePrint(JTextArea text, JFrame frame) {

        String todo = text.getText(); // Tomamos el contenido del textarea

        // Shows the platform print dialog. It returns null when the user cancels.
        PrintJob printJob = frame.getToolkit().getPrintJob(frame, "Imprimir Hoja", null);
        if (printJob == null) { // el usuario cancelo la impresion
            return;
        }
        Graphics graphics = printJob.getGraphics();  // obtenemos el objeto grafico
        // Printing always uses size 7. Only the family and style are taken from the text area.
        graphics.setFont(new Font(text.getFont().getFamily(), text.getFont().getStyle(), 7)); // Mantenemos el mismo nombre de la letra

        int inicio = 0;
        int numlineas = 1;  // numeramos el numero de linea

        for (int i = 0; i < todo.length(); i++) {
            if (todo.charAt(i) == '\n') {     // Se analiza si el caracter es fin de linea, entonces imprimimos
                graphics.setColor(Color.BLACK);
                // Line n is drawn at y = 50 + 10n, so line 1 is at 60 and line 2 is at 70.
                graphics.drawString(todo.substring(inicio, i), 100, 50 + 10 * numlineas);   // El 100 es el margen izquierdo, el 50 es donde comienza el margen superior
                inicio = i + 1;   // asignamos el inicio con un despues el final de linea
                numlineas++;   // incrementamos el numero de linea
            }
        }
        // Text after the last newline goes on the same spacing as the lines above.
        graphics.drawString(todo.substring(inicio, todo.length()), 100, 50 + 10 * numlineas);  // imprimimos la ultima linea
        // The page graphics are disposed before end() so the page is sent to the printer.
        graphics.dispose();
        printJob.end();
    }//print

    /**
     * Crear etiquetas con texto de manera optima
     * 
     * @param title es el titulo.
     * @param txt es un campo de texto JTextField, JTextArea.
     * @param isEditable true es editable o false no.
     * @param width ancho del panel.
     * @param height alto del panel.
     * @param parent es el lugar donde se agregaran los componentes.
     */
    public static void addLabelSwab(String title, JComponent txt, boolean isEditable, int width, int height, JComponent parent) {
        // The label gets a quarter of the width and the field half plus 30. For width 400 that is
        // 100 and 230. Both are 10 pixels shorter than the panel.
        int anchoEtiqueta = width / 4;
        WPanel pnl = new WPanel();
        pnl.setPreferredSize(new Dimension(width, height));

        // Creando el label
        JLabel lbl = new JLabel(" " + title);
        lbl.setPreferredSize(new Dimension(anchoEtiqueta, height-10));
        lbl.setForeground(getColorNegroFocus());
        lbl.setFont(getFontGeneral(16));
        // Creando el campo de texto
        ((JTextComponent)txt).setEditable(isEditable);
        txt.setPreferredSize(new Dimension(anchoEtiqueta * 2 + 30, height-10));
        txt.setBorder(null);
        txt.setFont(getFontGeneral(20));
        txt.setForeground(getColorNegro());
        txt.setBackground(getColorBlanco());        
        // Acomodar al panel
        pnl.setBackground(getColorBlanco());
        pnl.add(lbl);
        pnl.add(txt);
        parent.add(pnl);
    }
    
    /**
     * Eliminar los espacios que hay en una celda de tipo JtextField para texto
     * general
     */
    public static void useBoxSpaceQuit(JTextField txt) {
        txt.setText(useSpaceQuit(txt.getText()));
    }//fin del metodo

    /**
     * Elimina espacios vacios en el texto
     */
    static String useSpaceQuit(String Cadena) {
        int Punto = 0;   // guarda el punto final de la auxiliar

        // Posibilidades de espacios al inicio (de uno a cinco)
        String[] Posibles = {" ", "  ", "   ", "    ", "     "};

        for (int i = 0; i < Posibles.length; i++) {

            if (Cadena.startsWith(Posibles[i])) {  // validacion

                // Every matching prefix is tried, and the longest match wins. Because indexOf(" ")
                // is 0, Punto becomes the count of leading spaces, capped at 5. Example: "   abc"
                // gives "abc", seven spaces before text leave two, trailing spaces are kept, and
                // "" is returned unchanged.
                Punto = Cadena.indexOf(" ") + (i + 1);

            }
        }

        return Cadena.substring(Punto, Cadena.length()); // retorna respuesta
    }

    /**
     * Mover los numeros y sus valores limites de manera continua
     * 
     * @param tipo del metodo si es 0 o 1.
     * @param numero es el valor del numero.
     * @param limite es el valor limite superior.
     * @param value es el valor en que el numero se movera de una vez.
     */
    static int useMoveNumber(int tipo, int numero, int limite, int value) {
        // tipo 0 lowers the value and tipo 1 raises it, both wrapping within 0..limite. With
        // limite 10 and value 2, tipo 0 turns 0 into 8, and tipo 1 turns 8 into 10 and then 0. A
        // value outside 0..limite, or any other tipo, comes back unchanged.
        switch (tipo) {
            case 0: {   // case reducir el valor numerico
                if (numero >= 0 && numero <= limite) {

                    if (numero <= 0) {
                        numero = limite - value;

                    } else {
                        numero = numero - value;
                    }
                }
            }
            break;
            case 1: {   // case aumentar el valor numerico
                if (numero >= 0 && numero <= limite) {
                    numero = numero + value;
                    if (numero >= limite) {
                        numero = 0;
                    }
                }
            }
            break;
        }
        return numero;
    }

    /**
     * Crear etiquetas con texto de manera optima
     * 
     * @param lbl para crear un label
     * @param size es el tamaño del texto
     */
    public static void useLabelFaster(JLabel lbl, int size) {
        lbl.setHorizontalAlignment(SwingConstants.CENTER);
        lbl.setFont(getFontGeneral(size));

    }

    /**
     * Crear botones vacios sin estilo
     */
    public static void useButtonFaster(JButton btn) {
        // Leaves only the icon and text visible: no fill, border or focus ring.
        btn.setContentAreaFilled(false);
        btn.setBorderPainted(false);
        btn.setFocusPainted(false);
        btn.setOpaque(false);
    }

    
    /**
     * Copiar un archivo ya sea sobrescribir o nuevo
     * 
     * @param src direccion de origen.
     * @param dst direccion de destino.
     */
    public static void useCopyFile(File src, File dst) throws IOException {
        // FileOutputStream truncates an existing dst, so the copy overwrites it. Both streams are
        // closed however the copy ends.
        try (InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(dst)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }

    }

    /**
     * Habilitar a los componentes para moverse en el interior de un JFrame
     */
    public static void useMoveObject(Object objeto, final JComponent frame) {

        ((Component) objeto).addMouseMotionListener(new MouseMotionListener() {
//coordenadas              
            private int frameX = 0;
            private int frameY = 0;

//posicion del puntero dentro del componente
            private int pressX = 0;
            private int pressY = 0;

            @Override
            public void mouseDragged(MouseEvent e) {
                // setLocation works in the parent's coordinates. Measuring from frame's screen
                // position therefore assumes frame is the object's parent.
                frameX = frame.getLocationOnScreen().x;
                frameY = frame.getLocationOnScreen().y;
                
                int dx = e.getXOnScreen() - frameX;
                int dy = e.getYOnScreen() - frameY;

                ((Component) objeto).setLocation(dx - pressX, dy - pressY);

            }

            @Override
            public void mouseMoved(MouseEvent e) {
                // posicion xy dentro del control
                pressX = e.getX();
                pressY = e.getY();

            }
        });
    }

    /**
     * Alterna el fondo del panel entre el color de seleccion y ninguno,
     * devolviendo el nuevo estado.
     */
    public static boolean useCambiarApariencia(boolean isLook, JPanel pnl)
    {
               // Returns the toggled flag, which the caller must store for the next call. A null
               // background makes the panel inherit its parent's background.
               if (isLook)
               {
                   pnl.setBackground(colorAzulSeleccion);
                   isLook = false;
               }
               else
               {
                   pnl.setBackground(null);
                   isLook = true;
               }

               return isLook;
    }


}
