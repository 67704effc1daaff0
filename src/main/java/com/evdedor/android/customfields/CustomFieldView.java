/*
 * Shows and edits one custom field that is bound to a shared data holder. populate hides every
 * editor and then shows one of four: a single-choice spinner, a multi-select spinner, an editable
 * text box, or read-only text, chosen by editability and list type. Each edit replaces field with
 * the result of withValue and writes it to the holder and to the holder's set at its index, so the
 * owning list sees the change. setCustomField must run before any input, because the watcher and
 * listeners read field and the holder. When a value contains a web URL, a launch button opens it
 * in a custom tab.
 */
package com.evdedor.android.customfields;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.CustomField;
import com.evdedor.android.databinding.CustomFieldActivityCustomViewBinding;
import com.evdedor.android.utils.HintAdapter;
import com.evdedor.android.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

public class CustomFieldView extends ConstraintLayout {

    CustomFieldActivityCustomViewBinding binding;

    private CustomField field;
    private CustomFieldsActivity.CustomFieldDataHolder customFieldDataHolder;
    private String urlToLaunch;
    /**
     * One watcher, created once, so setupEditText can remove it before setting text
     * programmatically and re-add it without stacking duplicates when the view is bound again.
     */
    private TextWatcher watcher;

    public CustomFieldView(Context context) {
        super(context);
        initializeViews(context);
    }

