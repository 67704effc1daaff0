/*
 * Shows a screen that offers either an in-app switch to the SELLER persona or a link to the
 * website, plus sign out. A boolean intent extra picks the message, the button label and what the
 * button does. A switch sends the persona to the service on an IO thread and handles the reply on
 * the main thread. A SELLER reply relaunches the app, while any other reply or an error shows a
 * toast.
 */
package com.evdedor.android.createworkmode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.databinding.ActivityCreateWorkModeBinding;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CreateWorkModeActivity extends BaseActivity {

  EvdeDorService service;
  FirebaseRemoteConfig remoteConfig;

  ActivityCreateWorkModeBinding binding;
  boolean canSwitch;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate, so getRootView and getSnackBarParentId already have a
    // binding if they are called during it.
    binding = ActivityCreateWorkModeBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);

    // Defaults to false when the extra is absent, which selects the open-in-browser message and
    // action.
    canSwitch = getIntent().getBooleanExtra("CanSwitchIdKey", false);

    ((EvdeDorApplication) getApplication()).getAppComponent().inject(this);

    binding.createWorkSolutionText.setText(canSwitch ? R.string.switch_to_perform_work_message : R.string.open_in_browser_message);
    binding.createWorkModeButton.setText(canSwitch ? R.string.switch_to_perform_work_button : R.string.open_in_browser_button);
    binding.createWorkModeButton.setOnClickListener(v -> onModeClick());

    binding.bottomAnchoredActionButton.setOnClickListener(v -> onSignOutClick());
  }

  @Override
  protected int getSnackBarParentId() {
    return binding.createWorkRoot.getId();
  }

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  public void onModeClick() {
    if (this.canSwitch) {
      service.setPersona(Persona.builder().personaMode("SELLER").build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::switchSuccess, this::switchFail);
    } else {
      // Opens an external browser at the endpoint host followed by the sign-in path from
      // resources.
      startActivity(new Intent(
        Intent.ACTION_VIEW,
        Uri.parse(NetworkUtils.getEndpointHost() + getResources().getString(R.string.sign_in_activity_url))
      ));
    }
  }

  /**
   * Only the first persona in the reply is checked; a SELLER mode means the switch took effect.
   */
  private void switchSuccess(List<Persona> persona) {
    if (persona.get(0).getPersonaMode().equals("SELLER")) {
      // Starts the app's launch intent and finishes this screen, so back does not return here.
      startActivity(IntentUtils.getLaunchIntent(this));
      finish();
    } else {
      Toast.makeText(this, R.string.switch_mode_error, Toast.LENGTH_LONG).show();
    }
  }

  private void switchFail(Throwable t) {
    Timber.e(t, "Failure to switch to Perform Work mode");
    Toast.makeText(this, R.string.switch_mode_error, Toast.LENGTH_LONG).show();
  }

  /**
   * Navigation to sign in happens at once; the sign-out request runs on a new thread and its
   * result is ignored.
   */
  public void onSignOutClick() {
    service.signOut()
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(result -> {
      });
    returnToSignIn();
  }

  private void returnToSignIn() {
    // The clear flags empty the task so sign in stands alone, and finishAffinity also closes this
    // task's other activities.
    Intent intent = new Intent(this, SignInActivity.class)
      .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    startActivity(intent);
    finishAffinity();
    finish();
  }
}
