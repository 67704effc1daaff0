/*
 * Turns inflated views into data-binding objects for nine layouts of this module, and maps between
 * layout ids, root-view tags and binding-variable names. getDataBinder first translates a layout
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 9, which picks a
 * switch branch. That branch checks the root view's tag before it constructs the matching binding
 * class. getLayoutId runs the other way, from tag to layout id, and convertBrIdToString turns a
 * numeric variable id into its name. All three tables are static, filled once when their class is
 * initialised, and only read afterwards.
 */
package com.evdedor.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedor.android.databinding.ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl;
import com.evdedor.android.databinding.DeleteAccountRequirementListItemBindingImpl;
import com.evdedor.android.databinding.DeleteAccountRetentionListItemBindingImpl;
import com.evdedor.android.databinding.InsuranceListItemBindingImpl;
import com.evdedor.android.databinding.ItemDeliverableDescriptionBindingImpl;
import com.evdedor.android.databinding.LaborCloudDetailsActivityBindingImpl;
import com.evdedor.android.databinding.LaborCloudRequirementItemBindingImpl;
import com.evdedor.android.databinding.RecruitingCampaignFragmentBindingImpl;
import com.evdedor.android.databinding.TaxPaymentRequirementItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and are distinct, because the SparseIntArray lookup returns 0
   * for an id it does not hold, and getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYRECRUITINGCAMPAIGNTAXPAYMENTDETAILS = 1;

  private static final int LAYOUT_DELETEACCOUNTREQUIREMENTLISTITEM = 2;

  private static final int LAYOUT_DELETEACCOUNTRETENTIONLISTITEM = 3;

  private static final int LAYOUT_INSURANCELISTITEM = 4;

  private static final int LAYOUT_ITEMDELIVERABLEDESCRIPTION = 5;

  private static final int LAYOUT_LABORCLOUDDETAILSACTIVITY = 6;

  private static final int LAYOUT_LABORCLOUDREQUIREMENTITEM = 7;

  private static final int LAYOUT_RECRUITINGCAMPAIGNFRAGMENT = 8;

  private static final int LAYOUT_TAXPAYMENTREQUIREMENTITEM = 9;

  /**
   * Maps layout resource ids to the local numbers above; the capacity of 9 matches the nine
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recruiting_campaign_tax_payment_details, LAYOUT_ACTIVITYRECRUITINGCAMPAIGNTAXPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_requirement_list_item, LAYOUT_DELETEACCOUNTREQUIREMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_retention_list_item, LAYOUT_DELETEACCOUNTRETENTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_list_item, LAYOUT_INSURANCELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliverable_description, LAYOUT_ITEMDELIVERABLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labor_cloud_details_activity, LAYOUT_LABORCLOUDDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labor_cloud_requirement_item, LAYOUT_LABORCLOUDREQUIREMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recruiting_campaign_fragment, LAYOUT_RECRUITINGCAMPAIGNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tax_payment_requirement_item, LAYOUT_TAXPAYMENTREQUIREMENTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId yields 0, so the method falls through to return null rather than
    // throwing; for example, R.layout.insurance_list_item gives 4.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout without a tag fails with this
      // RuntimeException instead of reaching a branch's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each branch accepts only the exact tag string for its layout; calling equals on the
        // literal tolerates a non-String tag, which simply does not match and reaches the throw.
        // Example: local number 4 with tag "layout/insurance_list_item_0" returns a new
        // InsuranceListItemBindingImpl.
        case  LAYOUT_ACTIVITYRECRUITINGCAMPAIGNTAXPAYMENTDETAILS: {
          if("layout/activity_recruiting_campaign_tax_payment_details_0".equals(tag)) {
            return new ActivityRecruitingCampaignTaxPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recruiting_campaign_tax_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTREQUIREMENTLISTITEM: {
          if("layout/delete_account_requirement_list_item_0".equals(tag)) {
            return new DeleteAccountRequirementListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_requirement_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTRETENTIONLISTITEM: {
          if("layout/delete_account_retention_list_item_0".equals(tag)) {
            return new DeleteAccountRetentionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_retention_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INSURANCELISTITEM: {
          if("layout/insurance_list_item_0".equals(tag)) {
            return new InsuranceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insurance_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERABLEDESCRIPTION: {
          if("layout/item_deliverable_description_0".equals(tag)) {
            return new ItemDeliverableDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deliverable_description is invalid. Received: " + tag);
        }
        case  LAYOUT_LABORCLOUDDETAILSACTIVITY: {
          if("layout/labor_cloud_details_activity_0".equals(tag)) {
            return new LaborCloudDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labor_cloud_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LABORCLOUDREQUIREMENTITEM: {
          if("layout/labor_cloud_requirement_item_0".equals(tag)) {
            return new LaborCloudRequirementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for labor_cloud_requirement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECRUITINGCAMPAIGNFRAGMENT: {
          if("layout/recruiting_campaign_fragment_0".equals(tag)) {
            return new RecruitingCampaignFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recruiting_campaign_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXPAYMENTREQUIREMENTITEM: {
          if("layout/tax_payment_requirement_item_0".equals(tag)) {
            return new TaxPaymentRequirementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_payment_requirement_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every local number from 1 to 9 has
    // a case that either returns or throws.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array gives null, and for a known layout the
   * first view must carry a tag or a RuntimeException is thrown. No case constructs a binding
   * here, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single dependency mapper, the one from the androidx base-adapters library, so the
    // list is sized 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag such as "layout/insurance_list_item_0" back to its layout id; 0 if unknown.
    if (tag == null) {
      return 0;
    }
    // Unknown tags are absent from the HashMap and give null, which becomes 0; for example,
    // "layout/insurance_list_item_0" returns R.layout.insurance_list_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id it does not hold, so 5 returns "insuranceData" while 15
    // or any negative id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder, so the id-to-name table is built on the first use of convertBrIdToString
   * through Java's lazy class initialisation; ids run from 0 to 14, and 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "deliverable");
      sKeys.put(4, "errorResponse");
      sKeys.put(5, "insuranceData");
      sKeys.put(6, "laborCloudDetailsViewState");
      sKeys.put(7, "laborCloudProgressState");
      sKeys.put(8, "recruitingCampaignCompleteStatus");
      sKeys.put(9, "recruitingCampaignCompleteViewState");
      sKeys.put(10, "recruitingCampaignState");
      sKeys.put(11, "requirement");
      sKeys.put(12, "requirementViewState");
      sKeys.put(13, "taxPaymentDetailsViewState");
      sKeys.put(14, "taxPaymentProgressState");
    }
  }

  /**
   * A nested holder for the tag-to-layout table, built on the first use of getLayoutId. Its keys
   * are the same tag strings that getDataBinder checks, each paired with the layout whose branch
   * accepts it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_recruiting_campaign_tax_payment_details_0", R.layout.activity_recruiting_campaign_tax_payment_details);
      sKeys.put("layout/delete_account_requirement_list_item_0", R.layout.delete_account_requirement_list_item);
      sKeys.put("layout/delete_account_retention_list_item_0", R.layout.delete_account_retention_list_item);
      sKeys.put("layout/insurance_list_item_0", R.layout.insurance_list_item);
      sKeys.put("layout/item_deliverable_description_0", R.layout.item_deliverable_description);
      sKeys.put("layout/labor_cloud_details_activity_0", R.layout.labor_cloud_details_activity);
      sKeys.put("layout/labor_cloud_requirement_item_0", R.layout.labor_cloud_requirement_item);
      sKeys.put("layout/recruiting_campaign_fragment_0", R.layout.recruiting_campaign_fragment);
      sKeys.put("layout/tax_payment_requirement_item_0", R.layout.tax_payment_requirement_item);
    }
  }
}
