package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ser.dhanu.sec_evoting.R;

/**
 * Both public entry points scale a photo to fit 480x640 and apply its EXIF rotation.
 */
public final class BitmapUtils {
  public static int calculateInSampleSize(BitmapFactory.Options options, int desiredWidth,
                                          int desiredHeight) {

    final int origHeight = options.outHeight;
    final int origWidth = options.outWidth;
    int sampleSize = 1;

    if (origHeight > desiredHeight || origWidth > desiredWidth) {

      final float heightRatio = (float) origHeight / desiredHeight;
      final float widthRatio = (float) origWidth / desiredWidth;
      // The smaller of the two ratios is used, rounded to the nearest whole number.
      sampleSize = Math.round(heightRatio < widthRatio ? heightRatio : widthRatio);

    }
        
        /*
            Grow the sample size until the decoded pixel count is at most twice the target area
        */
    final float allowedPixelSize = desiredWidth * desiredHeight * 2;
    final float originalPixelSize = origWidth * origHeight;

    // Example: 4000x3000 into 480x360 gives sample 8; 12,000,000 / 64 = 187,500, within 345,600,
    // so it stays 8.
    for (float pixelsAfterDownScale = originalPixelSize / (sampleSize * sampleSize);
         pixelsAfterDownScale > allowedPixelSize;
         pixelsAfterDownScale = originalPixelSize / (sampleSize * sampleSize)) {
      sampleSize++;
    }

    return sampleSize;
  }

  public static Bitmap decodeScaledBitmap(String photoPath) {

    int maxWidth = 480;
    int maxHeight = 640;

        /*
            Read in image dimensions
         */
    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
    // This pass only fills outWidth and outHeight; no pixels are decoded.
    bmOptions.inJustDecodeBounds = true;
    Bitmap imgSrc = BitmapFactory.decodeFile(photoPath, bmOptions);

    int height = bmOptions.outHeight;
    int width = bmOptions.outWidth;

    float ratio = (float) width / (float) height;
    float maxRatio = (float) maxWidth / (float) maxHeight;

        /*
            Fit the image into 480x640, keeping its aspect ratio
         */
    int targetW = width;
    int targetH = height;
    if (height > maxHeight || width > maxWidth) {
      // Example: 1000x2000 (ratio 0.5) becomes 320x640. 4000x3000 becomes 480x360. 3000x4000
      // matches 0.75 exactly and becomes 480x640.
      if (ratio < maxRatio) {
        targetW = (int) (((float) maxHeight / (float) height) * width);
        targetH = maxHeight;
      } else {
        targetW = maxWidth;
        if (ratio > maxRatio) {
          targetH = (int) (((float) maxWidth / (float) width) * height);
        } else {
          targetH = maxHeight;
        }
      }
    }

    // The decoder only roughly honours the sample size, so the matrix below finishes the scaling
    // to the exact target.
    bmOptions.inSampleSize = calculateInSampleSize(bmOptions, targetW, targetH);
    bmOptions.inJustDecodeBounds = false;
    bmOptions.inDither = false;                     //Disable Dithering mode
    bmOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
    bmOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
    bmOptions.inTempStorage = new byte[16 * 1024];

    try {
      imgSrc = BitmapFactory.decodeFile(photoPath, bmOptions);
    } catch (OutOfMemoryError oomError) {
      oomError.printStackTrace();
    }

    Bitmap scaledBitmap = null;

    try {
      // RGB_565 stores no alpha and uses 2 bytes per pixel.
      scaledBitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.RGB_565);
    } catch (OutOfMemoryError oomError) {
      oomError.printStackTrace();
    }

    // A photo that cannot be decoded, or no memory for either bitmap, gives no bitmap.
    if (imgSrc == null || scaledBitmap == null) {
      return null;
    }

    // After the full decode, outWidth and outHeight hold the sampled size, so this scales the
    // sampled image to the target. Example: 500 wide into 480 gives 0.96.
    float scaleX = targetW / (float) bmOptions.outWidth;
    float scaleY = targetH / (float) bmOptions.outHeight;
    float pivotX = targetW / (float) 2;
    float pivotY = targetH / (float) 2;

    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

    Canvas canvas = new Canvas(scaledBitmap);
    canvas.setMatrix(scaleMatrix);
    // The image is centred on the pivot, and the scale is applied about that same point, so it
    // fills the target bitmap exactly.
    canvas.drawBitmap(imgSrc, pivotX - imgSrc.getWidth() / 2, pivotY - imgSrc.getHeight() / 2,
                      new Paint(Paint.FILTER_BITMAP_FLAG));

    imgSrc.recycle();

    int cameraRotation;

