/*
 * Follows the same ownership rules as the other struct wrappers here. The public constructor
 * allocates a struct and owns it, and delete() frees it once and zeroes the address.
 */
package vx.plt;

/**
 * Java handle for a native message-waiting configuration struct. mwi_expires is unsigned on the
 * native side, so it crosses as long.
 */
public class VX_AccountMwiCfg {
  private long swigCPtr;
  /**
   * Only an owned struct is freed by delete(). A borrowed one is only forgotten.
   */
  protected boolean swigCMemOwn;

  protected VX_AccountMwiCfg(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_AccountMwiCfg obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_AccountMwiCfg(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * mwi_enabled is an int flag, not a boolean.
   */
  public void setMwi_enabled(int mwi_enabled) {
    VoxEngineJNI.VX_AccountMwiCfg_mwi_enabled_set(swigCPtr, this, mwi_enabled);
  }

  public int getMwi_enabled() {
    return VoxEngineJNI.VX_AccountMwiCfg_mwi_enabled_get(swigCPtr, this);
  }

  public void setMwi_expires(long mwi_expires) {
    VoxEngineJNI.VX_AccountMwiCfg_mwi_expires_set(swigCPtr, this, mwi_expires);
  }

  public long getMwi_expires() {
    return VoxEngineJNI.VX_AccountMwiCfg_mwi_expires_get(swigCPtr, this);
  }

  public VX_AccountMwiCfg() {
    this(VoxEngineJNI.new_VX_AccountMwiCfg(), true);
  }

}
