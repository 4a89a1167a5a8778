/*
 * Decodes a thumbnail bitmap on a background thread from an entry URI opened through the adapter's
 * content resolver. A decoded bitmap is put into EntryListAdapter's shared soft-reference cache.
 * The ImageView gets that bitmap, or the default drawable on failure, only if it still carries
 * this task as its tag. The view is held through a weak reference, so this task does not keep it
 * alive.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask {
   final EntryListAdapter adapter;
   private Uri uri;
   private final WeakReference imageViewRef;

   public ThumbnailLoadTask(EntryListAdapter adapter, ImageView imageView) {
      this.adapter = adapter;
      this.imageViewRef = new WeakReference(imageView);
   }

   private Bitmap loadBitmap(Uri... uris) {
      // Only the first URI is read; it is kept as the cache key for onPostExecute.
      this.uri = uris[0];
      Bitmap decoded;
      try {
         InputStream input = this.adapter.context.getContentResolver().openInputStream(this.uri);
         BufferedInputStream bufferedInput = new BufferedInputStream(input, 4096);
         decoded = BitmapFactory.decodeStream(bufferedInput);
         bufferedInput.close();
         input.close();
      } catch (Exception e) {
         // Any open or decode failure gives null, which onPostExecute shows as the default image.
         return null;
      }

      return decoded;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.loadBitmap((Uri[])params);
   }

   @Override
   protected final void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap)result;
      if(bitmap != null) {
         EntryListAdapter.thumbnailCache.put(this.uri.toString(), new SoftReference(bitmap));
      }

      if(this.imageViewRef != null) {
         ImageView imageView = (ImageView)this.imageViewRef.get();
         if(imageView != null && this == imageView.getTag()) {
            if(bitmap != null) {
               imageView.setImageBitmap(bitmap);
            } else {
               imageView.setImageResource(R.drawable.rss_feed_default);
            }

            imageView.setTag(null);
         }
      }

   }
}
