/*
 * Binds a coroutine Job to a Lifecycle: after start registers this object, an onDestroy callback
 * cancels the job, while onDispose only unregisters and leaves the job running.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/**
 * start and onDispose each pass this object to the lifecycle. onDestroy delegates to cancelJob.
 */
public final class LifecycleObserverJob implements RequestDelegate
{
  private final Lifecycle lifecycle;
  private final Job job;

  public LifecycleObserverJob(Lifecycle lifecycle, Job job)
  {
    this.lifecycle = lifecycle;
    this.job = job;
  }

  @Override
  public void onDispose()
  {
    this.lifecycle.removeObserver(this);
  }

  public void cancelJob()
  {
    // A null cause makes the job use the default CancellationException.
    this.job.cancel((java.util.concurrent.CancellationException) null);
  }

  @Override
  public void onDestroy(LifecycleOwner owner)
  {
    this.cancelJob();
  }

  @Override
  public void start()
  {
    this.lifecycle.addObserver(this);
  }
}
