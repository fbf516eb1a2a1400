/*
 * Launches the system camera, video recorder or image picker from an Activity or Fragment, and
 * keeps the folder and file names that captures are written to. Camera and video intents point at
 * strImagePath joined with strImageName or strVideoName, so the caller reads the capture there
 * when its onActivityResult sees CAMERA_REQUEST_CODE or VIDEO_REQUEST_CODE. Picked or cropped
 * images are turned into a file path and stored in cropPicPath. ownHandler relays incoming
 * messages to the caller's Handler, rewriting their what codes and data.
 */
package com.live.module_message.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.live.base.config.SystemConfig;
import com.live.library_utils.SharedPreferencesTools;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 处理拍照，录像
 **/
public class TakePhotosManager {

    /**相机获取图片*/
    public static final int CAMERA_REQUEST_CODE = 100;
    /**相机获取视频*/
    public static final int VIDEO_REQUEST_CODE = 101;
    /**相册选取图片*/
    public static final int GALLERY_REQUEST_CODE = 200;
    /** 相处最后返回*/
    public static final int RESULT_REQUEST_CODE = 301;//切割后获得图片

    /** 出现错误 */
    public static final int MESSAGE_UPDATE_ERR=40001;
    /** 更新头像 */
    public static final int MESSAGE_UPDATE_AVATAR=400;

    public static final String SEND_IMAGE_KEY ="sendimg.png";
    /**
     * Default name; initImageName replaces it with a per-user, time-stamped name, and both photo
     * capture and getImageToView build their paths from it.
     */
    private String strImageName = "avatar.png";
    private String strVideoName = "mine.mp4";
    /** 存放头像的地方*/
    private String strImagePath = SystemConfig.CACHE_AVATAR;
    /** 待上传图片的绝对路径*/
    private String cropPicPath;

    private String aliyunPath;
    private String aliyunHost;

    private Activity mContext;
    private Handler myHandler;
    private AliyunManager manager;

    /**
     * myHandler stays null with this constructor, so ownHandler can only forward messages for
     * objects built with the two-argument constructor.
     */
    public TakePhotosManager(Activity activity){
        this.mContext = activity;
    }

    public TakePhotosManager(Activity mContext, Handler myHandler) {
        this.mContext = mContext;
        this.myHandler = myHandler;
    }

    /**
     * 将图片的绝对路径传进来用于上传
     * @param path  绝对路径
     * */
    public void UploadImageAvatar(String path){
        this.cropPicPath=path;
    }

    public String getAliyunPath() {
        return aliyunPath;
    }

    /** 获取裁剪后的图片*/
    public void getClipImageUpload(String picturePath){
        UploadImageAvatar(picturePath);
    }

    /**
     * 获取头像图片的名字
     * @return  图片名字
     */
    public String getImageName() {
        return strImageName;
    }

    /**
     * 获取视频的名字
     * @return  视频名称
     */
    public String getStrVideoName() {
        return strVideoName;
    }

    /**
     * 获取当前图片的路径
     * @return   图片的路径
     */
    public String getImagePath() {
        return strImagePath;
    }

    /**
     * 初始化自定义的图片名称
     * @param strImageName    图片名称后缀
     */
    public void initImageName(String strImageName) {
        // Prefixes the stored user id and current time, so with id "u1", time T and argument
        // "a.png" the name becomes "u1_T_a.png"; calling it before takePhotoEvent stops each
        // capture from overwriting the previous file.
        this.strImageName = SharedPreferencesTools.INSTANCE.getString("my_userid")+"_"+System.currentTimeMillis()+"_"+strImageName;
    }

    /** Handle**/
    @SuppressLint("HandlerLeak")
    private Handler ownHandler = new Handler(){
        @Override
        public void handleMessage(Message inMessage){
            super.handleMessage(inMessage);
            Message sendMessage =null;
            // Only what values 4 and 1200 are relayed; any other message leaves sendMessage null
            // and is dropped by the check below.
            switch (inMessage.what){
                case 4:
                    sendMessage = myHandler.obtainMessage(MESSAGE_UPDATE_ERR);
                    // The error case passes the incoming data Bundle through unchanged.
                    sendMessage.setData(inMessage.getData());
                    break;
                case 1200:
                    sendMessage = myHandler.obtainMessage(MESSAGE_UPDATE_AVATAR);
                    Bundle bundle = inMessage.getData();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("picpath", bundle.getString("picpath"));
                    // The remote path is joined to aliyunHost with a slash, so a host H and
                    // aliyunpath "a/b.png" give "H/a/b.png"; picpath is copied as is.
                    dataBundle.putString("aliyunpath", aliyunHost + "/" + bundle.getString("aliyunpath"));
                    sendMessage.setData(dataBundle);
                    break;
            }
            if(sendMessage!=null) {
                sendMessage.sendToTarget();
            }
        }
    };

