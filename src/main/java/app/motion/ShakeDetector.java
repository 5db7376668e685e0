/*
 * Detects shakes from accelerometer samples. Each sample is marked as shaken when its acceleration
 * magnitude exceeds the threshold, then appended to a ShakeWindow that drops samples older than
 * half a second. When the window spans at least a quarter second and about three quarters of its
 * samples are shaken, the window is emptied and the listener is called once. Window nodes are
 * recycled through an EventPool, so steady sampling does not allocate. start registers for the
 * default accelerometer and stop unregisters, and repeated calls to either change nothing.
 */
package app.motion;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Compared with the sample's magnitude in m/s², which includes gravity, so a device at rest
     * (about 9.8) stays below 13.
     */
    private int threshold = 13;
    private final ShakeWindow window = new ShakeWindow();
    private final ShakeListener listener;

    public interface ShakeListener {
        void onShake();
    }

    /**
     * Singly linked node, moved between the window and the pool through next.
     */
    static class Event {
        long timestamp;
        boolean shaken;
        Event next;
    }

    static class EventPool {
        private Event head;

        /**
         * Pops the head of the free list, or allocates when the list is empty. The fields keep old
         * values, which add overwrites.
         */
        Event obtain() {
            Event result;
            if (head == null) {
                result = new Event();
            } else {
                Event next = head;
                head = next.next;
                result = next;
            }
            return result;
        }

        void recycle(Event event) {
            // Pushes the node onto the free list, so the caller must stop using it.
            event.next = head;
            head = event;
        }
    }

    static class ShakeWindow {
        /**
         * Queue of samples from first to last. count and shakeCount track the total nodes and the
         * shaken nodes in it.
         */
        private Event first;
        private Event last;
        private int count;
        private int shakeCount;
        private final EventPool pool = new EventPool();

        void add(long timestamp, boolean shaken) {
            // Sensor timestamps are in nanoseconds, so this drops samples more than 0.5 s older
            // than the new one before it is appended.
            evictBefore(timestamp - 500000000L);
            Event e = pool.obtain();
            e.timestamp = timestamp;
            e.shaken = shaken;
            e.next = null;
            if (last != null) {
                last.next = e;
            }
            last = e;
            if (first == null) {
                first = e;
            }
            count++;
            if (shaken) {
                shakeCount++;
            }
        }

        void clear() {
            while (first != null) {
                Event next = first.next;
                pool.recycle(first);
                first = next;
            }
            last = null;
            count = 0;
            shakeCount = 0;
        }

        boolean isShakeDetected() {
            Event lastEvent = last;
            if (lastEvent != null && first != null) {
                // elapsed is in nanoseconds, and 250000000 is a quarter second, so a burst shorter
                // than that never fires.
                long elapsed = lastEvent.timestamp - first.timestamp;
                if (elapsed >= 250000000L) {
                    // at least three quarters of the buffered samples must exceed the threshold
                    int shakeThreshold = (count >> 1) + (count >> 2);
                    // The shifts round down, so the share needed is not exactly three quarters:
                    // with count 8 it needs 4 + 2 = 6 shaken, and with count 5 it needs 2 + 1 = 3.
                    if (shakeCount >= shakeThreshold) {
                        return true;
                    }
                }
            }
            return false;
        }

        void evictBefore(long minTimestamp) {
            // Stops once count falls to 3, so at least three samples stay even when they are older
            // than the cutoff.
            while (count >= 4 && first != null && minTimestamp - first.timestamp > 0) {
                Event e = first;
                if (e.shaken) {
                    shakeCount--;
                }
                count--;
                first = e.next;
                if (first == null) {
                    last = null;
                }
                pool.recycle(e);
            }
        }
    }

    public ShakeDetector(ShakeListener shakeListener) {
        this.listener = shakeListener;
    }

    private boolean exceedsThreshold(SensorEvent event) {
        // Takes the x, y and z components and compares the squared length with the squared
        // threshold, avoiding a square root: 13 squared is 169, so a sample of (0, 0, 14) gives
        // 196 and counts as shaken.
        float xSquared = event.values[0];
        float ySquared = event.values[1];
        float zSquared = event.values[2];
        float magnitudeSquared = (xSquared * xSquared) + (ySquared * ySquared) + (zSquared * zSquared);
        if (magnitudeSquared > this.threshold * this.threshold) {
            return true;
        }
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        boolean shaken = exceedsThreshold(sensorEvent);
        long timestamp = sensorEvent.timestamp;
        this.window.add(timestamp, shaken);
        if (this.window.isShakeDetected()) {
            // Clearing on detection means the next shake needs a fresh quarter second of samples,
            // so one shake is reported once.
            this.window.clear();
            this.listener.onShake();
        }
    }

    public boolean start(SensorManager sensorManager) {
        // Already registered: returns true without registering a second time.
        if (this.accelerometer != null) {
            return true;
        }
        // Type 1 is Sensor.TYPE_ACCELEROMETER. The result is null when the device has none, and
        // then nothing is registered and false is returned.
        Sensor sensor = sensorManager.getDefaultSensor(1);
        this.accelerometer = sensor;
        if (sensor != null) {
            this.sensorManager = sensorManager;
            // Delay 0 is SensorManager.SENSOR_DELAY_FASTEST.
            sensorManager.registerListener(this, sensor, 0);
        }
        if (this.accelerometer != null) {
            return true;
        }
        return false;
    }

    public void stop() {
        // Does nothing when not started. Clearing both fields lets start register again later; the
        // window keeps its samples.
        if (this.accelerometer != null) {
            this.sensorManager.unregisterListener(this, this.accelerometer);
            this.sensorManager = null;
            this.accelerometer = null;
        }
    }
}
