/*
 * Pages fragments from the rows of a Cursor and uses each row's _id column as the page's identity.
 * getItem and getItemId move the cursor to a position and read that row. instantiateItem records
 * which row id each fragment came from in fragmentKeys, and getItemPosition maps that id through
 * positionToId, which subclasses fill, to report where the fragment now sits. destroyItem drops
 * the mapping, and a null cursor makes the adapter empty.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
  /**
   * Maps row id to current position; while it is null, getItemPosition answers POSITION_NONE for
   * every fragment.
   */
  protected SparseIntArray positionToId;
  
  protected HashMap<Object, Integer> fragmentKeys = new HashMap<Object, Integer>();
  
  protected Cursor cursor;
  
  protected Context context;
  
  protected boolean cursorValid;
  
  protected int idColumn;
  
  public CursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor) {
    super(fragmentManager);
    boolean valid = false;
    if (cursor != null)
      valid = true; 
    this.cursor = cursor;
    this.cursorValid = valid;
    this.context = context;
    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column, so
    // construction fails.
    this.idColumn = valid ? cursor.getColumnIndexOrThrow("_id") : -1;
  }
  
  public void destroyItem(ViewGroup container, int position, Object object) {
    this.fragmentKeys.remove(object);
    super.destroyItem(container, position, object);
  }
  
  public int getCount() {
    int count;
    if (this.cursorValid) {
      count = this.cursor.getCount();
    } else {
      count = 0;
    } 
    return count;
  }
  
  public Fragment getItem(int position) {
    Fragment fragment = null;
    if (this.cursorValid) {
      this.cursor.moveToPosition(position);
      fragment = getFragment(this.cursor);
    } 
    return fragment;
  }
  
  public abstract Fragment getFragment(Cursor cursor);
  
  public long getItemId(int position) {
    long id;
    // When the move fails, the position itself becomes the id, e.g. position 3 gives id 3.
    if (this.cursorValid && this.cursor.moveToPosition(position)) {
      id = this.cursor.getInt(this.idColumn);
    } else {
      id = position;
    } 
    return id;
  }
  
  public int getItemPosition(Object object) {
    Integer rowId = this.fragmentKeys.get(object);
    // An unknown fragment, or an id missing from positionToId, gets removed and recreated.
    int itemPosition = POSITION_NONE;
    if (rowId != null && this.positionToId != null)
      itemPosition = this.positionToId.get(rowId.intValue(), POSITION_NONE); 
    return itemPosition;
  }
  
  /**
   * Needs a valid cursor: a null cursor or a failed move throws IllegalStateException instead of
   * returning a page.
   */
  public Object instantiateItem(ViewGroup container, int position) {
    int id;
    if (this.cursorValid) {
      if (this.cursor.moveToPosition(position)) {
        id = this.cursor.getInt(this.idColumn);
        Object object = super.instantiateItem(container, position);
        // Keyed by the fragment object so getItemPosition can find its row id later.
        this.fragmentKeys.put(object, Integer.valueOf(id));
        return object;
      } 
      throw new IllegalStateException("couldn't move cursor to position " + position);
    } 
    throw new IllegalStateException("this should only be called when the cursor is valid");
  }
}
