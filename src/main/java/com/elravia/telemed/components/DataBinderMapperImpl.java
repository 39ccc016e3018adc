/*
 * Resolves this module's eleven data-binding layouts to their binding classes. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 11. getDataBinder switches
 * on that constant, checks the root view's tag against the expected string and builds the matching
 * binding. getLayoutId runs the reverse path, from tag string back to R.layout id, and
 * convertBrIdToString names binding variable ids; both return 0 or null for anything not listed.
 * collectDependencies names one further mapper, from the base adapters library.
 */
package com.elravia.telemed.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.databinding.DialogAcceptDeclineBindingImpl;
import com.elravia.telemed.components.databinding.DialogEndConsultationBindingImpl;
import com.elravia.telemed.components.databinding.DialogForceToUpdateBindingImpl;
import com.elravia.telemed.components.databinding.DialogRunningTooLongBindingImpl;
import com.elravia.telemed.components.databinding.DialogSuggestToUpdateBindingImpl;
import com.elravia.telemed.components.databinding.FragmentAppointmentGalleryBindingImpl;
import com.elravia.telemed.components.databinding.FragmentLoginOrganizationBindingImpl;
import com.elravia.telemed.components.databinding.FragmentLoginOtpBindingImpl;
import com.elravia.telemed.components.databinding.FragmentLoginPasswordRecoveryBindingImpl;
import com.elravia.telemed.components.databinding.FragmentUserCredentialsBindingImpl;
import com.elravia.telemed.components.databinding.FragmentVideoConsultationPatientBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean the layout is not handled here; each value needs its own case in getDataBinder.
   */
  private static final int LAYOUT_DIALOGACCEPTDECLINE = 1;

  private static final int LAYOUT_DIALOGENDCONSULTATION = 2;

  private static final int LAYOUT_DIALOGFORCETOUPDATE = 3;

  private static final int LAYOUT_DIALOGRUNNINGTOOLONG = 4;

  private static final int LAYOUT_DIALOGSUGGESTTOUPDATE = 5;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTGALLERY = 6;

  private static final int LAYOUT_FRAGMENTLOGINORGANIZATION = 7;

  private static final int LAYOUT_FRAGMENTLOGINOTP = 8;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORDRECOVERY = 9;

  private static final int LAYOUT_FRAGMENTUSERCREDENTIALS = 10;

  private static final int LAYOUT_FRAGMENTVIDEOCONSULTATIONPATIENT = 11;

  /**
   * Keyed by R.layout id, with the local constant as value; the capacity of 11 matches the eleven
   * entries put below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accept_decline, LAYOUT_DIALOGACCEPTDECLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_end_consultation, LAYOUT_DIALOGENDCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_to_update, LAYOUT_DIALOGFORCETOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_running_too_long, LAYOUT_DIALOGRUNNINGTOOLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_suggest_to_update, LAYOUT_DIALOGSUGGESTTOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_gallery, LAYOUT_FRAGMENTAPPOINTMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_organization, LAYOUT_FRAGMENTLOGINORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_otp, LAYOUT_FRAGMENTLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password_recovery, LAYOUT_FRAGMENTLOGINPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_credentials, LAYOUT_FRAGMENTUSERCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_consultation_patient, LAYOUT_FRAGMENTVIDEOCONSULTATIONPATIENT);
  }

  /**
   * Returns a binding for a single-root layout. For example, layoutId R.layout.fragment_login_otp
   * maps to 8, the view's tag must equal "layout/fragment_login_otp_0" and a
   * FragmentLoginOtpBindingImpl is built; any other tag, such as "layout/fragment_login_otp_1",
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id absent from the table reads as 0 and goes straight to returning null without
    // touching view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known, a view with no tag is an error rather than a miss, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String simply fails
      // the match and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGACCEPTDECLINE: {
          if("layout/dialog_accept_decline_0".equals(tag)) {
            return new DialogAcceptDeclineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accept_decline is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDCONSULTATION: {
          if("layout/dialog_end_consultation_0".equals(tag)) {
            return new DialogEndConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORCETOUPDATE: {
          if("layout/dialog_force_to_update_0".equals(tag)) {
            return new DialogForceToUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_force_to_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRUNNINGTOOLONG: {
          if("layout/dialog_running_too_long_0".equals(tag)) {
            return new DialogRunningTooLongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_running_too_long is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUGGESTTOUPDATE: {
          if("layout/dialog_suggest_to_update_0".equals(tag)) {
            return new DialogSuggestToUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_suggest_to_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTGALLERY: {
          if("layout/fragment_appointment_gallery_0".equals(tag)) {
            return new FragmentAppointmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINORGANIZATION: {
          if("layout/fragment_login_organization_0".equals(tag)) {
            return new FragmentLoginOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINOTP: {
          if("layout/fragment_login_otp_0".equals(tag)) {
            return new FragmentLoginOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORDRECOVERY: {
          if("layout/fragment_login_password_recovery_0".equals(tag)) {
            return new FragmentLoginPasswordRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCREDENTIALS: {
          if("layout/fragment_user_credentials_0".equals(tag)) {
            return new FragmentUserCredentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCONSULTATIONPATIENT: {
          if("layout/fragment_video_consultation_patient_0".equals(tag)) {
            return new FragmentVideoConsultationPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_consultation_patient is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. No layout in this table is handled
   * this way: the switch below has no cases, so a known layout id still gets its first view's tag
   * checked and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag back to its R.layout id, for example "layout/dialog_force_to_update_0"
   * to R.layout.dialog_force_to_update.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id; only 0 is listed, as "_all", and SparseArray.get gives null for
   * any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the androidx base adapters library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its static table is filled only when first used, on the first call
   * to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, filled on the first getLayoutId call; its keys are the
   * same strings getDataBinder checks, so a new layout needs matching entries in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/dialog_accept_decline_0", R.layout.dialog_accept_decline);
      sKeys.put("layout/dialog_end_consultation_0", R.layout.dialog_end_consultation);
      sKeys.put("layout/dialog_force_to_update_0", R.layout.dialog_force_to_update);
      sKeys.put("layout/dialog_running_too_long_0", R.layout.dialog_running_too_long);
      sKeys.put("layout/dialog_suggest_to_update_0", R.layout.dialog_suggest_to_update);
      sKeys.put("layout/fragment_appointment_gallery_0", R.layout.fragment_appointment_gallery);
      sKeys.put("layout/fragment_login_organization_0", R.layout.fragment_login_organization);
      sKeys.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
      sKeys.put("layout/fragment_login_password_recovery_0", R.layout.fragment_login_password_recovery);
      sKeys.put("layout/fragment_user_credentials_0", R.layout.fragment_user_credentials);
      sKeys.put("layout/fragment_video_consultation_patient_0", R.layout.fragment_video_consultation_patient);
    }
  }
}
