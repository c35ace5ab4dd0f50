/*
 * Lays out a bar chart viewer: a WSanePlot in a scroll pane in the center, a vertical zoom slider
 * on the east, a title label north, an ordinate label south, and a west column with scale and zoom
 * combo boxes above the abscissa label. Moving the slider sets the plot's cell size and grows its
 * preferred size so the scroll pane can scroll over it. The scale box sets how many units one cell
 * height stands for, while the zoom box only changes the slider's maximum. The values array passed
 * in goes to the plot as is and also fixes how many colors are generated.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WSane extends WPanel implements ChangeListener,ItemListener{
	private WSanePlot grafica =new WSanePlot();
	private JSlider sld =new JSlider();
	private JScrollPane scroll ;
	private JLabel lblTitulo=new JLabel(" Titulo"),lblCoordenadaX=new JLabel(" Coordenada X"),lblCoordenadaY=new JLabel(" Coordenada Y");
	/**
	 * Slider bounds kept here as well; setZoomValue rewrites these together with the slider
	 * itself.
	 */
	private int max=100,min=0;
	/**
	 * Pixels of plot size per slider unit: stateChanged sets the plot's preferred width and height
	 * to slider value times this, so value 30 with 100 gives 3000 by 3000 pixels.
	 */
	private int expansion=100;
	private JPanel pnl= new JPanel();
	private JComboBox cbbEscala,cbbZoom;

	public WSane(int []valores){
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(700, 400));
		String []escala={"1","10","100","1000","10000"};
		String []zoom={"10","100","1000"};
		cbbEscala=new JComboBox(escala);
		cbbZoom=new JComboBox(zoom);
		cbbEscala.setPreferredSize(new Dimension(75, 30));
		cbbZoom.setPreferredSize(new Dimension(75, 30));
		// Defaults are selected before the listeners are added, so these selections fire no item
		// event; the setScale(100) below keeps the plot in step with the "100" shown.
		cbbEscala.setSelectedItem("100");
		cbbZoom.setSelectedItem("100");
		cbbEscala.addItemListener(this);
		cbbZoom.addItemListener(this);
		
		
		grafica.setBackground(Color.white);
		grafica.setScale(100);
		grafica.setValue(valores);	
		// The color array is sized to the value count because painting takes one color per value;
		// fewer colors would throw ArrayIndexOutOfBoundsException. A null array fails here at
		// valores.length.
		grafica.setColorGenerate(valores.length, WSanePlot.ALEATORIO);
		scroll= new JScrollPane(grafica, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.setBorder(null);
		lblTitulo.setFont(Resource.getFontGeneral(30));
		lblCoordenadaX.setFont(Resource.getFontGeneral(16));
		lblCoordenadaY.setFont(Resource.getFontGeneral(16));
		sld.setOpaque(false);
		sld.setMaximum(max);
		sld.setMinimum(min);
		sld.setPaintTicks(true);
		sld.setPaintTrack(true);
		sld.setPaintLabels(true);
		sld.addChangeListener(this);
		sld.setSnapToTicks(true);
		sld.setMajorTickSpacing(10);
		sld.setOrientation(JSlider.VERTICAL);
		// An 80-pixel preferred width in the west region makes this panel's flow layout wrap its
		// labels and combo boxes into a single column.
		pnl.setPreferredSize(new Dimension(80, 0));
		pnl.setOpaque(false);
		JSeparator spt=new JSeparator();spt.setOrientation(JSeparator.HORIZONTAL);
		pnl.add(new JLabel("Escala:"));pnl.add(cbbEscala);pnl.add(spt);
		pnl.add(new JLabel("Zoom:"));pnl.add(cbbZoom);
		pnl.add(new JLabel(" "));pnl.add(new JLabel(" "));
		pnl.add(lblCoordenadaX);
		add(scroll,BorderLayout.CENTER);
		add(sld,BorderLayout.EAST);add(lblTitulo,BorderLayout.NORTH);
		add(pnl,BorderLayout.WEST);
		add(lblCoordenadaY,BorderLayout.SOUTH);
	}
	private void setSizePlane(int value) {
		grafica.setSizePlane(value);
	}
	private void setScale(int value) {
		grafica.setScale(value);
	}
	private void setColorGenerate(int value ,int tipo) {
		grafica.setColorGenerate(value,tipo);
	}
	/**
	 * Sets the slider range and the size multiplier used by stateChanged; if the slider's current
	 * value falls outside the new range, the slider clamps it and fires stateChanged.
	 */
	private void setZoomValue(int value,int value2,int expansion) {
		min=value;
		max=value2;
		sld.setMaximum(max);
		sld.setMinimum(min);
		this.expansion=expansion;
	}
	/**
	 * Raises the slider maximum and the size multiplier to the same value and sets how many grid
	 * lines the plot draws.
	 */
	private void setZoom(int value) {
		sld.setMaximum(value);
		this.expansion=value;
		grafica.setSizePlane(value);
	
	}
	private void setExpansion(int value) {
		this.expansion=value;
	}
	public void setTitle(String value) {
		lblTitulo.setText(value);
		lblTitulo.setHorizontalAlignment(JLabel.CENTER);
		// The north region stretches the label across the full width and ignores the zero
		// preferred width; only the 50-pixel height counts.
		lblTitulo.setPreferredSize(new Dimension(0, 50));
	}
	public void setTextOrdinate(String value) {
		lblCoordenadaY.setText(value);
		lblCoordenadaY.setHorizontalAlignment(JLabel.CENTER);
		lblCoordenadaY.setPreferredSize(new Dimension(0, 30));
	}
	public void setTextAbscisa(String value) {
		lblCoordenadaX.setText(value);
		
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if(e.getSource()==sld){
		// The slider value becomes the cell size in pixels and, times expansion, the plot's
		// preferred size; updateUI reinstalls the look and feel delegate, which revalidates and
		// repaints, so the scroll pane picks up the new size.
		grafica.setZoom(sld.getValue());
		grafica.setPreferredSize(new Dimension(sld.getValue()*expansion,sld.getValue()*expansion));
		grafica.updateUI();
		}
		
	}
	public void setPaintText(String []textos){
		grafica.setPaintText(textos);
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Item events fire for both the deselected and the selected item, and each branch reads
		// the current selection, so the same value is applied twice with the same result.
		if(e.getSource()==cbbEscala){
			if(cbbEscala.getSelectedItem().equals("1")){grafica.setScale(1);}
			if(cbbEscala.getSelectedItem().equals("10")){grafica.setScale(10);}
			if(cbbEscala.getSelectedItem().equals("100")){grafica.setScale(100);}
			if(cbbEscala.getSelectedItem().equals("1000")){grafica.setScale(1000);}
			if(cbbEscala.getSelectedItem().equals("10000")){grafica.setScale(10000);}
			grafica.repaint();
		}
		if(e.getSource()==cbbZoom){
			// Lowering the maximum below the slider's current value clamps the value, which fires
			// stateChanged and shrinks the plot; going from 100 to 10 with the slider at 50 leaves
			// it at 10.
			if(cbbZoom.getSelectedItem().equals("10")){sld.setMaximum(10);}
			if(cbbZoom.getSelectedItem().equals("100")){sld.setMaximum(100);}
			if(cbbZoom.getSelectedItem().equals("1000")){sld.setMaximum(1000);}
			
		}
		
	}
}
