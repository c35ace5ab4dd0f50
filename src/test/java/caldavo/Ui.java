package caldavo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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

    static <T> T edt(final Callable<T> task) throws Exception {
        final AtomicReference<Object> out = new AtomicReference<>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try { out.set(task.call()); } catch (Throwable t) { out.set(new Box(t)); }
            }
        });
        if (out.get() instanceof Box) throw new RuntimeException(((Box) out.get()).t);
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }

    static void edt(final Runnable task) throws Exception {
        edt(new Callable<Object>() { public Object call() { task.run(); return null; } });
    }

    /** Puts c in a new showing frame and returns the frame. */
    static JFrame show(final JComponent c) throws Exception {
        return edt(new Callable<JFrame>() { public JFrame call() {
            JFrame f = new JFrame();
            f.add(c);
            f.pack();
            f.setVisible(true);
            return f;
        }});
    }

    /** Waits up to ten seconds for a showing window of the type that is not one of the skipped ones. */
    static <T extends Window> T window(Class<T> type, Window... skip) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            next:
            for (Window w : Window.getWindows()) {
                if (!type.isInstance(w) || !w.isShowing()) continue;
                for (Window s : skip) if (s == w) continue next;
                return type.cast(w);
            }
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
    static void click(final AbstractButton b) {
        SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); } });
    }

    /** Runs the task on a helper thread, for a dialog that blocks the caller. */
    static Thread helper(final Callable<?> task) {
        Thread t = new Thread(new Runnable() { public void run() {
            try { task.call(); } catch (Exception e) { e.printStackTrace(); }
        }});
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static class Box { final Throwable t; Box(Throwable t) { this.t = t; } }
}
