/*
 * Collects a work's images, uploads each one as soon as it is picked, and moves on to the next
 * step with the returned attachment ids, the work name and the completion year. The album, preview
 * and camera results all feed selectedAlbumFiles, and albumFileItems mirrors it by index for the
 * grid's progress display. prepareUpload counts the pending files and locks submit and grid
 * editing. startUploadTasks emits each path that is neither uploaded nor in flight on an io
 * thread, corrects its rotation, then calls uploadFile on the main thread. The upload callbacks
 * record ids by path, write progress into albumFileItems by index and unlock the controls again.
 */
package com.syrovio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ImageChooseAdapter;
import com.syrovio.bean.MyALbumFile;
import com.syrovio.bean.UploadInfo;
import com.syrovio.bean.UploadSingleResponse;
import com.syrovio.commentweight.KeyboardUtils;
import com.syrovio.event.BadgeMarker;
import com.syrovio.fragment.CameraDialogFragment;
import com.syrovio.network.RequestTag;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.PhotoUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.task.PathConvertTask;
import com.yanzhenjie.album.util.AlbumUtils;
import com.yanzhenjie.album.util.DisplayUtils;
import com.yanzhenjie.album.util.PermissionUtils;
import com.yanzhenjie.album.widget.divider.Divider;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 上传作品-上传照片页
 */
