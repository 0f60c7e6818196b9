/*
 * Every accessor hands VoxEngineJNI the raw struct address together with this object, and the
 * native side reads or writes that one field. The public constructor allocates a struct this
 * object owns. The protected constructor wraps an existing address and takes the ownership flag it
 * is given. delete() frees only owned memory, at most once, and finalize() calls it as a fallback
 * when the object is collected.
 */
package vx.plt;

/**
 * Java handle for a native account struct, read by JNI_VX_RegisterAccount. Each accessor reads or
 * writes one native field directly.
 */
public class VX_AccountInfo {
  /**
   * Native address of the struct. It becomes 0 once delete() has run, so later accessors pass
   * address 0.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the struct. It is cleared before the free, so a repeated
   * delete cannot free the struct twice.
   */
  protected boolean swigCMemOwn;

  protected VX_AccountInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives other classes in this package the address to pass to native calls. A null wrapper maps
   * to address 0.
   */
  protected static long getCPtr(VX_AccountInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned struct at garbage collection when delete() was never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so that an explicit delete and the finalizer cannot both pass the checks.
   * Example: after the first call swigCMemOwn is false and swigCPtr is 0, so a second call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VoxEngineJNI.delete_VX_AccountInfo(swigCPtr);
      }
      // Zeroed for borrowed structs as well, so the wrapper stops pointing at memory it never
      // owned.
      swigCPtr = 0;
    }
  }

  public void setUserName(String userName) {
    VoxEngineJNI.VX_AccountInfo_userName_set(swigCPtr, this, userName);
  }

  public String getUserName() {
    return VoxEngineJNI.VX_AccountInfo_userName_get(swigCPtr, this);
  }

  public void setPassword(String password) {
    VoxEngineJNI.VX_AccountInfo_password_set(swigCPtr, this, password);
  }

  public String getPassword() {
    return VoxEngineJNI.VX_AccountInfo_password_get(swigCPtr, this);
  }

  public void setName(String name) {
    VoxEngineJNI.VX_AccountInfo_name_set(swigCPtr, this, name);
  }

  public String getName() {
    return VoxEngineJNI.VX_AccountInfo_name_get(swigCPtr, this);
  }

  public void setAcc_id(int acc_id) {
    VoxEngineJNI.VX_AccountInfo_acc_id_set(swigCPtr, this, acc_id);
  }

  public int getAcc_id() {
    return VoxEngineJNI.VX_AccountInfo_acc_id_get(swigCPtr, this);
  }

  public void setUri(String uri) {
    VoxEngineJNI.VX_AccountInfo_uri_set(swigCPtr, this, uri);
  }

  public String getUri() {
    return VoxEngineJNI.VX_AccountInfo_uri_get(swigCPtr, this);
  }

  public void setRegUri(String regUri) {
    VoxEngineJNI.VX_AccountInfo_regUri_set(swigCPtr, this, regUri);
  }

  public String getRegUri() {
    return VoxEngineJNI.VX_AccountInfo_regUri_get(swigCPtr, this);
  }

  public void setExpires(int expires) {
    VoxEngineJNI.VX_AccountInfo_expires_set(swigCPtr, this, expires);
  }

  public int getExpires() {
    return VoxEngineJNI.VX_AccountInfo_expires_get(swigCPtr, this);
  }

  public void setRtpPort(int rtpPort) {
    VoxEngineJNI.VX_AccountInfo_rtpPort_set(swigCPtr, this, rtpPort);
  }

  public int getRtpPort() {
    return VoxEngineJNI.VX_AccountInfo_rtpPort_get(swigCPtr, this);
  }

  public void setProxy(String proxy) {
    VoxEngineJNI.VX_AccountInfo_proxy_set(swigCPtr, this, proxy);
  }

  public String getProxy() {
    return VoxEngineJNI.VX_AccountInfo_proxy_get(swigCPtr, this);
  }

  public void setKeepAlive(int keepAlive) {
    VoxEngineJNI.VX_AccountInfo_keepAlive_set(swigCPtr, this, keepAlive);
  }

  public int getKeepAlive() {
    return VoxEngineJNI.VX_AccountInfo_keepAlive_get(swigCPtr, this);
  }

  public void setPc(int pc) {
    VoxEngineJNI.VX_AccountInfo_pc_set(swigCPtr, this, pc);
  }

  public int getPc() {
    return VoxEngineJNI.VX_AccountInfo_pc_get(swigCPtr, this);
  }

  public void setCallerId(String callerId) {
    VoxEngineJNI.VX_AccountInfo_callerId_set(swigCPtr, this, callerId);
  }

  public String getCallerId() {
    return VoxEngineJNI.VX_AccountInfo_callerId_get(swigCPtr, this);
  }

  /**
   * Held as an int, as on the native side, and not as a boolean.
   */
  public void setIsDefault(int isDefault) {
    VoxEngineJNI.VX_AccountInfo_isDefault_set(swigCPtr, this, isDefault);
  }

  public int getIsDefault() {
    return VoxEngineJNI.VX_AccountInfo_isDefault_get(swigCPtr, this);
  }

  /**
   * Passes true as the ownership flag, so delete() or finalize() releases the struct this call
   * allocated.
   */
  public VX_AccountInfo() {
    this(VoxEngineJNI.new_VX_AccountInfo(), true);
  }

}
