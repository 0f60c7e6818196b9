/*
 * Maps transfer types to the int codes stored in native structs, and swigToEnum maps a code back
 * to its constant.
 */
package vx.plt;

public enum VX_TransferType {
  BLIND,
  ATTEND;
  
  public final int swigValue()
  {
    return swigValue;
  }
  
  public static VX_TransferType swigToEnum(int swigValue)
  {
    VX_TransferType[] swigValues = VX_TransferType.class.getEnumConstants();
    // Fast path for when codes equal ordinals. Here BLIND is 0 and ATTEND is 1, so swigToEnum(1)
    // returns ATTEND without scanning. A code such as 5 falls through the loop and ends in
    // IllegalArgumentException.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
    {
      return swigValues[swigValue];
    }
    for (VX_TransferType swigEnum : swigValues)
    {
      if (swigEnum.swigValue == swigValue)
      {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + VX_TransferType.class + " with value " + swigValue);
  }
  
  private VX_TransferType()
  {
    // SwigNext.next starts at 0 by default, so constants without explicit values get consecutive
    // codes in declaration order.
    this.swigValue = SwigNext.next++;
  }
  
  private VX_TransferType(int swigValue)
  {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }
  
  private VX_TransferType(VX_TransferType swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = (this.swigValue + 1);
  }
  
  private final int swigValue;
  
  private static class SwigNext
  {
  private static int next ;}
}
