// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
// (Firebase datatransport, not served here): the JobService that uploads queued events. Only its
// type is used (app.perf.DispatchTask kind 5 finishes its job); it is not in the manifest.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
