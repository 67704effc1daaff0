/*
 * Shows a preview of the user's tax information and lets them choose a delivery method and accept
 * a disclaimer through TaxInfoDeliveryController. It then passes an updated TaxInfo to
 * TaxInfoSignatureActivity under request code 1. When that screen returns RESULT_OK or 999, the
 * result is handed back to this activity's caller and this activity finishes. Separately, the
 * download action asks the service for a W9 preview, writes the returned bytes to the public
 * Downloads folder off the main thread, and posts a notification whose tap opens the saved file.
 * The running download is kept in w9Subscription so onDestroy can drop it.
 */
package com.evdedor.android.taxpayment.tax;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseActivity;
import com.evdedor.android.core.service.NotificationService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityTaxInfoPreviewBinding;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.IntentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.ResponseBody;

import permissions.dispatcher.PermissionUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TaxInfoPreviewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Owns the delivery-method and disclaimer widgets; its two getters decide whether Next is
	 * enabled and which delivery method is stored on taxInfo.
	 */
	TaxInfoDeliveryController taxInfoDeliveryController;
	/**
	 * Read from the intent in onCreate and replaced, not changed in place, when Next is tapped;
	 * both the Next and download paths build from it.
	 */
	TaxInfo taxInfo;

	ActivityTaxInfoPreviewBinding binding;
	/**
	 * Assigned by TaxInfoPreviewActivity_MembersInjector.injectService; saveW9Form calls it, so it
	 * must be set before the download action runs.
	 */
	EvdeDorService service;

	NotificationManager notificationManager;

	/**
	 * Null until the first download starts; each new download overwrites it with the latest
	 * subscription.
	 */
	private Subscription w9Subscription;

	@Override
	protected void onDestroy() {
		// Unsubscribing stops the success or error callbacks from touching binding and showing
		// toasts after the activity is gone.
		if (w9Subscription != null) {
			w9Subscription.unsubscribe();
		}
		super.onDestroy();
	}

    @Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected int getSnackBarParentId() {
		return binding.taxInfoPreviewContainer.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflated before super.onCreate so binding is already non-null if BaseActivity calls
		// getRootView or getSnackBarParentId during its own onCreate.
		binding = ActivityTaxInfoPreviewBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);

		EvdeDorApplication.getInstance().getAppComponent().inject(this);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		binding.includeToolbar.globalToolbar.setNavigationIcon(R.drawable.global_back_button_white);
		setSupportActionBar(binding.includeToolbar.globalToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		taxInfo = getIntent().getParcelableExtra(TaxInfo.TAX_INFO_KEY);
		init();
	}

	void init() {
		// The activity itself is passed as the third argument; it implements
		// RadioGroup.OnCheckedChangeListener, whose callback only refreshes the menu.
		taxInfoDeliveryController = new TaxInfoDeliveryController(this, binding.includeTaxInfoDelivery, this);
		taxInfoDeliveryController.setupUi(false);

		binding.taxInfoDownloadAction.setOnClickListener(v -> actionClicked());

		// Any change to the 1099 checkbox invalidates the menu, so onPrepareOptionsMenu re-checks
		// whether Next may be enabled.
		binding.includeTaxInfoDelivery.taxInfo1099CheckBox.setOnCheckedChangeListener((v, c) -> checkChanged());
	}

	@SuppressWarnings("MagicNumber")
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Request code 1 is the signature screen started from onOptionsItemSelected. RESULT_OK
		// closes this screen with RESULT_OK as well. Code 999 forwards the signature screen's
		// data, which carries an "errors" string list, to this activity's caller. Any other code,
		// such as a plain back press, falls through to super and leaves this screen open.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
				return;
			} else if (resultCode == 999) {
				setResult(999, data);
				finish();
				return;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		int menuId = R.menu.activity_tax_info_preview_menu;
		getMenuInflater().inflate(menuId, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Assumes Next is the first item in the menu. For example, a checked disclaimer with
		// delivery method NONE still leaves Next disabled; both conditions must hold.
		menu.getItem(0).setEnabled(taxInfoDeliveryController.isDisclaimerChecked()
				&& taxInfoDeliveryController.getSelectedDeliveryMethod() != TaxInfo.TaxDeliveryMethod.NONE);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		if (item.getItemId() == R.id.tax_info_preview_next) {
			Intent intent = new Intent(this, TaxInfoSignatureActivity.class);
			TaxInfo.TaxDeliveryMethod deliveryMethod = taxInfoDeliveryController.getSelectedDeliveryMethod();
			// The returned copy carries agreeToTerms true and the chosen method, and it is stored
			// back into the field, so later reads see the same values that were sent.
			taxInfo = taxInfo.withAgreeToTerms(true).withDeliveryMethod(deliveryMethod);
			intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
			// Forwards the resubmission flag unchanged, defaulting to false when the extra is
			// absent.
			intent.putExtra("TaxResubmission", getIntent().getBooleanExtra("TaxResubmission", false));
			startActivityForResult(intent, 1);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	void checkChanged() {
		invalidateOptionsMenu();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 23 matches the code used in actionClicked. If the permission is denied, nothing is saved
		// and no message is shown.
		if (requestCode == 23) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				saveW9Form();
			}
		}
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		invalidateOptionsMenu();
	}

	void actionClicked() {
		// Below Android 11, writing to the public Downloads directory needs
		// WRITE_EXTERNAL_STORAGE, and before 6.0 that permission is granted at install time. From
		// 11 on, the MediaStore branch in saveToDiskRx is used and no permission is requested.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				saveW9Form();
			} else {
				requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 23);
			}
		} else {
			saveW9Form();
		}
	}

	private void saveW9Form() {
		// Both the success and the error callbacks hide this loading view again.
		binding.globalTranslucentLoading.showLoadingView();
		// subscribeOn puts the network call and the flatMap disk write on a new thread. observeOn
		// moves both callbacks to the main thread so they can touch views.
		w9Subscription = service.getW9Preview(createW9PreviewDto(taxInfo)).flatMap(this::saveToDiskRx)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.subscribe(file -> {
					binding.globalTranslucentLoading.hideLoadingView();
					handleW9Downloaded(file);
				}, e -> {
					Timber.e(e, "Failure downloading W9 preview");
					binding.globalTranslucentLoading.hideLoadingView();
					Toast.makeText(TaxInfoPreviewActivity.this, R.string.tax_info_preview_notification_save_failure, Toast.LENGTH_LONG).show();
				});
	}

	private Observable<File> saveToDiskRx(final ResponseBody body) {
		return Observable.create(subscriber -> {
			try {
				// The name comes from a fixed string resource, so every download targets the same
				// path; the two stream branches below overwrite an earlier copy.
				String safeZoneFilename = EvdeDorApplication.getInstance().getString(R.string.tax_info_preview_w9_filename);
				File absProdFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), safeZoneFilename);

				// The return value of mkdirs is ignored; if the directory still cannot be created,
				// opening the stream throws IOException and the error path runs.
				if (!absProdFile.exists()) {
					absProdFile.getParentFile().mkdirs();
				}

				// Three write strategies are chosen by API level: a FileOutputStream below 8.0;
				// java.nio Files, which exists only from 8.0, below 11; and from 11 on,
				// FileUtils.saveToDownloadsUsingMediaStore.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
					FileOutputStream absProdStream = new FileOutputStream(absProdFile);
					FileUtils.copyAndClose(body.byteStream(), absProdStream);

					// make sure it shows up in the Downloads UI
					MediaScannerConnection.scanFile(this, new String[]{absProdFile.toString()}, null, (path, uri) -> {
						Timber.tag("ExternalStorage").i("Scanned %s:", path);
						Timber.tag("ExternalStorage").i("-> uri=%s", uri);
					});
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
					OutputStream absProdStream = Files.newOutputStream(absProdFile.toPath());
					FileUtils.copyAndClose(body.byteStream(), absProdStream);

					// make sure it shows up in the Downloads UI
					MediaScannerConnection.scanFile(this, new String[]{absProdFile.toString()}, null, (path, uri) -> {
						Timber.tag("ExternalStorage").i("Scanned %s:", path);
						Timber.tag("ExternalStorage").i("-> uri=%s", uri);
					});
				} else {
					FileUtils.saveToDownloadsUsingMediaStore(this, absProdFile, body.byteStream());
				}

				// Emits exactly one File and completes; on IOException only onError is signalled,
				// which reaches the toast path in saveW9Form.
				subscriber.onNext(absProdFile);
				subscriber.onCompleted();
			} catch (IOException e) {
				Timber.e(e, e.getMessage());
				subscriber.onError(e);
			}
		});
	}

	private void handleW9Downloaded(File file) {
		// ACTION_VIEW uses the URI from IntentUtils and a MIME type guessed from the file name;
		// the read grant lets the chosen viewer open that URI.
		Intent openFile = new Intent(Intent.ACTION_VIEW);
		openFile.setDataAndType(IntentUtils.getUri(this, openFile, file), FileUtils.getMimeFromFileName(file.getName()));
		openFile.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The chooser is wrapped in a PendingIntent so the notification tap, not this activity,
		// launches the viewer.
		Intent chooser = Intent.createChooser(openFile, "Open with");
        PendingIntent intent;

        // FLAG_IMMUTABLE exists only from API 23; Android 12 and later require a mutability flag
        // on every PendingIntent, so older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			intent = PendingIntent.getActivity(this, 0, chooser, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(this, 0, chooser, PendingIntent.FLAG_UPDATE_CURRENT);
        }

		// Channels exist only from 8.0; creating the same channel ID again on later downloads is
		// allowed and does not reset the user's settings for it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("notification_channel", NotificationService.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
			notificationManager.createNotificationChannel(channel);
		}

		NotificationCompat.Builder b = new NotificationCompat.Builder(this, "notification_channel")
				.setSmallIcon(android.R.drawable.stat_sys_download_done)
				.setAutoCancel(true)
				.setProgress(0, 0, false)
				.setContentTitle(EvdeDorApplication.getInstance().getText(R.string.tax_info_preview_notification_title))
				.setContentText(EvdeDorApplication.getInstance().getText(R.string.tax_info_preview_notification_content))
				.setContentIntent(intent);

		// Fixed ID 0 means a later download replaces this notification instead of adding another
		// one.
		notificationManager.notify(0, b.build());
		Toast.makeText(TaxInfoPreviewActivity.this, EvdeDorApplication.getInstance().getText(R.string.tax_info_preview_notification_content), Toast.LENGTH_LONG).show();
	}

    /**
     * Copies only the identity, address and entity fields into a fresh TaxInfo, so delivery
     * method, country and terms flags are not sent with the preview request. Dashes are stripped
     * from the tax number, for example "12-3456789" becomes "123456789".
     */
    private TaxInfo createW9PreviewDto(TaxInfo taxInfo) {
		return TaxInfo.builder()
				.firstName(taxInfo.getFirstName())
				.middleName(taxInfo.getMiddleName())
				.lastName(taxInfo.getLastName())
				.taxNumber(taxInfo.getTaxNumber().replaceAll("-", ""))
				.address(taxInfo.getAddress())
				.city(taxInfo.getCity())
				.state(taxInfo.getState())
				.postalCode(taxInfo.getPostalCode())
				.business(taxInfo.getBusiness())
				.businessAsName(taxInfo.getBusinessAsName())
				.taxEntityTypeCode(taxInfo.getTaxEntityTypeCode())
				.companyName(taxInfo.getCompanyName())
				.build();
	}
}
