/*
 * Static helpers that turn 24-hour times and year-month-day dates into display strings, derive a
 * device identifier string, hide the soft keyboard and report whether the active network can reach
 * the internet. The class also holds process-wide mutable state in public static fields: a list of
 * selected candidates and three Base64 strings, all starting empty, which any code can read or
 * replace.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.model.SelectedCandidate;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class AppUtils {
  /**
   * One list shared by the whole process; entries stay until some caller removes them.
   */
  public static final ArrayList<SelectedCandidate> selectedCandidates = new ArrayList<>();
  public static String certificateBase64 = "";
  public static String referencePhotoBase64 = "";
  public static String capturedPhotoBase64 = "";

  /**
   * Only the leading HH:mm is parsed and trailing text is ignored, so "22:22" gives "10:22 PM" and
   * "10:10:00" gives "10:10 AM", with the AM/PM text taken from the default locale. Input that
   * does not parse is returned unchanged.
   */
  public static String toDisplayTime(String inputTime) {

    //input = 10:10:00 or 22:22
    SimpleDateFormat inputDF = new SimpleDateFormat("HH:mm");
    SimpleDateFormat outputDF = new SimpleDateFormat("hh:mm a");

    String outputTime;

    try {
      java.util.Date date = inputDF.parse(inputTime);
      outputTime = outputDF.format(date);
    } catch (ParseException ex) {
      outputTime = inputTime;
    }

    return outputTime;
  }

  /**
   * Input that does not parse is returned unchanged. Parsing is lenient, so an out-of-range month
   * such as 2020-13-01 rolls over into January 2021 instead of failing.
   */
  public static String toDisplayDate(String inputDate) {

    //input "2020-04-30", output = "30 April, 2020"
    SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat outSdf = new SimpleDateFormat("d MMMM, yyyy");

    Date inDate;
    String outputDate = "";
    try {
      inDate = inSdf.parse(inputDate);
      outputDate = outSdf.format(inDate);
    } catch (ParseException ex) {
      outputDate = inputDate;
    }

    return outputDate;
  }

  @SuppressLint("HardwareIds")
  public static String getDeviceUuid(Context context) {
    UUID deviceUuid;

    String androidId = Settings.Secure.getString(context.getContentResolver(),
                                                 Settings.Secure.ANDROID_ID);
    // Every ANDROID_ID except this one value is hashed. That value, or no id at all, falls back to
    // the telephony device id instead.
    if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
      // A name-based UUID is derived from the id's bytes, so the same id always yields the same
      // string.
      deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
    } else {
      final String deviceId =
              ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
      // With no telephony id either, a random UUID is used, so the result then differs on every
      // call.
      deviceUuid = deviceId != null ? UUID.nameUUIDFromBytes(
              deviceId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
    }

    return deviceUuid.toString();
  }

  /**
   * The context must be an AppCompatActivity; any other context throws a ClassCastException, which
   * is caught with every other exception, so no hide request is sent.
   */
  public static void hideKeyboard(Context context) {
    try {
      InputMethodManager imm =
              (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      View view = ((AppCompatActivity) context).getCurrentFocus();
      if (view == null) {
        // With nothing focused, a new detached View stands in so that a window token can still be
        // requested.
        view = new View(context);
      }
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager =
    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // Any missing service, active network or capability set gives false.
    if (connectivityManager == null) return false;

    boolean foundInternetCapability = false;
    boolean notSuspended = false;
    boolean internetCapabilityValidated = false;

    // From Android P onward, the active network must offer internet, be validated and not be
    // suspended. Older releases only check that the active network reports connected, which sets
    // all three flags at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Network activeNetwork = connectivityManager.getActiveNetwork();

      if (activeNetwork == null) return false;

      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
              activeNetwork);

      if (networkCapabilities == null) return false;

      notSuspended =
              networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
      foundInternetCapability = networkCapabilities.hasCapability(
              NetworkCapabilities.NET_CAPABILITY_INTERNET);
      internetCapabilityValidated =
              networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    } else {

      @SuppressWarnings("deprecation") final NetworkInfo networkInfo =
              connectivityManager.getActiveNetworkInfo();

      if (networkInfo != null && networkInfo.isConnected()) {
        foundInternetCapability = true;
        internetCapabilityValidated = true;
        notSuspended = true;
      }
    }

    return foundInternetCapability && internetCapabilityValidated &&
           notSuspended;
  }
}
