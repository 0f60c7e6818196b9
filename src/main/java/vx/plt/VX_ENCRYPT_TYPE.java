/*
 * The enum converts between constants and native ints. swigValue() gives the number to send, and
 * swigToEnum maps a received number back to a constant.
 */
package vx.plt;

/**
 * Encryption scheme stored in VX_VoxAppSSL.eType. Values count from 0 in declaration order, so
 * LATEST is 0, NEW 1 and OLD 2.
 */
public enum VX_ENCRYPT_TYPE {
  LATEST,
  NEW,
  OLD;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot equal to the value first, then scans all constants. Example: 1 hits slot
   * 1, NEW, at once, while 3 matches nothing and throws.
   */
  public static VX_ENCRYPT_TYPE swigToEnum(int swigValue) {
    VX_ENCRYPT_TYPE[] swigValues = VX_ENCRYPT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VX_ENCRYPT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VX_ENCRYPT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VX_ENCRYPT_TYPE() {
    // Each constant without an explicit value takes the running counter and then advances it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VX_ENCRYPT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VX_ENCRYPT_TYPE(VX_ENCRYPT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum's constructors may not read its own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
