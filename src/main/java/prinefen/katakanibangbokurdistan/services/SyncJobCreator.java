package prinefen.katakanibangbokurdistan.services;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * A creator for the job library whose create returns null for every tag.
 */
class SyncJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        return null;
    }
}