public class UploadingWorksOneActivity extends BaseActivity implements RequestTag,
    CameraDialogFragment.OnCameraListener {


  /**
   * Request codes that onActivityResult switches on; camera results are matched by
   * CAMERA_REQUEST_CODE together with result codes 102 or 103.
   */
  private static final int PERMISSION_REQUEST_CODE = 999;
  private static final int ALBUM_REQUEST_CODE = 1000;
  private static final int CAMERA_REQUEST_CODE = 2000;
  private static final int PREVIEW_REQUEST_CODE = 3000;

  @BindView(com.syrovio.activity.R.id.tv_title_right) TextView mTvTitleRight;
  @BindView(com.syrovio.activity.R.id.ll_choose_media) LinearLayout mLlChooseMedia;
  @BindView(com.syrovio.activity.R.id.recycler_view) RecyclerView recyclerView;
  @BindView(com.syrovio.activity.R.id.et_consignee) EditText etConsignee;
  @BindView(com.syrovio.activity.R.id.tv_complete_time) TextView tvCompleteTime;

  private ImageChooseAdapter mediaAdapter;

  private MediaScanner mediaScanner;
  /**
   * Current selection, sent to the album and preview screens and replaced wholesale by their
   * results; submit walks it in order to build the id list.
   */
  private ArrayList<AlbumFile> selectedAlbumFiles = new ArrayList<>();
  /**
   * Attachment ids keyed by the path given to uploadFile; a path is left out when the server
   * answers "0".
   */
  private Map<String,String> uploadedAttachIds = new HashMap<>();
  /**
   * Grid items in the same order as the selection, so an upload's index can address its progress
   * cell.
   */
  private List<MyALbumFile> albumFileItems = new ArrayList<>();
  private String artName;
  private String completeTime;
  private com.bigkoo.pickerview.TimePickerView datePicker;
  private CameraDialogFragment cameraDialog;
  private String artistId;

  /**
   * Camera output arrives here once PathConvertTask has built an AlbumFile; it is appended to both
   * lists, and only a non-video file swaps the picker for the grid and starts uploading.
   */
  private PathConvertTask.Callback convertCallback = new PathConvertTask.Callback() {
    @Override public void onConvertCallback(AlbumFile albumFile) {
      albumFile.setChecked(true);
      selectedAlbumFiles.add(albumFile);
      MyALbumFile myALbumFile = new MyALbumFile();
      myALbumFile.setAlbumFile(albumFile);
      albumFileItems.add(myALbumFile);
      if(albumFile.getMediaType() != AlbumFile.TYPE_VIDEO) {
        mLlChooseMedia.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mediaAdapter.setImages(albumFileItems);
        prepareUpload(selectedAlbumFiles);
      }
    }

  };
  /**
   * Set again on every prepareUpload, the expected count from the uploads still running. Controls
   * come back when the success count reaches the expected count.
   */
  private int expectedUploadCount = 0;
  private int completedUploadCount = 0;
  /**
   * Synchronized because emitPendingUploads adds paths on an io thread while the upload callbacks
   * remove them on the main thread.
   */
  private Set<String> uploadingPaths = Collections.synchronizedSet(new HashSet<String>());


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_uploading_works_one);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    DisplayUtils.initScreen(this);
    artistId = getIntent().getStringExtra("artistid");
    // Shared work-property data is loaded only while the static class-name list is still empty.
    if(ArtDataLoader.workClassNames.size() <= 0) {
      // 获取属性数据
      ArtDataLoader.loadWorkProperties(this);
    }
    initTimePicker();
    int spanCount = 5;
    recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
    SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
    // Turning off change animations keeps the frequent setImages calls during upload progress from
    // animating every cell.
    animator.setSupportsChangeAnimations(false);
    Divider divider = AlbumUtils.getDivider(Color.WHITE);
    recyclerView.addItemDecoration(divider);
    int screenWidth = DisplayUtils.sScreenWidth;
    // Four dividers separate five columns; with a 1080 px screen, 2 px dividers (8 px) and a 30 dp
    // margin that comes to 90 px, each item is (1080 - 8 - 90) / 5 = 196 px.
    int dividerListWidth = divider.getWidth() * 4;
    final int itemWidth =
        (screenWidth - dividerListWidth - ScreenUtils.dp2px(this, 30.0F)) / 5;
    // Tapping an image opens the preview at that position, and the adapter's add cell opens the
    // camera dialog.
    mediaAdapter = new ImageChooseAdapter(this, itemWidth, 9,
        new OnItemClickListener() {
          @Override public void onItemClick(View view, int position) {
            openImagePreview(position);
          }
        }
    );
    mediaAdapter.setHasStableIds(true);
    mediaAdapter.setAddClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        showCameraDialog();
      }
    });
    recyclerView.setAdapter(mediaAdapter);
  }

  private void initTimePicker() {
    //时间选择器
    datePicker = new com.bigkoo.pickerview.TimePickerView(UploadingWorksOneActivity.this,
        com.bigkoo.pickerview.TimePickerView.Type.YEAR);
    // Year-only picker from 1900 to 2100 that wraps around; the chosen year is written as four
    // digits into tvCompleteTime, and the completeTime field is only read back from that text on
    // submit.
    datePicker.setRange(1900, 2100);
    datePicker.setTime(null);
    datePicker.setCyclic(true);
    datePicker.setCancelable(true);
    datePicker.setOnTimeSelectListener(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date) {
        String completeTime = new SimpleDateFormat("yyyy").format(date);
        tvCompleteTime.setText(completeTime);
      }
    });
  }

  private void showCameraDialog() {
    // The dialog fragment is created once and reused for each later show.
    if(cameraDialog == null) {
      cameraDialog = CameraDialogFragment.newInstance();
    }
    cameraDialog.show(getFragmentManager(), "camera_dialog");
  }

  /**
   * 打开本地相册
   */
  public void openAlbum() {
    Intent intent = new Intent(this, MyAlbumActivity.class);
    // The current selection is passed in so the album opens with those files checked, and its
    // result replaces the selection.
    intent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", selectedAlbumFiles);
    intent.putExtra("KEY_INPUT_FUNCTION", 0);
    startActivityForResult(intent, ALBUM_REQUEST_CODE);
  }

  @Override protected void onRetryNetwork() {

  }

  @Override
  @OnClick({R.id.back, R.id.ll_choose_media, R.id.rl_complete_time, R.id.tv_title_right})
  public void onClick(View view) {
    switch(view.getId()) {
    case R.id.back:
      KeyboardUtils.hideSoftInput(this, mTvTitleRight);
      finish();
      break;
    case R.id.ll_choose_media:
      KeyboardUtils.hideSoftInput(this, mTvTitleRight);
      openAlbum();
      break;
    case R.id.rl_complete_time:
      KeyboardUtils.hideSoftInput(this, mTvTitleRight);
      datePicker.show();
      break;
    case R.id.tv_title_right:
      // Checks run in order: name, then year, then at least one selected file and at least one
      // uploaded id; the first failure shows a toast and stops.
      artName = etConsignee.getText().toString().trim();
      completeTime = tvCompleteTime.getText().toString().trim();
      if(TextUtils.isEmpty(artName)) {
        ResourceUtils.showToast("请填写作品名称");
        break;
      }
      if(TextUtils.isEmpty(completeTime)) {
        ResourceUtils.showToast("请选择作品完成时间");
        break;
      }
      if(selectedAlbumFiles.size() == 0 || uploadedAttachIds.size() == 0) {
        Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
        break;
      }
      String attachIds = "";
      // Joins ids in selection order; a file without an id adds nothing, and a comma follows every
      // entry except the last index, so three files with ids a, b, c give "a,b,c".
      for(int i = 0; i < selectedAlbumFiles.size(); i++) {
        AlbumFile albumFile = selectedAlbumFiles.get(i);
        String id = uploadedAttachIds.get(albumFile.getPath());
        if(!TextUtils.isEmpty(id)) {
          if(i != selectedAlbumFiles.size() - 1) {
            attachIds += id + ",";
          } else {
            attachIds += id;
          }
        }
      }
      UploadingWorksTwoActivity.start(UploadingWorksOneActivity.this, attachIds , artName, completeTime);
      break;
    default:
      break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // An album result replaces the selection, rebuilds the grid and uploads any new paths (the
    // one-file and many-file branches do the same); an empty result clears both lists and leaves
    // the views as they were.
    if(resultCode == Activity.RESULT_OK) {
      switch(requestCode) {
      case ALBUM_REQUEST_CODE:
        if(data != null) {
          ArrayList<AlbumFile> list = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
          if(list != null && list.size() > 0) {
            if(list.size() == 1) {
              AlbumFile mAlbumFile = list.get(0);
              mLlChooseMedia.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
              selectedAlbumFiles = list;
              refreshSelectedItems();
              mediaAdapter.setImages(albumFileItems);
              prepareUpload(selectedAlbumFiles);
            } else {
              mLlChooseMedia.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
              selectedAlbumFiles = list;
              refreshSelectedItems();
              mediaAdapter.setImages(albumFileItems);
              prepareUpload(selectedAlbumFiles);
            }
          } else {
            selectedAlbumFiles.clear();
            albumFileItems.clear();
          }
        }
        break;
      // A preview result replaces the selection and rebuilds the grid without starting uploads; an
      // empty list hides the grid.
      case PREVIEW_REQUEST_CODE:
        if(data != null) {
          ArrayList<AlbumFile> list = data.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
          if(list != null) {
            selectedAlbumFiles = list;
            refreshSelectedItems();
            if(list.size() > 0)
              mediaAdapter.setImages(albumFileItems);
            else
              recyclerView.setVisibility(View.GONE);
          }
        }
        break;
      default:
        break;
      }
    } else if(resultCode == 102 && requestCode == CAMERA_REQUEST_CODE) {
      if(data != null) {
        String pathToSave = data.getStringExtra("file_path");
        addPickedFile(pathToSave);
      }
    } else if(resultCode == 103 && requestCode == CAMERA_REQUEST_CODE) {
      if(data != null) {
        String pathToSave = data.getStringExtra("file_path");
        addPickedFile(pathToSave);
      }
    }
  }

  private void addPickedFile(String pathToFile) {
    // The scanner is created once; scan registers the new file with the media store, and
    // PathConvertTask builds its AlbumFile in the background before calling convertCallback.
    if(mediaScanner == null) {
      mediaScanner = new MediaScanner(getApplicationContext());
    }
    mediaScanner.scan(pathToFile);
    new PathConvertTask(this, convertCallback, null, null, null).execute(pathToFile);
  }

  /**
   * 刷新选中项目
   */
  public void refreshSelectedItems() {
    // Each rebuilt item starts with fraction 1.0, so all cells show as done until a running
    // upload's progress overwrites its cell by index.
    albumFileItems.clear();
    for(AlbumFile albumFile : selectedAlbumFiles) {
      MyALbumFile myALbumFile = new MyALbumFile();
      myALbumFile.setAlbumFile(albumFile);
      myALbumFile.setFraction(1.0f);
      albumFileItems.add(myALbumFile);
    }
    if(albumFileItems.size() > 0) {
      mLlChooseMedia.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      mLlChooseMedia.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Paths without an id that are not uploading yet are counted, with the uploads still running,
   * whose files are not sent again. While any are pending, submit and adapter editing stay
   * off. With none pending, the controls are left as they are.
   */
  public void prepareUpload(List<AlbumFile> selectedAlbumFiles) {
    Log.e("TAG", "init_time: " + System.currentTimeMillis());
    // Counting starts from the uploads still in flight: with 2 in flight and a selection of 5,
    // where 1 already has an id and 2 are the ones in flight, the total is 2 + 2 = 4.
    expectedUploadCount = uploadingPaths.size();
    completedUploadCount = 0;
    for(int i = 0; i < selectedAlbumFiles.size(); i++) {
      AlbumFile albumFile = selectedAlbumFiles.get(i);
      if(uploadedAttachIds.containsKey(albumFile.getPath()) || uploadingPaths.contains(albumFile.getPath())) {
        continue;
      }
      expectedUploadCount++;
    }
    if(expectedUploadCount > 0) {
      //控制右上角点击
      mTvTitleRight.setEnabled(false);
      mediaAdapter.setEditable(false);
      mediaAdapter.setClickEnabled(false);
    }
    // Runs even when nothing is pending; the emitter then sends no items and only completes.
    startUploadTasks(selectedAlbumFiles);
  }


  private void startUploadTasks(final List<AlbumFile> files) {
    // The emission and the rotation map run on an io thread because of subscribeOn; onNext runs on
    // the main thread, where the request is started. onError does nothing, so a failure in
    // emission or rotation is dropped.
    Observable.create(new Observable.OnSubscribe<UploadInfo>() {
      @Override public void call(final Subscriber<? super UploadInfo> emitter) {
        emitPendingUploads(emitter, files);
      }
    }).map(new Func1<UploadInfo,UploadInfo>() {
      @Override public UploadInfo call(UploadInfo param) {
        String path = param.getPath();
        Log.e("TAG", "判断方向");
        String rightPath = PhotoUtils.correctRotation(path);
        param.setPath(rightPath);
        return param;
      }
    }).share().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UploadInfo>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(UploadInfo uploadInfo) {
        uploadFile(uploadInfo.getPath(), uploadInfo.getIndex());
      }
    });
  }

  private void emitPendingUploads(Subscriber<? super UploadInfo> emitter, List<AlbumFile> files) {
    try {
      for(int i = 0; i < files.size(); i++) {
        AlbumFile albumFile = files.get(i);
        // uploadingPaths.add returns false for a path that is already present, so this one call
        // both checks and claims the path, and no path is emitted twice while its upload runs. The
        // index i is the position in the list passed in.
        if(uploadedAttachIds.containsKey(albumFile.getPath()) || !uploadingPaths.add(albumFile.getPath())) {
        } else {
          Log.e("TAG", "需要上传：" + i);
          UploadInfo uploadInfo = new UploadInfo(albumFile.getPath(), i);
          emitter.onNext(uploadInfo);
        }
      }
      emitter.onCompleted();
    } catch(Exception e) {
      e.printStackTrace();
      emitter.onError(e);
    }
  }

  /**
   * Posts the token and the file as form parameters, with the request tagged by this activity.
   */
  public void uploadFile(final String filePath, final int index) {
    File file = new File(filePath);
    OkGo.<String>post("https://upload.example/Cms/Attach/AddData/fapp/1").tag(this)
        .params("appToken", UserPrefs.getToken())
        .params("fileData", file)
        .execute(new StringCallback() {
          @Override public void onSuccess(Response<String> response) {
            // Each success clears the in-flight path and raises the counter, including a "0"
            // answer that stores no id; the controls unlock only when the counter equals the
            // expected count set by the last prepareUpload.
            uploadingPaths.remove(filePath);
            completedUploadCount++;
            String responseStr = response.body();
            UploadSingleResponse authemovice =
                JSON.parseObject(responseStr, UploadSingleResponse.class);
            String attachid = authemovice.getAttachid();
            if(!"0".equals(attachid)) {
              uploadedAttachIds.put(filePath, attachid);
            }
            if(completedUploadCount == expectedUploadCount) {
              mTvTitleRight.setEnabled(true);
              mediaAdapter.setEditable(true);
              mediaAdapter.setClickEnabled(true);
            }
          }

          @Override public void uploadProgress(Progress progress) {
            super.uploadProgress(progress);
            try {
              // The index may no longer fit albumFileItems if the selection changed during the
              // upload; that exception is caught, and the grid is refreshed on every progress
              // callback.
              MyALbumFile albumFile = albumFileItems.get(index);
              albumFile.setFraction(progress.fraction);
            } catch(Exception e) {
              e.printStackTrace();
            }
            mediaAdapter.setImages(albumFileItems);
          }

          @Override public void onError(Response<String> response) {
            super.onError(response);
            // A failure unlocks the controls at once and marks the cell failed when the index is
            // still in range; removing the path lets a later prepareUpload send it again.
            uploadingPaths.remove(filePath);
            mTvTitleRight.setEnabled(true);
            mediaAdapter.setEditable(true);
            mediaAdapter.setClickEnabled(true);
            if(index >= 0 && index < albumFileItems.size()) {
              MyALbumFile albumFile = albumFileItems.get(index);
              albumFile.setFailed(true);
            }
          }
        });
  }

  /**
   * 打开预览界面
   */
  private void openImagePreview(int position) {
    ImagePreviewActivity.startWithList(this, selectedAlbumFiles, position, PREVIEW_REQUEST_CODE);
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Sets the window's alpha, where 0 is fully transparent and 1 is opaque.
   */
  public void setWindowAlpha(float alpha) {
    WindowManager.LayoutParams attr = getWindow().getAttributes();
    attr.alpha = alpha;
    getWindow().setAttributes(attr);
  }

  /**
   * Any BadgeMarker event closes this screen; the subscription lasts from onCreate to onDestroy.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArtManageRefreshEvent(BadgeMarker event) {
    finish();
  }

  @Override public void takePhoto() {
    checkPermissions(PERMISSION_REQUEST_CODE);
  }

  @Override public void pickFromAlbum() {
    openAlbum();
  }

  private void checkPermissions(int requestCode) {
    // From Android M on, only the storage, audio and camera permissions still denied are
    // requested, and the answer arrives in onRequestPermissionsResult; on older versions the
    // camera opens at once.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] deniePermissions =
          PermissionUtils.getDeniedPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
      if(deniePermissions.length == 0) {//已获得权限
        openCamera(requestCode);
      } else {//开始申请权限
        ActivityCompat.requestPermissions(this, deniePermissions, requestCode);
      }
    } else {
      openCamera(requestCode);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The camera opens when PermissionUtils reports the grant results as granted; otherwise a
    // dialog explains what is missing.
    boolean result = PermissionUtils.isGrantedResult(grantResults);
    if(result) {
      openCamera(requestCode);
    } else {//权限回调结果为拒绝，弹窗提示
      showPermissionDeniedDialog();
    }
  }

  private void showPermissionDeniedDialog() {
    // The dialog cannot be cancelled; the "设置" button opens this app's system settings page, and
    // "确认" only closes it.
    new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
        .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
        .setNegativeButton("设置", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            openAppSettings();
          }
        })
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).show();
  }

  private void openAppSettings() {
    Intent intent =
        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
    startActivity(intent);
  }

  private void openCamera(int type) {
    // CameraActivity receives 259 when nothing is selected and 257 when files are already
    // selected.
    int value = 259;
    if(selectedAlbumFiles != null && selectedAlbumFiles.size() != 0) {
      value = 257;
    }
    CameraActivity.startForResult(UploadingWorksOneActivity.this, CAMERA_REQUEST_CODE, value);
  }
}
