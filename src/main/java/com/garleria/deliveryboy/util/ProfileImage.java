/*
 * Launches the system camera or image picker with the CAMERA or GALLERY request code, so the
 * calling activity's onActivityResult can tell the two replies apart. For the camera it also
 * chooses the target file and returns its path, since that path is how the caller finds the
 * picture afterwards.
 */
package com.garleria.deliveryboy.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Starts the camera or the gallery to pick a profile picture.
 */
public class ProfileImage {
    public static final int CAMERA = 1;
    public static final int GALLERY = 2;

    /**
     * Asks the camera to write a new picture into the app's pictures folder and returns that
     * file's path, or "" when no camera app could be started.
     */
    public String openCamera(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond time stamp gives each capture a new file name.
        File file = new File(dir, "profile_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A file:// Uri would throw FileUriExposedException, so the camera gets a content:// one.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // An empty string tells the caller that no picture will arrive.
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens the image picker; the choice comes back to the activity's onActivityResult.
     */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // setType alone would clear the data, so both are set together.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, GALLERY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
