/*
 * AUDIO is the only constant. swigValue() yields the number to send, and swigToEnum converts a
 * number back.
 */
package vx.plt;

/**
 * Media type of an outgoing call, passed to JNI_VX_MakeCall as its swigValue(). AUDIO is 0.
 */
public enum VX_MediaType {
  AUDIO;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * swigToEnum(0) finds AUDIO in slot 0. Any other value falls through the scan and throws
   * IllegalArgumentException.
   */
  public static VX_MediaType swigToEnum(int swigValue) {
    VX_MediaType[] swigValues = VX_MediaType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VX_MediaType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VX_MediaType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VX_MediaType() {
    // Takes the next counter value, so the first constant declared gets 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VX_MediaType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VX_MediaType(VX_MediaType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
