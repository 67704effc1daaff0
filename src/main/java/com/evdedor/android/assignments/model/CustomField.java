/*
 * Describes one named custom field: its type, an optional default, an optional current value, and
 * required and editable flags. The default value can also hold choices: a comma-separated default
 * makes it a list and a semicolon-separated one makes it a multi-list, each needing at least two
 * non-blank entries. isComplete uses the list form to check whether a required resource field has
 * an allowed value.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class CustomField implements Parcelable {

    /**
     * Type string that marks a field as a resource; only such fields are checked when required.
     */
    public final static String TYPE_RESOURCE = "resource";

    public static Builder builder() {
        return new AutoValue_CustomField.Builder();
    }

    public static TypeAdapter<CustomField> typeAdapter(Gson gson) {
        return new AutoValue_CustomField.GsonTypeAdapter(gson);
    }

    /**
     * Boolean.TRUE.equals treats a null flag as false.
     */
    public boolean isWorkerEditable() {
        return Boolean.TRUE.equals(getWorkerEditable());
    }

    public boolean isRequired() {
        return Boolean.TRUE.equals(getRequired());
    }

    @SerializedName("id") @Nullable public abstract Long getId();

    @SerializedName("name") public abstract String getName();

    @SerializedName("default") @Nullable public abstract String getDefaultValue();

    @SerializedName("value") @Nullable public abstract String getValue();

    @SerializedName("type") public abstract String getType();

    @SerializedName("required") public abstract Boolean getRequired();

    @SerializedName("workerEditable") public abstract Boolean getWorkerEditable();

    /**
     * Only required resource fields can be incomplete. With a list default such as "a, b, c", the
     * value must equal a trimmed entry, so "b" passes and "d" fails. Without a list default, any
     * non-empty value passes.
     */
    public boolean isComplete() {
        if (isRequired()) {
            if (isResource()) {
                String value = getValue();
                if (getList() != null) {
                    List<String> listValues = Arrays.asList(getList());
                    // Exact, case-sensitive match against the trimmed entries; a null value is
                    // never in the list.
                    return listValues.contains(value);
                } else {
                    return !TextUtils.isEmpty(value);
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns null unless isList holds. The entries are trimmed, and blank middle entries stay as
     * empty strings, for example "a,,b" gives ["a","","b"].
     */
    public String[] getList() {
        if (isList()) {
            // isList has already shown the default is non-null, so split is safe here.
            String[] array = getDefaultValue().split(",");
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].trim();
            }

            return array;
        } else {
            return null;
        }
    }

    /**
     * Same as getList but splits on semicolons, for example "x; y" gives ["x","y"], and returns
     * null when isMultiList is false.
     */
    public String[] getMultiList() {
        if (isMultiList()) {
            String[] array = getDefaultValue().split(";");
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].trim();
            }

            return array;
        } else {
            return null;
        }
    }

    public boolean isResource() {
        return TYPE_RESOURCE.equals(getType());
    }

    /**
     * Counts non-blank comma pieces and needs at least two. "a, b" is a list, "a," and "a" are
     * not, and a null default gives false.
     */
    public boolean isList() {
        String defaultValue = getDefaultValue();
        if (defaultValue == null) return false;

        String[] list = getDefaultValue().split(",");
        int count = 0;
        for (String aList : list) {
            if (aList.trim().length() > 0) {
                count++;
            }
        }

        return count > 1;
    }

    /**
     * Same counting as isList on ';', so "x;y" is a multi-list while "x,y" is not.
     */
    public boolean isMultiList() {
        String defaultValue = getDefaultValue();
        if (defaultValue == null) return false;

        String[] list = getDefaultValue().split(";");
        int count = 0;
        for (String aList : list) {
            if (aList.trim().length() > 0) {
                count++;
            }
        }

        return count > 1;
    }

    public abstract CustomField withDefaultValue(@Nullable String defaultValue);

    public abstract CustomField withValue(@Nullable String value);

    public abstract CustomField withType(String value);

    public abstract CustomField withName(String name);

    public abstract CustomField withWorkerEditable(Boolean workerEditable);

    public abstract CustomField withRequired(Boolean required);

    public abstract CustomField withId(Long id);

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder name(String name);

        public abstract Builder value(@Nullable String value);

        public abstract Builder required(Boolean required);

        public abstract Builder type(String type);

        public abstract Builder defaultValue(String defaultValue);

        public abstract Builder workerEditable(Boolean workerEditable);

        public abstract CustomField build();
    }
}
