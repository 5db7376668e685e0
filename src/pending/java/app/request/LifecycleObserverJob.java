package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

/**
 * start and onDispose each pass this object to the lifecycle. j delegates to cancelJob.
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
    this.lifecycle.c(this);
  }

  public void cancelJob()
  {
    Job.DefaultImpls.a(this.job, null, 1, null);
  }

  @Override
  public void j(LifecycleOwner owner)
  {
    this.cancelJob();
  }

  @Override
  public void start()
  {
    this.lifecycle.a(this);
  }
}
