/*
 * Tells Gson which TypeAdapter to use for this app's model classes. Gson calls create with a
 * requested type; the method compares the type's raw class against a fixed list of model classes
 * and, on the first match, returns the adapter that class's static typeAdapter method builds. For
 * any other type it returns null, which makes Gson go on to its next registered factory or its own
 * built-in adapters. The instance is obtained through GsonAdapterFactory.create, which returns
 * this class.
 */
package com.evdedor.android.core.modules;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.assignments.model.AbandonAssignmentRequest;
import com.evdedor.android.assignments.model.Assessment;
import com.evdedor.android.assignments.model.AssessmentAttempt;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.AssignmentApplication;
import com.evdedor.android.assignments.model.AssignmentContacts;
import com.evdedor.android.assignments.model.CheckInMetadata;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.CheckoutMetadata;
import com.evdedor.android.assignments.model.Company;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.assignments.model.CustomField;
import com.evdedor.android.assignments.model.CustomFieldPost;
import com.evdedor.android.assignments.model.CustomFieldSet;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.DeliverableRequirement;
import com.evdedor.android.assignments.model.DeliverablesConfiguration;
import com.evdedor.android.assignments.model.ErrorResponse;
import com.evdedor.android.assignments.model.FileUpload;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.assignments.model.LabelPostData;
import com.evdedor.android.assignments.model.Message;
import com.evdedor.android.assignments.model.Milestones;
import com.evdedor.android.assignments.model.Negotiation;
import com.evdedor.android.assignments.model.Note;
import com.evdedor.android.assignments.model.Payment;
import com.evdedor.android.assignments.model.Person;
import com.evdedor.android.assignments.model.Reschedule;
import com.evdedor.android.assignments.model.Schedule;
import com.evdedor.android.assignments.model.Shipment;
import com.evdedor.android.assignments.model.TimeTracking;
import com.evdedor.android.assignments.model.TimeTrackingEntry;
import com.evdedor.android.company.model.BuyerScorecard;
import com.evdedor.android.company.model.CompanyProfile;
import com.evdedor.android.company.model.Scorecard;
import com.evdedor.android.core.model.APIBaseError;
import com.evdedor.android.createworkmode.Persona;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.laborcloud.model.Group;
import com.evdedor.android.laborcloud.model.GroupInvitation;
import com.evdedor.android.laborcloud.model.GroupMembership;
import com.evdedor.android.laborcloud.model.Requirement;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.messages.model.Answer;
import com.evdedor.android.messages.model.Question;
import com.evdedor.android.profile.model.AccountCreationCredentials;
import com.evdedor.android.profile.model.Avatar;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.profile.model.JobTitle;
import com.evdedor.android.profile.model.Qualification;
import com.evdedor.android.profile.model.SkillRecommender;
import com.evdedor.android.taxpayment.model.BankRouting;
import com.evdedor.android.taxpayment.model.NationalId;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.model.VerifyRequest;

/**
 * The unchecked warning is suppressed because every return casts a model-specific adapter to
 * TypeAdapter<T>, a cast Java generics cannot verify at run time.
 */
