/*
 * VIDEO is the only constant, so its value is 0. swigToEnum(0) returns it, and any other number
 * throws IllegalArgumentException.
 */
package vx.plt;

/**
 * Engine feature asked about through JNI_VX_IsFeatureSupported, passed as its swigValue().
 */
public enum VX_FEATURE {
  VIDEO;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Fast path: slot 0 holds VIDEO with value 0. A negative or larger number fails the check, finds
   * no match in the scan and throws.
   */
  public static VX_FEATURE swigToEnum(int swigValue) {
    VX_FEATURE[] swigValues = VX_FEATURE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VX_FEATURE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VX_FEATURE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VX_FEATURE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VX_FEATURE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VX_FEATURE(VX_FEATURE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
