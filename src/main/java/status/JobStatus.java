package status;

/**
 * Whether one SDK job is running, so overlapping starts can be skipped.
 */
public class JobStatus {
    private boolean running;
    private long startedAt;

    /** false when the job was already running. */
    public synchronized boolean start(long now) {
        if (running) {
            return false;
        }
        running = true;
        startedAt = now;
        return true;
    }

    public synchronized void finish() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized long getStartedAt() {
        return startedAt;
    }
}
