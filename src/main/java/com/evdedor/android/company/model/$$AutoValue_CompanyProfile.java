/*
 * Holds one company profile as an immutable set of twenty-two nullable values. The constructor
 * assigns them once, and getters read them back, each with a SerializedName annotation that spells
 * out its Gson JSON key. toString, equals and hashCode all walk the same properties in
 * constructor-parameter order, so two profiles are equal exactly when every property matches or is
 * null on both sides. The nested Builder gathers values through chained setters in any order, and
 * build() hands them to the AutoValue_CompanyProfile constructor. Nothing is validated, so any
 * property left unset arrives as null.
 */
package com.evdedor.android.company.model;

import com.google.gson.annotations.SerializedName;
import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.laborcloud.model.TalentPool;
import com.evdedor.android.profile.model.Skill;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so it is never instantiated directly; it holds the stored values and supplies the
 * getters, equality, hashing and text form for CompanyProfile.
 */
abstract class $$AutoValue_CompanyProfile
  extends CompanyProfile
{
  private final String avatar;
  private final String avatarSmall;
  private final String avatarUUID;
  /**
   * The flags are boxed Booleans, so each can be true, false or null, and equals treats a null
   * flag as different from false.
   */
  private final Boolean backgroundCheck;
  private final BuyerScorecard buyerScorecard;
  private final Scorecard companyVendorScorecard;
  /**
   * createdOn is kept as the raw String; no date parsing or ordering happens in this class.
   */
  private final String createdOn;
  private final Boolean drugTest;
  /**
   * employees and yearFounded are boxed Integers, so an absent value stays null rather than 0, and
   * unboxing a null one throws NullPointerException.
   */
  private final Integer employees;
  private final Boolean followedByUser;
  private final Boolean inVendorSearch;
  private final Location location;
  /**
   * The list fields hold whatever list reference the caller passed, with no copy, so later changes
   * to that list show through the getters and shift the results of equals and hashCode.
   */
  private final List<Location> locationsServiced;
  private final String name;
  private final String overview;
  private final List<Skill> skills;
  private final List<TalentPool> talentPoolMemberships;
  /**
   * talentPools is typed as ArrayList, while talentPoolMemberships accepts any List, so callers
   * and the builder must supply an ArrayList for this one.
   */
  private final ArrayList<TalentPool> talentPools;
  private final Scorecard vendorScorecard;
  private final String website;
  private final String workInviteSentToUserId;
  private final Integer yearFounded;
  
  /**
   * Assigns every argument as given, null included. There are eight String, four Boolean and two
   * Scorecard parameters, so a call that swaps two same-typed positions, say name and overview,
   * still compiles but stores each value in the other's field. build() passes its values in this
   * same order.
   */
  $$AutoValue_CompanyProfile(Boolean backgroundCheck, Boolean drugTest, List<Location> locationsServiced, List<Skill> skills, Boolean followedByUser, String name, String overview, String website, String avatar, String avatarSmall, Location location, Integer yearFounded, String workInviteSentToUserId, Boolean inVendorSearch, Scorecard vendorScorecard, Scorecard companyVendorScorecard, String createdOn, Integer employees, BuyerScorecard buyerScorecard, ArrayList<TalentPool> talentPools, List<TalentPool> talentPoolMemberships, String avatarUUID)
  {
    this.backgroundCheck = backgroundCheck;
    this.drugTest = drugTest;
    this.locationsServiced = locationsServiced;
    this.skills = skills;
    this.followedByUser = followedByUser;
    this.name = name;
    this.overview = overview;
    this.website = website;
    this.avatar = avatar;
    this.avatarSmall = avatarSmall;
    this.location = location;
    this.yearFounded = yearFounded;
    this.workInviteSentToUserId = workInviteSentToUserId;
    this.inVendorSearch = inVendorSearch;
    this.vendorScorecard = vendorScorecard;
    this.companyVendorScorecard = companyVendorScorecard;
    this.createdOn = createdOn;
    this.employees = employees;
    this.buyerScorecard = buyerScorecard;
    this.talentPools = talentPools;
    this.talentPoolMemberships = talentPoolMemberships;
    this.avatarUUID = avatarUUID;
  }
  
  /**
   * Getters return the stored reference unchanged; each SerializedName value spells out the JSON
   * key for its property, here identical to the property name.
   */
  @Override
  @SerializedName("avatar")
  public String getAvatar()
  {
    return this.avatar;
  }
  
  @Override
  @SerializedName("avatarSmall")
  public String getAvatarSmall()
  {
    return this.avatarSmall;
  }
  
  @Override
  @SerializedName("avatarUUID")
  public String getAvatarUUID()
  {
    return this.avatarUUID;
  }
  
  @Override
  @SerializedName("backgroundCheck")
  public Boolean getBackgroundCheck()
  {
    return this.backgroundCheck;
  }
  
  @Override
  @SerializedName("buyerScorecard")
  public BuyerScorecard getBuyerScorecard()
  {
    return this.buyerScorecard;
  }
  
  @Override
  @SerializedName("companyVendorScorecard")
  public Scorecard getCompanyVendorScorecard()
  {
    return this.companyVendorScorecard;
  }
  
  @Override
  @SerializedName("createdOn")
  public String getCreatedOn()
  {
    return this.createdOn;
  }
  
  @Override
  @SerializedName("drugTest")
  public Boolean getDrugTest()
  {
    return this.drugTest;
  }
  
  @Override
  @SerializedName("employees")
  public Integer getEmployees()
  {
    return this.employees;
  }
  
  @Override
  @SerializedName("followedByUser")
  public Boolean getFollowedByUser()
  {
    return this.followedByUser;
  }
  
  @Override
  @SerializedName("inVendorSearch")
  public Boolean getInVendorSearch()
  {
    return this.inVendorSearch;
  }
  
  @Override
  @SerializedName("location")
  public Location getLocation()
  {
    return this.location;
  }
  
  /**
   * Returns the stored list itself, so code that edits the returned list also edits this profile's
   * state.
   */
  @Override
  @SerializedName("locationsServiced")
  public List<Location> getLocationsServiced()
  {
    return this.locationsServiced;
  }
  
  @Override
  @SerializedName("name")
  public String getName()
  {
    return this.name;
  }
  
  @Override
  @SerializedName("overview")
  public String getOverview()
  {
    return this.overview;
  }
  
  @Override
  @SerializedName("skills")
  public List<Skill> getSkills()
  {
    return this.skills;
  }
  
  @Override
  @SerializedName("talentPoolMemberships")
  public List<TalentPool> getTalentPoolMemberships()
  {
    return this.talentPoolMemberships;
  }
  
  /**
   * Returns the concrete ArrayList type, matching both the field and the Builder setter.
   */
  @Override
  @SerializedName("talentPools")
  public ArrayList<TalentPool> getTalentPools()
  {
    return this.talentPools;
  }
  
  @Override
  @SerializedName("vendorScorecard")
  public Scorecard getVendorScorecard()
  {
    return this.vendorScorecard;
  }
  
  @Override
  @SerializedName("website")
  public String getWebsite()
  {
    return this.website;
  }
  
  @Override
  @SerializedName("workInviteSentToUserId")
  public String getWorkInviteSentToUserId()
  {
    return this.workInviteSentToUserId;
  }
  
  @Override
  @SerializedName("yearFounded")
  public Integer getYearFounded()
  {
    return this.yearFounded;
  }
  
  @Override
  public String toString()
  {
    // Properties appear in constructor-parameter order rather than declaration order. String
    // concatenation renders a null as the text null, and lists print through their own toString,
    // for example skills=[] for an empty list.
    return "CompanyProfile{backgroundCheck=" + this.backgroundCheck + ", drugTest=" + this.drugTest + ", locationsServiced=" + this.locationsServiced + ", skills=" + this.skills + ", followedByUser=" + this.followedByUser + ", name=" + this.name + ", overview=" + this.overview + ", website=" + this.website + ", avatar=" + this.avatar + ", avatarSmall=" + this.avatarSmall + ", location=" + this.location + ", yearFounded=" + this.yearFounded + ", workInviteSentToUserId=" + this.workInviteSentToUserId + ", inVendorSearch=" + this.inVendorSearch + ", vendorScorecard=" + this.vendorScorecard + ", companyVendorScorecard=" + this.companyVendorScorecard + ", createdOn=" + this.createdOn + ", employees=" + this.employees + ", buyerScorecard=" + this.buyerScorecard + ", talentPools=" + this.talentPools + ", talentPoolMemberships=" + this.talentPoolMemberships + ", avatarUUID=" + this.avatarUUID + "}";
  }
  
  /**
   * Accepts any CompanyProfile, not only this class, and reads the other side only through its
   * getters, so it agrees with any implementation whose getters return equal values.
   */
  @Override
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CompanyProfile)) {
      return false;
    }
    CompanyProfile profile = (CompanyProfile)o;
    // Every property must match, either both null or equals() true. Lists use List.equals, which
    // is order-sensitive: skills [A, B] against [B, A] makes the profiles unequal. An ArrayList
    // and another List holding the same elements in the same order compare equal.
    return (this.backgroundCheck == null ? profile.getBackgroundCheck() == null : this.backgroundCheck.equals(profile.getBackgroundCheck()))
      && (this.drugTest == null ? profile.getDrugTest() == null : this.drugTest.equals(profile.getDrugTest()))
      && (this.locationsServiced == null ? profile.getLocationsServiced() == null : this.locationsServiced.equals(profile.getLocationsServiced()))
      && (this.skills == null ? profile.getSkills() == null : this.skills.equals(profile.getSkills()))
      && (this.followedByUser == null ? profile.getFollowedByUser() == null : this.followedByUser.equals(profile.getFollowedByUser()))
      && (this.name == null ? profile.getName() == null : this.name.equals(profile.getName()))
      && (this.overview == null ? profile.getOverview() == null : this.overview.equals(profile.getOverview()))
      && (this.website == null ? profile.getWebsite() == null : this.website.equals(profile.getWebsite()))
      && (this.avatar == null ? profile.getAvatar() == null : this.avatar.equals(profile.getAvatar()))
      && (this.avatarSmall == null ? profile.getAvatarSmall() == null : this.avatarSmall.equals(profile.getAvatarSmall()))
      && (this.location == null ? profile.getLocation() == null : this.location.equals(profile.getLocation()))
      && (this.yearFounded == null ? profile.getYearFounded() == null : this.yearFounded.equals(profile.getYearFounded()))
      && (this.workInviteSentToUserId == null ? profile.getWorkInviteSentToUserId() == null : this.workInviteSentToUserId.equals(profile.getWorkInviteSentToUserId()))
      && (this.inVendorSearch == null ? profile.getInVendorSearch() == null : this.inVendorSearch.equals(profile.getInVendorSearch()))
      && (this.vendorScorecard == null ? profile.getVendorScorecard() == null : this.vendorScorecard.equals(profile.getVendorScorecard()))
      && (this.companyVendorScorecard == null ? profile.getCompanyVendorScorecard() == null : this.companyVendorScorecard.equals(profile.getCompanyVendorScorecard()))
      && (this.createdOn == null ? profile.getCreatedOn() == null : this.createdOn.equals(profile.getCreatedOn()))
      && (this.employees == null ? profile.getEmployees() == null : this.employees.equals(profile.getEmployees()))
      && (this.buyerScorecard == null ? profile.getBuyerScorecard() == null : this.buyerScorecard.equals(profile.getBuyerScorecard()))
      && (this.talentPools == null ? profile.getTalentPools() == null : this.talentPools.equals(profile.getTalentPools()))
      && (this.talentPoolMemberships == null ? profile.getTalentPoolMemberships() == null : this.talentPoolMemberships.equals(profile.getTalentPoolMemberships()))
      && (this.avatarUUID == null ? profile.getAvatarUUID() == null : this.avatarUUID.equals(profile.getAvatarUUID()));
  }
  
  /**
   * Uses exactly the properties equals checks, so equal profiles always hash alike. A null
   * property contributes 0, just as any value whose own hash is 0 does, and the int arithmetic
   * wraps silently on overflow.
   */
  @Override
  public int hashCode()
  {
    // Each field is xor-ed in, then multiplied by 1000003, except the last one
    int h = 1000003;
    // Worked start: with backgroundCheck set to TRUE, whose hash is 1231, h becomes 1000003 ^ 1231
    // = 1001100 before the first multiply.
    h ^= (this.backgroundCheck == null) ? 0 : this.backgroundCheck.hashCode();
    h *= 1000003;
    h ^= (this.drugTest == null) ? 0 : this.drugTest.hashCode();
    h *= 1000003;
    h ^= (this.locationsServiced == null) ? 0 : this.locationsServiced.hashCode();
    h *= 1000003;
    h ^= (this.skills == null) ? 0 : this.skills.hashCode();
    h *= 1000003;
    h ^= (this.followedByUser == null) ? 0 : this.followedByUser.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.overview == null) ? 0 : this.overview.hashCode();
    h *= 1000003;
    h ^= (this.website == null) ? 0 : this.website.hashCode();
    h *= 1000003;
    h ^= (this.avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= (this.avatarSmall == null) ? 0 : this.avatarSmall.hashCode();
    h *= 1000003;
    h ^= (this.location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (this.yearFounded == null) ? 0 : this.yearFounded.hashCode();
    h *= 1000003;
    h ^= (this.workInviteSentToUserId == null) ? 0 : this.workInviteSentToUserId.hashCode();
    h *= 1000003;
    h ^= (this.inVendorSearch == null) ? 0 : this.inVendorSearch.hashCode();
    h *= 1000003;
    h ^= (this.vendorScorecard == null) ? 0 : this.vendorScorecard.hashCode();
    h *= 1000003;
    h ^= (this.companyVendorScorecard == null) ? 0 : this.companyVendorScorecard.hashCode();
    h *= 1000003;
    h ^= (this.createdOn == null) ? 0 : this.createdOn.hashCode();
    h *= 1000003;
    h ^= (this.employees == null) ? 0 : this.employees.hashCode();
    h *= 1000003;
    h ^= (this.buyerScorecard == null) ? 0 : this.buyerScorecard.hashCode();
    h *= 1000003;
    h ^= (this.talentPools == null) ? 0 : this.talentPools.hashCode();
    h *= 1000003;
    h ^= (this.talentPoolMemberships == null) ? 0 : this.talentPoolMemberships.hashCode();
    h *= 1000003;
    h ^= (this.avatarUUID == null) ? 0 : this.avatarUUID.hashCode();
    return h;
  }
  
  /**
   * Starts with every property null. Setters may run in any order and any number of times, with
   * the last call winning. The builder keeps its values after build(), so it can be reused, and
   * profiles built from it share the same list references.
   */
  static final class Builder
    extends CompanyProfile.Builder
  {
    private String avatar;
    private String avatarSmall;
    private String avatarUUID;
    private Boolean backgroundCheck;
    private BuyerScorecard buyerScorecard;
    private Scorecard companyVendorScorecard;
    private String createdOn;
    private Boolean drugTest;
    private Integer employees;
    private Boolean followedByUser;
    private Boolean inVendorSearch;
    private Location location;
    private List<Location> locationsServiced;
    private String name;
    private String overview;
    private List<Skill> skills;
    private List<TalentPool> talentPoolMemberships;
    private ArrayList<TalentPool> talentPools;
    private Scorecard vendorScorecard;
    private String website;
    private String workInviteSentToUserId;
    private Integer yearFounded;
    
    /**
     * Each setter stores its argument as-is, null included, and returns this builder typed as
     * CompanyProfile.Builder so further calls can chain.
     */
    @Override
    public CompanyProfile.Builder avatar(String avatar)
    {
      this.avatar = avatar;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder avatarSmall(String avatarSmall)
    {
      this.avatarSmall = avatarSmall;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder avatarUUID(String avatarUUID)
    {
      this.avatarUUID = avatarUUID;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder backgroundCheck(Boolean backgroundCheck)
    {
      this.backgroundCheck = backgroundCheck;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder buyerScorecard(BuyerScorecard buyerScorecard)
    {
      this.buyerScorecard = buyerScorecard;
      return this;
    }
    
    /**
     * Nothing is checked here, so an unset property comes out null. Arguments follow the parameter
     * order of this class's constructor, backgroundCheck first and avatarUUID last. Same-typed
     * values such as vendorScorecard and companyVendorScorecard sit side by side, so exchanging
     * them would compile and silently swap the data.
     */
    @Override
    public CompanyProfile build()
    {
      return new AutoValue_CompanyProfile(this.backgroundCheck, this.drugTest, this.locationsServiced, this.skills, this.followedByUser, this.name, this.overview, this.website, this.avatar, this.avatarSmall, this.location, this.yearFounded, this.workInviteSentToUserId, this.inVendorSearch, this.vendorScorecard, this.companyVendorScorecard, this.createdOn, this.employees, this.buyerScorecard, this.talentPools, this.talentPoolMemberships, this.avatarUUID);
    }
    
    @Override
    public CompanyProfile.Builder companyVendorScorecard(Scorecard companyVendorScorecard)
    {
      this.companyVendorScorecard = companyVendorScorecard;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder createdOn(String createdOn)
    {
      this.createdOn = createdOn;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder drugTest(Boolean drugTest)
    {
      this.drugTest = drugTest;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder employees(Integer employees)
    {
      this.employees = employees;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder followedByUser(Boolean followedByUser)
    {
      this.followedByUser = followedByUser;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder inVendorSearch(Boolean inVendorSearch)
    {
      this.inVendorSearch = inVendorSearch;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder location(Location location)
    {
      this.location = location;
      return this;
    }
    
    /**
     * Stores the list reference, not a copy, so edits the caller makes to that list afterwards
     * also reach any profile built from this builder.
     */
    @Override
    public CompanyProfile.Builder locationsServiced(List<Location> locationsServiced)
    {
      this.locationsServiced = locationsServiced;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder name(String name)
    {
      this.name = name;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder overview(String overview)
    {
      this.overview = overview;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder skills(List<Skill> skills)
    {
      this.skills = skills;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder talentPoolMemberships(List<TalentPool> talentPoolMemberships)
    {
      this.talentPoolMemberships = talentPoolMemberships;
      return this;
    }
    
    /**
     * Requires an ArrayList, unlike talentPoolMemberships, which takes any List; a list held only
     * as a List must be copied into an ArrayList before this call.
     */
    @Override
    public CompanyProfile.Builder talentPools(ArrayList<TalentPool> talentPools)
    {
      this.talentPools = talentPools;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder vendorScorecard(Scorecard vendorScorecard)
    {
      this.vendorScorecard = vendorScorecard;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder website(String website)
    {
      this.website = website;
      return this;
    }
    
    @Override
    public CompanyProfile.Builder workInviteSentToUserId(String workInviteSentToUserId)
    {
      this.workInviteSentToUserId = workInviteSentToUserId;
      return this;
    }
    
    /**
     * Takes a boxed Integer, so passing null clears a year set earlier on this builder.
     */
    @Override
    public CompanyProfile.Builder yearFounded(Integer yearFounded)
    {
      this.yearFounded = yearFounded;
      return this;
    }
  }
}
