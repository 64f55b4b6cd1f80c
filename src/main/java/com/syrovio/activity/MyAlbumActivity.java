/*
 * Shows the device's images and videos as a grid picker grouped into folders, and returns the
 * user's selection. onCreate sets up the size and MIME filters and asks for storage permission.
 * Once permission is granted, loadAlbums builds the grid and starts a background scan whose
 * callback stores the folders and shows the first one. The checked-change listener keeps
 * checkedFiles and mediaType in step and enforces one media type, at most one video, or at most
 * limitCount images; preview screens report back through onActivityResult and an EventBus event.
 * Finishing sends the selection through a thumbnail task into the static resultAction and the
 * activity result, while cancelling goes to cancelAction.
 */
package com.syrovio.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.adapter.AlbumContentAdapter;
import com.syrovio.bean.ChangeCheckEvent;
import com.syrovio.fragment.FolderDialogFragment;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.SelectedAlbumHolder;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.impl.AlbumCallback;
import com.yanzhenjie.album.impl.OnItemCheckedListener;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.task.MediaReadTask;
import com.yanzhenjie.album.task.ThumbnailBuildTask;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.PermissionUtils;
import com.yanzhenjie.album.widget.divider.Divider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAlbumActivity extends BaseActivity implements View.OnClickListener, AlbumCallback {

    /**
     * Static, so these are shared by all instances, and onDestroy resets them to null; a caller
     * must therefore set them again before each launch.
     */
    public static Action<ArrayList<AlbumFile>> resultAction;
    public static Action<String> cancelAction;
    /**
     * Request code for the video preview; a result returned under it can finish the picker
     * directly.
     */
    public static final int REQUEST_VIDEO_PREVIEW = 200;
    @BindView(R.id.rv_content_list)
    RecyclerView rvContentList;
    // Size and MIME filters applied while scanning the media.
    private Filter<Long> maxSizeFilter;
    private Filter<Long> minSizeFilter;
    private Filter<String> mimeFilter;
    private FolderDialogFragment folderDialog;
    private static final int SPAN_COUNT = 3;
    private static final int REQUEST_IMAGE_LIST = 100;
    /**
     * Filled by the scan callback and null until then, so every handler that indexes it relies on
     * the scan having finished.
     */
    private List<AlbumFolder> folders;
    /**
     * Index into folders of the folder on screen; item positions from the grid and from preview
     * events are resolved against it.
     */
    private int currentFolderIndex;
    private ImageView backButton;
    private TextView okButton;
    private TextView descriptionView;
    private GridLayoutManager layoutManager;
    private AlbumContentAdapter adapter;

    /**
     * Current selection across all folders; a preview screen can return a list that replaces it
     * entirely.
     */
    private ArrayList<AlbumFile> checkedFiles = new ArrayList<>();

    private int functionType = 2;    // function of choice.
    private int columnCount = SPAN_COUNT;         // number of list columns.
    private int limitCount = 9;                       // maximum selection limit.
    private boolean enableFilter = true;               // enable size filter or mime filter?
    /**
     * Request code passed in by the caller and echoed back to resultAction and cancelAction.
     */
    private int requestCode;
    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType type) {
        // Returns null, so no request parameters are supplied from this screen.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError response, NetUtils.RequestType type) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_album);

        ButterKnife.bind(this);
        // Registered to receive ChangeCheckEvent from preview screens; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Defaults to 2 when the extra is absent, and is handed to the media scan.
        functionType = getIntent().getIntExtra("KEY_INPUT_FUNCTION", 2);

        backButton = (ImageView) findViewById(R.id.btn_back);
        okButton = (TextView) findViewById(R.id.btn_ok);
        descriptionView = (TextView) findViewById(R.id.tv_des);
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        descriptionView.setOnClickListener(this);

        // Returns true above 30 MB, which is 30 × 1024 × 1024 = 31,457,280 bytes: a
        // 31,457,281-byte file yields true, and exactly 31,457,280 bytes yields false.
        maxSizeFilter = new Filter<Long>() {
            @Override
            public boolean filter(Long attributes) {
                return attributes > (1024 * 1024) * 30; // max size of the picture is 30M.
            }
        };
        // Returns true below 1000 bytes, so a 999-byte file yields true and a 1000-byte file
        // yields false.
        minSizeFilter = new Filter<Long>() {
            @Override
            public boolean filter(Long attributes) {
                return attributes < 1 * 1000; // The minimum size of the picture is less than 1K.
            }
        };
        // Returns false when the lower-cased MIME type contains jpeg, jpg, png or mp4, and true
        // for anything else, including null or empty: "image/JPEG" gives false and "image/gif"
        // gives true.
        mimeFilter = new Filter<String>() {
            @Override
            public boolean filter(String attributes) {
                if (!TextUtils.isEmpty(attributes)) {
                    String lowerCase = attributes.toLowerCase();
                    Log.e("TAG","attributes:" + lowerCase);
                    if (lowerCase.contains("jpeg") || lowerCase.contains("jpg") || lowerCase.contains("png") ||
                            lowerCase.contains("mp4")){
                        return false;
                    }

                }
                return true;
            }
        };
       requestCode = intent.getIntExtra("KEY_INPUT_REQUEST_CODE", 0);
        // request code of the storage permission request
        checkPermissions(3);

        // if has selected list.
        ArrayList<AlbumFile> checkedList = intent.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        // Seeds mediaType from the first preselected file; if the selection later becomes empty,
        // the next check overwrites it.
        if (checkedList != null && checkedList.size()>0) {
            this.mediaType = checkedList.get(0).getMediaType();
        }

    }

    /**
     * The code treats 1 as image and 2 as video.
     */
    private int mediaType;      //only select media at least one and not both pic and video.

    /**
     * Check to have storage permission.
     */
    private void checkPermissions(int requestCode) {
        // Runtime permission checks apply only from Android M onward; older versions load the
        // albums directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (deniedPermissions.length == 0) {
                loadAlbums(requestCode);
            } else {
                // Loading resumes in onRequestPermissionsResult once the user answers.
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            }
        } else {
            loadAlbums(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the result is not granted, a dialog that cannot be dismissed is shown, and its only
        // button cancels the picker.
        if (PermissionUtils.isGrantedResult(grantResults)) {
            loadAlbums(requestCode);
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Prompt no storage permission to dialog of users.
     */
    private void showPermissionDeniedDialog() {
        // Because the dialog cannot be dismissed, the user must press the button, which ends the
        // picker through onAlbumCancel.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("提示").setMessage("缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。").setPositiveButton("确认", (dialog, which) -> {
            onAlbumCancel();
        }).show();
    }

    @Override
    public void onAlbumCancel() {
        // The caller's request code and a cancel message go to cancelAction before the activity
        // finishes with RESULT_CANCELED.
        if (cancelAction != null) {
            cancelAction.onAction(requestCode, "User canceled.");
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The static actions are cleared here so that a later picker does not call back into the
        // caller of an earlier launch.
        maxSizeFilter = null;
        mimeFilter = null;
        minSizeFilter = null;
        resultAction = null;
        cancelAction = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Thumbnails are built asynchronously. The result is delivered and the activity finished only
     * in that task's callback, so the picker stays open until the task ends.
     */
    @Override
    public void onAlbumResult(ArrayList<AlbumFile> result) {
        // Find thumbnail.
        new ThumbnailBuildTask(this, result, new ThumbnailBuildTask.Callback() {
            @Override
            public void onThumbnailCallback(ArrayList<AlbumFile> result) {
                Intent intent = new Intent();
                // The result list goes out under the same key that callers use to pass a
                // preselection in.
                intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", result);
                if (resultAction != null) {
                    resultAction.onAction(requestCode, result);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        }).execute();
    }


    /**
     * Load albums.
     */
    private void loadAlbums(int permissionRequestCode) {
        Intent intent = getIntent();
        columnCount = intent.getIntExtra("KEY_INPUT_COLUMN_COUNT", SPAN_COUNT);
        limitCount = intent.getIntExtra("KEY_INPUT_LIMIT_COUNT", 9);
        layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        rvContentList.setLayoutManager(layoutManager);
        Divider divider = AlbumUtils.getDivider(Color.WHITE);
        rvContentList.addItemDecoration(divider);
        rvContentList.setHasFixedSize(true);
        // Splits the width left after columnCount + 1 dividers evenly across the columns: a
        // 1080-pixel screen with 4-pixel dividers and 3 columns gives (1080 − 16) / 3 = 354, and
        // integer division drops the remainder.
        int itemWidth = (ScreenUtils.getScreenWidth(this) - divider.getWidth() * (columnCount + 1)) / columnCount;
        adapter = new AlbumContentAdapter(this,itemWidth);
        adapter.setItemCheckedListener(checkedListener);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions refer to the folder currently shown, so the lookup goes through
                // currentFolderIndex.
                ArrayList<AlbumFile> item = folders.get(currentFolderIndex).getAlbumFiles();
                // 需要查看的文件
                AlbumFile albumFile = item.get(position);
                // Media type 1 opens the image pager with every file of the folder, held in a
                // singleton holder, together with the current selection; any other type opens the
                // video preview for that single file.
                if (albumFile.getMediaType() == 1) { // image
                    // 存放所有文件用于预览查看
                    SelectedAlbumHolder.getInstance().setAlbumFiles(item);
                    // OpenAlbumPreview
                    ImageListActivity.start(MyAlbumActivity.this, checkedFiles, position, REQUEST_IMAGE_LIST, limitCount);
                } else {
                    VideoPreviewActivity.start(MyAlbumActivity.this, albumFile, REQUEST_VIDEO_PREVIEW);
                }
            }
        });
        rvContentList.setAdapter(adapter);
        // checkedFiles is handed to the task along with the preselection from the intent, and the
        // three filters apply while the task scans.
        new MediaReadTask(this, functionType, mediaReadCallback,checkedFiles, maxSizeFilter, mimeFilter, minSizeFilter, enableFilter)
                .execute(intent.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST"));
    }

    /**
     * Runs when the scan ends: it stores the folders, shows the first one, and enables OK only if
     * the selection is non-empty.
     */
    private MediaReadTask.Callback mediaReadCallback = new MediaReadTask.Callback() {
        @Override
        public void onScanCallback(ArrayList<AlbumFolder> folders) {
            MyAlbumActivity.this.folders = folders;
            showFolder(0);
            if (checkedFiles != null && checkedFiles.size() > 0) {
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        }
    };

    /**
     * Shows one folder: its name goes to the header that opens the folder dialog, and its files
     * replace the grid's items.
     */
    private void showFolder(int index) {
        AlbumFolder albumFolder = folders.get(index);
        descriptionView.setText(albumFolder.getName());
        ArrayList<AlbumFile> albumFiles = albumFolder.getAlbumFiles();
        adapter.replaceItems(albumFiles);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onAlbumCancel();
                break;
            case R.id.btn_ok:
                checkSelectionAndFinish();
                break;
            case R.id.tv_des:
                // A single dialog instance is reused; its folders and click listener are set again
                // each time it opens.
                if (folderDialog == null) {
                    folderDialog = new FolderDialogFragment();
                }
                folderDialog.setFolders(folders);
                folderDialog.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Positions past the end of the folder list are ignored.
                        if (folders.size() > position) {
                            currentFolderIndex = position;
                            showFolder(currentFolderIndex);
                            // Scrolls the grid back to the top, since the new folder's items have
                            // replaced the old ones.
                            layoutManager.scrollToPosition(0);
                        }
                    }
                });
                // Keeps the dialog from being shown a second time while it is still attached.
                if (!folderDialog.isAdded()) {
                    folderDialog.show(getFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Relies on folders having been scanned. If the first folder has files and nothing is checked,
     * it shows a hint and stays open; if there are no files and nothing is checked, it cancels;
     * otherwise it returns the selection.
     */
    private void checkSelectionAndFinish() {
        int size = folders.get(0).getAlbumFiles().size();
        int checkedSize = checkedFiles.size();
        if (size > 0 && checkedSize == 0) {
            Toast.makeText(this, R.string.album_check_album_little, Toast.LENGTH_LONG).show();
        } else if (checkedSize == 0) {
            onAlbumCancel();
        } else {
            // The later setResult, made after thumbnails are built, replaces this plain RESULT_OK
            // with one that carries the list.
            setResult(RESULT_OK);
            onAlbumResult(checkedFiles);
        }
    }


    /**
     * Keeps checkedFiles consistent with the checkbox state, and refuses any check that breaks the
     * selection rules by unticking both the button and the file.
     */
    private OnItemCheckedListener checkedListener = new OnItemCheckedListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, int position, boolean isChecked) {
            ArrayList<AlbumFile> albumFiles = folders.get(currentFolderIndex).getAlbumFiles();
            AlbumFile albumFile = albumFiles.get(position);
            albumFile.setChecked(isChecked);
            int mediaType = albumFile.getMediaType();

            if(isChecked){
                String albumFileUrl = albumFile.getPath();
                // The MIME type is derived from the path's extension; an unknown or missing
                // extension gives null, and the check is refused.
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String extension = MimeTypeMap.getFileExtensionFromUrl(albumFileUrl);
                String type = mime.getMimeTypeFromExtension(extension);
                if (type == null){
                    button.setChecked(false);
                    albumFile.setChecked(false);
                    Toast.makeText(MyAlbumActivity.this,"该文件格式不支持",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The first check sets the selection's media type, and every later check is
                // compared against it.
                if(checkedFiles.size() == 0){
                    MyAlbumActivity.this.mediaType = mediaType;
                    checkedFiles.add(albumFile);
                    okButton.setEnabled(true);
                    return;
                }else {
                    // With limitCount 9: after one image is chosen, checking a video is refused
                    // because the types differ; with one video chosen, a second video is refused;
                    // with nine images chosen, a tenth image is refused.
                    if (MyAlbumActivity.this.mediaType!= mediaType){
                        button.setChecked(false);
                        albumFile.setChecked(false);
                        Toast.makeText(MyAlbumActivity.this,"不能同时选择视频和图片",Toast.LENGTH_SHORT).show();
                    }else if (MyAlbumActivity.this.mediaType == 2){ // video
                        button.setChecked(false);
                        albumFile.setChecked(false);
                        Toast.makeText(MyAlbumActivity.this,"视频最多选择一个",Toast.LENGTH_SHORT).show();
                    }else if (MyAlbumActivity.this.mediaType == 1){ // image
                        if (checkedFiles.size()>= limitCount){
                            Toast.makeText(MyAlbumActivity.this,"最多只能选择"+limitCount+"张图片",Toast.LENGTH_SHORT).show();
                            button.setChecked(false);
                            albumFile.setChecked(false);
                        }else {
                            checkedFiles.add(albumFile);
                        }
                    }
                }

            }else{
                // Removal uses equals; if the file is not in the list, nothing changes.
                checkedFiles.remove(albumFile);
            }
            // OK stays enabled exactly while something is selected.
            if (checkedFiles != null && checkedFiles.size()>0){
                okButton.setEnabled(true);
            }else {
                okButton.setEnabled(false);
            }
        }
    };

    /**
     * Preview screens hand back a list that replaces the whole selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_IMAGE_LIST:
                if (data != null){
                    // The image pager returns its list under a different key from the video
                    // preview; a null list becomes an empty one.
                    checkedFiles = data.getParcelableArrayListExtra("checked_files");
                    if (checkedFiles == null){
                        checkedFiles = new ArrayList<>();
                    }
                    if (checkedFiles != null && checkedFiles.size()>0){
                        okButton.setEnabled(true);
                        // mediaType is re-read from the returned list so that later checks compare
                        // against it.
                        this.mediaType =  checkedFiles.get(0).getMediaType();
                    }else {
                        okButton.setEnabled(false);
                    }
                    // Redraws the current folder so its check marks match the returned list.
                    showFolder(currentFolderIndex);
                }
                break;
            case REQUEST_VIDEO_PREVIEW:
                if (data != null){
                    checkedFiles = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
                    if (checkedFiles == null){
                        checkedFiles = new ArrayList<>();
                    }
                    // A result with data from the video preview goes straight to the finish check,
                    // so a picked video can end the picker at once.
                    checkSelectionAndFinish();
                }
                break;
        }
    }

    /**
     * 同步预览页面修改的选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCheckEvent event) {
        // Applies a check change made in a preview to the matching file of the current folder.
        // checkedFiles itself is not touched here; it is synced through onActivityResult instead.
        int position = event.getPosition();
        AlbumFile albumFile = folders.get(currentFolderIndex).getAlbumFiles().get(position);
        albumFile.setChecked(event.isCheck());

    }


}
