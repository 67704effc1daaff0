/*
 * Binds an opportunities card, a CardView root with fifteen public view fields: three count texts,
 * three description texts, a header, two separators, two LinearLayout containers, three
 * LinearLayout rows and the root itself as the card container. bind fills fourteen of them by
 * looking up descendants by ID, in alphabetical order of field name. The first ID it cannot find
 * ends the lookups with a NullPointerException that carries that ID's resource name. A returned
 * binding therefore has every field set, and since the fields are final they never change
 * afterwards.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

public final class HomeFragmentMyOpportunitiesCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the first ID bind checks, so a root that lacks it fails before any other lookup runs.
   */
  @NonNull
  public final TextView homeAssignmentInvitationsCount;

  @NonNull
  public final TextView homeAssignmentsNearYouCount;

  @NonNull
  public final TextView homeOpportunitiesAssignmentInvitationsDescription;

  @NonNull
  public final TextView homeOpportunitiesAssignmentsNearYouDescription;

  /**
   * Not a descendant: bind assigns the root itself here, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView homeOpportunitiesCardContainer;

  /**
   * The container fields are typed LinearLayout, so a view found under these IDs must be a
   * LinearLayout or a subclass, or bind raises ClassCastException.
   */
  @NonNull
  public final LinearLayout homeOpportunitiesCountContainer;

  @NonNull
  public final LinearLayout homeOpportunitiesDescriptionContainer;

  @NonNull
  public final TextView homeOpportunitiesHeader;

  /**
   * The separators are typed plain View, so a view of any kind under these IDs is accepted.
   */
  @NonNull
  public final View homeOpportunitiesSeparator1;

  @NonNull
  public final View homeOpportunitiesSeparator2;

  @NonNull
  public final TextView homeOpportunitiesTalentPoolInvitationsDescription;

  @NonNull
  public final TextView homeTalentPoolInvitationsCount;

  /**
   * The three row fields are the last IDs bind checks, so a missing row is reported only after
   * every other lookup has succeeded.
   */
  @NonNull
  public final LinearLayout myOpportunitiesRowFindWork;

  @NonNull
  public final LinearLayout myOpportunitiesRowInvited;

  @NonNull
  public final LinearLayout myOpportunitiesRowTalentPools;

  /**
   * Only bind calls this private constructor. It stores each reference as given, so each public
   * field is fixed for the life of the binding.
   */
  private HomeFragmentMyOpportunitiesCardBinding(@NonNull CardView rootView,
      @NonNull TextView homeAssignmentInvitationsCount,
      @NonNull TextView homeAssignmentsNearYouCount,
      @NonNull TextView homeOpportunitiesAssignmentInvitationsDescription,
      @NonNull TextView homeOpportunitiesAssignmentsNearYouDescription,
      @NonNull CardView homeOpportunitiesCardContainer,
      @NonNull LinearLayout homeOpportunitiesCountContainer,
      @NonNull LinearLayout homeOpportunitiesDescriptionContainer,
      @NonNull TextView homeOpportunitiesHeader, @NonNull View homeOpportunitiesSeparator1,
      @NonNull View homeOpportunitiesSeparator2,
      @NonNull TextView homeOpportunitiesTalentPoolInvitationsDescription,
      @NonNull TextView homeTalentPoolInvitationsCount,
      @NonNull LinearLayout myOpportunitiesRowFindWork,
      @NonNull LinearLayout myOpportunitiesRowInvited,
      @NonNull LinearLayout myOpportunitiesRowTalentPools) {
    this.rootView = rootView;
    this.homeAssignmentInvitationsCount = homeAssignmentInvitationsCount;
    this.homeAssignmentsNearYouCount = homeAssignmentsNearYouCount;
    this.homeOpportunitiesAssignmentInvitationsDescription = homeOpportunitiesAssignmentInvitationsDescription;
    this.homeOpportunitiesAssignmentsNearYouDescription = homeOpportunitiesAssignmentsNearYouDescription;
    this.homeOpportunitiesCardContainer = homeOpportunitiesCardContainer;
    this.homeOpportunitiesCountContainer = homeOpportunitiesCountContainer;
    this.homeOpportunitiesDescriptionContainer = homeOpportunitiesDescriptionContainer;
    this.homeOpportunitiesHeader = homeOpportunitiesHeader;
    this.homeOpportunitiesSeparator1 = homeOpportunitiesSeparator1;
    this.homeOpportunitiesSeparator2 = homeOpportunitiesSeparator2;
    this.homeOpportunitiesTalentPoolInvitationsDescription = homeOpportunitiesTalentPoolInvitationsDescription;
    this.homeTalentPoolInvitationsCount = homeTalentPoolInvitationsCount;
    this.myOpportunitiesRowFindWork = myOpportunitiesRowFindWork;
    this.myOpportunitiesRowInvited = myOpportunitiesRowInvited;
    this.myOpportunitiesRowTalentPools = myOpportunitiesRowTalentPools;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentMyOpportunitiesCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and a break leaves the labeled block with id still set
    // to the lookup that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, which decides which ID is reported when several
      // are absent: the earliest in that order wins.
      id = R.id.home_assignment_invitations_count;
      TextView homeAssignmentInvitationsCount = ViewBindings.findChildViewById(rootView, id);
      if (homeAssignmentInvitationsCount == null) {
        break missingId;
      }

      id = R.id.home_assignments_near_you_count;
      TextView homeAssignmentsNearYouCount = ViewBindings.findChildViewById(rootView, id);
      if (homeAssignmentsNearYouCount == null) {
        break missingId;
      }

      id = R.id.home_opportunities_assignment_invitations_description;
      TextView homeOpportunitiesAssignmentInvitationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesAssignmentInvitationsDescription == null) {
        break missingId;
      }

      id = R.id.home_opportunities_assignments_near_you_description;
      TextView homeOpportunitiesAssignmentsNearYouDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesAssignmentsNearYouDescription == null) {
        break missingId;
      }

      // The root is cast after four lookups, so a root that is not a CardView raises
      // ClassCastException only if those four IDs were all found.
      CardView homeOpportunitiesCardContainer = (CardView) rootView;

      id = R.id.home_opportunities_count_container;
      LinearLayout homeOpportunitiesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesCountContainer == null) {
        break missingId;
      }

      id = R.id.home_opportunities_description_container;
      LinearLayout homeOpportunitiesDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.home_opportunities_header;
      TextView homeOpportunitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesHeader == null) {
        break missingId;
      }

      id = R.id.home_opportunities_separator1;
      // The target type is View, so any view found under this ID passes the assignment.
      View homeOpportunitiesSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesSeparator1 == null) {
        break missingId;
      }

      id = R.id.home_opportunities_separator2;
      View homeOpportunitiesSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesSeparator2 == null) {
        break missingId;
      }

      id = R.id.home_opportunities_talent_pool_invitations_description;
      TextView homeOpportunitiesTalentPoolInvitationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeOpportunitiesTalentPoolInvitationsDescription == null) {
        break missingId;
      }

      id = R.id.home_talent_pool_invitations_count;
      TextView homeTalentPoolInvitationsCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTalentPoolInvitationsCount == null) {
        break missingId;
      }

      id = R.id.my_opportunities_row_find_work;
      LinearLayout myOpportunitiesRowFindWork = ViewBindings.findChildViewById(rootView, id);
      if (myOpportunitiesRowFindWork == null) {
        break missingId;
      }

      id = R.id.my_opportunities_row_invited;
      LinearLayout myOpportunitiesRowInvited = ViewBindings.findChildViewById(rootView, id);
      if (myOpportunitiesRowInvited == null) {
        break missingId;
      }

      id = R.id.my_opportunities_row_talent_pools;
      LinearLayout myOpportunitiesRowTalentPools = ViewBindings.findChildViewById(rootView, id);
      if (myOpportunitiesRowTalentPools == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast again to pass
      // it as the rootView parameter.
      return new HomeFragmentMyOpportunitiesCardBinding((CardView) rootView,
          homeAssignmentInvitationsCount, homeAssignmentsNearYouCount,
          homeOpportunitiesAssignmentInvitationsDescription,
          homeOpportunitiesAssignmentsNearYouDescription, homeOpportunitiesCardContainer,
          homeOpportunitiesCountContainer, homeOpportunitiesDescriptionContainer,
          homeOpportunitiesHeader, homeOpportunitiesSeparator1, homeOpportunitiesSeparator2,
          homeOpportunitiesTalentPoolInvitationsDescription, homeTalentPoolInvitationsCount,
          myOpportunitiesRowFindWork, myOpportunitiesRowInvited, myOpportunitiesRowTalentPools);
    }
    // Example: if only the talent pool count is absent, the ten earlier lookups and the root cast
    // succeed, id holds R.id.home_talent_pool_invitations_count, and its full resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
