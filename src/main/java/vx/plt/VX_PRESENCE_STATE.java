/*
 * The public constructor allocates an owned struct. delete() frees only owned memory, once, and
 * the finalizer calls it as a fallback.
 */
package vx.plt;

/**
 * Java handle for a native presence struct: a name and a state number.
 */
public class VX_PRESENCE_STATE {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VX_PRESENCE_STATE(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_PRESENCE_STATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A wrapper built with ownership false only zeroes its address here and leaves the struct to its
   * owner.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_PRESENCE_STATE(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String name) {
    VoxEngineJNI.VX_PRESENCE_STATE_name_set(swigCPtr, this, name);
  }

  public String getName() {
    return VoxEngineJNI.VX_PRESENCE_STATE_name_get(swigCPtr, this);
  }

  /**
   * The state is a bare int. Nothing on the Java side restricts its range.
   */
  public void setState(int state) {
    VoxEngineJNI.VX_PRESENCE_STATE_state_set(swigCPtr, this, state);
  }

  public int getState() {
    return VoxEngineJNI.VX_PRESENCE_STATE_state_get(swigCPtr, this);
  }

  public VX_PRESENCE_STATE() {
    this(VoxEngineJNI.new_VX_PRESENCE_STATE(), true);
  }

}
