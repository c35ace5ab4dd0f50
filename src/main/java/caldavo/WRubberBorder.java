/*
 * Paints a Swing border as a 6-pixel frame in one colour, with a solid triangle in the top-right
 * corner and a small six-point mark in a second colour on that triangle. Both colours come from
 * Resource until useColor replaces them. All instances share one 5-pixel Insets.
 */
package caldavo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

public class WRubberBorder extends AbstractBorder {	
	protected static Insets ins;
	private Color clr;
	private Color clr2;
	static {
		ins = new Insets(5, 5, 5, 5);
	}
	public WRubberBorder(){
		clr = Resource.getColorAzulBorder();
		clr2 = Resource.getColorBlanco();
	}
	public void useColor(Color borde,Color paloma){
		clr = borde;
		clr2 = paloma;
	}
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		Graphics2D g2D = (Graphics2D) g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
	
		int grosor = 6;
		g2D.setColor(clr);
		g2D.fillRect(0, 0, width, grosor);
		g2D.fillRect(0, height - grosor, width, grosor);
		g2D.fillRect(0, 0, grosor, height);
		g2D.fillRect(width - grosor, 0, grosor, height);
			int wl = 25;
			int hl = 25;
			// For width 100 at x 0, the triangle is (75,0), (100,0), (100,25), filling the corner.
			int xl = x + width - wl;
			int yl = y;
			int s = 2;
			int xp1[] = new int[] { xl, xl + wl, xl + wl };
			int yp1[] = new int[] { yl, yl, yl + hl };
			Polygon shape1 = new Polygon(xp1, yp1, xp1.length);
			g2D.fill(shape1);

			wl = 10;
			hl = 10;
			xl = x + width - wl;
			yl = y + (hl / 8);
			g2D.setColor(clr2);
			// For the same width, the mark's points are (100,1), (98,1), (95,7), (92,6), (92,9),
			// (95,11).
			int xp[] = new int[] { xl + wl, xl + wl - s, xl + (wl / 2),
					xl + (wl / 4), xl + (wl / 4), xl + (wl / 2) };
			int yp[] = new int[] { yl, yl, yl + hl - (s * 2),
					(yl + hl) - ((hl / 3) + s), (yl + hl) - (hl / 4), yl + hl };
			Polygon shape = new Polygon(xp, yp, xp.length);
			g2D.fill(shape);
	}
	public Insets getBorderInsets(Component c) {
		return ins;
	}

	/**
	 * Copies the shared values into the caller's object, so the caller can change it without
	 * touching the static one.
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		Insets tmpIns = getBorderInsets(c);
		insets.top = tmpIns.top;
		insets.left = tmpIns.left;
		insets.bottom = tmpIns.bottom;
		insets.right = tmpIns.right;
		return insets;
	}
}