    /**
     * 通过内容解析器查询URI对应的文件路径
     */
    private String getFilePathByUri(Uri uri) {
        // 创建游标
        Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
        // A null cursor, for example from a URI no provider answers, makes the method return null.
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                // Throws IllegalArgumentException if the result has no DATA column.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            } finally {
                // Runs even after the return above, so the cursor is released on every path.
                cursor.close();
            }
        }
        return null;
    }

    /** 构造上传参数，标记文件为非私有*/
    private String getPostFileKeyParams(){
        JSONObject jsonObject=new JSONObject();
        try{
            // Produces the string {"private":false}; if put fails, the empty object's string is
            // returned instead.
            jsonObject.put("private",false);
        }catch(JSONException jsonError){
            jsonError.printStackTrace();
        }
        return jsonObject.toString();
    }

    /** 将URI转化为文件路径*/
    public String getFilePath(Uri uri){
        String path;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            path = uri.getPath();
        } else {
            path = getFilePathByUri(uri);
        }
        return path;
    }

    /**
     * 获取裁剪后的图片
     *
     * @param data 裁剪图片返回的数据
     */
    public void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        // Null extras leave cropPicPath unchanged; otherwise it is set to the fixed avatar path,
        // not to anything read from the bitmap.
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            UploadImageAvatar(strImagePath + "/" + strImageName);
        }
    }

    /** 选取相册图片中的图片*/
    public void openGalleryEvent(Fragment fragment){
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Whichever component starts the intent receives the result, so a Fragment caller gets
            // it in its own onActivityResult.
            if(fragment==null)
                mContext.startActivityForResult(intent, GALLERY_REQUEST_CODE);
            else
                fragment.startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /** 打开摄像拍照*/
    public void takePhotoEvent(Fragment fragment){
        try {
            // 打开相机进行拍照
            Intent camareIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N on, the output location is a content URI, and the camera app needs
            // this grant to use it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 短期访问权限 是开启相机后马上就可以操作了
                camareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // 设置拍照后的图片保存路径/图片命名
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority string must match a FileProvider registered for the app, or
                // getUriForFile throws and the catch below swallows it.
                imageUri = FileProvider.getUriForFile(mContext, "com.live.andu.fileprovider", new File(strImagePath, strImageName));
            } else {
                imageUri = Uri.fromFile(new File(strImagePath, strImageName));
            }
            // With EXTRA_OUTPUT set, the camera writes the full-size image to this file rather
            // than returning it in the result intent.
            camareIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if(fragment==null)
                mContext.startActivityForResult(camareIntent, CAMERA_REQUEST_CODE);
            else
                fragment.startActivityForResult(camareIntent, CAMERA_REQUEST_CODE);
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /** 打开摄像录像*/
    public void takeVideoEvent(Fragment fragment){
        try {
            // 打开相机进行录像
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 短期访问权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 短期访问权限 是开启相机后马上就可以操作了
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // 设置持续时间
            videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
            // 1024 × 1024 × 100 = 104857600 bytes, a 100 MiB cap; the L keeps the product a long,
            // the type this extra expects.
            videoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 100);
            videoIntent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);
            videoIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
            // 设置录像后的视频保存路径/视频命名
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(mContext, "com.live.andu.fileprovider", new File(strImagePath, strVideoName));
            } else {
                imageUri = Uri.fromFile(new File(strImagePath, strVideoName));
            }
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 保存新视频地址
            // Quality 1 is the high setting, 0 the low one; the duration limit above is 20
            // seconds.
            videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 高清
            if(fragment==null)
                mContext.startActivityForResult(videoIntent, VIDEO_REQUEST_CODE);
            else
                fragment.startActivityForResult(videoIntent, VIDEO_REQUEST_CODE);
        } catch (Exception exection){
            exection.printStackTrace();
        }
    }
}
