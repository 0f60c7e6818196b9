package android.support.v7.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base for a mode that holds an opaque tag and a boolean flag, and declares text, view, menu and
 * inflater accessors that subclasses provide.
 */
public abstract class ActionMode {
  /**
   * Opaque to this class: whatever setTag stores, including null, is handed back by getTag.
   */
  private Object tag;
  /**
   * False until setTitleOptionalHint is called.
   */
  private boolean titleOptionalHint;

  /**
   * Sets a tag that can be used to store additional information.
   *
   * @param tag the tag.
   */
  public void setTag(Object tag) {
    // Replaces any earlier tag.
    this.tag = tag;
  }

  /**
   * Returns the stored tag object.
   *
   * @return the tag
   */
  public Object getTag() {
    return this.tag;
  }
  
  public abstract void setTitle(CharSequence text);
  
  public abstract void setTitle(int resId);
  
  public abstract void setSubtitle(CharSequence text);
  
  public abstract void setSubtitle(int resId);
  
  public abstract void setCustomView(View view);

  public abstract void invalidate();
  
  public abstract void finish();
  
  public abstract Menu getMenu();

  public abstract CharSequence getTitle();
  
  public abstract CharSequence getSubtitle();
  
  public abstract View getCustomView();
  
  public abstract MenuInflater getMenuInflater();

  /**
   * Defaults to false here; subclasses may override it.
   */
  public boolean isTitleOptional() {
    // Returns false whatever the title-optional hint holds; this class never reads that flag here.
    return false;
  }
  
  /**
   * Defaults to true here; subclasses may override it.
   */
  public boolean isUiFocusable() {
    return true;
  }
  
  /**
   * Returns the flag set by {@link #setTitleOptionalHint(boolean)}.
   *
   * @return the stored flag
   */
  public boolean getTitleOptionalHint() {
    // Only a stored value; nothing in this class acts on it.
    return titleOptionalHint;
  }

  /**
   * Sets the flag returned by {@link #getTitleOptionalHint()}.
   *
   * @param flag the new value
   */
  public void setTitleOptionalHint(boolean flag) {
    this.titleOptionalHint = flag;
  }
  
  /**
   * Callback for a mode's lifecycle: the two menu methods and the item method return a boolean
   * result, and onDestroyActionMode receives only the mode.
   */
  public interface Callback {
	/**
	 * A callback may get any ActionMode subclass, since every method receives the mode.
	 */
	public boolean onCreateActionMode(ActionMode mode, Menu menu);
	public boolean onPrepareActionMode(ActionMode mode, Menu menu);
	public boolean onActionItemClicked(ActionMode mode, MenuItem item);
	public void onDestroyActionMode(ActionMode mode);
  }
}
