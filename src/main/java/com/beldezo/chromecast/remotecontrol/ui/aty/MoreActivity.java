/*
 * Shows the More screen. ButterKnife.bind in onCreate routes clicks on seven views to click(View),
 * which switches on the view id. The branches go back, open one of two other apps (launched when
 * installed, otherwise their store page), compose a feedback email with the app name, version
 * code, device model and SDK level, share a text with this app's store link, search the store, or
 * show a policy dialog that cannot be cancelled. Each branch catches its own launch failures and
 * shows a toast, opens a store page or logs the error.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import navigation.AppNavigationHelper;
import dialog.PolicyDialog;
import policy.PolicyContext;
import policy.PolicyAgreeListener;
import policy.PolicyDisagreeListener;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldezo.chromecast.remotecontrol.R;

@SuppressLint("NonConstantResourceId")
public class MoreActivity extends BaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);
    ButterKnife.bind(this);
  }

  /**
   * The ids listed here decide which views reach this method, so a new case also needs its id
   * added to the list.
   */
  @OnClick({R.id.aiv_more_back, R.id.llc_more_ad_ac, R.id.llc_more_ad_all, R.id.llc_more_feedback, R.id.llc_more_share, R.id.llc_more_more, R.id.llc_more_policy})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.aiv_more_back:
        onBackPressed();
        break;
      case R.id.llc_more_ad_ac:
        try {
          // getPackageInfo throws NameNotFoundException when the package is not installed, which
          // leads to the store page. If the package is installed but startActivity fails, for
          // example because there is no launch intent, the store page opens as well.
          getPackageManager().getPackageInfo("com.universal.ac.remote.control.air.conditioner", 0);
          Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.universal.ac.remote.control.air.conditioner");
          try {
            startActivity(launchIntentForPackage);
          } catch (Exception exception) {
            AppNavigationHelper.openStorePage(this, "com.universal.ac.remote.control.air.conditioner");
          }
        } catch (PackageManager.NameNotFoundException ignored) {
          AppNavigationHelper.openStorePage(this, "com.universal.ac.remote.control.air.conditioner");
        }
        break;
      case R.id.llc_more_ad_all:
        try {
          // Same launch-or-store fallback as above, for the second package.
          getPackageManager().getPackageInfo("com.universal.tv.remote.control.all.tv.controller", 0);
          Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.universal.tv.remote.control.all.tv.controller");
          try {
            startActivity(launchIntentForPackage);
          } catch (Exception exception) {
            AppNavigationHelper.openStorePage(this, "com.universal.tv.remote.control.all.tv.controller");
          }
        } catch (PackageManager.NameNotFoundException ignored) {
          AppNavigationHelper.openStorePage(this, "com.universal.tv.remote.control.all.tv.controller");
        }
        break;
      case R.id.llc_more_feedback:
        String name = getString(R.string.app_name);
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps.
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));
        String[] emailReciever = {"feedback@mail.example"};
        selectorIntent.putExtra(Intent.EXTRA_EMAIL, emailReciever);
        PackageInfo packageInfo = null;
        try {
          packageInfo = getPackageManager().getPackageInfo(getPackageName(),
              PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The subject joins the app name and version code with ";\r\n". The body lists the model
        // and SDK level and ends with "Feedback:" so the user can type after it.
        String emailSubject = "RemoteApp: " + name + ";\r\n" + "Ver Code: " + packageInfo.versionCode;
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        StringBuilder ebdsb = new StringBuilder();
        ebdsb.append("Mobile Model:").append(Build.MODEL).append(";\r\n");
        ebdsb.append("SDK:").append(Build.VERSION.SDK_INT).append(";\r\n");
        ebdsb.append("Feedback:");
        selectorIntent.putExtra(Intent.EXTRA_TEXT, ebdsb.toString());
        try {
          startActivity(selectorIntent);
        } catch (Exception e) {
          // Reached when no app can handle the email intent.
          Toast.makeText(this, R.string.email_app_needed, Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.llc_more_share:
        String shareMsg = getString(R.string.share_msg);
        try {
          Intent textIntent = new Intent(Intent.ACTION_SEND);
          textIntent.setType("text/plain");
          textIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Cast Studio");
          // The store link is built from this app's package name, so it points to whatever package
          // is running.
          textIntent.putExtra(Intent.EXTRA_TEXT, shareMsg + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
          startActivity(Intent.createChooser(textIntent, "Share to"));
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.llc_more_more:
        try {
          // A market: URI needs a store app; without one, ActivityNotFoundException leads to the
          // toast.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Cast Studio")));
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, getString(R.string.no_install_gp), Toast.LENGTH_LONG).show();
        } catch (NullPointerException ignored) {
        }
        break;
      case R.id.llc_more_policy:
        PolicyContext policyContext;
        // Below API 23 the policy content gets a context made from a default Configuration; from
        // API 23 on it uses this activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          policyContext = new PolicyContext(createConfigurationContext(new Configuration()));
        } else {
          policyContext = new PolicyContext(this);
        }
        PolicyDialog.Builder builder = new PolicyDialog.Builder(this);
        builder.setContent(policyContext);
        builder.setPositiveText(R.string.policy_close);
        builder.positiveListener = new PolicyAgreeListener(policyContext);
        builder.negativeListener = new PolicyDisagreeListener(policyContext);
        // With both flags off, the back key and outside taps cannot dismiss the dialog, so it
        // closes only through its buttons.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        PolicyDialog dialog = new PolicyDialog(builder);
        // The message colour and window background are set after the dialog is built but before it
        // is shown.
        dialog.messageView.setTextColor(Color.BLACK);
        if (dialog.getWindow() != null) {
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        dialog.show();
        break;
      default:
        break;
    }
  }

}
