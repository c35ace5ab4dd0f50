/*
 * Paints a bar chart on a grid: each paint recomputes the origin from the panel height and margin,
 * draws grid lines and axis labels, writes caption texts under the first bars, then fills one bar
 * per value. Bar i has the cell width and a height of values[i] times the cell height divided by
 * scale, in color clr[i], so the color array must be at least as long as the values array. The
 * setters only store state; setZoom is the only one that repaints, so callers repaint after the
 * others.
 */
package caldavo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Random;

import javax.swing.JPanel;

class WSanePlot   extends JPanel{
	/**
	 * originX, originY, stepX and tickStep are recomputed at the start of every paint from tab and
	 * cellWidth.
	 */
	private int  originX = 50, //Origen del eje de coordenadas en X
    originY =  500, //Origen del eje de coordenadas en Y
    cellWidth  = 100, //Anchura de una celda en pixels
    cellHeight = 100, //Altura de una celda en pixels
    stepX      = 100,
    tickStep   = 10 ,//Separación en pixels entre marcas del eje
    tickLength = 10 , //Longitud en pixels de las marcas
    axisLength = 900, //Longitud de los ejes en pixels
    offsetH    = 0  ,
    scale   = 10,
    plane=1000;
    /**
     * Default data and a thirteen-color default palette let painting work before setValue or a
     * color setter is called; more than thirteen values with this palette would index past clr.
     */
    private int[] values= {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	private Color [] clr= {Color.black,Color.blue,Color.cyan,Color.darkGray,Color.gray,Color.green,Color.lightGray,Color.magenta,Color.orange,Color.pink,Color.red,Color.yellow,Color.white};

	/**
	 * Only ALEATORIO is static; the other mode numbers are instance fields, and all five match the
	 * cases in setColorGenerate.
	 */
	public static int  ALEATORIO=0;
	public  int  CYAN=1;
	public  int  GRIS=2;
	public  int  AZUL=3;
	public  int  VERDE=4;
	/**
	 * Margin in pixels between the origin and the panel's left and bottom edges.
	 */
	private int tab=100;
	private String [] textos={".",".","."};
    public WSanePlot(){
    	setPreferredSize(new Dimension(900, 300));
	    }
	    public void setPaintText(String []textos){
	    	this.textos=textos;
	    }
	    /**
	     * Overrides paint rather than paintComponent and clears the whole area with the background
	     * color itself.
	     */
	    public void paint(Graphics g){
	        Graphics2D g2D=(Graphics2D)g;
	        g2D.setColor(getBackground());
	        g2D.fillRect(0, 0, getWidth(), getHeight()); 	
	    	originX=tab;
	    	// Example: a 400-pixel-high panel with tab 100 puts the origin at (100, 300);
	    	// cellWidth 100 then gives minor ticks every 10 pixels.
	    	originY =  getHeight()-tab;
	    	stepX=cellWidth;
	    	tickStep   =  cellWidth/10;
	    	
	        g2D.setColor(Color.GRAY);
	        g2D.drawRect(originX, originY-cellHeight, cellWidth, cellHeight);
	       	// Draws plane grid rows and columns cellWidth apart, labeled i*scale, plus minor ticks
	       	// tickStep apart labeled i; with the default plane of 1000 most of these fall outside
	       	// the panel.
	       	for(int i = 0;i < plane;++i)
	        {
	       		g2D.setColor(Color.LIGHT_GRAY);
	       		
	       		g2D.drawLine(originX, originY - i * stepX,originX+axisLength*2, originY - i * stepX);
	       		g2D.drawLine(originX+stepX*i, originY,originX + stepX * i, originY-axisLength);
	       		g2D.setColor(Color.black);
	       		g2D.drawString(i*scale+"",originX - tickLength * 6, originY - stepX * i);
	       		g2D.drawString(i*scale+"",originX + stepX * i, originY + tickLength * 6);
	       		g2D.setColor(Color.gray);
	       		g2D.drawString(i+"",originX - tickLength * 2, originY - tickStep * i);
	       		g2D.drawString(i+"",originX + tickStep * i, originY + tickLength * 2);
	       	    g2D.setColor(Color.black);
	       		g2D.drawLine(originX - tickLength / 2, originY - tickStep * i,originX + tickLength / 2, originY - tickStep * i);
	       		g2D.drawLine(originX + tickStep * i, originY + tickLength/ 2,originX + tickStep * i, (originY + tickLength / 2 - tickLength));
	        }
        for (int i = 0; i < textos.length; i++) {
        	g2D.setColor(Color.DARK_GRAY);
		// Text i goes under bar i.
	       	g2D.drawString(textos[i]+"",originX + stepX * i, originY + tickLength * 9);
		}
		       
        int n = values.length;
        for(int i = 0;i < n;++i){
        	g2D.setColor(clr[i]);
        	 //Determinar color
            g2D.fillRect(originX + i *stepX,originY - (values[i]*  cellHeight) / scale, stepX,(values[i] * cellHeight) / scale);
            g2D.setColor(Color.PINK);
            // The value is written 5 pixels above the bar top, starting at the middle of the bar's
            // cell.
            g2D.drawString(values[i]+"",originX + stepX *i+cellWidth/2,originY - (values[i]*  cellHeight) / scale-5);
            
        }

	    	
	    }


		public void setSizePlane(int value) {
			plane=value;
		}
		public void setTabulator(int value) {
			tab=value;
		}
	    /**
	     * Sets both cell dimensions, which drive grid spacing, bar width and bar height, then
	     * repaints.
	     */
	    public void setZoom(int value){
	    	cellWidth=value;
	    	cellHeight=value;
	    	repaint();
	    	
	    }
	    /**
	     * Builds cant colors, color at even indexes and color2 at odd ones.
	     */
	    public void setColor(int cant,Color color,Color color2){
	    	clr=new Color[cant];
	    	for(int i=0;i<cant;i++){
	    		if(i%2==0){
	    		clr[i]=color;}
	    		else{ clr[i]=color2;
	    		}
	    	}  	
	    }
	    /**
	     * Channels in modes 1 to 4 come from i, so the Color constructor throws
	     * IllegalArgumentException once one leaves 0..255: above 206 colors for mode 2 and above
	     * 256 for modes 1, 3 and 4. Random channels use nextInt(255), 0 to 254, and unknown modes
	     * act like mode 0.
	     */
	    public void setColorGenerate(int cant,int tipo){
	    	clr=new Color[cant];
	    	Random rnd=new Random();
	    	
	    	switch (tipo) {
			case 0:
				for(int i=0;i<cant;i++){
					clr[i]=new Color(rnd.nextInt(255),rnd.nextInt(255),rnd.nextInt(255));  	
				}
				break;
			case 1:
				for(int i=0;i<cant;i++){
					clr[i]=new Color(i, 255-i, 255-i);  	
				}
				break;
			case 2:
				for(int i=0;i<cant;i++){
					clr[i]=new Color(50+i, 50+i, 50+i);  	
				}
				break;
			case 3:
				for(int i=0;i<cant;i++){
					clr[i]=new Color( i, i, 255-i);  	
				}
				break;
			case 4:
				for(int i=0;i<cant;i++){
					clr[i]=new Color(50, 255-i, 3);  	
				}
				break;
			default:
					for(int i=0;i<cant;i++){
						clr[i]=new Color(rnd.nextInt(255),rnd.nextInt(255),rnd.nextInt(255));  	
					}
				break;
			}
	    }
	    public void setColor(Color []value){
	    	clr=value;  	
	    }
	    public void setValue(int []value){
	    	this.values=value;
	 
	    }
	    public void setScale(int value){
	    	this.scale=value;
	 
	    }
}
