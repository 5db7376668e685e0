package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava 2 schedulers the app works on: io (and subscribeScheduler) for network and disk,
 * background for computation such as timers, main (also ui and observeScheduler) for results.
 * Tests can subclass it to run everything on one scheduler.
 */
public class SchedulerProvider {

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler background() {
        return Schedulers.computation();
    }

    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler ui() {
        return main();
    }

    public Scheduler subscribeScheduler() {
        return io();
    }

    public Scheduler observeScheduler() {
        return main();
    }
}
