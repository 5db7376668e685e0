package app.rx2;

import O5.s_2;

import java.util.concurrent.Callable;

/**
 * Each scheduler field is built once, when the class loads, from a Callable that reads the
 * instance of a holder class.
 */
public abstract class AppSchedulers
{

    static final s_2 singleScheduler;
    static final s_2 trampolineScheduler;
    static final s_2 newThreadScheduler = l6.a_2.h(new NewThreadSupplier());
    static final s_2 ioScheduler;
    static final s_2 computationScheduler;

    /**
     * io() and computation() return whatever l6.a_2 gives back for the stored field on each call,
     * while single() returns the field itself.
     */
    public static s_2 io()
    {
        return l6.a_2.r(ioScheduler);
    }

    public static s_2 computation()
    {
        return l6.a_2.t(computationScheduler);
    }

    public static s_2 single()
    {
        return singleScheduler;
    }

    static 
    {
        ioScheduler = l6.a_2.e(new IoSupplier());
        computationScheduler = l6.a_2.f(new ComputationSupplier());
        singleScheduler = f6.n_2.g();
        trampolineScheduler = l6.a_2.g(new TrampolineSupplier());
    }

    static final class IoSupplier
        implements Callable
    {

        @Override
        public s_2 call()
        {
            return IoScheduler.instance;
        }
    }


    static final class ComputationSupplier
        implements Callable
    {

        @Override
        public s_2 call()
        {
            return SingleScheduler.instance;
        }
    }


    static final class TrampolineSupplier
        implements Callable
    {

        @Override
        public s_2 call()
        {
            return TrampolineScheduler.instance;
        }
    }


    static final class NewThreadSupplier
        implements Callable
    {

        @Override
        public s_2 call()
        {
            return NewThreadScheduler.instance;
        }
    }


    /**
     * A holder's instance is created only when its class is first used, which happens when the
     * matching supplier's call() runs.
     */
    abstract static class TrampolineScheduler
    {

        static final s_2 instance = new f6.e_2();

    }


    abstract static class SingleScheduler
    {

        static final s_2 instance = new f6.d_2();

    }


    abstract static class IoScheduler
    {

        static final s_2 instance = new f6.b_2();

    }


    abstract static class NewThreadScheduler
    {

        static final s_2 instance = new f6.m_2();

    }

}
