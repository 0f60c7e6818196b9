/*
 * Wraps a native transfer-info struct in the same way as the other struct wrappers. A call-id
 * pointer field and a transfer-type field are read and written through VoxEngineJNI, and
 * swigCMemOwn with delete decides who frees the struct.
 */
package vx.plt;

public class VX_TransferInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected VX_TransferInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(VX_TransferInfo obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_TransferInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setCallid(SWIGTYPE_p_int value)
  {
    VoxEngineJNI.VX_TransferInfo_callid_set(swigCPtr, this, SWIGTYPE_p_int.getCPtr(value));
  }
  
  public SWIGTYPE_p_int getCallid()
  {
    long cPtr = VoxEngineJNI.VX_TransferInfo_callid_get(swigCPtr, this);
    // A zero native pointer becomes null. Any other value is wrapped without ownership, so
    // dropping the returned wrapper never frees the int it points at.
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }
  
  public void setVx_transferType(VX_TransferType value)
  {
    // A null value throws NullPointerException here, before any native call is made.
    VoxEngineJNI.VX_TransferInfo_vx_transferType_set(swigCPtr, this, value.swigValue());
  }
  
  public VX_TransferType getVx_transferType()
  {
    return VX_TransferType.swigToEnum(VoxEngineJNI.VX_TransferInfo_vx_transferType_get(swigCPtr, this));
  }
  
  public VX_TransferInfo()
  {
    this(VoxEngineJNI.new_VX_TransferInfo(), true);
  }
}
