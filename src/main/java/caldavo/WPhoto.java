/*
 * Lets the user pick an image with a file chooser and copy it into a destination folder. The west
 * button opens the chooser and, when the name's extension is in the accepted list, shows the image
 * on itself; the two read-only fields then show the source and destination paths. The east button
 * copies the selected file to the destination, after which a new pick is needed. The folder
 * defaults to the working directory's Mages folder unless setDestinationFile gives another.
 */
package caldavo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WPhoto extends WPanel implements ActionListener,MouseListener{
	private WButton btn;
	private JPanel pnl;
	private JTextField txtO,txtD;
	private JLabel lblOrigen,lblDestino;
	private String rao,rad;
	private String radAux,raoAux;
	private String nombreArchivo;
	private JButton btnSave;
	private boolean isValidate;
	/**
	 * Compared case-sensitively, so both cases are listed; a name ending in .Png matches neither.
	 */
	private String ext[] = {"png","jpg","jpeg","gif","JPG","JPEG","GIF","PNG"};
	public WPhoto(){
		btn = new WButton();
		pnl = new JPanel();
		txtO = new JTextField(" Esperando...",10);
		txtD = new JTextField(" Esperando...",10);
		lblOrigen = new JLabel(" Origen:");
		lblDestino = new JLabel (" Destino:");
		rao = "nulo";
		rad = "nulo";
		radAux = "";
		raoAux = "";
		nombreArchivo = "";
		btnSave = new JButton();
		isValidate = false;
		pnl.setOpaque(false);
		btnSave.setIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_23.png")));
		btnSave.setRolloverIcon(new ImageIcon(getClass().getResource("/Mages/warevalid_24.png")));
		Resource.useButtonFaster(btnSave);
		setBorder(Resource.getColorAzulTransparente(), 1f, 20);
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(300,150));
		btn.setPreferredSize(new Dimension(110,0));
		btn.setPaintClick(false);
		btn.addActionListener(this);
		btnSave.addActionListener(this);
		btn.addMouseListener(this);
		this.addMouseListener(this);
		txtO.setEditable(false);
		txtD.setEditable(false);
		pnl.setLayout(new GridLayout(5,1));
		pnl.add(lblOrigen);
		pnl.add(txtO);
		pnl.add(lblDestino);
		pnl.add(txtD);
		this.add(btn,BorderLayout.WEST);
		this.add(pnl,BorderLayout.CENTER);
		this.add(btnSave,BorderLayout.EAST);
		// Sets rad and radAux to the default folder, so a save has a destination before any other
		// call to setDestinationFile.
		setDestinationFile(null);
	}
	public void setExtensionChange(String arg[]){
		ext=arg;
	}
	/**
	 * The chosen file name is appended to this path with no separator added, so the path needs a
	 * trailing one: "out" plus "cat.png" gives "outcat.png".
	 */
	public void setDestinationFile(String arg){
		if (arg == null) {
			rad = System.getProperty("user.dir") + "/Mages/";
			radAux = rad;
		} else {
			arg = Resource.useSpaceQuit(arg);
			if (arg.equals("")) {
				rad = System.getProperty("user.dir") + "/Mages/";
				radAux = rad;
			} else {
				rad = arg;
				radAux = rad;
			}
		}
	}
	@Override
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == btn) {
			JFileChooser fch= new JFileChooser();
			fch.showOpenDialog(this);
			// A cancelled chooser skips this block and keeps the previous selection and validity;
			// only the two fields are rewritten.
			if(fch.getSelectedFile() != null) {
				rao = fch.getSelectedFile().getPath();
				nombreArchivo = fch.getSelectedFile().getName();
				int indicePunto = 0;
				// Keeps the index of the last dot: for "a.b.png" that is 3, so the extension is
				// "png". With no dot the index stays 0 and the extension is the name without its
				// first character.
				for (int i = 0; i < nombreArchivo.length(); i++) {
					if(nombreArchivo.charAt(i) == '.') {
						indicePunto = i;
						
					}
				}
				int indiceSeparador = 0;
				// The last / or \ splits off the source folder: "/home/u/cat.png" gives "/home/u",
				// without the trailing separator.
				for (int i = 0; i < rao.length(); i++) {
					if(rao.charAt(i) == '/' || rao.charAt(i) == '\\' ) {
						indiceSeparador = i;
					}
				}
				rad = radAux + nombreArchivo;
				String extension = nombreArchivo.substring(indicePunto + 1,nombreArchivo.length());
				raoAux = rao.substring(0,indiceSeparador);
				int busqueda = 0;
				for (int i = 0; i < ext.length; i++) {
					if (extension.equals(ext[i])) {
						isValidate=true;
						btn.setIcon(new ImageIcon(rao));
						// Setting i to the array length ends the loop after the first match, so
						// busqueda is either 0 or 1.
						i = ext.length;
						busqueda++;
					}
				}
				if(busqueda == 0) {
					JOptionPane.showMessageDialog(null,"oU...! El archivo seleccionado no es valido\nSeleccione una imagen....");
					rao = "Esperando...";
					rad = "Esperando...";
					isValidate = false;
				}
			}
			txtO.setText(" "+rao);
			txtD.setText(" "+rad);
		}
		if (ae.getSource() == btnSave) {
			if (isValidate) {
				try {
					// Creates the destination folder only when the target isn't already a file, so
					// overwriting an existing image skips mkdirs.
					if (!new File(rad).isFile()) {
						new File(radAux).mkdirs();
					}
					Resource.useCopyFile(new File(rao), new File(rad));
					JOptionPane.showMessageDialog(null, "Listo...!");
					// rad goes back to the bare folder, which is what getFileOutput then reports.
					rad = radAux;
					nombreArchivo = "";
					// A saved image needs a fresh selection before the next save.
					isValidate = false;
				} catch (FileNotFoundException e) {
					// A failed copy keeps the selection, so the save can be tried again.
					JOptionPane.showMessageDialog(null, "Perdon no se guardo nada\n" + e.getMessage());
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null, "Perdon no se guardo nada\n" + e.getMessage());
				}
			} else {
				JOptionPane.showMessageDialog(null, "Perdon no se guardo nada\nIntente con otra imagen....");
			}
		}
	}
	@Override
	public void mouseClicked(MouseEvent ae) {
		
	}
	@Override
	public void mouseEntered(MouseEvent ae) {
		
	}
	@Override
	public void mouseExited(MouseEvent arg0) {
		
	}
	@Override
	public void mousePressed(MouseEvent arg0) {
		
	}
	@Override
	public void mouseReleased(MouseEvent arg0) {
		
	}
	public String getNameImagen(){
		return nombreArchivo;
	}
	public String getFileInput(){
		return rao;
	}
	public String getFileOutput(){
		return rad;
	}
	public JButton getButtonSave(){
		return btnSave;
	}
	public String getDirectoryFileInput(){
		return raoAux;
	}
	public String getDirectoryFileOutput(){
		return radAux;
	}
}