@SuppressWarnings("unchecked")
public final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {
  /**
   * Gson may call this for every type it meets, including nested field types, so a miss has to
   * stay cheap: it is a chain of class checks with no allocation until a match. The requesting
   * Gson is passed on to the matched model's typeAdapter method unchanged, and no adapter is
   * stored here, so each call builds a new one.
   */
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
    // Only the erased class is compared; type arguments are dropped, so a token for List<Person>
    // yields rawType List and matches no branch, ending in null.
    Class<? super T> rawType = token.getRawType();
    // isAssignableFrom matches the listed class and any subclass of it. For example, if rawType is
    // a class extending Person, Person.class.isAssignableFrom(rawType) is true and the Person
    // adapter is returned. If rawType is Object, every check is false, because no listed class is
    // a supertype of Object.
    if (APIBaseError.class.isAssignableFrom(rawType)) {
      // The cast is sound for the matched class itself; for a subclass the adapter is still the
      // one for the listed class.
      return (TypeAdapter<T>) APIBaseError.typeAdapter(gson);
    }
    // Branches are tested in order and the first true one returns, so if one listed class ever
    // extended another, the earlier branch would win for it. The list is sorted by simple class
    // name, with APIBaseError first because uppercase letters sort before lowercase.
    if (AbandonAssignmentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AbandonAssignmentRequest.typeAdapter(gson);
    }
    if (Account.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Account.typeAdapter(gson);
    }
    if (AccountCreationCredentials.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountCreationCredentials.typeAdapter(gson);
    }
    if (Answer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Answer.typeAdapter(gson);
    }
    if (Assessment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Assessment.typeAdapter(gson);
    }
    if (AssessmentAttempt.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AssessmentAttempt.typeAdapter(gson);
    }
    if (Asset.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Asset.typeAdapter(gson);
    }
    if (AssignmentApplication.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AssignmentApplication.typeAdapter(gson);
    }
    if (AssignmentContacts.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AssignmentContacts.typeAdapter(gson);
    }
    if (Avatar.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Avatar.typeAdapter(gson);
    }
    if (BankRouting.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BankRouting.typeAdapter(gson);
    }
    if (BuyerScorecard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BuyerScorecard.typeAdapter(gson);
    }
    if (CheckInMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CheckInMetadata.typeAdapter(gson);
    }
    if (CheckInOutPair.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CheckInOutPair.typeAdapter(gson);
    }
    if (CheckoutMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CheckoutMetadata.typeAdapter(gson);
    }
    // Company and CompanyProfile are checked as separate classes; similar names play no part,
    // since only the class relationship counts.
    if (Company.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Company.typeAdapter(gson);
    }
    if (CompanyProfile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompanyProfile.typeAdapter(gson);
    }
    if (Complete.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Complete.typeAdapter(gson);
    }
    if (Country.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Country.typeAdapter(gson);
    }
    if (CustomField.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomField.typeAdapter(gson);
    }
    if (CustomFieldPost.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomFieldPost.typeAdapter(gson);
    }
    if (CustomFieldSet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomFieldSet.typeAdapter(gson);
    }
    if (Deliverable.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Deliverable.typeAdapter(gson);
    }
    if (DeliverableRequirement.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliverableRequirement.typeAdapter(gson);
    }
    if (DeliverablesConfiguration.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliverablesConfiguration.typeAdapter(gson);
    }
    if (ErrorResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorResponse.typeAdapter(gson);
    }
    if (FileUpload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileUpload.typeAdapter(gson);
    }
    if (Funds.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Funds.typeAdapter(gson);
    }
    if (Group.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Group.typeAdapter(gson);
    }
    if (GroupInvitation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupInvitation.typeAdapter(gson);
    }
    if (GroupMembership.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupMembership.typeAdapter(gson);
    }
    if (JobTitle.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JobTitle.typeAdapter(gson);
    }
    if (Label.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Label.typeAdapter(gson);
    }
    if (LabelPostData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LabelPostData.typeAdapter(gson);
    }
    if (Message.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Message.typeAdapter(gson);
    }
    if (Milestones.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Milestones.typeAdapter(gson);
    }
    if (NationalId.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NationalId.typeAdapter(gson);
    }
    if (Negotiation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Negotiation.typeAdapter(gson);
    }
    if (Note.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Note.typeAdapter(gson);
    }
    if (Payment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Payment.typeAdapter(gson);
    }
    // Person and Persona each need their own branch for the same reason; Person matching does not
    // cover Persona unless Persona extends Person.
    if (Person.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Person.typeAdapter(gson);
    }
    if (Persona.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Persona.typeAdapter(gson);
    }
    if (Qualification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Qualification.typeAdapter(gson);
    }
    if (Question.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Question.typeAdapter(gson);
    }
    if (Requirement.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Requirement.typeAdapter(gson);
    }
    if (Reschedule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Reschedule.typeAdapter(gson);
    }
    if (Schedule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Schedule.typeAdapter(gson);
    }
    if (Scorecard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Scorecard.typeAdapter(gson);
    }
    if (Shipment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Shipment.typeAdapter(gson);
    }
    if (SkillRecommender.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SkillRecommender.typeAdapter(gson);
    }
    if (TalentPool.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TalentPool.typeAdapter(gson);
    }
    if (TaxInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TaxInfo.typeAdapter(gson);
    }
    if (TimeTracking.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TimeTracking.typeAdapter(gson);
    }
    if (TimeTrackingEntry.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TimeTrackingEntry.typeAdapter(gson);
    }
    // A model missing from this list gets no adapter from this factory, so supporting a new class
    // means adding an import and a branch here.
    if (VerifyRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VerifyRequest.typeAdapter(gson);
    }
    // Returning null is how Gson's TypeAdapterFactory contract signals "not handled", letting
    // later factories or Gson's defaults handle the type.
    return null;
  }
}
