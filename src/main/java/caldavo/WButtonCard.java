/*
 * Builds a fixed 150 by 200 card: a WButton fills the centre and a black strip along the bottom
 * holds rows of white text added by setValues. The strip has no rows until setValues is called,
 * and the accessors give callers the inner button for listeners, colour or icon.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WButtonCard extends JComponent
{
    private WButton btn=new WButton();
    private JPanel pnlJob=new JPanel();
    public WButtonCard()
    {
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(150, 200));
        
        btn.setPaintClick(false);

        pnlJob.setBackground(Color.black);
        
        add(btn, BorderLayout.CENTER);
        add(pnlJob,BorderLayout.SOUTH);

    }
    public WButton getButtonCard()
    {
        return btn;
    }
    public void setBackgroundButton(Color color)
    {
        btn.setBackground(color);
    }
    public void setIconButton(ImageIcon icon)
    {
        btn.setIcon(icon);
    }
    public void setValues(String[] arg,int size)
    {
        // Sizes the strip to one 20-pixel band per row plus one spare band, so 3 rows give 80
        // pixels. size must not exceed arg.length. Another call adds rows below the old ones but
        // resets the height to fit only the new count.
        pnlJob.setPreferredSize(new Dimension(0,(size+1)*20));

        int tamanio=16;
        
        for (int i = 0; i < size; i++) 
        {
            // The font shrinks by one point per row: row 0 uses 14, row 1 uses 13. Each row is as
            // wide as the card, so the panel's flow layout puts it on its own line.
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