    public CustomFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CustomFieldView(Context context,
                           AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        binding = CustomFieldActivityCustomViewBinding.inflate(LayoutInflater.from(context), this);
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The result of withValue is assigned back to field, and every keystroke is pushed
                // to the holder at once.
                field = field.withValue(binding.customFieldEdit.getText().toString());
                updateFieldDataHolder();
            }
        };
        // urlToLaunch is set only by setupLinks, and the button is visible only when a URL was
        // found.
        binding.customFieldLaunch.setOnClickListener(view ->
                new CustomTabsIntent.Builder().build().launchUrl(view.getContext(), IntentUtils.getWebUri(urlToLaunch)));
    }

    private void updateFieldDataHolder() {
        customFieldDataHolder.field = field;
        // Replaces the entry at the holder's index in the set's field list, so both views of the
        // data stay the same.
        customFieldDataHolder.set.getFields().set(customFieldDataHolder.index, field);
    }

    public void setCustomField(CustomFieldsActivity.CustomFieldDataHolder
                                       customFieldDataHolder) {
        this.customFieldDataHolder = customFieldDataHolder;
        field = customFieldDataHolder.field;
        // Cleared so a URL from a field shown earlier in this view is not reused.
        urlToLaunch = null;
        populate();
    }

    private void populate() {
        binding.customFieldName.setVisibility(VISIBLE);
        String name = field.getName();
        // The asterisk marks only required fields the worker can edit; required read-only fields
        // show the plain name.
        if(field.isRequired()  && field.isWorkerEditable()){
            name += " *";
        }
        binding.customFieldName.setText(name);
        binding.customFieldEdit.setVisibility(GONE);
        binding.customFieldText.setVisibility(GONE);
        binding.customFieldSpinner.setVisibility(GONE);
        binding.customFieldMultiSpinner.setVisibility(GONE);
        binding.customFieldLaunch.setVisibility(GONE);

        // A single-choice list is checked before a multi-list, so a field with both gets the
        // single spinner. Read-only fields always fall to the text view, whatever lists they
        // carry.
        if (field.isWorkerEditable() && field.getList() != null) {
            setupSpinner();
        } else if (field.isWorkerEditable() && field.getMultiList() != null) {
            //enable multi-select spinner
            setupMultiSpinner();
        } else if (field.isWorkerEditable()) {
            //enable edit text
            setupEditText();
            setupLinks();
        } else {
            //set up text view
            setupTextView();
            setupLinks();
        }
    }

    private void setupSpinner() {
        String[] items = field.getList();
        HintAdapter adapter = new HintAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, items), R.layout.global_dropdown_hint, getContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Removes only the left padding of the closed spinner's view and keeps the other
                // three sides.
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };

        binding.customFieldSpinner.setAdapter(adapter);
        binding.customFieldSpinner.setVisibility(VISIBLE);
        // Clears the selection first, then selects the first item equal to the trimmed stored
        // value, if one matches.
        binding.customFieldSpinner.setSelection(-1);
        if (!TextUtils.isEmpty(field.getValue())) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) != null && adapter.getItem(i).equals(field.getValue().trim())) {
                    binding.customFieldSpinner.setSelection(i);
                    break;
                }
            }
        }

        binding.customFieldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen item as the field's new value.
                String selectedItem = (String) adapterView.getSelectedItem();
                field = field.withValue(selectedItem);

                updateFieldDataHolder();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setupMultiSpinner() {
        final String[] items = field.getMultiList();
        // Rebuilds the value in the items' order. For items [A, B, C] with [true, false, true]
        // selected it stores "A,C".
        MultiSpinner.MultiSpinnerListener multiSpinnerListener = selected -> {
            ArrayList<String> selectedValues = new ArrayList<>();
            for (int i = 0; i < selected.length; i++)
                if (selected[i])
                    selectedValues.add(items[i]);
            field = field.withValue(TextUtils.join(",", selectedValues));
            updateFieldDataHolder();
        };
        boolean[] selected = new boolean[items.length];
        // Splits the stored value on commas and matches it exactly, so "A,C" preselects A and C,
        // but "A, C" would miss C because of the space.
        List<String> selectedItems = Arrays.asList(field.getValue().split(","));
        for (int i = 0; i < items.length; i++) {
            selected[i] = selectedItems.contains(items[i]);
        }
        binding.customFieldMultiSpinner.setItemChoices(
                Arrays.asList(items),
                selected, selectedItems,
                EvdeDorApplication.getInstance().getResources().getString(R.string.global_dropdown_make_a_selection),
                multiSpinnerListener);
        binding.customFieldMultiSpinner.setVisibility(VISIBLE);
    }

    private void setupEditText() {
        binding.customFieldEdit.removeTextChangedListener(watcher);
        binding.customFieldEdit.setVisibility(VISIBLE);
        // The default is shown first and is replaced by the stored value unless that value is
        // empty or "n/a".
        binding.customFieldEdit.setText(field.getDefaultValue());
        if (valueIsNotEmpty()) {
            binding.customFieldEdit.setText(field.getValue());
        }
        binding.customFieldEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The label color follows the field's focus.
                binding.customFieldName.setTextColor(getResources().getColor(R.color.wmSquash));
            } else {
                binding.customFieldName.setTextColor(getResources().getColor(R.color.wmBlueyGrey));
            }
        });
        binding.customFieldEdit.addTextChangedListener(watcher);
        // Syncs field with the text now shown, so a default value is stored even if the user never
        // edits it.
        field = field.withValue(binding.customFieldEdit.getText().toString());
        updateFieldDataHolder();
    }

    private void setupTextView() {
        binding.customFieldText.setVisibility(VISIBLE);
        binding.customFieldText.setText("");
        // A default is shown only for fields that are not lists.
        if (!field.isList()) {
            binding.customFieldText.setText(field.getDefaultValue());
        }
        if (valueIsNotEmpty()) {
            binding.customFieldText.setText(field.getValue());
        }
        // Makes web addresses, email addresses, phone numbers and map addresses in the text
        // clickable.
        Linkify.addLinks(binding.customFieldText, Linkify.ALL);
    }

    private boolean valueIsNotEmpty() {
        // "n/a" is treated the same as an empty value.
        return !TextUtils.isEmpty(field.getValue()) && !field.getValue().equals("n/a");
    }

    private void setupLinks() {
        if (valueIsNotEmpty()) {
            // Only the first URL found in the value is used for the launch button.
            Matcher matcher = Patterns.WEB_URL.matcher(field.getValue());
            if (matcher.find()) {
                urlToLaunch = matcher.group();
                binding.customFieldLaunch.setVisibility(VISIBLE);
            }
        }
    }

}
