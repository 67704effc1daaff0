/*
 * Supplies skill suggestions to an autocomplete field by querying the injected service for each
 * typed text. fetchFilters keeps only skills that have a name. getText and getItemId map a row
 * position to that skill's name and id, falling back to null and -1 when the row is missing.
 */
package com.evdedor.android.profile.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.adapters.StringAutoCompleteAdapter;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.profile.model.Skill;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Autocomplete suggestions for skills. evdeDorService is injected in the constructor.
 */
public class SkillsAutoCompleteAdapter extends StringAutoCompleteAdapter<Skill> {

    public SkillsAutoCompleteAdapter(Context context) {
        super(context);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public List<Skill> fetchFilters(String param) {
        List<Skill> skills = new ArrayList<>();
        // toBlocking().first() holds the calling thread until the service emits its first
        // response.
        APIResponse<List<Skill>> receivedSkills = evdeDorService.getSkillsAutocomplete(param).toBlocking().first();
        // A null response or null results list leaves the returned list empty rather than null.
        List<Skill> results = receivedSkills != null ? receivedSkills.getResults() : null;
        if (results != null) {
            for (Skill skill : results) {
                // Skills with a null or empty name are dropped so every suggestion has text to
                // show.
                if (!TextUtils.isEmpty(skill.getName())) {
                    skills.add(skill);
                }
            }
        }
        return skills;
    }

    @Override
    protected String getText(int position) {
        String skillName = null;
        try {
            Skill skill = getItem(position);
            if (skill != null) {
                skillName = skill.getName();
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getText() in SkillsAutoCompleteAdapter");
        }

        return skillName;
    }

    @Override
    public long getItemId(int position) {
        long id = -1;
        try {
            Skill skill = getItem(position);
            if (skill != null) {
                id = skill.getId();
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e("Index out of bounds in getItemId() in SkillsAutoCompleteAdapter");
        }

        return id;
    }
}
