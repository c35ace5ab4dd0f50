/*
 * Wraps a JButton with a WRubberBorder in a 100 by 150 panel and makes it a two-state toggle shown
 * only through border colours, with an optional strip of white text rows below. isClick holds the
 * state: true gives the idle blue border, false the black and white one. Clicks flip the state
 * when isPaintClick is set, and setState sets it directly. The mouse handlers change the colours
 * while hovering and put back the colours of the current state on exit.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WCardButton extends JPanel implements MouseListener,ActionListener
{
     /**
      * True means not selected; setState(true) stores false.
      */
     private boolean isClick=true;
     private WRubberBorder borde=new WRubberBorder();
     /**
      * When false, clicks leave isClick and the border unchanged.
      */
     private boolean isPaintClick=true;
     
     private JButton btn=new JButton();
     private JPanel pnlJob=new JPanel();
    public WCardButton() 
    {
        useIniciar("");
    }
    public WCardButton(String arg)
    {
        useIniciar(arg);
    }
    /**
     * Both constructors call it so the setup lives in one place.
     */
    private void useIniciar(String arg)
    {
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(100, 150));
        
        btn.setText(arg);
        btn.setBorder(borde);

        borde.useColor(Resource.getColorAzulBorder(),Resource.getColorAzulBorder());
      
        btn.addMouseListener(this);
        btn.addActionListener(this);

        btn.setHorizontalTextPosition(JButton.CENTER);
        btn.setVerticalTextPosition(JButton.BOTTOM);
        
        pnlJob.setOpaque(false);
        // Zero height hides the text strip until setValues sizes it.
        pnlJob.setPreferredSize(new Dimension(0,0));
        
        add(btn,BorderLayout.CENTER);
        add(pnlJob,BorderLayout.SOUTH);
    }

    public void setText(String arg)
    {
        btn.setText(arg);
    }
    public void setIcon(ImageIcon icon)
    {
        btn.setIcon(icon);
    }
    public void setRolloverIcon(ImageIcon icon)
    {
        btn.setRolloverIcon(icon);
    }
    public void setPressedIcon(ImageIcon icon)
    {
        btn.setPressedIcon(icon);
    }
    public void setBackgroundCardButton(Color color)
    {
        btn.setBackground(color);
    }
    public JButton getButton()
    {
        return btn;
    }
    public void setBorderColor(Color clr1,Color clr2)
    {
        borde.useColor(clr1, clr2);
    }
    /**
     * Passing true selects the card, so getState returns false afterwards.
     */
    public void setState(boolean active)
    {
            if(active)
            {
                isClick=false;
                
                borde.useColor(Color.black, Color.white);
            }
            else
            {
                isClick=true;
                
                borde.useColor(Resource.getColorAzulBorder(), Resource.getColorAzulBorder());
            }
        // Repaints both the panel and the button so the border change shows at once.
        repaint();
        btn.repaint();
    }
    /**
     * Fixed numbers, not read from the current size.
     */
    public int getWidthButton()
    {
        return 75;
    }
    public int getHeightButton()
    {
        return 100;
    }
    /**
     * Returns isClick, which is true when idle and false when selected.
     */
    public boolean getState()
    {
        return isClick;
    }    
    @Override
    public void mouseClicked(MouseEvent mo) 
    {
       
    }
    @Override
    public void mouseEntered(MouseEvent mo) 
    {
        // Hover colours apply in either state; mouseExited puts the state's colours back.
        borde.useColor(Resource.getColorAzulSeleccion(), Color.white);  
    }
    @Override
    public void mouseExited(MouseEvent mo) 
    {
        if(isClick)
        {
            borde.useColor(Resource.getColorAzulBorder(), Resource.getColorAzulBorder());  
        }else
        {
            borde.useColor(Color.black, Color.white);  
        }
    }
    @Override
    public void mousePressed(MouseEvent mo) {
       
    }
    @Override
    public void mouseReleased(MouseEvent mo) {
       
    }
    public void setPaintClick(boolean paint)
    {
        isPaintClick=paint;
    }
    @Override
    public void actionPerformed(ActionEvent ae) 
    {
            // Flips the state on each click.
            if(isPaintClick)
            {
                    if(isClick)
                    {
                        isClick=false;

                        borde.useColor(Color.black, Color.white);
                    }
                    else
                    {
                        isClick=true;

                        borde.useColor(Resource.getColorAzulBorder(), Resource.getColorAzulBorder());
                    }
            }
    }
    public void setValues(String[] arg,int size)
    {
        // One 20-pixel band per row plus a spare one, so 2 rows give 60 pixels. size must not
        // exceed arg.length.
        pnlJob.setPreferredSize(new Dimension(0,(size+1)*20));

        int tamanio=16;
        
        for (int i = 0; i < size; i++) 
        {
            // Row i uses font size 14 minus i. Each row is as wide as this panel's preferred
            // width, which is 100 unless changed.
            addLabelSwab(arg[i], tamanio-(i+2) , getPreferredSize().width, 15, pnlJob);
        }
    }
    private void addLabelSwab(String title,int sizeText,int width,int height,JComponent parent)
    {
        JPanel pnl=new JPanel();
        pnl.setOpaque(false);
        pnl.setLayout(new BorderLayout());
        pnl.setPreferredSize(new Dimension(width, height));

        JLabel lbl=new JLabel(" "+title);
        lbl.setForeground(Resource.getColorBlanco());
        lbl.setFont(Resource.getFontGeneral(sizeText));
        pnl.add(lbl);
        
        parent.add(pnl);
    }
    
}
