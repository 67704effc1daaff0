/*
 * Gathers a job title, industries, three lists of skill strings, offset and limit strings and
 * assignment text into one immutable value, with a Gson name on each getter. Only removedSkills,
 * definedSkills and selectedSkills are required; the other six may be null. The constructor stores
 * the list references it is given, so equality and hash code read those lists' current contents.
 * The builder checks the three skill lists and nothing else.
 */
package com.evdedor.android.profile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_SkillRecommender extends SkillRecommender {

  private final String jobTitle;
  private final List<String> industries;
  private final List<String> removedSkills;
  private final List<String> definedSkills;
  private final List<String> selectedSkills;
  private final String offset;
  private final String limit;
  private final String assignmentTitle;
  private final String assignmentDescription;

  $$AutoValue_SkillRecommender(
      String jobTitle,
      List<String> industries,
      List<String> removedSkills,
      List<String> definedSkills,
      List<String> selectedSkills,
      String offset,
      String limit,
      String assignmentTitle,
      String assignmentDescription) {
    // Only the three skill lists are checked for null, and an empty list passes. Callers therefore
    // pass an empty list, not null, when there are no skills.
    this.jobTitle = jobTitle;
    this.industries = industries;
    if (removedSkills == null) {
      throw new NullPointerException("Null removedSkills");
    }
    this.removedSkills = removedSkills;
    if (definedSkills == null) {
      throw new NullPointerException("Null definedSkills");
    }
    this.definedSkills = definedSkills;
    if (selectedSkills == null) {
      throw new NullPointerException("Null selectedSkills");
    }
    this.selectedSkills = selectedSkills;
    // Offset and limit are stored as strings with no parsing or range check, so a non-numeric
    // value is kept as given.
    this.offset = offset;
    this.limit = limit;
    this.assignmentTitle = assignmentTitle;
    this.assignmentDescription = assignmentDescription;
  }

  @SerializedName("jobTitle")
  @Override
  public String getJobTitle() {
    return jobTitle;
  }

  @SerializedName("industries")
  @Override
  public List<String> getIndustries() {
    return industries;
  }

  @SerializedName("removedSkills")
  @Override
  public List<String> getRemovedSkills() {
    return removedSkills;
  }

  @SerializedName("definedSkills")
  @Override
  public List<String> getDefinedSkills() {
    return definedSkills;
  }

  @SerializedName("selectedSkills")
  @Override
  public List<String> getSelectedSkills() {
    return selectedSkills;
  }

  @SerializedName("offset")
  @Override
  public String getOffset() {
    return offset;
  }

  @SerializedName("limit")
  @Override
  public String getLimit() {
    return limit;
  }

  @SerializedName("assignmentTitle")
  @Override
  public String getAssignmentTitle() {
    return assignmentTitle;
  }

  @SerializedName("assignmentDescription")
  @Override
  public String getAssignmentDescription() {
    return assignmentDescription;
  }

  @Override
  public String toString() {
    // Lists print in List.toString form, such as [a, b], and null optional fields print as the
    // text null.
    return "SkillRecommender{"
        + "jobTitle=" + jobTitle + ", "
        + "industries=" + industries + ", "
        + "removedSkills=" + removedSkills + ", "
        + "definedSkills=" + definedSkills + ", "
        + "selectedSkills=" + selectedSkills + ", "
        + "offset=" + offset + ", "
        + "limit=" + limit + ", "
        + "assignmentTitle=" + assignmentTitle + ", "
        + "assignmentDescription=" + assignmentDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SkillRecommender) {
      SkillRecommender that = (SkillRecommender) o;
      // Lists are compared with List.equals, which needs the same elements in the same order, so
      // [a, b] and [b, a] are different values. Null industries matches only null, not an empty
      // list.
      return ((this.jobTitle == null) ? (that.getJobTitle() == null) : this.jobTitle.equals(that.getJobTitle()))
           && ((this.industries == null) ? (that.getIndustries() == null) : this.industries.equals(that.getIndustries()))
           && (this.removedSkills.equals(that.getRemovedSkills()))
           && (this.definedSkills.equals(that.getDefinedSkills()))
           && (this.selectedSkills.equals(that.getSelectedSkills()))
           && ((this.offset == null) ? (that.getOffset() == null) : this.offset.equals(that.getOffset()))
           && ((this.limit == null) ? (that.getLimit() == null) : this.limit.equals(that.getLimit()))
           && ((this.assignmentTitle == null) ? (that.getAssignmentTitle() == null) : this.assignmentTitle.equals(that.getAssignmentTitle()))
           && ((this.assignmentDescription == null) ? (that.getAssignmentDescription() == null) : this.assignmentDescription.equals(that.getAssignmentDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the nine fields in the same order as equals, and a null optional field contributes 0.
    // List.hashCode depends on contents, so changing a stored list after construction also changes
    // this object's hash.
    int h = 1;
    h *= 1000003;
    h ^= (jobTitle == null) ? 0 : this.jobTitle.hashCode();
    h *= 1000003;
    h ^= (industries == null) ? 0 : this.industries.hashCode();
    h *= 1000003;
    h ^= this.removedSkills.hashCode();
    h *= 1000003;
    h ^= this.definedSkills.hashCode();
    h *= 1000003;
    h ^= this.selectedSkills.hashCode();
    h *= 1000003;
    h ^= (offset == null) ? 0 : this.offset.hashCode();
    h *= 1000003;
    h ^= (limit == null) ? 0 : this.limit.hashCode();
    h *= 1000003;
    h ^= (assignmentTitle == null) ? 0 : this.assignmentTitle.hashCode();
    h *= 1000003;
    h ^= (assignmentDescription == null) ? 0 : this.assignmentDescription.hashCode();
    return h;
  }

  /**
   * Setters for optional fields accept null and so can clear an earlier value, while the three
   * list setters throw on null.
   */
  static final class Builder extends SkillRecommender.Builder {
    private String jobTitle;
    private List<String> industries;
    private List<String> removedSkills;
    private List<String> definedSkills;
    private List<String> selectedSkills;
    private String offset;
    private String limit;
    private String assignmentTitle;
    private String assignmentDescription;
    Builder() {
    }
    @Override
    public SkillRecommender.Builder jobTitle(String jobTitle) {
      this.jobTitle = jobTitle;
      return this;
    }
    @Override
    public SkillRecommender.Builder industries(List<String> industries) {
      this.industries = industries;
      return this;
    }
    @Override
    public SkillRecommender.Builder removedSkills(List<String> removedSkills) {
      if (removedSkills == null) {
        throw new NullPointerException("Null removedSkills");
      }
      this.removedSkills = removedSkills;
      return this;
    }
    @Override
    public SkillRecommender.Builder definedSkills(List<String> definedSkills) {
      if (definedSkills == null) {
        throw new NullPointerException("Null definedSkills");
      }
      this.definedSkills = definedSkills;
      return this;
    }
    @Override
    public SkillRecommender.Builder selectedSkills(List<String> selectedSkills) {
      if (selectedSkills == null) {
        throw new NullPointerException("Null selectedSkills");
      }
      this.selectedSkills = selectedSkills;
      return this;
    }
    @Override
    public SkillRecommender.Builder offset(String offset) {
      this.offset = offset;
      return this;
    }
    @Override
    public SkillRecommender.Builder limit(String limit) {
      this.limit = limit;
      return this;
    }
    @Override
    public SkillRecommender.Builder assignmentTitle(String assignmentTitle) {
      this.assignmentTitle = assignmentTitle;
      return this;
    }
    @Override
    public SkillRecommender.Builder assignmentDescription(String assignmentDescription) {
      this.assignmentDescription = assignmentDescription;
      return this;
    }
    @Override
    public SkillRecommender build() {
      // Only the three lists are required here. A builder given just jobTitle fails with "Missing
      // required properties: removedSkills definedSkills selectedSkills".
      String missing = "";
      if (this.removedSkills == null) {
        missing += " removedSkills";
      }
      if (this.definedSkills == null) {
        missing += " definedSkills";
      }
      if (this.selectedSkills == null) {
        missing += " selectedSkills";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SkillRecommender(
          this.jobTitle,
          this.industries,
          this.removedSkills,
          this.definedSkills,
          this.selectedSkills,
          this.offset,
          this.limit,
          this.assignmentTitle,
          this.assignmentDescription);
    }
  }

}
