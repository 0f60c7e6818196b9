/*
 * Wraps a native configuration record for the engine, and its setters and getters read and write
 * the record's fields directly through VoxEngineJNI. Callers create one with the public
 * constructor, which allocates and owns the record, fill in the fields, and free it with delete()
 * or leave that to finalize(). The nested SSL settings and callback table come back as non-owning
 * wrapper views.
 */
package vx.plt;

public class VX_AppConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected VX_AppConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VX_AppConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_AppConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * jb_type, interface_type and ClockRate have setters only; their values cannot be read back
   * through this class.
   */
  public void setJBType(int jb_type) {
    VoxEngineJNI.VX_AppConfig_jb_type_set(swigCPtr, this, jb_type);
  }

  public void setInterfaceType(int interface_type) {
    VoxEngineJNI.VX_AppConfig_interface_type_set(swigCPtr, this, interface_type);
  }

  public void setClockRate(int ClockRate) {
    VoxEngineJNI.VX_AppConfig_ClockRate_set(swigCPtr, this, ClockRate);
  }

  public void setPTime(int pTime) {
    VoxEngineJNI.VX_AppConfig_pTime_set(swigCPtr, this, pTime);
  }

  public int getPTime() {
    return VoxEngineJNI.VX_AppConfig_pTime_get(swigCPtr, this);
  }

  public void setSipPort(int sipPort) {
    VoxEngineJNI.VX_AppConfig_sipPort_set(swigCPtr, this, sipPort);
  }

  public int getSipPort() {
    return VoxEngineJNI.VX_AppConfig_sipPort_get(swigCPtr, this);
  }

  public void setProtCfg(int protCfg) {
    VoxEngineJNI.VX_AppConfig_protCfg_set(swigCPtr, this, protCfg);
  }

  public int getProtCfg() {
    return VoxEngineJNI.VX_AppConfig_protCfg_get(swigCPtr, this);
  }

  /**
   * Passes the settings object as well as its address so its wrapper stays reachable during the
   * native call; a null argument passes address 0.
   */
  public void setAppSSL(VX_VoxAppSSL appSSl) {
    VoxEngineJNI.VX_AppConfig_appSSL_set(swigCPtr, this, VX_VoxAppSSL.getCPtr(appSSl), appSSl);
  }

  public VX_VoxAppSSL getAppSSL() {
    // The view is built with ownership false, so delete() on it never frees the SSL settings; a
    // zero address yields null.
    long cPtr = VoxEngineJNI.VX_AppConfig_appSSL_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VX_VoxAppSSL(cPtr, false);
  }

  public void setLogLevel(int logLevel) {
    VoxEngineJNI.VX_AppConfig_logLevel_set(swigCPtr, this, logLevel);
  }

  public int getLogLevel() {
    return VoxEngineJNI.VX_AppConfig_logLevel_get(swigCPtr, this);
  }

  public void setMax_calls(int max_calls) {
    VoxEngineJNI.VX_AppConfig_max_calls_set(swigCPtr, this, max_calls);
  }

  public int getMax_calls() {
    return VoxEngineJNI.VX_AppConfig_max_calls_get(swigCPtr, this);
  }

  public void setLogfileName(String fileName) {
    VoxEngineJNI.VX_AppConfig_logfileName_set(swigCPtr, this, fileName);
  }

  public String getLogfileName() {
    return VoxEngineJNI.VX_AppConfig_logfileName_get(swigCPtr, this);
  }

  /**
   * A null table passes address 0; the object itself is also passed so that it stays reachable
   * during the call.
   */
  public void setAppCbks(VX_AppCallBacks appCbks) {
    VoxEngineJNI.VX_AppConfig_appCbks_set(swigCPtr, this, VX_AppCallBacks.getCPtr(appCbks), appCbks);
  }

  public VX_AppCallBacks getAppCbks() {
    // A non-owning view like getAppSSL's: deleting the result leaves the table allocated.
    long cPtr = VoxEngineJNI.VX_AppConfig_appCbks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VX_AppCallBacks(cPtr, false);
  }

  public void setUser_agent(String user_agent) {
    VoxEngineJNI.VX_AppConfig_user_agent_set(swigCPtr, this, user_agent);
  }

  public String getUser_agent() {
    return VoxEngineJNI.VX_AppConfig_user_agent_get(swigCPtr, this);
  }

  public void setEc_option(int ec_option) {
    VoxEngineJNI.VX_AppConfig_ec_option_set(swigCPtr, this, ec_option);
  }

  public int getEc_option() {
    return VoxEngineJNI.VX_AppConfig_ec_option_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and owns it, so delete() on this wrapper frees it.
   */
  public VX_AppConfig() {
    this(VoxEngineJNI.new_VX_AppConfig(), true);
  }

}
