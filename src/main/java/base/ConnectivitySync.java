package base;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that waits for the internet: listeners added here are told, on the thread that reports it,
 * each time a connectivity receiver (ErpUpdateReceiver) sees the device online again.
 */
public class ConnectivitySync {

    public interface ConnectivityListener {
        void onConnected();
    }

    private static final List<ConnectivityListener> listeners = new ArrayList<>();

    public static synchronized void addListener(ConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * The device is online: every listener added is told, in the order added. A listener may
     * remove itself while being told.
     */
    public static void onConnected() {
        List<ConnectivityListener> copy;
        synchronized (ConnectivitySync.class) {
            copy = new ArrayList<>(listeners);
        }
        for (ConnectivityListener listener : copy) {
            listener.onConnected();
        }
    }
}
