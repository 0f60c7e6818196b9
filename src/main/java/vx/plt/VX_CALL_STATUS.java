/*
 * Lists call states with integer codes that follow declaration order, and swigToEnum turns a code
 * back into its constant.
 */
package vx.plt;

public enum VX_CALL_STATUS {
  VX_UNKNOWN,
  VX_DIALING,
  VX_RINGING,
  VX_BUSY,
  VX_ANSWERING,
  VX_CONNECTED,
  VX_HANGINGUP,
  VX_DISCONNECTED,
  VX_HOLD,
  VX_UNHOLD,
  VX_CALL_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans every constant, then throws. Example: 5
   * indexes VX_CONNECTED, whose code is 5; 11 is past the last index 10 and matches nothing, so it
   * throws IllegalArgumentException.
   */
  public static VX_CALL_STATUS swigToEnum(int swigValue) {
    VX_CALL_STATUS[] swigValues = VX_CALL_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VX_CALL_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VX_CALL_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VX_CALL_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VX_CALL_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VX_CALL_STATUS(VX_CALL_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
