/*
 * Supplies job-title suggestions to an autocomplete field by querying the injected service for
 * each typed text. fetchFilters keeps only titles that have a name, and getText turns a row
 * position into that name for display.
 */
package com.evdedor.android.profile.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.adapters.StringAutoCompleteAdapter;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.profile.model.JobTitle;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Autocomplete suggestions for job titles. evdeDorService is injected in the constructor.
 */
public class JobTitleAutoCompleteAdapter extends StringAutoCompleteAdapter<JobTitle> {

    public JobTitleAutoCompleteAdapter(Context context) {
        super(context);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public List<JobTitle> fetchFilters(String param) {
        List<JobTitle> jobTitles = new ArrayList<>();
        // toBlocking().first() holds the calling thread until the service emits its first
        // response.
        APIResponse<List<JobTitle>> receivedTitles = evdeDorService.getJobTitleSuggestions(param).toBlocking().first();
        // A null response or null results list leaves the returned list empty rather than null.
        List<JobTitle> results = receivedTitles != null ? receivedTitles.getResults() : null;
        if (results != null) {
            for (JobTitle jobTitle : results) {
                // Titles with a null or empty name are dropped so getText never shows a blank
                // suggestion.
                if (!TextUtils.isEmpty(jobTitle.getName())) {
                    jobTitles.add(jobTitle);
                }
            }
        }
        return jobTitles;
    }

    @Override
    protected String getText(int position) {
        String jobTitleName = null;
        try {
            JobTitle jobTitle = getItem(position);
            if (jobTitle != null) {
                jobTitleName = jobTitle.getName();
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getText() in JobTitleAutoCompleteAdapter");
        }

        return jobTitleName;
    }
}
