/*
 * Wraps a native callback object whose methods can be overridden in Java: a subclass overrides any
 * of the on... methods, and once it is constructed, native calls on that object reach the Java
 * overrides. Construction first allocates the native object and then connects it to this Java
 * instance. Each callback forwards to VoxEngineJNI, picking either a dispatching entry point or an
 * explicit base entry point by the runtime class. Ownership of the native object can move between
 * Java and native code, and delete() frees it only while Java owns it.
 */
package vx.plt;

public class VX_AppCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VX_AppCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_AppCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_AppCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the following delete() only zeroes the address and leaves the
   * native object allocated.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to native code: delete() and finalize() will no longer free the object, and
   * the native side is told of the change along with this reference.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VoxEngineJNI.VX_AppCallback_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership, so delete() or finalize() will again free the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VoxEngineJNI.VX_AppCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * For an instance of exactly this class the dispatching entry point is used; for a subclass the
   * explicit entry runs the base native implementation, so a super.onStarted call inside an
   * override reaches the base code instead of being dispatched back to the override. Every
   * callback below follows the same rule.
   */
  public void onStarted(String pubIP) {
    if (getClass() == VX_AppCallback.class) VoxEngineJNI.VX_AppCallback_onStarted(swigCPtr, this, pubIP); else VoxEngineJNI.VX_AppCallback_onStartedSwigExplicitVX_AppCallback(swigCPtr, this, pubIP);
  }

  public void onStopped(int status) {
    if (getClass() == VX_AppCallback.class) VoxEngineJNI.VX_AppCallback_onStopped(swigCPtr, this, status); else VoxEngineJNI.VX_AppCallback_onStoppedSwigExplicitVX_AppCallback(swigCPtr, this, status);
  }

  public int onRegStateCb(int accId, int status) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onRegStateCb(swigCPtr, this, accId, status) : VoxEngineJNI.VX_AppCallback_onRegStateCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, status);
  }

  /**
   * callInfo goes over both as an address and as the object, which keeps its wrapper reachable
   * while native code uses it; a null callInfo passes address 0.
   */
  public int onCallStateCb(int accId, int status, VX_CallInfo callInfo) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onCallStateCb(swigCPtr, this, accId, status, VX_CallInfo.getCPtr(callInfo), callInfo) : VoxEngineJNI.VX_AppCallback_onCallStateCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, status, VX_CallInfo.getCPtr(callInfo), callInfo);
  }

  public int onIncomingCallCb(int accId, String remoteUri) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onIncomingCallCb(swigCPtr, this, accId, remoteUri) : VoxEngineJNI.VX_AppCallback_onIncomingCallCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, remoteUri);
  }

  public int onConfigDataCb(int confId) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onConfigDataCb(swigCPtr, this, confId) : VoxEngineJNI.VX_AppCallback_onConfigDataCbSwigExplicitVX_AppCallback(swigCPtr, this, confId);
  }

  public int onCallHoldConfCb(int confId) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onCallHoldConfCb(swigCPtr, this, confId) : VoxEngineJNI.VX_AppCallback_onCallHoldConfCbSwigExplicitVX_AppCallback(swigCPtr, this, confId);
  }

  public int onCallRetrieveConfCb(int confId) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onCallRetrieveConfCb(swigCPtr, this, confId) : VoxEngineJNI.VX_AppCallback_onCallRetrieveConfCbSwigExplicitVX_AppCallback(swigCPtr, this, confId);
  }

  public int onImReceivedCb(String fromUri, String imText) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onImReceivedCb(swigCPtr, this, fromUri, imText) : VoxEngineJNI.VX_AppCallback_onImReceivedCbSwigExplicitVX_AppCallback(swigCPtr, this, fromUri, imText);
  }

  public int onBuddyStatusCb(int accId, int status, String remoteUri) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onBuddyStatusCb(swigCPtr, this, accId, status, remoteUri) : VoxEngineJNI.VX_AppCallback_onBuddyStatusCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, status, remoteUri);
  }

  public int onDtmfDigitCb(int accId, int digit) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onDtmfDigitCb(swigCPtr, this, accId, digit) : VoxEngineJNI.VX_AppCallback_onDtmfDigitCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, digit);
  }

  public int onMwiCb(int accId, String MWITxt) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onMwiCb(swigCPtr, this, accId, MWITxt) : VoxEngineJNI.VX_AppCallback_onMwiCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, MWITxt);
  }

  public int onCallReplacedCb(int accId, int callId) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onCallReplacedCb(swigCPtr, this, accId, callId) : VoxEngineJNI.VX_AppCallback_onCallReplacedCbSwigExplicitVX_AppCallback(swigCPtr, this, accId, callId);
  }

  public int onServerResponseCb(int msgData, int respCode) {
    return (getClass() == VX_AppCallback.class) ? VoxEngineJNI.VX_AppCallback_onServerResponseCb(swigCPtr, this, msgData, respCode) : VoxEngineJNI.VX_AppCallback_onServerResponseCbSwigExplicitVX_AppCallback(swigCPtr, this, msgData, respCode);
  }

  public void onRecieveIMCb() {
    if (getClass() == VX_AppCallback.class) VoxEngineJNI.VX_AppCallback_onRecieveIMCb(swigCPtr, this); else VoxEngineJNI.VX_AppCallback_onRecieveIMCbSwigExplicitVX_AppCallback(swigCPtr, this);
  }

  public void onCallMediaStateCb(int callId) {
    if (getClass() == VX_AppCallback.class) VoxEngineJNI.VX_AppCallback_onCallMediaStateCb(swigCPtr, this, callId); else VoxEngineJNI.VX_AppCallback_onCallMediaStateCbSwigExplicitVX_AppCallback(swigCPtr, this, callId);
  }

  /**
   * The connect call has to come after this(...) because it needs swigCPtr and swigCMemOwn already
   * set from the new allocation.
   */
  public VX_AppCallback() {
    this(VoxEngineJNI.new_VX_AppCallback(), true);
    VoxEngineJNI.VX_AppCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