    try {
      ExifInterface exif = new ExifInterface(photoPath);
      cameraRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);
      Matrix matrix = new Matrix();
      // EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degrees. Any other value leaves the
      // matrix as identity.
      if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90);
      } else if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180);
      } else if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270);
      }

      scaledBitmap =
              Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                                  scaledBitmap.getHeight(), matrix, true);
    } catch (IOException e) {
      // If EXIF cannot be read, the scaled bitmap is returned without rotation.
      e.printStackTrace();
    }

    return scaledBitmap;
  }

  public static String saveScaledPhoto(String filePath, AppCompatActivity activity) {

    // A null or empty path returns null before any decoding.
    if (filePath == null || filePath.length() == 0) {
      return null;
    }

    int maxWidth = 480;
    int maxHeight = 640;
        
        /*
            Read in image dimensions
         */
    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
    bmOptions.inJustDecodeBounds = true;
    Bitmap imgSrc = BitmapFactory.decodeFile(filePath, bmOptions);

    int height = bmOptions.outHeight;
    int width = bmOptions.outWidth;
    float ratio = (float) width / (float) height;
    float maxRatio = (float) maxWidth / (float) maxHeight;

        /*
            Fit the image into 480x640, keeping its aspect ratio
         */
    int targetW = width;
    int targetH = height;
    // Same fitting rule and examples as in decodeScaledBitmap.
    if (height > maxHeight || width > maxWidth) {
      if (ratio < maxRatio) {
        targetW = (int) (((float) maxHeight / (float) height) * width);
        targetH = maxHeight;
      } else {
        targetW = maxWidth;
        if (ratio > maxRatio) {
          targetH = (int) (((float) maxWidth / (float) width) * height);
        } else {
          targetH = maxHeight;
        }
      }
    }

    bmOptions.inSampleSize = calculateInSampleSize(bmOptions, targetW, targetH);
    bmOptions.inJustDecodeBounds = false;
    bmOptions.inDither = false;                     //Disable Dithering mode
    bmOptions.inPurgeable = true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
    bmOptions.inInputShareable = true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
    bmOptions.inTempStorage = new byte[16 * 1024];

    try {
      imgSrc = BitmapFactory.decodeFile(filePath, bmOptions);
    } catch (OutOfMemoryError oomError) {
      oomError.printStackTrace();
    }

    Bitmap scaledBitmap = null;

    try {
      scaledBitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.RGB_565);
    } catch (OutOfMemoryError oomError) {
      oomError.printStackTrace();
    }

    // Without both bitmaps nothing is scaled: the original file is kept and its path returned.
    if (imgSrc == null || scaledBitmap == null) {
      return filePath;
    }

    float scaleX = targetW / (float) bmOptions.outWidth;
    float scaleY = targetH / (float) bmOptions.outHeight;
    float pivotX = targetW / (float) 2;
    float pivotY = targetH / (float) 2;

    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

    Canvas canvas = new Canvas(scaledBitmap);
    canvas.setMatrix(scaleMatrix);
    canvas.drawBitmap(imgSrc, pivotX - imgSrc.getWidth() / 2, pivotY - imgSrc.getHeight() / 2,
                      new Paint(Paint.FILTER_BITMAP_FLAG));

    imgSrc.recycle();

    int cameraRotation;

    try {
      ExifInterface exif = new ExifInterface(filePath);
      cameraRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);
      Matrix matrix = new Matrix();
      if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90);
      } else if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180);
      } else if (cameraRotation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270);
      }

      scaledBitmap =
              Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                                  scaledBitmap.getHeight(), matrix, true);
    } catch (IOException e) {
      e.printStackTrace();
    }

    File folder = null;

    // If there is no external media dir, or the folder is missing after mkdirs, the app's internal
    // files dir is used.
    if (activity.getExternalMediaDirs().length > 0) {
      // Folder named after a string resource
      folder = new File(activity.getExternalMediaDirs()[0],
                        activity.getResources().getString(R.string.media_folder));
      //noinspection ResultOfMethodCallIgnored
      folder.mkdirs();
    }

    if (folder == null || !folder.exists()) {
      folder = activity.getFilesDir();
    }

    // Two saves in the same millisecond get the same name, and the later one overwrites the
    // earlier.
    String postfix = System.currentTimeMillis() + ".jpg";
    String fileName = "IMG_" + postfix;
    String filepath = folder.getAbsolutePath() + "/" + fileName;

    File file;

    // The source file is deleted only after the scaled copy is written. If the copy cannot be
    // written, the source is kept and its path returned.
    try {
            /*
                Save new scaled file
             */
      try (FileOutputStream out = new FileOutputStream(filepath)) {
        if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
          return filePath;
        }
      }

            /*
                Delete original file
             */
      file = new File(filePath);
      //noinspection ResultOfMethodCallIgnored
      file.delete();

    } catch (IOException e) {
      e.printStackTrace();
      return filePath;
    }

    return filepath;
  }
}
