/*
 * Builds Android data-binding objects for this app's layouts and answers the reverse lookups the
 * data-binding runtime asks a mapper for. getDataBinder turns an R.layout id into a compact
 * internal id from 1 to 52 through INTERNAL_LAYOUT_ID_LOOKUP. It checks that the root view carries
 * a tag, then picks one of two switch methods by dividing that id into groups of 50. The chosen
 * method compares the tag with the exact string expected for that layout and constructs the
 * matching binding class. getLayoutId maps a tag string back to its R.layout id, and
 * convertBrIdToString maps a bindable-property id to its name. The lookup tables live in static
 * initializers and nested holder classes, so they are filled once per class load and only read
 * afterwards.
 */
package com.nornefen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornefen.databinding.ActivityBookmarkBindingImpl;
import com.nornefen.databinding.ActivityLanguageBindingImpl;
import com.nornefen.databinding.ActivityNotificationBindingImpl;
import com.nornefen.databinding.ActivitySearchBindingImpl;
import com.nornefen.databinding.AdapterBookmarkBindingImpl;
import com.nornefen.databinding.AdapterContenttypeBindingImpl;
import com.nornefen.databinding.AdapterGallerytagBindingImpl;
import com.nornefen.databinding.AdapterGallerytopicBindingImpl;
import com.nornefen.databinding.AdapterHeropageBindingImpl;
import com.nornefen.databinding.AdapterLocationBindingImpl;
import com.nornefen.databinding.AdapterPrefrenceBindingImpl;
import com.nornefen.databinding.AdapterSearchdataBindingImpl;
import com.nornefen.databinding.BookmarknewsFragmentBindingImpl;
import com.nornefen.databinding.FragmentAboutusBindingImpl;
import com.nornefen.databinding.FragmentAdvertisewithusBindingImpl;
import com.nornefen.databinding.FragmentBookmarkBindingImpl;
import com.nornefen.databinding.FragmentContenttypeBindingImpl;
import com.nornefen.databinding.FragmentDetailpagerBindingImpl;
import com.nornefen.databinding.FragmentEditprofileBindingImpl;
import com.nornefen.databinding.FragmentFeedbackBindingImpl;
import com.nornefen.databinding.FragmentGalleryBindingImpl;
import com.nornefen.databinding.FragmentGallerymainBindingImpl;
import com.nornefen.databinding.FragmentGallerytopicBindingImpl;
import com.nornefen.databinding.FragmentHelpusknowBindingImpl;
import com.nornefen.databinding.FragmentLibraryBindingImpl;
import com.nornefen.databinding.FragmentMembershipplanBindingImpl;
import com.nornefen.databinding.FragmentMoreinfoBindingImpl;
import com.nornefen.databinding.FragmentNativeAdsBindingImpl;
import com.nornefen.databinding.FragmentOfflinedataBindingImpl;
import com.nornefen.databinding.FragmentPrivacypolicyBindingImpl;
import com.nornefen.databinding.FragmentProfileBindingImpl;
import com.nornefen.databinding.FragmentSearchBindingImpl;
import com.nornefen.databinding.FragmentSelectlocationBindingImpl;
import com.nornefen.databinding.FragmentSelectprefrenceBindingImpl;
import com.nornefen.databinding.FragmentSetalarmBindingImpl;
import com.nornefen.databinding.FragmentSignInBindingImpl;
import com.nornefen.databinding.FragmentSkipbookmarkBindingImpl;
import com.nornefen.databinding.FragmentTermconditionBindingImpl;
import com.nornefen.databinding.FragmentUpdateLanguageBindingImpl;
import com.nornefen.databinding.FragmentUpdatelocationBindingImpl;
import com.nornefen.databinding.FragmentUpdateprefrenceBindingImpl;
import com.nornefen.databinding.FragmentWatchedBindingImpl;
import com.nornefen.databinding.FragmentWorkwithusBindingImpl;
import com.nornefen.databinding.HeropageFragment11BindingImpl;
import com.nornefen.databinding.HeropageFragmentBindingImpl;
import com.nornefen.databinding.HeropagebottomsheetFragment11BindingImpl;
import com.nornefen.databinding.HeropagebottomsheetFragmentBindingImpl;
import com.nornefen.databinding.PlayPauselayoutBindingImpl;
import com.nornefen.databinding.PollsFragmentBindingImpl;
import com.nornefen.databinding.SuperAdminListAdapterBindingImpl;
import com.nornefen.databinding.SuperAdminNewsFragmentBindingImpl;
import com.nornefen.databinding.SuperadminlistFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding runtime calls this mapper, and collectDependencies adds the base adapters
 * mapper to the chain. The constants, the SparseIntArray, the two switch methods and
 * InnerLayoutIdLookup must all list the same layouts: a layout missing from any one of them yields
 * null, 0 or an exception rather than a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 52, because 0 is what SparseIntArray.get
   * returns for an unknown key, and getDataBinder reads 0 as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYBOOKMARK = 1;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYSEARCH = 4;

  private static final int LAYOUT_ADAPTERBOOKMARK = 5;

  private static final int LAYOUT_ADAPTERCONTENTTYPE = 6;

  private static final int LAYOUT_ADAPTERGALLERYTAG = 7;

  private static final int LAYOUT_ADAPTERGALLERYTOPIC = 8;

  private static final int LAYOUT_ADAPTERHEROPAGE = 9;

  private static final int LAYOUT_ADAPTERLOCATION = 10;

  private static final int LAYOUT_ADAPTERPREFRENCE = 11;

  private static final int LAYOUT_ADAPTERSEARCHDATA = 12;

  private static final int LAYOUT_BOOKMARKNEWSFRAGMENT = 13;

  private static final int LAYOUT_FRAGMENTABOUTUS = 14;

  private static final int LAYOUT_FRAGMENTADVERTISEWITHUS = 15;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 16;

  private static final int LAYOUT_FRAGMENTCONTENTTYPE = 17;

  private static final int LAYOUT_FRAGMENTDETAILPAGER = 18;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 19;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 20;

  private static final int LAYOUT_FRAGMENTGALLERY = 21;

  private static final int LAYOUT_FRAGMENTGALLERYMAIN = 22;

  private static final int LAYOUT_FRAGMENTGALLERYTOPIC = 23;

  private static final int LAYOUT_FRAGMENTHELPUSKNOW = 24;

  private static final int LAYOUT_FRAGMENTLIBRARY = 25;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPPLAN = 26;

  private static final int LAYOUT_FRAGMENTMOREINFO = 27;

  private static final int LAYOUT_FRAGMENTNATIVEADS = 28;

  private static final int LAYOUT_FRAGMENTOFFLINEDATA = 29;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 30;

  private static final int LAYOUT_FRAGMENTPROFILE = 31;

  private static final int LAYOUT_FRAGMENTSEARCH = 32;

  private static final int LAYOUT_FRAGMENTSELECTLOCATION = 33;

  private static final int LAYOUT_FRAGMENTSELECTPREFRENCE = 34;

  private static final int LAYOUT_FRAGMENTSETALARM = 35;

  private static final int LAYOUT_FRAGMENTSIGNIN = 36;

  private static final int LAYOUT_FRAGMENTSKIPBOOKMARK = 37;

  private static final int LAYOUT_FRAGMENTTERMCONDITION = 38;

  private static final int LAYOUT_FRAGMENTUPDATELANGUAGE = 39;

  private static final int LAYOUT_FRAGMENTUPDATELOCATION = 40;

  private static final int LAYOUT_FRAGMENTUPDATEPREFRENCE = 41;

  private static final int LAYOUT_FRAGMENTWATCHED = 42;

  private static final int LAYOUT_FRAGMENTWORKWITHUS = 43;

  private static final int LAYOUT_HEROPAGEFRAGMENT = 44;

  private static final int LAYOUT_HEROPAGEFRAGMENT11 = 45;

  private static final int LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT = 46;

  private static final int LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT11 = 47;

  private static final int LAYOUT_PLAYPAUSELAYOUT = 48;

  private static final int LAYOUT_POLLSFRAGMENT = 49;

  /**
   * Id 50 is the last id in the first group, since (50 - 1) / 50 = 0; this layout is therefore the
   * final case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SUPERADMINLISTADAPTER = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 = 1, so this layout is handled by
   * internalGetViewDataBinding1 and not by the first switch.
   */
  private static final int LAYOUT_SUPERADMINNEWSFRAGMENT = 51;

  /**
   * Highest internal id. A layout added as 101 would give (101 - 1) / 50 = 2, which needs a
   * matching new group case in getDataBinder, or the lookup falls through to null.
   */
  private static final int LAYOUT_SUPERADMINLISTFRAGMENT = 52;

  /**
   * Keys are R.layout resource ids and values are the internal ids above; the initial capacity of
   * 52 matches the number of registered layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put links one layout resource to its internal id. A layout left out here is never
    // bound, because getDataBinder gets 0 back and returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmark, LAYOUT_ACTIVITYBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bookmark, LAYOUT_ADAPTERBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contenttype, LAYOUT_ADAPTERCONTENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_gallerytag, LAYOUT_ADAPTERGALLERYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_gallerytopic, LAYOUT_ADAPTERGALLERYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_heropage, LAYOUT_ADAPTERHEROPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_location, LAYOUT_ADAPTERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_prefrence, LAYOUT_ADAPTERPREFRENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_searchdata, LAYOUT_ADAPTERSEARCHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarknews_fragment, LAYOUT_BOOKMARKNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aboutus, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertisewithus, LAYOUT_FRAGMENTADVERTISEWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contenttype, LAYOUT_FRAGMENTCONTENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailpager, LAYOUT_FRAGMENTDETAILPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editprofile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallerymain, LAYOUT_FRAGMENTGALLERYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallerytopic, LAYOUT_FRAGMENTGALLERYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_helpusknow, LAYOUT_FRAGMENTHELPUSKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membershipplan, LAYOUT_FRAGMENTMEMBERSHIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moreinfo, LAYOUT_FRAGMENTMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_ads, LAYOUT_FRAGMENTNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offlinedata, LAYOUT_FRAGMENTOFFLINEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacypolicy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectlocation, LAYOUT_FRAGMENTSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selectprefrence, LAYOUT_FRAGMENTSELECTPREFRENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setalarm, LAYOUT_FRAGMENTSETALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skipbookmark, LAYOUT_FRAGMENTSKIPBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_termcondition, LAYOUT_FRAGMENTTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_language, LAYOUT_FRAGMENTUPDATELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updatelocation, LAYOUT_FRAGMENTUPDATELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updateprefrence, LAYOUT_FRAGMENTUPDATEPREFRENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watched, LAYOUT_FRAGMENTWATCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workwithus, LAYOUT_FRAGMENTWORKWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heropage_fragment, LAYOUT_HEROPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heropage_fragment11, LAYOUT_HEROPAGEFRAGMENT11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heropagebottomsheet_fragment, LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heropagebottomsheet_fragment11, LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_pauselayout, LAYOUT_PLAYPAUSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.polls_fragment, LAYOUT_POLLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_admin_list_adapter, LAYOUT_SUPERADMINLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_admin_news_fragment, LAYOUT_SUPERADMINNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.superadminlist_fragment, LAYOUT_SUPERADMINLISTFRAGMENT);
  }

  /**
   * Handles internal ids 1 to 50 only. For an id in its range it returns a new binding when the
   * tag matches that layout's expected string, and throws IllegalArgumentException otherwise. Ids
   * outside the range hit no case and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is keyed on the internal id, not the resource id, so R.layout values never appear
    // in case labels.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBOOKMARK: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares false and leads to the exception below instead of a ClassCastException.
        if ("layout/activity_bookmark_0".equals(tag)) {
          // The component and root view go unchanged to the binding's constructor; this method
          // keeps no reference to the binding it returns.
          return new ActivityBookmarkBindingImpl(component, view);
        }
        // The message repeats the tag it received, so a tag from the wrong layout names itself in
        // the error; a null tag never reaches here because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBOOKMARK: {
        if ("layout/adapter_bookmark_0".equals(tag)) {
          return new AdapterBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONTENTTYPE: {
        if ("layout/adapter_contenttype_0".equals(tag)) {
          return new AdapterContenttypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_contenttype is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGALLERYTAG: {
        if ("layout/adapter_gallerytag_0".equals(tag)) {
          return new AdapterGallerytagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_gallerytag is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERGALLERYTOPIC: {
        if ("layout/adapter_gallerytopic_0".equals(tag)) {
          return new AdapterGallerytopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_gallerytopic is invalid. Received: " + tag);
      }
      // Adapter layouts take this same path; each inflated item view needs the matching tag, and a
      // mismatch throws for that item.
      case  LAYOUT_ADAPTERHEROPAGE: {
        if ("layout/adapter_heropage_0".equals(tag)) {
          return new AdapterHeropageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_heropage is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLOCATION: {
        if ("layout/adapter_location_0".equals(tag)) {
          return new AdapterLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPREFRENCE: {
        if ("layout/adapter_prefrence_0".equals(tag)) {
          return new AdapterPrefrenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_prefrence is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEARCHDATA: {
        if ("layout/adapter_searchdata_0".equals(tag)) {
          return new AdapterSearchdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_searchdata is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKMARKNEWSFRAGMENT: {
        if ("layout/bookmarknews_fragment_0".equals(tag)) {
          return new BookmarknewsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookmarknews_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_aboutus_0".equals(tag)) {
          return new FragmentAboutusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVERTISEWITHUS: {
        if ("layout/fragment_advertisewithus_0".equals(tag)) {
          return new FragmentAdvertisewithusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertisewithus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARK: {
        if ("layout/fragment_bookmark_0".equals(tag)) {
          return new FragmentBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTTYPE: {
        if ("layout/fragment_contenttype_0".equals(tag)) {
          return new FragmentContenttypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contenttype is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILPAGER: {
        if ("layout/fragment_detailpager_0".equals(tag)) {
          return new FragmentDetailpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detailpager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_editprofile_0".equals(tag)) {
          return new FragmentEditprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYMAIN: {
        if ("layout/fragment_gallerymain_0".equals(tag)) {
          return new FragmentGallerymainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallerymain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYTOPIC: {
        if ("layout/fragment_gallerytopic_0".equals(tag)) {
          return new FragmentGallerytopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallerytopic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPUSKNOW: {
        if ("layout/fragment_helpusknow_0".equals(tag)) {
          return new FragmentHelpusknowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpusknow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPPLAN: {
        if ("layout/fragment_membershipplan_0".equals(tag)) {
          return new FragmentMembershipplanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membershipplan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREINFO: {
        if ("layout/fragment_moreinfo_0".equals(tag)) {
          return new FragmentMoreinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moreinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNATIVEADS: {
        if ("layout/fragment_native_ads_0".equals(tag)) {
          return new FragmentNativeAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_native_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEDATA: {
        if ("layout/fragment_offlinedata_0".equals(tag)) {
          return new FragmentOfflinedataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offlinedata is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
        if ("layout/fragment_privacypolicy_0".equals(tag)) {
          return new FragmentPrivacypolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacypolicy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTLOCATION: {
        if ("layout/fragment_selectlocation_0".equals(tag)) {
          return new FragmentSelectlocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selectlocation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPREFRENCE: {
        if ("layout/fragment_selectprefrence_0".equals(tag)) {
          return new FragmentSelectprefrenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selectprefrence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETALARM: {
        if ("layout/fragment_setalarm_0".equals(tag)) {
          return new FragmentSetalarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setalarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKIPBOOKMARK: {
        if ("layout/fragment_skipbookmark_0".equals(tag)) {
          return new FragmentSkipbookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skipbookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMCONDITION: {
        if ("layout/fragment_termcondition_0".equals(tag)) {
          return new FragmentTermconditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_termcondition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATELANGUAGE: {
        if ("layout/fragment_update_language_0".equals(tag)) {
          return new FragmentUpdateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATELOCATION: {
        if ("layout/fragment_updatelocation_0".equals(tag)) {
          return new FragmentUpdatelocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_updatelocation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPREFRENCE: {
        if ("layout/fragment_updateprefrence_0".equals(tag)) {
          return new FragmentUpdateprefrenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_updateprefrence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHED: {
        if ("layout/fragment_watched_0".equals(tag)) {
          return new FragmentWatchedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watched is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKWITHUS: {
        if ("layout/fragment_workwithus_0".equals(tag)) {
          return new FragmentWorkwithusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workwithus is invalid. Received: " + tag);
      }
      // The plain and "11" hero page layouts are separate resources with separate binding classes;
      // each tag only matches its own case.
      case  LAYOUT_HEROPAGEFRAGMENT: {
        if ("layout/heropage_fragment_0".equals(tag)) {
          return new HeropageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heropage_fragment is invalid. Received: " + tag);
      }
      // The tag string for this case ends in "fragment11_0", so a view inflated from the plain
      // hero page layout throws here.
      case  LAYOUT_HEROPAGEFRAGMENT11: {
        if ("layout/heropage_fragment11_0".equals(tag)) {
          return new HeropageFragment11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heropage_fragment11 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT: {
        if ("layout/heropagebottomsheet_fragment_0".equals(tag)) {
          return new HeropagebottomsheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heropagebottomsheet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEROPAGEBOTTOMSHEETFRAGMENT11: {
        if ("layout/heropagebottomsheet_fragment11_0".equals(tag)) {
          return new HeropagebottomsheetFragment11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heropagebottomsheet_fragment11 is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYPAUSELAYOUT: {
        if ("layout/play_pauselayout_0".equals(tag)) {
          return new PlayPauselayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_pauselayout is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLSFRAGMENT: {
        if ("layout/polls_fragment_0".equals(tag)) {
          return new PollsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for polls_fragment is invalid. Received: " + tag);
      }
      // Last case of the first group, at internal id 50; ids 51 and 52 fall past the switch to the
      // null return.
      case  LAYOUT_SUPERADMINLISTADAPTER: {
        if ("layout/super_admin_list_adapter_0".equals(tag)) {
          return new SuperAdminListAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for super_admin_list_adapter is invalid. Received: " + tag);
      }
    }
    // Reached only for ids this switch does not list; getDataBinder routes ids 1 to 50 here, each
    // of which has a case, so callers going through it never see this null.
    return null;
  }

  /**
   * Second group, covering internal ids 51 to 100, of which only 51 and 52 are registered; it
   * follows the same tag check and the same exception rule as the first group.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, selected by getDataBinder because (51 - 1) / 50 = 1.
      case  LAYOUT_SUPERADMINNEWSFRAGMENT: {
        if ("layout/super_admin_news_fragment_0".equals(tag)) {
          return new SuperAdminNewsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for super_admin_news_fragment is invalid. Received: " + tag);
      }
      // Internal id 52: (52 - 1) / 50 = 1, so this layout also lands in the second group.
      case  LAYOUT_SUPERADMINLISTFRAGMENT: {
        if ("layout/superadminlist_fragment_0".equals(tag)) {
          return new SuperadminlistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for superadminlist_fragment is invalid. Received: " + tag);
      }
    }
    // Ids 53 to 100 would land here and get null, since no layout is registered for them.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. It returns null for a layout id not in the
   * table, throws if the root view has no tag, and otherwise returns what the group method
   * decides.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which is why no internal id is ever 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for layouts this mapper owns, so views from other layouts are left to
    // the other mappers without any check.
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from; the group methods compare it
      // with a fixed string for each layout.
      final Object tag = view.getTag();
      // Fails loudly instead of returning null, so a registered layout whose root lost its tag is
      // not mistaken for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId-1)/50) {
        // Group 0 covers internal ids 1 to 50; for example, id 36 gives (36 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers ids 51 to 100; with 52 layouts only ids 51 and 52 fall here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unregistered layouts, and for any group number without a case above.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It returns null for a null or
   * empty array and for any layout not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below against a NullPointerException and an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal-id table as the single-view variant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned even for a registered layout whose first view has a tag, because no branch here
    // builds a binding from a view array.
    return null;
  }

  /**
   * Reverse lookup from a tag string, for example the one ending in "_0" written for a layout, to
   * that layout's R.layout id. The result is 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 before the map is consulted for a null key.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys on the first call triggers InnerLayoutIdLookup's static initializer, so the
    // map is filled when it is first needed and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary turns a missing entry into 0 before the Integer is unboxed, which avoids a
    // NullPointerException; an id of 0 therefore means "no such tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its name: 0 gives "_all" and 1 gives "data". Any other id gives
   * null, which SparseArray.get returns for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, this first access loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list of one element, the base adapters mapper, which the data-binding runtime also
   * consults for layouts and ids not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; the list holds no other mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs only when sKeys is first read, through
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is given the name "_all" and id 1 the name "data"; these ids are the keys
      // convertBrIdToString is asked about.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId; it is filled on first access,
   * separately from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch methods compare against, and values are R.layout
     * ids; the two must stay in step or getLayoutId and getDataBinder will disagree about a
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each tag is "layout/" plus the layout's resource name plus "_0"; renaming a layout file
      // changes both this key and the string tested in its switch case.
      sKeys.put("layout/activity_bookmark_0", R.layout.activity_bookmark);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/adapter_bookmark_0", R.layout.adapter_bookmark);
      sKeys.put("layout/adapter_contenttype_0", R.layout.adapter_contenttype);
      sKeys.put("layout/adapter_gallerytag_0", R.layout.adapter_gallerytag);
      sKeys.put("layout/adapter_gallerytopic_0", R.layout.adapter_gallerytopic);
      sKeys.put("layout/adapter_heropage_0", R.layout.adapter_heropage);
      sKeys.put("layout/adapter_location_0", R.layout.adapter_location);
      sKeys.put("layout/adapter_prefrence_0", R.layout.adapter_prefrence);
      sKeys.put("layout/adapter_searchdata_0", R.layout.adapter_searchdata);
      sKeys.put("layout/bookmarknews_fragment_0", R.layout.bookmarknews_fragment);
      sKeys.put("layout/fragment_aboutus_0", R.layout.fragment_aboutus);
      sKeys.put("layout/fragment_advertisewithus_0", R.layout.fragment_advertisewithus);
      sKeys.put("layout/fragment_bookmark_0", R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_contenttype_0", R.layout.fragment_contenttype);
      sKeys.put("layout/fragment_detailpager_0", R.layout.fragment_detailpager);
      sKeys.put("layout/fragment_editprofile_0", R.layout.fragment_editprofile);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallerymain_0", R.layout.fragment_gallerymain);
      sKeys.put("layout/fragment_gallerytopic_0", R.layout.fragment_gallerytopic);
      sKeys.put("layout/fragment_helpusknow_0", R.layout.fragment_helpusknow);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_membershipplan_0", R.layout.fragment_membershipplan);
      sKeys.put("layout/fragment_moreinfo_0", R.layout.fragment_moreinfo);
      sKeys.put("layout/fragment_native_ads_0", R.layout.fragment_native_ads);
      sKeys.put("layout/fragment_offlinedata_0", R.layout.fragment_offlinedata);
      sKeys.put("layout/fragment_privacypolicy_0", R.layout.fragment_privacypolicy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_selectlocation_0", R.layout.fragment_selectlocation);
      sKeys.put("layout/fragment_selectprefrence_0", R.layout.fragment_selectprefrence);
      sKeys.put("layout/fragment_setalarm_0", R.layout.fragment_setalarm);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_skipbookmark_0", R.layout.fragment_skipbookmark);
      sKeys.put("layout/fragment_termcondition_0", R.layout.fragment_termcondition);
      sKeys.put("layout/fragment_update_language_0", R.layout.fragment_update_language);
      sKeys.put("layout/fragment_updatelocation_0", R.layout.fragment_updatelocation);
      sKeys.put("layout/fragment_updateprefrence_0", R.layout.fragment_updateprefrence);
      sKeys.put("layout/fragment_watched_0", R.layout.fragment_watched);
      sKeys.put("layout/fragment_workwithus_0", R.layout.fragment_workwithus);
      sKeys.put("layout/heropage_fragment_0", R.layout.heropage_fragment);
      sKeys.put("layout/heropage_fragment11_0", R.layout.heropage_fragment11);
      sKeys.put("layout/heropagebottomsheet_fragment_0", R.layout.heropagebottomsheet_fragment);
      sKeys.put("layout/heropagebottomsheet_fragment11_0", R.layout.heropagebottomsheet_fragment11);
      sKeys.put("layout/play_pauselayout_0", R.layout.play_pauselayout);
      sKeys.put("layout/polls_fragment_0", R.layout.polls_fragment);
      sKeys.put("layout/super_admin_list_adapter_0", R.layout.super_admin_list_adapter);
      sKeys.put("layout/super_admin_news_fragment_0", R.layout.super_admin_news_fragment);
      // Last of the 52 entries; the count equals the number of internal ids, so every layout bound
      // by getDataBinder can also be found by its tag here.
      sKeys.put("layout/superadminlist_fragment_0", R.layout.superadminlist_fragment);
    }
  }
}
