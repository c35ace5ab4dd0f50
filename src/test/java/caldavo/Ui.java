package caldavo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Drives Swing controls as a user would: on the event thread, finding windows and buttons. */
class Ui {

    static <T> T edt(Callable<T> task) throws Exception {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try { out.set(task.call()); } catch (Throwable t) { error.set(t); }
        });
        if (error.get() instanceof Error) throw (Error) error.get();
        if (error.get() != null) throw new RuntimeException(error.get());
        return out.get();
    }

    interface Action { void run() throws Exception; }

    static void edt(Action task) throws Exception {
        edt(() -> { task.run(); return null; });
    }

    /** Puts c in a new showing frame and returns the frame. */
    static JFrame show(JComponent c) throws Exception {
        return edt(() -> {
            JFrame f = new JFrame();
            f.add(c);
            f.pack();
            f.setVisible(true);
            return f;
        });
    }

    /** Waits up to ten seconds for a showing window of the type. */
    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) out.add(type.cast(c));
            if (c instanceof Container) out.addAll(all((Container) c, type));
        }
        return out;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class)) if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    /** Clicks the button on the event thread without waiting, as a modal dialog may block there. */
    static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Runs the task on a helper thread, for a dialog that blocks the caller. */
    static void helper(Action task) {
        Thread t = new Thread(() -> {
            try { task.run(); } catch (Exception e) { e.printStackTrace(); }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Reads a private field of the control, for the parts a user sees but the API does not name. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
