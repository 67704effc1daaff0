/*
 * Immutable value type for a requirement holding a name, type name, url and two independent
 * Boolean flags, isMet and requirementMet. The constructor stores all five values as given, nulls
 * included, and the getters return them unchanged. equals and hashCode are both derived from these
 * same five values, so two Requirement objects holding equal values compare equal and hash alike.
 * The nested Builder collects values through chained setters and passes them to
 * AutoValue_Requirement in build.
 */
package com.evdedor.android.laborcloud.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Requirement extends Requirement {

    private final String name;
    private final String typeName;
    private final String url;
    private final Boolean isMet;
    private final Boolean requirementMet;

    /**
     * No argument is checked, so any of the five may be null. Equality, hashing and toString all
     * treat null as an ordinary value.
     */
    $$AutoValue_Requirement(
            String name,
            String typeName,
            String url,
            Boolean isMet,
            Boolean requirementMet) {
        this.name = name;
        this.typeName = typeName;
        this.url = url;
        this.isMet = isMet;
        this.requirementMet = requirementMet;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @SerializedName("typeName")
    @Override
    public String getTypeName() {
        return typeName;
    }

    @SerializedName("url")
    @Override
    public String getUrl() {
        return url;
    }

    @SerializedName("isMet")
    @Override
    public Boolean getIsMet() {
        return isMet;
    }

    @SerializedName("requirementMet")
    @Override
    public Boolean getRequirementMet() {
        return requirementMet;
    }

    @Override
    public String toString() {
        return "Requirement{"
                + "name=" + name + ", "
                + "typeName=" + typeName + ", "
                + "url=" + url + ", "
                + "isMet=" + isMet + ", "
                + "requirementMet=" + requirementMet
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Requirement is accepted, and the other side is read through its getters. Another
        // Requirement implementation with the same five values therefore compares equal. A field
        // pair matches when both are null or when equals holds on the non-null one. isMet and
        // requirementMet are compared separately.
        if (o instanceof Requirement) {
            Requirement that = (Requirement) o;
            return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.typeName == null) ? (that.getTypeName() == null) : this.typeName.equals(that.getTypeName()))
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
                    && ((this.isMet == null) ? (that.getIsMet() == null) : this.isMet.equals(that.getIsMet()))
                    && ((this.requirementMet == null) ? (that.getRequirementMet() == null) : this.requirementMet.equals(that.getRequirementMet()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null
        // contributing 0. Int overflow wraps silently. For example, if name hashes to 5, the first
        // two steps give 1000003 ^ 5 = 1000006 before typeName is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : this.typeName.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (isMet == null) ? 0 : this.isMet.hashCode();
        h *= 1000003;
        h ^= (requirementMet == null) ? 0 : this.requirementMet.hashCode();
        return h;
    }

    /**
     * Fields start null and stay null unless a setter is called. build does no validation. The
     * builder can be reused, because each build passes the current values to a new object.
     */
    static final class Builder extends Requirement.Builder {
        private String name;
        private String typeName;
        private String url;
        private Boolean isMet;
        private Boolean requirementMet;
        Builder() {
        }
        @Override
        public Requirement.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public Requirement.Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }
        @Override
        public Requirement.Builder url(String url) {
            this.url = url;
            return this;
        }
        @Override
        public Requirement.Builder isMet(Boolean isMet) {
            this.isMet = isMet;
            return this;
        }
        @Override
        public Requirement.Builder requirementMet(Boolean requirementMet) {
            this.requirementMet = requirementMet;
            return this;
        }
        @Override
        public Requirement build() {
            return new AutoValue_Requirement(
                    this.name,
                    this.typeName,
                    this.url,
                    this.isMet,
                    this.requirementMet);
        }
    }

}
