package vx.plt;

/**
 * Java handle for a native call information struct. JNI_VX_GetCallInfo fills it; the accessors read
 * the native fields directly, so a value is as fresh as the last fill.
 */
public class VX_CallInfo {
  private long swigCPtr;
  /**
   * True only for a struct this object allocated; only then does delete() free it.
   */
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete() only zeroes the address and the struct stays with its native
   * owner.
   */
  protected VX_CallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_CallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The first call zeroes the address, so a second delete() or finalize() frees nothing; accessors
   * after it pass address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_CallInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The state number that onCallStateCb reports; 5 is confirmed and 6 disconnected.
   */
  public void setCallState(int callState) {
    VoxEngineJNI.VX_CallInfo_callState_set(swigCPtr, this, callState);
  }

  /**
   * Read from the native struct on each call, so two reads can differ only after a new fill.
   */
  public int getCallState() {
    return VoxEngineJNI.VX_CallInfo_callState_get(swigCPtr, this);
  }

  /**
   * Passing this keeps the object alive while the native call uses its struct.
   */
  public void setCall_id(String call_id) {
    VoxEngineJNI.VX_CallInfo_call_id_set(swigCPtr, this, call_id);
  }

  public String getCall_id() {
    return VoxEngineJNI.VX_CallInfo_call_id_get(swigCPtr, this);
  }

  /**
   * Whole seconds since the call was confirmed; total_duration counts from the start of the call.
   */
  public void setConnect_duration(int connect_duration) {
    VoxEngineJNI.VX_CallInfo_connect_duration_set(swigCPtr, this, connect_duration);
  }

  public int getConnect_duration() {
    return VoxEngineJNI.VX_CallInfo_connect_duration_get(swigCPtr, this);
  }

  public void setLast_status_text(String last_status_text) {
    VoxEngineJNI.VX_CallInfo_last_status_text_set(swigCPtr, this, last_status_text);
  }

  public String getLast_status_text() {
    return VoxEngineJNI.VX_CallInfo_last_status_text_get(swigCPtr, this);
  }

  public void setLocal_contact(String local_contact) {
    VoxEngineJNI.VX_CallInfo_local_contact_set(swigCPtr, this, local_contact);
  }

  public String getLocal_contact() {
    return VoxEngineJNI.VX_CallInfo_local_contact_get(swigCPtr, this);
  }

  public void setLocal_info(String local_info) {
    VoxEngineJNI.VX_CallInfo_local_info_set(swigCPtr, this, local_info);
  }

  public String getLocal_info() {
    return VoxEngineJNI.VX_CallInfo_local_info_get(swigCPtr, this);
  }

  public void setMemberName(String memberName) {
    VoxEngineJNI.VX_CallInfo_memberName_set(swigCPtr, this, memberName);
  }

  public String getMemberName() {
    return VoxEngineJNI.VX_CallInfo_memberName_get(swigCPtr, this);
  }

  public void setRemote_contact(String remote_contact) {
    VoxEngineJNI.VX_CallInfo_remote_contact_set(swigCPtr, this, remote_contact);
  }

  public String getRemote_contact() {
    return VoxEngineJNI.VX_CallInfo_remote_contact_get(swigCPtr, this);
  }

  public void setRemote_info(String remote_info) {
    VoxEngineJNI.VX_CallInfo_remote_info_set(swigCPtr, this, remote_info);
  }

  public String getRemote_info() {
    return VoxEngineJNI.VX_CallInfo_remote_info_get(swigCPtr, this);
  }

  public void setStatus_code(int status_code) {
    VoxEngineJNI.VX_CallInfo_status_code_set(swigCPtr, this, status_code);
  }

  public int getStatus_code() {
    return VoxEngineJNI.VX_CallInfo_status_code_get(swigCPtr, this);
  }

  /**
   * For a call that rang 8 seconds and then ran 30, total_duration reads 38 and connect_duration
   * 30.
   */
  public void setTotal_duration(int total_duration) {
    VoxEngineJNI.VX_CallInfo_total_duration_set(swigCPtr, this, total_duration);
  }

  public int getTotal_duration() {
    return VoxEngineJNI.VX_CallInfo_total_duration_get(swigCPtr, this);
  }

  /**
   * Allocates an empty native struct that this object owns. Wrappers handed to onCallStateCb are
   * built with the protected constructor and do not own their struct.
   */
  public VX_CallInfo() {
    this(VoxEngineJNI.new_VX_CallInfo(), true);
  }

}
