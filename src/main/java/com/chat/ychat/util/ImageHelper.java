package com.chat.ychat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.chat.ychat.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class ImageHelper {

    public interface Callback {
        void onImagePicked(String path);
    }

    // 앱 저장 디렉터리 경로
    public static final String appDirectory = Environment.getExternalStorageDirectory() + AppUtil.appContext.getString(R.string.app_directory);
    private Activity activity;
    private Callback callback;
    private Uri pickedUri; // 선택한 이미지 Uri 저장

    private Uri cameraUri;




    public ImageHelper(Activity activity, Callback callback) {

        this.activity = activity;
        this.callback = callback;

    }


    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int h = options.outHeight; //이미지의 높이
        final int w = options.outWidth; //이미지의 너비

        int inSampleSize = 1;

        // Halving starts from half the size, so the result is the largest power of two keeping
        // both sides at or above the request; e.g. 4000x3000 with 1000x1000 gives 2.
        if(h > reqHeight || w > reqWidth) {
            int nh = h/2;
            int nw = w/2;


            // 루프 종료조건은 이미지 사이즈를 줄이다가 요청한 사이즈보다 작을 때이다. 2의배수 값만 사용
            while((nh/inSampleSize) >= reqHeight && (nw/inSampleSize) >= reqWidth){ // inSampleSize is Powered by 2
                inSampleSize *= 2;

            }

        }


        Logger.log("sampling", inSampleSize, w);
        // Images wider than 1000 that need no sampling by the loop are still halved.
        if(inSampleSize == 1 && w > 1000) {
            inSampleSize = 2;
        }

        return inSampleSize;
    }

    /** transform Orientation
     * EXIF 방향 값을 회전 각도로 바꾼다 - Degrees: 각도
     *
     * */
    public int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }



    /**
     * 이미지를 지정된 사이즈로 조정하여 압축 JPEG으로 변환하서 반환한다.
     */
    public List<byte[]> compressToJpegs(String path) {
        // On success the list holds two entries: index 0 the full JPEG, index 1 the thumbnail.
        List<byte[]> images = new ArrayList<>(2);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 이미지 파일의 사이즈만 알려달라고 요청

        BitmapFactory.decodeFile(path, options); // options 전달, options를 보면 가로 세로가 들어있을 것이다.

        int densityWidth = 1000;
        int densityHeight = 1000;
        // Must be computed while inJustDecodeBounds is true, since it reads outWidth and outHeight
        // from the bounds pass.
        options.inSampleSize = calculateInSampleSize(options, densityWidth, densityHeight);
        options.inJustDecodeBounds = false;

        // 안드로이드 앱에서 최대 메모리 사용량 초과오류 방지위해 예외처리
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            Log.d("======", "OutOfMemoryError : " + e.getMessage());
        } catch (Exception e) {
            Log.d("======", "bitmap error  : " + e.getMessage());
        }


        try {

            // Failure to read EXIF leaves the bitmap unrotated rather than failing the whole call.
            ExifInterface exif = new ExifInterface(path); // 파일의 경로를 생성자에 전달

            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int exifDegree = exifToDegrees(exifOrientation); // 각도
            bmp = rotateBitmap(bmp, exifDegree); // 원상복귀

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bmp == null) {
            Log.d("=======", "Error - Failed to decode file - ");
            // Callers must handle null when decoding failed or ran out of memory.
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        Logger.log("samplingBitmap", "inSampleSize :" + options.inSampleSize, width, height);
        Logger.log("samplingBitmap", "inSampleSize2 :" + options.inSampleSize ,options.outWidth, options.outHeight);




        //원본 chat용 사진
            ByteArrayOutputStream cms = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, cms);
            images.add(cms.toByteArray());


        // 대표용사진 사이즈 구하기 (긴 쪽을 400으로)
        if(width > height) {
            // The long side becomes 400 and the other keeps the ratio, e.g. 1000x750 gives
            // 400x300. Square images go to the else branch.
            height = (int)(height / (width / 400.0));
            width = 400;
        }else{
            width = (int)(width / (height / 400.0));
            height = 400;
        }


        //위의 width, height을 받아 실제 bitmap를 받는다.
        Bitmap thBmp = Bitmap.createScaledBitmap(bmp, width, height, true);

        Logger.log("scaledBitmap", thBmp.getWidth(), thBmp.getHeight());

        ByteArrayOutputStream cmst = new ByteArrayOutputStream();
        thBmp.compress(Bitmap.CompressFormat.JPEG, 90, cmst);
        images.add(cmst.toByteArray());
        // Both bitmaps are recycled here, so neither can be used after the bytes are taken.
        bmp.recycle(); // 원본 비트맵 메모리 해제
        thBmp.recycle();


        return images;
    }

    @SuppressLint("Range")
    public String getRealPathFromUri(Uri contentUri) {

        Cursor cursor = null;
        try{
            cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
            // An empty result or a null cursor throws and falls through to the empty-string
            // return.
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(cursor!=null) cursor.close();
        }
        return "";
    }



    // 매개변수로 rotation이 돌려진 이미지를 돌려준다.
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2); //회전: 각도, pivot

            try {
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true); // 이미지 수정 후 처리
                // The original is only recycled when a new bitmap came back; recycling the same
                // object would free the one returned.
                if (bitmap != rotated) { // createBitmap이 같은 객체를 돌려주는 경우가 있다.
                    bitmap.recycle(); // 돌리기 전에 원본이미지 메모리 삭제
                    bitmap = rotated;
                }
            } catch (OutOfMemoryError ex) { // bitmap가 메모리 부족시
                ex.printStackTrace();
            }
        }
        return bitmap;
    }





    /**
     * 이미지 선택 help
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored without telling the callback.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {

            // Codes 1000 to 1002 must match those used to start the pick or camera intents; 1002
            // and 1001 need pickedUri already set, or they throw.
            case 1002:
                File file = new File(pickedUri.getPath());
                if (file.exists()) {
                    file.delete();
                }


                //작업하고자 하는 이미지의 path 전달
                if (callback != null) callback.onImagePicked(cameraUri.getPath());
                break;

            case 1001:
                Logger.log("pickImgUri:" + pickedUri.toString());

                //작업하고자 하는 이미지의 path 전달
                String path = pickedUri.getPath();
                if (callback != null) callback.onImagePicked(path);
                break;

            case 1000:



                // A content Uri, so the real file path must be looked up through the content
                // resolver.
                pickedUri = data.getData(); // 실제 이미지 파일의 주소 아님!!!
                Logger.log("pickImgUri:" + pickedUri.toString());
                String realPath = getRealPathFromUri(pickedUri);

                if (callback != null) callback.onImagePicked(realPath); // 인수는 실제 이미지 파일 경로
                break;


        }

    }



}
