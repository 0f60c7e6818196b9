package android.support.v7.b;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base for a mode that holds an opaque tag and a boolean flag, and declares text, view, menu and
 * inflater accessors that subclasses provide.
 */
public abstract class a {
  private Object a;
  private boolean b;

  /**
   * Sets a tag that can be used to store additional information.
   *
   * @param tag the tag.
   */
  public void a(Object tag) {
    this.a = tag;
  }

  /**
   * Returns the stored tag object.
   *
   * @return the tag
   */
  public Object a_() {
    return this.a;
  }
  
  public abstract void a(CharSequence text);
  
  public abstract void a(int resId);
  
  public abstract void b(CharSequence text);
  
  public abstract void b(int resId);
  
  public abstract void a(View view);

  public abstract void c();
  
  public abstract void d();
  
  public abstract Menu b();

  public abstract CharSequence f();
  
  public abstract CharSequence g();
  
  public abstract View i();
  
  public abstract MenuInflater a();

  /**
   * Defaults to false here; subclasses may override it.
   */
  public boolean h() {
    return false;
  }
  
  /**
   * Defaults to true here; subclasses may override it.
   */
  public boolean k() {
    return (true);
  }
  
  /**
   * Returns the flag set by {@link #a(boolean)}.
   *
   * @return the stored flag
   */
  public boolean j() {
    return (b);
  }

  /**
   * Sets the flag returned by {@link #j()}.
   *
   * @param flag the new value
   */
  public void a(boolean flag) {
    this.b = flag;
  }
  
  /**
   * Callback for a mode's lifecycle: the two menu methods and the item method return a boolean
   * result, and a(a) receives only the mode.
   */
  public interface a_2 {
	public boolean a(a mode, Menu menu);
	public boolean b(a mode, Menu menu);
	public boolean a(a mode, MenuItem item);
	public void a(a mode);
  }
}
