/*
 * Builds a five-star rating control: five large star buttons in a central panel, with a title
 * above and a description below that stay hidden until setPaintLabel(true). Clicking star i shows
 * stars 0 through i as selected and records the label at index i, which getSelectedLevel returns.
 * getStarBar builds a separate row of small stars showing a given rating, and its buttons feed the
 * same click handling. When animation is on, hovering a large star runs a jump effect on it and
 * shows its label in the description.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WSense extends WPanel implements ActionListener,MouseListener{
	/**
	 * Icons load from the classpath at construction; a missing resource makes getResource return
	 * null and the ImageIcon constructor throw a NullPointerException.
	 */
	private ImageIcon mageEstrella1=new ImageIcon(getClass().getResource("/Mages/estrella1.png"));//normal
	private ImageIcon mageEstrella2=new ImageIcon(getClass().getResource("/Mages/estrella2.png"));//rollover
	private ImageIcon mageEstrella3=new ImageIcon(getClass().getResource("/Mages/estrella3.png"));//seleccionada
	private ImageIcon mageMiniEstrella1=new ImageIcon(getClass().getResource("/Mages/miniEstrella1.png"));//normal
	private ImageIcon mageMiniEstrella2=new ImageIcon(getClass().getResource("/Mages/miniEstrella2.png"));//rollover
	private ImageIcon mageMiniEstrella3=new ImageIcon(getClass().getResource("/Mages/miniEstrella3.png"));//seleccionada
	private Font fuente25=new Font("Segoe UI Light", Font.PLAIN,25),fuente20=new Font("Segoe UI Light", Font.PLAIN,20),fuente15=new Font("Segoe UI Light", Font.PLAIN,15);
	private JButton[] btn ,btnMini;
	private int numEstrellas=5;
	private JPanel pnlCentral =new JPanel();
	private JLabel lblTitulo =new JLabel(),lblDescripcion=new JLabel("Seleccione uno...");
	private WGenuineMove anima;
	private String []etiquetas={"Pesimo","Regular","Bueno","Muy_Bueno","Excelente"};
	/**
	 * Stays "nulo" until a star is clicked.
	 */
	private String isSeleccion = "nulo";
	/**
	 * These numbers match the positions of the labels in etiquetas.
	 */
	static int VALUE_PESIMO=0,VALUE_REGULAR=1,VALUE_BUENO=2,VALUE_MUY_BUENO=3,VALUE_EXCELENTE=4;
	/**
	 * isPaint is never changed, so the labels are always added and only their visibility toggles;
	 * isAnime gates the hover effect in mouseEntered.
	 */
	private boolean isPaint=true,isAnime=false;
	public WSense(){
		setPreferredSize(new Dimension(200, 50));
		// The arrays must exist before useGenerarEscala fills btn; both hold numEstrellas (5) entries,
		// as many as etiquetas.
		btn =new JButton[numEstrellas];
		btnMini =new JButton[numEstrellas];	
		useGenerarEscala("Nivel");	
		setPaintLabel(false);

	}
	/**
	 * Each call makes a new WGenuineMove; only the true branch sets isAnime, so until
	 * setAnimation(true) mouseEntered never touches anima, which stays null if this is never
	 * called.
	 */
	public void setAnimation(boolean anime){
		anima=new WGenuineMove();
		if(anime){
			 anima.start();
			 anima.setTime(5);
			 anima.setSpeed(10);
			 isAnime=true;
		}else{
			anima.resume();
			anima.setTime(5);
			anima.setSpeed(10);
			isAnime=false;
		}
	}

	
	public void setText(String titulo){
		lblTitulo.setText("  "+titulo);
		
	}
	/**
	 * Preferred height is 100 pixels with the labels shown and 50 without; the constructor starts
	 * with them hidden.
	 */
	public void setPaintLabel(boolean value){
		if(value){
			lblTitulo.setVisible(true);
			lblDescripcion.setVisible(true);
			 setPreferredSize(new Dimension(200, 100));
			 }else{
				lblTitulo.setVisible(false);
				lblDescripcion.setVisible(false);
				 setPreferredSize(new Dimension(200, 50));
			 }
		}
	
	/**
	 * Adds the labels and the central panel, then fills btn with star buttons that report both
	 * clicks and mouse hovers back to this object.
	 */
	private void useGenerarEscala(String titulo){
		lblTitulo.setText(titulo);
		lblDescripcion.setHorizontalAlignment(JLabel.CENTER);
		lblTitulo.setHorizontalAlignment(JLabel.CENTER);
		pnlCentral.setOpaque(false);
		setLayout(new BorderLayout());
		add(pnlCentral,BorderLayout.CENTER);
		if(isPaint){
		add(lblTitulo,BorderLayout.NORTH);
		add(lblDescripcion,BorderLayout.SOUTH);
		}
		for(int i=0;i<btn.length;i++){
			btn[i]=new JButton(mageEstrella1);
			btn[i].setRolloverIcon(mageEstrella2);
			btn[i].setPreferredSize(new Dimension(35, 35));
			btn[i].setContentAreaFilled(false);
			btn[i].setBorderPainted(false);
			btn[i].setFocusPainted(false);
			btn[i].addActionListener(this);
			btn[i].addMouseListener(this);
		    pnlCentral.add(btn[i]);
		}
	
		
	}
	/**
	 * Each call replaces the btnMini entries, so actionPerformed only recognizes clicks on the row
	 * from the latest call. Example: value 3 gives three selected and two normal small stars; 0, a
	 * negative number or anything above 5 leaves all five normal.
	 */
	public JPanel getStarBar(int value){
		JPanel pnl=new JPanel();
		pnl.setOpaque(false);
		for(int i=0;i<numEstrellas;i++){
			btnMini[i]=new JButton();
			if(value>0&&value<=numEstrellas){
				if(i<value){
					btnMini[i].setIcon(mageMiniEstrella3);
				}else{
					btnMini[i].setIcon(mageMiniEstrella1);
				}
				btnMini[i].setRolloverIcon(mageMiniEstrella2);
			}
			else
			{
			btnMini[i].setIcon(mageMiniEstrella1);
			btnMini[i].setRolloverIcon(mageMiniEstrella2);
			}
			btnMini[i].setPreferredSize(new Dimension(10, 10));
			btnMini[i].setContentAreaFilled(false);
			btnMini[i].setBorderPainted(false);
			btnMini[i].setFocusPainted(false);
			btnMini[i].addActionListener(this);
			
		pnl.add(btnMini[i]);	
		}	
		return pnl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Before getStarBar runs, btnMini holds nulls, which no event source equals, so that check
		// simply fails.
		for(int i=0;i<numEstrellas;i++){
			 if(e.getSource()==btnMini[i]){ 
				 for(int e1=0;e1<btnMini.length;e1++){
						btnMini[e1].setIcon(mageMiniEstrella1);
					 }
				 // Fills stars 0 through i; the last pass leaves isSeleccion at etiquetas[i], so
				 // the third star gives "Bueno".
				 for(int e1=0;e1<=i;e1++){
						btnMini[e1].setIcon(mageMiniEstrella3);
						isSeleccion=etiquetas[e1];
					 }
			    }
			if(e.getSource()==btn[i]){ 
				 for(int e1=0;e1<btn.length;e1++){
						btn[e1].setIcon(mageEstrella1);
					 }
				 for(int e1=0;e1<=i;e1++){
						btn[e1].setIcon(mageEstrella3);
						isSeleccion=etiquetas[e1];
					 }
			    }
		}
		
	}
	@Override
	public void mouseClicked(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {	}

	@Override
	public void mouseReleased(MouseEvent e) {	}

	@Override
	public void mouseEntered(MouseEvent e) {
		// Only the large stars have this mouse listener, so the small stars never animate.
		if(isAnime){
		for(int i=0;i<btn.length;i++){
			 if(e.getSource()==btn[i]){ 
					anima.useEffectJump( pnlCentral, btn[i]);
					lblDescripcion.setText(etiquetas[i]);
		    }
		}
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {

		
	}
	public String getSelectedLevel(){
		return isSeleccion;
	}

}
