// Stand-in for outside code: the measurement job service of the job scheduler.
package analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class MeasurementJobService extends JobService implements JobCallbacks {
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void finishJob(JobParameters params) {
        jobFinished(params, false);
    }
}
