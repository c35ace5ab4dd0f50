/*
 * Shows a colour picker dialog in which three sliders, three text fields and a palette of twelve
 * swatch buttons all edit one preview panel. A slider change writes its value to the matching
 * field and then recomputes the preview from all three fields. Enter in a field does the same,
 * while a swatch writes fields, sliders and preview at once. Usar hides the dialog and stores the
 * preview colour, and Cancelar hides it and stores null. showDamage opens a modal instance under a
 * component and returns that stored colour.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WRouge extends JDialog implements ChangeListener{
	private JTextField txtR,txtV,txtA;
	private JSlider sldR,sldV,sldA;
	private WPanel pnlFondo;
	private JPanel pnlAux1,pnlAux2,pnlAux3;
	private Color clrEntrega;
	private Color clr[];
	private int n;
	private JButton btn[],btnObtener,btnCancelar;
	private JPanel pnlVista;
	public WRouge(JDialog parent,String title,boolean modal){
		super(parent,title,modal);
		txtR = new JTextField("0");
		txtV = new JTextField("0");
		txtA = new JTextField("0");
		sldR = new JSlider();
		sldV = new JSlider();
		sldA = new JSlider();
		pnlFondo = new WPanel();
		pnlAux1 = new JPanel();
		pnlAux2 = new JPanel();
		pnlAux3 = new JPanel();
		clrEntrega = null;
		// Palette order sets swatch order. The 2-row grid lays these 12 out as 2 rows of 6, since
		// GridLayout derives the column count from the rows when rows is nonzero.
		clr = new Color[]{Color.black,Color.blue,Color.cyan,Color.DARK_GRAY,Color.gray,Color.green,
							Color.LIGHT_GRAY,Color.magenta,Color.orange,Color.pink,Color.red,Color.white};
		n = clr.length;
		btn = new JButton[n];
		btnObtener = new JButton("Usar");
		btnCancelar = new JButton("Cancelar");
		pnlVista = new JPanel();
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(300,150));
		// With a null layout, every child below is placed by its own setBounds. The dialog is then
		// sized to 310 by 150.
		pnlFondo.setLayout(null);
		pnlAux3.setLayout(new GridLayout(2,10));
		pnlAux1.setBounds(10,15,100,70);
		pnlAux2.setBounds(110,15,150,70);
		pnlAux3.setBounds(100,85,160,50);
		pnlVista.setBounds(270,15,30,120);
		pnlVista.setBackground(Color.black);
		btnObtener.setBounds(10,85,90,25);
		btnCancelar.setBounds(10,115,90,25);
		pnlAux3.setOpaque(false);
		sldR.setOpaque(false);
		sldA.setOpaque(false);
		sldV.setOpaque(false);
		sldR.setMaximum(255);
		sldV.setMaximum(255);
		sldA.setMaximum(255);
		sldR.setValue(0);
		sldV.setValue(0);
		sldA.setValue(0);
		sldR.addChangeListener(this);
		sldV.addChangeListener(this);
		sldA.addChangeListener(this);
		for (int i = 0; i < n; i++) {
			btn[i] = new JButton();
			btn[i].setBackground(clr[i]);
			btn[i].setBorder(null);
			// Each listener captures its own index, so a swatch reads back its own background.
			final int e=i;
			btn[i].addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent ae) {
					Color clr = btn[e].getBackground();
					usePintar(clr);
				}});
			pnlAux3.add(btn[i]);
		}
		pnlAux1.setLayout(new GridLayout(3,1));
		pnlAux2.setLayout(new GridLayout(3,1));
		pnlAux1.setOpaque(false);
		pnlAux2.setOpaque(false);
		useTextLabel("Rojo:",txtR,pnlAux1);
		useTextLabel("Verde: ",txtV,pnlAux1);
		useTextLabel("Azul: ",txtA,pnlAux1);
		pnlAux2.add(sldR);
		pnlAux2.add(sldV);
		pnlAux2.add(sldA);
		pnlFondo.add(pnlAux1);
		pnlFondo.add(pnlAux2);
		pnlFondo.add(pnlAux3);
		pnlFondo.add(btnObtener);
		pnlFondo.add(pnlVista);
		pnlFondo.add(btnCancelar);
		this.add(pnlFondo);
		this.setSize(310,150);
		btnObtener.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent ae) {
				hide();
				// This stores the preview colour as the dialog's result, and Cancelar stores null
				// instead. A null result therefore means cancelled, and it also comes from a
				// dialog never confirmed, since the field starts null.
				setColor(pnlVista.getBackground());
			}});
		btnCancelar.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent ae) {
				hide();
				setColor(null);
			}});
	}
 
	static boolean isPaso = true;
	public static Color showDamage(JComponent com)
			throws HeadlessException {
		
		// The dialog is modal, so setVisible below blocks until it is hidden. The component must
		// be showing, because its screen location puts the dialog just below its bottom edge.
		WRouge rouge = new WRouge(null,"este",true);
		rouge.setLocation(com.getLocationOnScreen().x,com.getLocationOnScreen().y+com.getSize().height);
		rouge.setUndecorated(true);
		rouge.setBackground(null);	
		rouge.setVisible(true);
		ColorTracker ok = new ColorTracker(rouge);
		rouge.setAction(ok);
		return rouge.getColor();
	}
	private void setAction(ColorTracker ok) {
		btnObtener.addActionListener(ok);
	}
	private void setColor(Color color){
		this.clrEntrega = color;
	}
	public Color getColor(){
		return clrEntrega;
	}
	/**
	 * Returns the preview colour at this moment, whether or not the dialog was confirmed.
	 */
	public Color getColorNow(){
		return pnlVista.getBackground();
	}
	/**
	 * The fields are written before the sliders because each slider change runs usePaint, which
	 * reads all three fields. With the fields set first, every resulting usePaint call already
	 * sees the full new colour.
	 */
	private void usePintar(Color clr){
		
		int rojo = clr.getRed(); 
		int verde = clr.getGreen(); 
		int azul = clr.getBlue();
		txtR.setText(String.valueOf(rojo));
		txtV.setText(String.valueOf(verde));
		txtA.setText(String.valueOf(azul));
		sldR.setValue(rojo); 
		sldV.setValue(verde);
		sldA.setValue(azul);
		this.pnlVista.setBackground(clr);
	}
	/**
	 * Reads the three fields rather than the sliders, so it works both after Enter in a field and
	 * after a slider has copied its value across. Setting a slider to its current value fires no
	 * change event, which stops the slider-to-field-to-slider chain after one pass.
	 */
	private void usePaint(){
		int rojo = getValor(txtR);
		int verde = getValor(txtV);
		int azul = getValor(txtA);
		// Out-of-range values reset to 0, not clamp: 300 becomes 0, and so does text that is not
		// a number.
		if (rojo < 0 || rojo > 255) {
			txtR.setText("0");
			rojo = 0;
		}
		if (verde < 0 || verde > 255) {
			txtV.setText("0");
			verde = 0;
		}
		if (azul < 0 || azul > 255) {
			txtA.setText("0");
			azul = 0;
		}
		sldR.setValue(rojo);
		sldV.setValue(verde);
		sldA.setValue(azul);
		pnlVista.setBackground(new Color(rojo,verde,azul));
	}
	/**
	 * The field's number, or -1 when its text is not a number.
	 */
	private int getValor(JTextField txt){
		try {
			return Integer.parseInt(txt.getText());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	/**
	 * The field accepts typing only while the pointer is over it, and it takes focus on entry so
	 * Enter reaches its action listener. Leaving restores the flat, non-editable look.
	 */
	private void useTextLabel(String arg,final JTextField txt,JPanel pnlStorage){
		JPanel pnl= new JPanel();
		JLabel lbl = new JLabel(arg);
		pnl.setOpaque(false);
		pnl.setLayout(new GridLayout());
		txt.setOpaque(false);
		txt.setBorder(null);
		txt.setEditable(false);
		txt.addMouseListener(new MouseListener(){
			@Override
			public void mouseClicked(MouseEvent mo) {
				
			}
			@Override
			public void mouseEntered(MouseEvent mo) {
				txt.setEditable(true);
				txt.setOpaque(true);
				txt.setForeground(Color.black);
				txt.requestFocus();
			}
			@Override
			public void mouseExited(MouseEvent mo) {
				txt.setEditable(false);
				txt.setOpaque(false);
				txt.setForeground(Resource.getColorGrisBorde());
			}
			@Override
			public void mousePressed(MouseEvent arg0) {
				
			}
			@Override
			public void mouseReleased(MouseEvent arg0) {
				
			}
		});
		txt.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent ae) {
				usePaint();
			}});
		txt.setFont(Resource.getFontGeneral(15));
		lbl.setFont(Resource.getFontGeneral(15));
		pnl.add(lbl);
		pnl.add(txt);
		pnlStorage.add(pnl);
	}
	@Override
	public void stateChanged(ChangeEvent ch) {
		if(ch.getSource() == sldR){
			txtR.setText(String.valueOf(sldR.getValue()));
			usePaint();	
		}
		if(ch.getSource() == sldV){
			txtV.setText(String.valueOf(sldV.getValue()));
			usePaint();
		}
		if(ch.getSource() == sldA){
			txtA.setText(String.valueOf(sldA.getValue()));
			usePaint();	
		}
		
	}
	

}
