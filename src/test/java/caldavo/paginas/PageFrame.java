package caldavo.paginas;

import javax.swing.JFrame;

/** A caller's own frame class, outside the library's package: setExplorerPage finds pages beside it. */
public class PageFrame extends JFrame {}
