/*
 * Binds rows of an entry cursor to list item views, filling title, summary, relative date and, in
 * the thumbnail variant, an image. newView inflates a row and caches its child views in a
 * ViewHolder tag, and bindView fills those views for each row. Thumbnails come from a static cache
 * of soft references keyed by entry URI. On a miss, a ThumbnailLoadTask is started and stored as
 * the ImageView tag, so a recycled view ignores a stale result. When the cursor content changes,
 * the entry at the top of the list is found again and scrolled back into place.
 */
package com.mivorio.dev354518.app372336;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class EntryListAdapter extends CursorAdapter {
   /**
    * Set true only by the five-argument constructor; newView and bindView skip all thumbnail work
    * while it is false.
    */
   protected boolean hasThumbnailView;
   /**
    * Shared by every instance and filled by ThumbnailLoadTask. It maps an entry URI string to a
    * SoftReference of its Bitmap, so cached images can be cleared under memory pressure.
    */
   protected static final ConcurrentHashMap thumbnailCache = new ConcurrentHashMap(15);
   protected Context context;
   protected int layoutResId;
   /**
    * Both constructors set it false; when true, bindView tries the media_link column before thumb.
    */
   protected boolean useMediaLink;
   /**
    * newView resizes the thumbnail only when both width and height are nonzero; zero keeps the
    * layout's own size.
    */
   protected int thumbnailWidth;
   protected int thumbnailHeight;
   protected int thumbnailGravity;
   /**
    * Returns the transparent placeholder for every img tag, so Html.fromHtml renders titles
    * without fetching images.
    */
   static Html.ImageGetter imageGetter;
   protected final LayoutInflater inflater;
   /**
    * Column indexes are looked up once in the constructor, and every cursor bound later is read
    * with these same indexes.
    */
   protected int idColumn;
   protected int titleColumn;
   protected int summaryColumn;
   protected int linkColumn;
   protected int contentColumn;
   protected int pubDateColumn;
   protected int thumbColumn;
   protected int mediaLinkColumn;
   protected int titleViewId;
   protected int descriptionViewId;
   protected int dateViewId;
   protected int thumbnailViewId;
   /**
    * When true, a header row sits above the entries, and onContentChanged subtracts one from the
    * first visible position.
    */
   protected boolean hasHeader;
   protected ListView listView;
   /**
    * Every inline image in titles is replaced by this fully transparent drawable.
    */
   protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);

   static {
      imageGetter = new PlaceholderImageGetter();
   }

   public EntryListAdapter(Context context, Cursor cursor, ListView listView, int layoutResId) {
      // Passing true for autoRequery makes CursorAdapter react to content changes by calling
      // onContentChanged. getColumnIndexOrThrow below makes construction fail if any of the eight
      // columns is missing.
      super(context, cursor, true);
      this.hasThumbnailView = false;
      this.useMediaLink = false;
      this.thumbnailWidth = 0;
      this.thumbnailHeight = 0;
      this.thumbnailGravity = Gravity.CENTER;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.layoutResId = layoutResId;
      this.idColumn = cursor.getColumnIndexOrThrow("_id");
      this.titleColumn = cursor.getColumnIndexOrThrow("title");
      this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
      this.linkColumn = cursor.getColumnIndexOrThrow("link");
      this.contentColumn = cursor.getColumnIndexOrThrow("content");
      this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
      this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
      this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");
      this.titleViewId = R.id.entry_title;
      this.descriptionViewId = R.id.entry_description;
      this.dateViewId = R.id.entry_date;
      this.listView = listView;
      this.hasHeader = false;
   }

   // variant whose rows show a thumbnail
   public EntryListAdapter(Context context, Cursor cursor, ListView listView, int layoutResId, byte withThumbnail) {
      super(context, cursor, true);
      this.hasThumbnailView = false;
      this.useMediaLink = false;
      this.thumbnailWidth = 0;
      this.thumbnailHeight = 0;
      this.thumbnailGravity = Gravity.CENTER;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.layoutResId = layoutResId;
      this.idColumn = cursor.getColumnIndexOrThrow("_id");
      this.titleColumn = cursor.getColumnIndexOrThrow("title");
      this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
      this.linkColumn = cursor.getColumnIndexOrThrow("link");
      this.contentColumn = cursor.getColumnIndexOrThrow("content");
      this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
      this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
      this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");
      this.titleViewId = R.id.entry_title;
      this.descriptionViewId = R.id.entry_description;
      this.dateViewId = R.id.entry_date;
      this.thumbnailViewId = R.id.thumbnail;
      // Only this constructor sets the thumbnail view id and flag; the byte argument's value is
      // ignored.
      this.hasThumbnailView = true;
      this.listView = listView;
      this.hasHeader = false;
   }

   @Override
   public final void bindView(View view, Context context, Cursor cursor) {
      if(view != null && cursor != null) {
         ViewHolder holder = (ViewHolder)view.getTag();
         if(holder != null) {
            // Stored so onContentChanged can tell which entry a row on screen shows.
            holder.entryId = cursor.getInt(this.idColumn);
            if(this.hasThumbnailView && holder.thumbnailView != null) {
               ImageView thumbnail = holder.thumbnailView;
               if(thumbnail != null && cursor != null) {
                  // Clearing the tag detaches any task still loading this recycled view's previous
                  // entry, so that task's result is not applied here.
                  thumbnail.setTag(null);

                  try {
                     // For id 42 the URI ends in entries/42; its string is both the cache key and
                     // what the task opens through the content resolver.
                     Uri uri = ContentUris.withAppendedId(EntryColumns.ENTRIES_URI, cursor.getInt(this.idColumn));
                     if(uri != null) {
                        String cacheKey = uri.toString();
                        SoftReference reference = (SoftReference)thumbnailCache.get(cacheKey);
                        Bitmap bitmap;
                        if(reference != null) {
                           bitmap = (Bitmap)reference.get();
                           // A cleared soft reference is removed from the cache and treated as a
                           // miss.
                           if(bitmap == null) {
                              thumbnailCache.remove(cacheKey);
                              bitmap = null;
                           }
                        } else {
                           bitmap = null;
                        }

                        if(bitmap != null) {
                           thumbnail.setImageBitmap(bitmap);
                           thumbnail.setTag(null);
                        } else {
                           String imageLink = null;
                           if(this.useMediaLink) {
                              imageLink = cursor.getString(this.mediaLinkColumn);
                           }

                           if(imageLink == null || imageLink.equals("")) {
                              imageLink = cursor.getString(this.thumbColumn);
                           }

                           if(imageLink != null && !imageLink.equals("")) {
                              // Clears the old bitmap so a recycled row doesn't show another
                              // entry's image while loading.
                              thumbnail.setImageBitmap(null);
                              ThumbnailLoadTask task = new ThumbnailLoadTask(this, thumbnail);
                              // The tag is set before execute, so onPostExecute sees this task as
                              // the tag unless the view is rebound meanwhile.
                              thumbnail.setTag(task);
                              task.execute(new Uri[]{uri});
                           } else {
                              thumbnail.setImageResource(R.drawable.rss_feed_default);
                           }
                        }
                     }
                  } catch (Exception e) {
                     // thumbnail is left as it is
                  }
               }
            }

            if(holder.titleView != null) {
               String title = cursor.getString(this.titleColumn);
               if(title != null) {
                  holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
               } else {
                  holder.titleView.setText("");
               }
            }

            if(holder.descriptionView != null) {
               String summary = cursor.getString(this.summaryColumn);
               if(summary != null) {
                  String title = cursor.getString(this.titleColumn);
                  // A summary that is empty or equal to the title is hidden rather than shown
                  // twice.
                  if(summary.equals(title) || summary.equals("")) {
                     holder.descriptionView.setVisibility(View.GONE);
                  } else {
                     // Only leading whitespace is stripped; a summary starting with a newline and
                     // spaces shows from its first word.
                     holder.descriptionView.setText(summary.replaceAll("^\\s+", ""));
                     if(holder.descriptionView.getVisibility() != View.VISIBLE) {
                        holder.descriptionView.setVisibility(View.VISIBLE);
                     }
                  }
               } else {
                  holder.descriptionView.setVisibility(View.GONE);
               }
            }

            if(holder.dateView != null) {
               String pubDate = cursor.getString(this.pubDateColumn);
               if(pubDate != null && !pubDate.equals("")) {
                  // An unparsable date leaves the text empty but does not change the view's
                  // visibility.
                  Date published = DateFormatter.parseDate(pubDate);
                  Date now = new Date();
                  if(published != null) {
                     String dateText = DateFormatter.formatRelative(published, now);
                     holder.dateView.setText(dateText);
                     holder.dateView.setVisibility(View.VISIBLE);
                  } else {
                     holder.dateView.setText("");
                  }
               } else {
                  holder.dateView.setText("");
                  return;
               }
            }
         }

      }
   }

   // keeps the first visible entry in place when the cursor content changes
   @Override
   protected final void onContentChanged() {
      int firstPosition;
      int entryId;
      // Records the entry id of the first child before super rebuilds the list; -1 means nothing
      // to restore.
      if(this.listView != null) {
         firstPosition = this.listView.getFirstVisiblePosition();
         if(this.hasHeader) {
            // Visible positions count the header, so one is removed to get a cursor index; a
            // header on screen gives -1 and skips restoring.
            firstPosition = firstPosition - 1;
         }

         if(firstPosition >= 0) {
            View firstChild = this.listView.getChildAt(0);
            if(firstChild != null) {
               ViewHolder holder = (ViewHolder)firstChild.getTag();
               if(holder != null) {
                  entryId = holder.entryId;
               } else {
                  entryId = -1;
               }
            } else {
               entryId = -1;
            }
         } else {
            entryId = -1;
         }
      } else {
         entryId = -1;
         firstPosition = 0;
      }

      // super re-queries the cursor, so the scan below runs over the new rows.
      super.onContentChanged();
      if(entryId != -1 && this.listView != null) {
         Cursor cursor = this.getCursor();
         if(cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            int position = 0;

            do {
               if(cursor.getInt(this.idColumn) == entryId) {
                  if(position != firstPosition) {
                     // Example with a header: first visible position 6 gave firstPosition 5; if
                     // the entry is now at index 8, selection is 8 - 5 + 6 = 9, its list position
                     // including the header.
                     int selection = position - firstPosition + this.listView.getFirstVisiblePosition();
                     int top = 0;
                     View firstChild = this.listView.getChildAt(0);
                     if(firstChild != null) {
                        // Keeping the first child's top offset holds a partly scrolled row at the
                        // same pixel offset.
                        top = firstChild.getTop();
                     }

                     this.listView.setSelectionFromTop(selection, top);
                  }
                  return;
               }

               ++position;
            } while(cursor.moveToNext());

         }
      }
   }

   @Override
   public final View newView(Context context, Cursor cursor, ViewGroup parent) {
      // attachToRoot is false because the ListView adds the row itself.
      View view = this.inflater.inflate(this.layoutResId, parent, false);
      if(view != null) {
         ViewHolder holder = new ViewHolder();
         holder.titleView = (TextView)view.findViewById(this.titleViewId);
         holder.descriptionView = (TextView)view.findViewById(this.descriptionViewId);
         holder.dateView = (TextView)view.findViewById(this.dateViewId);
         if(this.hasThumbnailView) {
            holder.thumbnailView = (ImageView)view.findViewById(this.thumbnailViewId);
         } else {
            holder.thumbnailView = null;
         }

         // For example, width 80 and height 60 give both the thumbnail and thumbnail_selector 80
         // by 60 centered FrameLayout params, so their parent must be a FrameLayout.
         if(this.thumbnailWidth != 0 && this.thumbnailHeight != 0 && holder.thumbnailView != null) {
            holder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(this.thumbnailWidth, this.thumbnailHeight, Gravity.CENTER));
            ImageView selector = (ImageView)view.findViewById(R.id.thumbnail_selector);
            if(selector != null) {
               selector.setLayoutParams(new FrameLayout.LayoutParams(this.thumbnailWidth, this.thumbnailHeight, Gravity.CENTER));
            }
         }

         // bindView and onContentChanged read this tag back; a row without it is skipped.
         view.setTag(holder);
      }

      return view;
   }
}
