package caldavo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * Draws a 2-pixel gradient strip on each enabled side, with alpha taken from glass.
 */
public class RubberBorderCrystal extends AbstractBorder{
	
	
	//instancia
	protected static Insets ins = new Insets(2,2,2,2); // así son siempre
	
	
	//variables
	protected boolean isNORTHBORDER = true;
	protected boolean isSOUTHBORDER = true;
	protected boolean isWESTBORDER = true;
	protected boolean isEASTBORDER = true;
	protected int glass = Resource.getOpacidad();
	
	//constructor
	public RubberBorderCrystal(boolean paintNORTH,boolean paintSOUTH,boolean paintWEST,boolean paintEAST)
	{
		isNORTHBORDER = paintNORTH;
		isSOUTHBORDER = paintSOUTH;
		isWESTBORDER = paintWEST;
		isEASTBORDER = paintEAST;
	}
	
	
	public RubberBorderCrystal()
	{
		isNORTHBORDER = true;
		isSOUTHBORDER = true;
		isWESTBORDER = true;
		isEASTBORDER = true;
	}
	

        /**
         * Controlar el nivel de transparencia del borde
         * @param transparencia es el valor del 0 al 255 
         */
        public void setTransparencia(int transparencia) {
            // The value is divided by 255 at paint time. AlphaComposite rejects alpha outside
            // 0..1, so values outside 0..255 throw when the border paints.
            glass = transparencia;
        }
	
	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,int height) 
	{
		//setear el color
		c.setBackground(null);
		 //ahora  Graphics 2D   
		 Graphics2D g2D = (Graphics2D)g;
		 g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
         
                 //grosor del borde
		 int grosor = 2;
		 //meta color
		 GradientPaint grad  = null;
		 
		 //transparencia
		 g2D.setComposite(AlphaComposite.getInstance( AlphaComposite.SRC_OVER, glass/255f));
		 
		 //obtener el color activo
		 Color primario = Resource.getColorBlancoFocus();
		 Color secundario = c.getBackground();
		 
		 if(isNORTHBORDER)// el norte si se pinta???
		 {
			 
			 // The two halves use opposite gradients across the full width. Each end shows
			 // secundario and the middle shows an even mix of both colours. With an odd width such
			 // as 101, the halves cover 50 plus 51.
			 grad = new  GradientPaint(width,0,primario,0,0,secundario);
			 g2D.setPaint(grad);//pintar
			 g2D.fillRect(0, 0, width/2, grosor);//pintar el border
			 
			 //ahora la otra parte del degradado
			 grad = new GradientPaint(width,0,secundario,0,0,primario);
			 g2D.setPaint(grad);
			 g2D.fillRect(width/2, 0, width-width/2, grosor);//pintar la parte faltante del norte
		 }//final del norte
		 
		 if(isSOUTHBORDER)// el sur
		 {
			 grad = new  GradientPaint(width,0,primario,0,0,secundario);
			 g2D.setPaint(grad);//pintar
			 // height-grosor places the strip inside the 2-pixel bottom inset.
			 g2D.fillRect(0,height-grosor, width/2, grosor);
			 
			 //ahora la otra parte del degradado
			 grad = new GradientPaint(width,0,secundario,0,0,primario);
			 g2D.setPaint(grad);
			 g2D.fillRect(width/2, height-grosor, width-width/2, grosor);//pintar la parte faltante del sur
		 }
		 
		 
		 if(isWESTBORDER)// el oeste
		 {
			 grad = new  GradientPaint(0,height,primario,0,0,secundario);
			 g2D.setPaint(grad);//pintar
			 g2D.fillRect(0, 0, grosor, height/2);
			 
			 //ahora la otra parte del degradado
			 grad = new GradientPaint(0,height,secundario,0,0,primario);
			 g2D.setPaint(grad);
			 g2D.fillRect(0, height/2, grosor, height-height/2);//pintar la parte faltante del oeste
		 }//final del izquierdo
		 
             
		 if(isEASTBORDER)// el este
		 {
			 grad = new  GradientPaint(0,height,primario,0,0,secundario);
			 g2D.setPaint(grad);//pintar
			 g2D.fillRect(width-grosor, 0, grosor, height/2);
			 
			 //ahora la otra parte del degradado
			 grad = new GradientPaint(0,height,secundario,0,0,primario);
			 g2D.setPaint(grad);
			 g2D.fillRect(width-grosor, height/2, grosor, height-height/2);//pintar la parte faltante del este
		 }
		 
		 
		 
		 // Full opacity is restored so later painting with this Graphics is not translucent.
		 g2D.setComposite(AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1));
		
	}

	@Override
	public Insets getBorderInsets(Component c) 
	{
		return ins;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) 
	{
		// Copies into the caller's Insets so the shared static object is not handed out for
		// modification.
		Insets tmpIns = getBorderInsets(c);
		insets.top = tmpIns.top;
		insets.left = tmpIns.left;
		insets.bottom = tmpIns.bottom;
		insets.right = tmpIns.right;
		return insets;
	}

}
