package vx.plt;

/**
 * Opaque handle for a native function pointer of type int (*)(char *, char *), as stored in
 * VX_AppCallBacks. Java only carries the address.
 */
public class SWIGTYPE_p_f_p_char_p_char__int {
  private long swigCPtr;

  /**
   * Wraps a native function address without owning it; nothing here frees it.
   */
  protected SWIGTYPE_p_f_p_char_p_char__int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_char_p_char__int() {
    swigCPtr = 0;
  }

  /**
   * A null handle passes address 0 to native code.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_char_p_char__int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
