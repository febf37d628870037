// Stand-in for outside code: a job service that can be told to finish a job.
package analytics;

import android.app.job.JobParameters;

public interface JobCallbacks {
    void finishJob(JobParameters params);
}
