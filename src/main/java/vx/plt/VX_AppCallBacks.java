/*
 * Holds the address of a native callback table and lets Java read and replace its function-pointer
 * entries through VoxEngineJNI. The public constructor allocates the native table and marks it
 * owned, while the protected constructor wraps an existing address, owned or not. Every accessor
 * passes swigCPtr, so calls made after delete() hand the native side a zero address. delete(),
 * called directly or from finalize(), frees the table at most once and only when this wrapper owns
 * it.
 */
package vx.plt;

public class VX_AppCallBacks {
  /**
   * Native address of the table; zero means there is none or it has already been released.
   */
  private long swigCPtr;
  /**
   * When true, delete() frees the native table; wrappers built with false leave freeing to whoever
   * owns the memory.
   */
  protected boolean swigCMemOwn;

  protected VX_AppCallBacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so that a null wrapper can be passed wherever a native address is expected.
   */
  protected static long getCPtr(VX_AppCallBacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned table that was never deleted explicitly; because
   * delete() zeroes the address, a later run after an explicit call does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that the finalizer thread and an explicit caller cannot both see a nonzero
   * owned address and free it twice. Ownership is cleared before the native free, and the address
   * is zeroed even when the table was not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_AppCallBacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing this along with the address keeps the wrapper reachable during the native call, so
   * finalize() cannot free the table mid-call. A null argument stores address 0 in the entry.
   */
  public void setOnRegStateCb(SWIGTYPE_p_f_int_int__int onRegStateCb) {
    VoxEngineJNI.VX_AppCallBacks_onRegStateCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int__int.getCPtr(onRegStateCb));
  }

  public SWIGTYPE_p_f_int_int__int getOnRegStateCb() {
    // The returned wrapper is built with ownership false, so deleting it never frees the function;
    // an unset entry (address 0) yields null.
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onRegStateCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__int(cPtr, false);
  }

  public void setOnCallStateCb(SWIGTYPE_p_f_int_int_p__VX_CallInfo__int onCallStateCb) {
    VoxEngineJNI.VX_AppCallBacks_onCallStateCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int_p__VX_CallInfo__int.getCPtr(onCallStateCb));
  }

  public SWIGTYPE_p_f_int_int_p__VX_CallInfo__int getOnCallStateCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onCallStateCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_p__VX_CallInfo__int(cPtr, false);
  }

  public void setOnIncomingCallCb(SWIGTYPE_p_f_int_p_char__int onIncomingCallCb) {
    VoxEngineJNI.VX_AppCallBacks_onIncomingCallCb_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__int.getCPtr(onIncomingCallCb));
  }

  public SWIGTYPE_p_f_int_p_char__int getOnIncomingCallCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onIncomingCallCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__int(cPtr, false);
  }

  /**
   * The config-data, hold-conference and retrieve-conference entries share this single-int
   * signature type, so a value from any of their getters fits the other setters.
   */
  public void setOnConfigDataCb(SWIGTYPE_p_f_int__int onConfigDataCb) {
    VoxEngineJNI.VX_AppCallBacks_onConfigDataCb_set(swigCPtr, this, SWIGTYPE_p_f_int__int.getCPtr(onConfigDataCb));
  }

  public SWIGTYPE_p_f_int__int getOnConfigDataCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onConfigDataCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int__int(cPtr, false);
  }

  public void setOnCallHoldConfCb(SWIGTYPE_p_f_int__int onCallHoldConfCb) {
    VoxEngineJNI.VX_AppCallBacks_onCallHoldConfCb_set(swigCPtr, this, SWIGTYPE_p_f_int__int.getCPtr(onCallHoldConfCb));
  }

  public SWIGTYPE_p_f_int__int getOnCallHoldConfCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onCallHoldConfCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int__int(cPtr, false);
  }

  public void setOnCallRetrieveConfCb(SWIGTYPE_p_f_int__int onCallRetrieveConfCb) {
    VoxEngineJNI.VX_AppCallBacks_onCallRetrieveConfCb_set(swigCPtr, this, SWIGTYPE_p_f_int__int.getCPtr(onCallRetrieveConfCb));
  }

  public SWIGTYPE_p_f_int__int getOnCallRetrieveConfCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onCallRetrieveConfCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int__int(cPtr, false);
  }

  public void setOnImReceivedCb(SWIGTYPE_p_f_p_char_p_char__int onImReceivedCb) {
    VoxEngineJNI.VX_AppCallBacks_onImReceivedCb_set(swigCPtr, this, SWIGTYPE_p_f_p_char_p_char__int.getCPtr(onImReceivedCb));
  }

  public SWIGTYPE_p_f_p_char_p_char__int getOnImReceivedCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onImReceivedCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_char_p_char__int(cPtr, false);
  }

  public void setOnBuddyStatusCb(SWIGTYPE_p_f_int_int_p_q_const__char__int onBuddyStatusCb) {
    VoxEngineJNI.VX_AppCallBacks_onBuddyStatusCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int_p_q_const__char__int.getCPtr(onBuddyStatusCb));
  }

  public SWIGTYPE_p_f_int_int_p_q_const__char__int getOnBuddyStatusCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onBuddyStatusCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_p_q_const__char__int(cPtr, false);
  }

  /**
   * Uses the same two-int signature type as the registration, call-replaced and server-response
   * entries.
   */
  public void setOnDtmfDigitCb(SWIGTYPE_p_f_int_int__int onDtmfDigitCb) {
    VoxEngineJNI.VX_AppCallBacks_onDtmfDigitCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int__int.getCPtr(onDtmfDigitCb));
  }

  public SWIGTYPE_p_f_int_int__int getOnDtmfDigitCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onDtmfDigitCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__int(cPtr, false);
  }

  public void setOnMwiCb(SWIGTYPE_p_f_int_p_char__int onMwiCb) {
    VoxEngineJNI.VX_AppCallBacks_onMwiCb_set(swigCPtr, this, SWIGTYPE_p_f_int_p_char__int.getCPtr(onMwiCb));
  }

  public SWIGTYPE_p_f_int_p_char__int getOnMwiCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onMwiCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_p_char__int(cPtr, false);
  }

  public void setOnCallReplacedCb(SWIGTYPE_p_f_int_int__int onCallReplacedCb) {
    VoxEngineJNI.VX_AppCallBacks_onCallReplacedCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int__int.getCPtr(onCallReplacedCb));
  }

  public SWIGTYPE_p_f_int_int__int getOnCallReplacedCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onCallReplacedCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__int(cPtr, false);
  }

  public void setOnServerResponseCb(SWIGTYPE_p_f_int_int__int onServerResponseCb) {
    VoxEngineJNI.VX_AppCallBacks_onServerResponseCb_set(swigCPtr, this, SWIGTYPE_p_f_int_int__int.getCPtr(onServerResponseCb));
  }

  public SWIGTYPE_p_f_int_int__int getOnServerResponseCb() {
    long cPtr = VoxEngineJNI.VX_AppCallBacks_onServerResponseCb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int__int(cPtr, false);
  }

  /**
   * Allocates a fresh native table and takes ownership of it, so this wrapper's delete() frees it.
   */
  public VX_AppCallBacks() {
    this(VoxEngineJNI.new_VX_AppCallBacks(), true);
  }

}
