/*
 * Paints a panel as a rounded rectangle: an optional background fill, an optional image stretched
 * over it, then an outline whose colour, stroke width and corner arc live in fields.
 * setRolloverPanel swaps those fields and the background on mouse enter and restores them on exit.
 */
package caldavo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class WPanel extends JPanel{
	private Color clrBorder;
	private float grosorLinea;
	/**
	 * Corner arc for both the fill and the outline; 20 means a 10-pixel radius.
	 */
	private int curva;
	private boolean isPaint;
	private ImageIcon mage ;
	/**
	 * Also switches image drawing on; nothing in this class switches it off.
	 */
	public void setMage(ImageIcon mage) {
		this.mage = mage;
		isPaint=true;
	}

	public WPanel(){
		clrBorder = Resource.getColorGris();
		grosorLinea = 2f;
		curva = 20;
		isPaint = false;
		mage = null;
	}
	public void paintComponent(Graphics g){
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setColor(getBackground());
		// This rounded fill is the only background painted; a panel that isn't opaque shows its
		// parent through it.
		if(this.isOpaque()) g2D.fillRoundRect(0, 0, getWidth(), getHeight(), curva, curva);
		if(isPaint) g2D.drawImage(mage.getImage(), 0, 0, getWidth(), getHeight(), null);
		g2D.setColor(clrBorder);
		g2D.setStroke(new BasicStroke(grosorLinea));
		// Drawn one pixel short each way because the outline spans width+1 pixels, which keeps the
		// right and bottom edges visible.
		g2D.drawRoundRect(0, 0, getWidth()-1, getHeight()-1, curva, curva);
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2D.setStroke(new BasicStroke(0.0f));
		getParent().repaint();
	}
	public ImageIcon getMage() {
		return mage;
	}
	/**
	 * Asigna el color que tendra el borde de esta forma
	 */
	public void setColorBorder(Color color){ this.clrBorder = color;}
	/**
	 * Asigna el grosor de la linea del borde de esta forma
	 */
	public void setStrokeBorder(float value){ this.grosorLinea = value;}
	/**
	 * Asigna la curvatura de los angulos del borde de esta forma
	 */
	public void setCurveBorder(int curve) { this.curva = curve; }
	/**
	 * Sets only the outline fields and repaints nothing itself; this is separate from
	 * JComponent.setBorder(Border).
	 */
	public void setBorder(Color color,float value,int curve){
		clrBorder = color;
		grosorLinea = value;
		curva = curve;
	}
	public Color getColorBorder(){ return clrBorder;}
	public float getStrokeBorder(){ return grosorLinea;}
	public int getCurveBorder(){ return curva;}
	public void setRolloverPanel(final Color color,final float value,final int curve,final Color colorFondo) {
		final Color clrB;
		final Color clr;
		final float gro;
		final int cur;
		// The resting look is captured here, so call this after the normal border and background
		// are set.
		clrB = getColorBorder();
		clr = getBackground();
		gro = getStrokeBorder();
		cur = getCurveBorder();
		addMouseListener(new MouseListener(){
			@Override
			public void mouseClicked(MouseEvent e) {
				
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				setBackground(colorFondo);
				setBorder(color, value, curve);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				setBackground(clr);
				setBorder(clrB,gro,cur);
			}

			@Override
			public void mousePressed(MouseEvent e) {
				
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				
			}
			
		});
	}
}
