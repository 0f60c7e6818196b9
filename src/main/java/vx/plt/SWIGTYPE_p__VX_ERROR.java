package vx.plt;

/**
 * Opaque handle for a native error record. VoxEngine passes its address as the last argument of
 * each native call; Java never reads the record.
 */
public class SWIGTYPE_p__VX_ERROR {
  private long swigCPtr;

  /**
   * Wraps an address without owning it; nothing here ever frees it.
   */
  protected SWIGTYPE_p__VX_ERROR(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Holds address 0, the same handle a null error argument sends.
   */
  public SWIGTYPE_p__VX_ERROR() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__VX_ERROR obj) {
    // A null handle passes address 0 to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
