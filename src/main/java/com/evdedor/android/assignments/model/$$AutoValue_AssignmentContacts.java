/*
 * Pairs the assignment owner with a support contact as two nullable Person values. The values are
 * set once in the constructor, and equals and hashCode compare and mix them null-safely.
 */
package com.evdedor.android.assignments.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AssignmentContacts extends AssignmentContacts {

  private final Person owner;

  private final Person supportContact;

  $$AutoValue_AssignmentContacts(
      Person owner,
      Person supportContact) {
    this.owner = owner;
    this.supportContact = supportContact;
  }

  @Override
  @SerializedName("owner")
  public Person getOwner() {
    return owner;
  }

  @Override
  @SerializedName("supportContact")
  public Person getSupportContact() {
    return supportContact;
  }

  @Override
  public String toString() {
    return "AssignmentContacts{"
         + "owner=" + owner + ", "
         + "supportContact=" + supportContact
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AssignmentContacts through its getters, so the other side's subclass
    // does not matter.
    if (o instanceof AssignmentContacts) {
      AssignmentContacts that = (AssignmentContacts) o;
      return ((this.owner == null) ? (that.getOwner() == null) : this.owner.equals(that.getOwner()))
           && ((this.supportContact == null) ? (that.getSupportContact() == null) : this.supportContact.equals(that.getSupportContact()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 squared wrapped to an int, -721379959, so all
    // empty contacts share one hash.
    int h = 1;
    h *= 1000003;
    h ^= (owner == null) ? 0 : this.owner.hashCode();
    h *= 1000003;
    h ^= (supportContact == null) ? 0 : this.supportContact.hashCode();
    return h;
  }

}
