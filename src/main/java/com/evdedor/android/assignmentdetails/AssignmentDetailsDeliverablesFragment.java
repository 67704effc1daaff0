/*
 * Lets the user attach files, camera photos or a signature to an assignment's deliverables, and
 * prepares those files for upload. Activity and permission results go to a controller, picked once
 * per assignment as either a deliverables or an attachment controller. Helpers here take a picked
 * file through several steps: copying into the external cache, optional image compression on a
 * background thread, an optional faster-uploads screen (request 8), and a name and description
 * screen (request 9). The result of that last screen comes back as a list that is handed to the
 * controller's uploadFromFile one file at a time. Between these screens the compression lists and
 * cachedRequestCode hold the batch, and they are kept across recreation through the saved-state
 * bundle.
 */
package com.evdedor.android.assignmentdetails;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.CheckBoxDialogFragment;
import com.evdedor.android.assignmentdetails.modal.DeliverablesNameDescriptionActivityKt;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.DeliverableFile;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.service.AssetService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.FragmentAssignmentDetailsDeliverablesBinding;
import com.evdedor.android.mobilesignature.SignatureDetailsActivity;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.ImageCompressionUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.StandardTouchDelegate;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AssignmentDetailsDeliverablesFragment extends AssignmentDetailsFragment  implements CheckBoxDialogFragment.DialogButtonClickedListener {

    protected static final String DIALOG_TAG = "dialog";

    /**
     * Application-wide context, so file copies and content queries can still run after the
     * fragment loses its host.
     */
    Context applicationContext;
    /**
     * Captured once in onCreate and used to build the faster-uploads and description intents.
     */
    private Context nullSafeContext;

    /**
     * Null until it is restored from saved state or picked on the first onAssignmentFetched;
     * result callbacks forward to it.
     */
    IDeliverablesFragmentController controller;
    BottomSheetDialog bottomSheetDialog;
    FragmentAssignmentDetailsDeliverablesBinding binding;


    /**
     * When null, generated deliverable names use the current time.
     */
    Date providedDate = null;

    /**
     * Kept so hideDeliverableFailureSnackbar can dismiss the compression-failure message later.
     */
    Snackbar deliverableFailureSnackbar;

    // Variable for faster uploads
    AssetService assetService;
    /**
     * Per-batch lists filled by handleCompressionSuccess, one entry per image in the same order,
     * so index i refers to the same picture in every list. Sizes are in KB.
     */
    ArrayList<Integer> sizesBeforeCompression;
    ArrayList<Integer> sizesAfterCompression;
    ArrayList<Uri> uriBeforeCompression;
    ArrayList<Uri> uriAfterCompression;
    /**
     * Original cached copies of the images, uploaded when compression is turned off.
     */
    ArrayList<File> cachedUncompressedFiles;
    /**
     * For each image, the compressed copy when it came out smaller, otherwise the original.
     */
    ArrayList<File> cachedCompressedFiles;
    /**
     * Picked files that are not images; these are never compressed and are always included in the
     * upload.
     */
    ArrayList<File> nonCompressableFiles;
    /**
     * Snapshots of the URI lists, taken when compression completes, and passed to the
     * faster-uploads screen.
     */
    ArrayList<Uri> uncompressedImages;
    ArrayList<Uri> compressedImages;
    /**
     * Request code of the batch waiting on the faster-uploads screen, used to name its files once
     * that screen returns.
     */
    int cachedRequestCode;

    // Check if the device is running Android 13 or above
    Boolean isAndroid33OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /**
     * The assignment id goes into the arguments under "id", so it is still there when the
     * framework recreates the fragment.
     */
    public static AssignmentDetailsDeliverablesFragment newInstance(long assignmentId) {
        AssignmentDetailsDeliverablesFragment assignmentDetailsDeliverablesFragment = new AssignmentDetailsDeliverablesFragment();

        Bundle args = new Bundle();
        args.putLong("id", assignmentId);
        assignmentDetailsDeliverablesFragment.setArguments(args);

        return assignmentDetailsDeliverablesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's creation code runs.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        applicationContext = EvdeDorApplication.getInstance().getApplicationContext();
        nullSafeContext = getContextNullSafety();
        assetService = new AssetService(applicationContext);
        // Registered as a lifecycle observer so the asset service follows this fragment's
        // lifecycle.
        getLifecycle().addObserver(assetService);
        assetService.loadSharedPrefs();
        getAnalyticsHandler().sendAssignmentDetailsLifeCycleAnalytics(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutView returns this binding's root, so the binding is inflated before the base
        // class builds the view.
        binding = FragmentAssignmentDetailsDeliverablesBinding.inflate(inflater, container, false);
        binding.fragmentAssignmentDeliverablesDeadlineRemind.setOnClickListener(view -> remindDeadlineClicked());

        // Retrieve saved state, if any.
        if (savedInstanceState != null) {
            String controllerName = savedInstanceState.getString("CONTROLLER_KEY");
            // Rebuilds the same controller type by class name. An unknown or missing name leaves
            // controller null, and onAssignmentFetched then picks one.
            if (DeliverablesFragmentController.class.getName().equals(controllerName)) {
                controller = new DeliverablesFragmentController(this);
            } else if (AttachmentFragmentController.class.getName().equals(controllerName)) {
                controller = new AttachmentFragmentController(this);
            }
            if (controller != null) {
                controller.restoreState(savedInstanceState);
            }
            // Restores the pending compression batch, so a faster-uploads result that arrives
            // after recreation still finds its files. Lists that were null when saved come back
            // null.
            sizesBeforeCompression = savedInstanceState.getIntegerArrayList("sizesBeforeCompression");
            sizesAfterCompression = savedInstanceState.getIntegerArrayList("sizesAfterCompression");
            uriBeforeCompression = savedInstanceState.getParcelableArrayList("uriBeforeCompression");
            uriAfterCompression = savedInstanceState.getParcelableArrayList("uriAfterCompression");
            // These lists were stored as Serializable, so they come back untyped and are cast back
            // to ArrayList<File>.
            cachedUncompressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("cachedUncompressedFiles");
            cachedCompressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("cachedCompressedFiles");
            nonCompressableFiles = (ArrayList<File>) savedInstanceState.getSerializable("nonCompressableFiles");
            uncompressedImages = savedInstanceState.getParcelableArrayList("uncompressedImages");
            compressedImages = savedInstanceState.getParcelableArrayList("compressedImages");
            cachedRequestCode = savedInstanceState.getInt("cachedRequestCode");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persist and retrieve state
        if (controller != null) {
            // The controller's class name is stored so onCreateView can rebuild the same kind of
            // controller before it restores the controller's own state.
            outState.putString("CONTROLLER_KEY", controller.getClass().getName());
            controller.onSaveInstanceState(outState);
        }
        outState.putIntegerArrayList("sizesBeforeCompression", sizesBeforeCompression);
        outState.putIntegerArrayList("sizesAfterCompression", sizesAfterCompression);
        outState.putParcelableArrayList("uriBeforeCompression", uriBeforeCompression);
        outState.putParcelableArrayList("uriAfterCompression", uriAfterCompression);
        outState.putSerializable("cachedUncompressedFiles", cachedUncompressedFiles);
        outState.putSerializable("cachedCompressedFiles", cachedCompressedFiles);
        outState.putSerializable("nonCompressableFiles", nonCompressableFiles);
        outState.putParcelableArrayList("uncompressedImages", uncompressedImages);
        outState.putParcelableArrayList("compressedImages", compressedImages);
        outState.putInt("cachedRequestCode", cachedRequestCode);
    }

    @Override
    public View getLayoutView() {
        return binding.getRoot();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() { return binding.assignmentDetailsSwipeLayout; }

    @Override
    protected GlobalLoadingView getLoadingView() {
        return binding.globalLoading;
    }

    @Override
    public void onAssignmentFetched(Assignment assignment) {
        super.onAssignmentFetched(assignment);

        // Only switch controller in response to assignment changes if it is not already assigned.
        if (controller == null) {
            // A configuration with at least one deliverable requirement gets the deliverables
            // controller. A null configuration, null requirements or an empty list all fall to the
            // attachment controller. Once chosen, the controller stays for the fragment's lifetime
            // even if later fetches change the requirements.
            if (assignment.getDeliverablesConfiguration() != null
                    && assignment.getDeliverablesConfiguration().getDeliverableRequirements() != null
                    && !assignment.getDeliverablesConfiguration().getDeliverableRequirements().isEmpty()) {
                controller = new DeliverablesFragmentController(this);
            } else {
                controller = new AttachmentFragmentController(this);
            }
        }

        controller.onAssignmentFetched(assignment);

        // Attaches a touch delegate to the attach view, sized from the two dimension resources.
        StandardTouchDelegate.attach(binding.viewDeliverableRequirementsAttachmentsAttach, R.dimen.global_touch_min_size, R.dimen.global_keyline_14dp);
    }

    @Override
    protected View getScrollableView() {
        return binding.fragmentAssignmentDetailsDeliverables;
    }

    @Override
    public void onAssignmentFetchedFailed() {
        // Do nothing.
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void resetViews() {
        // Do nothing.
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are routed to the controller, which decides what the request code
        // means.
        controller.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the attach sheet with upload, photo and an optional signature choice. Each choice
     * launches its request with the codes passed in and then dismisses the sheet.
     */
    void showAttachBottomSheet(final int uploadRequestCode, final int photoRequestCode, boolean includeSignatureOption) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_assignment_details_deliverables_bottomsheet, binding.fragmentAssignmentDetailsDeliverables, false);

        contentView.findViewById(R.id.fragment_assignment_details_upload_option).setOnClickListener(buttonView -> {
            Intent intent;
            // On API 33 and above the document picker opens directly with no storage-permission
            // check. Below that, the launch goes through the generated permission dispatcher.
            if(isAndroid33OrAbove) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            }

            intent.setType("*/*");
            // Request code 2 attaches to a specific deliverable requirement and takes a single file
            boolean uploadMultidocument = !(uploadRequestCode == 2);

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, uploadMultidocument);
            // The bulk-upload hint dialog is shown only for a multi-select picker when the user
            // has not opted out. Single-file pickers (request 2) always launch straight away.
            if (PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.get() || !uploadMultidocument) {
                if(isAndroid33OrAbove){
                    startActivityForResult(intent, uploadRequestCode);
                } else {
                    AssignmentDetailsDeliverablesFragmentPermissionsDispatcher.startChooseFileActivityForResultWithPermissionCheck(this, intent, uploadRequestCode);
                }

            } else {
                // The dialog launches the picker itself later, through onPositiveClicked.
                showUploadMultipleCheckboxDialog(intent, uploadRequestCode);
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.fragment_assignment_details_photo_option).setOnClickListener(buttonView -> {
            AssignmentDetailsDeliverablesFragmentPermissionsDispatcher.startCameraIntentWithPermissionCheck(this, photoRequestCode);
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        });

        View signatureOptionView = contentView.findViewById(R.id.fragment_assignment_details_signature);
        if (includeSignatureOption) {
            signatureOptionView.setVisibility(View.VISIBLE);
            signatureOptionView.setOnClickListener(buttonView -> {
                // The signature screen gets the assignment id and reports back under request code
                // 5.
                Intent signatureIntent = new Intent(getContext(), SignatureDetailsActivity.class);
                signatureIntent.putExtra("id", assignment.getId());
                startActivityForResult(signatureIntent, 5);

                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            });
        } else {
            signatureOptionView.setVisibility(View.GONE);
        }


        // Only show the bottomsheet if we are on the relevant screen
        if (isAdded() && getContext() != null) {
            bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setContentView(contentView);
            bottomSheetDialog.show();
        }
    }

    private void showUploadMultipleCheckboxDialog(Intent intent, int uploadRequestCode) {
        // The request code rides inside the intent, so onPositiveClicked can read it back once the
        // dialog closes.
        intent.putExtra("request_code", uploadRequestCode);
        CheckBoxDialogFragment.newInstance(
                new DialogMetaData.Builder(getContext())
                        .title(R.string.assignment_details_file_selection_dialog_title)
                        .content(R.string.assignment_details_file_selection_dialog_message)
                        .id(0)
                        .positive(R.string.global_dialog_ok)
                        .build(),
                getResources().getString(R.string.global_dialog_do_not_show_again),
                intent)
                .show(getChildFragmentManager(), CheckBoxDialogFragment.class.getName());
    }

    void startChooseFileActivityForResult(Intent intent, int uploadRequestCode) {
        startActivityForResult(intent, uploadRequestCode);
    }

    /**
     * For picker results the content behind data.getData() is copied into the external cache and
     * the copy is returned. For camera codes the photo already sits at the fixed file, so data is
     * not read. A null or empty fileName gives a temp file with the default ".tmp" suffix, and
     * getNameToSend later renames such files to ".jpg".
     */
    File getFileToSend(int requestCode, Intent data, String fileName) throws IOException {
        File cachedFile;
        If_statement:
        {
            // Request codes 3, 4 and 6 come from the camera, which writes to a fixed file
            if (requestCode != 3 && requestCode != 4 && requestCode != 6) {
                if (TextUtils.isEmpty(fileName)) {
                    cachedFile = File.createTempFile("deliverable_", null, applicationContext.getExternalCacheDir());
                } else {
                    cachedFile = new File(applicationContext.getExternalCacheDir(), fileName);
                    // A display name such as "../x" can resolve outside the cache folder. In that
                    // case the name is dropped and a temp file is used instead.
                    if (!isInsideFolder(applicationContext.getExternalCacheDir(), cachedFile)) {
                        cachedFile = File.createTempFile("deliverable_", null, applicationContext.getExternalCacheDir());
                    }
                }
                // An existing cache file with the same display name is overwritten.
                FileUtils.copyAndClose(applicationContext.getContentResolver().openInputStream(data.getData()), new FileOutputStream(cachedFile));
                break If_statement;
            }

            // Must match the path written by startCameraIntent; each capture replaces the previous
            // photo.
            cachedFile = new File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "deliverable.jpg");
        }
        return cachedFile;
    }

    File getFileToSend(int requestCode, Intent data) throws IOException {
        return getFileToSend(requestCode, data, null);
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. Example: base
     * "/c/cache/" and file "/c/cache/../evil" resolve to "/c/evil", which is not inside, so the
     * result is false. The trailing separator stops "/c/cache2/x" from matching "/c/cache". A null
     * folder falls back to the working directory.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = (folder == null ? new File("") : folder).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    String getNameToSend(int requestCode, Intent data) {
        return getNameToSend(requestCode, data.getData());
    }

    String getNameToSend(int requestCode, Uri fileUri) {
        // Camera codes and any code outside the picker set keep this generated, date-based ".jpg"
        // name.
        String name = FormatUtils.formatDeliverableName(providedDate == null ? new Date() : providedDate) + ".jpg";
        // Request codes 1, 2 and 7 come from the file picker
        if (requestCode == 1 || requestCode == 2 || requestCode == 7) {
            name = getFileName(fileUri);
            if (!TextUtils.isEmpty(name) && name.contains(".")) {
                //Change filetype to .jpg if its .tmp
                if (name.endsWith(".tmp")) {
                    name = name.substring(0, name.length()-4) + ".jpg";
                }
            } else {
                // When the name has no dot, the extension comes from the MIME type;
                // "application/pdf" maps to "pdf". With no type or no known extension, the date
                // name is used with no extension.
                String type = applicationContext.getContentResolver().getType(fileUri);
                name = FormatUtils.formatDeliverableName(providedDate == null ? new Date() : providedDate);
                if (!TextUtils.isEmpty(type)) {
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                    if (!TextUtils.isEmpty(extension)) {
                        name += "." + extension;
                    }
                }
            }
        }
        return name;
    }

    /**
     * Content URIs use the provider's display name. Any other URI, or a content URI whose query
     * gives no row, uses the last path segment: "/sdcard/Docs/report.pdf" gives "report.pdf". A
     * null URI gives null.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return null;
        }
        if (uri.getScheme().equals("content")) {
            Cursor cursor = applicationContext.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider has no display-name column; the
                    // finally block still closes the cursor.
                    result = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Every activity result goes to the controller, including requests 5, 8 and 9 started from
        // this fragment.
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getAnalyticsHandler().sendAssignmentDetailsLifeCycleAnalytics(getClass().getSimpleName(), "onDetach");
    }

    /**
     * A null throwable is reported with the generic unknown-error text in place of a message. Both
     * branches use the same action, error-code and attach-type strings.
     */
    void sendUploadFailureAnalytics(Throwable e) {
        if (e != null){
            Timber.e(e, "Error in creating or uploading new Deliverable file");
            getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                    e.getMessage(),
                    EvdeDorApplication.getInstance().getString(R.string.unknown_error_code),
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction_type_attach)
            );
        } else {
            Timber.e("Error in creating or uploading new Deliverable file");
            getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                    EvdeDorApplication.getInstance().getString(R.string.error_unknown),
                    EvdeDorApplication.getInstance().getString(R.string.unknown_error_code),
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction_type_attach)
            );
        }
    }

    void hideDeliverableFailureSnackbar(){
        if (deliverableFailureSnackbar != null && deliverableFailureSnackbar.isShownOrQueued()) {
            deliverableFailureSnackbar.dismiss();
        }
    }

    /**
     * A multi-select pick reports its files in ClipData. A single pick leaves ClipData null and
     * carries the file in getData instead.
     */
    public void multipleImagesUpload(int requestCode, Intent data) throws IOException {
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            List<File> imageList = new ArrayList<>();
            List<File> nonImagesList = new ArrayList<>();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                // Each item is wrapped in its own Intent because getFileToSend reads the URI from
                // data.getData().
                Intent intent = new Intent();
                intent.setData(clipData.getItemAt(i).getUri());
                File file = (getFileToSend(requestCode, intent, getFileName(clipData.getItemAt(i).getUri())));
                if (isImage(file)) {
                    imageList.add(file);
                } else {
                    nonImagesList.add(file);
                }
            }
            // Images and non-images from the same pick travel together as one batch.
            setUpControllerWithFiles(imageList, requestCode, nonImagesList);
        } else {
            singleImageUpload(requestCode, data);
        }
    }

    public void singleImageUpload(int requestCode, Intent data) throws IOException{
        File file = getFileToSend(requestCode, data, getFileName(data.getData()));
        if (isImage(file)) {
            // A single image takes the same compression path as a batch of one.
            setUpControllerWithFiles(Collections.singletonList(file), requestCode, Collections.emptyList());
        } else {
            // An oversized non-image shows the too-large dialog and stops here; nothing is sent to
            // the description screen.
            if (checkForFileTooLarge(file))
                return;

            startDescriptionActivity(new DeliverableFile(file.toURI(), getNameToSend(requestCode, data), ""), requestCode);
        }
    }

    /**
     * Clears the per-batch lists before compression starts, because the callbacks only append to
     * them. Non-images are copied in as they are.
     */
    private void setUpControllerWithFiles(List<File> imageList, int requestCode, List<File> nonImagesList) throws IOException {

        sizesBeforeCompression = new ArrayList<>();
        sizesAfterCompression = new ArrayList<>();
        uriBeforeCompression = new ArrayList<>();
        uriAfterCompression = new ArrayList<>();
        cachedUncompressedFiles = new ArrayList<>();
        cachedCompressedFiles = new ArrayList<>();
        nonCompressableFiles = new ArrayList<>(nonImagesList);

        // Compression runs on a new thread and the callbacks run on the main thread. After an
        // error the completion action does not run, so a failed batch shows only the snackbar and
        // is not uploaded.
        compressToFile(imageList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::handleCompressionSuccess, this::handleCompressionFailure, handleCompressionComplete(requestCode));
    }

    private void handleCompressionSuccess(Pair<File, File> pair) {
        // Sizes are whole KB. Example: 2048 KB original and 512 KB compressed keeps the compressed
        // file. With 250 KB original and 300 KB compressed the original is kept in both "after"
        // lists.
        int uncompressedSize = ((int) pair.first.length() / 1024);
        int compressedSize = ((int) pair.second.length() / 1024);
        Uri uncompressedUri = Uri.fromFile(pair.first);
        Uri compressedUri = Uri.fromFile(pair.second);

        //Fields for faster uploads screen
        uriBeforeCompression.add(uncompressedUri);
        uriAfterCompression.add((compressedSize < uncompressedSize) ? compressedUri : uncompressedUri);
        sizesBeforeCompression.add(uncompressedSize);
        sizesAfterCompression.add((compressedSize < uncompressedSize) ? compressedSize : uncompressedSize);

        //Fields for deliverable uploads screen
        cachedUncompressedFiles.add(pair.first);
        cachedCompressedFiles.add((compressedSize < uncompressedSize) ? pair.second : pair.first);
    }

    private void handleCompressionFailure(Throwable throwable) {
        Timber.e(throwable, "Failure compressing image");

        if (getView() != null) {
            deliverableFailureSnackbar = Snackbar.make(getView(), R.string.faster_uploads_compression_failure, Snackbar.LENGTH_LONG);
            deliverableFailureSnackbar.show();
        }
    }

    private Action0 handleCompressionComplete(int requestCode) {
        return () -> {
            // These references feed the intent extras that startFasterUploadsActivity builds.
            uncompressedImages = uriBeforeCompression;
            compressedImages = uriAfterCompression;
            uploadDeliverablesAccordingToSettings(requestCode);
        };
    }

    /**
     * Emits one (original, compressed) pair per image, in list order. The first IOException stops
     * the loop and errors the stream, so the remaining images are skipped. An empty list completes
     * at once.
     */
    private Observable<Pair<File, File>> compressToFile(List<File> imageList) {
        return Observable.create(subscriber -> {
            try {
                for (File file : imageList) {
                    subscriber.onNext(Pair.create(file, ImageCompressionUtils.compressFile(file, getContext())));
                }
                subscriber.onCompleted();
            } catch (IOException exception) {
                Timber.e(exception, exception.getMessage());
                subscriber.onError(exception);
            }
        });
    }

    public void remindDeadlineClicked() {
        // Opens the calendar's insert-event screen. The deadline value is passed as the event
        // start, marked as a timed event and shown as busy.
        final Intent cal = new Intent(Intent.ACTION_INSERT);
        Uri eventsURI = CalendarContract.Events.CONTENT_URI;
        cal.setData(eventsURI);
        Long deadline = AssignmentUtils.getDeadlineDate(assignment);

        // With no deadline only a log line is written; no calendar screen opens.
        if (deadline != null) {
            cal.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, deadline);
            cal.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
            cal.putExtra(CalendarContract.Events.TITLE, assignment.getTitle());
            cal.putExtra(CalendarContract.Events.DESCRIPTION, assignment.getDeliverablesConfiguration().getOverview());
            cal.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            startActivity(cal);
        } else {
            Timber.i("This assignment has no deadline, need to handle.");
        }
    }

    public EvdeDorService getService() {
        return service;
    }

    @Override
    public void onPositiveClicked(int requestCode, Intent intent, boolean dontShowAgain) {
        // Saves the checkbox choice, so the next multi-select upload skips the hint dialog when it
        // was ticked.
        PreferenceProvider.BooleanPrefs.HOW_TO_BULK_UPLOAD_NEVER_ASK_AGAIN.put(dontShowAgain);
        if (isAndroid33OrAbove) {
            // Falls back to request code 7 if the intent carries no "request_code" extra.
            startActivityForResult(intent, intent.getIntExtra("request_code", 7));
        } else {
            AssignmentDetailsDeliverablesFragmentPermissionsDispatcher.startChooseFileActivityForResultWithPermissionCheck(this, intent, intent.getIntExtra("request_code", 7));
        }

    }

    void startCameraIntent(final int cameraRequestCode) {
        // The same fixed path that getFileToSend returns for camera codes.
        File cachedFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "deliverable.jpg");
        startActivityForResult(IntentUtils.getPhotoCaptureIntent(getContext(), cachedFile), cameraRequestCode);
    }

    /**
     * Runs only when the faster-uploads screen reports that the user chose to continue. Any other
     * choice leaves the batch unsent.
     */
    void handleFasterUploadsActivityResult(Intent data) {
        if (data != null && data.getBooleanExtra("ContinueToUploadCompressedKey", false)) {
            //Fill result data including compressed and non-compressable files with file name, description
            ArrayList<DeliverableFile> uploadList = new ArrayList<>(cachedCompressedFiles.size() + nonCompressableFiles.size());
            for (File file : cachedCompressedFiles) {
                // Names are derived from the cached file URIs, so picker names are the cache file
                // names, with ".tmp" turned into ".jpg".
                uploadList.add(new DeliverableFile(file.toURI(), getNameToSend(cachedRequestCode, Uri.fromFile(file)), ""));
            }
            for (File file : nonCompressableFiles) {
                uploadList.add(new DeliverableFile(file.toURI(), getNameToSend(cachedRequestCode, Uri.fromFile(file)), ""));
            }

            startDescriptionActivity(uploadList, cachedRequestCode);
        }
    }


    void uploadDeliverablesAccordingToSettings(int requestCode) {
        ArrayList<File> uploadList = new ArrayList<>(nonCompressableFiles);
        // With the prompt enabled, the upload waits for the faster-uploads screen (request 8);
        // cachedRequestCode is kept so handleFasterUploadsActivityResult can name the files later.
        // When no image was compressed, there is nothing to ask and the files go up as they are.
        if (!PreferenceProvider.BooleanPrefs.FASTER_UPLOADS_NEVER_ASK_AGAIN.get() && PreferenceProvider.BooleanPrefs.COMPRESS_ALL_IMAGE_UPLOADS.get()) {
            cachedRequestCode = requestCode;
            if (sizesBeforeCompression.size() > 0) {
                startFasterUploadsActivity(sizesBeforeCompression, sizesAfterCompression);
                //do nothing until they make a choice
            } else {
                uploadListOfFiles(uploadList, requestCode);
            }
        } else if (PreferenceProvider.BooleanPrefs.COMPRESS_ALL_IMAGE_UPLOADS.get()) {
            uploadList.addAll(cachedCompressedFiles);
            uploadListOfFiles(uploadList, requestCode);
        } else {
            //If COMPRESS_ALL_IMAGE_UPLOADS is FALSE then upload the original uncompressed files
            //together with the non-compressible files
            uploadList.addAll(cachedUncompressedFiles);
            uploadListOfFiles(uploadList, requestCode);
        }
    }

    /**
     * One file over the limit cancels the whole batch. With three files where the second is 12 MB,
     * the dialog shows and the description screen is not started, so nothing from the batch is
     * sent.
     */
    void uploadListOfFiles(ArrayList<File> uploadList, int requestCode) {
        //Fill result data with file name, description
        ArrayList<DeliverableFile> fileDescriptionList = new ArrayList<>(uploadList.size());
        for (File file : uploadList) {
            if (checkForFileTooLarge(file))
                return;

            fileDescriptionList.add(new DeliverableFile(file.toURI(), getNameToSend(requestCode, Uri.fromFile(file)), ""));
        }
        startDescriptionActivity(fileDescriptionList, requestCode);
    }

    private void startDescriptionActivity(DeliverableFile file, int requestCode) {
        ArrayList<DeliverableFile> fileList = new ArrayList<>(1);
        fileList.add(file);
        startDescriptionActivity(fileList, requestCode);
    }

    /**
     * The description screen reports back under request code 9, and the batch's own request code
     * travels inside the intent. Any exception while building or launching is recorded to
     * Crashlytics and the batch is dropped.
     */
    private void startDescriptionActivity(ArrayList<DeliverableFile> fileList, int requestCode) {
        try {
            Intent intent = DeliverablesNameDescriptionActivityKt.getDeliverablesNameDescriptionIntent(nullSafeContext, fileList, requestCode);
            // Starting an activity for result needs an attached fragment; a detached fragment
            // launches nothing.
            if (isAdded()) {
                startActivityForResult(intent, 9);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reads the list returned by the description screen. A missing request code becomes -1.
     */
    void handleFileDescriptionUploadResult(Intent data) {
        ArrayList<DeliverableFile> uploadList = data.getParcelableArrayListExtra("deliverableFileDescriptionListKey");
        int requestCode = data.getIntExtra("deliverableFileDescriptionRequestCodeKey", -1);
        uploadFileList(uploadList, requestCode);
    }

    /**
     * Each file is passed to the controller as its own upload, in list order, with the name and
     * description the user entered.
     */
    private void uploadFileList(ArrayList<DeliverableFile> uploadList, int requestCode) {
        for (DeliverableFile deliverableFile : uploadList) {
            File uploadFile = new File(deliverableFile.getFileUri());
            controller.uploadFromFile(requestCode, uploadFile, deliverableFile.getName(), deliverableFile.getDescription());
        }
    }


    /**
     * Used by the generated permission dispatcher: the positive button continues the permission
     * request, and the negative button cancels it. Nothing is shown while detached.
     */
    void showRationaleForReadingExternalStorage(final PermissionRequest request) {
        if (this.isAdded() && getContext() != null) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.attach_permission_dialog_title)
                    .positiveText(R.string.attach_permission_dialog_positive_button)
                    .content(R.string.attach_permission_dialog_description)
                    .negativeText(android.R.string.no)
                    .onPositive((dialog, which) -> request.proceed())
                    .onNegative((dialog, which) -> request.cancel())
                    .build()
                    .show();
        }
    }

    /**
     * Passes the image URIs and KB sizes in the same order, so the screen can pair each original
     * with its smaller version.
     */
    private void startFasterUploadsActivity(ArrayList<Integer> sizesBeforeCompression, ArrayList<Integer> sizeAfterCompression) {
        try {
            Intent intent = new Intent(nullSafeContext, FasterUploadsActivity.class);
            intent.putParcelableArrayListExtra("FasterUploadsBeforeCompressionKey", uncompressedImages);
            intent.putParcelableArrayListExtra("FasterUploadsAfterCompressionKey", compressedImages);
            intent.putIntegerArrayListExtra("FasterUploadsLargeSizesKey", sizesBeforeCompression);
            intent.putIntegerArrayListExtra("FasterUploadsSmallSizesKey", sizeAfterCompression);
            if (isAdded()) {
                startActivityForResult(intent, 8);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true after showing the too-large dialog on the parent fragment manager. Callers then
     * stop their upload.
     */
    public boolean checkForFileTooLarge(File file) {
        boolean fileTooLarge = fileTooLarge(file);
        if (fileTooLarge) {
            FileTooLargeDialogFragment.newInstance().show(getParentFragmentManager(), DIALOG_TAG);
        }

        return fileTooLarge;
    }

    /**
     * 10485760 bytes is 10 × 1024 × 1024. A file of exactly that size passes, and a null file
     * counts as not too large.
     */
    protected boolean fileTooLarge(File file) {
        // 10 MB
        return file != null && file.length() > 10485760L;
    }

    protected boolean isImage(File file) {
        return ImageCompressionUtils.isImage(file);
    }

    // Class to display dialog when file is too large to upload.
    public static class FileTooLargeDialogFragment extends DialogFragment {

        public static FileTooLargeDialogFragment newInstance() {
            return new FileTooLargeDialogFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK button only dismisses the dialog, and back or an outside tap also closes it.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.deliverables_fragment_attachment_too_large))
                    .setMessage(getString(R.string.deliverables_fragment_too_large_message))
                    .setPositiveButton(getString(R.string.global_dialog_ok_got_it), (dialog, whichButton) -> dialog.dismiss())
                    .setCancelable(true)
                    .create();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
