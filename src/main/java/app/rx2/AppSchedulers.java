/*
 * Creates the process-wide RxJava 2 schedulers once, when the class is initialized, and hands them
 * out through static accessors. Each scheduler comes from a Callable supplier passed to the
 * matching RxJavaPlugins init hook, so an installed init handler can replace it. Each supplier
 * reads a holder class whose static field builds the library scheduler. Field initializers and the
 * static block run in textual order, so the new-thread scheduler is created before the others.
 */
package app.rx2;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public abstract class AppSchedulers
{

    /**
     * Built from TrampolineSupplier, whose holder creates a library SingleScheduler.
     */
    static final Scheduler singleScheduler;
    /**
     * Taken straight from the library trampoline instance, without going through any plugin init
     * hook.
     */
    static final Scheduler trampolineScheduler;
    static final Scheduler newThreadScheduler = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    static final Scheduler ioScheduler;
    /**
     * Built from ComputationSupplier, whose holder class is named SingleScheduler but creates a
     * library ComputationScheduler.
     */
    static final Scheduler computationScheduler;

    /**
     * io() and computation() return whatever io.reactivex.plugins.RxJavaPlugins gives back for the stored field on each call,
     * while single() returns the field itself.
     */
    public static Scheduler io()
    {
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler computation()
    {
        return io.reactivex.plugins.RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static Scheduler single()
    {
        return singleScheduler;
    }

    static 
    {
        ioScheduler = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new IoSupplier());
        computationScheduler = io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        // The single scheduler is wired through TrampolineSupplier. Go by the holder each supplier
        // reads, not by the supplier names.
        singleScheduler = io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new TrampolineSupplier());
        trampolineScheduler = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
    }

    static final class IoSupplier
        implements Callable
    {

        @Override
        public Scheduler call()
        {
            // The holder's static field is created when the holder is first touched, which happens
            // when this call runs during AppSchedulers initialization.
            return IoScheduler.instance;
        }
    }


    static final class ComputationSupplier
        implements Callable
    {

        @Override
        public Scheduler call()
        {
            return SingleScheduler.instance;
        }
    }


    static final class TrampolineSupplier
        implements Callable
    {

        @Override
        public Scheduler call()
        {
            return TrampolineScheduler.instance;
        }
    }


    static final class NewThreadSupplier
        implements Callable
    {

        @Override
        public Scheduler call()
        {
            return NewThreadScheduler.instance;
        }
    }


    abstract static class TrampolineScheduler
    {

        /**
         * Despite the holder's name, this builds a library SingleScheduler; TrampolineSupplier
         * returns it.
         */
        static final Scheduler instance = new io.reactivex.internal.schedulers.SingleScheduler();

    }


    abstract static class SingleScheduler
    {

        /**
         * Builds a library ComputationScheduler; ComputationSupplier returns it.
         */
        static final Scheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();

    }


    abstract static class IoScheduler
    {

        static final Scheduler instance = new io.reactivex.internal.schedulers.IoScheduler();

    }


    abstract static class NewThreadScheduler
    {

        static final Scheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();

    }

}
