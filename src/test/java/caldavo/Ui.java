package caldavo;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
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

    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        return window(type, w -> true);
    }

    /** Waits up to ten seconds for a showing window of the type that passes the check. */
    static <T extends Window> T window(Class<T> type, Predicate<T> which) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && which.test(type.cast(w))) return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /** Dismisses the next count message dialogs on a helper thread; their messages come in order. */
    static BlockingQueue<String> messages(int count) {
        BlockingQueue<String> out = new LinkedBlockingQueue<>();
        helper(() -> {
            for (int i = 0; i < count; i++) {
                JDialog d = window(JDialog.class, w -> !all(w, JOptionPane.class).isEmpty());
                JOptionPane pane = all(d, JOptionPane.class).get(0);
                click(all(pane, JButton.class).get(0));
                while (d.isShowing()) Thread.sleep(20);
                out.add(String.valueOf(pane.getMessage()));
            }
        });
        return out;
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

    /** Tells the component's focus listeners that it gained or lost the focus. */
    static void focus(Component c, boolean gained) {
        FocusEvent e = new FocusEvent(c, gained ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
        for (FocusListener l : c.getFocusListeners()) if (gained) l.focusGained(e); else l.focusLost(e);
    }

    /** Sends the component a mouse event of the given kind and button, one click, at (1, 1). */
    static void mouse(Component c, int id, int button) {
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, button));
    }

    /** Types the text into the component, key by key. */
    static void type(Component c, String text) {
        for (char ch : text.toCharArray())
            KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(c,
                    new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
    }

    /** Reads a private field of the control, for the parts a user sees but the API does not name. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
