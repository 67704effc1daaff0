/*
 * Holds the five nullable error fields as immutable values and gives them value semantics. equals
 * compares each field null-safely against the getters of any APIBaseError, so instances of other
 * subclasses compare by content. hashCode folds the same five fields in the same order, which
 * keeps it consistent with equals. The nested Builder gathers fields one by one, and build passes
 * them to the concrete AutoValue_APIBaseError class. toString prints every field, including nulls
 * as "null".
 */
package com.evdedor.android.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_APIBaseError extends APIBaseError {

    private final String code;
    private final String message;
    private final String resource;
    private final String field;
    private final Long tfaLockTtlSeconds;

    /**
     * No field is validated, so any or all of them may be null.
     */
    $$AutoValue_APIBaseError(
        String code,
        String message,
        String resource,
        String field,
        Long tfaLockTtlSeconds) {


        this.code = code;
        this.message = message;
        this.resource = resource;
        this.field = field;
        this.tfaLockTtlSeconds = tfaLockTtlSeconds;

    }

    @SerializedName("code")
    @Override
    public String getCode() {
        return code;
    }

    @SerializedName("message")
    @Override
    public String getMessage() {
        return message;
    }

    @SerializedName("resource")
    @Override
    public String getResource() {
        return resource;
    }

    @SerializedName("field")
    @Override
    public String getField() {
        return field;
    }

    @SerializedName("tfaLockTtlSeconds")
    @Override
    public Long getTfaLockTtlSeconds() {
        return tfaLockTtlSeconds;
    }

    @Override
    public String toString() {
        return "APIBaseError{"
             + "code=" + code + ", "
             + "message=" + message + ", "
             + "resource=" + resource + ", "
             + "field=" + field + ", "
             + "tfaLockTtlSeconds=" + tfaLockTtlSeconds
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof APIBaseError) {
            APIBaseError that = (APIBaseError) o;
            // Each term treats two nulls as equal and otherwise delegates to equals on this side's
            // value, so a null here never throws.
            return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                 && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                 && ((this.resource == null) ? (that.getResource() == null) : this.resource.equals(that.getResource()))
                 && ((this.field == null) ? (that.getField() == null) : this.field.equals(that.getField()))
                 && ((this.tfaLockTtlSeconds == null) ? (that.getTfaLockTtlSeconds() == null) : this.tfaLockTtlSeconds.equals(that.getTfaLockTtlSeconds()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in a field hash, with null counting as 0.
        // Overflow wraps silently. The first step, for example, turns 1 into 1000003 and then XORs
        // in the hash of code.
        int h = 1;
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        h *= 1000003;
        h ^= (field == null) ? 0 : field.hashCode();
        h *= 1000003;
        h ^= (tfaLockTtlSeconds == null) ? 0 : tfaLockTtlSeconds.hashCode();
        return h;
    }

    /**
     * Fields never set stay null and go to the constructor as null, so build never fails for
     * missing values.
     */
    static final class Builder extends APIBaseError.Builder {
        private String code;
        private String message;
        private String resource;
        private String field;
        private Long tfaLockTtlSeconds;
        Builder() {
        }
        @Override
        public APIBaseError.Builder code(String code) {
            this.code = code;
            return this;
        }
        @Override
        public APIBaseError.Builder message(String message) {
            this.message = message;
            return this;
        }
        @Override
        public APIBaseError.Builder resource(String resource) {
            this.resource = resource;
            return this;
        }
        @Override
        public APIBaseError.Builder field(String field) {
            this.field = field;
            return this;
        }
        @Override
        public APIBaseError.Builder tfaLockTtlSeconds(Long tfaLockTtlSeconds) {
            this.tfaLockTtlSeconds = tfaLockTtlSeconds;
            return this;
        }
        @Override
        public APIBaseError build() {
            return new AutoValue_APIBaseError(
                this.code,
                this.message,
                this.resource,
                this.field,
                this.tfaLockTtlSeconds);
        }
    }

}
