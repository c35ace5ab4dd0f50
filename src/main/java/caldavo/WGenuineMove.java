package caldavo;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Description: movement to all the components
 */
public class WGenuineMove extends Thread {

    /**
     * velo is the pixels moved per frame and tiempo the milliseconds slept between frames. Every
     * loop steps by velo, so velo must be positive or the effects never finish.
     */
    private int velo = 1;
    private int tiempo = 10;
    private JPanel pnl;
    private int anchoCopy = 300;
    private int altoCopy = 300;
    private int limiteMax = 100;
    private int limiteMin = 0;

    /**
     * Si quiere hacer que un panel aparezca como un petalo de flor
     *
     * @param pnlO
     * @param frame
     * @param widthTarjeta
     * @param heightTarjeta
     * @param width
     * @param height
     */
    public void useEffectMosaico(JPanel pnlO, JPanel frame, int widthTarjeta, int heightTarjeta, int width, int height) {
        // Each effect sleeps on the calling thread between frames and returns only when the
        // animation ends.
        pnl = pnlO;
        // Centres the card. With width 400 and a card 100 wide, xi = 150.
        int xi = (width / 2) - (widthTarjeta / 2);
        int yi = (height / 2) - (heightTarjeta / 2);
        int wMax = widthTarjeta * 2;
        pnl.setLocation(xi, yi);
        // Width doubles, but height grows by the same number of pixels, not twice over. A 100x60
        // card with velo 1 takes 101 frames, about 1 s at 10 ms, and ends at 200x160.
        while (widthTarjeta <= wMax) {
            pnl.setLocation(xi, yi);
            pnl.setSize(widthTarjeta, heightTarjeta);
            pnl.repaint();
            // Z-order 0 keeps the growing panel painted above its siblings.
            frame.setComponentZOrder(pnl, 0);
            useTime(tiempo);
            frame.paintComponents(frame.getGraphics());
            widthTarjeta += velo;
            heightTarjeta += velo;
            xi = (width / 2) - (widthTarjeta / 2);
            yi = (height / 2) - (heightTarjeta / 2);
            
        }
    }

    /**
     * Hace que el boton baje 50 pixeles y luego regrese a su posicion original
     *
     * @param frame
     * @param btn
     */
    public void useEffectJump(JPanel frame, JButton btn) {
        int x = btn.getX();//locación actual del boton
        int y = btn.getY();//locación actual del boton
        // yInicio keeps the starting y so the button returns exactly there.
        int yInicio = btn.getY();
        int ya = y + 50;
        while (y < ya) {
            y += velo;
            btn.setLocation(x, y);
            btn.paintImmediately(new Rectangle(50, 50));
            frame.paintComponents(frame.getGraphics());
            useTime(tiempo);
        }
        frame.repaint();
        if (y > 0) {
            while (y > yInicio) {
                y -= velo;
                btn.setLocation(x, y);
                btn.paintImmediately(new Rectangle(50, 50));
                frame.paintComponents(frame.getGraphics());
                useTime(tiempo);
            }
        }
    }

    /**
     * Es limitar el espacio cuando se esta haciendo el efecto. Este metodo se debe llamar antes
     * del efecto avert. y replace por consecuente.
     *
     * @param valueMax
     * @param valueMin
     */
    public void setRank(int valueMax, int valueMin) {
        limiteMax = valueMax;
        limiteMin = valueMin;
    }

    /**
     * recibe los milisegundos de espera que habrá entre cada efecto
     *
     * @param value
     */
    public void setTime(int value) {
        tiempo = value;
    }

    /**
     * cambia la velocidad de cada efecto
     *
     * @param value
     */
    public void setSpeed(int value) {
        velo = value;
    }

    /**
     * Son todas las configuraciones: el limite mayor, el limite menor, la velocidad del efecto y
     * el tiempo de espera en cada efecto
     *
     * @param limiteMayor
     * @param limiteMinimo
     * @param velocidad
     * @param tiempoEspera
     */
    public void setConfiguration(int limiteMayor, int limiteMinimo, int velocidad, int tiempoEspera) {
        limiteMax = limiteMayor;
        limiteMin = limiteMinimo;
        velo = velocidad;
        tiempo = tiempoEspera;
    }

    /**
     * Es el panel que se movera con los efectos avert y replace.
     *
     * @param pnlO
     */
    public void useLoadPetal(JPanel pnlO) {
        pnl = pnlO;
    }

    /**
     * Guarda las medidas de las hojas
     *
     * @param anchoPetalos
     * @param altoPetalos
     */
    public void useCopySizePetal(int anchoPetalos, int altoPetalos) {
        anchoCopy = anchoPetalos;
        altoCopy = altoPetalos;
    }

    /**
     * Desplaza el panel en horizontal desde el limite mayor hasta 0. Por consecuencia el metodo
     * replace debe ser generado
     *
     * @param frame
     */
    public void useEffectAvert(JPanel frame) {
        // This uses up limiteMax itself. With 100 and velo 30 it goes 70, 40, 10, -20, so the last
        // location is x = -20. setRank must be called again before another run.
        while (limiteMax > 0) {
            limiteMax -= velo;
            useTime(tiempo);
            pnl.setLocation(limiteMax, 0);
            frame.paintComponents(frame.getGraphics());
        }
    }

    /**
     * Desplaza el panel hacia arriba hasta alcanzar el limite menor. Hay que recordar que los
     * parametros no deben estar negativos
     *
     * @param frame
     */
    public void useEffectReplace(JPanel frame) {
        // Runs only while limiteMax < limiteMin. With the defaults (100, 0) and no Avert first, it
        // does nothing.
        while (limiteMax < limiteMin) {
            limiteMax += velo;
            useTime(tiempo);
            // The negated value moves the panel upward as limiteMax grows.
            pnl.setLocation(0, -limiteMax);

            frame.paintComponents(frame.getGraphics());

        }
    }

    /**
     * Duerme el hilo actual el tiempo dado en milisegundos
     *
     * @param time
     */
    void useTime(int time) {
        // An interrupt is only printed, so it never stops a running effect.
        try {
            Thread.sleep(time);
        } catch (InterruptedException ie) {
            System.out.println(ie);
        }
    }
}
