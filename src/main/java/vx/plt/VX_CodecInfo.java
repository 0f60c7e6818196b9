/*
 * The struct holds a codec name and its index. The constructor allocates an owned struct, and
 * delete() or the finalizer frees it once.
 */
package vx.plt;

/**
 * Java handle for a native codec entry, filled by JNI_VX_GetCodecs and JNI_VX_GetCurrentCodec.
 */
public class VX_CodecInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VX_CodecInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_CodecInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when this wrapper owns the struct, then zeroes the address so repeat calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_CodecInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCodecName(String codecName) {
    VoxEngineJNI.VX_CodecInfo_codecName_set(swigCPtr, this, codecName);
  }

  public String getCodecName() {
    return VoxEngineJNI.VX_CodecInfo_codecName_get(swigCPtr, this);
  }

  public void setIndex(int index) {
    VoxEngineJNI.VX_CodecInfo_index_set(swigCPtr, this, index);
  }

  public int getIndex() {
    return VoxEngineJNI.VX_CodecInfo_index_get(swigCPtr, this);
  }

  public VX_CodecInfo() {
    this(VoxEngineJNI.new_VX_CodecInfo(), true);
  }

}
