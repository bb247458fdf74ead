package com.chat.ychat.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Picks one image from the gallery for the given screen and hands it on with the two JPEGs that
 * ImageHelper makes of it (index 0 the full image, index 1 the thumbnail; null when it cannot be
 * read).
 */
public class ImagePickerUtils {

    public interface ImagePickerCallback {
        void onPathSelected(String imagePath);

        void onImagesSelected(String imagePath, List<byte[]> images);
    }

    /**
     * activity must be a FragmentActivity, or the cast throws. commitNow adds the fragment at
     * once, so its onCreate starts the pick before this method returns.
     */
    public static void pickImage(Activity activity, boolean camera, ImagePickerCallback callback) {
        PickerFragment picker = new PickerFragment();
        picker.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(picker, "ImagePicker").commitNow();
    }

    /** Starts the pick and receives its result for the screen. */
    public static class PickerFragment extends Fragment implements ImageHelper.Callback {
        /**
         * Set only by pickImage. A fragment that the system recreates has it null.
         */
        private ImagePickerCallback callback;
        private ImageHelper helper;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper = new ImageHelper(requireActivity(), this);
            // The pick starts as soon as the fragment is created. The result comes back to
            // onActivityResult with request code 1000.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1000);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // ImageHelper sees every result first. The fragment then removes itself, so each pick
            // adds a new fragment. commitAllowingStateLoss lets the removal go through even after
            // state was saved.
            helper.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onImagePicked(String path) {
            // Without a callback nothing happens, and no compression is done.
            if (callback == null) return;
            callback.onPathSelected(path);
            // onPathSelected always runs before onImagesSelected, for the same path.
            callback.onImagesSelected(path, helper.compressToJpegs(path));
        }
    }
}
